/*
 * Writes a bitmap as a JPEG file into the shared pictures directory and asks the media scanner to
 * index it, returning false when no file was written.
 */
package com.melroza.now.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapUtil {

    /**
     * 图片保存到手机的公共图片目录并通知媒体库扫描，使其出现在相册中；成功返回 true
     */
    public static boolean saveImageToGallery(Context context, Bitmap bmp) {
        if (bmp == null) return false;
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // An existing directory is fine; if it cannot be created, opening the stream below fails
        // and the method returns false.
        dir.mkdirs();
        File file = new File(dir, System.currentTimeMillis() + ".jpg");
        try (FileOutputStream fos = new FileOutputStream(file)) {
            // Quality 100 is the highest JPEG setting; if compress returns false, the method also
            // returns false.
            if (!bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos)) return false;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
        MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, null, null);
        return true;
    }
}
