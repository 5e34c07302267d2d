/*
 * Keeps configuration entries in two layers: mHeaders maps each ConfigPath to the header that
 * reads its stored file, and mQuick caches the parsed ThingJson for paths already read. A query
 * checks mQuick first and only then reads through the header, recording paths with no header in
 * mMissMatch. invalidHeader swaps in a new header, retires the old one and drops the cached
 * object, so the next query reads the new file. Storage lives in a per-process, per-environment
 * directory whose existing files are registered as headers when the singleton is first built.
 */
package com.calverex.smart.android.tangram.local;

import android.content.Context;
import android.content.res.AssetManager;
import android.text.TextUtils;

import androidx.annotation.WorkerThread;

import com.calverex.smart.android.tangram.impl.TangramCoreDependence;
import com.calverex.smart.android.tangram.model.ConfigPath;
import com.calverex.smart.android.tangram.model.TangramPath;
import com.calverex.smart.android.tangram.model.ThingJson;
import com.calverex.utilscore.config.ThingApiConfig;
import com.calverex.utilscore.core.ThingUtilsCore;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * <pre>
 * <p>
 * 处理磁盘数据 and 内存数据
 * 查询时 先内存再磁盘
 */
public class LocalTangram {

    private static final String ASSETS_PATH = "tangram_config_root";

    private static final String CONFIG_ROOT = "tangram_config_root";

    private static final String CONFIG_ROOT_PRE = CONFIG_ROOT + "_pre";

    private static final String CONFIG_ROOT_DAILY = CONFIG_ROOT + "_daily";

    private static volatile LocalTangram sInstance;

    private Context mCtx;

    private ConcurrentMap<ConfigPath, ConfigHeader> mHeaders = new ConcurrentHashMap<>();

    /**
     * Paths that were asked for but had no header; the value is the path text, so the map works as
     * a concurrent set.
     */
    private Map<ConfigPath, String> mMissMatch = new ConcurrentHashMap<>();

    private File rootDir;

    private volatile ConcurrentMap<ConfigPath, ThingJson> mQuick = new ConcurrentHashMap<>();

    private LocalTangram(Context context) {
        this.mCtx = context;

        // Preview and daily environments get their own suffixed folder, so their entries never mix
        // with the default root.
        String rootName = CONFIG_ROOT;
        ThingApiConfig.EnvConfig env = ThingUtilsCore.getEnv();
        if (env == ThingApiConfig.EnvConfig.PREVIEW) {
            rootName = CONFIG_ROOT_PRE;
        } else if (env == ThingApiConfig.EnvConfig.DAILY) {
            rootName = CONFIG_ROOT_DAILY;
        }

        String processName = TangramCoreDependence.getInstance().getMicroContextInterface().getProcessName();
        // save config header into /data/user/0/[包名]/files/[进程名]/[CONFIG_ROOT]
        rootDir = new File(mCtx.getFilesDir(), processName + File.separator + rootName);
        rootDir.mkdirs();
        loadDataFilesHeaders();
    }

    /**
     * Only the first call's Context is kept; later calls get the same instance whatever context
     * they pass.
     */
    public static LocalTangram get(Context context) {
        if (sInstance == null) {
            synchronized (LocalTangram.class) {
                if (sInstance == null) {
                    sInstance = new LocalTangram(context);
                }
            }
        }
        return sInstance;
    }

    /**
     * config files header in CONFIG_ROOT dir
     */
    private void loadDataFilesHeaders() {
        if (rootDir.exists()) {
            String[] files = rootDir.list();
            if (files != null && files.length > 0) {
                // Each file name in the root becomes a header keyed by the ConfigPath parsed from
                // that name; a later file with the same parsed path replaces an earlier one.
                for (String fileName : files) {
                    ConfigHeader header = createFileConfigHeader(fileName);
                    mHeaders.put(header.getTangramPath().getPath(), header);
                }
            }
        }
    }


    @WorkerThread
    public void clearMissMatch() {
        mMissMatch.clear();
    }

    /**
     * pick {@link ThingJson} from Config
     */
    private ThingJson pick(ConfigPath path) {
        ConfigHeader header = mHeaders.get(path);
        ThingJson result = null;
        if (header == null) {
            /**
             * case 1 : 没有对应的header，记录为未匹配
             */
            mMissMatch.put(path, path.getPath());
        } else {
            /**
             *  case 2 :
             *  header已失效时，优先使用缓存，否则读取最新的header
             */
            result = generateThingJson(header);
            // If the header was retired while this read ran, its result is discarded: a cached
            // object put by another thread wins, and otherwise the header now in mHeaders is read.
            if (!header.valid) {
                result = mQuick.get(path);
                if (result != null) {
                    //避免多线程下同时送出 更新之前的 数据。如果有则使用更新之前数据。
                    return result;
                }
                header = mHeaders.get(path);
                if (header != null) {
                    result = generateThingJson(header);
                }
            }
        }
        // Only non-null results are cached, so a missing or empty file is read again on the next
        // query.
        if (result != null) {
            putCacheSafe(result, header);
        }
        return result;
    }

    private ThingJson generateThingJson(ConfigHeader header) {
        String content = header.loadConfigContent();
        ThingJson result = null;
        // Empty or unparsable content yields null rather than an exception.
        if (!TextUtils.isEmpty(content)) {
            try {
                result = new ThingJson(content, header.getTangramPath());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    private ThingJson putCacheSafe(ThingJson thingJson, ConfigHeader header) {
        // thingJson has been init;
        ConfigPath path = header.getTangramPath().getPath();
        // putIfAbsent settles the race when no entry exists. If one does, a still-valid header's
        // object replaces it, while a retired header defers to the stored object, which is
        // returned instead.
        ThingJson value = mQuick.putIfAbsent(path, thingJson);
        if (value != null) {
            if (header.valid) {
                // header may be updateLocal
                mQuick.put(path, thingJson);
            } else {
                thingJson = value;
            }
        }
        return thingJson;
    }

    public ThingJson queryByPath(ConfigPath path) {
        ThingJson result = mQuick.get(path);
        if (result == null) {
            result = pick(path);
        }
        return result;
    }

    public void insertMissMatch(ConfigPath path) {
        mMissMatch.put(path, path.getPath());
    }

    public Set<ConfigPath> getPreLoadHeaders() {
        AssetManager assets = mCtx.getAssets();
        Set<ConfigPath> result = new HashSet<>();
        InputStream ins = null;
        try {
            // Reads the asset as one concatenated string with line breaks dropped and expects an
            // object with a paths array of path strings. Empty entries are skipped, and any read
            // or parse error yields whatever was collected so far.
            ins = assets.open("tangram_path_config.json");
            BufferedReader reader = new BufferedReader(new InputStreamReader(ins));
            String line = null;
            StringBuilder builder = new StringBuilder();
            while ((line = reader.readLine()) != null) {
                builder.append(line);
            }
            if (builder.length() > 0) {
                JSONObject jsonObject = new JSONObject(builder.toString());
                JSONArray paths = jsonObject.optJSONArray("paths");
                if (paths != null && paths.length() > 0) {
                    int length = paths.length();
                    for (int j = 0; j < length; j++) {
                        String pathSource = paths.optString(j);
                        if (!TextUtils.isEmpty(pathSource)) {
                            ConfigPath configPath = ConfigPath.parse(pathSource);
                            result.add(configPath);
                        }
                    }
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 更新Tangram缓存
     */
    @WorkerThread
    public void invalidHeader(ConfigPath path, ConfigHeader newTangramHeader) {
        if (path != null && newTangramHeader != null) {
            // put returns the replaced header. If the new one points to a different source file,
            // the old file is deleted; if it is the same file, the old header is only marked
            // invalid so the file stays.
            ConfigHeader oldHeader = mHeaders.put(path, newTangramHeader);
            if (oldHeader != null) {
                //存在旧版本Tangram
                TangramPath oldPath = oldHeader.getTangramPath();
                String oldPathSource = oldPath.getPathSource();
                String newPathSource = newTangramHeader.getTangramPath().getPathSource();
                if (!oldPathSource.equals(newPathSource)) {
                    //原有header 变做无效 删除
                    oldHeader.deleteConfig();
                } else {
                    oldHeader.invaildOnly();
                }
            }

            // remove the cached object and mark it as invalid
            ThingJson thingJson = mQuick.remove(path);
            if (thingJson != null) {
                thingJson.valid = false;
            }
        }
    }

    /**
     * Unlike putCacheSafe, this overwrites any cached object without checking header validity.
     */
    public void putCacheunsafe(ThingJson json, ConfigPath path) {
        mQuick.put(path, json);
    }

    public ThingJson queryByConfigHeader(ConfigHeader header, boolean updateLocal) {
        //优先查找当前缓存
        ThingJson json = mQuick.get(header.getTangramPath().getPath());
        if (json != null) {
            return json;
        }
        json = (generateThingJson(header));
        // With updateLocal false, a fresh read is returned but not cached.
        if (updateLocal && json != null) {
            json = putCacheSafe(json, header);
        }
        return json;
    }

    @WorkerThread
    public ConcurrentMap<ConfigPath, ConfigHeader> getFileHeaders() {
        return mHeaders;
    }

    public ThingJson queryInCache(ConfigPath key) {
        return mQuick.get(key);
    }

    public ConfigHeader createFileConfigHeader(String name) {
        return new FileConfigHeader(mCtx, rootDir, name);
    }

    public ConfigHeader createFileConfigHeader(TangramPath configPath) {
        return new FileConfigHeader(mCtx, rootDir, configPath);
    }

    @WorkerThread
    public Queue<ConfigPath> getMissMatch() {
        // Returns a snapshot copy, so later inserts or clearMissMatch do not change the queue.
        return new LinkedList<>(mMissMatch.keySet());
    }
}
