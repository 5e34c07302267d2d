// Stand-in for the JS bridge's register of the web container's native components (the SDK's
// build lists them): the components of jsbridge.core, and the page's lifecycle status.
package com.calverex.smart.jsbridge.runtime.register;

import com.calverex.smart.jsbridge.base.component.INativeComponent;
import com.calverex.smart.jsbridge.core.ErrorPageNativeComponent;
import com.calverex.smart.jsbridge.core.FossilFireEventComponent;
import com.calverex.smart.jsbridge.core.FossilPluginDispatchComponent;
import com.calverex.smart.jsbridge.core.LifecycleStatusNativeComponent;
import com.calverex.smart.jsbridge.core.NavigatorBarNativeComponent;
import com.calverex.smart.jsbridge.core.PageLoadingNativeComponent;
import com.calverex.smart.jsbridge.core.UrlComponent;
import com.calverex.smart.jsbridge.core.WebViewNativeComponent;
import com.calverex.smart.jsbridge.core.WhiteListComponent;

import java.util.ArrayList;
import java.util.List;

public class NativeComponentRegister {
    public List<INativeComponent> getNativeComponent() {
        List<INativeComponent> components = new ArrayList<>();
        components.add(new WebViewNativeComponent());
        components.add(new NavigatorBarNativeComponent());
        components.add(new ErrorPageNativeComponent());
        components.add(new PageLoadingNativeComponent());
        components.add(new UrlComponent());
        components.add(new WhiteListComponent());
        components.add(new FossilFireEventComponent());
        components.add(new FossilPluginDispatchComponent());
        components.add(new LifecycleStatusNativeComponent());
        return components;
    }
}
