/*
 * Base screen for the token flow: it relabels the action bar with a text title, relays result
 * codes from the screens it launches, and routes the user back to login or home. Subclasses launch
 * child screens through activateTokenProcessLauncher, whose callback decides whether this screen
 * closes too, so a finish code set deep in the flow unwinds each TokenActivity in the chain.
 * goHome reads and clears the shared from-login flag in TokenSingleton.
 */
package ar.com.evsania.android.softToken;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import ar.com.evsania.android.BaseExternalActivity;

import br.com.bb.android.app.R;
import br.com.bb.android.app.nativo.redesign.home.ui.HomeActivity;
import br.com.bb.android.app.nativo.redesign.login.ui.LoginActivity;
import br.com.bb.android.app.util.TokenSingleton;

public class TokenActivity extends BaseExternalActivity {

    /**
     * Result code that closes this screen and is also passed on to its caller; TokenBajaDialog
     * sets it after deleting the token.
     */
    protected static final int ACTIVITY_CODE_RESULT_FINISH =98;
    /**
     * Result code passed on to the caller while this screen stays open.
     */
    protected static final int ACTIVITY_CODE_RESULT_FINISH_BACK_SCREEN =99;
    protected static final String TOKEN_TITTLE = "Token Patagonia";


    /**
     * Registered in a field initializer, so registration happens during construction, before the
     * activity starts, as the activity result API requires. Codes other than 98, 99 and 200 are
     * ignored and leave this screen's result unchanged.
     */
    protected ActivityResultLauncher<Intent> activateTokenProcessLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                    result -> {
                        switch (result.getResultCode()) {
                            case ACTIVITY_CODE_RESULT_FINISH:
                                setResult(ACTIVITY_CODE_RESULT_FINISH);
                                finish();
                                break;
                            case ACTIVITY_CODE_RESULT_FINISH_BACK_SCREEN:
                                setResult(ACTIVITY_CODE_RESULT_FINISH_BACK_SCREEN);
                                break;
                            case 200:
                                setResult(200);
                                finish();
                                break;
                        }

                    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        // Requires the action bar to carry a custom view holding both the logo and the title text,
        // since getCustomView returns null otherwise.
        View actionbarView = getSupportActionBar().getCustomView();
        View logo = actionbarView.findViewById(R.id.logo_actionbar);
        logo.setVisibility(View.GONE);

        TextView titulo = actionbarView.findViewById(ar.com.evsania.android.R.id.logo_text);
        titulo.setText(TOKEN_TITTLE);
        titulo.setVisibility(View.VISIBLE);
        return true;
    }


    protected void goHome() {
        // The from-login flag is cleared before leaving, so the next goHome goes to the home
        // screen. Both branches clear the task, leaving the target as the only screen.
        if (TokenSingleton.getInstance().isFromLogin()) {
            TokenSingleton.getInstance().setFromLogin(false);
            Intent intent = new Intent(this, LoginActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        } else {
            Intent intent = new Intent(this, HomeActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        }
    }
}
