/*
 * Common base for the app's activities. On every creation it starts Dynatrace and sets up the
 * default Realm database. On resume and pause it applies screen security and PowerMarketingMobile
 * lifecycle calls, chosen by the ServerConfig environment and the BBUtils.enableIBT check.
 * Activity results are routed to observers registered per request code in a map that
 * getActivityResultObservers also hands out, and onActivityResult forwards to them before the
 * superclass runs. sendBroadcastLogout ends the session and announces logout only to receivers
 * inside this package. Subclasses can override empty hooks such as backStackScreen and onLogOut.
 */
package br.com.bb.android;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import br.com.bb.android.config.ServerConfig;
import br.com.bb.android.environment.EnumEnvironment;
import br.com.bb.android.log.BBLog;
import br.com.bb.android.session.ApplicationSession;
import br.com.bb.android.utils.AndroidUtil;
import br.com.bb.android.utils.BBUtils;

import co.rallafen.pmsdk.PowerMarketingMobile;

import com.dynatrace.android.agent.Dynatrace;
import com.dynatrace.android.agent.conf.DynatraceConfigurationBuilder;
import com.google.firebase.crashlytics.internal.common.CommonUtils;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

@SuppressWarnings("deprecation")
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Held weakly, so this link does not keep the parent activity alive; it is only stored and
     * returned here.
     */
    private WeakReference<BaseActivity> mParentBaseActivity;
    /**
     * Keyed by request code, so each code has at most one observer, and adding another under the
     * same code replaces the earlier one.
     */
    private Map<Integer, OnActivityResultObserver> mOnActivityResultObservers = new HashMap<>();
    /**
     * A custom result code; 2 differs from RESULT_OK (-1), RESULT_CANCELED (0) and
     * RESULT_FIRST_USER (1).
     */
    public static final int RESULT_ERROR = 2;
    public static final String BR_COM_BB_ANDROID_ACTION_LOGOUT = "br.com.bb.android.ACTION_LOGOUT";
    public static final String TAG = "BaseActivity";

    public void addActivityResultObserver(final int requestCode, final OnActivityResultObserver anOnActivityResultObserver) {
        this.mOnActivityResultObservers.put(requestCode, anOnActivityResultObserver);
    }

    protected void closeKeyboard() {
        AndroidUtil.closeKeyboard(this);
    }

    public void removeActivityResultObserver(final OnActivityResultObserver anOnActivityResultObserver) {
        // Observers are stored by request code, so remove every entry holding this observer
        this.mOnActivityResultObservers.values().removeAll(Collections.singleton(anOnActivityResultObserver));
    }

    /**
     * Only the observer under this request code is called, and codes without one are ignored. The
     * observer stays registered after it fires.
     */
    private void notityActivityResultObservers(final int requestCode, final int resultCode, final Intent data) {
        if (this.mOnActivityResultObservers.containsKey(requestCode)) {
            this.mOnActivityResultObservers.get(requestCode).onActivityResult(this, requestCode, resultCode, data);
        }
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // Observers run before the superclass handles the result.
        notityActivityResultObservers(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * The up arrow goes back, as the back key does, on every screen that doesn't answer it itself
     * (those whose bar Util.setupActionBar sets up).
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any environment other than PRODUCTION or PIVOT starts Dynatrace with the first
        // configuration, and those two use the second. The environment is read twice, once per
        // comparison.
        if (ServerConfig.getInstance().getEnvironmentByDomin() != EnumEnvironment.PRODUCTION &&
                ServerConfig.getInstance().getEnvironmentByDomin() != EnumEnvironment.PIVOT) {
            Dynatrace.startup(this, new DynatraceConfigurationBuilder(
                    "<DYNATRACE_APP_ID>", "https://beacon.monitoring.example/mbeacon")
                    .withStartupLoadBalancing(true).buildConfiguration());
        } else {
            Dynatrace.startup(this, new DynatraceConfigurationBuilder(
                    "<DYNATRACE_PRODUCTION_APP_ID>", "https://beacon.monitoring.example/mbeacon")
                    .withStartupLoadBalancing(true).buildConfiguration());
        }

        // Runs on every activity creation, not once per process. The default Realm file is named
        // after the package, for example a package a.b gives a.b.realm, so all activities share
        // one database.
        Realm.init(this);
        RealmConfiguration realmConfiguration =
                new RealmConfiguration.Builder().name(getPackageName().concat(".realm")).build();
        Realm.setDefaultConfiguration(realmConfiguration);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // FLAG_SECURE is set only for PRODUCTION, not PIVOT; it blocks screenshots and display on
        // non-secure screens. It is set on each resume and never cleared here.
        if(ServerConfig.getInstance().getEnvironmentByDomin() == EnumEnvironment.PRODUCTION) {
            this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
        // The same enableIBT check gates the resume, pause and configuration-change calls, so they
        // stay paired.
        if(BBUtils.enableIBT(this)) {
            PowerMarketingMobile.getInstance().resume(this);
        }
        // The root check only writes a debug log; behaviour is unchanged.
        if (CommonUtils.isRooted(this)) {
            Log.d(TAG, "Rooted Phone");
        }
    }

    public void sendBroadcastLogout() {
        // The session is ended before the broadcast, so receivers already see it gone. setPackage
        // limits delivery to receivers in this app.
        ApplicationSession.killSession();
        Intent intent = new Intent();
        intent.setAction(BR_COM_BB_ANDROID_ACTION_LOGOUT);
        intent.setPackage(this.getPackageName());
        sendBroadcast(intent);
    }


    protected void onLogOut() {
    }

    protected void showDevelopmentOrHomologaToast() {
        // Chooses the toast from the environment group, not from getEnvironmentByDomin. PRODUCTION
        // and any group not listed show nothing.
        if (ServerConfig.getInstance().getEnvironmentGroup() == EnumEnvironment.LOCAL) {
            Toast.makeText(BaseActivity.this, R.string.api_local, Toast.LENGTH_SHORT).show();
        } else if (ServerConfig.getInstance().getEnvironmentGroup() == EnumEnvironment.DEVELOPMENT) {
            Toast.makeText(BaseActivity.this, R.string.api_development, Toast.LENGTH_SHORT).show();
        } else if (ServerConfig.getInstance().getEnvironmentGroup() == EnumEnvironment.TESTING) {
            Toast.makeText(BaseActivity.this, R.string.api_testing, Toast.LENGTH_SHORT).show();
        } else if (ServerConfig.getInstance().getEnvironmentGroup() == EnumEnvironment.HOMOLOGATION) {
            Toast.makeText(BaseActivity.this, R.string.api_homologacao, Toast.LENGTH_SHORT).show();
        }else if(ServerConfig.getInstance().getEnvironmentGroup() == EnumEnvironment.PIVOT) {
            Toast.makeText(BaseActivity.this, R.string.api_pivot, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if(BBUtils.enableIBT(this)) {
            PowerMarketingMobile.getInstance().pause(this);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if(BBUtils.enableIBT(this)) {
            // Exceptions from configurationChanged are logged and swallowed, so a configuration
            // change does not crash the activity.
            try{
                PowerMarketingMobile.getInstance().configurationChanged(newConfig);
            }catch (Exception e){
                BBLog.d(TAG,e.getMessage());
            }
        }
    }


    @Override
    protected void onStop() {
        super.onStop();
    }

    public static boolean isActive() {
        return false;
    }

    public void backStackScreen() {
        //Meant to be overridden
    }

    public void onBackPressedActionBack(){
        //Not yet implemented
    }

    public void onBackPressedActionCancell(){
        //Not yet implemented
    }

    public WeakReference<BaseActivity> getParentBaseActivity() {
        return this.mParentBaseActivity;
    }

    public void setParentBaseActivity(final WeakReference<BaseActivity> aParentBaseActivity) {
        this.mParentBaseActivity = aParentBaseActivity;
    }

    /**
     * Returns the live map, so changes made through it alter which observers receive results.
     */
    public Map<Integer, OnActivityResultObserver> getActivityResultObservers() {
        return this.mOnActivityResultObservers;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
