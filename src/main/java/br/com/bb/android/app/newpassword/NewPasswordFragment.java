/*
 * Side-panel fragment that hosts the new-password flow in the login container. On view creation it
 * inflates the external-container layout and asks the protocol handler matched to the new-password
 * URL to load a fixed screen. Later screens pushed through addTransactionalFragment or
 * addWebViewFragment replace the inner flReplacementContainer and are tracked in mBackStack.
 * onBackPressed pops that list while it holds more than one entry, and otherwise leaves the press
 * to the caller.
 */
package br.com.bb.android.app.newpassword;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import br.com.bb.android.app.R;
import br.com.bb.android.app.fragments.SideFragment;
import br.com.bb.android.app.fragments.SideFragmentLandscapeScreenMode;
import br.com.bb.android.app.fragments.TransactionalFragment;
import br.com.bb.android.app.login.BaseLoginContainerActivity;
import br.com.bb.android.app.sac.SACActivitySmartphone;
import br.com.bb.android.app.sac.tablet.SACWebviewFragment;
import br.com.bb.android.config.ProtocolsConfig;
import br.com.bb.android.log.BBLog;
import br.com.bb.android.protocol.ProtocolAccessor;
import br.com.bb.android.utils.AndroidUtil;

import java.util.ArrayList;
import java.util.HashMap;

public class NewPasswordFragment extends SideFragment{
	
	private FrameLayout mReplacementLayout;
	/**
	 * This is the screen actually requested from the handler; the new-password URL only selects
	 * the pattern and the action callback.
	 */
	private final String TELA = "tela/Login/informativoUsuarioSemSenha";
	/**
	 * Inner screens, newest last. The replace transactions here are never added to the fragment
	 * manager's back stack, so back navigation inside the panel relies only on this list.
	 */
	private ArrayList<Fragment> mBackStack = new ArrayList<Fragment>();
	public static final String TAG = "NewPasswordFragment";
	private View rootView;

	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
    }
    
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.external_container_layout, null);
		mReplacementLayout = (FrameLayout)rootView.findViewById(R.id.flReplacementContainer);
		// renderScreen needs an attached activity, which getActivity supplies during onCreateView.
		renderScreen();
		return rootView;
	}
	
	public void renderScreen() {
		try {
 
			String url = SACActivitySmartphone.getNewPasswordURL();
			if (url.startsWith("/")) {
				url = url.replaceFirst("/", "");
			}

			String pattern = ProtocolsConfig.getInstance().findPattern(url);
			// The handler (through the pattern) and the action callback (through getProtocol) both
			// come from the slash-stripped URL, while the request itself is for TELA.
			new ProtocolAccessor(pattern, getActivity()).getProtocolHandler().handle(getActivity(), ProtocolsConfig.getInstance().getProtocol(url).getActionCallback(getActivity(), url),
					TELA, new HashMap<String, String>(), null);

		} catch (Exception e) {
			BBLog.e(TAG, "execute.", e);
		}
	}

	@Override
	public void addTransactionalFragment(TransactionalFragment<BaseLoginContainerActivity> fragment){
		// Removes 16dp of padding on each side, 32dp in all, converted to pixels. For example, if
		// 32dp converts to 64px, a 720px-wide container gives a target width of 656.
		// mReplacementLayout is set in onCreateView, so this needs the view to exist.
		int padding = (int)AndroidUtil.convertDipToPixel(16 * 2,getActivity());
		fragment.setTargetAreaWidth(mReplacementLayout.getWidth() - padding);
		String tag = fragment.getArgumentLoadedScreen().getScreenIdentifier();
		getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.flReplacementContainer, fragment, tag).commit();
		resolveBackstackFragmentToBackStack(fragment);
	}
	
	/**
	 * Trims mBackStack back to the screen whose tag matches the new fragment's return action,
	 * ignoring case, keeping that screen and everything below it, and then appends the new
	 * fragment. Example: [A,B,C] with return action "b" becomes [A,B,new]. If a return action
	 * matches nothing, the list is emptied before the append, leaving [new]. With no return action
	 * the list is kept and the fragment is simply appended.
	 */
	private void resolveBackstackFragmentToBackStack(TransactionalFragment<BaseLoginContainerActivity> fragment) {
		String tagReturn = fragment.getReturnAction();
		ArrayList<Fragment> temp = new ArrayList<Fragment>();
		boolean encontrado = false;
		if(tagReturn != null){
			for (Fragment fragmentPop : mBackStack) {
				if(fragmentPop.getTag() != null && fragmentPop.getTag().toLowerCase().equals(tagReturn.toLowerCase())){
					encontrado = true;
					temp.add(fragmentPop);
					break;
				}
				temp.add(fragmentPop);
			}
			mBackStack.clear();
			if(encontrado){
				mBackStack.addAll(temp);
			}
		}
		
		mBackStack.add(fragment);

	}
	
	/**
	 * If the newest entry is a SACWebviewFragment that consumes the back press itself, nothing is
	 * removed. Otherwise the newest entry is dropped and the one below it is shown again. If the
	 * list becomes empty, the dropped fragment is removed and the initial screen is requested
	 * again through renderScreen. Through onBackPressed it is only called with at least two
	 * entries.
	 */
	protected void popBackstack(){
		ArrayList<Fragment> listaUltimaBusca = mBackStack;
		Fragment ultimaBusca = listaUltimaBusca.get(listaUltimaBusca.size()-1);
		
		if((ultimaBusca instanceof SACWebviewFragment) && ((SACWebviewFragment)ultimaBusca).onBackPressed()){
			
		}else{
			listaUltimaBusca.remove(listaUltimaBusca.size()-1);
			if(mBackStack.size() > 0){
				getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.flReplacementContainer, listaUltimaBusca.get(listaUltimaBusca.size()-1)).commit();
			} else if(mBackStack.size() ==0){
				getActivity().getSupportFragmentManager().beginTransaction().remove(ultimaBusca).commit();
				renderScreen();
			} else
				throw new RuntimeException("New Password Fragment. Backstack Underflow");
		}
	}
	
	/**
	 * Records the web view so that popBackstack offers it the back press before removing it.
	 */
	public void addWebViewFragment(String url) {
		SACWebviewFragment sacWebviewFragment = new SACWebviewFragment(url);
		getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.flReplacementContainer, sacWebviewFragment).commit();
		mBackStack.add(sacWebviewFragment);
	}

	@Override
	public SideFragmentLandscapeScreenMode getFragmentLandscapeScreenMode() {
		return null;
	}

	@Override
	public void setFragmentLandscapeScreenMode(
			SideFragmentLandscapeScreenMode fragmentLandscapeScreenMode) {

	}

	@Override
	public boolean onBackPressed() {
		// With one or no inner screens the press is left to the caller, which in
		// NewPasswordController pops the whole flow.
		if(mBackStack.size() > 1){
			popBackstack();
			return true;
		}else
			return false;
	}
}
