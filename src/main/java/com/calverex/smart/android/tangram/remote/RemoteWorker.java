/*
 * Checks the server for newer configuration modules in the background and stores what comes back
 * through LocalTangram. checkUpdate runs collectUpdates and then updateConfigIfNeed under the
 * instance lock on the global executor. The first gathers the locally known headers and the
 * modules that must be fetched from scratch; the second sends one request listing every module
 * with its last known id, version and modification time. Each returned item is then applied on the
 * executor, either as a full replacement or as a patch merged into the cached header, and a
 * patch's changed keys are pushed to the registered Push listener.
 */
package com.calverex.smart.android.tangram.remote;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;

import androidx.annotation.Nullable;

import com.calverex.smart.android.network.Business;
import com.calverex.smart.android.network.http.BusinessResponse;
import com.calverex.smart.android.tangram.impl.TangramCoreDependence;
import com.calverex.smart.android.tangram.inner.Push;
import com.calverex.smart.android.tangram.local.ConfigHeader;
import com.calverex.smart.android.tangram.local.LocalTangram;
import com.calverex.smart.android.tangram.model.ChangeType;
import com.calverex.smart.android.tangram.model.ConfigPath;
import com.calverex.smart.android.tangram.model.ConfigValue;
import com.calverex.smart.android.tangram.model.TangramPath;
import com.calverex.smart.android.tangram.model.ThingJson;
import com.calverex.smart.android.tangram.remote.bean.ConfigDataBean;
import com.calverex.smart.android.tangram.remote.bean.RequestBeanItem;
import com.calverex.smart.android.tangram.remote.bean.ReturnBeanItem;
import com.calverex.smart.android.tangram.utils.Util;
import com.calverex.smart.asynclib.schedulers.ThreadEnv;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 异步拉取远程的配置数据并保存至本地
 */
public class RemoteWorker {

    /**
     * Context from the first get call; later calls keep it.
     */
    private Context mCtx;

    // key: ConfigPath,
    // value: 对应的ConfigHeader，远程有数据更新的文件保存到value中
    private Map<ConfigPath,ConfigHeader> updates = new HashMap<>();
    /**
     * Modules to request with a zero baseline; rebuilt on each collectUpdates and pruned of
     * anything already present in updates.
     */
    private Set<ConfigPath> missMatchPath = new HashSet<>();
    private ConfigPath trackPath = ConfigPath.parse("tangram:tracker");

    private Push mPush;

    private static volatile RemoteWorker sInstance;

    /**
     * Preloaded module paths, read from LocalTangram on the first check only and then reused;
     * entries are removed once their module is found in updates.
     */
    private Set<ConfigPath> preLoad;

    private RemoteWorker(Context ctx){
        mCtx = ctx;
    }

    /**
     * Must run before updateConfigIfNeed, which relies on preLoad being set. The whitelist is
     * always queued; partly loaded modules and all preloaded modules are queued only when
     * LocalTangram reports at least one partly loaded module.
     */
    private void collectUpdates(Set<ConfigPath> whiteList){
        LocalTangram instance = LocalTangram.get(mCtx);
        ConcurrentMap<ConfigPath, ConfigHeader> headers = instance.getFileHeaders();
        Collection<ConfigPath> misParted = instance.getMissMatch();
        // 预加载的ConfigHeader
        if(preLoad==null){
            preLoad = instance.getPreLoadHeaders();
        }

        // updates is filled from local headers only while it is empty; after that,
        // createConfigHeader keeps it current.
        if(updates.size()==0)
            // 将本地所有ConfigHeader缓存到updates
            updates.putAll(headers);
        // 清空缺失模块列表
        missMatchPath.clear();
        if(whiteList!=null && whiteList.size()>0){
            missMatchPath.addAll(whiteList);
        }
        if(misParted.size()>0){
            // 如果存在未完全加载的Header文件，则将进入missMatchPath的处理逻辑
            Set<ConfigPath> s = new HashSet<>();
            for(ConfigPath path:misParted){
                // A partly loaded module that already has a header in updates is dropped from the
                // list, since updateConfigIfNeed will request it by version instead.
                if(updates.containsKey(path)){
                    s.add(path);
                }
            }
            // 移除updates中已存在的模块
            if(s.size()>0){
                misParted.removeAll(s);
            }
            // 存在本地未完全加载，统一拉取一次
            if(misParted.size()>0){
                missMatchPath.addAll(misParted);
            }
            // 默认所有预加载模块都要拉取一次
            if(preLoad.size()>0){
                missMatchPath.addAll(preLoad);
            }
            // The missing list is cleared in LocalTangram after being copied into missMatchPath,
            // so the same entries are not queued again on the next check.
            instance.clearMissMatch();
        }
    }

    /**
     * Applies one returned item and returns the new header, or null when a required field is
     * empty, a patch has no cached base, or the JSON is malformed; pushUpdateToLocal ignores the
     * returned value.
     */
    @Nullable
    private ConfigHeader createConfigHeader(ReturnBeanItem bean){
        if (TextUtils.isEmpty(bean.getAppVersion())||TextUtils.isEmpty(bean.getModule())||TextUtils.isEmpty(bean.getData())) {
            return null;
        }
        LocalTangram instance = LocalTangram.get(mCtx);
        //创建新的ConfigHeader
        TangramPath path = new TangramPath(ConfigPath.parse(bean.getModule()),Util.getAppId(mCtx)+"",bean.getAppVersion(),bean.getVersion()+"");
        ConfigHeader h = instance.createFileConfigHeader(path);
        // 检查是否已存在Config缓存
        ConfigHeader local = updates.get(path.getPath());
        try {
            // full为全量更新config
            if(bean.isFull()){
                // A full item replaces the whole content, wrapping the data with its id and
                // modification time.
                String s = ThingJson.createByData(path, bean.getId(), bean.getData(), bean.getGmtModified()).toString();
                h.storageConfig(s);
                updates.put(path.getPath(), h);
                instance.invalidHeader(path.getPath(),h);
            }else{
                // 增量更新
                if(local==null){
                    // A patch without a cached base is dropped without storing anything.
                    return null;
                }
                PushData pushData = patchConfig(local, h, bean.getData(), bean.getId(), bean.getGmtModified());
                // updates and LocalTangram are pointed at the new header before any listener is
                // notified.
                updates.put(path.getPath(),h);
                instance.invalidHeader(path.getPath(),h);
                if(mPush!=null){
                    //补丁合并完成，主动向外推送数据
                    if(pushData==null){
                        return h;
                    }
                    // Each kind of change is pushed as a separate event, and only when it has
                    // keys.
                    if(!pushData.changeKeys.isEmpty())
                        mPush.push(ChangeType.CHANGE,path.getPath(),pushData.changeKeys);
                    if(!pushData.deleteKeys.isEmpty())
                        mPush.push(ChangeType.DELETE,path.getPath(),pushData.deleteKeys);
                    if(!pushData.insertKeys.isEmpty())
                        mPush.push(ChangeType.INSERT,path.getPath(),pushData.insertKeys);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        return h;
    }

    public static RemoteWorker get(Context context){
        // Double-checked locking on a volatile field creates at most one instance.
        if(sInstance==null){
            synchronized (RemoteWorker.class){
                if(sInstance==null){
                    sInstance = new RemoteWorker(context);
                }
            }
        }
        return sInstance;
    }

    /**
     * Patch data is a JSON object with optional "c", "d" and "i" objects keyed by config key. They
     * are applied in that order to a copy built from the local content, so a key listed under both
     * "c" and "d" ends up deleted. For {"c":{"k":"2"},"d":{"x":0}}, k is set to "2" and recorded
     * as a change, and x is removed and recorded as a deletion.
     */
    private PushData patchConfig(ConfigHeader local,ConfigHeader future,String patchData,String patchId,long gmtModifyTime) throws JSONException {
        JSONObject srcObj = new JSONObject(patchData);
        ThingJson src = new ThingJson(local.loadConfigContent(),future.getTangramPath());
        JSONObject change = srcObj.optJSONObject("c");
        PushData pushData = new PushData();
        if(change!=null){
            Iterator<String> it = change.keys();
            while (it.hasNext()){
                String next = it.next();
                String s = change.optString(next);
                // The pair holds the new value first and whatever putInData returns second.
                Pair<ConfigValue, ConfigValue> changeValues = new Pair<>(new ConfigValue(s), new ConfigValue(src.putInData(next, s)));
                pushData.changeKeys.put(next,changeValues);
            }
        }
        JSONObject delete = srcObj.optJSONObject("d");
        if(delete!=null){
            for(Iterator<String> it = delete.keys();it.hasNext();){
                String next = it.next();
                // Only the key names of "d" are read; its values are ignored.
                Pair<ConfigValue, ConfigValue> deleteValues = new Pair<>(ConfigValue.NONE, new ConfigValue(src.putInData(next, null)));
                pushData.deleteKeys.put(next,deleteValues);
            }
        }
        JSONObject i = srcObj.optJSONObject("i");
        if(i!=null){
            for(Iterator<String> it = i.keys();it.hasNext();){
                String next = it.next();
                String s = i.optString(next);
                src.putInData(next,s);
                // Insert pairs carry the new value first and NONE second.
                Pair<ConfigValue, ConfigValue> insertValues = new Pair<>(new ConfigValue(s), ConfigValue.NONE);
                pushData.insertKeys.put(next,insertValues);
            }
        }
        TangramPath path = future.getTangramPath();
        // Header fields are overwritten from the new path and the patch's id and time, so the next
        // request reports this patch as the baseline.
        src.putInHeader("appVersion",path.getAppVersion());
        src.putInHeader("version",path.getVersion());
        src.putInHeader("id",patchId);
        src.putInHeader("gmtModified",gmtModifyTime+"");
        String s1 = src.toString();
        // Only the new header is written here; the local header is passed in only to read its
        // content.
        future.storageConfig(s1);
        pushData.src = src;
        return pushData;
    }

    /**
     * Synchronized on the instance, so applying a response never overlaps the collect-and-request
     * step in checkUpdate.
     */
    private synchronized void pushUpdateToLocal(ConfigDataBean bean){
        List<ReturnBeanItem> configList = bean.getOutput();
        for(ReturnBeanItem item:configList){
            createConfigHeader(item);
        }
    }

    /**
     * Builds one request item per module. Modules with readable local content send their last id,
     * version and gmtModified, while modules in missMatchPath send version 0, an empty id and time
     * 0. When the list is empty nothing is sent and callback is not invoked.
     */
    private void updateConfigIfNeed(final Callback callback){
        List<RequestBeanItem> list = new LinkedList<>();
        LocalTangram instance = LocalTangram.get(mCtx);
        String versionName = TangramCoreDependence.getInstance().getMicroContextInterface().getAppVersion();
        if(updates.size()>0){
            // 先收集本地已加载的模块信息
            Set<ConfigPath> paths = updates.keySet();
            for(Iterator<ConfigPath> it = paths.iterator();it.hasNext();){
                ConfigHeader configHeader = updates.get(it.next());
                TangramPath path = configHeader.getTangramPath();
                // Removing tracked modules here keeps them from also being sent with a zero
                // baseline below.
                if(missMatchPath.contains(path.getPath())){
                    missMatchPath.remove(path.getPath());
                }
                if(preLoad.size()>0&&preLoad.contains(path.getPath())){
                    preLoad.remove(path.getPath());
                }
                // 检查到需要更新的特征，需要指定内容版本号，更新版本号，最后更新时间戳
                ThingJson thingJson = instance.queryByConfigHeader(configHeader, false);
                if(thingJson!=null){
                    RequestBeanItem item = new RequestBeanItem();
                    item.setModule(path.getPath().getPath());
                    item.setAppVersion(versionName);
                    item.setLastId(thingJson.getInHeader("id"));
                    try {
                        item.setLastVersion(Integer.parseInt(thingJson.getInHeader("version")));
                        String gmtModified = thingJson.getInHeader("gmtModified");
                        item.setLastGmtModified(gmtModified!=null? Long.parseLong(gmtModified) :0);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                        item.setLastId("");
                        item.setLastVersion(0);
                    }
                    list.add(item);
                }else{
                    // A header whose content cannot be read is queued in missMatchPath so that it
                    // is requested from scratch.
                    missMatchPath.add(path.getPath());
                }
            }
        }
        for(ConfigPath path:missMatchPath){
            RequestBeanItem item = new RequestBeanItem();
            item.setLastVersion(0);
            item.setLastGmtModified(0L);
            item.setLastId("");
            item.setModule(path.getPath());
            item.setAppVersion(versionName);
            list.add(item);
        }

        // 这里的list存放了模块对应的增量缺失包
        if(list.size()>0) {
            // The request is asynchronous; results arrive in the listener below.
            new TangramBusiness().requestPatchData(list, new Business.ResultListener<ConfigDataBean>() {

                @Override
                public void onFailure(BusinessResponse result, ConfigDataBean apiResponseBean, String s) {
                    // finish is called on failure too, so callers are released once any response
                    // arrives.
                    if (callback != null) {
                        callback.finish();
                    }
                    Map map = new HashMap();
                    if (result != null) {
                        String errorCode = result.getErrorCode();
                        String errorMsg = result.getErrorMsg();

                        if (!TextUtils.isEmpty(errorCode)) {
                            map.put("errorCode", result.getErrorCode());
                        }
                        if (!TextUtils.isEmpty(errorMsg)) {
                            map.put("errorMsg", result.getErrorMsg());
                        }
                        map.put("result", "false");
                    }
                }

                @Override
                public void onSuccess(BusinessResponse bizResponse, final ConfigDataBean bean, String s) {
                    Map map = new HashMap();
                    map.put("result", "true");
                    // finish runs before the items are stored, so it marks the arrival of the
                    // response, not that the headers are saved.
                    if (callback != null) {
                        callback.finish();
                    }
                    if (bizResponse.isSuccess() && bean != null && bean.getOutput().size() > 0) {
                        // Storing moves back onto the executor and is serialized through the
                        // synchronized pushUpdateToLocal.
                        ThreadEnv.global().execute(new Runnable() {
                            @Override
                            public void run() {
                                pushUpdateToLocal(bean);
                            }
                        });
                    }
                }
            });
        }
    }

    /**
     * Returns at once; the work runs on the global executor and holds the instance lock across
     * both steps, so concurrent checks do not interleave on updates and missMatchPath.
     */
    public void checkUpdate(final Set<ConfigPath> list,final Callback callback){
        ThreadEnv.global().execute(new Runnable() {
            @Override
            public void run() {
                synchronized (RemoteWorker.this) {
                    collectUpdates(list);
                    updateConfigIfNeed(callback);
                }
            }
        });
    }

    @Deprecated
    public boolean preCheck(){
        return false;
    }

    /**
     * The listener is used only for patches; full updates are not pushed.
     */
    public void setPush(Push push){
        mPush = push;
    }

    public interface Callback{
        void finish();
    }

    /**
     * Result of one patch merge; each map is keyed by config key and holds a pair of ConfigValues.
     */
    public static class PushData{
        //合并补丁后的配置
        ThingJson src;
        //配置文件变化
        Map<String,Pair<ConfigValue,ConfigValue>> changeKeys = new HashMap<>();
        //key 删除
        Map<String,Pair<ConfigValue,ConfigValue>> deleteKeys = new HashMap<>();
        //新的key增加
        Map<String,Pair<ConfigValue,ConfigValue>> insertKeys = new HashMap<>();

        private PushData() {}
    }

}
