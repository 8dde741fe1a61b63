/*
 * Makes sure the READ_CONTACTS permission is granted before moving on to EnvioDineroActivity.
 * Without the permission it shows a dialog. On the first attempt, the dialog's accept button
 * requests the permission; on later attempts, it offers the app's system settings page instead.
 * Once the permission is held, retrieveContactList opens EnvioDineroActivity if onboarding is
 * done, or loads the onboarding URL otherwise. The context passed to handle is kept in a field and
 * reused there.
 */
package br.com.bb.android.app.protocols;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import ar.com.cybetra.android.BPBaseApplication;

import br.com.bb.android.app.R;
import br.com.bb.android.app.nativo.consolidadaModo.envioDeDinero.ui.view.EnvioDineroActivity;
import br.com.bb.android.app.nativo.core.tela_activity.TelaActivity;
import br.com.bb.android.app.telas.BaseFragmentContainerActivity;
import br.com.bb.android.app.telas.TransactionalActivity;
import br.com.bb.android.components.handler.Connect;
import br.com.bb.android.log.BBLog;
import br.com.bb.android.nativoUtils.CutPoints.servicioOnboardingModo.ModoPlaySistemicoManager;
import br.com.bb.android.parser.BBProtocol;
import br.com.bb.android.protocol.ActionCallback;
import br.com.bb.android.protocol.ProtocolHandler;
import br.com.bb.android.session.SessionAccounts;
import br.com.bb.android.utils.BBDialog;

import java.util.Map;

/**
 * ProtocolHandler para obter a lista de contatos
 */
public class UserContactsProtocolHandler<A extends Activity> implements ProtocolHandler<Void, A> {

	public static final String TAG = UserContactsProtocolHandler.class.getSimpleName();
	/**
	 * Request code passed to requestPermissions for the contacts permission.
	 */
	private static final int REQUEST = 112;
	protected BPBaseApplication mMyApp ;
	/**
	 * Set by handle and read by retrieveContactList as the Activity that starts the next screen.
	 */
	private Context ctx;
	protected A mActivity;
	/**
	 * Passed as the "bbprotocol" extra to EnvioDineroActivity. It is null when the varargs
	 * constructor built this handler.
	 */
	private BBProtocol mBBProtocol;


	@SuppressWarnings(value = "UnusedDeclaration")
	public UserContactsProtocolHandler(Object... dependencies) {}

	public UserContactsProtocolHandler(BBProtocol transaction) {
		this.mBBProtocol = transaction;
	}


	@Override
	public void handle(final Context ctx, final ActionCallback<Void, A> defaultHandler, String action,
					   Map<String, String> parameters, final SessionAccounts sessionAccounts) {

		this.ctx = ctx;

		SharedPreferences sharedpreferences = ctx.getSharedPreferences("LOCATION_PREFERENCES", Context.MODE_PRIVATE);

		if (ContextCompat.checkSelfPermission(ctx, android.Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
			// The "Request_Contacts" flag defaults to true, so only the first denial shows the
			// request button. The flag is then stored as false.
			if (sharedpreferences.getBoolean("Request_Contacts", true)) {
				sharedpreferences.edit().putBoolean("Request_Contacts", false).commit();
				BBDialog.createAlertDialog(ctx.getString(R.string.solicitud_permiso_contactos_titulo), ctx.getString(R.string.solicitud_permiso_contactos),
						"Aceptar",
						"Ahora no",
						(dialog, which) -> {
							if (ctx instanceof TransactionalActivity) {
								// ctx must be a TransactionalActivity or a TelaActivity; any other
								// context throws ClassCastException here.
								ActivityCompat.requestPermissions((TransactionalActivity) ctx, new String[]{android.Manifest.permission.READ_CONTACTS}, REQUEST);
							} else {
								ActivityCompat.requestPermissions((TelaActivity) ctx, new String[]{android.Manifest.permission.READ_CONTACTS}, REQUEST);
							}

							// The listener continues the flow only when Connect.getMyBoolean() is
							// true at the moment it fires.
							Connect.addMyBooleanListener(() -> {
								if (Connect.getMyBoolean()) {
									retrieveContactList(ctx);
								}

							});

						},
						(dialog, which) -> {
							// Declining finishes the host only when it is a TelaActivity.
							if (ctx instanceof TelaActivity) {
								((TelaActivity) ctx).finish();
							}
						}, ctx).show();
			} else {
				sharedpreferences.edit().putBoolean("Request_Contacts", false).commit();
				BBDialog.createAlertDialog(ctx.getString(R.string.solicitud_permiso_contactos_titulo), ctx.getString(R.string.solicitud_permiso_contactos),
						"Ir a configuración",
						"Ahora no",
						(dialog, which) -> {
							// Opens this app's details page in system settings, where the
							// permission can be granted by hand, then finishes a TelaActivity
							// host.
							Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
							Uri uri = Uri.fromParts("package", ctx.getPackageName(), null);
							intent.setData(uri);
							ctx.startActivity(intent);
							if (ctx instanceof TelaActivity) {
								((TelaActivity) ctx).finish();
							}
						},
						(dialog, which) -> {
							if (ctx instanceof TelaActivity) {
								((TelaActivity) ctx).finish();
							}
						}, ctx).show();
			}
		} else {
			retrieveContactList(ctx);
		}

	}

	/**
	 * Reads no contacts itself. If ModoPlaySistemicoManager reports onboarding, it drops the
	 * Connect listener, records the activity as current on the application, and starts
	 * EnvioDineroActivity for result with TelaActivity.GO_HOME_CODE. Otherwise, a
	 * BaseFragmentContainerActivity host loads the onboarding URL.
	 */
	private void retrieveContactList(final Context ctx) {
		try {

			boolean tieneOnboarding = ModoPlaySistemicoManager.tieneOnboarding(ctx);
			if (tieneOnboarding) {
				Connect.removeMyBooleanListener();

				mMyApp = (BPBaseApplication) this.ctx.getApplicationContext();

				//set the current activity
				mMyApp.setCurrentActivity((Activity)this.ctx);

				Intent intent = new Intent(this.ctx, EnvioDineroActivity.class);
				// FLAG_ACTIVITY_CLEAR_TOP closes the activities above an existing
				// EnvioDineroActivity in the task instead of stacking a second copy.
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				intent.putExtra("bbprotocol", mBBProtocol);
				((Activity)this.ctx).startActivityForResult(intent, TelaActivity.GO_HOME_CODE);

			} else {
				if (ctx instanceof BaseFragmentContainerActivity) {
					((BaseFragmentContainerActivity) ctx).loadTelaAcaoOnNewActivityFromNativo(ModoPlaySistemicoManager.getUrlOnboarding(ctx));
				}
			}
		} catch (Exception e) {
			// Any failure, such as a context that is not an Activity, is only logged.
			BBLog.e(TAG, "execute", e);
		}
	}
}
