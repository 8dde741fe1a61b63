/*
 * Shows the decoded token held by a BBCodeService, with two actions: finish, which calls
 * endBBCode, and new transaction, which reopens the camera. Both the service and the listener come
 * from outside. setParameters must supply the service before the view is created, and
 * setBBCodeControlerListener must supply the listener before a button is pressed.
 */
package br.com.bb.android.app.bbcode;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import br.com.bb.android.app.R;
import br.com.bb.android.app.fragments.SideFragment;
import br.com.bb.android.app.fragments.SideFragmentLandscapeScreenMode;
import br.com.bb.android.app.fragments.TransactionalFragment;
import br.com.bb.android.app.login.BaseLoginContainerActivity;
import br.com.bb.android.bbcode.controller.BBCodeService;

import java.util.Map;

public class BBCodeResultFragment extends SideFragment {

    private BBCodeControlerListener mBBCodeControlerListener;
    /**
     * Set only by setParameters and not saved in instance state, so after recreation it is null
     * until setParameters runs again.
     */
    private BBCodeService mBBCodeService;

    View.OnClickListener mFinishListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            mBBCodeControlerListener.endBBCode();
        }
    };

    View.OnClickListener mNewTransactionListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            mBBCodeControlerListener.openCamera();
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflated with a null parent, so layout_ attributes on the root of bbcode_result_code are
        // not applied.
        View view = inflater.inflate(R.layout.bbcode_result_code, null);

        TextView labelCodigo = (TextView) view.findViewById(R.id.labelCodigo);
        // Throws NullPointerException if setParameters has not provided a service.
        labelCodigo.setText(mBBCodeService.getTokenDecifrado());

        Button btnConcluir = (Button) view.findViewById(R.id.btnConcluir);
        // The labels are set in code and replace whatever the layout declares.
        btnConcluir.setText("Concluir");
        btnConcluir.setOnClickListener(mFinishListener);

        Button btnNovaTransacao = (Button) view.findViewById(R.id.btnNovaTransacao);
        btnNovaTransacao.setText("Nova Transa\u00e7\u00e3o");
        btnNovaTransacao.setOnClickListener(mNewTransactionListener);

        return view;
    }

    public void setBBCodeControlerListener(BBCodeControlerListener bbCodeControlerListener) {
        this.mBBCodeControlerListener = bbCodeControlerListener;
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
    public void onSaveInstanceState(Bundle savedInstanceState)
    {
        super.onSaveInstanceState(savedInstanceState);
        savedInstanceState.putBoolean(TAG, true);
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

    public void setParameters(Map<String, Object> parameters)
    {
        // A missing key, a null value or a value of the wrong type leaves mBBCodeService unchanged
        // rather than clearing it.
        Object bbCodeService = parameters.get(BBCodeResultProcessor.PARAMETER_BBCODE_SERVICE);
        if (bbCodeService instanceof BBCodeService)
        {
            this.mBBCodeService = (BBCodeService) bbCodeService;
        }
    }
}
