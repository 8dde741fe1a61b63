/*
 * Renders a server-described Screen, passed in as a serialized argument, into a FrameLayout.
 * Building the view also sends the screen's analytics tags to Firebase and Dynatrace, may schedule
 * the rating screen, and may flag the home to reload. Once the rendered layout is posted, the
 * drawer is closed and the loading dialog dismissed. The screen must be supplied through
 * createFragmentWithScreen, because every accessor reads it back from the arguments. Attaching
 * runs the screen's after-rendering protocol action. Resume, pause and configuration changes
 * refresh the title strip and context buttons and forward events to PowerMarketingMobile when it
 * is enabled.
 */
package br.com.bb.android.app.fragments;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.PagerTitleStrip;

import ar.com.cybetra.android.Logger;

import br.com.bb.android.BaseFragment;
import br.com.bb.android.app.R;
import br.com.bb.android.app.components.BBContextItem;
import br.com.bb.android.app.nativo.valoration.ui.ValorationActivity;
import br.com.bb.android.app.telas.TransactionalActivity;
import br.com.bb.android.app.telas.drawer.SmartphoneDrawerController;
import br.com.bb.android.app.util.AppUtil;
import br.com.bb.android.config.LayoutConfig;
import br.com.bb.android.config.ProtocolsConfig;
import br.com.bb.android.controller.ViewUpdateController;
import br.com.bb.android.gui.LoadingDialogFragment;
import br.com.bb.android.log.BBLog;
import br.com.bb.android.nativoUtils.SharedPrefHomeActivity;
import br.com.bb.android.parser.ContextItem;
import br.com.bb.android.parser.Screen;
import br.com.bb.android.parser.layout.ProfileType;
import br.com.bb.android.parser.layout.Session;
import br.com.bb.android.protocol.ActionCallback;
import br.com.bb.android.protocol.ProtocolAccessor;
import br.com.bb.android.protocol.ProtocolExecutorConfigException;
import br.com.bb.android.protocol.ProtocolHandler;
import br.com.bb.android.protocol.ProtocolNotFoundException;
import br.com.bb.android.renderer.RendererException;
import br.com.bb.android.session.ApplicationSession;
import br.com.bb.android.utils.AndroidUtil;
import br.com.bb.android.utils.BBUtils;
import br.com.bb.android.utils.StringUtil;
import br.com.bb.segmentation.client.SegmentedClientAccount;

import co.rallafen.pmsdk.PowerMarketingMobile;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public class TransactionalFragment<A extends Activity> extends BaseFragment {

    /**
     * Bundle key under which createFragmentWithScreen stores the serialized Screen and
     * getArgumentLoadedScreen reads it back.
     */
    public static final String LOADED_SCREEN = "_loadedScreen";
    public static final String TAG = "TransactionalFragment";
    private Screen mCurrentScreen;
    /**
     * Width in pixels handed to the renderer; getTargetAreaWidth fills it or overrides it before
     * use.
     */
    public Integer mTargetAreaWidth;
    ViewGroup mView;
    private BBContextItem mBBContextItem;
    /**
     * Static, so the set of context buttons is shared by every instance; removeContextItem takes
     * each one out of the activity's floating container and empties the set.
     */
    private static Set<LinearLayout> mContextFloatingButtonList = new HashSet<>();
    private FirebaseAnalytics mFirebaseAnalytics;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        fireAfterRenderingEvent();
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
            final Bundle savedInstanceState) {
        // Informa à VM que deve tentar forçar o coletor de lixo (garbage collector)
        // para liberar a memória previamente alocada, mas que não está mais sendo usada.
        System.gc();
        // Inflated with attachToRoot false because the fragment manager attaches the returned
        // layout to the container itself.
        FrameLayout layout = (FrameLayout) inflater.inflate(R.layout.fragment_transactional, container, false);
        mView = layout;
        mCurrentScreen = getArgumentLoadedScreen();
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(getContext());

        // Each Google tag of the screen is logged as a Firebase event without parameters; a
        // NullPointerException here is swallowed so that rendering still continues.
        try {

            if (getArgumentLoadedScreen().hasTagsGoogle()) {
                for (String tag : getArgumentLoadedScreen().getTagsGoogle()) {
                    mFirebaseAnalytics.logEvent(tag, null);
                }

            }
        } catch (NullPointerException e) {

        }


        try {

            // Dynatrace receives each tag and, when the title is not empty, one extra event with
            // the upper-cased title, so a title "Pagos" gives "PANTALLA - PAGOS"; any exception is
            // only logged.
            if(getArgumentLoadedScreen().hasTagsDynatrace()){
                for (String tag : getArgumentLoadedScreen().getmTagsDynatrace()) {
                    Logger.logDynatrace(tag, null);
                }
                if(!StringUtil.isEmptyString(getArgumentLoadedScreen().getTitle()))
                    Logger.logDynatrace("PANTALLA - "+getArgumentLoadedScreen().getTitle().toUpperCase(), null);
            }

        }catch (Exception dy) {
            Log.e("Dynatrace", "Error: " + dy.getMessage());
        }


        try{

            // When the in-app review tags contain "review", the rating activity is opened three
            // seconds later on the main thread; the null check inside skips it if the fragment has
            // been detached by then.
            if(getArgumentLoadedScreen().hasTagsInAppReview()) {

                if(getArgumentLoadedScreen().getTagsInAppReview().contains("review")){

                    Handler handler = new Handler(Looper.getMainLooper());

                    // Agendar a execução para 3000 milissegundos (3 segundos)
                    handler.postDelayed(() -> {
                        if (getActivity() == null) {
                            return;
                        }
                        Intent intentValoration = new Intent(getActivity(), ValorationActivity.class);
                        startActivity(intentValoration);
                    }, 3000);

                }
            }

        } catch (NullPointerException e) {
            BBLog.e(TAG, "Error IN-APP", e);
        }


        try {
            // Any consolidated-reload tag marks the home for reload, and a tag list containing
            // "PDS" also marks the payments-of-services reload first.
            if(getArgumentLoadedScreen().hasTagRecargaConsolidada()){
              boolean isPago = getArgumentLoadedScreen().getMTagRecargaConsolidada().contains("PDS");
              if (isPago){
                  SharedPrefHomeActivity.saveReloadHomePagoServicios(getContext());
              }

                SharedPrefHomeActivity.saveReloadHome(getContext());

            }
        } catch (NullPointerException e) {
           BBLog.e(TAG, "Error tag Recargar cpnsolidada", e);
        }


        // The profile stays DEFAULT unless the session is valid, in which case the logged client's
        // segment profile is used; the renderer builds the screen's views for that profile and the
        // target width.
        try {
            ProfileType profileType = ProfileType.DEFAULT;
            if (ApplicationSession.isValid().booleanValue()) {
                profileType = AppUtil.getProfileType(((SegmentedClientAccount) ApplicationSession.getInstance().getLoggedClientAccount()));
            }
            layout.addView(new ViewUpdateController().beginViewUpdate(getArgumentLoadedScreen(),
                    getSupportActivity(),
                    getTargetAreaWidth(),
                    profileType));
        } catch (RendererException e) {
            // On a render failure only a long toast is shown, and the empty frame is still
            // returned.
            FragmentActivity activity = getActivity();
            String error = activity.getString(R.string.transfragment_oncreate_exception);
            Toast.makeText(activity, error, Toast.LENGTH_LONG).show();
        } finally {
            // Posted to the layout's queue so it runs after the view is attached, whether
            // rendering succeeded or not; it closes the drawer and then dismisses the loading
            // dialog.
            layout.post(new Runnable() {
                @Override
                public void run() {
                    sendBroadcastCloseDrawerCommand();
                    dismissLoadingDialogFragment();
                }
            });
        }
        return layout;
    }

    @Override
    public void onResume() {
        // Every resume reapplies the pager strip style, the title and the context buttons, then
        // resumes PowerMarketingMobile with the screen identifier when it is enabled.
        super.onResume();
        segmentPagerTitleStrip();
        prepareTitle();
        handleContextMenu();

        if (getActivity() != null) {
            if (BBUtils.enableIBT(getActivity())) {
                PowerMarketingMobile.getInstance().resume(getActivity(), getIdentifier());
            }

        }
    }

    /**
     * Acts only when the host shows a floating action button: existing context items are always
     * cleared, and they are rebuilt only if the screen declares context options.
     */
    public void handleContextMenu() {
        if (hasFloatingButton()) {
            if (hasContextOption()) {
                removeContextItem();
                buildContextMenuItem(getSupportActivity());
            } else {
                removeContextItem();
            }
        }
    }

    private void buildContextMenuItem(Activity mSupportActivity) {
        if(mSupportActivity instanceof TransactionalActivity) {
         }
    }

    /**
     * Looks only at the first layout the set's iterator returns: if its first child is a TextView,
     * the result is whether that text equals the item's text; otherwise a warning is logged and
     * false is returned. An empty set gives false.
     */
    private boolean itemAlreadyAdded(ContextItem currentContextItem, Set<LinearLayout> listOfContextItems) {
        boolean itemExists = false;
        Iterator<LinearLayout> iterator = listOfContextItems.iterator();
        while(iterator.hasNext()) {
            LinearLayout contextItem = iterator.next();
            View view = contextItem.getChildAt(0);
            if(view instanceof TextView) {
                itemExists = ((TextView)view).getText().equals(currentContextItem.getText());
                break;
            } else {
                BBLog.w(TAG,"Can't obtain context item label");
                break;
            }
        }
        return itemExists;
    }

    private boolean hasContextOption(){
        // True when the screen's context option collection is not empty.
        return !getArgumentLoadedScreen().getContextOption().isEmpty();
    }

    @Override
    public void updateRootViewGroup(View view) {
    }

    @Override
    public void onPause() {
        // PowerMarketingMobile is paused only when it is enabled for the host activity.
        super.onPause();
        if (getActivity() != null) {
            if (BBUtils.enableIBT(getActivity())) {
                PowerMarketingMobile.getInstance().pause(getActivity());
            }
        }
    }

    /**
     * Uses the iterator's remove so the static set can be emptied while iterating; the host is
     * cast to TransactionalActivity, which handleContextMenu has already checked through
     * hasFloatingButton.
     */
    private void removeContextItem() {
        Iterator<LinearLayout> iterator = mContextFloatingButtonList.iterator();
        while(iterator.hasNext()) {
            LinearLayout contextItem = iterator.next();
            ((TransactionalActivity) getSupportActivity()).getOtherFloatingButtonsContainer().removeView(contextItem);
            iterator.remove();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Forwarded to PowerMarketingMobile only when it is enabled; any exception it throws is
        // logged at debug level.
        if (getActivity() != null) {
            if (BBUtils.enableIBT(getActivity())) {
                try {
                    PowerMarketingMobile.getInstance().configurationChanged(newConfig);
                } catch (Exception e) {
                    BBLog.d(TAG,e.getMessage());
                }
            }
        }
    }

    /**
     * When the host contains the pager title strip and the session is valid, the strip takes its
     * background color, font color and font size from the profile's "transaction" area session.
     * Colors go through Color.parseColor, so they must be strings such as "#RRGGBB".
     */
    private void segmentPagerTitleStrip() {
        Activity activity = getSupportActivity();
        PagerTitleStrip pagerTitle = (PagerTitleStrip) activity.findViewById(R.id.mobileredraw_pager_title_strip);
        if (pagerTitle != null) {
            if (ApplicationSession.isValid()) {
                ProfileType profileType = AppUtil.getProfileType(((SegmentedClientAccount) ApplicationSession.getInstance().getLoggedClientAccount()));
                Session session = LayoutConfig.getInstance().getArea(profileType.getDescription(), "transaction", getSupportActivity()).getBody().getForm().getSession();
                pagerTitle.setBackgroundColor(Color.parseColor(session.getBackgroundColor()));
                pagerTitle.setTextColor(Color.parseColor(session.getFontColor()));
                pagerTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, AndroidUtil.getSizeAsFloatSP(session.getFontSize(), getSupportActivity()));
            }
        }
    }

    public void prepareTitle() {
        prepareTitle(getSupportActivity());
    }

    /**
     * Lets the host refresh the title and context menu against a given activity.
     */
    public void notifyFragmentChanged(AppCompatActivity context) {
        prepareTitle(context);
        buildContextMenuItem(context);
    }

    public void prepareTitle(AppCompatActivity context) {
    }

    /**
     * Looks up the loading dialog by its tag in the host's support fragment manager. When no such
     * dialog exists nothing happens, and any exception, such as a host that is not an
     * AppCompatActivity, is logged.
     */
    public void dismissLoadingDialogFragment() {
        try {
            Fragment dialog = ((AppCompatActivity)getSupportActivity()).getSupportFragmentManager().findFragmentByTag(LoadingDialogFragment.TAG);
            if(dialog != null) {
                LoadingDialogFragment loadingDialogFragment = (LoadingDialogFragment)dialog;
                loadingDialogFragment.dismiss();
            }
        } catch(Exception e) {
            BBLog.e(TAG, "Impossible to dismiss the dialog", e);
        }
    }

    private void sendBroadcastCloseDrawerCommand() {
        // The intent action is the drawer receiver's TAG, and it carries the command extra set to
        // true.
        Intent intent = new Intent(SmartphoneDrawerController.DrawerToggleBroadcastReceiver.TAG);
        intent.putExtra("DRAWER_TOGGLE_BROADCAST_RECEIVER_COMMAND", true);
        // Limits delivery to receivers in this app's package. Nothing is sent when the fragment
        // is not attached.
        if (getActivity() != null) {
            intent.setPackage(getActivity().getPackageName());
            getActivity().sendBroadcast(intent);
        }
    }

    @Override
    public void onStart() {

        super.onStart();
    }

    /**
     * 
     * Cria o {@link Fragment} com o {@link Screen} como argumento.
     * 
     * @param bbScreen
     *            {@link Screen}
     * @param <T>
     *            {@link Activity}
     * @return {@link Fragment}
     */
    public static <T extends Activity> TransactionalFragment<T> createFragmentWithScreen(final Screen bbScreen) {
        // The Screen must be Serializable to go into the Bundle; fragment arguments are kept
        // across fragment recreation, so the screen is available again afterwards.
        TransactionalFragment<T> fragment = new TransactionalFragment<T>();
        Bundle args = new Bundle();
        args.putSerializable(LOADED_SCREEN, bbScreen);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 
     * Retorna {@link Screen}
     * 
     * @return {@link Screen}
     */
    public Screen getArgumentLoadedScreen() {
        // Throws NullPointerException if no arguments were set; hasScreenArgument is the null-safe
        // check.
        return (Screen) getArguments().getSerializable(LOADED_SCREEN);
    }

    /**
     * 
     * Verifica se possui {@link Screen}
     * 
     * @return <code>true</code> caso possua
     */
    public boolean hasScreenArgument() {
        return getArguments() != null && getArguments().getSerializable(LOADED_SCREEN) != null;
    }

    public String getScreenTitle() {
        return getArgumentLoadedScreen().getTitle();
    }

    public Boolean hasReturnAction() {
        // True only when a return action exists and its action string is not empty.
        return getArgumentLoadedScreen().getBBProtocolReturnAction() != null && !getArgumentLoadedScreen().getBBProtocolReturnAction().getActionFromProcolAction().isEmpty();
    }

    public String getReturnAction() {
        return getArgumentLoadedScreen().getBBProtocolReturnActionURI();
    }

    public String getIdentifier() {
        // Returns an empty string instead of null, so the PowerMarketingMobile resume always gets
        // a non-null identifier.
        return ((getArgumentLoadedScreen().getScreenIdentifier() != null ? getArgumentLoadedScreen().getScreenIdentifier() : new String()));
    }

    public void setTargetAreaWidth(Integer targetWidth) {
        mTargetAreaWidth = targetWidth;
    }

    public boolean hasFloatingButton() {
        if (getSupportActivity() instanceof TransactionalActivity) {
            return ((TransactionalActivity) getSupportActivity()).getShowActionButton();
        }
        return false;
    }

    /**
     * If a width was already set, a positive width in the screen tree replaces it: a set value of
     * 720 with a tree value of 600 gives 600, while a tree value of 0 keeps 720. If no width was
     * set, the result is the default-profile transactional area width minus an offset converted
     * from zero dip.
     */
    public Integer getTargetAreaWidth() {
        if (mTargetAreaWidth != null) {
            Screen screen = getArgumentLoadedScreen();

            if (screen != null && screen.getScreenTree() != null) {
                if (screen.getScreenTree().getTargetAreaWidth() > 0) {
                    mTargetAreaWidth = Integer.valueOf(screen.getScreenTree().getTargetAreaWidth());
                }

            }
        } else {
            int offset = (int) AndroidUtil.convertDipToPixel(0, getActivity());
            mTargetAreaWidth = (int) AndroidUtil.getTransactionalAreaWidth(getActivity(), ProfileType.DEFAULT) - offset;
        }

        return mTargetAreaWidth;
    }

    private void fireAfterRenderingEvent() {
        // Runs only when the screen argument exists and declares an after-rendering action; the
        // session parameters are copied into a new map that is passed to the handler.
        if (hasScreenArgument() && getArgumentLoadedScreen().hasExecuteAfterRendering()) {
            Screen screen = getArgumentLoadedScreen();
            HashMap<String, String> parameters = new HashMap<String, String>();
            if (screen.getSessionParameters() != null) {
                parameters.putAll(screen.getSessionParameters());
            }
            ActionCallback actionCallback;
            try {
                // The callback is bound to the current activity before the handler runs. The
                // logged account is passed only while the session is valid, otherwise null, and
                // without a handler nothing runs.
                actionCallback = ProtocolsConfig.getInstance().getProtocol(screen.getExecuteAfterRendering()).getActionCallback(getActivity(), screen.getExecuteAfterRendering());
                actionCallback.updateContextActivity(getSupportActivity());
                ProtocolHandler protocolHandler = new ProtocolAccessor(screen.getExecuteAfterRendering(), getActivity()).getProtocolHandler();
                if (ApplicationSession.isValid() && protocolHandler != null) {
                    protocolHandler.handle(getActivity(), actionCallback, screen.getExecuteAfterRendering(), parameters, ApplicationSession.getInstance().getLoggedClientAccount());
                } else if (protocolHandler != null) {
                    protocolHandler.handle(getActivity(), actionCallback, screen.getExecuteAfterRendering(), parameters, null);
                }
            } catch (ProtocolExecutorConfigException e) {
                BBLog.e(TAG, "Error while trying to execute after rendering ", e);
            } catch (java.lang.InstantiationException e) {
                BBLog.e(TAG, " ", e);
            } catch (IllegalAccessException e) {
                BBLog.e(TAG, " ", e);
            } catch (ProtocolNotFoundException e) {
                BBLog.e(TAG, " ", e);
            }

        }
    }

}
