package com.calverex.stencil.utils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.loader.content.CursorLoader;

import com.calverex.smart.api.MicroContext;
import com.calverex.utilscore.logger.ThingLogUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

@Deprecated
public class AlbumUtils {
    private static final String TAG = "Stencil-AlbumUtils";
    private MediaScannerConnection mMediaScanner;

    private AlbumUtils() {
    }

    public static class InnerIOUtils {
        private static final AlbumUtils mInstance = new AlbumUtils();

        private InnerIOUtils() {
        }
    }

    public static AlbumUtils getInstance() {
        return InnerIOUtils.mInstance;
    }

    /**
     * Returns the DATA column of the first row, or null when the query gives no cursor. An empty
     * result makes getString throw, because moveToFirst is not checked.
     */
    @Nullable
    private String getRealPathFromURI(Uri contentUri) {
        String[] proj = {MediaStore.Images.Media.DATA};
        CursorLoader loader = new CursorLoader(MicroContext.getApplication(), contentUri, proj, null, null, null);
        Cursor cursor = loader.loadInBackground();
        if (cursor == null) return null;
        int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
        cursor.moveToFirst();
        String imgPath = cursor.getString(column_index);
        cursor.close();
        return imgPath;
    }

    /**
     * check media exist in system.
     *
     * @param file file.
     * @param isImage true means image and false means video.
     * @return true means exist.
     */
    public boolean checkMediaFileExists(File file, boolean isImage) {
        // On API 29 and up, existence is judged by a display name match in MediaStore rather than
        // on disk, so another file with the same name also counts as present. file must be
        // non-null here.
        if (isAboveQ()) {
            Uri uri = isImage ? MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                    : MediaStore.Video.Media.EXTERNAL_CONTENT_URI;

            Cursor cursor = MicroContext.getApplication().getContentResolver().query(uri,
                    new String[]{MediaStore.Images.ImageColumns.DISPLAY_NAME},
                    MediaStore.Images.ImageColumns.DISPLAY_NAME + " LIKE ?",
                    new String[]{file.getName()},
                    MediaStore.Images.ImageColumns.DISPLAY_NAME + "  desc"
            );
            boolean exists = cursor != null && cursor.moveToNext();

            if (cursor != null) {
                cursor.close();
            }

            return exists;
        } else {
            if (file == null || !file.exists()) {
                return false;
            }

            return true;
        }
    }

    /**
     * Notify the system that a media file has been saved, and it needs to be scanned and transferred to the system album
     *
     * @param filePath medial file path, maybe image or video
     * @param mineType file mine type
     * @param deleteSource whether to delete the source file after it was copied into the album
     * @return The path of the media in the album if the transfer succeeded, if failed, return originPath
     */
    public String notifyAlbum(String filePath, String mineType, boolean deleteSource) {

        if (TextUtils.isEmpty(filePath))
            return filePath;
        File file = new File(filePath);
        // A bare file name with no parent directory is returned unchanged.
        if (TextUtils.isEmpty(file.getParent())) {
            return filePath;
        }
        Uri galleryUri = null;
        if (mineType.startsWith("image/")) {
            galleryUri = insertImageFileIntoMediaStore(file, mineType);
        } else if (mineType.startsWith("video/")) {
            galleryUri = insertVideoFileIntoMediaStore(file, mineType);
        }

        //insert uri success
        if (null != galleryUri) {
            //write data success
            if (copyFile(filePath, galleryUri)) {
                ThingLogUtil.d(TAG, "insert media into mediaStore success");
                // Deleting happens only after the copy succeeded, so a failed copy never loses the
                // source.
                if (deleteSource && file.delete()) {
                    ThingLogUtil.d(TAG, "delete srcFile success");
                }
                notifyScanMedia(galleryUri);
                // A MediaStore row inserted before a failed copy is left in place.
                return getRealPathFromURI(galleryUri);
            } else {
                ThingLogUtil.d(TAG, "insert media into mediaStore fail");
            }
        }
        return filePath;
    }

    /**
     * This overload always deletes the source after a successful copy.
     */
    public String notifyAlbum(String filePath, String mineType) {
        return notifyAlbum(filePath, mineType, true);
    }

    /**
     * 插入文件
     */
    private boolean copyFile(String srcFile, Uri galleryUri) {
        boolean result = false;
        if (galleryUri == null)
            return false;
        ContentResolver contentResolver = MicroContext.getApplication().getContentResolver();
        InputStream inputStream = null;
        OutputStream outputStream = null;
        try {
            outputStream = contentResolver.openOutputStream(galleryUri);
            if (outputStream == null) {
                return false;
            }
            File f = new File(srcFile);
            // A missing source returns false with the output stream already opened, so the
            // MediaStore row stays empty.
            if (f.exists()) {
                inputStream = new FileInputStream(f);
                result = copyFileWithStream(outputStream, inputStream);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (inputStream != null)
                    inputStream.close();
                if (outputStream != null)
                    outputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }

        }
        return result;
    }

    /**
     * Closes both streams itself, so the caller's later close calls act on streams that are
     * already closed.
     */
    private boolean copyFileWithStream(OutputStream targetStream, InputStream inputStream) {
        if (targetStream == null || inputStream == null)
            return false;

        try {
            byte[] buffer = new byte[1444];

            int temp;
            while (-1 != (temp = inputStream.read(buffer))) {
                targetStream.write(buffer, 0, temp);
                // Flushing after every chunk means one write per 1444-byte read.
                targetStream.flush();
            }
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }finally {
            try {
                targetStream.close();
                inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * insert image to media store.
     * notify the file be add.
     *
     * @param insertFile file
     * @param type       type
     * @return success insertFile url ,else null
     */
    private Uri insertImageFileIntoMediaStore(File insertFile, String type) {
        ContentResolver resolver = MicroContext.getApplication().getContentResolver();
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.ImageColumns.DISPLAY_NAME, insertFile.getName());
        values.put(MediaStore.Images.ImageColumns.DESCRIPTION, insertFile.getName());
        // lastModified is in milliseconds, matching the unit of DATE_TAKEN.
        values.put(MediaStore.Images.ImageColumns.DATE_TAKEN, insertFile.lastModified());
        values.put(MediaStore.Images.ImageColumns.MIME_TYPE, type);
        return resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    }

    /**
     * insert video to media store.
     * notify the file be add.
     *
     * @param insertFile file
     * @param type       type
     * @return success insertFile url ,else null
     */
    private Uri insertVideoFileIntoMediaStore(File insertFile, String type) {
        ContentResolver resolver = MicroContext.getApplication().getContentResolver();
        ContentValues values = new ContentValues();
        values.put(MediaStore.Video.VideoColumns.DISPLAY_NAME, insertFile.getName());
        values.put(MediaStore.Video.VideoColumns.DESCRIPTION, insertFile.getName());
        // lastModified is in milliseconds, converted to the seconds this column is stored in.
        values.put(MediaStore.Video.VideoColumns.DATE_MODIFIED, insertFile.lastModified() / 1000);
        values.put(MediaStore.Video.VideoColumns.MIME_TYPE, type);
        return resolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
    }

    /**
     * check api 29 or above.
     *
     * @return bool
     */
    private boolean isAboveQ() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }

    /**
     * notify os uri save.
     */
    private void notifyScanMedia(Uri uri) {
        // The broadcast asks for a scan of the content uri returned by the insert.
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri);
        MicroContext.getApplication().sendBroadcast(mediaScanIntent);
    }
}
