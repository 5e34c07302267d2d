/*
 * Shared constants: the config path handed to the service, and the log tag.
 */
package com.calverex.smart.thingpackconfig;

class Const {

    static final String PATH = "oem:config";
    static final String TAG = "PackConfig";

    public Const() {
    }
}
