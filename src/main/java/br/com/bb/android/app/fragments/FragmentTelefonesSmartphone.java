/*
 * Phone list screen whose PhoneViewHandler, created on attach, owns the view, title and list.
 * onCreateView either restores from saved state or shows a loading view, then starts a
 * PhoneGetterTask if no list is held. The task's callback replaces the content with the list or an
 * empty error view. The fragment is not retained, so the handler is recreated on each attach and
 * state travels only through the bundle.
 */
package br.com.bb.android.app.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import br.com.bb.android.BaseFragment;
import br.com.bb.android.app.R;
import br.com.bb.android.app.login.otherapps.phonecall.AsyncResultPhoneList;
import br.com.bb.android.app.login.otherapps.phonecall.PhoneGetterCallbacks;
import br.com.bb.android.app.login.otherapps.phonecall.PhoneGetterTask;
import br.com.bb.android.app.login.otherapps.phonecall.PhoneSectionList;
import br.com.bb.android.app.login.otherapps.phonecall.PhoneViewHandler;

public class FragmentTelefonesSmartphone extends BaseFragment implements PhoneGetterCallbacks {
    
    public static final String TAG = FragmentTelefonesSmartphone.class.getSimpleName();
    
    private PhoneViewHandler mPhoneViewHandler;
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Not retained, so every recreation goes through onAttach with a new handler and the
        // restore path below.
        setRetainInstance(false);
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    	
    	// A failed restore shows the error view; either way the list check below decides whether
    	// to fetch again.
    	if ( savedInstanceState != null ) {
    		onRestoreInstance(savedInstanceState);
    	}
    	else {
	        mPhoneViewHandler.setView(getLoadingView());
	        mPhoneViewHandler.setTitle(getActivity().getString(R.string.app_bbcode_phone_title));
    	}
    	
		// Runs after a failed restore too, so a fetch can later replace the error view with the
		// list.
		if ( mPhoneViewHandler.getPhoneSectionList() == null )
			mPhoneViewHandler.startPhoneGetterTask(new PhoneGetterTask(getActivity(), this));
		
		return mPhoneViewHandler.getView();
    }
    
    @Override
    public void onSaveInstanceState(final Bundle pOutState) {
        super.onSaveInstanceState(pOutState);
        
    	mPhoneViewHandler.onSaveInstanceState(pOutState);
    }
    
    @Override
    public View getView() {
        return super.getView();
    }
    
    @Override
    public void phoneGetterPostExecute(AsyncResultPhoneList result) {
        // The task can finish after the fragment has detached; then getActivity is null and the
        // result is dropped.
        if ( getActivity() == null )
            return;
        
        // On error the title becomes "Erro" and the content is replaced by an empty layout filling
        // the parent.
        if (result.containsError()) {
            this.mPhoneViewHandler.setTitle("Erro");
            this.mPhoneViewHandler.getView().removeAllViews();
            this.mPhoneViewHandler.getView().addView(getErrorView(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        } else
            atualizaLista(result.getResult());
    }
    
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        
        // onAttach runs before onCreate and onCreateView, so the handler exists whenever those use
        // it.
        mPhoneViewHandler = new PhoneViewHandler(activity);
    }
    
    private LinearLayout getLoadingView() {
        return mPhoneViewHandler.getLoadingView();
    }
    
    private void onRestoreInstance(Bundle savedInstanceState) {
       // True means the handler restored its state from the bundle; otherwise the error state is
       // shown.
       if ( mPhoneViewHandler.onRestoreInstance(savedInstanceState) ) {
    	   return;
       }
       
       mPhoneViewHandler.setTitle("Erro");
       mPhoneViewHandler.setView(getErrorView());
    }
    
    private LinearLayout getErrorView() {
        return new LinearLayout(getActivity());
    }
    
    /**
     * Atualiza a lista exibida com as seções de telefone recebidas.
     */
    private void atualizaLista(PhoneSectionList result) {
        mPhoneViewHandler.atualizaLista(result);
    }

}
