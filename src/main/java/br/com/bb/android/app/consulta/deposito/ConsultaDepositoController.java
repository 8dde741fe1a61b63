/*
 * Drives the deposit query flow inside the login container. start requests CONSULTA_DEPOSITO_PATH,
 * pushFragment places the resulting screens on FRAGMENT_BACK_STACK, and restoreController replays
 * a scanned code carried back in the activity's intent. Across parceling, the only state saved and
 * restored is the static LoginFragmentsFlowHandler.sAccountsRemovedOrAdded flag.
 * returnToLoginFragment reads that flag to decide whether to unwind to the login back stack first.
 */
package br.com.bb.android.app.consulta.deposito;

import android.os.Parcel;
import android.os.Parcelable;
import android.widget.LinearLayout;

import br.com.bb.android.app.R;
import br.com.bb.android.app.actioncallback.PushOnLoginAreaActionCallback;
import br.com.bb.android.app.appscontainer.LoginFragmentsFlowHandler;
import br.com.bb.android.app.appscontainer.tablet.NewAccountAddedInPendingOperationListener;
import br.com.bb.android.app.fragments.TransactionalFragment;
import br.com.bb.android.app.login.BaseLoginContainerActivity;
import br.com.bb.android.app.login.NavigationController;
import br.com.bb.android.protocol.ProtocolAccessor;
import br.com.bb.android.protocol.ProtocolExecutorConfigException;
import br.com.bb.android.protocols.ReadBarcode;
import br.com.bb.android.protocols.RemoteProtocolHandler;
import br.com.bb.android.session.ApplicationSession;
import br.com.bb.segmentation.client.SegmentedClientAccount;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ConsultaDepositoController extends NavigationController<BaseLoginContainerActivity> {

	public static final String FRAGMENT_BACK_STACK = "br.com.bb.consultadepositocontroller.backstack";
	public static final String CONSULTA_DEPOSITO_PATH = "tela/ConsultaEnvelope/entrada?";

	/**
	 * Rebuilds the controller through the Parcel constructor, which writes the saved flag back
	 * into the static field.
	 */
	public static final Parcelable.Creator<ConsultaDepositoController> CREATOR = new Parcelable.Creator<ConsultaDepositoController>() {
		public ConsultaDepositoController createFromParcel(Parcel parcel) {
			return new ConsultaDepositoController(parcel);
		}

		public ConsultaDepositoController[] newArray(int size) {
			return new ConsultaDepositoController[size];
		}
	};

	public ConsultaDepositoController() {
	}

	/**
	 * Attaches the activity first, because getActivity() is used right after to register this
	 * controller's back stack name.
	 */
	public ConsultaDepositoController(final BaseLoginContainerActivity baseLoginConteinerActivity, NewAccountAddedInPendingOperationListener pendingOperationManager) {
		setActivity(baseLoginConteinerActivity);
		getActivity().setAddedBackStack(FRAGMENT_BACK_STACK);

	}

	/**
	 * Reads the one-element boolean array written by writeToParcel; size and order must match on
	 * both sides.
	 */
	public ConsultaDepositoController(final Parcel in) {
		boolean[] boolContainer = new boolean[1];
		in.readBooleanArray(boolContainer);
		LoginFragmentsFlowHandler.sAccountsRemovedOrAdded = boolContainer[0];
	}

	@Override
	public String getBackStack() {
		return FRAGMENT_BACK_STACK;
	}
	
	@Override
	public List<String> getFragmentTags() {
		return mFragmentTags;
	}

	@Override
	public void pushPendingOperation(final String pendingOperationParent, final Map<String, String> additionalParams) {
	}

	@Override
	public void pushFragment(	final TransactionalFragment<BaseLoginContainerActivity> newFragment) {
		// The new fragment's target width is the right container's width minus its horizontal
		// padding: 720 pixels with 16 on each side gives 688. The fragment is then added under its
		// screen identifier on this controller's back stack.
		LinearLayout rightSideContainer = (LinearLayout)getActivity().findViewById(R.id.rightSideContainer);
		newFragment.setTargetAreaWidth(rightSideContainer.getWidth()-rightSideContainer.getPaddingRight()-rightSideContainer.getPaddingLeft());
		addFragment(newFragment, newFragment.getArgumentLoadedScreen().getScreenIdentifier(), FRAGMENT_BACK_STACK);
	}
	
	@Override
	public void start() {
		
		// Does nothing when this controller already has control, so repeated calls don't request
		// the entry screen twice.
		if(hasControl()) {
			return;
		}
		
		super.start();
		try {
			ProtocolAccessor protocolAccessor = new ProtocolAccessor(CONSULTA_DEPOSITO_PATH,getActivity());
			// Requests the entry screen with no parameters and a new empty SegmentedClientAccount;
			// a path missing from the protocol configuration becomes a RuntimeException.
			protocolAccessor.getProtocolHandler().handle(getActivity(),	new PushOnLoginAreaActionCallback(getActivity()),CONSULTA_DEPOSITO_PATH, null,
					new SegmentedClientAccount());
		} catch (ProtocolExecutorConfigException e) {
			throw new RuntimeException("Protocol not in configuration file.",e);
		}
	}
	
	@Override
	public boolean backPressed() {
		return super.backPressed();
	}
	
	@Override
	protected boolean returnToLoginFragment() {
		// When accounts were added or removed, this first pops back to the login back-stack entry,
		// keeping that entry since the flag argument is 0; both paths end in the superclass call.
		if(LoginFragmentsFlowHandler.sAccountsRemovedOrAdded) {
			getActivity().getSupportFragmentManager().popBackStack("br.com.bb.login.backstack", 0);
			return super.returnToLoginFragment();
		}
		return super.returnToLoginFragment();
	}
	
	@Override
	public void restoreController(BaseLoginContainerActivity newActivity) {
		setActivity(newActivity);

		// si el intent trae un código leído, ejecutar la acción que devuelve
		if(getActivity().getIntent().getExtras() != null &&
				getActivity().getIntent().getExtras().containsKey(BaseLoginContainerActivity.ReturnKey.MOBILE_DRAW.toString()))
		{
			ReadBarcode qrCodeRetorno = getActivity().getIntent().getExtras().
					getParcelable(BaseLoginContainerActivity.ReturnKey.MOBILE_DRAW.toString());

			Map<String, String> parameters = new HashMap<String, String>();
			// The read code goes under the barcode's own parameter name, then its extra parameters
			// are added; a key present in both keeps the extra parameter's value.
			parameters.put(qrCodeRetorno.getParameterName(),
					qrCodeRetorno.getReadCode());
			parameters.putAll(qrCodeRetorno.getParameters());

			RemoteProtocolHandler<BaseLoginContainerActivity> protocolHandler = new RemoteProtocolHandler<BaseLoginContainerActivity>();
			// With no valid session the barcode's action runs without an account; otherwise it
			// runs with the logged-in account.
			if(ApplicationSession.isValid()==false) {
				protocolHandler.handle(getActivity(),
						new PushOnLoginAreaActionCallback(getActivity()),
						qrCodeRetorno.getAction(),
						parameters, null);
			} else {
				protocolHandler.handle(getActivity(),
						new PushOnLoginAreaActionCallback(getActivity()),
						qrCodeRetorno.getAction(),
						parameters,
						ApplicationSession.getInstance().getLoggedClientAccount());
			}

			getActivity().runContainerAnimations(true);
			return;
		}
	}
	
	@Override
	public int describeContents() {
		return 0;
	}
	
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Saves only the static flag, wrapped in a one-element array to match the Parcel
		// constructor.
		boolean[] boolContainer = new boolean[1];
		boolContainer[0] = LoginFragmentsFlowHandler.sAccountsRemovedOrAdded;
		dest.writeBooleanArray(boolContainer);
	}

}
