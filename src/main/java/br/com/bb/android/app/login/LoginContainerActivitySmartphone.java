/*
 * Smartphone login screen. It reads a pending operation and an optional selected account from the
 * launching intent, then places one login fields fragment in the main container. That fragment
 * receives either the account or the action the user tried before logging in. On Back, it uses the
 * default handling when the selected client fragment is visible, and otherwise closes the screen
 * with a push-back animation. The notification, barcode, animation and new account callbacks from
 * the base class do nothing here.
 */
package br.com.bb.android.app.login;

import br.com.bb.android.app.appscontainer.smartphone.AppsContainerActivitySmartphone;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import br.com.bb.android.accountmanager.ClientAccount;
import br.com.bb.android.app.R;
import br.com.bb.android.app.fragments.FragmentController;
import br.com.bb.android.app.fragments.TransactionalFragment;
import br.com.bb.android.app.notifications.Notification;
import br.com.bb.android.app.telas.FragmentLoginFields;
import br.com.bb.segmentation.client.SegmentedClientAccount;

public class LoginContainerActivitySmartphone extends BaseLoginContainerActivity {

	public static final String START_FOR_MOBILE_WITHDRAW = "START_FOR_MOBILE_WITHDRAW";
	public static final String START_FOR_REDE_DE_ATENDIMENTO = "START_FOR_REDE_DE_ATENDIMENTO";
	public static final String SELECTED_CLIENT_ACCOUNT = "SELECTED_CLIENT_ACCOUNT";
	public static final String START_FOR_BB_CODE = "START_FOR_BB_CODE";
	public static final String FRAGMENT_LOGIN_TAG = "Fragment Login";

	private FragmentController<BaseLoginContainerActivity> mFragmentController;
	public Typeface defaultTypeface;

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		// Window features must be requested before content is set, so this comes before
		// super.onCreate and setContentView.
		getWindow().requestFeature(Window.FEATURE_ACTION_BAR_OVERLAY);
		if (this.getIntent().getBooleanExtra("came_from_logout", false)) {
			// finish() only schedules the close, so the rest of onCreate still runs and the view
			// is still built.
			this.finish();
		}
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_login_container_smartphone);
		this.configureView();
	}

	private void configureView(){
		Intent intent = this.getIntent();
		// A client account in the intent is used only when a pending operation is present.
		// Otherwise both are ignored.
		PendingOperation extra = intent.hasExtra(AppsContainerActivitySmartphone.APP_CONTAINER_PENDING_OPERATION)
				? (PendingOperation) intent.getParcelableExtra(AppsContainerActivitySmartphone.APP_CONTAINER_PENDING_OPERATION)
				: (PendingOperation) intent.getParcelableExtra("NFC_PENDING_OPERATION");
		SegmentedClientAccount segmentedClientAccount = null;

		// The app container key wins when it is present; otherwise the NFC key is read. If both
		// give null, the fragment is built with no operation and no client.
		if (extra != null) {
			ClientAccount clientAccount = (ClientAccount) this.getIntent().getParcelableExtra(SELECTED_CLIENT_ACCOUNT);
			if (clientAccount != null) {
				segmentedClientAccount = new SegmentedClientAccount(clientAccount);
			}

			this.configureLoginFragment(extra, segmentedClientAccount);
		} else {
			this.configureLoginFragment(null, null);
		}
	}

	private void configureLoginFragment(final PendingOperation pendingOperation,
			final SegmentedClientAccount client) {
		// Loads the Roboto typeface from assets on every call and keeps it in a public field for
		// the title.
		this.defaultTypeface = Typeface.createFromAsset(this.getAssets(),
				"roboto/Roboto-Regular.ttf");
		TextView shortTitle = (TextView) this.findViewById(R.id.login_container_title);
		shortTitle.setTypeface(this.defaultTypeface);
		this.findViewById(R.id.login_container_title).setVisibility(View.VISIBLE);

		// Skipped when a fragment with this tag already exists, such as one the fragment manager
		// restored after re-creation, so the screen never gets a second login fragment.
		if (this.getSupportFragmentManager().findFragmentByTag(FRAGMENT_LOGIN_TAG) == null) {
			FragmentTransaction transaction = this.getSupportFragmentManager().beginTransaction();
			FragmentLoginFields fragmentLogin = new FragmentLoginFields();
			fragmentLogin.setPendingOperation(pendingOperation);
			// A selected client takes precedence. The tried action and its extra parameters are
			// copied only when there is no client, and with neither the fragment gets no
			// arguments.
			if (client != null) {
				final Bundle bundle = new Bundle();
				bundle.putParcelable("br.com.bb.login.selectedcliente", client);
				fragmentLogin.setArguments(bundle);
			} else if (this.getIntent().getExtras() != null
					&& this.getIntent().getExtras().containsKey(BUNDLE_TRIED_ACTION)) {
				final Bundle bundle = new Bundle();
				bundle.putString(
						BUNDLE_TRIED_ACTION,
						this.getIntent().getExtras()
						.getString(BUNDLE_TRIED_ACTION));

				if (this.getIntent().getExtras()
						.containsKey(BUNDLE_TRIED_ACTION_ADITIONAL_PARAMETERS)) {
					bundle.putSerializable(
							BUNDLE_TRIED_ACTION_ADITIONAL_PARAMETERS,
							this.getIntent().getExtras()
							.getSerializable(
									BUNDLE_TRIED_ACTION_ADITIONAL_PARAMETERS));
				}

				fragmentLogin.setArguments(bundle);
			}
			// Replaced without a back stack entry, so Back does not pop this fragment on its own.
			transaction.replace(R.id.mainLoginContainerSmartphone, fragmentLogin,
			                    FRAGMENT_LOGIN_TAG);
			transaction.commit();
		}
	}

	/**
	 * The smartphone container takes no action for this base class callback or the three that
	 * follow.
	 */
	@Override
	public void newAccountAdded() {
	
	}

	@Override
	public void runContainerAnimations(final boolean open) {
	
	}

	@Override
	public void onReceiveNotification(final Notification notification) {
	
	}

	@Override
	protected void onReceivePdfBarcodeRequest(final Intent intent) {
	
	}

	@Override
	public void onBackPressed() {
		// Back is handled here only when there is no controller, or when the controller did not
		// consume the press.
		if(this.mFragmentController != null ? !this.mFragmentController.backPressed() : true){
			FragmentLoginFields fragmentLoginFields = (FragmentLoginFields) this.getSupportFragmentManager().findFragmentByTag(LoginFragmentConstants.SELECTED_CLIENT_TAG);
			
			// A visible fragment under the selected client tag gets the default back handling.
			// Otherwise the activity closes and plays the push-back animation.
			if (fragmentLoginFields != null && fragmentLoginFields.isVisible()) {
				super.onBackPressed();
			}else{
				this.finish();
				this.overridePendingTransition(R.anim.push_back_up_bottom_out, R.anim.push_back_up_bottom_in);
			}
		}
	}
	
	@Override
	public void addAdicionalFragment(
			final TransactionalFragment<BaseLoginContainerActivity> transactionalFragment) {
		// When there is no controller, the fragment is dropped and not shown.
		if(this.mFragmentController != null){
			this.mFragmentController.pushFragment(transactionalFragment);
		}
	}
}
