// Stand-in for the SDK's user plugin API: whether a user is signed in.
package com.calverex.smart.android.user.api;

public interface IBaseUser {
    boolean isLogin();
}
