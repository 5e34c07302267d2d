package com.solleza.libs;

public final class R {
}
