// Stand-in for the SDK tab API's AbsTabStyleService: a service that an app registers to give the
// tabs its own item view or style name; none is registered here.
package com.calverex.smart.api.tab.bar;

import android.content.Context;

import com.calverex.smart.api.service.MicroService;

public abstract class AbsTabStyleService extends MicroService {
    public abstract ITabItemUi getTabItemUi(Context context);

    public abstract String getTabStyle();
}
