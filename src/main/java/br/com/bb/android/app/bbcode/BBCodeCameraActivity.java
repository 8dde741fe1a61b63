/*
 * Runs a full-screen QR code reader and returns to the caller through setResult and finish. The
 * scan result or error comes back under TIPO_QRCODE. The configuration button is shown only when
 * BBCodeService has a K1 after carregaChaves; it instead returns RESULT_OK with CODE_OPTION set to
 * OPTION_CONFIGURATION, so callers tell the two apart by which extra is present.
 */
package br.com.bb.android.app.bbcode;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import br.com.bb.android.AsyncResult;
import br.com.bb.android.BaseActivity;
import br.com.bb.android.app.R;
import br.com.bb.android.bbcode.controller.BBCodeService;
import br.com.bb.android.codereader.CodeReader;
import br.com.bb.android.codereader.ECodeType;
import br.com.bb.android.protocol.ActionCallback;

public class BBCodeCameraActivity extends BaseActivity {

	public static final String TIPO_QRCODE = "qrcode";

	public static final String CODE_OPTION = "option";

	public static final String OPTION_CONFIGURATION = "configurations_selected";


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		getSupportActionBar().hide();
		setContentView(R.layout.bbcode_camera_container);

		ViewGroup vgContainer = (ViewGroup) findViewById(R.id.cameraContainer);
		Button button = (Button) findViewById(R.id.bb_code_camera_config);

		BBCodeService service = new BBCodeService();
		// Called before the getK1 check below, which decides whether the configuration button is
		// shown.
		service.carregaChaves(this);

		if (service.getK1() == null) {
			button.setVisibility(View.GONE);
		}
		else {
			button.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					Intent intent = new Intent();
					intent.putExtra(CODE_OPTION, OPTION_CONFIGURATION);
					setResult(RESULT_OK, intent);
					finish();
				}
			});
		}

		// Only QR codes are requested; the reader is given cameraContainer and reports through the
		// callback from getActionCallBack.
		new CodeReader().readCode(new ECodeType[] { ECodeType.QRCODE}, getActionCallBack(), this, vgContainer);
	}

	public ActionCallback<?,?> getActionCallBack(){
		return new ActionCallback<String, Activity>() {

			@Override
			public void actionDone(AsyncResult<String> aResult) {

				// Both branches put the outcome under the same TIPO_QRCODE key and then finish the
				// activity.
				if ( aResult.containsError() ){
					Intent intent = new Intent();
					intent.putExtra(TIPO_QRCODE, aResult.getError());
					// result code 2 signals a reading error
					setResult(RESULT_ERROR, intent);
				}else{
					Intent intent = new Intent();
					intent.putExtra(TIPO_QRCODE, aResult.getResult());
					setResult(RESULT_OK, intent);
				}
				finish();
			}

			// The navigation-related callbacks are left empty; this activity acts only on
			// actionDone.
			@Override
			public void actionOpenANativeScreen(String screenName) {
			}

			@Override
			public void actionOpenANativeScreen(String screenName,
					boolean needsDisplayNewScreen) {
			}

			@Override
			public void actionOpenLectorQR(Context context,
					boolean canUseOnboarding,
					boolean canUseLectorQRWithoutOnboarding) {
			}

			@Override
			public void updateContextActivity(Activity ctx) {
			}
		};
	}
}
