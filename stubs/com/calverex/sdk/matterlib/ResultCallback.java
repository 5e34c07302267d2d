// Stand-in for the IoT SDK's ResultCallback: hands over one result (an IntegerResultCallback under another name).
package com.calverex.sdk.matterlib;

public interface ResultCallback<T> extends IntegerResultCallback<T> {
}
