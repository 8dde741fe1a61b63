package br.com.bb.android.app.nativo.redesign.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;
import android.util.Log;
import android.widget.ImageView;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import br.com.bb.android.nativoUtils.RetrofitService.RetrofitSingleton;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Loads the images that the bank serves as base64 text (img/DM/{id}.IMAGEN) into image views,
 * through the same HTTP client as the app's other calls so the session cookie goes along.
 */
public class ImageLoader {

    private static final String TAG = "ImageLoader";
    private static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(2);

    private ImageLoader() {
    }

    /**
     * Fetches the address off the main thread, decodes the base64 body and shows the bitmap. On
     * any failure the view keeps what it shows.
     */
    public static void loadBase64ImageFromUrl(String url, ImageView imageView) {
        if (url == null || url.isEmpty() || imageView == null) {
            return;
        }
        Handler mainHandler = new Handler(Looper.getMainLooper());
        EXECUTOR.execute(() -> {
            try {
                Call.Factory client = RetrofitSingleton.getInstance(imageView.getContext()).callFactory();
                Request request = new Request.Builder().url(url).get().build();
                try (Response response = client.newCall(request).execute()) {
                    if (!response.isSuccessful() || response.body() == null) {
                        Log.e(TAG, "image not loaded: " + response.code() + " " + url);
                        return;
                    }
                    Bitmap bitmap = decodeBase64(response.body().string());
                    if (bitmap != null) {
                        mainHandler.post(() -> imageView.setImageBitmap(bitmap));
                    }
                }
            } catch (Exception e) {
                Log.e(TAG, "image not loaded: " + e.getMessage());
            }
        });
    }

    /**
     * Accepts plain base64 or a data URI ("data:image/png;base64,..."), with or without quotes.
     */
    public static Bitmap decodeBase64(String base64) {
        String data = base64.trim();
        if (data.startsWith("\"") && data.endsWith("\"") && data.length() > 1) {
            data = data.substring(1, data.length() - 1);
        }
        int comma = data.indexOf(',');
        if (data.startsWith("data:") && comma > 0) {
            data = data.substring(comma + 1);
        }
        byte[] bytes = Base64.decode(data, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }
}
