/*
 * Shows the PVE screen on phones and works out which client account it runs for, either from saved
 * state or from the launching intent. onCreate sets the layout, resolves the account, creates the
 * segmentation listener and then applies any account segment passed in the intent. The listener
 * must exist before handleSegmentation runs, because that method calls it without a null check.
 * mClientAccount comes from the base class and is shared with onSaveInstanceState, which writes it
 * back so a recreated activity can restore it. On smartphones the orientation is locked to
 * portrait.
 */
package br.com.bb.android.app.pve;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;

import br.com.bb.android.accountmanager.AccountRemovedObserver;
import br.com.bb.android.accountmanager.ClientAccount;
import br.com.bb.android.accountmanager.ui.listener.AccountManagerListListener;
import br.com.bb.android.accountmanager.ui.listener.AccountManagerViewListener;
import br.com.bb.android.app.R;
import br.com.bb.android.app.login.ExternalContainerPendingOperation;
import br.com.bb.android.app.telas.BaseExternalContainerFragmentActivity;
import br.com.bb.android.utils.AndroidUtil;
import br.com.bb.segmentation.SegmentationListener;
import br.com.bb.segmentation.client.EAccountSegment;
import br.com.bb.segmentation.client.SegmentedClientAccount;

/**
 * Tela do smartphone que extende {@link br.com.bb.android.app.telas.BaseExternalContainerFragmentActivity}
 */
public class PVESmartphoneActivity extends BaseExternalContainerFragmentActivity implements
        AccountManagerViewListener,
        AccountRemovedObserver,
        AccountManagerListListener {

    /**
     * Bundle key for the saved account; both onCreate and onSaveInstanceState use it.
     */
    private final String SAVED_CLIENT_ACCOUNT = "clientAccount";

    /**
     * Created at most once by setPVESegmentationListener and kept for the activity's lifetime.
     */
    private SegmentationListener mSegmentationListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // On recreation the saved account is restored and the layout and segmentation are set up
        // again. The account manager setup runs only on a fresh start.
        if (savedInstanceState != null && savedInstanceState.getSerializable(SAVED_CLIENT_ACCOUNT) != null) {
            // The cast relies on the saved value being a SegmentedClientAccount; onAccountSelected
            // here always wraps the selected account in one before it is saved.
            this.mClientAccount = (SegmentedClientAccount) savedInstanceState.getSerializable(SAVED_CLIENT_ACCOUNT);
            setContentView(R.layout.activity_pve);
            setPVESegmentationListener();
            handleSegmentation();
        } else {
            setContentView(R.layout.activity_pve);
            handleAccountManager();
            setPVESegmentationListener();
            handleSegmentation();
        }
        // Only smartphones are locked to portrait; other devices keep whatever orientation the
        // system gives them.
        if (AndroidUtil.isSmartphone(this)) {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

    }

    /**
     * When the intent carries an account under PVE_CLIENT_ACCOUNT, it is taken as the selection
     * directly and the account manager is skipped. Otherwise the base class account manager is
     * added so the user can choose one.
     */
    private void handleAccountManager() {
        ClientAccount selectedAccount = getIntent().getParcelableExtra(PVEActionPendingOperation.PVE_CLIENT_ACCOUNT);
        if (selectedAccount == null) {
            addAccountMannager();
        } else {
            onAccountSelected(selectedAccount);
        }
    }

    private void handleSegmentation() {
        // An absent extra reads as 0, which means no segment; only a nonzero id is looked up and
        // passed to the listener.
        int segmentId = getIntent().getIntExtra("SELECTED_ACCOUNT_SEGMENT", 0);
        if (segmentId != 0) {
            EAccountSegment segment = EAccountSegment.get(segmentId);
            mSegmentationListener.onSegmentationChanged(segment);
        }
    }

    /**
     * Keeps an existing listener, so calling this again on recreation does not replace the
     * handler.
     */
    private void setPVESegmentationListener() {
        if (mSegmentationListener == null) {
            mSegmentationListener = new PVESegmentationHandler(this);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Stores the account so onCreate can restore it and skip the account manager setup.
        outState.putSerializable(SAVED_CLIENT_ACCOUNT, mClientAccount);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onAccountSelected(ClientAccount selected) {
        // Wraps each selection so it can be saved as a Serializable and later cast back in
        // onCreate.
        this.mClientAccount = new SegmentedClientAccount(selected);
    }

    @Override
    protected ExternalContainerPendingOperation getExternalContainerPendingOperation(String mAction) {
        // The action is passed on with a null second argument.
        return new PVEPendingOperation<Activity>(mAction, null);
    }
}
