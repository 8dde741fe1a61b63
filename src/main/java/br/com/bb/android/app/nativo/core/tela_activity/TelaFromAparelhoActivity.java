/*
 * TelaActivity started from a single "aparelho" string instead of a Screen. When that extra is
 * present it loads the target in a new activity and closes itself at once. It also finishes on a
 * go-home result carrying the kill flag, and sets the Connect flag once contacts or camera
 * permission is granted.
 */
package br.com.bb.android.app.nativo.core.tela_activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.core.content.ContextCompat;

import br.com.bb.android.components.handler.Connect;

public class TelaFromAparelhoActivity extends TelaActivity {

    boolean shouldKillActivity = false;

    private static final int REQUEST_READ_CONTACTS = 112;
    private static final int REQUEST_CAMERA = 113;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // finish is called right after launching the target, so this activity does not stay in the
        // back stack.
        if(getIntent().hasExtra("aparelho")){
            loadScreenFromTelaOnNewActivity(getIntent().getStringExtra("aparelho"));
            finish();
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results with other codes or statuses are not passed to the parent. When KILL_ACTIVITY is
        // absent or false, the parent checks the GO_HOME extra.
        if (requestCode == GO_HOME_CODE && resultCode == RESULT_OK) {
            if (data.hasExtra(KILL_ACTIVITY) && data.getBooleanExtra(KILL_ACTIVITY, false)) {
                finish();
            } else {
                super.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    public static Intent newInstance(String aparelho, Context context) {

        Intent intent = new Intent(context, TelaFromAparelhoActivity.class);
        intent.putExtra("aparelho", aparelho);
        return intent;
    }

    @Override
    protected void onResume() {
        super.onResume();
        shouldKillActivity = true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case REQUEST_READ_CONTACTS:
                if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
                    Connect.setMyBoolean(true);
                }
                break;
            case REQUEST_CAMERA:
                if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                    Connect.setMyBoolean(true);
                }
                break;
            default:
                break;
        }
    }



}
