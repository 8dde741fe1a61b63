/*
 * Prepares a date-picker dialog for a picker component and shows it on click through a
 * BBDatePickerObserverOnClick. The dialog opens on today's date. The chosen date is written back
 * to the picker as text in the component's format, or "dd/MM/yyyy" when none is set.
 */
package br.com.bb.android.components.handler;

import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Build;
import android.widget.DatePicker;

import br.com.bb.android.components.BBDatePicker;
import br.com.bb.android.components.BBDatePickerDialog;
import br.com.bb.android.components.BBViewComponent;
import br.com.bb.android.components.ScreenTree;
import br.com.bb.android.utils.AndroidUtil;
import br.com.bb.android.utils.BBUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class BBDatePickerHandler implements ComponentHandlerInterface{
	
	@Override
	public void handleBehavior(Context context, BBViewComponent mBBViewComponent, ScreenTree mScreenTree) {
		
		final BBDatePicker mBBPicker = (BBDatePicker) mBBViewComponent;
		final Calendar c = Calendar.getInstance();
		final int mYear = c.get(Calendar.YEAR);
		final int mMonth = c.get(Calendar.MONTH);
		final int mDay = c.get(Calendar.DAY_OF_MONTH);

		// True for every format except exactly "MM/yyyy", including a null format; the flag is
		// passed to both dialog constructors.
		boolean mIsVerifictedFormat = !"MM/yyyy".equals(mBBPicker.getComponent().getFormat());
		BBDatePickerDialog datePickerDialog;

		// The overload without the extra int is used only when showOldCallendar is false and
		// either the device is below Lollipop or the format is not "MM/yyyy"; every other case
		// uses the overload taking 3.
		if (!BBUtils.showOldCallendar() && (AndroidUtil.getCurrentAndroidVersion() < Build.VERSION_CODES.LOLLIPOP || mIsVerifictedFormat)) {
			datePickerDialog = new BBDatePickerDialog(
					context,
					new DatePickerSelect(mYear, mMonth, mDay, mBBPicker),
					mYear, mMonth, mDay, mIsVerifictedFormat);
		} else {
			datePickerDialog = new BBDatePickerDialog(
					context,
					3,
					new DatePickerSelect(mYear, mMonth, mDay, mBBPicker),
					mYear, mMonth, mDay, mIsVerifictedFormat);
		}

		mBBPicker.addObserver(BBDatePickerObserverOnClick.BUILDER.withDatePickerDialog(datePickerDialog).build());
	}

	private class DatePickerSelect implements DatePickerDialog.OnDateSetListener {

		private int mYear, mMonthOfYear, mDayOfMonth;
		private BBDatePicker mBBDatePicker;
		
		public DatePickerSelect(int mYear, int mMonthOfYear, int mDayOfMonth, BBDatePicker mBBDatePicker) {
			this.mYear = mYear;
			this.mMonthOfYear = mMonthOfYear;
			this.mDayOfMonth = mDayOfMonth;
			this.mBBDatePicker = mBBDatePicker;
		}

		@Override
		public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
			// The month is zero-based like Calendar's, so it is passed to set unchanged; choosing
			// day 5 of the first month with the default pattern gives "05/01/" followed by the
			// year.
			mYear = year;
			mMonthOfYear = monthOfYear;
			mDayOfMonth = dayOfMonth;
			final String mPattern = mBBDatePicker.getComponent().getFormat() != null ? mBBDatePicker.getComponent().getFormat() : "dd/MM/yyyy";
			SimpleDateFormat dtFormat = new SimpleDateFormat(mPattern);
			Calendar calenFormated = Calendar.getInstance();
			calenFormated.set(mYear, mMonthOfYear, mDayOfMonth);
			String dtStrFormated = dtFormat.format(calenFormated.getTime());
			mBBDatePicker.setText(dtStrFormated);
		}
		
	}

}
