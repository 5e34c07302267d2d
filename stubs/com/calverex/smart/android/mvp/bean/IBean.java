// Stand-in for the SDK's MVP bean marker.
package com.calverex.smart.android.mvp.bean;

public interface IBean {
}
