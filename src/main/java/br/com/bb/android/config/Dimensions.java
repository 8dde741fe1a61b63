/*
 * Holds an optional landscape and portrait Dimension. Each with method creates its Dimension on
 * first use and returns that same instance afterwards, so a builder can fill it in; the getters
 * return null until then.
 */
package br.com.bb.android.config;

public class Dimensions {

	private Dimension mLandscape;
	private Dimension mPortrait;

	public Dimension withLandscape() {
		if (mLandscape == null){
			mLandscape = new Dimension();
		}
		return mLandscape;
	}

	public Dimension withPortrait() {
		if (mPortrait == null){
			mPortrait = new Dimension();
		}
		return mPortrait;
	}

	public Dimension getLandscape() {
		return mLandscape;
	}

	public Dimension getPortrait() {
		return mPortrait;
	}
}
