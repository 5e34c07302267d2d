/*
 * Installs the logging, context and statistics implementations that the tangram core reads through
 * TangramCoreDependence. init copies three static anonymous implementations into that singleton,
 * and each one forwards to LogUtil, MicroContext or the StatService found through MicroContext's
 * service manager. init has to run before core code asks for these; ThingConfig and ValueChanged,
 * for example, fetch the context interface from that singleton.
 */
package com.calverex.smart.android.tangram;

import android.content.Context;

import com.calverex.smart.android.tangram.impl.TangramCoreDependence;
import com.calverex.smart.api.MicroContext;
import com.calverex.smart.api.logger.LogUtil;
import com.calverex.smart.statapi.StatService;
import com.calverex.smart.thingtangramapi.TangramCoreDependenceInterface;

import java.util.Map;

public class TangramDepedeceStartUp {

    /**
     * The three fields are static initializers, so they are already built when the class loads and
     * init never stores null here.
     */
    public static void init(){
        //Set the business logic implementations that tangramCore depends on.
        TangramCoreDependence.getInstance().setLogUtilInterface(logUtilInterface);
        TangramCoreDependence.getInstance().setMicroContextInterface(tangramCoreDependenceInterface);
        TangramCoreDependence.getInstance().setStatServiceInterface(statServiceInterface);
    }
    /**
     * Statistics dependence
     */
    static TangramCoreDependenceInterface.StatServiceInterface statServiceInterface = new TangramCoreDependenceInterface.StatServiceInterface() {
        @Override
        public void event(String eventId) {
            // The service is looked up again on every event rather than cached; when none is
            // registered, the event is dropped without error.
            StatService statService = (StatService) MicroContext.getServiceManager().findServiceByInterface(StatService.class.getName());
            if(statService!=null){
                statService.event(eventId);
            }
        }

        @Override
        public void event(String eventId, Map<String, String> map) {
            StatService statService = (StatService) MicroContext.getServiceManager().findServiceByInterface(StatService.class.getName());
            if(statService!=null){
                statService.event(eventId,map);
            }
        }

        @Override
        public boolean debug() {
            return  false;
        }
    };

    /**
     * context dependence
     */
    static TangramCoreDependenceInterface.MicroContextInterface tangramCoreDependenceInterface=new TangramCoreDependenceInterface.MicroContextInterface() {

        @Override
        public Context getContext() {
            return MicroContext.getApplication();
        }

        @Override
        public String getAppVersion() {
            return MicroContext.getLauncherApplicationAgent().getAppVersion();
        }

        @Override
        public void runOnUiThread(Runnable runnable) {
            // Posting is left to the launcher agent; ValueChanged relies on this to deliver
            // callbacks on the UI thread.
            MicroContext.getLauncherApplicationAgent().runOnUiThread(runnable);
        }

        @Override
        public String getProcessName() {
            return MicroContext.getLauncherApplicationAgent().getProcessName();
        }
    };
    /**
     *Log dependence
     */
    static TangramCoreDependenceInterface.LogUtilInterface logUtilInterface = new TangramCoreDependenceInterface.LogUtilInterface() {
        @Override
        public void d(String tag, String msg) {
            LogUtil.d(tag,msg);
        }
    };
}
