package br.com.bb.android.config;

/**
 * Width and height of one screen orientation, as percentages of the screen (read from the
 * landscape/portrait elements of the renderer's screen configuration; -1 when not given).
 */
public class Dimension {

	private float mWidth = -1;
	private float mHeight = -1;

	public float getWidth() {
		return mWidth;
	}

	public Dimension setWidth(float width) {
		mWidth = width;
		return this;
	}

	public float getHeight() {
		return mHeight;
	}

	public Dimension setHeight(float height) {
		mHeight = height;
		return this;
	}
}
