/*
 * Shows a dialog listing share options for a receipt and sends the tapped row on to the next step.
 * onCreateDialog picks the string and drawable arrays according to whether mTextKey matches the
 * text MIME type, pairs them by index in ShareReceiptOptionsAdapter, and attaches a click handler.
 * Rows 0 and 1 open a ReceiptShareDialogFragment for the PNG or PDF key and hand it to the
 * OnShareItemSelectedListener, while row 2 passes a ShareFileStrategy with mTextKey to that
 * listener. The listener must be set before a tap, and the constructor's context must be a
 * FragmentActivity; an optional FragmentStateListener is told when the dialog is dismissed.
 */
package br.com.bb.android.app.protocol.receipt;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import br.com.bb.android.app.util.mime.MimeType;
import br.com.bb.android.observer.FragmentStateListener;
import br.com.bb.android.protocols.R;

import java.util.ArrayList;
import java.util.List;

public class ReceiptSharePdfImageModalDialogFragment extends DialogFragment {

    /**
     * "{0}" is replaced with the rejected position, so position 3 yields "Illegal 3 position
     * issued to the OnItemClickedListener."
     */
    private static final String ILLEGAL_POSITION = "Illegal {0} position issued to the OnItemClickedListener.";
    public static final String TAG = ReceiptSharePdfImageModalDialogFragment.class.getSimpleName();
    private final String mPdfKey;
    private final String mPngKey;
    private String mTextKey;
    /**
     * Cast to FragmentActivity to reach the support fragment manager, so the context given to the
     * constructor must be one.
     */
    private final Context mContext;
    /**
     * Receives the child dialogs and the chosen strategy; while it is null, row taps are ignored.
     */
    private ReceiptShareDialogFragment.OnShareItemSelectedListener mListener;
    private FragmentStateListener mFragmentStateListener;

    /**
     * No-argument form, which the fragment framework uses to re-create fragments; the context and
     * all keys stay null here.
     */
    public ReceiptSharePdfImageModalDialogFragment() {
        this.mContext = null;
        this.mPdfKey = null;
        this.mPngKey = null;
    }

    /**
     * pngKey and pdfKey go to the child dialogs for rows 0 and 1; textKey both selects the option
     * arrays and travels with the strategy for row 2.
     */
    public ReceiptSharePdfImageModalDialogFragment(Context context, String pdfKey, String pngKey, String textKey) {
        this.mContext = context;
        this.mPdfKey = pdfKey;
        this.mPngKey = pngKey;
        this.mTextKey = textKey;
    }

    @Override
    public void onStart() {
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams windowParams = window.getAttributes();
        // Dimming is switched on with an amount of zero, so the window behind the dialog is not
        // darkened.
        windowParams.dimAmount = 0.0f;
        windowParams.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        window.setAttributes(windowParams);

        // Keeps this instance, with its constructor-supplied context and keys, across
        // configuration changes rather than re-creating it through the empty constructor.
        setRetainInstance(true);
        super.onStart();
    }

    @SuppressLint("InflateParams")
	@Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        LayoutInflater inflater = getActivity().getLayoutInflater();

        View view = inflater.inflate(R.layout.receipt_share_list, null);

        // Row positions map to actions in the click handler below, so the entries in the chosen
        // arrays must be ordered 0 PNG, 1 PDF, 2 file share.
        ListView listView = view.findViewById(R.id.receipt_list);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Preventing null pointer exception in case the listener was not set
                if (ReceiptSharePdfImageModalDialogFragment.this.mListener == null) {
                    return;
                }

                // Rows 0 and 1 differ only in the key passed to ReceiptShareDialogFragment.
                if (position == 0) {

                    ReceiptShareDialogFragment fragment = new ReceiptShareDialogFragment(
                            ReceiptSharePdfImageModalDialogFragment.this.mListener,
                            ReceiptSharePdfImageModalDialogFragment.this.mPngKey,
                            ReceiptSharePdfImageModalDialogFragment.this.mContext);
                    // Throws ClassCastException if mContext is not a FragmentActivity.
                    fragment.show(((FragmentActivity) ReceiptSharePdfImageModalDialogFragment.this.mContext)
                            .getSupportFragmentManager(), ReceiptShareDialogFragment.TAG);

                    ReceiptSharePdfImageModalDialogFragment.this.mListener.addFragmentToDismiss(fragment);

                } else if (position == 1) {
                    ReceiptShareDialogFragment fragment = new ReceiptShareDialogFragment(
                            ReceiptSharePdfImageModalDialogFragment.this.mListener,
                            ReceiptSharePdfImageModalDialogFragment.this.mPdfKey,
                            ReceiptSharePdfImageModalDialogFragment.this.mContext);
                    fragment.show(((FragmentActivity) ReceiptSharePdfImageModalDialogFragment.this.mContext)
                            .getSupportFragmentManager(), ReceiptShareDialogFragment.TAG);

                    ReceiptSharePdfImageModalDialogFragment.this.mListener.addFragmentToDismiss(fragment);

                } else if (position == 2) {
                    // Position and target are both 2 here, so the guard in executeShareStrategy
                    // passes and the strategy is forwarded.
                    this.executeShareStrategy(new ShareFileStrategy(), position, 2);
                } else {

                    // Any row past 2 fails with this exception, for example if a chosen array
                    // holds more than three entries.
                    throw new IllegalArgumentException(ILLEGAL_POSITION.replace("{0}", String.valueOf(position)));

                }

            }

            // Forwards the strategy and mTextKey to the listener only when position equals
            // targetPosition, and otherwise does nothing.
            private void executeShareStrategy(FileActionStrategy targetFileActionStrategy,
                                              int position, int targetPosition) {
                if (position != targetPosition) {
                    return;
                }

                ReceiptSharePdfImageModalDialogFragment.this.mListener.onStrategySelected(targetFileActionStrategy,
                        ReceiptSharePdfImageModalDialogFragment.this.mTextKey);

            }

        });

        builder.setTitle(br.com.bb.android.app.R.string.protocols_select);

        TypedArray optionsStringsTypedArray;
        TypedArray optionsDrawablesTypedArray;


        // The comparison ignores case. Any other value, including null, takes this branch and
        // loads the arrays without the text-share variant.
        if (!MimeType.TEXTO.getType().equalsIgnoreCase(this.mTextKey)) {

            optionsStringsTypedArray = this.getResources()
                    .obtainTypedArray(br.com.bb.android.app.R.array.duplicate_receipt_text_values);

            optionsDrawablesTypedArray = this.getResources().obtainTypedArray(
                    br.com.bb.android.app.R.array.duplicate_receipt_drawable_values);

        } else {

            optionsStringsTypedArray = this.getResources()
                    .obtainTypedArray(br.com.bb.android.app.R.array.duplicate_receipt_text_values_with_shareTxt);

            optionsDrawablesTypedArray = this.getResources().obtainTypedArray(
                    br.com.bb.android.app.R.array.duplicate_receipt_drawable_values_with_shareTxt);

        }

        List<String> optionStringsArrayList = new ArrayList<String>();
        List<Drawable> optionsDrawablesArrayList = new ArrayList<Drawable>();

        // Strings and drawables are copied out by index. The adapter later reads both lists at the
        // same position, so the drawable array needs at least as many entries as the text array.
        for (int i = 0; i < optionsStringsTypedArray.length(); i++) {

            optionStringsArrayList.add(optionsStringsTypedArray.getString(i));

        }

        for (int i = 0; i < optionsDrawablesTypedArray.length(); i++) {

            optionsDrawablesArrayList.add(optionsDrawablesTypedArray.getDrawable(i));

        }

        // Recycled only after both copies are made, because a TypedArray cannot be read once it
        // has been recycled.
        optionsStringsTypedArray.recycle();
        optionsDrawablesTypedArray.recycle();

        ShareReceiptOptionsAdapter optionsAdapter = new ShareReceiptOptionsAdapter(getActivity(), optionStringsArrayList,
                optionsDrawablesArrayList);

        listView.setAdapter(optionsAdapter);

        builder.setView(view);

        return builder.create();

    }

    @Override
    public void onRequestPermissionsResult(final int requestCode, final String[] permission,
                                           final int[] grantResult) {

        // Acts only on request code 25 with non-empty arrays, and looks at the first permission
        // alone.
        if (requestCode == 25 && permission.length > 0 && grantResult.length > 0) {
            if (permission[0].equals(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                if (grantResult[0] != PackageManager.PERMISSION_GRANTED) {
                    // A denied storage write closes the dialog; allowing state loss avoids an
                    // exception if the state has already been saved.
                    dismissAllowingStateLoss();
                }
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Shows each option's text with its drawable on the left. The superclass gets the string list,
     * so the row count follows the text entries.
     */
    private class ShareReceiptOptionsAdapter extends ArrayAdapter<String> {

        private final List<String> mOptionStringsArrayList;

        private final List<Drawable> mOptionsDrawablesArrayList;

        public ShareReceiptOptionsAdapter(Context context, List<String> optionsStringsArrayList,
                                          List<Drawable> optionsDrawablesArrayList) {
            super(context, R.layout.share_receipt_option, optionsStringsArrayList);

            if (optionsDrawablesArrayList == null || optionsDrawablesArrayList == null) {

                throw new IllegalArgumentException(
                        "Neither OptionsStringsArrayList nor optionsDrawablesArrayList can be null.");

            }

            this.mOptionStringsArrayList = optionsStringsArrayList;
            this.mOptionsDrawablesArrayList = optionsDrawablesArrayList;

        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            LayoutInflater inflater = (LayoutInflater) this.getContext().getSystemService(
                    Context.LAYOUT_INFLATER_SERVICE);
            // The row layout's root must be a TextView, since it is cast below.
            View rowView = inflater.inflate(R.layout.share_receipt_option, parent, false);

            // Set left drawable
            ((TextView) rowView).setCompoundDrawablesWithIntrinsicBounds(
                    this.mOptionsDrawablesArrayList.get(position), null, null, null);

            ((TextView) rowView).setText(this.mOptionStringsArrayList.get(position));

            return rowView;

        }

    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Runs after the base dismissal and does nothing when no listener was set.
        if (this.mFragmentStateListener != null) {
            this.mFragmentStateListener.onFragmentDismiss();
        }
    }

    /**
     * Must be called before the user taps a row, or the tap is ignored.
     */
    public void setOnShareItemSelectedListener(ReceiptShareDialogFragment.OnShareItemSelectedListener listener) {

        this.mListener = listener;

    }

    /**
     * Optional; it is used only when the dialog is dismissed.
     */
    public void setFragmentStateListener(FragmentStateListener fragmentStateListener) {
        this.mFragmentStateListener = fragmentStateListener;
    }

}
