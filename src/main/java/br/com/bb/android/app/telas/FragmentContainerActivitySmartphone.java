/*
 * Hosts the logged-in smartphone screen: a tabbed view pager placed inside a frame layout, a
 * navigation drawer, and two receivers, one for NFC account data and one for drawer toggle
 * broadcasts. onCreate builds the drawer controller and looks up the tab strip before calling
 * configureSmartphoneTabsContent, because the tabs fragment is built from that strip and a new
 * adapter. A screen can arrive through the start-with-screen intent extra or through an NFC
 * broadcast; either way it goes to resetAndStartStackWith, which opens the drawer and launches
 * TransactionalActivity with the screen and the current tab index. The tab adapter saves and
 * restores its state in the same bundle as the activity.
 */
package br.com.bb.android.app.telas;

import android.annotation.TargetApi;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import br.com.bb.android.AsyncResult;
import br.com.bb.android.app.AppParam;
import br.com.bb.android.app.R;
import br.com.bb.android.app.actioncallback.PushOnTransactionalAreaActionCallback;
import br.com.bb.android.app.actioncallback.ResetTransactionalAreaActionCallback;
import br.com.bb.android.app.fragments.FragmentSmartphoneTabsContent;
import br.com.bb.android.app.nfc.NfcAccountParameter;
import br.com.bb.android.app.postlogin.PostLoginListener;
import br.com.bb.android.app.telas.drawer.SmartphoneDrawerController;
import br.com.bb.android.app.telas.tabs.PageSliderAdapter;
import br.com.bb.android.app.telas.tabs.PagerSlidingTabStrip;
import br.com.bb.android.config.AppParamsConfig;
import br.com.bb.android.log.BBLog;
import br.com.bb.android.parser.Screen;
import br.com.bb.android.protocol.ActionCallback;
import br.com.bb.android.protocol.ProtocolAccessor;
import br.com.bb.android.protocols.observer.ActivityCreationObserver;
import br.com.bb.android.session.ApplicationSession;
import br.com.bb.segmentation.MenuSegmentationSmartphone;

import java.util.HashMap;
import java.util.Map;

public class FragmentContainerActivitySmartphone extends BaseFragmentContainerActivity implements PostLoginListener
{
	public final static String TAG = FragmentContainerActivitySmartphone.class.getCanonicalName();

	private final int START_TUTORIAL = 0;

	/**
	 * Back stack entry name used when the tabs fragment is committed in
	 * configureSmartphoneTabsContent.
	 */
	public static final String VIEW_PAGER_BACKSTACK = "br.com.bb.viewpager.backstack";
	
	private PagerSlidingTabStrip mSlider;
	
	private FrameLayout mSmartphoneContent;
	
	private NfcBroadcastReceiver mNfcBroadcastReceiver;

	/**
	 * Either reused from the fragment manager by tag or created fresh, together with mTabsAdapter,
	 * in configureSmartphoneTabsContent.
	 */
	private FragmentSmartphoneTabsContent mFragmentTabsContainer;
	private SmartphoneDrawerController mSmartphoneDrawerController;
	private PageSliderAdapter mTabsAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// The layout must be set before the findViewById lookups below, or they would return null.
		setContentView(R.layout.activity_container_smartphone);
		mNfcBroadcastReceiver = new NfcBroadcastReceiver();
		mSmartphoneContent = (FrameLayout)findViewById(R.id.smartphone_content);
		// The drawer controller must exist before getDrawerToggle is used, since every toggle
		// access goes through it.
		mSmartphoneDrawerController = new SmartphoneDrawerController(this);
		mSmartphoneDrawerController.configureNavigationDrawer(false);
		mSlider = (PagerSlidingTabStrip)findViewById(R.id.smartphone_tab_content);
		
		// Runs last because the tabs fragment is constructed with mSlider, which is looked up just
		// above.
		configureSmartphoneTabsContent();
	}

	@Override
	protected void onPostCreate(Bundle savedInstanceState)
	{
		super.onPostCreate(savedInstanceState);
		// Syncs the drawer indicator once the activity's restored state has been applied.
		getDrawerToggle().syncState();
	}
	
	@Override
	public void onConfigurationChanged(Configuration newConfig)
	{
		super.onConfigurationChanged(newConfig);
		getDrawerToggle().onConfigurationChanged(newConfig);
	}

	@Override
	protected void restoreState(final Bundle savedInstance)
	{
		super.restoreState(savedInstance);
	}

	@Override
	protected void onPostResume()
	{
		super.onPostResume();

		// The extra is consumed once and then removed, so a later resume does not relaunch the
		// same screen.
		if (getIntent().hasExtra("br.com.bb.android.startwithscreen"))
		{
			resetAndStartStackWith((Screen)getIntent().getSerializableExtra("br.com.bb.android.startwithscreen"));
			getIntent().removeExtra("br.com.bb.android.startwithscreen");
		}

		updateBookmarkedTransactions();
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState)
	{
		super.onRestoreInstanceState(savedInstanceState);
		// Lets the tab adapter read back what it wrote into the bundle in onSaveInstanceState.
		mTabsAdapter.onRestoreInstanceState(savedInstanceState);
	}
	
	@Override
	public void onClickOnDialogButton(int actionId, int stringAction)
	{
		super.onClickOnDialogButton(actionId, stringAction);
	}

	@Override
	protected void onResume()
	{
		super.onResume();

		dismissLoadingDialogFragment();
	}

	@Override
	public void backToHome()
	{}

	@Override
	public void notifyProfileChanged()
	{}

	@Override
	public void sendBroadcastLogout()
	{
		super.sendBroadcastLogout();
	}

	@Override
	protected void onPause()
	{
		super.onPause();
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		new MenuSegmentationSmartphone().inflateMenu(menu, this);

		configureOptionsMenu(menu);

		return super.onCreateOptionsMenu(menu);
	}
	
	@Override
	protected void configureOptionsMenu(Menu menu)
	{
		super.configureOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		// The logout item comes from the account manager module's resources, not this app's R.
		if (item.getItemId() == br.com.bb.android.accountmanager.R.id.menu_sair)
		{
			sendBroadcastLogout();
			return true;
		} else if (item.getItemId() == android.R.id.home || getDrawerToggle().onOptionsItemSelected(item))
		{
			getDrawerToggle().changeOpenState();
			return true;
		}

		return super.onOptionsItemSelected(item);
	}
	
	@Override
	protected void onSaveInstanceState(Bundle outState)
	{
		super.onSaveInstanceState(outState);
		// Paired with onRestoreInstanceState so tab state survives recreation.
		mTabsAdapter.onSaveInstanceState(outState);
	}

	@Override
	public void actionDone(final AsyncResult<Screen> asyncResult)
	{
		super.actionDone(asyncResult);
	}

	@Override
	public void updateContextActivity(BaseFragmentContainerActivity contextActivity)
	{
		super.updateContextActivity(contextActivity);
	}
	
	@Override
	public void addObserver(final ActivityCreationObserver observer)
	{
		super.addObserver(observer);
	}

	@Override
	public void removeObserver(final ActivityCreationObserver observer)
	{
		super.removeObserver(observer);
	}

	@Override
	protected void unregisterReceivers()
	{
		super.unregisterReceivers();
		// Unregisters the same two receivers that registerReceivers adds.
		unregisterReceiver(mNfcBroadcastReceiver);
		unregisterReceiver(mSmartphoneDrawerController.getDrawerToggleBroadcastReceiver());
	}

	@TargetApi(Build.VERSION_CODES.TIRAMISU)
	@Override
	protected void registerReceivers()
	{
		super.registerReceivers();
		// On API 33 and above the platform overload with an export flag is called directly; older
		// versions go through ContextCompat. In both branches the receivers are not exported, so
		// only broadcasts from inside the app reach them.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
		{
			registerReceiver(mNfcBroadcastReceiver, new IntentFilter("BROADCAST_NFC_ITEM"), Context.RECEIVER_NOT_EXPORTED);
			registerReceiver(mSmartphoneDrawerController.getDrawerToggleBroadcastReceiver(),
							new IntentFilter(SmartphoneDrawerController.DrawerToggleBroadcastReceiver.TAG), Context.RECEIVER_NOT_EXPORTED);
		}
		else
		{
			ContextCompat.registerReceiver(this, mNfcBroadcastReceiver, new IntentFilter("BROADCAST_NFC_ITEM"),
							ContextCompat.RECEIVER_NOT_EXPORTED);
			ContextCompat.registerReceiver(this, mSmartphoneDrawerController.getDrawerToggleBroadcastReceiver(),
							new IntentFilter(SmartphoneDrawerController.DrawerToggleBroadcastReceiver.TAG),
							ContextCompat.RECEIVER_NOT_EXPORTED);
		}
	}

	@Override
	public void resetAndStartStackWith(final Screen newScreen)
	{
		// An IllegalStateException from the drawer is logged and swallowed, so the screen is still
		// launched.
		try
		{
			getDrawerToggle().changeOpenState(true);
			mSmartphoneDrawerController.configureNavigationDrawer(true);
		}
		catch (IllegalStateException e)
		{
			BBLog.e("FragmentContainerActivitySmartphone", "", e);
		}
		final Intent intent = new Intent(this, TransactionalActivity.class);
		intent.putExtra("screen", newScreen);
		// Passes the selected tab index so the transactional screen knows which tab was showing.
		intent.putExtra("tab_position", mFragmentTabsContainer.getViewPager().getCurrentItem());
		startActivity(intent);
	}

	public boolean hasSmartphoneContent()
	{
		return mSmartphoneContent != null;
	}

	public ActionCallback getUpdateScreenActionCallback()
	{
		return new ResetTransactionalAreaActionCallback(this);
	}

	public ViewPager getViewPager()
	{
		return mFragmentTabsContainer.getViewPager();
	}

	/**
	 * Turns an NFC account broadcast into a transfer screen request, but only while the
	 * application session is valid.
	 */
	private class NfcBroadcastReceiver extends BroadcastReceiver
	{
		@Override
		public void onReceive(final Context context, final Intent intent)
		{
			if (ApplicationSession.isValid())
			{
				try
				{
					// A broadcast without this parcelable does nothing.
					final NfcAccountParameter nfcAccountParameter = intent.getParcelableExtra("NFC_ACCOUNT_PARAMETER");

					if (nfcAccountParameter != null)
					{
						// The holder, branch and account number read from the NFC data become
						// destination fields for the request.
						final Map<String, String> propertys = new HashMap<String, String>();

						propertys.put("titularidadeDestino", nfcAccountParameter.getTitularidade());
						propertys.put("dependenciaDestino", nfcAccountParameter.getAgencia());
						propertys.put("numeroContratoDestino", nfcAccountParameter.getContaCorrente());

						// The session is checked again just before the request is sent.
						if (ApplicationSession.isValid())
						{
							// Sends the request to the URL stored under the NFC transfer
							// parameter, along with the logged client account. The callback hands
							// the resulting screen to resetAndStartStackWith, so it opens like the
							// start-with-screen extra.
							new ProtocolAccessor("tela/*", FragmentContainerActivitySmartphone.this).getProtocolHandler().handle(
											FragmentContainerActivitySmartphone.this,new PushOnTransactionalAreaActionCallback(FragmentContainerActivitySmartphone.this) {
										@Override
										protected void actionDidFinish(final Screen newScreen) {
											mActivity.resetAndStartStackWith(newScreen);
										}
									},
											AppParamsConfig.getInstance().getParam(
															AppParam.PARAM_URL_TRANSFERENCIA_ENTRE_CONTAS_CORRENTE_NFC.toString()),
											propertys, ApplicationSession.getInstance().getLoggedClientAccount());
						}
					}
				}
				catch (Exception e)
				{
					// Any failure while reading the parcel or sending the request is logged at
					// debug level and dropped.
					BBLog.d(TAG, "NfcBroadcastReceiver.onReceive", e);
				}
			}
		}
	}

	private void configureSmartphoneTabsContent()
	{
		// Reuses the tabs fragment already registered under its tag while it is visible. Otherwise
		// a new adapter and fragment are built.
		mFragmentTabsContainer = (FragmentSmartphoneTabsContent)getSupportFragmentManager().findFragmentByTag(FragmentSmartphoneTabsContent.TAG);
		if (mFragmentTabsContainer == null || !mFragmentTabsContainer.isVisible())
		{
			mTabsAdapter = new PageSliderAdapter(getSupportFragmentManager(), this, this);
			mFragmentTabsContainer = new FragmentSmartphoneTabsContent(mSlider, mTabsAdapter);
		}
		// Clears the adapter's fragments before the container is placed again.
		mTabsAdapter.removeAllFragments();
		// Puts the tabs fragment into the content frame and records the change under
		// VIEW_PAGER_BACKSTACK.
		getSupportFragmentManager().beginTransaction()
						.replace(R.id.smartphone_content, mFragmentTabsContainer, FragmentSmartphoneTabsContent.TAG)
						.addToBackStack(VIEW_PAGER_BACKSTACK)
						.commit();
	}

	/**
	 * All drawer open, close and sync calls in this activity go through this toggle.
	 */
	private SmartphoneDrawerController.FragmentContainerActivitySmartphoneDrawerToggle getDrawerToggle()
	{
		return mSmartphoneDrawerController.getFragmentContainerActivitySmartphoneDrawerToggle();
	}

	private void updateBookmarkedTransactions()
	{
		// If the favoritos flag in the preferences file of the same name is present and true, it
		// is removed. Absent or false flags are left alone.
		final SharedPreferences preferences = getSharedPreferences("favoritos", Context.MODE_PRIVATE);
		if(preferences.contains("favoritos") &&
						preferences.getBoolean("favoritos", false)) {
			final SharedPreferences.Editor editor = preferences.edit();
			editor.remove("favoritos");
			// commit writes synchronously, so the removal is on disk before onPostResume returns.
			editor.commit();
		}
	}

	public PageSliderAdapter getAdapter() {
		return mTabsAdapter;
	}

	public PagerSlidingTabStrip getPagerSlidingTabStrip() {
		return mSlider;
	}

	/**
	 * Exposes the pending logged-area bundle inherited from the base activity.
	 */
	public Bundle getPendingOperationInLoggedAreaBundle() {
		return mPendingOperationinLoggedAreaBundle;
	}

	@Override
	public void onBackPressed()
	{
		super.onBackPressed();
	}

	/**
	 * Writes the title into the action bar's custom view instead of the default title. A missing
	 * action bar, custom view or title view raises an exception that is logged, not rethrown.
	 */
	@Override
	public void setTitle (CharSequence chars){
		try{
			((TextView) getSupportActionBar().getCustomView().findViewById(R.id.title)).setText(chars);
		}catch(Exception e){
			BBLog.e(TAG, "Error al cambiar titulo en ActionBar por '" + chars + "'.", e);
		}
	}

	@Override
	public void showBBTutorial(Intent tutorialIntent) {

	}

	@Override
	public void actionOpenANativeScreen(String tela) {

	}

	@Override
	public void actionOpenANativeScreen(String tela, boolean killCurrentActivity) {

	}

	@Override
	public void actionOpenLectorQR(final Context context, final boolean tokenValido, final boolean onboarding){}

}
