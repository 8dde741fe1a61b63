/*
 * Shows the service phone list in a cancelable dialog and leaves view and state handling to a
 * PhoneViewHandler created when the fragment attaches. onCreateDialog either restores the
 * handler's state or shows a loading view, then starts a PhoneGetterTask if no list is held yet.
 * The task reports back through phoneGetterPostExecute, which either fills the list or swaps in an
 * error view whose OK button dismisses the dialog. Saved state is also written and read through
 * the handler.
 */
package br.com.bb.android.app.login.otherapps.phonecall;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.DialogFragment;

import br.com.bb.android.app.R;
import br.com.bb.android.utils.BBDialog;

public class PhoneListFragmentDialog extends DialogFragment implements PhoneGetterCallbacks{
	
	public static final String TAG = PhoneListFragmentDialog.class.getSimpleName();
	private PhoneViewHandler mPhoneViewHandler;
	
	
	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
		public void onAttach(final Activity activity) {
			super.onAttach(activity);
			
			// onAttach runs before onCreateDialog, which depends on this handler being present.
			mPhoneViewHandler = new PhoneViewHandler(activity);
		}

		@Override
		public void onCreate(final Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			setRetainInstance(false);
			setCancelable(true);
		}
	
	@Override
	 public Dialog onCreateDialog(final Bundle savedInstanceState) {
		
		// With saved state, the handler restores itself. Only if that fails are the title and view
		// replaced by the error ones.
		if (savedInstanceState != null) {
			onRestoreInstance(savedInstanceState);
		}
		
		else {
			mPhoneViewHandler.setView(this.getLoadingView());
			mPhoneViewHandler.setTitle(getActivity().getString(R.string.app_bbcode_phone_title));
		}
		
		// A restored list skips the network call. Otherwise a new task reports back to this
		// fragment.
		if ( mPhoneViewHandler.getPhoneSectionList() == null ){
			mPhoneViewHandler.startPhoneGetterTask(new PhoneGetterTask(getActivity(), PhoneListFragmentDialog.this));
		}

		// The dialog wraps the handler's current view, so later changes to that view's children
		// appear without rebuilding the dialog.
		AlertDialog alert = (AlertDialog) BBDialog.createAlertDialog(mPhoneViewHandler.getTitle(), mPhoneViewHandler.getView(), getActivity());
		((Dialog) alert).setCanceledOnTouchOutside(true);
		
		return alert;
	 }
	
	
	public void atualizaLista(final PhoneSectionList phoneSectionList){
		
		mPhoneViewHandler.atualizaLista(phoneSectionList);
	}
	
	protected LinearLayout getErrorView()
	{
		LinearLayout defaultLayout = new LinearLayout(getActivity());
		LinearLayout customView = (LinearLayout) getActivity().getLayoutInflater().inflate(R.layout.dialog_error, defaultLayout);
		
		customView.findViewById(R.id.idDialogerror_ok_button).setOnClickListener(
				new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						PhoneListFragmentDialog.this.dismiss();
						
					}
				});
		
		return customView;
		
		
	}
	
	private LinearLayout getLoadingView() {

		return mPhoneViewHandler.getLoadingView();
	} 
	
	
	
	@Override
	public void phoneGetterPostExecute(final AsyncResultPhoneList asyResult) {

		if ( asyResult.containsError() )
		{
			// The result can arrive after the dialog or the activity is gone, and in that case it
			// is ignored.
			if (getDialog() == null || getActivity() == null) {
				return;
			}
			mPhoneViewHandler.setTitle("Erro");
			getDialog().setTitle(mPhoneViewHandler.getTitle());
			
			// Replaces the loading content in place with the error layout at full size.
			mPhoneViewHandler.getView().removeAllViews();
			
			mPhoneViewHandler.getView().addView(getErrorView(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
			
			
		} else {
			
			atualizaLista(asyResult.getResult());
			
		}
		
	}
	
	@Override
	public void onSaveInstanceState(final Bundle outState) {
		super.onSaveInstanceState(outState);
		mPhoneViewHandler.onSaveInstanceState(outState);

	}
	
	public void onRestoreInstance(final Bundle savedInstanceState) {
		// The handler returns true when it restored its state. False leads to the error title and
		// view.
		if (mPhoneViewHandler.onRestoreInstance(savedInstanceState)){
			return;
		}
		
		mPhoneViewHandler.setTitle("Erro");
		mPhoneViewHandler.setView(getErrorView());
	}

}
