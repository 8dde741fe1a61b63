package ar.com.evsania.android;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.ActionBar;

import br.com.bb.android.BaseActivity;
import br.com.bb.segmentation.client.SegmentedClientAccount;

/**
 * Base of the screens that run outside the logged-in container (access and adhesion, new user
 * and password, soft token). Where the theme gives an action bar, it shows the native screens'
 * bar (acceso_adesion_nativas_actionbar), whose back arrow goes back. It also keeps the customer
 * the screen works for, when it has one (the provisional-login and terms screens read it from the
 * session or the intent).
 */
public abstract class BaseExternalActivity extends BaseActivity {

    protected SegmentedClientAccount mClientAccount;

    private View mBackArrow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setDisplayShowCustomEnabled(true);
            actionBar.setCustomView(R.layout.acceso_adesion_nativas_actionbar);
            mBackArrow = actionBar.getCustomView().findViewById(R.id.backArrow);
            if (mBackArrow != null) {
                mBackArrow.setOnClickListener(v -> onBackPressed());
            }
        }
    }

    /**
     * Hides the bar's back arrow, for screens the user must not leave by going back.
     */
    protected void disableBackArrowToolbar() {
        if (mBackArrow != null) {
            mBackArrow.setVisibility(View.GONE);
        }
    }
}
