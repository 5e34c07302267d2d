// Stand-in for the tangram core's ChangeType: how an update touched a config key.
package com.calverex.smart.android.tangram.model;

public enum ChangeType {
    CHANGE, DELETE, INSERT
}
