/*
 * First screen of the two-step key registration. Its view shows the shared bbcode_habilitacao
 * layout with only the first key step active, and it pops an introductory dialog each time the
 * view is created. A BBCodeService survives recreation: onSaveInstanceState puts it in the Bundle,
 * and onCreateView reads it back before carregaChaves runs. The buttons hand off to a
 * BBCodeControlerListener set from outside: the key button opens the camera and the know-how
 * button pushes a BBCodeKnowHowFragment.
 */
package br.com.bb.android.app.bbcode;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import br.com.bb.android.app.R;
import br.com.bb.android.app.fragments.SideFragment;
import br.com.bb.android.app.fragments.SideFragmentLandscapeScreenMode;
import br.com.bb.android.app.fragments.TransactionalFragment;
import br.com.bb.android.app.login.BaseLoginContainerActivity;
import br.com.bb.android.bbcode.controller.BBCodeService;

public class BBCodeK1Fragment extends SideFragment {

    /**
     * Same string as BBCodeK2Fragment's constant, so both fragments push their know-how screens
     * under one back-stack name.
     */
    public static final String FRAGMENT_BACK_STACK = "br.com.bb.bbcodecontroller.backstack";

    /**
     * Bundle key under which onSaveInstanceState stores mService and from which onCreateView
     * restores it.
     */
    public static final String BBCODE_SERVICE = "bbcode.bbcodeservice";
	public static final String CAMERA_ACTIVE = "bbcode.isCameraActive";
	
	public static final String TIPO_QRCODE = "qrcode";

	public static final String ACTIVE_RE_REGISTER = "ActiveReRegister";

	public static final String TRANSACTION_CONFIRMED = "bbcode.transactionConfirmed";

	public static final String TAG = "BBCodeK1Fragment";

    private BBCodeControlerListener mBBCodeControlerListener;

    private BBCodeService mService;
    private ViewGroup mContainer;
    private Activity mActivity;
    /**
     * The introductory dialog, kept in a field so onDestroyView can close it.
     */
    private AlertDialog mMainDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mContainer = container;
        mActivity = this.getActivity();
        // On recreation the saved service is reused; otherwise, or if the key is absent, a new one
        // is made. Either way keys are then loaded from the container's context, so container must
        // not be null here.
        if (savedInstanceState != null){
            mService = (BBCodeService) savedInstanceState.getSerializable(BBCODE_SERVICE);
        }
        if (mService == null){
            mService = new BBCodeService();
        }
        mService.carregaChaves(container.getContext());
        View layout = inflater.inflate(R.layout.bbcode_habilitacao, container, false);

        // The layout is shared with BBCodeK2Fragment. On this step the second key button is
        // disabled and drawn in black, its help button is hidden, and the re-register button is
        // removed from the layout with GONE.
        Button button2 = (Button) layout.findViewById(R.id.button_chave2);
        button2.setEnabled(false);
        button2.setTextColor(getResources().getColor(br.com.bb.android.R.color.black));

        Button btn_ajuda2 = (Button) layout.findViewById(R.id.button_ajuda2);
        btn_ajuda2.setVisibility(View.INVISIBLE);

        Button btn_chave1 = (Button) layout.findViewById(R.id.button_chave1);

        Button btn_ajuda1 = (Button) layout.findViewById(R.id.button_ajuda1);

        Button btn_knowHow = (Button) layout.findViewById(R.id.button_know_how);

        Button btnRecadastrar = (Button) layout.findViewById(R.id.button_recadastrar);

		btn_chave1.setOnClickListener(listenerK1);
        btn_ajuda1.setOnClickListener(listenerAjuda1);
        btn_knowHow.setOnClickListener(listenerKnowHow);
        btnRecadastrar.setVisibility(View.GONE);
        // Runs on every onCreateView, including after a rotation, because nothing records that the
        // dialog was already seen.
        createMainDialog();
        return layout;
    }

    /**
     * The OK button lives in the inflated layout, not in the AlertDialog's button bar, so its
     * listener cancels the dialog by hand. Finding the button after show() works because the view
     * was inflated beforehand.
     */
    private void createMainDialog(){
        AlertDialog.Builder builder = new AlertDialog.Builder(mContainer.getContext());
        View alertDialogLayout = mActivity.getLayoutInflater().inflate(R.layout.bbcode_initial_alert, null);
        builder.setView(alertDialogLayout);
        final AlertDialog alert = builder.create();
        mMainDialog = alert;
        alert.show();
        Button btOk = (Button)alertDialogLayout.findViewById(R.id.app_bb_code_initial_alert_bt_ok);
        btOk.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(alert != null) {
                    alert.cancel();
                }
            }
        });
    }

    private View.OnClickListener listenerKnowHow = new View.OnClickListener(){
        @Override
        public void onClick(View v){
            // Calls the listener without a null check, so it must be set before this button is
            // pressed.
            mBBCodeControlerListener.addFragment(new BBCodeKnowHowFragment(),
                    "BBCodeKnowHowFragment",
                    BBCodeK1Fragment.FRAGMENT_BACK_STACK);
        }
    };

    private View.OnClickListener listenerK1 = new View.OnClickListener(){
        @Override
        public void onClick(View v){
            if (mBBCodeControlerListener != null){
            mBBCodeControlerListener.openCamera();
            }
        }
    };

    private View.OnClickListener listenerAjuda1 = new View.OnClickListener(){
        @Override
        public void onClick(View v){
            int messageHelp = R.string.app_bbcode_help_1;
            int titleHelp = R.string.app_bbcode_tutorial_title_1;
            helpAlertTutorial(messageHelp,titleHelp);
        }
    };

    /**
     * Takes varargs of string resource ids: the first is the message and the optional second is
     * the title. For (help_1, tutorial_title_1) both are set; with one id the missing index is
     * caught and the dialog has no title; with none only the OK button remains. The null listener
     * on OK lets AlertDialog simply close.
     */
    private void helpAlertTutorial(Integer... messageHelp){
        AlertDialog.Builder helpBuilder = new AlertDialog.Builder(mContainer.getContext());
        if (!(messageHelp == null || messageHelp.length <= 0)){
            helpBuilder.setMessage((int)messageHelp[0]);
            try{
                helpBuilder.setTitle((int)messageHelp[1]);
            }catch (ArrayIndexOutOfBoundsException e){

            }
        }
        helpBuilder.setPositiveButton(R.string.app_ok, null);
        AlertDialog alerta = helpBuilder.create();
        alerta.show();
    }

    @Override
    public void onDestroyView() {
        // Keeps the dialog from outliving the view; a dialog still showing when its activity is
        // destroyed is reported as a leaked window.
        if (mMainDialog != null && mMainDialog.isShowing()) {
            mMainDialog.dismiss();
        }
        mMainDialog = null;
        super.onDestroyView();
    }

    public void setBBCodeControlerListener(BBCodeControlerListener bbCodeControlerListener) {
        this.mBBCodeControlerListener = bbCodeControlerListener;
    }

	@Override
	public void onSaveInstanceState(Bundle savedInstanceState)
	{
		super.onSaveInstanceState(savedInstanceState);
		// The TAG flag marks that this fragment saved state. The service must be Serializable,
		// both for putSerializable and for the cast in onCreateView.
		savedInstanceState.putBoolean(TAG, true);
		savedInstanceState.putSerializable(BBCODE_SERVICE, mService);
	}

	@Override
	public boolean onBackPressed() {
		return false;
	}

	@Override
	public SideFragmentLandscapeScreenMode getFragmentLandscapeScreenMode()
	{
		return null;
	}

	@Override
	public void setFragmentLandscapeScreenMode(SideFragmentLandscapeScreenMode fragmentLandscapeScreenMode)
	{

	}

	@Override
	public void addTransactionalFragment(
			TransactionalFragment<BaseLoginContainerActivity> transactionalFragment)
	{

	}
}
