/*
 * Stores and reads one configuration entry as an encrypted file under a parent directory, using a
 * runtime key from SecurityKeyStore for each SecurityFile it opens. Reads take the read lock and
 * deletion takes the write lock, so a delete waits for running reads to finish, and later reads
 * see valid false and return empty text. Failures during store or load are printed and swallowed
 * rather than thrown.
 */
package com.calverex.smart.android.tangram.local;

import android.content.Context;

import androidx.annotation.WorkerThread;

import com.calverex.smart.android.SecurityFile;
import com.calverex.smart.android.tangram.model.TangramPath;
import com.calverex.smart.android.tangram.utils.SecurityKeyStore;
import com.calverex.smart.android.tangram.utils.Util;

import java.io.File;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class FileConfigHeader extends ConfigHeader {

    private File parentDir;

    private String configFileName;

    private ReentrantReadWriteLock lock = new ReentrantReadWriteLock();

    public FileConfigHeader(Context ctx, File parentDir, String dataFileName) {
        super(ctx, dataFileName);
        this.parentDir = parentDir;
        this.configFileName = dataFileName;
    }

    public FileConfigHeader(Context ctx, File parentDir, TangramPath configPath) {
        super(ctx, configPath);
        this.parentDir = parentDir;
        this.configFileName = configPath.getPathSource();
    }


    @Override
    public void storageConfig(String config) {
        SecurityFile file = null;
        try {
            // Each call opens a fresh SecurityFile and closes it in finally, even when storing
            // fails.
            String rk = SecurityKeyStore.loadRuntimeKey();
            file = new SecurityFile(parentDir.getAbsolutePath(), configFileName, rk);
            file.storeToFile(config);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (file != null) {
                try {
                    file.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public String loadConfigContent() {
        SecurityFile file = null;
        String result = "";
        if (valid) {
            ReentrantReadWriteLock.ReadLock readLock = lock.readLock();

            // On the main thread the wait is bounded: an immediate tryLock, then up to one second.
            // If a delete holds the write lock longer, or the thread is interrupted, the method
            // returns empty text instead of blocking the UI.
            if (Util.isOnMainThread()) {
                try {
                    if (!readLock.tryLock()) {
                        if (!readLock.tryLock(1, TimeUnit.SECONDS)) {
                            return result;
                        }
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    return result;
                }
            } else {
                readLock.lock();
            }

            try {
                // valid is checked again under the lock because deleteConfig may have cleared it
                // while this thread was waiting.
                if (valid) {
                    String rk = SecurityKeyStore.loadRuntimeKey();
                    file = new SecurityFile(parentDir.getAbsolutePath(), configFileName, rk);
                    result = file.loadFromFile();
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (file != null) {
                    try {
                        file.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                readLock.unlock();
            }
        }
        return result;
    }

    @WorkerThread
    @Override
    public boolean deleteConfig() {
        // Clearing valid before locking makes readers that have not yet opened the file return
        // empty text.
        valid = false;
        ReentrantReadWriteLock.WriteLock writeLock = lock.writeLock();
        writeLock.lock();
        try {
            new SecurityFile(parentDir.getAbsolutePath(), this.configFileName, SecurityKeyStore.loadRuntimeKey()).remove();
        } catch (Throwable ignored) {
        }
        writeLock.unlock();
        return true;
    }
}
