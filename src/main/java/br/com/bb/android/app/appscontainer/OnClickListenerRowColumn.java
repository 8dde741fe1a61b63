/*
 * Forwards a click on an app tile's view to the OnAppClickedListener, passing the row/column entry
 * bound at construction, and logs any exception the listener throws.
 */
package br.com.bb.android.app.appscontainer;

import android.view.View;

import br.com.bb.android.log.BBLog;

/**
 * Classe responsável por ouvir o click em um aplicativo.
 *
 */
public class OnClickListenerRowColumn implements View.OnClickListener{
	
	
	public static final String TAG = OnClickListenerRowColumn.class.getSimpleName();
	
	private AppsContainerPage.RowColumn mRowColumn;
	private OnAppClickedListener mOnAppClickedListener;
	
	/**
	 * @param rowColumn
	 * @param onAppClickedListener
	 */
	public OnClickListenerRowColumn(AppsContainerPage.RowColumn rowColumn, OnAppClickedListener onAppClickedListener){
		this.mRowColumn = rowColumn;
		this.mOnAppClickedListener = onAppClickedListener;
	}
	
	@Override
	public void onClick(View v) {
			// The exception is swallowed after logging, so a failing listener makes the tap do
			// nothing visible rather than crash the view's click dispatch.
			try {
				mOnAppClickedListener.onAppClicked(mRowColumn);
			} catch (Exception e) {
				BBLog.e(TAG, "OnClickListenerRowColumn.onClick", e);
			}
		
	}
	
}
