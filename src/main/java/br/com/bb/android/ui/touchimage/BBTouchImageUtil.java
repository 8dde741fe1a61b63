/*
 * Helpers for the touch-image screen. They download bytes from a URL with short timeouts, write
 * bytes or a bitmap into a private cache folder, decode a reduced-size bitmap from bytes or from
 * that folder, and delete a cached file. Every file name goes through getFile, which puts it
 * inside imagesCacheBBTouchImage under the app's internal files directory. Decoding takes two
 * passes: a bounds-only read fills outWidth, calculateInSampleSize picks a power-of-two step, and
 * then the real decode runs. The save and delete helpers log failures instead of throwing them.
 */
package br.com.bb.android.ui.touchimage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import br.com.bb.android.log.BBLog;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;

import org.apache.sanselan.util.IOUtils;

public class BBTouchImageUtil {

    public static final String TAG = "BBTouchImageUtil";
    /**
     * This is the folder name inside getFilesDir(). Names made by convertServerPathToFileName
     * contain no separators, so they land directly in this folder.
     */
    private static final String ROOT_PATH = "imagesCacheBBTouchImage";

    /**
     * This uses the same two-pass decode as createBitmapFromFile, but over an in-memory array. The
     * first pass only sets outWidth and outHeight, so the full-size image is never allocated. The
     * result is null if the bytes are not a decodable image.
     */
    public static Bitmap createBitmapFromBytes(byte[] data, int max) {
        BitmapFactory.Options opts = new BitmapFactory.Options();

        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(data, 0, data.length, opts);
        opts.inSampleSize = calculateInSampleSize(opts, max);
        opts.inJustDecodeBounds = false;

        return BitmapFactory.decodeByteArray(data, 0, data.length, opts);
    }

    /**
     * filePath is a name inside the cache folder, not an absolute path, because it is resolved
     * through getFile.
     */
    public static Bitmap createBitmapFromFile(Context context, String filePath, int max) {
        File file = getFile(context, filePath);
        
        BitmapFactory.Options opts = new BitmapFactory.Options();

        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), opts);
        opts.inSampleSize = calculateInSampleSize(opts, max);
        opts.inJustDecodeBounds = false;

        return BitmapFactory.decodeFile(file.getAbsolutePath(), opts);
    }

    /**
     * Only the width is compared; height is ignored, so a tall, narrow image is not reduced. The
     * step doubles while half the width divided by the step still exceeds reqSize. For example,
     * with width 4000 and reqSize 1920, halfWidth is 2000. Since 2000/1 > 1920, the step becomes
     * 2, and 2000/2 = 1000 stops the loop. The result is 2, giving a decoded width of 2000. A
     * width of 0, as after a failed bounds read, returns 1.
     */
    public static int calculateInSampleSize(final BitmapFactory.Options options, final int reqSize) {
        final int width = options.outWidth;
        int inSampleSize = 1;
        if (width > reqSize) {
            final int halfWidth = width / 2;
            while ((halfWidth / inSampleSize) > reqSize) {
                inSampleSize *= 2;
            }
        }
        return inSampleSize;
    }

    /**
     * This always compresses as JPEG, whatever the file name, and overwrites any existing file.
     * quality is the 0-100 value passed to Bitmap.compress. Errors are only logged, so the caller
     * cannot tell whether the file was written.
     */
    public static void saveBitmap(Context context, String fileName, Bitmap bitmap, int quality) {
        FileOutputStream fos = null;
        BufferedOutputStream bos = null;
        try {
            fos = new FileOutputStream(getFile(context, fileName), false);
            bos = new BufferedOutputStream(fos);
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bos);
            bos.flush();
        } catch (Exception e) {
            BBLog.e(TAG, "", e);
        } finally {
            if (bos != null) {
                try {
                    bos.close();
                } catch (IOException e) {
                    BBLog.e(TAG, "", e);
                }
            }
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    BBLog.e(TAG, "", e);
                }
            }
        }
    }
    
    /**
     * Writes the bytes unchanged, replacing any earlier file with that name. Failures are logged,
     * not thrown.
     */
    public static void saveBytes(Context context, String fileName, byte[] bytes, int quality) {
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(getFile(context, fileName), false);

            fos.write(bytes);
            fos.flush();
        } catch (FileNotFoundException e) {
            BBLog.e(TAG, "", e);
        } catch (IOException e) {
            BBLog.e(TAG, "", e);
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    BBLog.e(TAG, "", e);
                }
            }
        }
    }

    /**
     * A missing file is ignored. Any exception, including one from getFile, is logged and
     * swallowed, so callers such as onDestroy never receive it.
     */
    public static void deleteFile(Context context, String fileName) {
        try {
            File file = getFile(context, fileName);
            if(file != null && file.exists()){
                file.delete();
            }
        } catch (Exception e) {
            BBLog.e(TAG, "", e);
        }
    }

    /**
     * Side effect: this creates the cache folder whenever it is missing, even when the caller only
     * reads or deletes.
     */
    public static File getFile(Context context, String fileName) {
        File folder = new File(context.getFilesDir(), ROOT_PATH);
        if(!folder.exists()){
            folder.mkdirs();
        }
        return new File(folder, fileName);
    }

    public static int getDisplayWidth(Context c) {
        return c.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getDisplayHeight(Context c) {
        return c.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * Turns a server path into a flat file name by replacing each '/' or '\' with '_' and then
     * dropping one leading '_'. For example, "/img/news/a.jpg" becomes "_img_news_a.jpg" and then
     * "img_news_a.jpg". Different paths can map to the same name, such as "a/b" and "a_b".
     */
    public static String convertServerPathToFileName(String serverPath) {
        String fileName = serverPath.replaceAll("[/\\\\]", "_");
        if (fileName.startsWith("_")) {
            fileName = fileName.substring(1);
        }
        return fileName;
    }

    /**
     * Reads the whole response body into memory. The connection is wrapped for Firebase
     * Performance monitoring. The connect and each read wait at most 5 seconds before an
     * IOException is raised.
     */
    public static byte[] downloadFile(URL url) throws IOException {
        URLConnection connection = (URLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
        connection.setConnectTimeout(5 * 1000); //5 segundos
        connection.setReadTimeout(5 * 1000); //5 segundos
        connection.connect();
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        IOUtils.copyStreamToStream(connection.getInputStream(), stream);
        return stream.toByteArray();
    }

}
