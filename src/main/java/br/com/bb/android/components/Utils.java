package br.com.bb.android.components;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import java.io.ByteArrayOutputStream;

/**
 * Image value helpers of the image selector: a picture is kept in the component's value as a
 * Base64 JPEG.
 */
public class Utils {

	private static final int JPEG_QUALITY = 90;

	private Utils() {
	}

	public static String encodeImageTobase64(Bitmap image) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		image.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, out);
		return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
	}

	/**
	 * The picture held by the Base64 text, or null when the text is empty or not an image.
	 */
	public static Bitmap decodeImageToBase64(String input) {
		if (input == null || input.isEmpty()) {
			return null;
		}
		try {
			byte[] bytes = Base64.decode(input, Base64.DEFAULT);
			return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
		} catch (IllegalArgumentException e) {
			return null;
		}
	}
}
