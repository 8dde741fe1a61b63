/*
 * Builds and holds the view for a phone list screen: a loading view until a PhoneSectionList
 * arrives, then a list whose rows can start a call. mPhoneSectionList, mTitle and mView are the
 * shared state. onRestoreInstance or setView must set mView before atualizaLista swaps its
 * contents. onSaveInstanceState records whether a list exists and cancels any running
 * PhoneGetterTask. The activity is held through a WeakReference, so getActivity() returns null
 * once the activity is collected.
 */
package br.com.bb.android.app.login.otherapps.phonecall;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.ListView;
import android.widget.TextView;

import br.com.bb.android.app.R;

import java.lang.ref.WeakReference;

public class PhoneViewHandler {

	private static final String TAG = PhoneViewHandler.class.getSimpleName();
	private PhoneSectionList mPhoneSectionList;
	private String mTitle;
	private LinearLayout mView;
	private PhoneGetterTask mPhoneGetterTask = null;
	private WeakReference<Activity> mWeakReferenceActivity;
	
	/*
	 * Liga para o numero do item clicado
	 */
	private View.OnClickListener mPhoneSelectOnClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View viewClick) {
			// The number is read from the clicked row's id_phonelist_number TextView and prefixed
			// with "tel:" for ACTION_CALL, so the text 12345 gives the URI tel:12345.
			TextView view = (TextView) viewClick.findViewById(R.id.id_phonelist_number);
			Intent mCall;
			try {
				mCall = new Intent(Intent.ACTION_CALL);
				mCall.setData(Uri.parse("tel:"+view.getText())); 
				sendActionDone(view.getText().toString());
				getActivity().startActivity(mCall);
			} catch(ActivityNotFoundException e){
			}
		}
	};
	
	private void sendActionDone(String phoneCalled) {
	}

	public PhoneViewHandler(final Activity activity){
		mWeakReferenceActivity = new WeakReference<Activity>(activity);
	}

	/**
	 * Clears whatever mView holds, usually the loading view, and adds a freshly built list. mView
	 * must already be set.
	 */
	public void atualizaLista(final PhoneSectionList phoneSectionList){
		mPhoneSectionList = phoneSectionList;
		mView.removeAllViews();
		mView.addView(getListView());
	}

	/**
	 * The TAG key decides the outcome. If it is absent, this is a fresh start: the loading view is
	 * shown and true is returned. If it is present and true, the list is rebuilt from the
	 * serialized PhoneSectionList. If it is present and false, false is returned and no field
	 * changes.
	 */
	public boolean onRestoreInstance(final Bundle savedInstanceState){
		if(!savedInstanceState.containsKey(TAG)){
			mPhoneSectionList = null;
			mTitle = getActivity().getString(R.string.app_bbcode_phone_title);
			mView = getLoadingView();
			return true;
		}else if(savedInstanceState.getBoolean(TAG)){	
			mPhoneSectionList = (PhoneSectionList) savedInstanceState.getSerializable(PhoneSectionList.TAG);
			mTitle = getActivity().getString(R.string.app_bbcode_phone_title);
			mView = getListView();
			return true;
		}
		return false;
	}
	
	/**
	 * TAG is written as true with the list when one exists, so onRestoreInstance can rebuild it.
	 * The task is then cancelled and dropped, so a restored handler shows either the saved list or
	 * the loading view.
	 */
	public void onSaveInstanceState(final Bundle outState){
			if(mPhoneSectionList != null){
				outState.putBoolean(TAG, true);
				outState.putSerializable(PhoneSectionList.TAG, mPhoneSectionList);
			}else if(mTitle == "Erro"){
				outState.putBoolean(TAG, false);
			}
			if(mPhoneGetterTask != null){
				mPhoneGetterTask.cancel(true);
				mPhoneGetterTask = null;
			}
	}
	
	/**
	 * inflate with a non-null root attaches the layout to the new LinearLayout and returns that
	 * parent, which is why the cast to LinearLayout holds.
	 */
	public LinearLayout getLoadingView(){
		LayoutInflater inflater = getActivity().getLayoutInflater();
		return (LinearLayout) inflater.inflate(R.layout.loading_dialog, new LinearLayout(getActivity()));
	}

	protected LinearLayout getListView(){
		LinearLayout linearLayout = new LinearLayout(getActivity());
		linearLayout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		ListView lv = new ListView(getActivity());
		lv.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		
		// Rows get the call listener only when getLine1Number returns non-null. Otherwise the
		// adapter receives null in its place.
		final TelephonyManager mTelephonyManager = (TelephonyManager)getActivity().getSystemService(Context.TELEPHONY_SERVICE);
		final String simNumber = mTelephonyManager.getLine1Number();
		if(simNumber != null){
			// mPhoneSectionList is dereferenced here, so it must be set before a list view is
			// built.
			lv.setAdapter(new PhoneSectionAdapter(getActivity(),mPhoneSectionList.getPhoneList(), getPhoneSelectOnClickListener()));
		}else{
			lv.setAdapter(new PhoneSectionAdapter(getActivity(),mPhoneSectionList.getPhoneList(), null));
		}
		linearLayout.addView(lv);
		return linearLayout;
	}
	
	protected View.OnClickListener getPhoneSelectOnClickListener() {
		return mPhoneSelectOnClickListener;
	}

	private Activity getActivity(){
		return mWeakReferenceActivity.get();
	}
	
	public void setView(final LinearLayout view){
		mView = view;
	}
	
	public void setTitle(String msg){
		mTitle = msg;
	}
	
	public Object getPhoneSectionList(){
		return mPhoneSectionList;
	}
	
	/**
	 * The task is stored before it starts, so onSaveInstanceState can cancel it.
	 */
	public void startPhoneGetterTask(final PhoneGetterTask task){ 
		mPhoneGetterTask = task;
		task.execute();
	}
	
	public LinearLayout getView(){
		return mView;
	}
	
	public String getTitle(){
		return mTitle;
	}
}
