/*
 * Holds a map of receipts keyed by file name and a FileActionStrategy, both set later through
 * setters, and runs the strategy on one receipt when operate is called. If the strategy returns an
 * Intent, that Intent is started from the stored context. If it returns null, every DialogFragment
 * registered through the constructor or addFragmentToDismiss is dismissed instead. If the strategy
 * is set but the data has not arrived yet, operate only shows a short wait toast, so callers may
 * call it before loading finishes.
 */
package br.com.bb.android.app.protocols;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;

import br.com.bb.android.app.R;
import br.com.bb.android.app.protocol.receipt.FileActionStrategy;
import br.com.bb.android.app.protocol.receipt.Receipt;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AsyncTaskSynchronizer{

	private final Context mLivingContext;
	private final List<DialogFragment> mFragments = new ArrayList<DialogFragment>();
	private FileActionStrategy mStrategy;
	private Map<String, Receipt> mContentData;

	public AsyncTaskSynchronizer(final Context livingContext) {
		this.mLivingContext = livingContext;
	}

	public AsyncTaskSynchronizer(final Context livingContext, DialogFragment fragment) {
		this.mLivingContext = livingContext;
		mFragments.add(fragment);
	}

	/**
	 * A file name missing from the map hands null to the strategy. When both the strategy and the
	 * data are null, operate does nothing at all.
	 */
	public void operate(String fileName) {
		if (canOperate()) {
			Intent intent = mStrategy.executeAction(mLivingContext, mContentData.get(fileName));
			if(intent != null) {
				mLivingContext.startActivity(intent);
			} else {
				dissmisAllFragments();
			}
		} else if (mStrategy != null && mContentData == null) {
			Toast.makeText(mLivingContext, getWhaitMessage(mLivingContext), Toast.LENGTH_SHORT).show();
		}
	}
	private CharSequence getWhaitMessage(Context livingContext) {
		return livingContext.getResources().getString(R.string.app_receipt_wait_while_loading);
	}

	public void addFragmentToDismiss(DialogFragment fragment) {
		this.mFragments.add(fragment);
	}
	
	public void setStrategy(FileActionStrategy strategy) {
		mStrategy = strategy;
	}

	public void setContentData(Map<String, Receipt> contentData) {
		mContentData = contentData;
	}

	public boolean canOperate() {
		return mContentData != null && mStrategy != null && mLivingContext != null;
	}

	public void dissmisAllFragments() {
		// Null entries are skipped. An IllegalStateException stops the loop and is ignored.
		try {
			if(mFragments != null && !mFragments.isEmpty()) {
				for(DialogFragment fragment : mFragments) {
					if(fragment != null) {
						fragment.dismissAllowingStateLoss();
					}
				}
			}
		} catch(IllegalStateException e) {
		}
	}
}
