/*
 * Opens the QR code reader screen from the current activity, asking for camera permission first
 * when it has not been granted. With the permission already granted, handle registers the activity
 * on the application and starts QRCodeReaderActivity for a result, passing the stored BBProtocol.
 * Without it, handle may show an explanation dialog whose accept button requests the permission.
 * It also registers a Connect listener that launches the reader once Connect's flag turns true.
 * The context passed to handle must be an Activity, and ctx keeps it for the dialog and listener
 * callbacks.
 */
package br.com.bb.android.app.protocols;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import ar.com.cybetra.android.BPBaseApplication;

import br.com.bb.android.app.components.nativecomponents.QRCodeComponent.QRCodeReaderActivity;
import br.com.bb.android.app.nativo.core.tela_activity.TelaActivity;
import br.com.bb.android.app.telas.TransactionalActivity;
import br.com.bb.android.components.handler.Connect;
import br.com.bb.android.components.handler.ContactListPermissionChangedListener;
import br.com.bb.android.log.BBLog;
import br.com.bb.android.parser.BBProtocol;
import br.com.bb.android.protocol.ActionCallback;
import br.com.bb.android.protocol.ProtocolHandler;
import br.com.bb.android.session.SessionAccounts;

import java.util.Map;

/**
 * Defines the action setup.
 *
 * @see ProtocolHandler
 */
public class QRCodeReaderProtocolHandler<A extends Activity> implements ProtocolHandler<Void, A> {

    private static final String ERROR_INESPERADO = "Ha ocurrido un error inesperado.";
    public static final String TAG = "UserContactsProtocolHandler";
    /**
     * Request code for the camera permission request; the activity gets it back in its permission
     * result callback.
     */
    private static final int REQUEST_CAMERA = 113;
    protected BPBaseApplication mMyApp;
    protected A mActivity;
    private BBProtocol mBBProtocol;
    private Context ctx;

    /**
     * Ignores its arguments and leaves mBBProtocol null.
     */
    public QRCodeReaderProtocolHandler(Object... args) {

    }

    public QRCodeReaderProtocolHandler(BBProtocol bbProtocol) {
        mBBProtocol = bbProtocol;
    }

    @Override
    public void handle(Context context, ActionCallback<Void, A> actionCallback, String wave, Map<String, String> infoList, SessionAccounts accessList) {
        // Kept in a field because the dialog buttons and the Connect listener run after handle
        // returns.
        ctx = context;
        /*
         * if the permission has not been granted
         */
        if (ContextCompat.checkSelfPermission(context, "android.permission.CAMERA") != PackageManager.PERMISSION_GRANTED) {
            // This stored flag, together with the rationale check, decides whether the explanation
            // dialog is shown. The dialog appears when no rationale is due and the flag is either
            // absent or true. Both buttons write true.
            SharedPreferences localPreferences = ctx.getSharedPreferences("LOCATION_PREFERENCES", Context.MODE_PRIVATE);
            /*
             * check if should show rationale
             */
            if (!ActivityCompat.shouldShowRequestPermissionRationale((Activity) ctx, "android.permission.REQUEST_CAMERA")
                    && (localPreferences.contains("android.permission.REQUEST_CAMERA") && localPreferences.getBoolean("android.permission.REQUEST_CAMERA", true)
                    || !localPreferences.contains("android.permission.REQUEST_CAMERA"))) {
                AlertDialog.Builder ad = new AlertDialog.Builder(ctx).setMessage("Patagonia Movil necesita acceso a su cámara para poder escanear los códigos QR.\n")
                    .setTitle("Solicitud de permisos de cámara.")
                    .setNegativeButton("Ahora no", (dialog, which) -> localPreferences.edit().putBoolean("android.permission.REQUEST_CAMERA", true).commit())
                    .setPositiveButton("Aceptar", (dialog, which) ->
                    {
                        localPreferences.edit().putBoolean("android.permission.REQUEST_CAMERA", true).commit();
                        // The permission request needs one of these two activity types, and a
                        // context of any other type fails the cast.
                        if (context instanceof TransactionalActivity) {
                            ActivityCompat.requestPermissions((TransactionalActivity) context, new String[]{"android.permission.CAMERA"}, REQUEST_CAMERA);
                        } else {
                            ActivityCompat.requestPermissions((TelaActivity) context, new String[]{"android.permission.CAMERA"}, REQUEST_CAMERA);
                        }
                    });
                ad.show();
            }
            // Registered whether or not the dialog was shown. It stays registered until it sees
            // Connect's flag as true, then removes itself before launching the reader.
            Connect.addMyBooleanListener(new ContactListPermissionChangedListener() {
                @Override
                public void OnMyBooleanChanged() {
                    if (Connect.getMyBoolean()) {
                        try {
                            Connect.removeMyBooleanListener();
                            // Same launch as the granted branch: the application records this
                            // activity as current before the reader starts, and the result comes
                            // back under GO_HOME_CODE.
                            mMyApp = (BPBaseApplication) context.getApplicationContext();
                            mMyApp.setCurrentActivity((Activity) context);

                            Intent intent = new Intent(ctx, QRCodeReaderActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            intent.putExtra("bbprotocol", mBBProtocol);
                            ((Activity) ctx).startActivityForResult(intent, TelaActivity.GO_HOME_CODE);

                        } catch (Exception e) {
                            BBLog.e(TAG, "execute", e);
                        }
                    }
                }

            });


            /*
             * the camera permission is already granted
             */
        } else {
            // Any exception while launching, including a failed cast of the context or the
            // application, is only logged.
            try {
                mMyApp = (BPBaseApplication) context.getApplicationContext();
                mMyApp.setCurrentActivity((Activity) context);

                Intent intent = new Intent(ctx, QRCodeReaderActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("bbprotocol", mBBProtocol);
                ((Activity) ctx).startActivityForResult(intent, TelaActivity.GO_HOME_CODE);

            } catch (Exception e) {
                BBLog.e(TAG, "execute", e);
            }
        }

    }
}
