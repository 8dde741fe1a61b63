/*
 * A DatePickerDialog that can show only month and year. The constructors taking showDay call
 * configureShowDay after the base dialog is built; when showDay is false it hides the day field
 * and titles the dialog with month and year. onDateChanged then retitles on each change, while the
 * five-argument constructor leaves mShowDay true and behaves like the base dialog.
 */
package br.com.bb.android.components;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class BBDatePickerDialog extends DatePickerDialog {

    /**
     * Defaults to true so constructors that never call configureShowDay keep the base title
     * handling in onDateChanged.
     */
    private boolean mShowDay = true;

    @Deprecated
    public BBDatePickerDialog(Context context, int theme, OnDateSetListener callBack, int year, int monthOfYear,
                              int dayOfMonth, boolean showDay) {
        super(context, theme, callBack, year, monthOfYear, dayOfMonth);
        configureShowDay(year, monthOfYear, dayOfMonth, showDay);
    }

    public BBDatePickerDialog(Context context, OnDateSetListener callBack, int year, int monthOfYear, int dayOfMonth) {
        super(context, callBack, year, monthOfYear, dayOfMonth);
    }

    public BBDatePickerDialog(final Context context, final OnDateSetListener callBack, final int year, final int monthOfYear,
                              final int dayOfMonth, final boolean showDay) {
        super(context, callBack, year, monthOfYear, dayOfMonth);
        configureShowDay(year, monthOfYear, dayOfMonth, showDay);
    }

    private void configureShowDay(final int year, final int month, final int day, final boolean showDay) {
        mShowDay = showDay;
        if (!showDay) {
            // Hide the system day spinner so only month and year can be picked
            int day_id = Resources.getSystem().getIdentifier("day", "id", "android");
            // The system id lookup or the view search can come up empty on some platform layouts,
            // so the null check below leaves the day field visible rather than failing.
            ViewGroup day_layout = (ViewGroup) getDatePicker().findViewById(day_id);
            if (day_layout != null) {
                day_layout.setVisibility(View.GONE);
            }
            // Sets the month-and-year title at once, since onDateChanged only runs after the user
            // changes the date.
            updateTitle(year, month, day, "MMMM/yyyy");
        }
    }

    @Override
    public void onDateChanged(DatePicker view, int year, int month, int day) {
        super.onDateChanged(view, year, month, day);
        if (!mShowDay) {
            updateTitle(year, month, day, "MMMM/yyyy");
        }
    }

    private void updateTitle(int year, int month, int day, String format) {
        Calendar calendar = Calendar.getInstance();
        // Day 1 is set before year and month so the lenient calendar cannot roll over: with today
        // being day 31, setting month 3 (April) would otherwise land on May 1 and show the wrong
        // month.
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month);
        // Uses the default locale, so month names follow the device language.
        SimpleDateFormat dateFormat = new SimpleDateFormat(format);
        setTitle(dateFormat.format(calendar.getTime()));
    }
}
