/*
 * Scans QR codes with the camera and forwards the URL-encoded text to the action the incoming
 * protocol carries. onCreate styles the action bar title, limits decoding to QR codes and wires a
 * button that toggles the flash. onResume and onPause start and stop the camera around the
 * screen's visible time. handleResult puts the code into the parameters under "modoP2MCodigoQr"
 * and shows a progress dialog on the current activity. It then passes the action to that
 * activity's protocol handler and closes the scanner. Back and the home arrow both return
 * RESULT_OK with KILL_ACTIVITY set to true.
 */
package br.com.bb.android.app.components.nativecomponents.QRCodeComponent;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.core.content.res.ResourcesCompat;

import ar.com.cybetra.android.BPBaseApplication;

import br.com.bb.android.app.R;
import br.com.bb.android.app.actioncallback.RequestOnTransactionalAndroidNativeCallback;
import br.com.bb.android.app.nativo.core.tela_activity.TelaActivity;
import br.com.bb.android.app.telas.BaseFragmentContainerActivity;
import br.com.bb.android.log.BBLog;
import br.com.bb.android.parser.BBProtocol;
import br.com.bb.android.protocol.ProtocolAccessor;
import br.com.bb.android.protocol.ProtocolExecutorConfigException;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

import java.io.IOException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

public class QRCodeReaderActivity extends BaseFragmentContainerActivity implements me.dm7.barcodescanner.zxing.ZXingScannerView.ResultHandler {

    private ZXingScannerView scannerView;
    private ProgressDialog mAlternativeLoadingDialog;
    private BBProtocol bbProtocol;
    private FloatingActionButton floatingActionButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qrcode_reader);

        bbProtocol = (BBProtocol) getIntent().getSerializableExtra("bbprotocol");

        ActionBar ab = getSupportActionBar();

        ab.setHomeAsUpIndicator(ResourcesCompat.getDrawable(getResources(), br.com.bb.android.R.drawable.ic_bp_menu_back, null));
        ab.setHomeActionContentDescription(R.string.app_menu_back);
        ab.setCustomView(R.layout.custom_transactional_actionbar);
        ab.setDisplayHomeAsUpEnabled(true);
        ab.setHomeButtonEnabled(true);
        ab.setDisplayShowCustomEnabled(true);
        ab.setDisplayShowTitleEnabled(true);

        // The custom view can be null, and the styling runs only when it is present. It hides the
        // logo and the back image and shows the title at 18 sp.
        View v = ab.getCustomView();
        if (v != null) {
            v.setPadding(0, 0, 0, 0);
            ImageView logoImageView = (ImageView) v.findViewById(R.id.logo_actionbar);
            logoImageView.setVisibility(View.INVISIBLE);

            TextView titleTextView = (TextView) ab.getCustomView().findViewById(R.id.title);
            titleTextView.setVisibility(View.VISIBLE);
            ImageView appBackImageView = (ImageView) v.findViewById(R.id.im_ab_home);
            appBackImageView.setVisibility(View.INVISIBLE);
            titleTextView.setText("Escanear c\u00F3digo QR");
            titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f);
            titleTextView.requestFocus();
            ab.invalidateOptionsMenu();
        }
        // Goes through the override below, which writes the same text into the custom title view
        // and only logs an error if that view cannot be reached.
        setTitle("Escanear c\u00F3digo QR");

        scannerView = (ZXingScannerView) findViewById(R.id.zxscan);
        scannerView.setResultHandler(this);
        // Only QR codes are decoded; other barcode types in view are ignored.
        List<BarcodeFormat> formatList = Collections.unmodifiableList(Arrays.asList(BarcodeFormat.QR_CODE));
        scannerView.setFormats(formatList);

        floatingActionButton = (FloatingActionButton) findViewById(R.id.linterna);
        floatingActionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap flips the flash to the opposite of its current state.
                scannerView.setFlash(!scannerView.getFlash());
            }
        });
    }

    /**
     * The scanner stops its preview after delivering a result, so this runs once per scan until
     * resumeCameraPreview is called.
     */
    @Override
    public void handleResult(Result result) {

        Map<String, String> mapParameters = new HashMap<>();

        if (bbProtocol.getParameters() != null) {
            mapParameters = bbProtocol.getParameters();
        }

        String codigoQR = "";
        try {
            // Encodes as UTF-8 form data, so "a b&c" becomes "a+b%26c". If encoding throws, the
            // code is sent as an empty string.
            codigoQR = URLEncoder.encode(result.getText(), StandardCharsets.UTF_8.toString());
        }catch (IOException e) { }
        mapParameters.put("modoP2MCodigoQr", codigoQR);

        String action = bbProtocol.getAction();

        ProtocolAccessor nativePigg;
        try {
            Activity activity = (((BPBaseApplication) getApplicationContext()).getCurrentActivity());

            // The dialog is shown on the current activity and then handed to the callback. If
            // showing it fails, the failure is only logged and the hand-off goes on.
            try {
                mAlternativeLoadingDialog = ProgressDialog.show(activity,
                        getResources().getString(br.com.bb.android.R.string.protocols_wait), "Cargando...");
            } catch (Exception e) {
                BBLog.e("error", "onPreExecute()", e);
            }

            nativePigg = new ProtocolAccessor(action, (BaseFragmentContainerActivity) activity);
            nativePigg.getProtocolHandler().handle(activity, new RequestOnTransactionalAndroidNativeCallback((BaseFragmentContainerActivity) activity, mAlternativeLoadingDialog), action, mapParameters, null);
            // The scanner closes only after the handler has been built and called.
            finish();
        } catch (ProtocolExecutorConfigException e) {
            // On a configuration failure the dialog is dismissed and the preview resumed, so the
            // user can scan again on the same screen.
            if (mAlternativeLoadingDialog != null && mAlternativeLoadingDialog.isShowing()) {
                mAlternativeLoadingDialog.dismiss();
            }
            e.printStackTrace();
            scannerView.resumeCameraPreview(this);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Tells the calling screen to close as well, the same way onBackPressed does.
                Intent mIntent = new Intent();
                mIntent.putExtra(TelaActivity.KILL_ACTIVITY, true);
                setResult(Activity.RESULT_OK, mIntent);
                finish();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The handler is registered again and the camera restarted on every resume, because
        // onPause stops the camera.
        scannerView.setResultHandler(this);
        scannerView.startCamera();
    }

    @Override
    public void onPause() {
        super.onPause();
        scannerView.stopCamera();
    }

    @Override
    public void onBackPressed() {

        Intent mIntent = new Intent();
        mIntent.putExtra(TelaActivity.KILL_ACTIVITY, true);
        setResult(Activity.RESULT_OK, mIntent);
        finish();
    }

    @Override
    public void backToHome() {
        // Unlike back and the home arrow, this closes the scanner without setting a result.
        finish();
    }

    @Override
    public void setTitle(CharSequence title) {
        try {
            // Any failure to reach the custom title view, including a missing action bar, is
            // caught and logged with the title text.
            TextView titleTextView = (TextView) getSupportActionBar().getCustomView().findViewById(R.id.title);
            titleTextView.setText(title);
        } catch (Exception e) {
            BBLog.e(TAG, "Error al cambiar titulo en ActionBar por '" + title + "'.", e);
        }
    }

    /**
     * Requests to open native screens, profile changes and QR reader requests are ignored on this
     * screen.
     */
    @Override
    public void actionOpenANativeScreen(String page) { }

    @Override
    public void actionOpenANativeScreen(String page, boolean closePrevious) { }

    @Override
    public void notifyProfileChanged() { }

    @Override
    public void actionOpenLectorQR(Context callingActivity, boolean exibirTelaErro, boolean permiteCartao) { }
}
