/*
 * Manages the log files on disk: init resolves the log, remove and upload folders and the app
 * identity, and the write paths roll the active .mmap2 file to a new one whenever its name no
 * longer holds the current date. Writing and file creation go through ThingLog, which keeps one
 * logger at a time. resetLogFiles is the shared step that shuts that logger down, moves .mmap2
 * files to the remove folder and opens a new dated file. init must run first: until it sets
 * initialized, the other public methods, apart from the setters and moveToRemove, return early or
 * report failure.
 */
package com.calverex.loguploader.core.log;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calverex.loguploader.LogFileCallback;
import com.calverex.loguploader.core.util.DateUtils;
import com.calverex.loguploader.core.util.FileUtils;
import com.calverex.loguploader.init.DotDogFileConfig;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.nio.file.CopyOption;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public enum FileManager {
    instance;
    private final String mainDirName = "main";
    private final String logcatDirName = "logcat";
    private String appId;
    private String versionName;
    private int versionCode;
    private String osName;
    private final String fileNameSeparator = "_";
    private boolean initialized = false;
    /**
     * Replaced by init with <filesDir>/log/main or <filesDir>/log/logcat, depending on isMainLog.
     */
    private String logDir = "log";
    private boolean isMainLog;
    /**
     * After init, removeDir and uploadDir end in a separator, which moveFileTo needs because it
     * appends the file name directly.
     */
    private String removeDir = "remove";
    private String uploadDir = "upload";

    /**
     * Pushes the size limit to ThingLog before any logger exists. It starts a LogCreateObserver on
     * the log folder only for a positive file limit, so a limit of zero or less disables trimming.
     */
    public void init(DotDogFileConfig config) {
        this.config = config;
        isMainLog = config.isMain();
        logDir = FileUtils.getLogRootDir(config.getApplication()) + File.separator + (isMainLog ? mainDirName : logcatDirName);
        removeDir = FileUtils.getRemoveLogDir(config.getApplication());
        uploadDir = FileUtils.getUploadLogDir(config.getApplication());
        appId = config.getAppId();
        versionName = config.getVersionName();
        versionCode = config.getVersionCode();
        osName = "Android";
        setLogMaxSize(config.getMaxFileSize());
        initialized = true;
        if (config.getMaxFileNumber() > 0) {
            createObserver = new LogCreateObserver(logDir, config.getMaxFileNumber());
            createObserver.startWatching();
        }
    }

    public void init(@NonNull Context context, @NonNull String appId, @NonNull String versionName, int versionCode, boolean isMainLog) {
        this.logDir = FileUtils.getLogRootDir(context) + File.separator + (isMainLog ? mainDirName : logcatDirName);
        this.removeDir = FileUtils.getRemoveLogDir(context);
        this.uploadDir = FileUtils.getUploadLogDir(context);
        this.appId = appId;
        this.versionName = versionName;
        this.versionCode = versionCode;
        this.osName = "Android";
        this.isMainLog = isMainLog;
        this.initialized = true;
    }

    public void initLog() {
        if (!initialized) {
            return;
        }
        recoverPendingLogs();
    }

    /**
     * Continues the first .mmap2 file found and rolls it at once if its name lacks today's date.
     * With no .mmap2 file, or a folder that cannot be listed, a new file is created instead.
     */
    private void recoverPendingLogs() {
        File logDirFile = new File(logDir);
        boolean created = false;
        File[] files = logDirFile.listFiles();
        if (files != null) {
            for (File file : files) {
                if (isMmapLogFile(file)) {
                    created = true;
                    File logFile = file;
                    String filename = logFile.getName();
                    // drops the first character and the ".mmap2" suffix
                    String name = filename.substring(1, filename.length() - 6);
                    ThingLog.initLogger(logDir, name);
                    if (isOldLogFile(logFile)) {
                        resetLogFiles();
                    }
                    break;
                }
            }
        }
        if (!created) {
            createLogFile();
        }
    }

    public void log(@NonNull String line) {
        if (!initialized) {
            return;
        }
        rotateMmapLogs();
        ThingLog.write(line);
    }

    /**
     * Entries over 8000 characters are written in pieces, each followed by a chunk marker, and the
     * file is rolled after every entry whatever its size.
     */
    public void logcat(@NonNull String line) {
        if (!initialized) {
            return;
        }
        rotateMmapLogs();
        int len = line.length();
        int fileLength = 8000;
        if (fileLength < len) {
            // Example: 20000 characters give count 2, so i runs 0 to 2 and writes 0-8000,
            // 8000-16000 and the 4000-character tail.
            int count = len / fileLength;
            for (int i = 0; i <= count; i++) {
                String item;
                if ((i + 1) * fileLength >= len) {
                    item = line.substring(i * fileLength) + "\n===== chunk =====";
                } else {
                    item = line.substring(i * fileLength, (i + 1) * fileLength) + "\n===== chunk =====";
                }
                ThingLog.write(item);
            }
        } else {
            ThingLog.write(line);
        }
        resetLogFiles();
    }

    /**
     * Collects paths and hands them to the callback. Without a callback the collection still
     * happens, including moving stale files, but nothing is reported.
     */
    public void doUpload(@NonNull Context context, @Nullable HashMap<String, Serializable> params) {
        if (!initialized) {
            if (uploadCallback != null) {
                uploadCallback.onFail("LogSDK not be init first!!!");
            }
            return;
        }
        ArrayList<String> filePaths = collectUploadFiles(context);
        if (uploadCallback != null) {
            uploadCallback.onSuccess(filePaths);
        }
    }

    /**
     * The logger is shut down, flushing first, before its .mmap2 files are moved. A new file is
     * opened last so later writes have a target.
     */
    private void resetLogFiles() {
        ThingLog.shutdown();
        moveMmapFilesToRemove(logDir);
        createLogFile();
    }

    /**
     * Unlike resetLogFiles, this moves every file in the log folder, not only .mmap2 ones, plus
     * the upload folder in logcat mode, then opens a fresh file.
     */
    public void close() {
        if (!initialized) {
            return;
        }
        uid = "";
        ThingLog.shutdown();
        moveDirToRemove(logDir);
        if (!isMainLog) {
            moveDirToRemove(uploadDir);
        }
        createLogFile();
    }


    /**
     * Reads the main subfolder even in logcat mode and takes its finished (non-.mmap2) files. It
     * then keeps ThingLog upload entries whose names contain today's or yesterday's yyyyMMdd date
     * and moves the rest to the remove folder.
     */
    private ArrayList<String> collectUploadFiles(Context context) {
        ArrayList<String> paths = new ArrayList<>(4);
        String today = DateUtils.getCurrentDate();
        String yesterday = DateUtils.getPreviousDate();
        File logDirFile = new File(FileUtils.getLogRootDir(context) + File.separator + mainDirName);
        File[] files = logDirFile.listFiles();
        if (files != null) {
            for (File file : files) {
                if (!file.getName().endsWith(".mmap2")) {
                    paths.add(file.getAbsolutePath());
                }
            }
        }
        List<String> uploads = ThingLog.getUploadFiles();
        if (uploads != null) {
            for (String path : uploads) {
                if (TextUtils.isEmpty(path)) {
                    continue;
                }
                File file = new File(path);
                if (file.getName().contains(today) || file.getName().contains(yesterday)) {
                    paths.add(path);
                } else {
                    moveFileToRemove(file);
                }
            }
        }
        return paths;
    }


    private boolean isMmapLogFile(@NonNull File file) {
        return file.getName().endsWith(".mmap2");
    }

    public void delete() {
        if (!initialized) {
            return;
        }
        File removeDirFile = new File(removeDir);
        File[] files = removeDirFile.listFiles();
        if (files != null) {
            for (File file : files) {
                ThingLog.removeFile(file.getAbsolutePath());
            }
        }
    }

    /**
     * Rolls the current file first, then moves listed upload paths dated neither today nor
     * yesterday to the remove folder. Here the date test runs on the whole path, not only the file
     * name.
     */
    public boolean upload() {
        if (!initialized) {
            return false;
        }
        resetLogFiles();
        String today = DateUtils.getCurrentDate();
        String yesterday = DateUtils.getPreviousDate();
        List<String> uploads = ThingLog.getUploadFiles();
        if (uploads != null) {
            for (String path : uploads) {
                if (TextUtils.isEmpty(path)) {
                    continue;
                }
                if (!path.contains(today) && !path.contains(yesterday)) {
                    moveToRemove(path);
                }
            }
        }
        return false;
    }

    /**
     * The first stale .mmap2 file triggers one reset, which moves all .mmap2 files, so the scan
     * stops there.
     */
    private void rotateMmapLogs() {
        File logDirFile = new File(logDir);
        File[] files = logDirFile.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (isMmapLogFile(file) && isOldLogFile(file)) {
                resetLogFiles();
                return;
            }
        }
    }

    /**
     * Not gated on init; LogCreateObserver calls it directly to evict old files.
     */
    public void moveToRemove(@NonNull String file) {
        moveFileTo(new File(file), removeDir);
    }

    private void moveDirToRemove(@NonNull String dir) {
        File dirFile = new File(dir);
        File[] files = dirFile.listFiles();
        if (files != null) {
            for (File file : files) {
                moveFileToRemove(file);
            }
        }
    }

    private void moveFileToRemove(@NonNull File file) {
        moveFileTo(file, removeDir);
    }

    /**
     * If renameTo fails, for example across file systems, Files.move is tried on API 26 and up.
     * Below that, or if Files.move throws, the file stays in place and nothing is reported.
     */
    private void moveFileTo(@NonNull File source, @NonNull String targetDir) {
        String filename = source.getName();
        File target = new File(targetDir + filename);
        boolean rc = source.renameTo(target);
        if (!rc) {
            if (Build.VERSION.SDK_INT >= 26) {
                try {
                    PathMover.move(Paths.get(source.getAbsolutePath()), Paths.get(targetDir + filename), new CopyOption[0]);
                } catch (IOException ignored) {
                }
            }
        }
    }

    private void moveMmapFilesToRemove(@NonNull String dir) {
        File dirFile = new File(dir);
        File[] files = dirFile.listFiles();
        if (files != null) {
            for (File file : files) {
                if (isMmapLogFile(file)) {
                    moveFileToRemove(file);
                }
            }
        }
    }

    /**
     * Only stores the value; it applies when initLogger next builds a logger, and zero or negative
     * sizes are ignored.
     */
    public void setLogMaxSize(long size) {
        ThingLog.setMaxFileSize(size);
    }

    /**
     * Produces <appId>_<versionName>_Android_<main|logcat>_<yyyyMMdd>_<HHmmss>; isOldLogFile and
     * the upload filters match the embedded date.
     */
    private void createLogFile() {
        String today = DateUtils.getCurrentDate();
        String typeSuffix = isMainLog ? mainDirName : logcatDirName;
        String logFileName = appId + fileNameSeparator +
                versionName + fileNameSeparator +
                osName + fileNameSeparator +
                typeSuffix + fileNameSeparator +
                today + fileNameSeparator +
                DateUtils.getCurrentTime();
        ThingLog.initLogger(logDir, logFileName);
    }

    /**
     * Names carry the Asia/Shanghai date from DateUtils, so a file turns old at Shanghai midnight,
     * not device midnight.
     */
    private boolean isOldLogFile(@NonNull File file) {
        return !file.getName().contains(DateUtils.getCurrentDate());
    }

    private LogFileCallback uploadCallback;
    private String uid = "";
    private DotDogFileConfig config;
    private LogCreateObserver createObserver;

    public void setUid(@NonNull String uid) {
        this.uid = uid;
    }

    public void setUploadCallback(@Nullable LogFileCallback callback) {
        this.uploadCallback = callback;
    }
}
