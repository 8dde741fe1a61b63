/*
 * Shared base for the token activation screens. It sets a base layout holding a progress bar and a
 * scroll container, then runs the subclass hooks in a fixed order: inflateLayout, initView,
 * initObservers. Subclasses call the navigation helpers to reach the error, success and terms
 * screens. These helpers set the result codes 98 and 200 that earlier screens watch for.
 */
package ar.com.evsania.android.token.general.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import ar.com.evsania.android.databinding.ActivityActivateTokenBaseBinding;
import ar.com.evsania.android.softToken.TokenActivity;
import ar.com.evsania.android.token.general.ui.viewModel.ActivateTokenBaseViewModel;

public abstract class ActivateTokenBaseActivity extends TokenActivity {
    private static final String VUB = "vu_bundle";
    private Boolean main_vu = false;

    //logica comun a todas las activities
    protected ActivityActivateTokenBaseBinding baseBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        baseBinding = ActivityActivateTokenBaseBinding.inflate(getLayoutInflater());
        setContentView(baseBinding.getRoot());

        inflateLayout();
        initView();
        initObservers();
        // The vu_bundle flag is read only after the hooks have run, so it is still false while
        // they execute. Only goToSuccessScreen uses it.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            main_vu  = extras.getBoolean(VUB);
        }
    }

    //inflar layout de la clase hija
    protected abstract void inflateLayout();

    //inicializar vistas
    protected abstract void initView();

    protected void initObservers() {
        // Subclasses returning null get no observer. Otherwise each showLoading value toggles the
        // progress bar.
        if (getViewModel() !=  null){
            getViewModel().showLoading.observe(this, loading ->{
                if (loading) {
                    showLoading();
                } else {
                    hideLoading();
                }
            });
        }
    }

    //obtener viewModel
    protected abstract ActivateTokenBaseViewModel getViewModel();

    //mostrar y ocultar progress bar
    protected void showLoading() {
        // The progress bar and the scroll content are swapped so that only one of them is visible
        // at a time.
        baseBinding.progressBar.setVisibility(View.VISIBLE);
        baseBinding.baseScroll.setVisibility(View.GONE);
    }

    protected void hideLoading() {
        baseBinding.progressBar.setVisibility(View.GONE);
        baseBinding.baseScroll.setVisibility(View.VISIBLE);
    }

    protected void goToErrorScreen(int errorCode) {
        startActivity(ActivateTokenErrorActivity.getIntent(this, errorCode));
        // Result 98 lets the previous screen close itself as well, leaving only the error screen.
        setResult(98);
        finish();
    }

    protected void goToErrorScreenByCodeVU(int errorCode) {
        // Unlike goToErrorScreen, this launches through the process launcher and does not finish,
        // so the current screen stays beneath the error screen.
        activateTokenProcessLauncher.launch(new Intent(ActivateTokenErrorVu.getIntent(this, errorCode)));
    }

    protected void goToSuccessScreen() {
        Intent intent = new Intent(this, ActivateTokenSuccessActivity.class);
        intent.putExtra(VUB, main_vu);
        activateTokenProcessLauncher.launch(intent);
        // With the vu flag set the caller receives 200, otherwise 98. Either result is set before
        // finish, so the caller receives it.
        if (main_vu){
            setResult(200);
        } else {
            setResult(98);
        }
        finish();
    }

    protected void showTerms() {
        Intent intent = new Intent(this, ActivateTokenTermsActivity.class);
        startActivity(intent);
    }

    protected void closeKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) this.getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
