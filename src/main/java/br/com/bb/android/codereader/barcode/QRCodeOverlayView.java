/*
 * Transparent overlay that draws a stroked square centered on the screen and, after each layout,
 * sends its own on-screen bounds to a camera manager as the crop rectangle. The square and stroke
 * sizes are converted from dp. The constructor pads the view so the square sits in the middle. The
 * crop target is the host QrCodeFrameActivity's camera manager, or else the QrCodeFragment set
 * through setFragment.
 */
package br.com.bb.android.codereader.barcode;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;

import br.com.bb.android.codereader.R;
import br.com.bb.android.log.BBLog;

public class QRCodeOverlayView extends View {
	private static final float SQUARE_DP = 180;
	private static final float STROKE_WIDTH_DP = 3;

	private static float sPaddingPercent = 0.1f;

	private int mSquarePixels;
	private float mStrokeWidth;
	private Rect mFrameRect;
	private QrCodeFragment mFragment;

	public QRCodeOverlayView(Context context, AttributeSet attrs) {
		super(context, attrs);

		if (context != null) {
			DisplayMetrics metrics = context.getResources().getDisplayMetrics();
			if (metrics.heightPixels > 480) {
				sPaddingPercent = 0.2f;
			}

			if (metrics.heightPixels > 640) {
				sPaddingPercent = 0.5f;
			}

			if (metrics.heightPixels > 720) {
				sPaddingPercent = 1.5f;
			}
		}

		// At density 2.0 the square is 360 px and the stroke 6 px.
		mSquarePixels = convertDpsToPixels(getContext(), SQUARE_DP);
		mStrokeWidth = convertDpsToPixels(getContext(), STROKE_WIDTH_DP);

		// Half the leftover screen space on each side centers the square; on a 1920 px tall screen
		// with a 360 px square that is (1920 - 360) / 2 = 780 px top and bottom.
		int paddingTopBottom = (getContext().getResources().getDisplayMetrics().heightPixels - mSquarePixels) / 2;
		int paddingRightLeft = (getContext().getResources().getDisplayMetrics().widthPixels - mSquarePixels) / 2;

		setPadding(paddingRightLeft, paddingTopBottom, paddingRightLeft, paddingTopBottom);

		// Top and bottom padding are equal, so the bottom edge is top + square size, e.g. 780 +
		// 360 = 1140.
		mFrameRect = new Rect(paddingRightLeft, getPaddingTop(), paddingRightLeft + mSquarePixels, getPaddingBottom() + mSquarePixels);
		BBLog.d("Protocol", "SquarePixels" + mSquarePixels);
	}

	public QrCodeFragment getFragment() {
		return mFragment;
	}

	public void setFragment(QrCodeFragment fragment) {
		this.mFragment = fragment;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		Paint paint = new Paint();
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(mStrokeWidth);
		paint.setColor(getResources().getColor(R.color.rect_color));
		canvas.drawRect(mFrameRect, paint);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// EXACTLY specs are taken as given, AT_MOST is capped at square plus padding (about the
		// full screen size), and UNSPECIFIED uses that default outright.
		int width = measureWidth(widthMeasureSpec);
		int height = measureHeight(heightMeasureSpec);

		setMeasuredDimension(width, height);
	}

	private int measureWidth(int measureSpec) {
		int specMode = MeasureSpec.getMode(measureSpec);
		int specSize = MeasureSpec.getSize(measureSpec);
		int result = specSize;

		if (specMode != MeasureSpec.EXACTLY) {
			int defaultWidth = mSquarePixels + getPaddingLeft() + getPaddingRight();
			if (specMode == MeasureSpec.AT_MOST) {
				result = Math.min(defaultWidth, result);
			} else {
				result = defaultWidth;
			}
		}

		return result;
	}

	private int measureHeight(int measureSpec) {
		int specMode = MeasureSpec.getMode(measureSpec);
		int specSize = MeasureSpec.getSize(measureSpec);
		int result = specSize;

		if (specMode != MeasureSpec.EXACTLY) {
			int defaultHeight = mSquarePixels + getPaddingTop() + getPaddingBottom();
			if (specMode == MeasureSpec.AT_MOST) {
				result = Math.min(defaultHeight, result);
			} else {
				result = defaultHeight;
			}
		}

		return result;
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);

		try {
			int[] itsActualPositionOnScreen = new int[2];

			getLocationOnScreen(itsActualPositionOnScreen);

			// The crop rectangle is the whole view in screen coordinates, not the drawn square.
			Rect frame = new Rect(itsActualPositionOnScreen[0], itsActualPositionOnScreen[1], itsActualPositionOnScreen[0] + getWidth(), itsActualPositionOnScreen[1] + getHeight());

			// A QrCodeFrameActivity host takes precedence; in other hosts nothing is sent until
			// setFragment has supplied a fragment.
			if (getContext() instanceof QrCodeFrameActivity) {
				((QrCodeFrameActivity) getContext()).getCameraManager().setCropRect(frame);
			} else {
				if (mFragment != null) {
					mFragment.getCameraManager().setCropRect(frame);
				}
			}
		} catch (Exception e) {
			// Failures are only logged, so a missing camera manager does not abort layout.
			BBLog.e("QRCodeOverlayView", "", e);
		}
	}

	private final int convertDpsToPixels(Context ctx, float dps) {
		float scale = ctx.getResources().getDisplayMetrics().density;
		// Adding 0.5 before truncating rounds to the nearest pixel: 3 dp at density 1.5 is 4.5,
		// giving 5.
		return (int) ((dps * scale) + 0.5f);
	}
}
