// Stand-in for the SDK framework's H5Service: opens a web url in the web container.
package com.calverex.smart.api.service;

import android.content.Context;
import android.os.Bundle;

public abstract class H5Service extends MicroService {
    public abstract void execute(Context context, String url, Bundle params);

    public abstract void execute(Context context, String url);
}
