/*
 * Base Activity that hosts the app's fragment stack and runs the session-timeout and logout flow
 * around it. Screen changes are delegated to a CentralFragmentController, and screens named by a
 * "tela" string are resolved through ProtocolAccessor handlers whose callbacks add the resulting
 * Screen here or open it in a new TelaActivity. While resumed, the activity installs a
 * SessionObserver callback that drives the timeout dialog and registers its broadcast receivers
 * through the overridden registerReceiver, which ReceiverManager keeps free of duplicates. A
 * logout broadcast, a second back press or an expired session all end in onLogOut. onLogOut goes
 * to the login screen when a container is active, or stores a SharedPreferences flag that the next
 * onResume replays.
 */
package br.com.bb.android.app.telas;

import android.app.Activity;
import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import br.com.bb.android.AsyncResult;
import br.com.bb.android.BaseActivity;
import br.com.bb.android.accountmanager.ClientAccount;
import br.com.bb.android.accountmanager.SqliteClientAccountRepository;
import br.com.bb.android.accountmanager.exception.CouldNotUpdateException;
import br.com.bb.android.app.AppParam;
import br.com.bb.android.app.R;
import br.com.bb.android.app.components.BBViewPager;
import br.com.bb.android.app.customTabs.CustomTabsActivity;
import br.com.bb.android.app.deeplink_service.InboxDeeplinkBroadcastReceiver;
import br.com.bb.android.app.easyfind.EasyFindListener;
import br.com.bb.android.app.easyfind.EasyFindService;
import br.com.bb.android.app.easyfind.SearchViewHandler;
import br.com.bb.android.app.facebank.OnFinishLoadFaceBankService;
import br.com.bb.android.app.facebank.UserInfoView;
import br.com.bb.android.app.fragments.NativeTransactionalFragment;
import br.com.bb.android.app.nativo.core.components.ShareBroadcatsReceiver;
import br.com.bb.android.app.nativo.core.model.TelaAction;
import br.com.bb.android.app.nativo.core.tela_activity.TelaActivity;
import br.com.bb.android.app.nativo.redesign.login.ui.LoginActivity;
import br.com.bb.android.app.observer.SessionObserver;
import br.com.bb.android.app.parser.facebank.BBServerError;
import br.com.bb.android.app.parser.facebank.GenericBean;
import br.com.bb.android.app.pdf.PdfReaderActioncallback;
import br.com.bb.android.app.postlogin.PostLoginController;
import br.com.bb.android.app.util.ReceiverManager;
import br.com.bb.android.codereader.CodeReader;
import br.com.bb.android.codereader.ECodeType;
import br.com.bb.android.codereader.barcode.ItfFrameActivity;
import br.com.bb.android.codereader.barcode.QrCodeFrameActivity;
import br.com.bb.android.config.AppParamsConfig;
import br.com.bb.android.config.ProtocolsConfig;
import br.com.bb.android.connector.Connector;
import br.com.bb.android.connector.ServerConnector;
import br.com.bb.android.connector.ServerRequest;
import br.com.bb.android.connector.exception.CouldNotCreateHttpConnectionToServerException;
import br.com.bb.android.connector.exception.CouldNotDecompressResponseException;
import br.com.bb.android.connector.exception.MessageErrorException;
import br.com.bb.android.connector.exception.NetworkOutOfRangeException;
import br.com.bb.android.connector.exception.ResponseWithErrorException;
import br.com.bb.android.gui.LoadingDialogFragment;
import br.com.bb.android.imageversionmanager.ImageVersionManagerImpl;
import br.com.bb.android.log.BBLog;
import br.com.bb.android.menu.MenuService;
import br.com.bb.android.nativoUtils.PantallasNativas;
import br.com.bb.android.parser.BBProtocol;
import br.com.bb.android.parser.Screen;
import br.com.bb.android.protocol.ActionCallback;
import br.com.bb.android.protocol.ProtocolAccessor;
import br.com.bb.android.protocol.ProtocolExecutorConfigException;
import br.com.bb.android.protocol.ProtocolHandler;
import br.com.bb.android.protocols.observer.ActivityCreationObservable;
import br.com.bb.android.protocols.observer.ActivityCreationObserver;
import br.com.bb.android.session.ApplicationSession;
import br.com.bb.android.utils.AndroidUtil;
import br.com.bb.android.utils.BBDialog;
import br.com.bb.android.utils.GraphicsUtil;
import br.com.bb.android.utils.StringUtil;
import br.com.bb.segmentation.FacebankSegmentation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Abstract base Activity that hosts the application's fragments and handles
 * the session timeout and logout flow.
 */
public abstract class BaseFragmentContainerActivity extends BaseActivity implements
		ActionCallback<Screen, BaseFragmentContainerActivity>, BBDialogFragment.FragmentDialogInterface,
		ActivityCreationObservable, OnFinishLoadFaceBankService {

	/**
	 * Static, so it is shared by every container instance: set true at the end of a successful
	 * onResume and false in onPause. isActive reads it, and onLogOut uses it to choose between
	 * opening the login screen now and saving the logout flag for later.
	 */
	protected static boolean mActive = false;

	protected static final String TAG = BaseFragmentContainerActivity.class.getSimpleName();
	
	/**
	 * Set only by the sessionExpired callback. onResume and the dialog button read it to choose
	 * between forcing a logout and pinging the server to keep the session.
	 */
	private boolean mSessionExpired = false;

	/**
	 * Reset to false by every addScreen call; other code reads and writes it through
	 * getmActionCancel and setmActionCancel.
	 */
	private Boolean mActionCancel=false;

	/**
	 * Intent extra key. onPostResume removes it before running the post-login commands, so they
	 * run once per intent even if the activity resumes again.
	 */
	public static final String BR_COM_BB_ANDROID_ACTION_LOGIN = "br.com.bb.android.ACTION_LOGIN";

	/**
	 * SharedPreferences file and key that onLogOut resets: the trust flag is set false and
	 * "shared_prefs_count" is set to 0.
	 */
	public static final String PRESF_VU = "data_vu";
	public static final String PRESF_VU_TRUST = "shared_prefs_trust";

	public static final String BUNDLE_START_WITH_SCREEN = "br.com.bb.android.startwithscreen";

	protected ProgressDialog mDialog;

	/**
	 * Saved-state key that records whether the session dialog was showing. onSaveInstanceState
	 * writes it and restoreState reads it.
	 */
	protected static final String BUNDLE_DIALOG_SESSION_OPEN = "mDialogOpenSessionOpen";

	protected EasyFindService mEasyFindService;
	protected CentralFragmentController mCentralFragmentController;
	/**
	 * Copied from the "br.com.bb.login.pendingoperation" intent extra in onCreate. It stays null
	 * when the extra is absent.
	 */
	protected Bundle mPendingOperationinLoggedAreaBundle;
	protected PostLoginController mPostLoginController;
	protected MenuItem mSearchItem;
	protected MenuItem mLogoffItem;
	protected UserInfoView mUsrInfoView;
	protected BBDialogFragment mSessionDialog;
	/**
	 * True from openSessionAlertDialog until the dialog button is clicked or resetTimer dismisses
	 * the dialog. After recreation, a true value makes onCreate reopen the dialog.
	 */
	protected boolean mIsDialogOpened;
	protected Boolean mBackAlreadyPressedAtLast = false;
	/**
	 * Filled from the current configuration in onCreate. It stays null when the orientation is
	 * neither portrait nor landscape.
	 */
	protected ScreenOrientation mActualScreenOrientation;
	/**
	 * True between onPause and the next onResume. The session callbacks check it so they do not
	 * open or update the dialog while the activity is not in front.
	 */
	protected boolean mIsInBackground = false;
	protected ReceiverManager mReceiverManager;
	/**
	 * Static list shared by all instances, created lazily by addObserver. Every entry gets
	 * updateActivity(this) on each resume.
	 */
	protected static List<ActivityCreationObserver> mActivityCreationObservers;

	private ShowTutorialBroadcastReceiver mShowTutorialBroadcastReceiver;
	private PdfBarcodeBroadcastReceiver mPdfBarcodeBroadcastReceiver;
	private InboxDeeplinkBroadcastReceiver inboxDeeplinkBroadcastReceiver;
	private CustomTabsActivity.CustomTabsBrodcastReciber customTabsBrodcastReciber;
	private BroadcastReceiver shareBroadcastReceiver;

	/**
	 * Preference file and key that mark a logout received while no container was active.
	 * verifyBroadCastLogout consumes the mark on the next resume.
	 */
	public final static String SHARED_PREFERENCE_LOGOUT = "shared_preference_logout";
	public final static String RECEIVED_BROADCAST_LOGOUT_IN_BACKGROUND = "received_broadcast_logout";
	
	private  SearchViewHandler mSearchViewHandler;

	/**
	 * Closes the session and clears the cached menus when a logout is broadcast.
	 */
	protected BroadcastReceiver mLogoutBroadcastReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			// The session is closed only when it is still valid. Both static menu caches and
			// onLogOut are handled whether or not the session was valid.
			if (ApplicationSession.isValid()) {
				ApplicationSession.getInstance().close();
			}
			MenuService.sCommonVersionedMenu = null;
			MenuService.sFavoritesVersionedMenu = null;
			onLogOut();
			BBLog.d(TAG, "Log Out Resquested");
		}
	};

	public BaseFragmentContainerActivity() {
		super();
	}

	public enum ScreenOrientation {
		LANDSCAPE, PORTRAIT
	}

	@Override
	public Intent registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
		if(!mReceiverManager.isReceiverRegistred(receiver)) {
			mReceiverManager.registerReceiver(receiver);
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){
				super.registerReceiver(receiver,filter,Context.RECEIVER_NOT_EXPORTED);
			}else{
				super.registerReceiver(receiver, filter);
			}
		}
		return null;
	}
	
	@Override
	public void unregisterReceiver(BroadcastReceiver receiver) {
		// Only receivers that ReceiverManager still tracks reach the platform call, which throws
		// for a receiver that is not registered. This lets onPause, onDestroy and finish all call
		// it for the same receiver.
		if(mReceiverManager.isReceiverRegistred(receiver)) {
			mReceiverManager.unregisterReceiver(receiver);
			super.unregisterReceiver(receiver);
		}
	}

	/**
	 * Called by Android upon Screen Creation event. Initializes controllers,
	 * broadcast receivers and the session dialog state.
	 *
	 * @param savedInstance
	 *            Bundle instance with saved state
	 */
	@Override
	protected void onCreate(Bundle savedInstance) {
		super.onCreate(savedInstance);
		// Each new container restarts the idle countdown.
		SessionObserver.getInstance(this).resetSessionTimeout();
		mPostLoginController = new PostLoginController();
		mCentralFragmentController = new CentralFragmentController(this);

		if(getIntent().getExtras()!=null && getIntent().getExtras().getBundle("br.com.bb.login.pendingoperation")!=null)
			mPendingOperationinLoggedAreaBundle = getIntent().getExtras().getBundle("br.com.bb.login.pendingoperation");
			
		if (AndroidUtil.isKindleFire()) {
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		}
		
		// Must be set before onResume, because the registerReceiver and unregisterReceiver
		// overrides dereference it.
		mReceiverManager = ReceiverManager.init();
		
		mShowTutorialBroadcastReceiver = new ShowTutorialBroadcastReceiver();
		mPdfBarcodeBroadcastReceiver = new PdfBarcodeBroadcastReceiver();
		inboxDeeplinkBroadcastReceiver = new InboxDeeplinkBroadcastReceiver();
		customTabsBrodcastReciber = new CustomTabsActivity.CustomTabsBrodcastReciber();
		shareBroadcastReceiver = new ShareBroadcatsReceiver();
		ImageVersionManagerImpl.getInstance(this);
		// Must run before the mIsDialogOpened check at the end of onCreate, since that flag comes
		// from the saved bundle.
		restoreState(savedInstance);
		BBLog.d(TAG, "Fragment container created");
		switch (getResources().getConfiguration().orientation) {
		case Configuration.ORIENTATION_PORTRAIT:
			mActualScreenOrientation = ScreenOrientation.PORTRAIT;
			break;
		case Configuration.ORIENTATION_LANDSCAPE:
			mActualScreenOrientation = ScreenOrientation.LANDSCAPE;
			break;
		default:
			break;
		}

		// Looks up a retained easy-find fragment by tag. The result is null when no such fragment
		// was added.
		mEasyFindService = (EasyFindService) getSupportFragmentManager()
				.findFragmentByTag("EASY_FIND_FRAGMENT_TASK");

		// Reopens the session warning that was showing when the previous instance saved its state.
		if (mIsDialogOpened) {
			openSessionAlertDialog();
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	/**
	 * Registra nuevamente el receiver para el broadcast de Logout y configura
	 * el observador de sesion.
	 */
	@Override
	protected void onResume() {
		try {
			super.onResume();

			// Paired with the unregister in onPause, so only a resumed container reacts to the
			// logout action.
			registerReceiver(mLogoutBroadcastReceiver, new IntentFilter("br.com.bb.android.ACTION_LOGOUT"));
			registerReceivers();

			// If the session ended while the activity was away, the logout broadcast is sent first
			// and the session dialog is then shown.
			if (mSessionExpired || (!SessionObserver.getInstance(this).isSessionAlive())) {
				BBLog.i(TAG,"...SESION VENCIDA...");
				sendBroadcastLogout();
				openSessionAlertDialog();
			}

			mIsInBackground = false;

			// The user header view is built once per instance and reused on later resumes.
			if (mUsrInfoView == null){
				configureUserView();
			}

			SessionObserver.getInstance(this).setUserInfoView(mUsrInfoView);
			final Context ctx = this;
			// Installed on every resume, so the observer always calls back into the instance that
			// is currently in front.
			SessionObserver.getInstance(this).setSessionObserver(new SessionObserver.IIdleCallback() {
				@Override
				public void sessionExpired() {
					// The server is told about the logout in the background. The actual logout
					// happens when the user presses the dialog button, which sees mSessionExpired
					// set.
					mSessionExpired = true;
					warnServerAboutLogout();
				}

				@Override
				public void missingThirtySeconds() {
					// The thirty-second warning is shown only if the session is still alive and
					// the activity is in front.
					if (SessionObserver.getInstance(ctx).isSessionAlive() && !mIsInBackground){
						openSessionAlertDialog();
					}
				}

				@Override
				public void updateTimer(String sessionDialogMessage) {
					if (mSessionDialog != null && !mIsInBackground){
						mSessionDialog.updateMessageText(sessionDialogMessage);
					}
				}

				@Override
				public void resetTimer() {
					// isAdded guards against dismissing a dialog fragment that is not attached.
					if (mSessionDialog != null && mSessionDialog.isAdded()){
						mSessionDialog.dismiss();
						mIsDialogOpened = false;
					}
				}

				@Override
				public void close() {
					// A failure while dismissing is only logged, so closing the observer cannot
					// crash the activity.
					try {
						if (mSessionDialog != null){
							mSessionDialog.dismiss();
						}
					} catch (Exception e){
						BBLog.e(TAG,"IIdleCallback.close().",e);
					}

				}
			} ,this);

			ServerConnector.getInstance().setBBSessionObserver(SessionObserver.getInstance(this));

			// mActive is set before verifyBroadCastLogout runs, so a replayed logout takes
			// onLogOut's active branch and opens the login screen instead of saving the flag
			// again.
			BaseFragmentContainerActivity.mActive = true;
			if (mActivityCreationObservers != null){
				for (ActivityCreationObserver pob : mActivityCreationObservers){
					pob.updateActivity(this);
				}
			}

			verifyBroadCastLogout();

			if (mSearchViewHandler != null) {
				mSearchViewHandler.setEasyFindReady();
			}

			if(SessionObserver.getInstance(this).isLastSeconds()){
				SessionObserver.getInstance(this).update(null, null);
			}

		} catch (Exception e) {
			BBLog.e(TAG, "onResume()",e);
		}

	}
	
	private void verifyBroadCastLogout(){
		// The flag counts only when the key exists and holds true. It is removed with a
		// synchronous commit before onLogOut, so a later resume does not replay the same logout.
		if (getSharedPreferences(SHARED_PREFERENCE_LOGOUT, Context.MODE_PRIVATE)
				.contains(RECEIVED_BROADCAST_LOGOUT_IN_BACKGROUND) &&
			
				getSharedPreferences(SHARED_PREFERENCE_LOGOUT, Context.MODE_PRIVATE)
					.getBoolean(RECEIVED_BROADCAST_LOGOUT_IN_BACKGROUND, true)){
			
            SharedPreferences mPrefs = getSharedPreferences(SHARED_PREFERENCE_LOGOUT, Context.MODE_PRIVATE);
            SharedPreferences.Editor mEditor = mPrefs.edit();
            mEditor.remove(RECEIVED_BROADCAST_LOGOUT_IN_BACKGROUND);
            mEditor.commit();			
			
			onLogOut();
		}
	}

	private void saveBroadcastLogoutInBackground(){
        // commit writes synchronously, so the flag is on disk before the activity can be killed in
        // the background.
        SharedPreferences mPrefs = getSharedPreferences(SHARED_PREFERENCE_LOGOUT, Context.MODE_PRIVATE);
        SharedPreferences.Editor mEditor = mPrefs.edit();
        mEditor.putBoolean(RECEIVED_BROADCAST_LOGOUT_IN_BACKGROUND, true);
        mEditor.commit();
	}
	
	/**
	 * Static so other components can clear the pending-logout mark with any Context.
	 */
	public static void deleteSharedPreferenceLogout(Context ctx){
        SharedPreferences mPrefs = ctx.getSharedPreferences(SHARED_PREFERENCE_LOGOUT, Context.MODE_PRIVATE);
        SharedPreferences.Editor mEditor = mPrefs.edit();
        mEditor.remove(RECEIVED_BROADCAST_LOGOUT_IN_BACKGROUND);
        mEditor.commit();
	}


	/**
	 * Called by ascendant fragments to add their replacement to the Back Stack.
	 * 
	 * @param newScreen
	 *            New Screen to replace the current fragment.
	 */
	public void addScreen(final Screen newScreen) {
		mActionCancel=false;
		mCentralFragmentController.addScreen(newScreen);
	}

	//Abre una nueva activity...
	public void loadNativeScreenOnNewActivity(String tela, boolean killCurrentActivity){
		// A native screen is opened only when the window is showing and this instance is a
		// TelaActivity. In every other case, including a tela with no mapped activity, the current
		// activity just finishes.
		if(getWindow().getDecorView().getRootView().isShown() && isInstanceOf()){
			if(PantallasNativas.containsActivity(getApplicationContext(), tela)){
				Intent intent = new Intent(getBaseContext(), PantallasNativas.getActivityClass(tela));
				// Copies the idTarjeta query parameter into the "debitNumber" extra when it is not
				// empty. For example, "x?idTarjeta=42" gives debitNumber "42".
				String idTarjeta = Uri.parse(tela).getQueryParameter("idTarjeta");
				if(!StringUtil.isEmptyString(idTarjeta))
					intent.putExtra("debitNumber", idTarjeta);
				if(tela.contains("tela/Token/noToken")) {
					intent.putExtra("tokenFlujo", true);
				}
				startActivity(intent);
				if(killCurrentActivity) {
					finish();
				}
			}else {
				finish();
			}
		}else{
			finish();
		}
	}

	private boolean isInstanceOf(){
		return this instanceof TelaActivity;
	}

	public void resetAndStartStackWith(final Screen newScreen) {
		mCentralFragmentController.resetAndStartStackWith(newScreen);
	}

	public void reloadScreenOnBackToHome(final Screen reloadedScreen) {
		// The second argument tells the controller whether the reload is for the way back to home
		// (true) or for a transition (false).
		mCentralFragmentController.reloadFragmaentOnHomeTransition(reloadedScreen, true);
	}

	public void reloadScreenOnBackToTransition(final Screen reloadedScreen) {
		mCentralFragmentController.reloadFragmaentOnHomeTransition(reloadedScreen, false);
	}

	protected void resetWithNativeFragment(NativeTransactionalFragment nativeFragment) {
		mCentralFragmentController.resetWithNativeFragment(nativeFragment);
	}

	protected void addNativeFragment(NativeTransactionalFragment nativeFragment) {
		mCentralFragmentController.addNativeFragment(nativeFragment);
	}

	protected void restoreState(final Bundle savedInstance) {
		// savedInstance is null on a first launch, which leaves mIsDialogOpened false.
		if (savedInstance != null) {
			mIsDialogOpened = savedInstance.getBoolean(BUNDLE_DIALOG_SESSION_OPEN);
		}
	}

	public void configureUserView(){
		FacebankSegmentation facebankSegmentation = new FacebankSegmentation();
		// The segmentation result is used as the header's text colour.
		int segmentedText =  facebankSegmentation.segmentText();

		mUsrInfoView = new UserInfoView(this);
		mUsrInfoView.setSegmentedTextColor(segmentedText);
		mUsrInfoView.buildUpperPartSmartphone(mUsrInfoView, this, true);
		mUsrInfoView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT));
	}

	@Override
	protected void onPostResume() {
		super.onPostResume();

		//OPERACION EN ESPERA DEL LOGIN
		if(getIntent().getExtras()!=null && getIntent().getExtras().getBoolean(BR_COM_BB_ANDROID_ACTION_LOGIN, false)) {
			getIntent().removeExtra(BR_COM_BB_ANDROID_ACTION_LOGIN);
			onPostLogin();

		}
	}

	/**
	 * Executes the post-login commands.
	 */
	public void onPostLogin() {
		mPostLoginController.executePostLoginCommands(this);
	}

	protected void openSessionAlertDialog() {
		// A new dialog fragment replaces the previous reference each time. Its message comes from
		// the observer's current countdown text, and it has one accept button.
		mSessionDialog = BBDialogFragment.newDialog(
				getString(R.string.session_time_running_out),
				SessionObserver.getInstance(this).getSessionDialogMessage(),
				new int[]{R.string.session_timeout_dialog_acept}, false);
		mSessionDialog.openDialog(getSupportFragmentManager());
		mIsDialogOpened = true;
	}

	@Override
	public void onClickOnDialogButton(int buttonId, int dialogId) {
		try {
			SessionObserver so = SessionObserver.getInstance(this);
			// Si la sesion ha expirado se cierra la sesion y se envia al login.
			if (mSessionExpired) {
				sendBroadcastLogout();
			}
			// De lo contrario se hace ping al servidor y se vuelve a setear el callback actual.
			else {

				new AsyncContainerLoad(this).execute("tela/Configuracao/ping");

				so.setSessionObserver(so.getIIdleCallback(), this);
			}
			// Cleared in both branches, so a later recreation does not reopen the dialog.
			mIsDialogOpened = false;
		} catch (Exception e) {
			BBLog.e(TAG, "Error al manejar evento click del boton 'Aceptar' del Dialog de tiempo de sesion.", e);
		}
		
	}

	@Override
	public void sendBroadcastLogout() {
		// The observer instance is killed before the broadcast is sent. setPackage limits delivery
		// to this app's own receivers.
		SessionObserver.getInstance(this).killInstance();
		Intent intent = new Intent();
		intent.setAction("br.com.bb.android.ACTION_LOGOUT");
		intent.setPackage(getPackageName());
		sendBroadcast(intent);
	}

	@Override
	protected void onPause() {
		super.onPause();

		// Receivers are removed on every pause, so only the activity in front handles these
		// broadcasts.
		unregisterReceivers();
		unregisterReceiver(mLogoutBroadcastReceiver);
		mIsInBackground = true;
		BaseFragmentContainerActivity.mActive = false;
	}

	@Override
	protected void onDestroy(){
		// This repeats the onPause unregistration. ReceiverManager tracking turns it into a no-op
		// for receivers that are already gone.
		unregisterReceivers();
		super.onDestroy();
	}

	protected void configureOptionsMenu(Menu menu){
		// Both menu ids come from the accountmanager module's R class. The search handler is only
		// created here, and getEasyFindListener relies on it.
		mSearchItem = menu.findItem(br.com.bb.android.accountmanager.R.id.menu_search);
		mLogoffItem = menu.findItem(br.com.bb.android.accountmanager.R.id.menu_sair);

		mSearchViewHandler = SearchViewHandler.BUILDER
				.withActivity(this)
				.withIconifiedByDefault(true)
				.withMenuItemSearchView(mSearchItem)
				.build();

		if (mSearchViewHandler != null) {
			mSearchViewHandler.executeEasyFindTask();
		}

	}

	@Override
	public boolean onCreateOptionsMenu(final Menu menu) {
		mPostLoginController.setTutorialConfigurationsLoaded(true, this.getIntent());
		return super.onCreateOptionsMenu(menu);
	}
	
	public SearchViewHandler getSearchViewHandler(){
		return mSearchViewHandler;
	}

	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

	@Override
	protected void onLogOut() {
		super.onLogOut();

		// The server is notified in every case. Only a resumed container opens the login screen,
		// finishes and resets the trust preferences with apply, which writes asynchronously.
		// Otherwise the logout is recorded for verifyBroadCastLogout.
		warnServerAboutLogout();
		if (isActive()) {
			startActivity ( new Intent( this, LoginActivity.class ) );
			this.finish();

			SharedPreferences mPrefs = getSharedPreferences(BaseFragmentContainerActivity.PRESF_VU, Context.MODE_PRIVATE);
			SharedPreferences.Editor mEditor = mPrefs.edit();
			mEditor.putBoolean(BaseFragmentContainerActivity.PRESF_VU_TRUST, false);
			mEditor.putInt("shared_prefs_count", 0);
			mEditor.apply();
		} else {
			saveBroadcastLogoutInBackground();
		}
	}

	private void warnServerAboutLogout() {
		// Posts to the configured logout URL with no parameters on a background thread. Every
		// exception is logged at debug level, so the local logout never waits for or depends on
		// the server reply.
		AsyncTask<Void,Void,Void> logoutAsyncTask = new AsyncTask<Void, Void, Void>() {
		    @Override
		    protected Void doInBackground(Void... params) {
		        try {
		            ServerRequest serverRequest = ServerRequest.createAServerRequest()
		                    .requestingOn(AppParamsConfig.getInstance().getParam(AppParam.PARAM_URL_LOGOUT.toString()))
		                    .addingAllParameters(new HashMap<>())
		                    .withinContext(getApplicationContext());

		            Connector connector = ServerConnector.getInstance();
		            connector.sendRequest(serverRequest);
		        } catch (Exception e){
		            BBLog.d(TAG,"onLogOut.AsyncTask.doInBackground",e);
		        }
		        return null;
		    }
		};

		logoutAsyncTask.execute();
	}

	
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		try {
			// The flag is saved only while the dialog is attached. The dialog is dismissed here
			// and onCreate rebuilds it from the flag instead.
			if (mSessionDialog != null && mSessionDialog.isAdded()){
				mSessionDialog.dismiss();
				outState.putBoolean(BUNDLE_DIALOG_SESSION_OPEN, mIsDialogOpened);
			}
		} catch (Exception e){
			e.printStackTrace();
		}
		super.onSaveInstanceState(outState);
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		// The fragment controller restores its own state before the platform restores the
		// activity's views.
		mCentralFragmentController.onRestoreInstanceState(savedInstanceState);
		super.onRestoreInstanceState(savedInstanceState);
	}

	/**
	 * Reverses one Fragment Transaction (with animation). If the original
	 * transaction has no equivalent pop animation it pops the Back Stack with no
	 * animation.
	 */
	@Override
	public void onBackPressed() {
		// The controller pops a fragment when it can. Only when nothing is left to pop does the
		// back press move toward logout.
		if (mCentralFragmentController.removeFramgent()) {
			return;
		} else {
			tryToQuit();
		}
	}
	
	/**
	 * Gives callers the platform back behaviour without the fragment-pop and logout logic of
	 * onBackPressed.
	 */
	public void puenteOnBackPressed(){
		super.onBackPressed();
	}

	/**
	 * Displays message on Screen and checks if user wants to Log Out.
	 */
	protected void tryToQuit() {
		// The first press sets the flag, shows a toast and starts a thread that clears the flag
		// after 2000 ms. A second press within those two seconds broadcasts logout, while a press
		// after them starts the cycle again.
		if (mBackAlreadyPressedAtLast) {
			sendBroadcastLogout();
		} else {
			mBackAlreadyPressedAtLast = true;
			Toast.makeText(BaseFragmentContainerActivity.this,
					R.string.app_msg_logout_on_back_pressed,
					Toast.LENGTH_SHORT).show();
			new Thread(new Runnable() {
				public void run() {
					try {
						Thread.sleep(2000);
					} catch (InterruptedException e) {
						BBLog.e(TAG, "Backpress Thread sleep fail", e);
						return;
					}
					if (mBackAlreadyPressedAtLast != null) {
						mBackAlreadyPressedAtLast = false;
					}
				}
			}).start();
		}
	}


	/**
	 * Method called if the Profile Icon doesn't have any image stored.
	 *
	 * @return profile image decoded from the stored base64 image
	 */
	protected Bitmap configureImage() {
		// Returns null when there is no session or no stored image. A decode error, or a decode
		// that yields no bitmap (turned into an exception by the throw below), falls back to the
		// bundled avatar drawable.
		String clientImage64 = getClientImageBase64();
		if(clientImage64!=null){
			byte[] base64Img;
			try {
				base64Img =  Base64.decode(clientImage64, Base64.DEFAULT);
				if(base64Img!=null){
                    Bitmap bitmap = BitmapFactory.decodeByteArray (base64Img , 0,base64Img.length);
                    if(bitmap!=null){
                    	return bitmap;
                    }else{
                    	throw new Exception();
                    }
				}
			} catch (Exception e) {
				BBLog.e(TAG, "Error while mounting image from base64 "+e.getMessage());
				return BitmapFactory.decodeResource(this.getResources(), R.drawable.client_avatar);
			}
		}
		return null;
	}



	/**
	 * Method called to get the client's name
	 *
	 * @return client's name
	 */
	protected String getClientName() {
		// Returns null when no valid session exists.
		if(ApplicationSession.isValid()) {
			return ApplicationSession.getInstance().getLoggedClientAccount().getClientName();
		}
		return null;
	}
	
	/**
	 * Method called to get the client's image
	 *
	 * @return client's profile image in base64 format
	 */
	protected String getClientImageBase64() {
		if(ApplicationSession.isValid()) {
			return ApplicationSession.getInstance().getLoggedClientAccount().getClientImage();
		}
		return null;
	}
	
	public EasyFindListener getEasyFindListener(String tela) {
		// The progress dialog is created once and reused. mSearchViewHandler must already have
		// been built by configureOptionsMenu.
		if(mDialog == null) {
			mDialog = new ProgressDialog(this);
		}
		
		return mSearchViewHandler.getEasyFindListener(tela, this, mDialog);
	}
	
	/**
	 * Collapses the search action view.
	 */
	public void collapseEasyFind(){
		if (mSearchItem!= null) {
			mSearchItem.collapseActionView();
		}
	}

	public void dismissLoadingDialogFragment() {
		try {
			// Looks the loading dialog up by tag and dismisses it only when present. Any failure
			// is logged instead of thrown.
			Fragment frg = getSupportFragmentManager().findFragmentByTag(LoadingDialogFragment.TAG);
			if (frg != null) ((LoadingDialogFragment)frg).dismiss();
		} catch (Exception e) {
			
			BBLog.e(TAG, "Impossible to dismiss the dialog", e);
		}
		
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		// Only code-reader results with a non-negative result code are handled here. The allowed
		// code types default to ITF barcodes.
		if (requestCode == CodeReader.RESULT && resultCode > -1) {

			//Reset de Options
			Object[] result = new ECodeType[]{ECodeType.BARCODE_ITF};//default

			try {
				// A null result intent or an extra of the wrong type raises a RuntimeException
				// that is caught here, which keeps the ITF default.
				if (data.getExtras() != null) {
					result = (Object[]) data.getExtras().get("itsAllowedCodeTypes");
				}
			} catch (RuntimeException e) {
				BBLog.i(TAG, " Error while getting data ");
			}

			// When the user switches reader type, the other frame activity is started for the same
			// request code with the same allowed types, so its result comes back through this
			// method.
			if (resultCode == CodeReader.RESULT_CHANGE_TO_QRCODE) {
				Intent intent = new Intent(this, QrCodeFrameActivity.class);
				intent.putExtra("itsAllowedCodeTypes", result);
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivityForResult(intent, CodeReader.RESULT);

			} else if (resultCode == CodeReader.RESULT_CHANGE_TO_BARCODE) {
				Intent intent = new Intent(this, ItfFrameActivity.class);
				intent.putExtra("itsAllowedCodeTypes", result);
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivityForResult(intent, CodeReader.RESULT);
				
			} else {
				codeReaderResult(resultCode, data);
			}
		}

        // These run for every request code: the progress dialog is closed and the result is
        // forwarded to any fragment in the payment container.
        if (mDialog != null) {
            mDialog.dismiss();
        }

		Fragment fmH = this.getSupportFragmentManager().findFragmentById(R.id.fragment_container_gpay);
		if(fmH!=null) {
			fmH.onActivityResult(requestCode, resultCode, data);
		}
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	@Override
	public void finish() {
		// Unregistering here ensures a finished activity no longer reacts to logout. The
		// ReceiverManager guard makes it a no-op after onPause.
		unregisterReceiver(mLogoutBroadcastReceiver);
		super.finish();
	}

	public void codeReaderResult(int resultCode, Intent data) {
		// The scanned value goes into a one-entry map keyed by the parameter name the reader
		// returned. The action is dispatched only while a session is valid.
		if (resultCode == CodeReader.RESULT_OK){
			String action = data.getStringExtra(CodeReader.RESULT_ACTION);
			Map<String,String> parameters = new HashMap<String, String>();
			parameters.put(data.getStringExtra(CodeReader.RESULT_NOME_PARAMETRO), data.getStringExtra(CodeReader.RESULT_BARCODE));
			if (ApplicationSession.isValid()){
				try {
					ProtocolHandler protocolHandler = new ProtocolAccessor(action, this).getProtocolHandler();
					ActionCallback callback = ProtocolsConfig.getInstance().getProtocol(action).getActionCallback(this, action, true);

					protocolHandler.handle(this,callback, action, parameters, ApplicationSession.getInstance().getLoggedClientAccount());

				} catch (ProtocolExecutorConfigException e) {
					BBLog.e("codeReaderResult","Barcode Error");
				} catch (Exception e) {
					// A configuration error is only logged, but any other failure is rethrown with
					// the action in the message.
					throw new RuntimeException("BaseFragmentContainerActivity onactivityresult codereader actioncallback not found for pattern "+ action);
				}
			}
		} else if (resultCode == CodeReader.RESULT_ERROR) {
			BBLog.d("FragmentContainerActivityTablet","Barcode Error.");
		}
	}

	@Override
	public void addObserver(ActivityCreationObserver pob) {
		// Duplicates are not filtered, so an observer added twice is notified twice on each
		// resume. removeObserver removes one occurrence per call.
		if (mActivityCreationObservers == null){
			mActivityCreationObservers = new ArrayList<>();
		}
		mActivityCreationObservers.add(pob);
	}

	@Override
	public void removeObserver(ActivityCreationObserver pob) {
		if (mActivityCreationObservers != null){
			if (mActivityCreationObservers.contains(pob)){
				mActivityCreationObservers.remove(pob);
			}
		}
	}

	/**
	 * Displays toast message.
	 */
	void showToastMessage(String txt) {
		BBLog.i("BaseFragmentContainerActivity", txt);
		Toast.makeText(BaseFragmentContainerActivity.this, txt, Toast.LENGTH_SHORT).show();
	}

	/**Private Classes */

	/**
	 * Receiver for TUTORIAL action
	 */
	private class ShowTutorialBroadcastReceiver extends BroadcastReceiver {

		@Override
        public void onReceive(Context context, Intent intent) {
		}
	}

	/**
	 * Receiver for barcode action
	 */
	private class PdfBarcodeBroadcastReceiver extends BroadcastReceiver {

		public void onReceive(final Context context, final Intent intent) {
			try {
				// The extra's key is itself read from app parameters. An empty value shows the
				// barcode-read error dialog.
				String param = AppParamsConfig.getInstance().getParam(AppParam.PARAM_READ_PDF_BAR_CODE.toString());
				String barcodeValue = intent.getStringExtra(param);

				if (StringUtil.isEmptyString(barcodeValue)) {
					BBDialog.createAlertDialog(
							R.string.app_error,
							R.string.app_leitura_codigo_barras_erro,
							R.string.app_ok, context).show();

				} else if (ApplicationSession.isValid()) {
					// Builds "payment URL?captured-param=barcode" from configured pieces. For
					// example, URL P, parameter K and barcode 123 give "P?K=123".
					String action = AppParamsConfig.getInstance().getParam(AppParam.PARAM_URL_PAGAMENTO_PDF.toString()) +
							"?" +
							AppParamsConfig.getInstance().getParam(AppParam.PARAM_CAPTURED_BARCODE.toString()) +
							"=" +
							barcodeValue;

					ActionCallback callback = ProtocolsConfig.getInstance().getProtocol(action).getActionCallback(context, action, true);
					ProtocolHandler protocolHandler = new ProtocolAccessor(action, BaseFragmentContainerActivity.this).getProtocolHandler();
					protocolHandler.handle(BaseFragmentContainerActivity.this,
							callback,
							action,
							new HashMap<String, String>(),
							ApplicationSession.getInstance().getLoggedClientAccount());
				}
			} catch (Exception e) {

				// Every failure, including protocol lookup, is logged at debug level and
				// swallowed.
				BBLog.d(TAG, "NotificationBroadcastReceiver.onReceive", e);
			}
		}
	}

	/**
	 * Connector to Send Concurrent Asynchronous Requests to the Server 
	 */
	private class AsyncContainerLoad extends AsyncTask<String, Void, Void>{
		
	    private BaseFragmentContainerActivity mFragmentConteinerActivity;
	    
	    private SessionObserver mSessionObserver;

		/**
		 * Holds the container so the request is built with it as context.
		 */
		public AsyncContainerLoad(BaseFragmentContainerActivity fragmentContainerActivity) {
			mFragmentConteinerActivity = fragmentContainerActivity;
			mSessionObserver = SessionObserver.getInstance(mFragmentConteinerActivity);
		}

	    /**
	     * Sends the request for the first URL, ignoring connection errors.
		 *
		 * @param urls
		 */
		@Override
		protected Void doInBackground(String... urls) {
			

			// Only the first URL is used, so execute must be given at least one.
			ServerRequest request = ServerRequest.createAServerRequest()
			.requestingOn(urls[0])
			.withinContext(mFragmentConteinerActivity);

			Connector connector = ServerConnector.getInstance();
			try {
				connector.sendRequest(request);
			} catch (NetworkOutOfRangeException e) {
				return null;
			} catch (CouldNotCreateHttpConnectionToServerException e) {
				return null;
			} catch (ResponseWithErrorException e) {
				return null;
			} catch (CouldNotDecompressResponseException e) {
				return null;
			} catch (MessageErrorException e) {
				return null;
			}

			return null;
		}
	}

	@Override
	public void updateContextActivity(BaseFragmentContainerActivity contextActivity) {
	}

	@Override
	public void actionDone(AsyncResult<Screen> asyncResult) {

	}

	public abstract void backToHome();

	public abstract void setTitle(CharSequence title);

	public static boolean isActive() {
		// Reads the static flag, so it is true if any container is currently resumed.
		return mActive;
	}
	
	protected void registerReceivers(){
		// Each receiver goes through the overridden registerReceiver, so calling this on every
		// resume never registers one twice.
		registerReceiver(mShowTutorialBroadcastReceiver, new IntentFilter("SHOW_TUTORIAL"));
		registerReceiver(mPdfBarcodeBroadcastReceiver,
				new IntentFilter(PdfReaderActioncallback.PDF_BARCODE_ITEM));
		registerReceiver(inboxDeeplinkBroadcastReceiver,
				new IntentFilter(InboxDeeplinkBroadcastReceiver.ACTION_KEY));
		registerReceiver(customTabsBrodcastReciber, new IntentFilter("br.com.bb.android.app.webview.CUSTOMTABS"));
		registerReceiver(shareBroadcastReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
	}
	
	protected  void unregisterReceivers(){
		// Each receiver has its own try block, so a failure on one does not skip the others.
		try {
			unregisterReceiver(mShowTutorialBroadcastReceiver);
		} catch (Exception e) {
			BBLog.w(TAG, "ShowTutorialBroadcastReceiver not registred");;
		}
		try {
			unregisterReceiver(mPdfBarcodeBroadcastReceiver);
		} catch (Exception e) {
			BBLog.w(TAG, "PdfBarcodeBroadcastReceiver not registred");;
		}
		try {
			unregisterReceiver(inboxDeeplinkBroadcastReceiver);
		} catch (Exception e) {
			BBLog.w(TAG, "InboxDeeplinkBroadcastReceiver not registred");;
		}
		try {
			unregisterReceiver(customTabsBrodcastReciber);
		} catch (Exception e) {
			BBLog.w(TAG, "mediosDePagoBrodcastReciber not registred");;
		}
		try {
			unregisterReceiver(shareBroadcastReceiver);
		} catch (Exception e) {
			BBLog.w(TAG, "shareBrodcastReciber not registred");;
		}
	}

	public void onFinishLoadFaceBankService(final GenericBean item, ActionCallback actionCallback, final View view, final Bitmap bitmap, final String name, final int resource){
		// Anything other than a BBServerError counts as success. Both branches switch to the UI
		// thread because they touch views and toasts.
		if(!(item instanceof BBServerError)) {
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					SqliteClientAccountRepository sharedInstance = SqliteClientAccountRepository.getSharedInstance( BaseFragmentContainerActivity.this );

					// The new image is stored as compressed Base64 together with the name, then
					// persisted through the SQLite repository. This happens only while a session
					// is valid, and update or parse errors are logged.
					if (ApplicationSession.isValid()) {
						try {
							ApplicationSession.getInstance()
									.getLoggedClientAccount()
									.setClientImage(AndroidUtil.compressAndConvertImageToBase64(bitmap));
							ApplicationSession.getInstance()
									.getLoggedClientAccount().setClientName(name);

							sharedInstance.updateClientAccount( (ClientAccount) ApplicationSession.getInstance()
									.getLoggedClientAccount() );

						} catch (NumberFormatException | CouldNotUpdateException e) {
							BBLog.e("FragmentModalView", "", e );
						}
					}

					hideShowWaitIndicator(view, resource);
					Toast.makeText(BaseFragmentContainerActivity.this,"Perfil salvo com sucesso", Toast.LENGTH_SHORT).show();
					notifyProfileChanged();
					// The header is built and filled here only when it does not exist yet. An
					// existing header is left to notifyProfileChanged.
					if (mUsrInfoView == null){
						configureUserView();

						mUsrInfoView.getClientImage().setImageBitmap(bitmap);
						mUsrInfoView.getLblName().setText(name);
					}

				}
			});
		} else {
			runOnUiThread(new Runnable() {
				@Override
				public void run() {

					// The server's error message is shown and the wait indicator hidden. No
					// account data changes.
					Toast.makeText(BaseFragmentContainerActivity.this, ((BBServerError )item).getMensagemDeErro(), Toast.LENGTH_SHORT).show();
					hideShowWaitIndicator(view, resource);
				}
			});
		}
	}

	public abstract  void notifyProfileChanged();

	public void updateProfile(String image, String name){

		// Like the success path above, this only fills a newly built header. An existing
		// mUsrInfoView is not updated here.
		if (mUsrInfoView == null){
			configureUserView();

			mUsrInfoView.getClientImage().setImageBitmap(GraphicsUtil.convertBase64ToBitmapOrGetAvatar(this, image));
			mUsrInfoView.getLblName().setText(name);
		}
	}

	private void hideShowWaitIndicator(View view, int resource) {
		// The indicator is searched inside the given view and hidden with GONE only when found.
		View v = view.findViewById(resource);
		if(v!=null)
			v.setVisibility(View.GONE);
	}

	public FragmentType getVisibleFragment() {
		return mCentralFragmentController.getVisibleFragmentType();
	}

	public BBViewPager getBBViewPager() {
		 // Requires the controller to currently hold its view-pager fragment.
		 return mCentralFragmentController.getViewpagerFragment().getBBViewPager();
	}

	public void showTransferedAccountAlert(final String newBranch, final String newAccount) {
		// The alert text is built from three string resources with the new branch and account
		// inserted between them.
		String texto = getResources().getText(R.string.app_transfered_account_message1).toString() +
				" "+newBranch +
				getResources().getText(R.string.app_transfered_account_message2).toString() +
				" "+newAccount +
				getResources().getText(R.string.app_transfered_account_message3).toString();

		BBDialog.createAlertDialog(getResources().getString(R.string.app_alert),
				texto,
				getResources().getText(R.string.app_transfered_account_confirm).toString(),
				getResources().getText(R.string.app_transfered_account_return).toString(),
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						// Confirming switches to the transferred account and then forces logout.
						// The other button only records that the transfer was ignored.
						if(mPostLoginController != null)
							mPostLoginController.onChangeToTransferedAccount(getApplicationContext());
						sendBroadcastLogout();
					}
				},
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						if(mPostLoginController != null)
							mPostLoginController.onIgnoreTransferedAccount(getApplicationContext());
					}
				},
				this).show();


	}

    /**
     * -1 means no reset is pending. Otherwise it holds the pager index just after the current
     * page, for example 3 when the current item is 2. clearResetFragmentFlowAtChild puts it back
     * to -1.
     */
    private int mResetFragmentFlowAtChild = -1;

	public void resetToHomeAndStartStackWith(Screen newScreen) {
		mResetFragmentFlowAtChild = getBBViewPager().getCurrentItem()+1;
		mCentralFragmentController.resetToHomeAndStartStackWith(newScreen);
	}

	public void resetToHomeAndRestartStack() {
		mCentralFragmentController.resetToHomeAndStartStack();
	}

	public int getResetFragmentFlowAtChild() {
		return mResetFragmentFlowAtChild;
	}

	public void clearResetFragmentFlowAtChild() {
		mResetFragmentFlowAtChild = -1;
	}

	public Screen getCurrentScreen() {
		// Casts whatever fragment the controller reports as visible, so it must be a Screen.
		return (Screen) mCentralFragmentController.getVisibleFragment();
	}

	public Screen getHomeScreen() {
		return getBBViewPager().getHomeScreen();
	}
	
	public void loadScreenFromTela(String tela) {
		ProtocolHandler protocolHandler = null;
		Map<String, String> parameters = new HashMap<String, String>();
		try {
			// If no handler can be resolved, the error is logged and the method returns without
			// loading anything.
			protocolHandler = new ProtocolAccessor(tela, this).getProtocolHandler();

		} catch (ProtocolExecutorConfigException e) {
			BBLog.d(TAG + ".update ERROR:", e.getMessage() + "");

		}
		if (protocolHandler == null) {
			return;
		}
		ActionCallback actionCallback = new ActionCallback() {
			@Override
			public void actionDone(AsyncResult asyncResult) {
				// The resolved Screen is pushed onto this container's stack instead of opening a
				// new activity.
				Screen screen = (Screen) asyncResult.getResult();
				addScreen(screen);
			}

			@Override
			public void actionOpenLectorQR(Context context, boolean reloadScreen,boolean changeOrientation) { Log.d( "zzzzzzzzzzz", "ABRIR LECTOR QR DEL SDK DE MODO"); }

			@Override
			public void updateContextActivity(Activity contextActivity) {

			}

			@Override
			public void actionOpenANativeScreen(String pattern) {
			}

			@Override
			public void actionOpenANativeScreen(String pattern, boolean killCurrentActivity) {}

		};
		// No client account is passed, so the handler runs without the logged account.
		protocolHandler.handle(this, actionCallback, tela, parameters, null);
	}

	public void loadTelaAcaoOnNewActivityFromNativo(String tela) {
		ProtocolHandler protocolHandler = null;
		final Map<String, String> parameters = new HashMap<String, String>();
		String pattern = null;
		BBProtocol protocol = null;
		String action = null;

        List <String> identifiers = new ArrayList<>();
        identifiers.add("parametroNombre");
        identifiers.add("parametroTelefono");

        Map <String,String> parameterValuesPhone = new HashMap<>();

		try {
			ProtocolAccessor protocolAccessor = null;

			// For "aparelho:" strings, pattern is the text between the first and second '='. With
			// '?' present the action is the text before it and the protocol type is
			// ABRIRLEITORDECODIGODEBARRAS, otherwise the action is the text before the first '&'
			// and the type is ACAO. For example, "aparelho:a=tela/X?y=1" gives pattern "tela/X?y"
			// and action "tela/X".
			if(tela.startsWith("aparelho:")) {
				pattern = tela.split("=")[1];
				if(pattern.contains("?")) {
					action = pattern.split("\\?")[0];
					protocol = new BBProtocol();
					protocol.setType("ABRIRLEITORDECODIGODEBARRAS");
					protocol.setAction(action);
					protocol.setReloadDestination("NO");
				} else {
					action = pattern.split("&")[0];
					protocol = new BBProtocol();
					protocol.setType("ACAO");
					protocol.setAction(action);
					protocol.setReloadDestination("NO");
				}

				protocolAccessor = new ProtocolAccessor(tela, protocol, this);
			} else {
				// Other strings lose everything up to and including the first '='. With no '=' the
				// index is -1, so the whole string is kept.
				tela = tela.substring(tela.indexOf("=") + 1);
				protocolAccessor = new ProtocolAccessor(tela, this);
			}

			protocolHandler = protocolAccessor.getProtocolHandler();
		} catch (ProtocolExecutorConfigException e) {
			BBLog.d(TAG + ".update ERROR:", e.getMessage() + "");
		}

		if (protocolHandler == null) {
			return;
		}

		ActionCallback actionCallback = new ActionCallback() {
			@Override
			public void actionDone(AsyncResult asyncResult) {
				// The result opens in a new TelaActivity for GO_HOME_CODE, with the parameters
				// map, which stays empty here.
				Intent intent = TelaActivity.newInstance(getBaseContext(), (Screen)asyncResult.getResult(), parameters);
				startActivityForResult(intent, TelaActivity.GO_HOME_CODE);
			}

			@Override
			public void actionOpenLectorQR(Context context, boolean reloadScreen,boolean changeOrientation) { Log.d( "zzzzzzzz", "carga qrasdf"); }

			@Override
			public void updateContextActivity(Activity contextActivity) {

			}

			@Override
			public void actionOpenANativeScreen(String pattern) {
				// Opening a native screen through this callback finishes the current activity.
				finish();
			}

			@Override
			public void actionOpenANativeScreen(String pattern, boolean killCurrentActivity) { }
		};

		protocolHandler.handle(this, actionCallback, tela, parameters, null);
	}
	
	public void loadTelaActionOnNewActivityFromNative(final TelaAction action) {
		ProtocolHandler protocolHandler = null;

		try {
			// Uses the TelaAction's own tela and parameters. A handler lookup failure is logged,
			// and nothing is dispatched.
			ProtocolAccessor protocolAccessor = new ProtocolAccessor(action.getTela(), this);

			protocolHandler = protocolAccessor.getProtocolHandler();
		} catch (ProtocolExecutorConfigException e) {
			BBLog.d(TAG + ".update ERROR:", e.getMessage() + "");
		}

		ActionCallback actionCallback = new ActionCallback() {
			@Override
			public void actionDone(AsyncResult asyncResult) {
				Intent intent = TelaActivity.newInstance(getBaseContext(), (Screen)asyncResult.getResult(), action.getParameters());
				startActivityForResult(intent, TelaActivity.GO_HOME_CODE);
			}

			@Override
			public void actionOpenLectorQR(Context context, boolean reloadScreen,boolean changeOrientation) { }

			@Override
			public void updateContextActivity(Activity contextActivity) {

			}

			@Override
			public void actionOpenANativeScreen(String pattern) {
				finish();
			}

			@Override
			public void actionOpenANativeScreen(String pattern, boolean killCurrentActivity) { }
		};

		if (protocolHandler != null) {
			protocolHandler.handle(this, actionCallback, action.getTela(), action.getParameters(), null);
		}
	}
	
	public void loadScreenFromTelaOnNewActivity(String tela) {
		ProtocolHandler protocolHandler = null;
		final Map<String, String> parameters = new HashMap<String, String>();
		String pattern = null;
		BBProtocol protocol = null;
		String action = null;

        List <String> identifiers = new ArrayList<>();
        identifiers.add("parametroNombre");
        identifiers.add("parametroTelefono");

        Map <String,String> parameterValuesPhone = new HashMap<>();

		try {
			ProtocolAccessor protocolAccessor = null;

			// Same parsing as loadTelaAcaoOnNewActivityFromNativo: "aparelho:" strings get a
			// locally built protocol, and other strings keep only the text after their first '='.
			if(tela.startsWith("aparelho:")) {
				pattern = tela.split("=")[1];

				if(pattern.contains("?")) {
					action = pattern.split("\\?")[0];
					protocol = new BBProtocol();
					protocol.setType("ABRIRLEITORDECODIGODEBARRAS");
					protocol.setAction(action);
					protocol.setReloadDestination("NO");
				} else {
					action = pattern.split("&")[0];
					protocol = new BBProtocol();
					protocol.setType("ACAO");
					protocol.setAction(action);
					protocol.setReloadDestination("NO");
				}

				protocolAccessor = new ProtocolAccessor(tela, protocol, this);
			} else {
				tela = tela.substring(tela.indexOf("=") + 1);
				protocolAccessor = new ProtocolAccessor(tela, this);
			}

			protocolHandler = protocolAccessor.getProtocolHandler();
		} catch (ProtocolExecutorConfigException e) {
			BBLog.d(TAG + ".update ERROR:", e.getMessage() + "");
		}

		if (protocolHandler == null) {
			return;
		}

		ActionCallback actionCallback = new ActionCallback() {
			@Override
			public void actionDone(AsyncResult asyncResult) {
				// Each resolved Screen opens in its own TelaActivity, and a native-screen callback
				// finishes this activity.
				Intent intent = TelaActivity.newInstance(getBaseContext(), (Screen)asyncResult.getResult(), parameters);
				startActivityForResult(intent, TelaActivity.GO_HOME_CODE);
			}

			@Override
			public void actionOpenLectorQR(Context context, boolean reloadScreen,boolean changeOrientation) { Log.d( "zzzzzzzz", "car2342ga qr"); }

			@Override
			public void updateContextActivity(Activity contextActivity) {

			}

			@Override
			public void actionOpenANativeScreen(String pattern) {
				finish();
			}

			@Override
			public void actionOpenANativeScreen(String pattern, boolean killCurrentActivity) {

			}
		};

		protocolHandler.handle(this, actionCallback, tela, parameters, null);
	}

	public Boolean getmActionCancel() {
		return mActionCancel;
	}

	public void setmActionCancel(Boolean mActionCancel) {
		this.mActionCancel = mActionCancel;
	}
}
