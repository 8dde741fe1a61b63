package br.com.bb.android.utils;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Base64;
import android.util.TypedValue;

import java.io.IOException;

/**
 * Bitmap and drawable helpers of the components: dp conversion, tinting, scaling, rotation from
 * the photo's EXIF data, rounded and circular crops, Base64 images.
 */
public class GraphicsUtil {

	private static final float ROUNDED_CORNER_RADIUS = 12f;
	private static final int CIRCLE_BORDER = 4;
	private static final int AVATAR_SIZE = 96;

	private GraphicsUtil() {
	}

	public static float convertDpToPixel(float dp, Context context) {
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
	}

	/** Tints the drawable (a mutated copy) with the color given as text, e.g. "#ffffff". */
	public static Drawable changeImageColor(Drawable drawable, String color) {
		return changeImageColor(drawable, Color.parseColor(color));
	}

	/** Tints the drawable (a mutated copy) with the given color. */
	public static Drawable changeImageColor(Drawable drawable, int color) {
		if (drawable == null) {
			return null;
		}
		Drawable tinted = drawable.mutate();
		tinted.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
		return tinted;
	}

	/** Rectangle filled with one color and outlined with another. */
	public static Drawable createBackgoundRectangle(int fillColor, int strokeColor, int strokeWidth) {
		GradientDrawable rectangle = new GradientDrawable();
		rectangle.setShape(GradientDrawable.RECTANGLE);
		rectangle.setColor(fillColor);
		rectangle.setStroke(strokeWidth, strokeColor);
		return rectangle;
	}

	/** Largest power of two that keeps the decoded image at least as large as the request. */
	public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
		int height = options.outHeight;
		int width = options.outWidth;
		int inSampleSize = 1;
		if (height > reqHeight || width > reqWidth) {
			int halfHeight = height / 2;
			int halfWidth = width / 2;
			while ((halfHeight / inSampleSize) >= reqHeight && (halfWidth / inSampleSize) >= reqWidth) {
				inSampleSize *= 2;
			}
		}
		return inSampleSize;
	}

	/** Decodes the file sampled down to about the given bounds. */
	public static Bitmap getBitmapFromPath(String path, int maxWidth, int maxHeight) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, options);
		options.inSampleSize = calculateInSampleSize(options, maxWidth, maxHeight);
		options.inJustDecodeBounds = false;
		return BitmapFactory.decodeFile(path, options);
	}

	/** Decodes the file sampled down to about the given bounds, then scales it to fit them. */
	public static Bitmap getScaledBitmap(String path, int width, int height) {
		Bitmap bitmap = getBitmapFromPath(path, width, height);
		return bitmap == null ? null : getResizedBitmap(bitmap, width, height);
	}

	public static Bitmap getResizedBitmap(Bitmap bitmap, int newWidth, int newHeight) {
		return Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, true);
	}

	/** Turns the bitmap upright as the photo file's EXIF orientation says. */
	public static Bitmap handleImageRotation(String path, Bitmap bitmap) {
		int degrees = 0;
		try {
			int orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION,
					ExifInterface.ORIENTATION_NORMAL);
			if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
				degrees = 90;
			} else if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
				degrees = 180;
			} else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
				degrees = 270;
			}
		} catch (IOException e) {
			return bitmap;
		}
		if (degrees == 0) {
			return bitmap;
		}
		Matrix matrix = new Matrix();
		matrix.postRotate(degrees);
		return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
	}

	/** File path behind a content or file URI, or null when the provider gives none. */
	public static String getPathFromUri(Context context, Uri uri) {
		if ("file".equals(uri.getScheme())) {
			return uri.getPath();
		}
		String[] projection = { MediaStore.Images.Media.DATA };
		Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null);
		if (cursor == null) {
			return null;
		}
		try {
			int column = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
			return column >= 0 && cursor.moveToFirst() ? cursor.getString(column) : null;
		} finally {
			cursor.close();
		}
	}

	public static Bitmap drawAsRoundedCornerImage(Bitmap bitmap) {
		Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(output);
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
		canvas.drawRoundRect(new RectF(rect), ROUNDED_CORNER_RADIUS, ROUNDED_CORNER_RADIUS, paint);
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		canvas.drawBitmap(bitmap, rect, rect, paint);
		return output;
	}

	/** Square center crop of the bitmap drawn as a circle with a white border. */
	public static Bitmap drawAsCircularImageWithBorder(Bitmap bitmap) {
		int size = Math.min(bitmap.getWidth(), bitmap.getHeight());
		Bitmap output = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(output);
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		float radius = size / 2f;
		canvas.drawCircle(radius, radius, radius - CIRCLE_BORDER, paint);
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		int left = (bitmap.getWidth() - size) / 2;
		int top = (bitmap.getHeight() - size) / 2;
		canvas.drawBitmap(bitmap, new Rect(left, top, left + size, top + size), new Rect(0, 0, size, size), paint);
		Paint border = new Paint(Paint.ANTI_ALIAS_FLAG);
		border.setStyle(Paint.Style.STROKE);
		border.setStrokeWidth(CIRCLE_BORDER);
		border.setColor(Color.WHITE);
		canvas.drawCircle(radius, radius, radius - CIRCLE_BORDER / 2f, border);
		return output;
	}

	/** The Base64 image, or a plain grey avatar when there is none or it can't be decoded. */
	public static Bitmap convertBase64ToBitmapOrGetAvatar(Context context, String base64) {
		if (base64 != null && !base64.isEmpty()) {
			try {
				byte[] bytes = Base64.decode(base64, Base64.DEFAULT);
				Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
				if (bitmap != null) {
					return bitmap;
				}
			} catch (IllegalArgumentException e) {
				// not Base64: the avatar is used
			}
		}
		Bitmap avatar = Bitmap.createBitmap(AVATAR_SIZE, AVATAR_SIZE, Bitmap.Config.ARGB_8888);
		avatar.eraseColor(Color.LTGRAY);
		return avatar;
	}

	/** The Base64 image scaled to the given height (keeping its proportions); null if it can't be decoded. */
	public static Bitmap convertBase64ToBitmapSwipe(String base64, int height) {
		if (base64 == null || base64.isEmpty()) {
			return null;
		}
		try {
			byte[] bytes = Base64.decode(base64, Base64.DEFAULT);
			Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
			if (bitmap == null || height <= 0 || bitmap.getHeight() == 0) {
				return bitmap;
			}
			int width = Math.max(1, Math.round(bitmap.getWidth() * (height / (float) bitmap.getHeight())));
			return Bitmap.createScaledBitmap(bitmap, width, height, true);
		} catch (IllegalArgumentException e) {
			return null;
		}
	}

	/** The Base64 image at the given height (see convertBase64ToBitmapSwipe). */
	public static Bitmap convertBase64ToBitmap(String base64, int height) { return convertBase64ToBitmapSwipe(base64, height); }
}
