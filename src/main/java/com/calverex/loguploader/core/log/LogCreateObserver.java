/*
 * Watches the log folder and, whenever a file is created there, caps the number of finished
 * (non-.mmap2) files by moving the oldest ones to the remove folder through
 * FileManager.moveToRemove.
 */
package com.calverex.loguploader.core.log;

import android.os.FileObserver;

import androidx.annotation.Nullable;

import com.calverex.loguploader.core.util.FileUtils;

import java.io.File;
import java.io.FileFilter;

class LogCreateObserver extends FileObserver {

  private int maxFileCount;

  private File logDirectory;

  private validFileFilter fileFilter;

  /**
   * A non-positive maxNumber leaves the folder and filter null, which turns trimming into a no-op.
   */
  public LogCreateObserver(String path, int maxNumber) {
    super(path);
    this.maxFileCount = maxNumber;
    if (maxFileCount > 0) {
      logDirectory = new File(path);
      fileFilter = new validFileFilter();
    }
  }

  public class validFileFilter implements FileFilter {
    @Override
    public boolean accept(java.io.File file) {
      return !FileUtils.isMmapFile(file);
    }
  }

  /**
   * 控制非mmap2日志文件个数，阈值超出，则移除最老的文件
   */
  private void trimToMaxFiles() {
    if (maxFileCount <= 0 || logDirectory == null) {
      return;
    }

    File[] mmapFiles = logDirectory.listFiles(fileFilter);

    // Each pass moves the file with the smallest lastModified and lists again; with a limit of 3
    // and 5 files, two passes move the two oldest.
    while (mmapFiles.length > maxFileCount) {
      File lastModified = null;
      for (File file : mmapFiles) {
        if (lastModified == null) {
          lastModified = file;
        } else {
          if (file.lastModified() < lastModified.lastModified()) {
            lastModified = file;
          }
        }
      }

      if (lastModified != null) {
        FileManager.instance.moveToRemove(lastModified.getAbsolutePath());
      }

      mmapFiles = logDirectory.listFiles(fileFilter);
    }
  }

  @Override
  public void onEvent(int event, @Nullable String path) {
    // Only CREATE events trigger a trim; writes to existing files and files moved into the folder
    // do not.
    if (event == FileObserver.CREATE) {
      trimToMaxFiles();
    }
  }


}
