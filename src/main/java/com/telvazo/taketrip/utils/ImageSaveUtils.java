/*
 * Saves a Bitmap as a JPEG in the app's folder under DCIM so it shows in the gallery. On Android
 * 10 and later it goes through MediaStore: it inserts a pending row built by
 * getImageContentValues, writes into it, then publishes it. On older versions it writes a file
 * directly and asks the media scanner to index it. Both paths return false instead of throwing
 * when the write fails.
 */
package com.telvazo.taketrip.utils;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.annotation.RequiresApi;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.Objects;

public class ImageSaveUtils {

    public static boolean saveBitmapToAlbum(Context context, Bitmap bitmap) {
        if (bitmap == null)
            return false;
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.Q ? saveBitmapToAlbumBeforeQ(context, bitmap) : saveBitmapToAlbumAfterQ(context, bitmap);
    }

    /**
     * 保存图片到摄影文件夹，Android10以及上
     */
    @RequiresApi(api = Build.VERSION_CODES.Q)
    private static boolean saveBitmapToAlbumAfterQ(Context context, Bitmap bitmap) {
        Uri uri = MediaStore.Images.Media.INTERNAL_CONTENT_URI;
        // Falls back to the internal images collection only when external storage is not mounted.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        }
        ContentValues values = getImageContentValues();
        Uri insertUri = context.getContentResolver().insert(uri, values);
        if (insertUri == null)
            return false;
        OutputStream os = null;
        try {
            os = context.getContentResolver().openOutputStream(insertUri);
            // Uses quality 50 here, against 100 on the older path. A failed compress deletes the
            // half-made row so no empty entry is left behind.
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 50, os)) {
                context.getContentResolver().delete(insertUri, null, null);
                return false;
            }
            // Clearing first makes the update touch only IS_PENDING. Setting it to 0 publishes the
            // image so the gallery and other apps can see it.
            values.clear();
            values.put(MediaStore.Images.Media.IS_PENDING, 0);
            context.getContentResolver().update(insertUri, values, null, null);
            return true;
        } catch (Exception e) {
            // Any exception, including a failure to open the output stream, removes the inserted
            // row before returning false.
            context.getContentResolver().delete(insertUri, null, null);
            e.printStackTrace();
            return false;
        } finally {
            if (os != null) {
                try {
                    os.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 保存图片到摄影文件夹，Android10以下
     */
    private static boolean saveBitmapToAlbumBeforeQ(Context context, Bitmap bitmap) {
        boolean result;
        File destFile = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        File file = new File(destFile, "出去玩线路规划" + File.separator + System.currentTimeMillis() + ".jpg");
        OutputStream os = null;
        try {
            if (!file.exists()) {
                // Creates the album folder the first time. The file name is the current time in
                // milliseconds, so each save gets a new file.
                Objects.requireNonNull(file.getParentFile()).mkdirs();
                file.createNewFile();
            }
            os = new BufferedOutputStream(Files.newOutputStream(file.toPath()));
            //压缩质量
            result = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, os);
            // Once compress has run, the bitmap is recycled, so on this path the caller must not
            // draw or reuse it afterwards.
            if (!bitmap.isRecycled()) {
                bitmap.recycle();
            }
        } catch (IOException e) {
            result = false;
            e.printStackTrace();
        } finally {
            if (os != null) {
                try {
                    os.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        //刷新相册
        MediaScannerConnection.scanFile(context,
                new String[]{file.getAbsolutePath()},
                new String[]{"image/*"},
                (path, uri) -> {
                });
        return result;
    }


    /**
     * RELATIVE_PATH and IS_PENDING are MediaStore columns that exist from Android 10, so these
     * values suit only the newer insert path. The display name is the current time in milliseconds
     * plus ".jpg".
     */
    public static ContentValues getImageContentValues() {
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, System.currentTimeMillis() + ".jpg");
        values.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
        values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DCIM + File.separator + "出去玩线路规划");
        values.put(MediaStore.Images.Media.IS_PENDING, 1);
        values.put(MediaStore.MediaColumns.DATE_TAKEN, System.currentTimeMillis());
        values.put(MediaStore.MediaColumns.DATE_MODIFIED, System.currentTimeMillis());
        values.put(MediaStore.MediaColumns.DATE_ADDED, System.currentTimeMillis());
        return values;
    }



}
