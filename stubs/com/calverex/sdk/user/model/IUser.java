// Stand-in for the IoT SDK's IUser: the user core manager's sign-in state (the aggregation
// plug-in's UserCoreManager is one).
package com.calverex.sdk.user.model;

public interface IUser {
    boolean isLogin();
}
