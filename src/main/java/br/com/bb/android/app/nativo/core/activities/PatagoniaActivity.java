/*
 * Works as a container activity that turns view-model events into new screens and routes
 * navigation and permission results. On creation it gets a PatagoniaActivityViewModel and observes
 * two LiveData streams: one carries a screen name, the other a JSON-serialized TelaAction that
 * Gson decodes before the screen is opened. Back presses from the cancel and back actions set the
 * cancel flag first and then go through puenteOnBackPressed. Going home brings HomeActivity to the
 * front of the task, and results coming back from TelaActivity decide whether this activity
 * finishes.
 */
package br.com.bb.android.app.nativo.core.activities;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import br.com.bb.android.app.nativo.core.activities.viewModel.PatagoniaActivityViewModel;
import br.com.bb.android.app.nativo.core.model.TelaAction;
import br.com.bb.android.app.nativo.core.tela_activity.TelaActivity;
import br.com.bb.android.app.nativo.redesign.home.ui.HomeActivity;
import br.com.bb.android.app.observer.OnTouchBBViewPagerObserver;
import br.com.bb.android.app.telas.BaseFragmentContainerActivity;
import br.com.bb.android.components.handler.Connect;

import com.google.gson.Gson;

public class PatagoniaActivity extends BaseFragmentContainerActivity implements OnTouchBBViewPagerObserver {
    /**
     * Request codes matched in onRequestPermissionsResult; contacts or camera requests must use
     * these values for a grant to reach Connect.
     */
    private static final int REQUEST_READ_CONTACTS = 112;
    private static final int REQUEST_CAMERA = 113;
    public PatagoniaActivityViewModel model;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setPatagoniaActivityViewModel();

    }
    private void setPatagoniaActivityViewModel(){
        model = new ViewModelProvider(this).get(PatagoniaActivityViewModel.class);

        // The observer is tied to this activity's lifecycle; an exception while opening the named
        // screen is printed and swallowed, so a bad name does not end the activity.
        model.loadNewTela.observe(this, telaName -> {
            try {
                loadTelaAcaoOnNewActivityFromNativo(telaName);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        model.loadNewTelaWithParameters.observe(this,telaAcaoSerialized ->
        {
            // The payload arrives as a JSON string and is decoded into a TelaAction here; the JSON
            // field names must match TelaAction for the decode to fill it.
            loadTelaActionOnNewActivityFromNative(new Gson().fromJson(telaAcaoSerialized, TelaAction.class));

        });

    }

    /**
     * CLEAR_TOP with SINGLE_TOP reuses a HomeActivity already in the task and closes the
     * activities above it instead of stacking a new copy; goHome does the same.
     */
    @Override
    public void backToHome()
    {
        Intent intent = new Intent(this, HomeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP
        );
        startActivity(intent);
    }


    @Override
    public void notifyProfileChanged() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Logs the fragment stack depth each time the activity returns to the foreground.
        Log.d("stacksizeOnresume",String.valueOf(mCentralFragmentController.getStackSize()));
    }

    protected void goHome(){
        Intent intent = new Intent(this, HomeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);

    }
    /**
     * Empty body, so titles set on this activity are dropped instead of being passed to the
     * default handling.
     */
    @Override
    public void setTitle(CharSequence title){

    }

    /**
     * The cancel flag must be set before onBackPressed, because the shared back path
     * puenteOnBackPressed runs next and can read it.
     */
    @Override
    public void onBackPressedActionCancell() {
        setmActionCancel(true);
        onBackPressed();
    }

    @Override
    public void onBackPressedActionBack() {
        setmActionCancel(false);
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        puenteOnBackPressed();
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
        super.onPointerCaptureChanged(hasCapture);
    }

    /**
     * Empty, so requests to open a native screen by name have no effect in this activity.
     */
    @Override
    public void actionOpenANativeScreen(String screenName) {

    }

    @Override
    public void actionOpenANativeScreen(String screenName, boolean killCurrentActivity) {

    }

    /**
     * Only writes a debug log; no QR reader is opened from this activity.
     */
    @Override
    public void actionOpenLectorQR(Context ctx, boolean isModoSetup,boolean showPopUpOnboarding) {
        Log.d("zzzzzzzz","carga qfasvwwqr");
    }

    



    /**
     * Checks the current permission state rather than grantResults; when the permission is granted
     * it raises the shared Connect flag, and a denial leaves the flag unchanged.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case REQUEST_READ_CONTACTS:
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
                    Connect.setMyBoolean(true);
                }
                break;
            case REQUEST_CAMERA:
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                    Connect.setMyBoolean(true);
                }
                break;
        }
    }
    /**
     * For a GO_HOME_CODE result with RESULT_OK, this activity finishes unless the data carries
     * GO_HOME set to true; for example, GO_HOME false or absent finishes it, while GO_HOME true
     * keeps it open.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode == TelaActivity.GO_HOME_CODE && resultCode == RESULT_OK) {
            if(!data.hasExtra(TelaActivity.GO_HOME) || !data.getBooleanExtra(TelaActivity.GO_HOME, false))
                finish();
        }
    }


    /**
     * Empty, so this call from the base class has no effect here.
     */
    @Override
    public void turnAndHideFloatingButtonContainer() {
    }
}
