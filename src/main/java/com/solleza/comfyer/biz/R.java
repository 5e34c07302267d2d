package com.solleza.comfyer.biz;

public final class R {
}
