// Stand-in for the SDK's TangramApiService: the remote config service, asked for the values of
// a config path.
package com.calverex.smart.thingtangramapi;

import com.calverex.smart.android.tangram.api.ConfigValueGetter;
import com.calverex.smart.api.service.MicroService;

public abstract class TangramApiService extends MicroService {
    public abstract ConfigValueGetter path(String path);

    public abstract ConfigValueGetter path(android.app.Activity activity, String path);

    public abstract ConfigValueGetter path(android.app.Fragment fragment, String path);

    public abstract ConfigValueGetter path(androidx.fragment.app.FragmentActivity activity, String path);

    public abstract ConfigValueGetter path(androidx.fragment.app.Fragment fragment, String path);
}
