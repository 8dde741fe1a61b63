/*
 * Second step of key registration, on the same bbcode_habilitacao layout as BBCodeK1Fragment but
 * with the first key step shown as done: the first key button is disabled and its help hidden. The
 * second key button opens the camera, the re-register button asks the listener to restart, and the
 * know-how button pushes BBCodeKnowHowFragment. Every action goes through a
 * BBCodeControlerListener injected by setBBCodeControlerListener, and this fragment keeps no
 * service of its own.
 */
package br.com.bb.android.app.bbcode;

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
import br.com.bb.android.utils.AndroidUtil;

public class BBCodeK2Fragment extends SideFragment {
	
    /**
     * Equal to BBCodeK1Fragment.FRAGMENT_BACK_STACK, so both steps share one back-stack name.
     */
    public static final String FRAGMENT_BACK_STACK = "br.com.bb.bbcodecontroller.backstack";
	
	public static final String TAG = "BBCodeK2Fragment";
	
    private BBCodeControlerListener mBBCodeControlerListener;

    private ViewGroup mContainer;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.bbcode_habilitacao, container, false);
        mContainer = container;

        final Button button = (Button) layout.findViewById(R.id.button_chave1);
        final Button btn_ajuda1 = (Button) layout.findViewById(R.id.button_ajuda1);
        final Button btn_chave2 = (Button) layout.findViewById(R.id.button_chave2);
        final Button btn_ajuda2 = (Button) layout.findViewById(R.id.button_ajuda2);
        // Unlike the first step, the re-register button keeps the visibility the layout gives it
        // and receives a listener below.
        final Button btnRecadastrar = (Button) layout.findViewById(R.id.button_recadastrar);
        
        button.setEnabled(false);
        button.setTextColor(getResources().getColor(br.com.bb.android.R.color.black));

        btn_ajuda1.setVisibility(View.INVISIBLE);

        btn_chave2.setOnClickListener(listenerK2);
        btn_ajuda2.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                int messageHelp = R.string.app_bbcode_help_2;
                int titleHelp = R.string.app_bbcode_tutorial_title_2;
                helpAlertTutorial(messageHelp,titleHelp);
            }
        });
        btnRecadastrar.setOnClickListener(listenerRecadastrar);
        
        Button btn_knowHow = (Button) layout.findViewById(R.id.button_know_how);
        btn_knowHow.setOnClickListener(listenerKnowHow);
        
        AndroidUtil.closeKeyboard(getActivity());

        return layout;
    }

    /**
     * Same as BBCodeK1Fragment's helper: the first id is the message and the optional second the
     * title. A missing title is caught and ignored, and an empty call leaves only the OK button.
     */
    private void helpAlertTutorial(Integer... messageHelp){
        AlertDialog.Builder helpBuilder = new AlertDialog.Builder(mContainer.getContext());
        if (!(messageHelp == null || messageHelp.length <= 0))
        {
            helpBuilder.setMessage((int) messageHelp[0]);
            try
            {
                helpBuilder.setTitle((int) messageHelp[1]);
            } catch (ArrayIndexOutOfBoundsException e)
            {

            }
        }
        helpBuilder.setPositiveButton(R.string.app_ok, null);
        AlertDialog alerta = helpBuilder.create();
        alerta.show();
    }

    private View.OnClickListener listenerKnowHow = new View.OnClickListener(){
        @Override
        public void onClick(View v){
            // No null check here, so the listener must be set before the know-how button is
            // pressed.
            mBBCodeControlerListener.addFragment(new BBCodeKnowHowFragment(),
                                                                "BBCodeKnowHowFragment",
                                                                BBCodeK2Fragment.FRAGMENT_BACK_STACK);
        }
    };

    private View.OnClickListener listenerK2 = new View.OnClickListener(){
        @Override
        public void onClick(View v){
            if (mBBCodeControlerListener != null){
            mBBCodeControlerListener.openCamera();
            }
        }
    };

    private View.OnClickListener listenerRecadastrar = new View.OnClickListener()
    {
        @Override
        public void onClick(View v)
        {
            if (mBBCodeControlerListener != null){
                // The restart itself is left to the listener; this fragment clears nothing.
                mBBCodeControlerListener.restart();
            }
        }
    };

    public void setBBCodeControlerListener(BBCodeControlerListener bbCodeControlerListener) {
        this.mBBCodeControlerListener = bbCodeControlerListener;
    }

	@Override
	public void onSaveInstanceState(Bundle savedInstanceState)
	{
		super.onSaveInstanceState(savedInstanceState);
		// Only the flag is saved; with no service there is nothing else to restore.
		savedInstanceState.putBoolean(TAG, true);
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
