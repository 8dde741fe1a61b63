/*
 * Opens the URL passed in the "url" extra in a ChromeCustomTab and closes itself once it is no
 * longer visible. The nested receiver turns a broadcast carrying that extra into a launch of this
 * activity. onStart then saves any enrolamiento query value through AndroidUtil before showing the
 * tab. Title and navigation callbacks inherited from the base container are overridden with empty
 * bodies.
 */
package br.com.bb.android.app.customTabs;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.PersistableBundle;

import br.com.bb.android.app.telas.BaseFragmentContainerActivity;
import br.com.bb.android.utils.AndroidUtil;
import br.com.bb.android.utils.StringUtil;

public class CustomTabsActivity extends BaseFragmentContainerActivity {

    private ChromeCustomTab chromeCustomTab;

    private static final String URL_EXTRA = "url";

    @Override
    public void onCreate(Bundle savedInstanceState, PersistableBundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        String url = getIntent().getStringExtra(URL_EXTRA);

        // An absent or empty url skips everything, so chromeCustomTab stays null and onStop has
        // nothing to unbind.
        if(!StringUtil.isEmptyString(url)) {
            Uri uri = Uri.parse(url);
            // For a query containing enrolamiento=A1B2 this yields A1B2, which is saved only when
            // non-empty.
            String enrolamiento = uri.getQueryParameter("enrolamiento");

            //save enrolment verification code
            if(!StringUtil.isEmptyString(enrolamiento)) {
                AndroidUtil.saveVerifyCodeEnrolamiento(this, enrolamiento);
            }
            chromeCustomTab = new ChromeCustomTab(this, url);
            chromeCustomTab.show();
        }

    }

    @Override
    protected void onStop() {
        super.onStop();
        if (chromeCustomTab != null) {
            chromeCustomTab.unbindCustomTabsService();
        }
        // Finishing on stop means a later broadcast starts a fresh instance rather than reusing
        // this one.
        finish();
    }

    @Override
    public void setTitle(CharSequence title) {
        //do nothing
    }

    @Override
    public void actionOpenANativeScreen(String tela) {
        //do nothing
    }

    @Override
    public void actionOpenANativeScreen(String tela, boolean killCurrentActivity) {
        //do nothing
    }

    @Override
    public void backToHome() {
    }

    @Override
    public void actionOpenLectorQR(Context context, boolean tokenValido, boolean onboarding) {

    }

    @Override
    public void notifyProfileChanged() {

    }

    public static class CustomTabsBrodcastReciber extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // The url extra is copied unchanged, null included, into the activity intent.
            String url = intent.getStringExtra(URL_EXTRA);

            Intent activityIntent = new Intent(context, CustomTabsActivity.class);
            activityIntent.putExtra(URL_EXTRA, url);
            context.startActivity(activityIntent);
        }
    }
}
