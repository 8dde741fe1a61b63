/*
 * Click observer that shows a date-picker dialog, built through a shared static builder that
 * copies in the dialog given to withDatePickerDialog.
 */
package br.com.bb.android.components.handler;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.View;

import br.com.bb.android.log.BBLog;
import br.com.bb.android.observer.BBEventType;
import br.com.bb.android.observer.BBObserver;
import br.com.bb.android.utils.Builder;

public class BBDatePickerObserverOnClick implements BBObserver {
	private static final String TAG = "BBDatePickerObserverOnClick";
	public static final BBDatePickerObserverOnClickBuilder BUILDER = new BBDatePickerObserverOnClickBuilder();
	private DatePickerDialog mDatePickerDialog;

	/**
	 * Private, so instances come only from the nested builder.
	 */
	private BBDatePickerObserverOnClick() {
		super();
		
	}

	/**
	 * @param mDatePickerDialog the mDatePickerDialog to set
	 */
	void setDatePickerDialog(DatePickerDialog mDatePickerDialog) {
		this.mDatePickerDialog = mDatePickerDialog;
	}
	
	/**
	 * @return the datePickerDialog
	 */
	public DatePickerDialog getDatePickerDialog() {
		return mDatePickerDialog;
	}
	
	@Override
	public BBEventType registerTo() {
		return BBEventType.ON_CLICK;
	}

	@Override
	public void update(View view, Bundle actionCallbackBundle) {
		try {
			// A null dialog, as when build ran before any withDatePickerDialog call, throws here
			// and is only logged.
			mDatePickerDialog.show();				
		} catch (Exception e) {
			BBLog.d(TAG+".update", "" + e.getMessage());
		}
	}

	static class BBDatePickerObserverOnClickBuilder implements Builder<BBDatePickerObserverOnClick> {

		private DatePickerDialog mDatePickerDialog;
		
		public BBDatePickerObserverOnClickBuilder() {
			super();
		}

		/**
		 * The builder keeps its dialog after build, so later builds without withDatePickerDialog
		 * reuse the last dialog set.
		 */
		@Override
		public BBDatePickerObserverOnClick build() {
			BBDatePickerObserverOnClick datePickerObserverOnClick = new BBDatePickerObserverOnClick();
			datePickerObserverOnClick.setDatePickerDialog(this.mDatePickerDialog);
			
			return datePickerObserverOnClick;
		}
		
		/**
		 * Returns the builder itself so calls can be chained before build.
		 */
		public BBDatePickerObserverOnClickBuilder withDatePickerDialog(DatePickerDialog mDatePickerDialog) {
			this.mDatePickerDialog = mDatePickerDialog;
			return this;
		}
	}


}
