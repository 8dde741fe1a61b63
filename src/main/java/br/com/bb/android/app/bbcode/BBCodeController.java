/*
 * Drives the BB Code flow inside a login container activity. It registers for camera results under
 * BBCODE_REQUEST_CODE and builds a dialog factory whose callbacks either return to the login
 * screen or rebuild the current fragment. start() picks one of three paths: a pending action
 * stored by postShowFragment, a key fragment when a stored key is missing, or launching the camera
 * activity. mPendingAction is shared state that getFragment consumes once. The client account and
 * the static account-change flag survive parceling, read back in the order writeToParcel writes
 * them.
 */
package br.com.bb.android.app.bbcode;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Parcel;
import android.os.Parcelable;
import android.widget.TextView;

import br.com.bb.android.AsyncResult;
import br.com.bb.android.BaseActivity;
import br.com.bb.android.BaseFragment;
import br.com.bb.android.OnActivityResultObserver;
import br.com.bb.android.app.R;
import br.com.bb.android.app.appscontainer.LoginFragmentsFlowHandler;
import br.com.bb.android.app.fragments.TransactionalFragment;
import br.com.bb.android.app.login.BaseLoginContainerActivity;
import br.com.bb.android.app.login.NavigationController;
import br.com.bb.android.bbcode.controller.BBCodeService;
import br.com.bb.android.bbcode.gerenciadorxml.versionamento.Versionador;
import br.com.bb.android.protocol.ActionCallback;
import br.com.bb.android.protocols.observer.EndApplicationListener;
import br.com.bb.segmentation.SegmentationListener;
import br.com.bb.segmentation.client.SegmentedClientAccount;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Serves both as the activity-result observer for the camera and as the listener handed to every
 * fragment it builds, so fragments move the flow forward by calling back into it.
 */
public class BBCodeController extends NavigationController<BaseLoginContainerActivity>
        implements OnActivityResultObserver, BBCodeControlerListener {

    /**
     * Used both by openCamera's startActivityForResult and by each addActivityResultObserver
     * registration, which ties the camera result to onActivityResult here.
     */
    public static final int BBCODE_REQUEST_CODE = 499;

    /**
     * Set on the activity by the activity constructor, returned by getBackStack and passed to
     * every restartWithFragment call.
     */
    public static final String FRAGMENT_BACK_STACK = "br.com.bb.bbcodecontroller.backstack";

    /**
     * Rebuilds through the Parcel constructor, which must read fields in exactly the order
     * writeToParcel wrote them.
     */
    public static final Parcelable.Creator<BBCodeController> CREATOR = new Parcelable.Creator<BBCodeController>() {
        @Override
        public BBCodeController createFromParcel(Parcel source) {
            return new BBCodeController(source);
        }

        @Override
        public BBCodeController[] newArray(int size) {
            return new BBCodeController[size];
        }
    };

    /**
     * Stays null until initBBCodeDialogFactory runs; restoreController treats null as the sign
     * that setup has not yet happened for this instance.
     */
    private BBCodeDialogFactory mBBCodeDialogFactory;

    //id para identificar o fragmento do código BB na backstack
    private String BBCODE_FRAGMENT_TAG = "bb_code_fragment";

    /**
     * Lista de listeners de segmentação
     */
    private List<SegmentationListener> mSegmentationListeners;

    /**
     * Set only by the Parcel constructor and written only by writeToParcel in this class.
     */
    private SegmentedClientAccount mClientAccount;

    /*
        Armazena a Acao que deve ser executada após o evento de reinicialização de fragmento (restartWithFragment)
     */
    private PendingActionBBCode mPendingAction;

    /**
     * Registration and factory setup happen here only when the base class already supplies an
     * activity; otherwise restoreController does them later.
     */
    public BBCodeController() {
        super();
        if (getActivity() != null) {
            ((BaseActivity) getActivity()).addActivityResultObserver(BBCODE_REQUEST_CODE, this);
            initBBCodeDialogFactory();
        }
    }

    /**
     * Reads the account, then a one-element boolean array.
     */
    public BBCodeController(Parcel in) {
        super();
        this.mClientAccount =  in.readParcelable(SegmentedClientAccount.class.getClassLoader());
        boolean[] accountFlags = new boolean[1];
        in.readBooleanArray(accountFlags);

        // The flag goes into a static field, so restoring any controller overwrites that global
        // value for the whole process.
        LoginFragmentsFlowHandler.sAccountsRemovedOrAdded = accountFlags[0];

        if (getActivity() != null) {
            ((BaseActivity) getActivity()).addActivityResultObserver(BBCODE_REQUEST_CODE, this);
            initBBCodeDialogFactory();
        }
    }

    /**
     * getActivity() is dereferenced right away, so this constructor needs a non-null activity. It
     * is also the only constructor that sets the added back stack.
     */
    public BBCodeController(final BaseLoginContainerActivity baseLoginConteinerActivity) {
        setActivity(baseLoginConteinerActivity);
        getActivity().setAddedBackStack(FRAGMENT_BACK_STACK);
        ((BaseActivity) getActivity()).addActivityResultObserver(BBCODE_REQUEST_CODE, this);

        initBBCodeDialogFactory();
    }

    /**
     * No primeiro uso persiste os XMLs padrão do BB Code; caso contrário, atualiza a base
     * (se ainda não foi atualizada) e executa o versionamento.
     */
    public void bbCodeFirstStart() {
        // getPreferences gives preferences private to this activity, so the flags below are per
        // activity rather than app-wide.
        SharedPreferences preferences = getActivity().getPreferences(Context.MODE_PRIVATE);

        {
            // Missing keys default to "true" for primeiroUso and "false" for databaseUpdated, so a
            // fresh install takes the first branch. First use persists the default XMLs only. If
            // the database is not yet updated, updateDatebase runs and then versiona. Otherwise
            // versiona runs alone. This method never writes either preference.
            if (preferences.getString("primeiroUso", String.valueOf(true)).equalsIgnoreCase(String.valueOf(true))) {
                Versionador.getInstance().persisteXmlsPadrao(getActivity());
            } else if (preferences.getString("databaseUpdated", String.valueOf(false)).equalsIgnoreCase(String.valueOf(false))) {
                // Any exception from updateDatebase is discarded, so versiona on the next line
                // still runs.
                try {
                    Versionador.getInstance().updateDatebase(getActivity());
                } catch (Exception e) {

                }

                Versionador.getInstance().versiona(getActivity());
            } else {
                Versionador.getInstance().versiona(getActivity());
            }
        }
    }

    @Override
    public void start() {
        // A pending action marked to finish is set by endBBCode when the app could not be ended.
        // It takes priority over everything else, so the flow ends before any fragment or camera
        // is shown.
        if(mPendingAction != null &&  mPendingAction.isToFinishBBCode()){
            endBBCode();
            return;
        }

        // When the controller already has control, start returns early, so repeated calls do not
        // push fragments again or relaunch the camera.
        if(hasControl()){
            return;
        }

        super.start();

        // The title view must exist in the activity's layout, or setText fails with a null view.
        TextView mTxtTitle = (TextView)getActivity().findViewById(R.id.rightSideContainerTitleValue);
        mTxtTitle.setText(R.string.app_container_bb_code);
        // getFragment loads the keys and consumes any pending action. A null result means no setup
        // screen is needed, so the camera opens directly.
        BaseFragment fragmen = getFragment();
        if(fragmen != null){
            restartWithFragment(fragmen, BBCODE_FRAGMENT_TAG, FRAGMENT_BACK_STACK);
        }else{
            openCamera();
        }

    }

    /**
     * Every controller reaches this method once it has an activity, so first-start and versioning
     * run each time a controller is built. Restores from a parcel reach it in restoreController.
     */
    private void initBBCodeDialogFactory() {
        // Runs before the factory is created, so versioning finishes before any dialog can appear.
        bbCodeFirstStart();

        mBBCodeDialogFactory = new BBCodeDialogFactory(getActivity());
        // Of this callback's methods, only actionDone does anything: it returns to the login
        // fragment. The other methods are empty.
        mBBCodeDialogFactory.setBBCodeEndActionCallback(new ActionCallback<String, Activity>() {
            @Override
            public void actionDone(AsyncResult<String> asyncResult) {
               returnToLoginFragment();
            }

            @Override
            public void actionOpenANativeScreen(String siglaTela) {

            }

            @Override
            public void actionOpenANativeScreen(String siglaTela, boolean verified) {

            }

            @Override
            public void actionOpenLectorQR(Context context, boolean neverAskPermission, boolean isOnBoarding) {

            }

            @Override
            public void updateContextActivity(Activity activity) {

            }
        });
        mBBCodeDialogFactory.setBBCodeControlerListener(this);

        // Rebuilds through getFragment(), which also consumes a pending action if one is stored.
        mBBCodeDialogFactory.setConfigurationChangedActionCallback(new ActionCallback<String, Activity>() {
            @Override
            public void actionDone(AsyncResult<String> asyncResult) {
                restartWithFragment(getFragment(), BBCODE_FRAGMENT_TAG, FRAGMENT_BACK_STACK);
            }

            @Override
            public void actionOpenANativeScreen(String siglaTela) {
            }

            @Override
            public void actionOpenANativeScreen(String siglaTela, boolean verified) {
            }

            @Override
            public void actionOpenLectorQR(Context context, boolean neverAskPermission, boolean isOnBoarding) {
            }

            @Override
            public void updateContextActivity(Activity activity) {

            }
        });
    }


    /**
     * Order of choice: a pending action first, cleared after one use so it is shown once; then the
     * K1 fragment if getK1() is null; then K2 if getK2() is null; otherwise null. Example: no
     * pending action, K1 stored, K2 null gives the K2 fragment. Keys are reloaded from the
     * activity on every call.
     */
    private BaseFragment getFragment(){
        BBCodeService bbCodeService = new BBCodeService();
        bbCodeService.carregaChaves(getActivity());
        if(mPendingAction != null){
            BaseFragment myPendingFragment = getFragment(mPendingAction);
            mPendingAction = null;
            return myPendingFragment;
        }else if(bbCodeService.getK1() == null){
            return getFragmentK1();
        }else if(bbCodeService.getK2() == null){
            return getFragmentK2();
        }
        return null;
    }

    /**
     * Any kind other than K1, K2, CONFIGURATIONS and CONFIRMATION falls through to the decoder, so
     * a new enum value shows the decoder unless it is added here.
     */
    private BaseFragment getFragment(PendingActionBBCode fragmentToShow) {
        if(fragmentToShow.getFragmentToShow() == EnumFragmentToShow.K1){
            return getFragmentK1();
        }else if(fragmentToShow.getFragmentToShow() == EnumFragmentToShow.K2){
            return getFragmentK2();
        }else if(fragmentToShow.getFragmentToShow() == EnumFragmentToShow.CONFIGURATIONS){
            return getFragmentConfiguration();
        }else if(fragmentToShow.getFragmentToShow() == EnumFragmentToShow.CONFIRMATION){
            return getFragmentConfirmation(fragmentToShow);
        }else{
            return getFragmentDecode(fragmentToShow);
        }
    }

    /**
     * The confirmation screen receives the pending action's map directly. The decoder puts its
     * BBCodeService there under PARAMETER_BBCODE_SERVICE.
     */
    private BaseFragment getFragmentConfirmation(PendingActionBBCode fragmentToShow){
        BBCodeResultFragment bbCodeResultFragment = new BBCodeResultFragment();
        bbCodeResultFragment.setBBCodeControlerListener(this);
        bbCodeResultFragment.setParameters(fragmentToShow.getParameters());
        return bbCodeResultFragment;
    }


    /**
     * The dialog factory is set before setParameters because decoding inside setParameters shows
     * its error dialogs through that factory.
     */
    private BaseFragment getFragmentDecode(PendingActionBBCode fragmentToShow) {
        BBCodeDecoderFragment bbCodeDecoderFragment = new BBCodeDecoderFragment();
        bbCodeDecoderFragment.setBBCodeDialogFactory(mBBCodeDialogFactory);
        bbCodeDecoderFragment.setParameters(fragmentToShow.getParameters());
        bbCodeDecoderFragment.setBBControllerListener(this);
        return bbCodeDecoderFragment;
    }

    private BaseFragment getFragmentConfiguration(){
        BBCodeConfigurationFragment bbCodeConfigurationFragment = new BBCodeConfigurationFragment();
        bbCodeConfigurationFragment.setBBCodeControlerListener(this);
        return bbCodeConfigurationFragment;
    }

    private BaseFragment getFragmentK1(){
        BBCodeK1Fragment bbCodeK1Fragment = new BBCodeK1Fragment();
        bbCodeK1Fragment.setBBCodeControlerListener(this);
        return bbCodeK1Fragment;
    }

    private BaseFragment getFragmentK2(){
        BBCodeK2Fragment bbCodeK2Fragment = new BBCodeK2Fragment();
        bbCodeK2Fragment.setBBCodeControlerListener(this);
        return bbCodeK2Fragment;
    }

    @Override
    protected boolean returnToLoginFragment() {
        // When accounts were added or removed, the login back stack is popped down to its named
        // entry first (flag 0 keeps that entry). Both branches then run the base return.
        if(LoginFragmentsFlowHandler.sAccountsRemovedOrAdded){
            getActivity().getSupportFragmentManager().popBackStack("br.com.bb.login.backstack", 0);
            return super.returnToLoginFragment();
        }else {
            return super.returnToLoginFragment();
        }
    }

    @Override
    public void restoreController(final BaseLoginContainerActivity baseLoginContainerActivity) {
        // The activity is replaced every time. Registration and factory setup run only when the
        // factory is still null, which prevents registering twice.
        setActivity(baseLoginContainerActivity);
        if (mBBCodeDialogFactory == null) {
            ((BaseActivity) getActivity()).addActivityResultObserver(BBCODE_REQUEST_CODE, this);
            initBBCodeDialogFactory();
        }
    }



    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the account, then a one-element boolean array, matching the read order in the
        // Parcel constructor. The pending action, factory and listeners are not written.
        dest.writeParcelable(mClientAccount, 0);
        boolean[] accountFlags = new boolean[1];
        accountFlags[0] = LoginFragmentsFlowHandler.sAccountsRemovedOrAdded;
        dest.writeBooleanArray(accountFlags);
    }

    @Override
    public String getBackStack() {
        return FRAGMENT_BACK_STACK;
    }

    /**
     * Lista não modificável de listeners de segmentação
     */
    public List<SegmentationListener> getSegmentationListener() {
        // Creates the list lazily so callers never get null. The returned view is read-only but
        // reflects later additions.
        if(mSegmentationListeners == null){
            mSegmentationListeners = new ArrayList<>();
        }

        return Collections.unmodifiableList(mSegmentationListeners);
    }

    /**
     * Adiciona um SegmentationListener a lista de listeners
     *
     * @param segmentationListener
     */
    public void addSegmentationListener(final SegmentationListener segmentationListener) {
        // Duplicates are not filtered, so adding the same listener twice stores it twice.
        if(mSegmentationListeners == null){
            mSegmentationListeners = new ArrayList<>();
        }
        mSegmentationListeners.add(segmentationListener);
    }

    /**
     * Substitui a lista de SegmentationListeners
     *
     * @param segmentationListeners
     */
    public void setSegmentationListeners(final List<SegmentationListener> segmentationListeners) {
        // Keeps the caller's list by reference without copying, so later addSegmentationListener
        // calls modify that same list. Passing null makes the next add or get create a new empty
        // list.
        mSegmentationListeners = segmentationListeners;
    }

    @Override
    public void pushFragment(TransactionalFragment<BaseLoginContainerActivity> fragment) {

    }

    @Override
    public List<String> getFragmentTags() {
        // Returns the inherited mFragmentTags field itself, not a copy.
        return mFragmentTags;
    }

    @Override
    public void pushPendingOperation(String operation, Map<String, String> args) {

    }
    /**
     * Abre camera do dispositivo para capturar o print.
     */
    @Override
    public void openCamera() {
        // Started through the activity, so the result is delivered to the activity rather than to
        // a fragment.
        Intent intent = new Intent(getActivity(), BBCodeCameraActivity.class);
        getActivity().startActivityForResult(intent, BBCODE_REQUEST_CODE);
    }

    @Override
    public void onActivityResult(Context context, int requestCode, int resultCode, Intent data) {
        // A new processor is built for each result, with this controller as its listener. Only the
        // data intent is passed on; requestCode and resultCode are not.
        BBCodeResultProcessor bbCodeResultProcessor = new BBCodeResultProcessor(getActivity(), mBBCodeDialogFactory, this);
        bbCodeResultProcessor.processResult(data);
    }

    /**
     * Example: null data with both keys loaded gives true. Null data with either key missing, or
     * any non-null data, gives false.
     */
    public boolean isToClose(Intent data){
        BBCodeService bbCodeService = new BBCodeService();
        bbCodeService.carregaChaves(mActivity);
        return data == null && bbCodeService.getK1() != null && bbCodeService.getK2() != null;
    }


    @Override
    public void restart() {
        // The dialog is looked up by the enum's ordinal, so reordering DialogMessages changes
        // which dialog appears.
        mBBCodeDialogFactory.getDialog(BBCodeDialogFactory.DialogMessages.RE_REGISTER.ordinal()).show();
    }

    @Override
    public void postShowFragment(PendingActionBBCode pendingAction) {
        // Only stored here. The next getFragment call, reached from start or the
        // configuration-change callback, consumes it.
        mPendingAction = pendingAction;
    }

    @Override
    public void endBBCode() {
        // Returns to login first. If the activity exists, is active and can end the application,
        // the app is ended. Otherwise a finishing pending action is stored so the next start calls
        // endBBCode again.
        returnToLoginFragment();
        if(getActivity()!=null&&BaseLoginContainerActivity.isActive()&&getActivity() instanceof EndApplicationListener){
            ((EndApplicationListener)getActivity()).onEndApplication();
        }else {
            postShowFragment(new PendingActionBBCode(true, null));
        }
    }

    @Override
    public void showFragment(PendingActionBBCode pendingFragment) {
        // Builds the fragment straight from the given action and leaves mPendingAction untouched.
        restartWithFragment(getFragment(pendingFragment), BBCODE_FRAGMENT_TAG, FRAGMENT_BACK_STACK);
    }

}
