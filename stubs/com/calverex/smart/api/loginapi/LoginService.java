// Stand-in for the SDK framework's login service, which the login module registers; it takes the
// user off the app when a web page asks. No login module is in this build: lookups find none.
package com.calverex.smart.api.loginapi;

import android.content.Context;

import com.calverex.smart.api.service.MicroService;

public abstract class LoginService extends MicroService {
    public abstract void logoffUser(Context context);
}
