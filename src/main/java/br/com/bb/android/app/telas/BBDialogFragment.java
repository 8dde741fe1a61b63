/*
 * Builds an alert dialog whose title, message, button labels and cancelable flag are kept in
 * fragment arguments, so a recreated fragment can rebuild the same dialog. Button clicks are
 * forwarded to the host activity, which is expected to implement FragmentDialogInterface. The
 * message view and the builder are static, so every instance shares them. updateMessageText
 * therefore changes the message of whichever dialog was created last, and onDestroy clears both
 * only when they belong to this fragment's activity.
 */
package br.com.bb.android.app.telas;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import br.com.bb.android.app.R;
import br.com.bb.android.app.facebank.util.UtilMetrics;
import br.com.bb.android.components.factory.BBTextViewSizeFactory;
import br.com.bb.android.log.BBLog;

public class BBDialogFragment extends DialogFragment implements DialogInterface.OnClickListener{
	private static final String TAG = "SimpleDialog";
	private static final String TITLE = "title";
	private static final String MESSAGE = "message";
	private static final String BUTTONS = "buttons";
	private static AlertDialog.Builder alertDialogBuilder;
	private static TextView mMessageTextView;

	private int dialogId;

	public interface FragmentDialogInterface {

		public abstract void onClickOnDialogButton(int dialogId, int button);
	}

	public static BBDialogFragment newDialog(String title, String message, int[] buttons, boolean cancelable) {

		Bundle args = new Bundle();
		args.putString(TITLE, title);
		args.putString(MESSAGE, message);
		// Each entry is a string resource id used as a button label; its position in the array
		// decides which button it becomes.
		args.putIntArray(BUTTONS, buttons);
		args.putBoolean("cancelable", cancelable);

		BBDialogFragment BBSimpleDialog = new BBDialogFragment();
		BBSimpleDialog.setArguments(args);
		return BBSimpleDialog;
	}
	
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		float pxLeftPadding ;
		int leftPadding = 0;
		
		mMessageTextView = new TextView(getActivity());
		setCancelable(getArguments().getBoolean("cancelable", true));
		String title = getArguments().getString(TITLE);
		String message = getArguments().getString(MESSAGE);
		mMessageTextView.setText(message);
		
		try {
			pxLeftPadding = this.getActivity().getResources().getDimension(R.dimen.bbdialogfragment_textview_padding_left);
		} catch (Exception e) {
			// Used when the dimension lookup throws.
			pxLeftPadding = UtilMetrics.convertDpToPixel(16, getActivity());
		}
		
		leftPadding = (int) pxLeftPadding;
		
		mMessageTextView.setPadding(leftPadding, 0, 0, 0);
		mMessageTextView.setTextSize(BBTextViewSizeFactory.getTextSizeStandar(getActivity()));
		
		int[] buttons = getArguments().getIntArray(BUTTONS);

		alertDialogBuilder = new AlertDialog.Builder(getActivity());
		alertDialogBuilder.setTitle(title);
		alertDialogBuilder.setView(mMessageTextView);

		// In every case buttons[0] is the positive button, buttons[1] the negative and buttons[2]
		// the neutral. An array of any other length, including an empty one, gives a dialog with
		// no buttons.
		switch(buttons.length){
		case 1: alertDialogBuilder.setPositiveButton(buttons[0], this);
			break;
		case 2: alertDialogBuilder.setNegativeButton(buttons[1], this);
		alertDialogBuilder.setPositiveButton(buttons[0], this);
		break;
		case 3: alertDialogBuilder.setNeutralButton(buttons[2], this);
		alertDialogBuilder.setNegativeButton(buttons[1], this);
		alertDialogBuilder.setPositiveButton(buttons[0], this);
		break;
		default: 
			break;
		}

		return alertDialogBuilder.create();
	}

	
	@Override
	public void onClick(DialogInterface dialog, int which) {

		// If the host does not implement FragmentDialogInterface, the cast throws; the exception
		// is caught and logged, and the click is dropped.
		try {
			
			((FragmentDialogInterface) this.getActivity()).onClickOnDialogButton(dialogId, which);
		
		} catch (Exception e) {
			
			BBLog.e("SimpleDialog", "Error en onClick(...).", e);
		}

	}
	
	@Override
	public void onDestroy() {
		if (mMessageTextView != null && mMessageTextView.getContext() == getActivity()) {
			mMessageTextView = null;
			alertDialogBuilder = null;
		}
		super.onDestroy();
	}

	public void updateMessageText(String newMessage) {
		
		if(mMessageTextView!=null && newMessage!=null) {
			mMessageTextView.setText(newMessage);
		}
	}
	
	public void openDialog(FragmentManager supportFragmentManager){
		
		// All dialogs opened here share one tag, so while one is attached another call shows
		// nothing.
		if (supportFragmentManager.findFragmentByTag(TAG)==null){
			show(supportFragmentManager, TAG);
		}
	}
}
