/*
 * Hosts the consolidated MODO screen. On creation it asks the view model whether onboarding
 * exists, shows a non-cancelable wait dialog and reacts to view-model LiveData to choose what to
 * show. With onboarding it adds the consolidated fragment. Without it, the activity hides its
 * frame, posts the onboarding address to loadNewTela and finishes shortly after. Other observers
 * open a movement-detail bottom sheet, push the feed fragment onto the back stack and switch the
 * action bar between logo and title. As a ModoCallback it starts purchase cancellation through the
 * SDK proxy.
 */
package br.com.bb.android.app.nativo.consolidadaModo.ui.views;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.ViewModelProvider;

import br.com.bb.android.app.R;
import br.com.bb.android.app.nativo.consolidadaModo.ModoActivity;
import br.com.bb.android.app.nativo.consolidadaModo.sdkMODO.SDKModoProxy;
import br.com.bb.android.app.nativo.consolidadaModo.sdkMODO.serviceConnectorSDKModo.ModoCallback;
import br.com.bb.android.app.nativo.consolidadaModo.ui.components.ModalBottomSheet;
import br.com.bb.android.app.nativo.consolidadaModo.ui.views.ui.ConsolidadaModoFragment;
import br.com.bb.android.app.nativo.consolidadaModo.ui.views.ui.FeedActividadesFragment;
import br.com.bb.android.app.nativo.consolidadaModo.ui.views.viewModel.ConsolidadaModoViewModel;
import br.com.bb.android.nativoUtils.CutPoints.servicioOnboardingModo.ModoPlaySistemicoManager;

public class ConsolidadaModoActivity extends ModoActivity implements ModoCallback {

    private ConsolidadaModoViewModel modoViewModel;
    private Bundle savedInstanceState;
    /**
     * Wait dialog shown until the onboarding answer arrives. setupObservers creates it only when
     * it is still null.
     */
    AlertDialog alert;
    /**
     * Holds the latest detail sheet, and each new detail event replaces it.
     */
    private ModalBottomSheet modalBottomSheet;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.consolidada_modo_activity);
        this.savedInstanceState = savedInstanceState;
        // Scoped to this activity, so any fragment that asks for it with the activity as owner
        // gets this same instance and its LiveData.
        modoViewModel = new ViewModelProvider(this).get(ConsolidadaModoViewModel.class);
        // Observers are attached after this call, but LiveData still delivers a value posted
        // earlier once the activity is started.
        modoViewModel.loadTieneOnboarding(getBaseContext());
        ActionBar actionBar = getSupportActionBar();
        // The default up arrow is replaced by the app drawable. The custom bar shows the centered
        // icon and hides logo and title until nameofScreen chooses one.
        actionBar.setHomeAsUpIndicator(ResourcesCompat.getDrawable(getResources(), br.com.bb.android.R.drawable.ic_bp_menu_back, null));
        actionBar.setHomeActionContentDescription(R.string.app_menu_back);
        actionBar.setCustomView(R.layout.custom_transactional_actionbar);
        actionBar.getCustomView().findViewById(R.id.iconocentrado).setVisibility(View.VISIBLE);
        actionBar.getCustomView().findViewById(R.id.logo_actionbar).setVisibility(View.INVISIBLE);
        actionBar.getCustomView().findViewById(R.id.title).setVisibility(View.GONE);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeButtonEnabled(true);
        actionBar.setDisplayShowCustomEnabled(true);
        actionBar.setDisplayShowTitleEnabled(true);
        // The custom bar's own home image is hidden, so the up arrow handled in
        // onOptionsItemSelected is the visible back control.
        ImageView back = actionBar.getCustomView().findViewById(R.id.im_ab_home);
        back.setVisibility(View.GONE);
        setupObservers();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Set on every resume on the hidden home image. It finishes the activity outright rather
        // than popping the fragment back stack.
        getSupportActionBar().getCustomView().findViewById(R.id.im_ab_home).setOnClickListener(v -> {
            finish();
        });
    }

    private void setupObservers() {
        // The null check stops a second dialog from stacking if this setup runs again on the same
        // instance.
        if (alert == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            LayoutInflater inflater = getLayoutInflater();
            View dialogLayout = inflater.inflate(br.com.bb.android.R.layout.loading_view, null);
            builder.setTitle(br.com.bb.android.R.string.protocols_wait);
            builder.setCancelable(false);
            builder.setView(dialogLayout);
            alert = builder.create();
            alert.show();
        }
        modoViewModel.callOnbonarding.observe(this, tieneOnboarding -> {
            // Either answer dismisses the wait dialog before anything else happens.
            if (alert != null) {
                alert.dismiss();
            }
            if (tieneOnboarding) {
                addNativeFragment(ConsolidadaModoFragment.newInstance());
            } else {
                // Without onboarding, the frame is hidden, the view-model flag is set and the
                // onboarding address is posted. This activity then finishes 700 ms later rather
                // than at once.
                findViewById(R.id.frame_to_replace).setVisibility(View.GONE);
                modoViewModel.hagoOnboarding = true;
                model.loadNewTela.postValue(ModoPlaySistemicoManager.getUrlOnboarding(this));
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                }, 700);
            }
        });
        // Each non-null movement opens a new detail sheet. Posting null afterward consumes the
        // event, so a re-registered observer, for example after a configuration change, does not
        // reopen the sheet.
        modoViewModel.showMovementDetail.observe(this, activity -> {
            if (activity != null) {
                modalBottomSheet = new ModalBottomSheet(activity, this);
                modalBottomSheet.show(getSupportFragmentManager(), ModalBottomSheet.TAG);
                modoViewModel.showMovementDetail.postValue(null);
            }
        });
        modoViewModel.loadFeedActivity.observe(this, verSubTelaFeed -> {
            if (verSubTelaFeed) {
                // Resetting the flag before the transaction makes this a one-shot trigger. The
                // feed fragment replaces the frame and joins the back stack, so back returns to
                // the previous fragment.
                modoViewModel.loadFeedActivity.postValue(false);
                getSupportFragmentManager().beginTransaction().replace(R.id.frame_to_replace, FeedActividadesFragment.newInstance(), "").addToBackStack("").commit();
            }
        });
        modoViewModel.nameofScreen.observe(this, s -> {
            ActionBar actionBar = getSupportActionBar();
            // An empty name shows the logo and hides the title. Any other name becomes the title
            // after a 200 ms delay and takes focus.
            if (s.isEmpty()) {
                actionBar.getCustomView().findViewById(R.id.logo_actionbar).setVisibility(View.VISIBLE);
                ((TextView) actionBar.getCustomView().findViewById(R.id.title)).setVisibility(View.INVISIBLE);
            } else {
                new Handler(Looper.getMainLooper()).postDelayed(() -> {
                    actionBar.getCustomView().findViewById(R.id.logo_actionbar).setVisibility(View.INVISIBLE);
                    TextView title = actionBar.getCustomView().findViewById(R.id.title);
                    title.setVisibility(View.VISIBLE);
                    title.setText(s);
                    title.requestFocus();
                }, 200);
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The up arrow goes through onBackPressed, so it pops the feed fragment from the back
        // stack before it leaves the activity.
        if (item.getItemId() == android.R.id.home) {
            this.onBackPressed();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void cancelarCompra(String paymentId) {
        // The token request runs before the cancellation call, and its result is not used here.
        SDKModoProxy.getToken(this);
        // No-op launcher: the cancellation result is not handled here
        SDKModoProxy.cancelarCompraConQR(this, paymentId, new ActivityResultLauncher<Intent>() {
            @Override
            public void launch(Intent input, ActivityOptionsCompat options) {
                // Launch is sent to SDKModoProxy.launchForResult with this activity, and the
                // options argument is ignored.
                SDKModoProxy.launchForResult(ConsolidadaModoActivity.this, input);
            }

            @Override
            public void unregister() {

            }

            @NonNull
            @Override
            public ActivityResultContract<Intent, ?> getContract() {
                return null;
            }
        });
    }

}
