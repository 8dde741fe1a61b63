package br.com.bb.android.app.boleto;

import android.os.Parcel;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import br.com.bb.android.app.R;
import br.com.bb.android.app.fragments.SideFragment;
import br.com.bb.android.app.fragments.TransactionalFragment;
import br.com.bb.android.app.login.BaseLoginContainerActivity;
import br.com.bb.android.app.login.NavigationController;

import java.util.List;
import java.util.Map;

public class SegundaViaBoletoController extends NavigationController<BaseLoginContainerActivity> {

	public static final String FRAGMENT_BACK_STACK = "br.com.bb.android.login.segundaviaboletoController";
	
	private SegundaViaBoletoFragment fragment;
		
	private BaseLoginContainerActivity mLoginActivity;
	/**
	 * Makes start add the fragment once only; hasControl reports this flag.
	 */
	private boolean isAlreadyStarted = false;

	public SegundaViaBoletoController() {
		super();
	}
	
	/**
	 * Only this constructor sets mLoginActivity, and start dereferences it, so a controller built
	 * with the no-argument constructor cannot be started.
	 */
	public SegundaViaBoletoController(BaseLoginContainerActivity loginActivity) {
		super();
		mLoginActivity = loginActivity;
		mLoginActivity.setAddedBackStack(FRAGMENT_BACK_STACK);
	}

	
	@Override
	public void start() {
		if(!isAlreadyStarted){
			TextView tvTitle = (TextView) mLoginActivity.findViewById(R.id.rightSideContainerTitleValue);
			tvTitle.setText(R.string.app_container_boleto_segunda_via);
			
		 	FragmentTransaction transaction = mLoginActivity.getSupportFragmentManager().beginTransaction();
			
		 	fragment = new SegundaViaBoletoFragment();
		 	transaction.replace(R.id.rightSideContainer, fragment, SideFragment.TAG);
		 	// The entry uses FRAGMENT_BACK_STACK, the same name passed to setAddedBackStack and
		 	// returned by getBackStack, so a pop by that name can undo this replace.
		 	transaction.addToBackStack(FRAGMENT_BACK_STACK);
		 	transaction.commit();
		 				
		 	isAlreadyStarted = true;
		}
	}

	@Override
	public boolean backPressed() {
		// Returns false on every back press, so this controller never claims the key.
		return false;
	}

	@Override
	public boolean hasControl() {
		return isAlreadyStarted;
	}


	@Override
	public void pushFragment(
			TransactionalFragment<BaseLoginContainerActivity> fragment) {

	}

	@Override
	public void pushPendingOperation(String fromLabel,
			Map<String, String> filteredLinkData) {

	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {

	}

	@Override
	public void restoreController(BaseLoginContainerActivity activity) {

	}

	@Override
	public List<String> getFragmentTags() {
		return null;
	}

	@Override
	public String getBackStack() {
		return FRAGMENT_BACK_STACK;
	}

}
