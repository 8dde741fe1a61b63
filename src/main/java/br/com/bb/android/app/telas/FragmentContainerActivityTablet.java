package br.com.bb.android.app.telas;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.core.view.MenuItemCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.DialogFragment;

import br.com.bb.android.accountmanager.ClientAccount;
import br.com.bb.android.app.AppParam;
import br.com.bb.android.app.R;
import br.com.bb.android.app.actioncallback.ResetTransactionalAreaActionCallback;
import br.com.bb.android.app.components.Notificator;
import br.com.bb.android.app.facebank.FacebankFragment;
import br.com.bb.android.app.facebank.HandleActionInFacebankTabs;
import br.com.bb.android.app.facebank.UserInfoView;
import br.com.bb.android.app.facebank.tab.content.CompanyContentFragment;
import br.com.bb.android.app.facebank.tab.content.MenuContentFragment;
import br.com.bb.android.app.facebank.tab.content.MenuContentFragmentTablet;
import br.com.bb.android.app.facebank.tab.content.MessageContentFragment;
import br.com.bb.android.app.facebank.tab.content.PhoneContentFragment;
import br.com.bb.android.app.facebank.tab.content.RelationshipContentFragment;
import br.com.bb.android.app.facebank.util.FacebankUIIds;
import br.com.bb.android.app.fragments.MenuFragment;
import br.com.bb.android.app.mypage.MyPage;
import br.com.bb.android.app.mypage.OnFinishLoadMyPageService;
import br.com.bb.android.app.notifications.persistence.NotificationDAO;
import br.com.bb.android.app.postlogin.PostLoginListener;
import br.com.bb.android.app.user.configurations.FragmentModalView;
import br.com.bb.android.app.util.UserPreferences;
import br.com.bb.android.components.BBBadgedImageView;
import br.com.bb.android.config.AppParamsConfig;
import br.com.bb.android.config.LayoutConfig;
import br.com.bb.android.controller.PerformActionController;
import br.com.bb.android.log.BBLog;
import br.com.bb.android.mypage.listeners.MyPageListener;
import br.com.bb.android.parser.Screen;
import br.com.bb.android.protocol.LoadingDialogProtocolHandler;
import br.com.bb.android.protocol.ProtocolAccessor;
import br.com.bb.android.protocol.ProtocolExecutorConfigException;
import br.com.bb.android.session.ApplicationSession;
import br.com.bb.android.utils.AndroidUtil;
import br.com.bb.segmentation.FacebankSegmentation;
import br.com.bb.segmentation.MenuSegmentationTablet;

import java.util.HashMap;

/**
 * <p>
 * A <code>FragmentContainerActivityTablet</code> tem seu layout associado a um
 * <code>Fragment</code>. Esta <code>Activity</code> reúne, no tablet, o Facebank, o fragmento central
 * e o menu transacional.
 * </p>
 */
public class FragmentContainerActivityTablet extends BaseFragmentContainerActivity implements PerformActionController,
		HandleActionInFacebankTabs, MyPageListener, OnFinishLoadMyPageService, PostLoginListener {

	private static final String TAG = FragmentContainerActivityTablet.class.getSimpleName();

	/**
	 * This is set by NotificatorListener on a downward scroll and cleared when the movement
	 * finishes.
	 */
	private boolean isScroolingDown;

	private BBBadgedImageView mBBBadgeMessageImageView;

	/** Menu item that triggers the Transactional Menu. */
	private MenuItem mTransactionalMenuItem;

	/**
	 * This is the screen path handed to ProtocolAccessor when adding a relationship.
	 */
	private final String URL_ADD_RELATIONSHIP = "tela/Relacionamento/fazerSolicitacaoDeRelacionamentoEntrada";

	protected FacebankFragment mFacebankFragment;

	/** Store all visible menu item ids. */
	protected ActionBarItemIdsTablet mActionBarItemIds;

	private DrawerLayout mDrawerLayout;

	private ActionBarDrawerToggle mDrawerToggle;

	// Estado atual do drawer; a action bar só é atualizada quando o drawer estiver parado.
	private int mDrawableState;

	@Override
	protected void restoreState(Bundle savedInstance) {
		super.restoreState(savedInstance);
		// Context.RECEIVER_NOT_EXPORTED exists from API 33. It keeps broadcasts sent by other apps
		// from reaching this receiver. Older versions use the two-argument form.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			registerReceiver(mLogoutBroadcastReceiver, new IntentFilter("br.com.bb.android.ACTION_LOGOUT"),
					Context.RECEIVER_NOT_EXPORTED);
		} else {
			registerReceiver(mLogoutBroadcastReceiver, new IntentFilter("br.com.bb.android.ACTION_LOGOUT"));
		}
	}

	@Override
	public void addScreen(Screen newScreen) {
		super.addScreen(newScreen);
		
		// Fora do primeiro acesso, o drawer é fechado ao abrir uma tela.
		if(!UserPreferences.getInstance().checkFirstAccess(this)){
			if(mDrawerLayout != null){
				mDrawerLayout.closeDrawer(Gravity.START);
			}				
		}
		
		Notificator mTransactionalMenu = getNotificator();
		if (mTransactionalMenu != null) {
			if (mTransactionalMenu.isShown()) {
				mTransactionalMenu.performFullScroll();
			}
		}
	}

	@Override
	public void resetAndStartStackWith(Screen newScreen) {
		super.resetAndStartStackWith(newScreen);
		
		if(!UserPreferences.getInstance().checkFirstAccess(this)){
			if(mDrawerLayout != null){
				mDrawerLayout.closeDrawer(Gravity.START);
			}				
		}

		// Now, if the notificator is expanded, we get it back.
		Notificator mTransactionalMenu = getNotificator();
		if (mTransactionalMenu != null) {
			if (mTransactionalMenu.isShown()) {
				// The pencil is hidden before the scroll. It only reappears from
				// NotificatorListener once a downward movement finishes.
				hideSideEditPencil();
				mTransactionalMenu.performFullScroll();
			}
		}
	}

	/** Returns the current {@link Notificator} available. */
	private Notificator getNotificator() {
		return (Notificator) findViewById(R.id.Notificator);
	}

	/** Sets up the NavigationDrawer (Facebank). */
	protected void configureNavigationDrawer() {
		// mDrawerLayout and mDrawerToggle are only assigned here, and this runs only in portrait.
		// In landscape both stay null, hence the null checks throughout the class.
		mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
		
		// The drawer layout does not take focus in touch mode.
		mDrawerLayout.setFocusableInTouchMode(false);

		// ActionBarDrawerToggle ties together the the proper interactions
		// between the sliding drawer and the action bar app icon
		mDrawerToggle = new ActionBarDrawerToggle(this, /* host Activity */
		mDrawerLayout, /* DrawerLayout object */
		R.string.app_drawer_open, /* "open drawer" description for accessibility */
		R.string.app_drawer_close /* "close drawer" description for accessibility */
		) {

			@Override
			public void onDrawerStateChanged(int newState) {
				// The state is stored before super runs, so onDrawerClosed can tell whether the
				// drawer has settled.
				mDrawableState = newState;
				super.onDrawerStateChanged(newState);
			}

			/** Called when a drawer has settled in a completely closed state. */
			@Override
			public void onDrawerClosed(View view) {

				getSupportActionBar().setTitle(getResources().getString(R.string.app_transactional_area));

				/*
				 * Note: We only want to refresh the action bar when necessary, that is, when the
				 * whole operation is completed and the drawer is idle.
				 */
				if (mDrawableState == DrawerLayout.STATE_IDLE) {
					invalidateOptionsMenu();
				}
			}

			/** Called when a drawer has settled in a completely open state. */
			@Override
			public void onDrawerOpened(View drawerView) {
				// The keyboard is closed so it does not stay over the opened Facebank.
				AndroidUtil.closeKeyboard(FragmentContainerActivityTablet.this);

				getSupportActionBar().setTitle(getResources().getString(R.string.app_facebank));

				// We don't to show the notificator when Facebank is open.
				Notificator mTransactionalMenu = getNotificator();
				if (mTransactionalMenu != null) {
					if (mTransactionalMenu.isShown()) {
						mTransactionalMenu.performFullScroll();
					}
				}
				invalidateOptionsMenu();
			}
		};

		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setHomeButtonEnabled(true);

		// Set the drawer toggle as the DrawerListener
		mDrawerLayout.setDrawerListener(mDrawerToggle);
	}

	/** Calculate the width of facebanking depending on the screen orientation. */
	protected int calculateFacebankingWidth() {
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		float retFloat = 0.7f;
		switch (mActualScreenOrientation) {
		case PORTRAIT:
			retFloat = LayoutConfig.getInstance().getScreenConfig().getDimensions(AndroidUtil.getScreenType(this)).getPortrait().getWidth() / 100F;
			// Only the portrait branch falls back to 0.7 when the configured width is zero or
			// negative. The landscape value is used as read. If the orientation matches neither
			// case, the initial 0.7 stays and the Facebank gets 30 %.
			if (retFloat <= 0.0f) {
				retFloat = 0.7f;
			}
			break;
		case LANDSCAPE:
			retFloat = LayoutConfig.getInstance().getScreenConfig().getDimensions(AndroidUtil.getScreenType(this)).getLandscape().getWidth() / 100F;
			break;
		}
		// The configured value is the share kept by the central area, so the Facebank gets the
		// rest. Example: a configured width of 70 gives 0.7, the Facebank gets 0.3, and on a 1280
		// px wide display that is 384 px.
		retFloat = 1.0f - retFloat;

		// The cast truncates toward zero, so 1279 px at 0.3 gives 383, not 383.7.
		int width = (int) (metrics.widthPixels * retFloat);
		return width;
	}

	/** Sets up the Facebank UI elements by creating and initializing from scratch. */
	private void configureFacebanking() {
		View leftFacebankLayout = findViewById(R.id.left_facebank);
		ViewGroup.LayoutParams params = leftFacebankLayout.getLayoutParams();

		// After a recreation the fragment manager already holds the Facebank under this tag.
		// Reusing it avoids stacking a second instance in left_facebank.
		mFacebankFragment = (FacebankFragment) getSupportFragmentManager().findFragmentByTag(FacebankFragment.TAG);

		// The static segment colors are set before any Facebank fragment below is created or
		// updated.
		segmentFacebank();

		if (ScreenOrientation.PORTRAIT == mActualScreenOrientation) {
			BBLog.d(TAG, "Portrait Orientation found. Drawer will be loaded.");
			configureNavigationDrawer();
		} else {
			params.width = calculateFacebankingWidth();
		}

		// A Facebank precisa de um objeto ActionCallback para executar.
		ResetTransactionalAreaActionCallback facebankActionCallback = new ResetTransactionalAreaActionCallback(this);
		// This must run before the fragment is created or updated, since both paths hand over
		// mUsrInfoView.
		configureUserView();

		if (mFacebankFragment != null) {
			// The existing fragment gets the new UserInfoView and action callback.
			mFacebankFragment.updateUserInfoView(mUsrInfoView);
			mFacebankFragment.updateActionCallback(facebankActionCallback, this);
		} else {
			mFacebankFragment = new FacebankFragment(facebankActionCallback, mUsrInfoView);
			MenuContentFragmentTablet fragment = new MenuContentFragmentTablet(facebankActionCallback);
			// The order of these addTabWithContent calls is the tab order.
			mFacebankFragment.addTabWithContent("menu", fragment, FacebankUIIds.ID_TAB_MENU.toId());

			RelationshipContentFragment fragment2 = new RelationshipContentFragment(facebankActionCallback, this);
			mFacebankFragment.addTabWithContent("relationship", fragment2, FacebankUIIds.ID_TAB_RELATIONSHIP.toId());

			MessageContentFragment fragment3 = new MessageContentFragment(facebankActionCallback);
			mFacebankFragment.addTabWithContent("msgs", fragment3, FacebankUIIds.ID_TAB_MESSAGE.toId());

			CompanyContentFragment fragment4 = new CompanyContentFragment(facebankActionCallback);
			mFacebankFragment.addTabWithContent("company", fragment4, FacebankUIIds.ID_TAB_COMPANY.toId());

			PhoneContentFragment fragment5 = new PhoneContentFragment();
			mFacebankFragment.addTabWithContent("phone", fragment5, FacebankUIIds.ID_TAB_TEL.toId());

			// The tag used here is the one findFragmentByTag looks for on the next creation.
			getSupportFragmentManager().beginTransaction().replace(R.id.left_facebank, mFacebankFragment, FacebankFragment.TAG).commit();
			BBLog.d(TAG, "Facebank Created");
		}
	}

	private void segmentFacebank() {
		FacebankSegmentation fbSeg = new FacebankSegmentation();
		int paintTextColor = fbSeg.paintTextColor();

		MenuContentFragment.sSegmentedColor = paintTextColor;
		MenuContentFragment.sSegmentedArrow = fbSeg.paintArrowFacebank();
		RelationshipContentFragment.sSegmentedColor = paintTextColor;
		MessageContentFragment.sSegmentedColor = paintTextColor;
		CompanyContentFragment.sSegmentedColor = paintTextColor;
		PhoneContentFragment.sSegmentedColor = paintTextColor;

		FacebankFragment.sTopColorMenu = fbSeg.paintTopColorMenu();
		FacebankFragment.sHomeIconColor = fbSeg.segmentHomeIcon();
		FacebankFragment.sTextColor = fbSeg.segmentText();
	}

	/** Cria e inicializa o MenuFragment (Transacional) */
	protected void addTransacationalMenu() {
		MenuFragment fragment = (MenuFragment) getSupportFragmentManager().findFragmentByTag(MenuFragment.TAG);
		// The layout gives a new Notificator on every creation, so it gets its listener even when
		// the MenuFragment is reused.
		Notificator menu = (Notificator) findViewById(R.id.Notificator);
		menu.setOnFullScrollListener(new NotificatorListener());

		// An existing MenuFragment is kept; a new one is only created when there is none.
		if (fragment == null) {
			fragment = new MenuFragment();
			// A retained instance survives configuration changes, so the lookup above finds it
			// instead of creating another one.
			fragment.setRetainInstance(true);
			fragment.setHasOptionsMenu(true);
			fragment.setItemListIsEmptyTextColor(Color.WHITE);

			getSupportFragmentManager().beginTransaction().replace(R.id.menu_transactional, fragment, MenuFragment.TAG).commit();
			BBLog.d(TAG, "Transactional Menu Created");
		}
	}

	/** Configura o a informação do usuário logado. */
	@Override
	public void configureUserView() {
		// This creates a new UserInfoView on every call and colors it with the current
		// segmentation.
		mUsrInfoView = new UserInfoView(this, this);
		FacebankSegmentation fbSeg = new FacebankSegmentation();
		mUsrInfoView.setSegmentedTextColor(fbSeg.paintTextColor());
		mUsrInfoView.setSegmentedHomeColor(fbSeg.segmentHomeIcon());
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// cria o layout consistente com o Container + Facebank do bb ponto.
		setContentView(R.layout.activity_container_tablet);

		configureFacebanking();
		addTransacationalMenu();
	}

	@Override
	public void onBackPressed() {
		// Popping a central fragment takes priority. Only when nothing was removed does the back
		// key go to My Page, or quit when My Page is already showing.
		boolean removed = mCentralFragmentController.removeFramgent();
		if (!removed) {
			String myPageUrl = AppParamsConfig.getInstance().getParam(AppParam.PARAM_URL_MINHA_PAGINA_TELA.toString());
			// Só sai do app quando a tela visível (não nativa) já é a Minha Página.
			if (mCentralFragmentController.getVisibleFragmentType() == FragmentType.NATIVE_FRAGMENT
					|| !(((Screen) mCentralFragmentController.getVisibleFragment()).getScreenIdentifier().equals(myPageUrl))) {
				returnToMyPage(myPageUrl);
			} else {
				tryToQuit();
			}
		}
	}

	/**
	 * Retorna para a Minha Pagina.
	 * 
	 * @param urlMinhaPagina
	 *            {@link String} Url da Minha Pagina
	 */
	private void returnToMyPage(final String urlMinhaPagina) {

		// Without a valid session this does nothing. A protocol configuration error is logged and
		// shown as a toast.
		if (ApplicationSession.isValid()) {
			try {
				ProtocolAccessor accessor = new ProtocolAccessor(urlMinhaPagina,
						this);
				accessor.getProtocolHandler().handle(this, new ResetTransactionalAreaActionCallback(this), urlMinhaPagina,/* metaDados */new HashMap<>(),
						ApplicationSession.getInstance().getLoggedClientAccount());
			} catch (ProtocolExecutorConfigException e) {
				BBLog.e(TAG, getString(R.string.app_home_error));
				Toast.makeText(FragmentContainerActivityTablet.this, getString(R.string.app_home_error), Toast.LENGTH_LONG).show();
			}
		}
	}

	@Override
	protected void onPostResume() {
		super.onPostResume();

		if (getBBViewPager() != null && getBBViewPager().getAdapter() != null) {
			// para sempre manter o último fragment em foco.
			getBBViewPager().setCurrentItem(getBBViewPager().getAdapter().getCount() - 1);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();

		if (getBBViewPager() != null && getBBViewPager().getAdapter() != null) {
			// para sempre manter o último fragment em foco.
			getBBViewPager().setCurrentItem(getBBViewPager().getAdapter().getCount() - 1);
		}
	}

	@Override
	public void onPostLogin() {
		super.onPostLogin();

		if (getIntent().hasExtra("br.com.bb.android.startwithscreen")) {
			// caso a activity tenha recebido uma tela para seja aberta.
			// devemos adicionar a mesma como cabeça da pilha
			Screen screen = ((Screen) getIntent().getSerializableExtra("br.com.bb.android.startwithscreen"));
			addScreen(screen);
			// The extra is removed after use. A later onPostLogin on the same intent then falls
			// back to My Page instead of opening this screen again.
			getIntent().removeExtra("br.com.bb.android.startwithscreen");
		} else {
			String pMenu = AppParamsConfig.getInstance().getParam(AppParam.PARAM_URL_MINHA_PAGINA_TELA.toString());
			returnToMyPage(pMenu);
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Here we Create the MenuItems of the Action Bar.
		new MenuSegmentationTablet().inflateMenu(menu, this);

		getMenuInflater().inflate(br.com.bb.android.accountmanager.R.menu.menu_bbmensagens, menu);

		// Getting the transactional menu item.
		mTransactionalMenuItem = menu.findItem(br.com.bb.android.accountmanager.R.id.menu_transacional);

		configureOptionsMenu(menu);

		// Storing the ids of the action views.
		mActionBarItemIds = new ActionBarItemIdsTablet(MenuItemCompat.getActionView(mSearchItem).getId(),
				MenuItemCompat.getActionView(mTransactionalMenuItem).getId(), MenuItemCompat.getActionView(mLogoffItem).getId());

		// Opening the NavigationDrawer
		if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
			if (mDrawerLayout != null) {
				mDrawerLayout.openDrawer(Gravity.START);
				BBLog.d(TAG, "NavigationDrawer (Facebank) was opened.");
			}
		}

		// Listeners that allows to open only one menu at time.
		MenuItemCompat.setOnActionExpandListener(mSearchItem, new MenuItemCompat.OnActionExpandListener() {

			@Override
			public boolean onMenuItemActionExpand(MenuItem item) {
				// Expanding search collapses the transactional item, and expanding the
				// transactional item collapses search. Only one of them is open at a time.
				mTransactionalMenuItem.collapseActionView();
				getSearchViewHandler().setEasyFindReady();

				InputMethodManager manager = (InputMethodManager) FragmentContainerActivityTablet.this.getSystemService(Context.INPUT_METHOD_SERVICE);
				manager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 1);
				return true;
			}

			@Override
			public boolean onMenuItemActionCollapse(MenuItem item) {
				return true;
			}
		});

		MenuItemCompat.setOnActionExpandListener(mTransactionalMenuItem, new MenuItemCompat.OnActionExpandListener() {

			@Override
			public boolean onMenuItemActionExpand(MenuItem item) {
				// O MenuFragment decide se o item pode ser expandido.
				MenuFragment f = (MenuFragment)getSupportFragmentManager().findFragmentByTag(MenuFragment.TAG);

				mSearchItem.collapseActionView();

				if (f != null) {
					// Returning false vetoes the expansion.
					return f.isToExpandActionView();
				}

				return true;
			}

			@Override
			public boolean onMenuItemActionCollapse(MenuItem item) {
				return true;
			}
		});

		return super.onCreateOptionsMenu(menu);
	}

	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		// Sync the toggle state after onRestoreInstanceState has occurred.
		if (mDrawerToggle != null) {
			mDrawerToggle.syncState();
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// Pass any configuration change to the drawer toggles
		if (mDrawerToggle != null) {
			mDrawerToggle.onConfigurationChanged(newConfig);
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Pass the event to ActionBarDrawerToggle, if it returns
		// true, then it has handled the app icon touch event
		if (mDrawerToggle != null && mDrawerToggle.onOptionsItemSelected(item)) {
			return true;
		}

		if (item.getItemId() == br.com.bb.android.accountmanager.R.id.menu_sair) {
			// Logoff is broadcast. This activity receives that broadcast through
			// mLogoutBroadcastReceiver.
			sendBroadcastLogout();
		} else if (item.getItemId() == br.com.bb.android.accountmanager.R.id.menu_transacional) {
			Notificator menu = getNotificator();
			menu.performFullScroll();
		}

		return super.onOptionsItemSelected(item);
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// This matches the registration in restoreState. Each registerReceiver needs exactly one
		// unregisterReceiver, or Android throws IllegalArgumentException.
		unregisterReceiver(mLogoutBroadcastReceiver);
	}

	private void showSideEditPencil() {
		Button btShowPencil = (Button) findViewById(R.id.btEditPencil);
		MenuFragment f = getMenuFragment();
		// On the tab with id "tab1" the pencil is never shown. The MenuFragment is expected to
		// exist at this point.
		if (!f.getSelectedTabId().equals("tab1")) {
			btShowPencil.setVisibility(View.VISIBLE);
		}
	}

	private MenuFragment getMenuFragment() {
		return (MenuFragment)getSupportFragmentManager().findFragmentByTag(MenuFragment.TAG);
	}

	private void hideSideEditPencil() {
		Button btShowPencil = (Button) findViewById(R.id.btEditPencil);
		if (btShowPencil != null) {
			btShowPencil.setVisibility(View.GONE);
		}
	}

	@Override
	public void openConfigDialog() {
		FragmentModalView dialog = new FragmentModalView(DialogFragment.STYLE_NO_TITLE, R.style.ConfigDialog, new ResetTransactionalAreaActionCallback(
				this), this);
		dialog.show(getSupportFragmentManager(), FragmentModalView.TAG);
	}

	@Override
	public void notifyProfileChanged() {
		SharedPreferences sp_profile = getSharedPreferences("profile preference name", Context.MODE_PRIVATE);
		SharedPreferences.Editor ed_profile = sp_profile.edit();
		ed_profile.putBoolean("profile state changed", true);
		// commit writes synchronously, so the flag is stored before updateProfile runs.
		ed_profile.commit();

		if (mFacebankFragment != null) {
			mFacebankFragment.updateProfile();
		}
	}

	@Override
	public void handleAddRelationshipClick() {
		if (ApplicationSession.isValid()) {
			try {
				ProtocolAccessor accessor = new ProtocolAccessor(
						URL_ADD_RELATIONSHIP, this);
				ClientAccount mClientAccount;
				if (ApplicationSession.isValid()) {
					mClientAccount = (ClientAccount) ApplicationSession.getInstance().getLoggedClientAccount();
					accessor.getProtocolHandler().handle(this, new ResetTransactionalAreaActionCallback(this), URL_ADD_RELATIONSHIP,/* metaDados */new HashMap<>(), mClientAccount);
				}

				// set this flag as false - the loading dialog is not dismissed when the handler finishes.
				if (accessor.getProtocolHandler() instanceof LoadingDialogProtocolHandler) {
					LoadingDialogProtocolHandler handler = (LoadingDialogProtocolHandler) accessor.getProtocolHandler();
					handler.setDismissLoadingDialogOnFinish(false);
				}
			} catch (ProtocolExecutorConfigException e) {
				BBLog.e(TAG, "Error while opening custom menu", e);
			}
		}
	}
	
	private int getNumeroNotificacoesNaoLidas(final ClientAccount clientAccount) {
		int quantidade = 0;
		try {
			NotificationDAO dao = new NotificationDAO(this);
			quantidade = dao.countDefaultNotificationsByClientAccount(clientAccount.getAccountNumber(), clientAccount.getClientBranch(),
					clientAccount.getHolder());
		} catch (Exception e) {
			BBLog.e(TAG, e.getMessage());
			quantidade = 0;
		}

		return quantidade;
	}
	
	@Override
	public void actionOpenLectorQR(Context context, boolean tokenValido, boolean onboarding) {
	}
	
	@Override
	public void showBBTutorial(Intent intent) {
	}
	
	@Override
	public void onClickTransaction(String action) {
				
		if (ApplicationSession.isValid()) {
			try {
				ProtocolAccessor accessor = new ProtocolAccessor(
						action, this);
				ClientAccount mClientAccount;
				if (ApplicationSession.isValid()) {
					mClientAccount = (ClientAccount) ApplicationSession.getInstance().getLoggedClientAccount();
					accessor.getProtocolHandler().handle(this, new ResetTransactionalAreaActionCallback(this), action,/* metaDados */new HashMap<>(), mClientAccount);
				}

				// set this flag as false - the loading dialog is not dismissed when the handler finishes.
				if (accessor.getProtocolHandler() instanceof LoadingDialogProtocolHandler) {
					LoadingDialogProtocolHandler handler = (LoadingDialogProtocolHandler) accessor.getProtocolHandler();
					handler.setDismissLoadingDialogOnFinish(false);
				}
			} catch (ProtocolExecutorConfigException e) {
				BBLog.e(TAG, "Error while opening custom menu", e);
			}
		}
	}
	
	@Override
	public void backToHome() {
		String myPageUrl = AppParamsConfig.getInstance().getParam(AppParam.PARAM_URL_MINHA_PAGINA_TELA.toString());
		returnToMyPage(myPageUrl);
	}

	@Override
	public void setTitle(CharSequence title) {
		// super.setTitle is not called, so only the title TextView in the custom action bar view
		// changes. A missing custom view or title view is only logged.
		try {
			View view = getSupportActionBar().getCustomView();
			TextView tView = (TextView) view.findViewById(R.id.title);
			tView.setText(title);
		} catch (Exception e) {
			BBLog.e(TAG, "Error al cambiar titulo en ActionBar por '" + title + "'.", e);
		}
	}
	
	@Override
	public void actionOpenANativeScreen(String tela) {
	}
	
	@Override
	public void actionOpenANativeScreen(String tela, boolean killCurrentActivity) {
	}
	
	protected final class ActionBarItemIdsTablet {

		private int mEasyFindId;

		private int mTransactionalMenuId;
		
		private int mLogoffId;

		public ActionBarItemIdsTablet(final int easyFindId, final int transactionalMenuId, final int logoffId) {
			mEasyFindId = easyFindId;
			mTransactionalMenuId = transactionalMenuId;
			mLogoffId = logoffId;			
		}

		/**
		 * The transactional menu id keeps its default of 0 with this constructor.
		 */
		public ActionBarItemIdsTablet(final int easyFindId, final int logoffId) {
			mEasyFindId = easyFindId;
			mLogoffId = logoffId;
		}

		public int getEasyFindId() {
			return mEasyFindId;
		}

		public int getTransactionalMenuId() {
			return mTransactionalMenuId;
		}
		
		public int getLogoffId() {
			return mLogoffId;
		}
	}

	protected final class NotificatorListener implements Notificator.OnFullScrollListener {

		@Override
		public boolean onScroolDown() {
			isScroolingDown = true;
			return true;
		}

		@Override
		public boolean onScroolUp() {
			// Assim que o scrool se iniciar o botão deve ser escondido.
			hideSideEditPencil();
			return true;
		}

		@Override
		public void onMovementFinish() {
			// The pencil is shown only when the movement that just ended scrolled down.
			if (isScroolingDown) {
				showSideEditPencil();
			}
			// The flag is reset after every movement, so each movement starts as not scrolling
			// down.
			isScroolingDown = false;
		}

		@Override
		public boolean onMovementStart() {
			return true;
		}
	}

	@Override
	public void expandFacebank() {		
	}

	@Override
	public void onFinishLoadMyPageService(MyPage myPage) {
	}
}
