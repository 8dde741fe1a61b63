/*
 * Connects a date picker component to its dialog. handleBehavior builds one click listener that
 * shows the component's DatePickerDialog and attaches it to the edit button, the value and the
 * label. When a date is picked, DatePickerSelect writes it into a Calendar shared by all three
 * triggers and stores the formatted text in the component model. It then calls setValorEnView. If
 * a tagged button is found in the view hierarchy, it queues that button in the form validator and
 * runs validation.
 */
package br.com.bb.android.components.handler;

import android.content.Context;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import br.com.bb.android.components.BBButton;
import br.com.bb.android.components.BBViewComponent;
import br.com.bb.android.components.FciDatePicker;
import br.com.bb.android.components.ScreenTree;

import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.util.Calendar;

public class FciDatePickerHandler implements ComponentHandlerInterface {

    @Override
    public void handleBehavior(Context context, BBViewComponent view, ScreenTree screenTree) {

        FciDatePicker fciDatePicker = (FciDatePicker) view;

        Calendar calendar = Calendar.getInstance();

        // One DatePickerSelect and one Calendar serve all three click targets, so each new pick
        // overwrites the date fields of the same Calendar.
        DatePickerSelect datePickerSelect = new DatePickerSelect(calendar,fciDatePicker, screenTree);

        View.OnClickListener onClickListener = getOnclickListener(datePickerSelect,fciDatePicker);

        fciDatePicker.getEditarButton().setOnClickListener(onClickListener);

        fciDatePicker.getValor().setOnClickListener(onClickListener);

        fciDatePicker.getLabel().setOnClickListener(onClickListener);

    }


    private View.OnClickListener getOnclickListener(final DatePickerDialog.OnDateSetListener onDateSetListener, final FciDatePicker fciDatePicker) {

        return new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                try {
                    DatePickerDialog datePickerDialog = fciDatePicker.getDatePickerDialog();
                    datePickerDialog.setOnDateSetListener(onDateSetListener);

                    // Returns early when the dialog fragment is already added, so repeated taps on
                    // the label, value or button don't show it twice.
                    if (datePickerDialog != null && datePickerDialog.isAdded()) {
                        return;
                    }

                    if (!datePickerDialog.isAdded() && !datePickerDialog.isVisible()) {
                        // The component's context must be an AppCompatActivity; otherwise the cast
                        // throws, and the exception is caught and printed below.
                        FragmentManager manager = ((AppCompatActivity) fciDatePicker.getContext()).getSupportFragmentManager();
                        datePickerDialog.show(manager, "Datepickerdialog");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }

        };

    }

    private class DatePickerSelect implements DatePickerDialog.OnDateSetListener {
        private Calendar mFecha;
        private FciDatePicker mFciDatePicker;
        private ScreenTree mScreenTree;

        public DatePickerSelect(Calendar fecha, FciDatePicker fciDatePicker, ScreenTree screenTree) {
            mFecha = fecha;
            mFciDatePicker = fciDatePicker;
            mScreenTree = screenTree;
        }

        @Override
        public void onDateSet(DatePickerDialog datePickerDialog, int year, int monthOfYear, int dayOfMonth) {

            // Only the year, month and day are replaced, so the time of day stays as it was when
            // handleBehavior created the Calendar; monthOfYear is passed as is, zero-based like
            // Calendar's month field.
            mFecha.set(year, monthOfYear, dayOfMonth);
            // The model value is set before setValorEnView is called, and it is formatted with the
            // component's own getSdfVista pattern.
            mFciDatePicker.getComponent().setValue(mFciDatePicker.getSdfVista().format(mFecha.getTime()));
            mFciDatePicker.setValorEnView();

            // Revalidate the form through the button tagged 33, if present
            BBButton bbButton = (BBButton) mFciDatePicker.getRootView().findViewWithTag(Integer.parseInt("33"));

            if (bbButton != null) {
                mScreenTree.getScreenFormValidator().addToValidate(bbButton);
                mScreenTree.getScreenFormValidator().execute();
            }


            Log.d("mFciDatePicker", "onDateSet: " + mFecha.getTime());
        }
    }

}
