/*
 * Lets the user pick a client account for an NFC transfer. On first creation it shows an
 * AccountManagerFragment in the replacement container, with this activity as its list, view and
 * removal listener. Choosing an account marks the intent as a transfer between accounts, the type
 * BBCreateNdefMessageCallback reads, and opens an NfcMessageDialogController for that account.
 * mPageCount counts the shown screens, survives recreation through the saved state, and decides in
 * onBackPressed when the activity closes; an empty account list closes it at once.
 */
package br.com.bb.android.app.nfc;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import br.com.bb.android.BaseActivity;
import br.com.bb.android.accountmanager.AccountRemovedObserver;
import br.com.bb.android.accountmanager.ClientAccount;
import br.com.bb.android.accountmanager.ui.AccountManagerFragment;
import br.com.bb.android.accountmanager.ui.listener.AccountManagerListListener;
import br.com.bb.android.accountmanager.ui.listener.AccountManagerViewListener;
import br.com.bb.android.app.R;
import br.com.bb.android.app.fragments.TransactionalFragment;
import br.com.bb.segmentation.client.SegmentedClientAccount;

import java.util.LinkedList;
import java.util.List;

public class NfcAccountSelectionActivity extends BaseActivity implements AccountManagerViewListener,
		AccountRemovedObserver, AccountManagerListListener {
	
	public static final String FRAGMENT_BACK_STACK = NfcAccountSelectionActivity.class.getName() + ".backstack";
	/**
	 * Starts at 0 and becomes 1 once onCreate shows the account list; each addFragment adds one,
	 * and each back press above 1 removes one.
	 */
	private int mPageCount;
	private final LinkedList<String> mFragmentTags = new LinkedList<String>();
	private SegmentedClientAccount mSelectedClient;

	@Override
    protected void onCreate(Bundle savedInstance) {
	    super.onCreate(savedInstance);
		setContentView(R.layout.external_container_layout);
		if (savedInstance != null) {
			// Falls back to 1, meaning only the account list, if the saved value is missing.
			mPageCount = savedInstance.getInt(NfcAccountSelectionActivity.class.getName() + ".pageCount", 1);
			// The restored account manager comes back without its listeners, which are not saved.
			AccountManagerFragment restored = (AccountManagerFragment) getSupportFragmentManager().findFragmentByTag(AccountManagerFragment.TAG);
			if (restored != null) {
				restored.setAccountManagerListListener(this);
				restored.setAccountManagerViewListener(this);
				restored.setAccountRemovedObservers(this);
			}
			// Returning here keeps the screens the fragment manager restored instead of adding a
			// second account list on top.
			return;
		}
		runProtocolAccessor();
		// Counts the account list as the first page.
		mPageCount++;
    }

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putInt(NfcAccountSelectionActivity.class.getName() + ".pageCount", mPageCount);
	}
	
	public void addAdicionalFragment(TransactionalFragment<NfcAccountSelectionActivity> fragment) {
		pushFragment(fragment);
	}

	public void runProtocolAccessor() {
		
		final AccountManagerFragment accountManagerFragment = new AccountManagerFragment();
		accountManagerFragment.setAccountManagerListListener(this);
		accountManagerFragment.setAccountManagerViewListener(this);
		accountManagerFragment.setAccountRemovedObservers(this);
		
		Bundle arguments = new Bundle();
		final String backStackName = FRAGMENT_BACK_STACK;
		arguments.putString("br.com.bb.login.backstack", backStackName);
		arguments.putInt("br.com.bb.login.replacelayout.id", R.id.flReplacementContainer);
		accountManagerFragment.setArguments(arguments);

		final FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		
		String tag = AccountManagerFragment.TAG;
		
		transaction.replace(R.id.flReplacementContainer, accountManagerFragment, tag);
		transaction.addToBackStack(backStackName);
		transaction.commit();
	}
	
	public void pushFragment(TransactionalFragment<NfcAccountSelectionActivity> fragment){
		// Ajusta a area alvo que este fragment ocupara
		FrameLayout flReplacementContainer = ((FrameLayout) findViewById(R.id.flReplacementContainer));
		// The pushed fragment gets the container width minus its horizontal padding; for example,
		// 720px with 16px on each side gives 688. Before the container is laid out, getWidth
		// returns 0.
		fragment.setTargetAreaWidth(flReplacementContainer.getWidth() - flReplacementContainer.getPaddingRight() - flReplacementContainer.getPaddingLeft());
		// The screen identifier becomes the fragment tag, and every pushed screen uses
		// FRAGMENT_BACK_STACK as its entry name.
		addFragment(fragment, fragment.getArgumentLoadedScreen().getScreenIdentifier(), FRAGMENT_BACK_STACK);
	}
	
    @Override
	public void onEmptyAccountClientList() {
    	finish();
	}
    
	@Override
	public void accountRemovedCallback(List<ClientAccount> remainingAccounts, List<ClientAccount> removedAccounts) {
	}
	
	@Override
	public void onAccountSelectedInAccountManager(ClientAccount selectedClientAccount) {
		
		// createNdefMessage later reads this extra from the same intent to take the transfer
		// branch and serialize the chosen account.
		getIntent().putExtra(BBCreateNdefMessageCallback.INTENT_PARAM_TIPO_TRANSACAO_NFC, TipoTransacaoNfc.TRANSFERENCIA_ENTRE_CONTAS.getCodigo());
		NfcMessageDialogController mDialogControler = new NfcMessageDialogController(this, selectedClientAccount);
		mDialogControler.show();
	}

	/**
	 * Adiciona do fragmento recebido na pilha de fragmentos e aumenta o contador.
	 * 
	 * @param fragment
	 */
	public void addFragment(Fragment fragment, String tag, String backStack) {
		FragmentTransaction fragmentTransaction = this.getSupportFragmentManager().beginTransaction();
		fragmentTransaction.replace(R.id.flReplacementContainer, fragment, tag);
		fragmentTransaction.addToBackStack(backStack);
		fragmentTransaction.commit();
		this.mFragmentTags.add(tag);

		mPageCount++;
	}
	
	public SegmentedClientAccount getSelectedClient() {
		return mSelectedClient;
	}
	
	@Override
	public void onBackPressed() {
		// At 1 only the account list is showing, so the activity finishes with a custom
		// transition, and the super call below still runs. Above 1 the counter drops and super
		// pops the top fragment transaction.
		if (mPageCount == 1) {
			finish();
			overridePendingTransition(R.anim.push_back_up_bottom_out, R.anim.push_back_up_bottom_in);
		} else {
			mPageCount--;
		}
		super.onBackPressed();
	}
}
