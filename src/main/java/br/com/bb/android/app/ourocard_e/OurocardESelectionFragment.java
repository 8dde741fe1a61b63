/*
 * Builds a two-option list screen for the virtual card and routes each tap. onCreateView wraps the
 * host activity in a weak reference and builds the items, wallet payment first and create/consult
 * second. It passes them to OurocardEOptionsAdapter together with a tablet icon segmentation
 * handler. The wallet option opens an installed app by package name, or else its store listing.
 * The create/consult option opens OurocardESmartphoneActivity when a logon account is stored, and
 * otherwise offers login with a pending operation. A caller supplies the segmentation listeners
 * through setSegmentationListeners, and onResume sends the current segment to each of them.
 */
package br.com.bb.android.app.ourocard_e;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import br.com.bb.android.BaseActivity;
import br.com.bb.android.BaseFragment;
import br.com.bb.android.accountmanager.SqliteClientAccountRepository;
import br.com.bb.android.accountmanager.exception.CouldNotFindException;
import br.com.bb.android.accountmanager.exception.CouldNotListAllException;
import br.com.bb.android.accountmanager.ui.AccountManagerFragment;
import br.com.bb.android.app.R;
import br.com.bb.android.app.appscontainer.smartphone.AppsContainerActivitySmartphone;
import br.com.bb.android.app.appscontainer.tablet.ContainerIconsSegmentationHandlerTablet;
import br.com.bb.android.app.login.LoginContainerActivitySmartphone;
import br.com.bb.android.app.login.PendingOperation;
import br.com.bb.android.app.telas.BaseExternalContainerFragmentActivity;
import br.com.bb.android.log.BBLog;
import br.com.bb.android.utils.BBDialog;
import br.com.bb.segmentation.SegmentationListener;
import br.com.bb.segmentation.client.EAccountSegment;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class OurocardESelectionFragment extends BaseFragment {

	public static String TAG = OurocardESelectionFragment.class.getSimpleName();

	/**
	 * Set in onCreateView; every helper calls get() on it, so they expect the host activity to
	 * still be alive when a click or dialog button fires.
	 */
	private WeakReference<BaseActivity> mWeakReferenceActivity;
	/**
	 * The caller's list, kept as given and not copied; getContainerIconsSegmentationHandler adds
	 * the icon handler into it, so it must accept add.
	 */
	private List<SegmentationListener> mSegmentationListeners;
	/**
	 * Created lazily once per fragment instance and reused when the view is recreated.
	 */
	private ContainerIconsSegmentationHandlerTablet mContainerIconsSegmentationHandlerTablet;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		// The cast requires the host activity to extend BaseActivity; any other host throws
		// ClassCastException here.
		mWeakReferenceActivity = new WeakReference<BaseActivity>((BaseActivity) getActivity());

		// Infla o menu
		View view = inflater.inflate(R.layout.ourocarde_selector_fragment, null);

		ListView ourocardEOptionsListView = (ListView) view.findViewById(R.id.ourocarde_options_list_view);
		// getContainerIconsSegmentationHandler also registers the handler as a segmentation
		// listener, but only if setSegmentationListeners or getSegmentationListener already
		// created the list.
		OurocardEOptionsAdapter OurocardEOptionsAdapter = new OurocardEOptionsAdapter(mWeakReferenceActivity, buildOurocardEItems(), getContainerIconsSegmentationHandler());
		ourocardEOptionsListView.setAdapter(OurocardEOptionsAdapter);
		return view;
	}

	/**
	 * Returns exactly two items, wallet payment at index 0 and create/consult at index 1; addAll
	 * keeps that order.
	 */
	private List<OurocardEItem> buildOurocardEItems() {

		List<OurocardEItem> items = new ArrayList<OurocardEItem>();
		List<OurocardEItem> items2 = new ArrayList<OurocardEItem>();

		items.add(buildWalletOption());

		items2.add(buildCreationOurocardEOption());

		items.addAll(items2);

		return items;
	}

	private OurocardEItem buildCreationOurocardEOption() {
		return new OurocardEItem(R.drawable.ic_criar_cons_cartao_virtual, R.string.app_ourocard_criarconsultar, new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				SqliteClientAccountRepository sharedInstance = SqliteClientAccountRepository.getSharedInstance(mWeakReferenceActivity.get().getApplicationContext());

				try {
					// An empty account list shows the account-required dialog; one or more stored
					// logon accounts open the activity directly. A listing failure is only logged,
					// so the tap then does nothing visible.
					if(sharedInstance.listAllLogonAccounts().isEmpty())
					{
						displayOurocardEMessageAccountRequired();
					}
					else
					{
						handleActivity(OurocardESmartphoneActivity.class);	
					}					
				} catch (CouldNotListAllException e) {
					BBLog.e(TAG, ".handleOurocardEActivity", e);
				}

			}
		});

	}
	
	private OurocardEItem buildWalletOption() {
		return new OurocardEItem(R.drawable.ic_pagto_ourocard_e, R.string.app_ourocard_pagamento, new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				String packageName = getString(R.string.pkg_walletbb);
			    if (appInstalledOrNot(packageName)) {
			        // Uses launch intent to know which activity is the entry point and starts it
			    	Intent launchIntentForPackage = mWeakReferenceActivity.get().getPackageManager().getLaunchIntentForPackage(packageName);
			    	startActivity(launchIntentForPackage);
			    } else {
			    	//Guide the user to install the application
			    	String url;
					// Builds the store URI in the market scheme first; the https form is kept for
					// the case where nothing handles that scheme.
					try {
						url = "market://details?id=" + packageName;
					} catch(Exception ignored) {
						url = "https://play.google.com/store/apps/details?id=" + packageName;
					}
					final Intent install = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
					// NEW_TASK puts the store screen in its own task, and CLEAR_WHEN_TASK_RESET
					// drops it from this task when the task is reset.
					install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
					try {
						startActivity(install);
					} catch(ActivityNotFoundException ignored) {
						install.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + packageName));
						startActivity(install);
					}
			    }
			}
		});
		
	}
	
	/**
	 * The argument is a package name; getPackageInfo throws NameNotFoundException for a package
	 * that is not installed, and that exception alone decides the result. The returned info is
	 * discarded.
	 */
	private boolean appInstalledOrNot(String uri) {
	    PackageManager pm = mWeakReferenceActivity.get().getPackageManager();
	    boolean app_installed;
	    try {
	        pm.getPackageInfo(uri, PackageManager.GET_ACTIVITIES);
	        app_installed = true;
	    }
	    catch (PackageManager.NameNotFoundException e) {
	        app_installed = false;
	    }
	    return app_installed;
	}
	
	private void displayOurocardEMessageAccountRequired() {
		final int TITLE = R.string.app_ourocard_e_conta_necessaria;
		// A fresh pending operation is created on each call and handed to the dialog, which
		// forwards it to the login screen only if the user accepts.
		final PendingOperation TURN_ON_OUROCARD_E_PENDING_OPERATION = new OurocardEActionPendingOperation();
		displayMessageAccountRequired(TITLE, TURN_ON_OUROCARD_E_PENDING_OPERATION);
	}
	
	private void displayMessageAccountRequired(int idMessageTitle, final PendingOperation pendingOperation) {
		final Resources resources = mWeakReferenceActivity.get().getResources();
		// The accept button dismisses the dialog and then starts login with the pending operation;
		// the close button only dismisses.
		Dialog createAlertDialog = BBDialog.createAlertDialog(
				null, 
				resources.getText(idMessageTitle).toString(), 
				resources.getText(R.string.app_adicionar).toString(), 
				resources.getText(R.string.app_fechar).toString(), 
				new DialogInterface.OnClickListener() {					
					@Override
					public void onClick(final DialogInterface dialog, final int id) {
						dialog.dismiss();
						handleLoginActivityWithPendingOperation(pendingOperation);
					}
				}, 
				new DialogInterface.OnClickListener() {					
					@Override
					public void onClick(final DialogInterface dialog, final int id) {
						dialog.dismiss();
					}
				}, 
				mWeakReferenceActivity.get()
		);
		createAlertDialog.show();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Runs only when listeners were supplied and the list is non-empty.
		if ( mSegmentationListeners != null && !mSegmentationListeners.isEmpty() ) {
			try {
				final EAccountSegment segment;
				// The host's segment is used unless it is null or has type code 0, in which case
				// the last logged account's segment is used. A host that is not a
				// BaseExternalContainerFragmentActivity yields PESSOA_FISICA, so that fallback is
				// reached only through the host's own value.
				if ( getSelectedSegment() != null && getSelectedSegment().getTypeCode() != 0 ) {
					segment = getSelectedSegment();
				} else {
					segment = SqliteClientAccountRepository.getSharedInstance( getActivity() ).getLastLogged().getClientSegment();
				}

				for ( SegmentationListener segListener : mSegmentationListeners ) {
					segListener.onSegmentationChanged( segment );
				}
			} catch ( CouldNotFindException e ) {
				BBLog.e( AccountManagerFragment.TAG, "" + e );
			}
		}
	}

	private EAccountSegment getSelectedSegment() {
		if(getActivity() != null && getActivity() instanceof BaseExternalContainerFragmentActivity) {
			return ( (BaseExternalContainerFragmentActivity) getActivity() ).getSelectedSegment();
		}
		return EAccountSegment.PESSOA_FISICA;
	}

	/**
	 * Call this before onCreateView so the icon handler gets added to this same list; a later call
	 * replaces the list, and the handler stays out of the new one.
	 */
	public void setSegmentationListeners(final List<SegmentationListener> segmentationListeners) {
		mSegmentationListeners = segmentationListeners;
	}

	private ContainerIconsSegmentationHandlerTablet getContainerIconsSegmentationHandler() {

		if ( mContainerIconsSegmentationHandlerTablet == null ) {
			mContainerIconsSegmentationHandlerTablet = new ContainerIconsSegmentationHandlerTablet( (BaseActivity) getActivity() );
		}

		// The contains check keeps the handler from being added twice when onCreateView runs
		// again.
		if ( mSegmentationListeners != null && !mSegmentationListeners.contains( mContainerIconsSegmentationHandlerTablet ) ) {
			mSegmentationListeners.add( mContainerIconsSegmentationHandlerTablet );
		}

		return mContainerIconsSegmentationHandlerTablet;
	}

	private void handleLoginActivityWithPendingOperation( final PendingOperation pPendingOperation ) {
		Intent intent = new Intent( mWeakReferenceActivity.get(), LoginContainerActivitySmartphone.class);
		// The cast requires the pending operation to be Parcelable;
		// OurocardEActionPendingOperation is what reaches here.
		intent.putExtra(AppsContainerActivitySmartphone.APP_CONTAINER_PENDING_OPERATION, (Parcelable) pPendingOperation);
		// Started through the activity with request code 0, so the result is delivered to the
		// activity, not to this fragment.
		mWeakReferenceActivity.get().startActivityForResult(intent, 0);
		mWeakReferenceActivity.get().overridePendingTransition(R.anim.push_bottom_up_in, R.anim.push_bottom_up_out);
	}

	/**
	 * Creates and stores an empty list if none exists, then returns a read-only view of it;
	 * callers cannot add to the returned list.
	 */
	public List<SegmentationListener> getSegmentationListener() {
		if ( mSegmentationListeners == null ) {
			mSegmentationListeners = new ArrayList<SegmentationListener>();
		}
		return Collections.unmodifiableList( mSegmentationListeners );
	}
	
	private void handleActivity( final Class<? extends Activity> activityToStart ) {
		Intent intent = new Intent(mWeakReferenceActivity.get(), activityToStart);
		mWeakReferenceActivity.get().startActivity(intent);
		mWeakReferenceActivity.get().overridePendingTransition(R.anim.push_bottom_up_in, R.anim.push_bottom_up_out);
	}

}
