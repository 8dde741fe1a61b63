package br.com.bb.android.listener;

/**
 * Listener para tratar o back em uma activity ou fragment
 * 
 */
public class BackPressedListener {

	/**
	 * Empty default; override to handle the back press.
	 */
	public void onBackPressed() {

	}

}
