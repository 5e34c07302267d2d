package com.calverex.smart.expansion.sdk;

public final class R {
    private R() {
    }
}
