// Stand-in for the SDK's bean of an upload signature from the cloud's storage.
package com.calverex.sdk.user.bean;

public class StorageSign {
}
