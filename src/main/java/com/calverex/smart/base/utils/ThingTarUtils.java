/*
 * Extracts a gzip-compressed tar archive into a directory. unTargzFile creates the target folder
 * and hands off to TarGz, which tries up to three readers in turn: the commons-compress reader,
 * then a block reader over the Ant tar classes, then a byte-at-a-time reader over the same
 * classes. It stops at the first reader that returns true. Each reader returns false as soon as an
 * entry name fails checkPathTravel, which sends control to the next reader. The two Ant-based
 * readers also report their outcome as a statistics event.
 */
package com.calverex.smart.base.utils;

import android.text.TextUtils;

import com.calverex.smart.api.MicroContext;
import com.calverex.smart.statapi.StatService;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.GZIPInputStream;

import org.apache.commons.compress.archivers.tar.TarArchiveEntry;
import org.apache.commons.compress.archivers.tar.TarArchiveInputStream;
import org.apache.commons.compress.compressors.gzip.GzipCompressorInputStream;
import org.apache.tools.tar.TarEntry;
import org.apache.tools.tar.TarInputStream;

public class ThingTarUtils {

    /**
     * mkdir creates only the last component of unZipPath, so its parent must already exist for
     * this call to succeed; the readers create nested folders themselves.
     */
    public static boolean unTargzFile(String zipFilePath, String unZipPath) {
        TarGz tarGz = new TarGz(zipFilePath);
        File file = new File(unZipPath);
        if (!file.exists()) {
            file.mkdir();
        }
        return tarGz.unzipOarFile(unZipPath);
    }

    /**
     * bufferedOutputStream is a field that the Ant-based readers reassign for each file entry, so
     * two extractions running at once on one instance would share it.
     */
    public static class TarGz {
        private String zipfileName;
        private BufferedOutputStream bufferedOutputStream;

        public TarGz(String zipfileName) {
            this.zipfileName = zipfileName;
        }

        /**
         * Returns true only for a non-empty name containing none of the listed dot patterns; for
         * example "a/b.txt" passes while "../b.txt" and "a/../b" fail. A false result makes the
         * calling reader return false for the whole archive, and entries it already wrote stay on
         * disk.
         */
        private boolean checkPathTravel(String path) {
            if (TextUtils.isEmpty(path) || path.contains("..") || path.contains(".\\.") || path.contains("\\.\\.") || path.contains(".\".\"")) {
                return false;
            }
            return true;
        }

        /**
         * Creates missing parent folders and then the empty file; an IOException is only printed,
         * and the File is still returned, so the caller's FileOutputStream makes its own attempt
         * to open it.
         */
        private File mkFile(String unZipPath) {
            File file = new File(unZipPath);
            try {
                if (file.getParentFile() != null && !file.getParentFile().exists()) {
                    file.getParentFile().mkdirs();
                }
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
            return file;
        }

        /**
         * mkdirs also creates any missing parents; an existing folder is left untouched.
         */
        private void mkFolder(String unZipPath) {
            File file = new File(unZipPath);
            if (!file.exists()) {
                file.mkdirs();
            }
        }

        /**
         * Gunzips with java.util.zip, walks entries with the Ant TarInputStream and copies each
         * file in 8 KB blocks; in.read returns -1 at the end of the current entry, so each file
         * receives only that entry's bytes. Returns true only when every entry was handled without
         * an IOException.
         */
        private boolean newUnzipOarFile(String unZipPath) {
            TarInputStream in = null;
            FileInputStream inputStream = null;
            boolean result = false;
            try {
                byte[] buffer = new byte[1024 * 8];
                int offset = 0;
                String[] paths = null;

                inputStream = new FileInputStream(zipfileName);
                GZIPInputStream gzipInputStream = new GZIPInputStream(new BufferedInputStream(inputStream));
                in = new TarInputStream(gzipInputStream);

                TarEntry entry = null;
                while ((entry = in.getNextEntry()) != null) {
                    // Returning here still runs the finally block that closes the streams, but it
                    // skips the statistics event below.
                    if (!checkPathTravel(entry.getName())) {
                        return false;
                    }
                    String unZipFilePath = entry.getName();
                    // Splitting on "/" drops trailing empty strings, so "a/b/c.txt" becomes [a, b,
                    // c.txt] and gives unZipPath/a/b/c.txt, while the folder entry "a/b/" becomes
                    // [a, b] and gives unZipPath/a/b.
                    paths = unZipFilePath.split("/");
                    int l = paths.length;
                    String tempPath = unZipPath;
                    for (int i = 0; i < l; i++) {
                        tempPath = tempPath + File.separator + paths[i];
                    }

                    // Folder entries are recognised only by the trailing slash in their name, not
                    // by the entry type.
                    if (unZipFilePath.endsWith("/")) {
                        mkFolder(tempPath);
                        continue;
                    }
                    bufferedOutputStream = new BufferedOutputStream(new FileOutputStream(mkFile(tempPath)));
                    while ((offset = in.read(buffer)) != -1) {
                        bufferedOutputStream.write(buffer, 0, offset);
                    }
                    bufferedOutputStream.flush();
                    bufferedOutputStream.close();
                }
                result = true;
            } catch (IOException e) {
                e.printStackTrace();
                result = false;
            } finally {
                try {
                    if (in != null) {
                        in.close();
                    }
                    if (inputStream != null) {
                        inputStream.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // Reached after success and after an IOException alike, so both outcomes are reported.
            Map<String, Object> eventMap = new HashMap<>();
            eventMap.put("unZipType", "new-algorithm");
            eventMap.put("unZipTypeResult", result);
            unZipStatEvent(eventMap);
            return result;
        }

        /**
         * Uses the same path handling as newUnzipOarFile, but reads one byte at a time through a
         * BufferedInputStream wrapped around the TarInputStream, and the finally block closes only
         * that outer wrapper.
         */
        private boolean oldUnzipOarFile(String unZipPath) {
            boolean result = false;
            BufferedInputStream bufferedInputStream = null;
            try {
                String[] paths = null;

                BufferedInputStream in = null;
                FileInputStream inputStream = new FileInputStream(zipfileName);
                GZIPInputStream gzipInputStream = new GZIPInputStream(new BufferedInputStream(inputStream));
                TarInputStream tarInputStream = new TarInputStream(gzipInputStream);
                in = new BufferedInputStream(tarInputStream);
                bufferedInputStream = in;
                TarEntry entry = tarInputStream.getNextEntry();

                while (entry != null) {
                    if (!checkPathTravel(entry.getName())) {
                        return false;
                    }
                    String unZipFilePath = entry.getName();
                    paths = unZipFilePath.split("/");
                    int l = paths.length;
                    String tempPath = unZipPath;
                    for (int i = 0; i < l; i++) {
                        tempPath = tempPath + File.separator + paths[i];
                    }
                    if (!unZipFilePath.endsWith("/")) {
                        File file = mkFile(tempPath);
                        bufferedOutputStream = new BufferedOutputStream(new FileOutputStream(file));
                        int b;
                        while ((b = in.read()) != -1) {
                            bufferedOutputStream.write(b);
                        }
                        bufferedOutputStream.flush();
                        bufferedOutputStream.close();
                    } else {
                        mkFolder(tempPath);
                    }
                    // The first entry is fetched before the loop, and each later one is fetched
                    // only after the current file has been written.
                    entry = tarInputStream.getNextEntry();
                }
                result = true;
            } catch (IOException e) {
                e.printStackTrace();
                result = false;
            } finally {
                try {
                    if (bufferedInputStream != null) {
                        bufferedInputStream.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            Map<String, Object> eventMap = new HashMap<>();
            eventMap.put("unZipType", "old-algorithm");
            eventMap.put("unZipTypeResult", result);
            unZipStatEvent(eventMap);
            return result;
        }

        /**
         * Looks up the statistics service on every call; when no StatService is registered the
         * event is dropped and the extraction result is unaffected.
         */
        private static void unZipStatEvent(Map<String, Object> eventMap) {
            StatService service = (StatService) MicroContext.getServiceManager()
                    .findServiceByInterface(StatService.class.getName());
            if (service != null) {
                service.eventObjectMap("b49986741e65af62a0eb2d3f0b6da9a0", eventMap);
            }
        }

        /**
         * Short-circuit order: a reader runs only when every earlier one returned false, and it
         * writes over any files an earlier failed attempt left behind.
         */
        private boolean unzipOarFile(String unZipPath) {
            if (doUnTarGz(unZipPath) || newUnzipOarFile(unZipPath) || oldUnzipOarFile(unZipPath))
                return true;

            return false;
        }

        public boolean doUnTarGz(String unZipPath) {
            try {
                // When the runtime lacks java.nio.file.LinkOption, this reader returns false at
                // once so unzipOarFile falls through to the Ant-based readers; this method sends
                // no statistics event.
                Class.forName("java.nio.file.LinkOption");
            } catch (ClassNotFoundException e1) {
                return false;
            }
            boolean result = false;
            try {
                byte[] buf = new byte[1024 * 8];
                FileInputStream fis = new FileInputStream(zipfileName);
                BufferedInputStream fisBuff = new BufferedInputStream(fis);
                GzipCompressorInputStream gzip = new GzipCompressorInputStream(fisBuff);
                TarArchiveInputStream tarInput = new TarArchiveInputStream(gzip);
                TarArchiveEntry entry = null;
                while (null != (entry = tarInput.getNextTarEntry())) {
                    if (!checkPathTravel(entry.getName())) {
                        tarInput.close();
                        return false;
                    }
                    // Joins the path with "/" and the whole entry name instead of splitting it;
                    // folders are detected by isDirectory() rather than by a trailing slash.
                    File entryFile = new File(unZipPath + "/" + entry.getName());
                    if (entry.isDirectory()) {// 是目录
                        entryFile.mkdirs();// 创建空目录
                    } else {                               // 是文件
                        File parent = entryFile.getParentFile();
                        if (!parent.exists()) {
                            parent.mkdirs();
                        }
                        FileOutputStream fos = new FileOutputStream(entryFile);//创建输出流
                        BufferedOutputStream bos = new BufferedOutputStream(fos);
                        int count;
                        while ((count = tarInput.read(buf)) != -1) {//开始写入文件内容
                            bos.write(buf, 0, count);
                        }
                        bos.flush();
                        bos.close();
                    }
                }
                result = true;
                tarInput.close();
            } catch (Exception e) {
                e.printStackTrace();
            }

            return result;
        }

    }
    /**
     * Throwing here also stops reflective construction; the class offers only static members.
     */
    private ThingTarUtils() {
        /* cannot be instantiated */
        throw new UnsupportedOperationException("u can't instantiate me...");
    }
}
