package br.com.bb.android.app.telas;

/**
 * Kind of fragment shown in the central area of the transactional screen, with the tag it is
 * added under.
 */
public enum FragmentType {

	VIEW_PAGER("br.com.bb.android.app.telas.viewpager"),
	NATIVE_FRAGMENT("br.com.bb.android.app.telas.nativefragment"),
	NONE(null);

	private final String mTag;

	FragmentType(String tag) {
		mTag = tag;
	}

	public String getTag() {
		return mTag;
	}
}
