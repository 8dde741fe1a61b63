package br.com.bb.android.components;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * ImageView that shows its picture cropped to a circle (center crop), with a border of the given
 * color and width around it.
 */
public class BBCircleImageView extends ImageView {

	private final Paint mBitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private int mBorderColor = Color.WHITE;
	private int mBorderWidth = 0;

	public BBCircleImageView(Context context) {
		super(context);
		init();
	}

	public BBCircleImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public BBCircleImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	/**
	 * @param borderColor color of the border around the circle
	 */
	public BBCircleImageView(Context context, AttributeSet attrs, int defStyle, int borderColor) {
		super(context, attrs, defStyle);
		mBorderColor = borderColor;
		init();
	}

	private void init() {
		mBorderPaint.setStyle(Paint.Style.STROKE);
		mBorderPaint.setColor(mBorderColor);
		mBorderPaint.setStrokeWidth(mBorderWidth);
	}

	public void setBorderColor(int borderColor) {
		mBorderColor = borderColor;
		mBorderPaint.setColor(borderColor);
		invalidate();
	}

	public void setBorderWidth(int borderWidth) {
		mBorderWidth = borderWidth;
		mBorderPaint.setStrokeWidth(borderWidth);
		invalidate();
	}

	public int getBorderColor() {
		return mBorderColor;
	}

	public int getBorderWidth() {
		return mBorderWidth;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		Bitmap bitmap = toBitmap(getDrawable());
		if (bitmap == null || getWidth() == 0 || getHeight() == 0) {
			super.onDraw(canvas);
			return;
		}
		float size = Math.min(getWidth(), getHeight());
		float radius = size / 2f;
		BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
		float scale = size / Math.min(bitmap.getWidth(), bitmap.getHeight());
		Matrix matrix = new Matrix();
		matrix.setScale(scale, scale);
		matrix.postTranslate((getWidth() - bitmap.getWidth() * scale) / 2f, (getHeight() - bitmap.getHeight() * scale) / 2f);
		shader.setLocalMatrix(matrix);
		mBitmapPaint.setShader(shader);
		canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius - mBorderWidth, mBitmapPaint);
		if (mBorderWidth > 0) {
			canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius - mBorderWidth / 2f, mBorderPaint);
		}
	}

	private static Bitmap toBitmap(Drawable drawable) {
		if (drawable == null) {
			return null;
		}
		if (drawable instanceof BitmapDrawable) {
			return ((BitmapDrawable) drawable).getBitmap();
		}
		int width = Math.max(drawable.getIntrinsicWidth(), 1);
		int height = Math.max(drawable.getIntrinsicHeight(), 1);
		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		drawable.setBounds(0, 0, width, height);
		drawable.draw(canvas);
		return bitmap;
	}
}
