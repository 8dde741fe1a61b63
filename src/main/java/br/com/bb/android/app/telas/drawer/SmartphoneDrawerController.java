/*
 * Sets up and drives an activity's smartphone navigation drawer. The constructor adds a shadow to
 * the drawer layout, creates a drawer toggle bound to it, makes that toggle the layout's listener,
 * and wraps the toggle in a broadcast receiver that opens or closes the drawer on request.
 * configureNavigationDrawer then sizes the left panel and places the full-menu fragment in it. The
 * activity is held only through a weak reference. The toggle tracks the open state in its own
 * flag, swapping the action bar title to the menu string while the drawer is open and restoring it
 * on close.
 */
package br.com.bb.android.app.telas.drawer;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;

import br.com.bb.android.BaseActivity;
import br.com.bb.android.app.R;
import br.com.bb.android.app.fragments.FragmentFullMenuSmartphone;
import br.com.bb.android.app.telas.FragmentContainerActivitySmartphone;
import br.com.bb.android.app.telas.TransactionalActivity;
import br.com.bb.android.log.BBLog;
import br.com.bb.android.utils.AndroidUtil;
import br.com.bb.android.utils.StringUtil;

import java.lang.ref.WeakReference;

/**
 * Controlador do Drawer de Smartphone, encarregado de manipular tanto o DrawerLayout quanto o DrawerToggle
 */
public class SmartphoneDrawerController {

	/**
	 * Created in the constructor and exposed through getDrawerToggleBroadcastReceiver.
	 */
	private BroadcastReceiver mDrawerToggleBroadcastReceiver;

	public static class DrawerToggleBroadcastReceiver extends BroadcastReceiver {

		/**
		 * Extra key holding the requested action: true closes the drawer, false opens it.
		 */
		final public static String DRAWER_TOGGLE_BROADCAST_RECEIVER_CLOSE_COMMAND = "DRAWER_TOGGLE_BROADCAST_RECEIVER_COMMAND";

		public final static String TAG = DrawerToggleBroadcastReceiver.class.getName();

		private FragmentContainerActivitySmartphoneDrawerToggle mFragmentContainerActivitySmartphoneDrawerToggle;

		private DrawerToggleBroadcastReceiver(final FragmentContainerActivitySmartphoneDrawerToggle fragmentContainerActivitySmartphoneDrawerToggle) {
			mFragmentContainerActivitySmartphoneDrawerToggle = fragmentContainerActivitySmartphoneDrawerToggle;
		}

		@Override
		public void onReceive(final Context context, final Intent intent) {
			try {
				// A missing extra defaults to true, so an intent without it asks for the drawer to
				// close.
				boolean shouldClose = intent.getBooleanExtra(DRAWER_TOGGLE_BROADCAST_RECEIVER_CLOSE_COMMAND, true);
				mFragmentContainerActivitySmartphoneDrawerToggle.changeOpenState(shouldClose);
			} catch (Exception ex) {
				BBLog.d(TAG, "DrawerToggleBroadcastReceiver.onReceive", ex);
			}
		}
	}

	public static final class FragmentContainerActivitySmartphoneDrawerToggle extends ActionBarDrawerToggle {

		private static final String TAG = FragmentContainerActivitySmartphoneDrawerToggle.class.getName();
		private AppCompatActivity mActivity;
		/**
		 * Open state as seen by this toggle, set by the drawer callbacks and by changeOpenState,
		 * which relies on it to skip requests matching the current state.
		 */
		private boolean mOpened;

		/**
		 * Title shown before the drawer opened, saved in onDrawerOpened and put back in
		 * onDrawerClosed.
		 */
		private String actionBarTitleBefore = "";

		private FragmentContainerActivitySmartphoneDrawerToggle(final AppCompatActivity activity, final DrawerLayout drawerLayout, final int openDrawerContentDescRes, final int closeDrawerContentDescRes) {
			super(activity, drawerLayout, openDrawerContentDescRes, closeDrawerContentDescRes);
			this.mActivity = activity;
		}

		@Override
		public void onDrawerClosed(View view) {
			super.onDrawerClosed(view);
			mOpened = false;
			// Without a custom view the standard title is restored; with one, the TextView with id
			// title is restored only if it still shows the menu string, so a title changed while
			// the drawer was open is kept.
			if (mActivity.getSupportActionBar().getCustomView() == null) {
				mActivity.getSupportActionBar().setTitle(actionBarTitleBefore);
			} else {
				TextView tvTitle = (TextView) mActivity.getSupportActionBar().getCustomView().findViewById(R.id.title);
				if (tvTitle.getText().equals(mActivity.getResources().getText(R.string.app_tab_menu))) {
					tvTitle.setText(actionBarTitleBefore);
				} else {
					actionBarTitleBefore = null;
				}
			}
			mActivity.getSupportActionBar().setHomeActionContentDescription(R.string.app_menu_back);
			mActivity.invalidateOptionsMenu();
		}

		@Override
		public void onDrawerOpened(View drawerView) {
			super.onDrawerOpened(drawerView);
			mOpened = true;
			if (mActivity.getSupportActionBar().getCustomView() == null) {
				// A null title leaves the previously saved value in place.
				if (mActivity.getSupportActionBar().getTitle() != null) {
					actionBarTitleBefore = mActivity.getSupportActionBar().getTitle().toString();
				}
				mActivity.getSupportActionBar().setTitle(mActivity.getResources().getText(R.string.app_tab_menu));
			} else {
				TextView tvTitle = (TextView) mActivity.getSupportActionBar().getCustomView().findViewById(R.id.title);
				actionBarTitleBefore = tvTitle.getText().toString();
				tvTitle.setText(mActivity.getResources().getText(R.string.app_tab_menu));
			}
            
			mActivity.invalidateOptionsMenu();

			// Hides the soft keyboard from the drawer's window each time the drawer opens.
			InputMethodManager imm = (InputMethodManager) drawerView.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(drawerView.getWindowToken(),0);
		}

		public void changeOpenState(final boolean requestedShouldClose) {

			// Returns early when the request matches the current state, so closing a closed drawer
			// or opening an open one does nothing.
			if ((requestedShouldClose && !mOpened) || (!requestedShouldClose && mOpened)) {
				return;
			}

			RelativeLayout leftDrawerRelativeLayout = (RelativeLayout) mActivity.findViewById(R.id.left_drawer);
			DrawerLayout drawerLayout = (DrawerLayout) mActivity.findViewById(R.id.drawer_layout);

			// Both views are looked up in the activity on every call; if either is absent, the
			// request is logged and dropped without changing mOpened.
			if (leftDrawerRelativeLayout == null) {
				BBLog.i(TAG, "changeOpenState(): leftDrawerRelativeLayout == null");
				return;
			} else if (drawerLayout == null) {
				BBLog.i(TAG, "changeOpenState(): drawerLayout == null");
				return;
			}

			// mOpened is updated here at once rather than waiting for the drawer callbacks; on
			// close the activity must be a TransactionalActivity, or the cast throws, so that its
			// action bar can be refreshed.
			if (requestedShouldClose) {
				drawerLayout.closeDrawers();
				this.mOpened = false;
				((TransactionalActivity)mActivity).handleActionBar();
			} else {
				drawerLayout.openDrawer(leftDrawerRelativeLayout);
				this.mOpened = true;
			}
		}

		/**
		 * Toggles the drawer: passing the current state as the close request means an open drawer
		 * (true) is closed and a closed one (false) is opened.
		 */
		public void changeOpenState() {
			changeOpenState(mOpened);
		}


		public Boolean isOpen() {
			return mOpened;
		}
	}

	/**
	 * Weak, so this controller does not keep the activity reachable; getActivity returns null once
	 * the activity is collected.
	 */
	private WeakReference<BaseActivity> mBaseActivityWeakReference;
	private FragmentFullMenuSmartphone mFragmentMenu;
	private FragmentContainerActivitySmartphoneDrawerToggle mFragmentContainerActivitySmartphoneDrawerToggle;
	/**
	 * Optional menu URL handed to the menu fragment when configureNavigationDrawer runs, so
	 * setFullMenuUrl must be called before that to take effect.
	 */
	private String mFullMenuUrl;

	public SmartphoneDrawerController(BaseActivity fragmentContainerActivitySmartphone) {
		mBaseActivityWeakReference = new WeakReference<BaseActivity>(fragmentContainerActivitySmartphone);

		// Expects the activity's layout to already contain R.id.drawer_layout, otherwise
		// setDrawerShadow below is called on null.
		final DrawerLayout drawerLayout = (DrawerLayout) getActivity().findViewById(R.id.drawer_layout);
		//Setando sombra do menu
		drawerLayout.setDrawerShadow(R.drawable.drawer_shadow, Gravity.START);

		// Zero is passed for both content description resources.
		mFragmentContainerActivitySmartphoneDrawerToggle = new FragmentContainerActivitySmartphoneDrawerToggle(
				getActivity(),
				drawerLayout,
				0,
				0);


		getActivity().unregisterReceiver(mDrawerToggleBroadcastReceiver);
		// The receiver holds this toggle directly, so broadcasts act on this controller's drawer.
		mDrawerToggleBroadcastReceiver = new DrawerToggleBroadcastReceiver(mFragmentContainerActivitySmartphoneDrawerToggle);
		drawerLayout.setDrawerListener(mFragmentContainerActivitySmartphoneDrawerToggle);

	}

	/**
	 * Can run more than once: the menu fragment is created on the first call and reused after
	 * that, and each call replaces the left drawer contents with it and adds the transaction to
	 * the back stack.
	 */
	public void configureNavigationDrawer(boolean isReceiveMessageTransactionalActivity) {

		// The panel width becomes nine tenths of the screen width, for example 1080 px gives 1080
		// / 10 * 9 = 972 px.
		RelativeLayout leftDrawerRelativeLayout = (RelativeLayout) getActivity().findViewById(R.id.left_drawer);

		//Menu ocupa 90% da largura da tela
		leftDrawerRelativeLayout.getLayoutParams().width = (int) ((AndroidUtil.getScreenWidthInPixels(
				getActivity().getApplicationContext())/10.0F*9.0F));

		if( mFragmentMenu == null ){
			// A FragmentContainerActivitySmartphone gets its own newInstance overload; any other
			// activity uses the general one.
			if( getActivity() instanceof FragmentContainerActivitySmartphone ){
				mFragmentMenu = FragmentFullMenuSmartphone.newInstance(
						(FragmentContainerActivitySmartphone)getActivity());
			} else {
				mFragmentMenu = FragmentFullMenuSmartphone.newInstance(getActivity());
			}
		} else {
			// When reused for a receive-message activity, the existing fragment is first removed
			// in a separate transaction, then placed again below.
			if (isReceiveMessageTransactionalActivity){
				getActivity().getSupportFragmentManager().beginTransaction().remove(mFragmentMenu).commit();
			}
		}
		// An empty URL leaves the fragment's menu URL untouched.
		if (!StringUtil.isEmptyString(mFullMenuUrl)) {
			mFragmentMenu.setUrlMenu(mFullMenuUrl);
		}
		getActivity().getSupportFragmentManager().beginTransaction()
		.replace(R.id.left_drawer, mFragmentMenu)
		.addToBackStack(FragmentFullMenuSmartphone.BACKSTACK_FULL_MENU)
		.commit();
		getActivity().getSupportActionBar().setDisplayHomeAsUpEnabled(true);

	}


	public void reloadFullMenu() {
		// Does nothing before configureNavigationDrawer has created the menu fragment.
		if (mFragmentMenu != null) {
			mFragmentMenu.reload();
		}
	}

	public AppCompatActivity getActivity() {
		return mBaseActivityWeakReference.get();
	}

	public void setFullMenuUrl(String fullMenuUrl) {
		this.mFullMenuUrl = fullMenuUrl;
	}

	public FragmentContainerActivitySmartphoneDrawerToggle getFragmentContainerActivitySmartphoneDrawerToggle() {
		return mFragmentContainerActivitySmartphoneDrawerToggle;
	}

	public BroadcastReceiver getDrawerToggleBroadcastReceiver() {
		return mDrawerToggleBroadcastReceiver;
	}
}
