/*
 * Hosts a stack of server-described Screen objects, starting from the Screen passed in the intent.
 * On each resume it replays a pending return action stored in SharedPrefHomeActivity. It then
 * redraws the custom action bar with the screen title and reports Dynatrace tags. Back navigation
 * depends on the current and previous screens: an expired session, a reload protocol on the
 * previous screen, a return action pointing to a native activity, or simply paging back one
 * screen. Activity results that carry the go-home flag close it.
 */
package br.com.bb.android.app.nativo.core.tela_activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import ar.com.cybetra.android.Logger;

import br.com.bb.android.app.R;
import br.com.bb.android.app.actioncallback.ReloadDestinationBackActionCallback;
import br.com.bb.android.app.actioncallback.ReloadDestinationHomeActionCallback;
import br.com.bb.android.app.components.BBViewPager;
import br.com.bb.android.app.nativo.redesign.home.ui.HomeActivity;
import br.com.bb.android.app.observer.OnTouchBBViewPagerObserver;
import br.com.bb.android.app.telas.BaseFragmentContainerActivity;
import br.com.bb.android.components.BBButton;
import br.com.bb.android.log.BBLog;
import br.com.bb.android.nativoUtils.PantallasNativas;
import br.com.bb.android.nativoUtils.SharedPrefHomeActivity;
import br.com.bb.android.parser.BBProtocol;
import br.com.bb.android.parser.Screen;
import br.com.bb.android.protocol.ProtocolAccessor;
import br.com.bb.android.utils.StringUtil;

import java.util.Map;

public class TelaActivity extends BaseFragmentContainerActivity implements OnTouchBBViewPagerObserver {
    public static String KILL_ACTIVITY = "killActivity";

    public static String GO_HOME = "goHome";
    /**
     * Request code whose result is checked in onActivityResult for the GO_HOME extra.
     */
    public static int GO_HOME_CODE = 23455;

    String tela = "";
    /**
     * Screen read from the "screen" extra in onCreate. handleActionBar uses it on every resume.
     */
    private Screen screen;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.consolidada_modo_activity);
        // The cast requires that the "screen" extra was stored as a Screen, as newInstance does.
        this.screen = (Screen) getIntent().getSerializableExtra("screen");

        resetAndStartStackWith(this.screen);
    }


    /**
     * Every parameter becomes a string extra next to the Screen. A parameter keyed "screen" would
     * replace the Screen extra, because it is put afterwards. A null map throws
     * NullPointerException.
     */
    public static Intent newInstance(Context context, Screen screen, Map<String, String> parameters) {

        Intent intent = new Intent(context, TelaActivity.class);
        intent.putExtra("screen", screen);
        for(String key: parameters.keySet()) {
            intent.putExtra(key, parameters.get(key));
        }
        return intent;

    }

    @Override
    public void backToHome() {
        finish();
    }


    @Override
    protected void onResume() {
        super.onResume();


        // A pending return action runs only when no reload is flagged. The activity first steps
        // back one screen, then loads "acao=" + action + extra parameters in a new activity. For
        // example, action "X" with extra "&p=1" loads "acao=X&p=1".
        if (!SharedPrefHomeActivity.reloadRecarga(this)) {
            if (!SharedPrefHomeActivity.loadAcaoReturn(this).equals("")) {
                onBackPressedActionBack();
                loadScreenFromTelaOnNewActivity("acao=" + SharedPrefHomeActivity.loadAcaoReturn(this) + SharedPrefHomeActivity.loadExtraParameterReturn(this));
                // The stored action and reload flag are cleared so the next resume does not replay
                // the same action.
                SharedPrefHomeActivity.saveAcaoReturn(this,"","");
                SharedPrefHomeActivity.saveReloadRecarga(getApplicationContext(), false);
            }
        }

        handleActionBar(screen);
    }

    /**
     * Replaces the default action bar with the custom transactional layout: a back arrow, the
     * hidden logo, the visible title and a home icon. The title is set only when the screen is
     * non-null and has a non-empty title.
     */
    public void handleActionBar(Screen screen){
        Drawable upArrow = ResourcesCompat.getDrawable(getResources(),br.com.bb.android.R.drawable.ic_bp_menu_back,null);

        getSupportActionBar().setHomeAsUpIndicator(upArrow);
        getSupportActionBar().setHomeActionContentDescription(R.string.app_menu_back);
        getSupportActionBar().setCustomView(R.layout.custom_transactional_actionbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().getCustomView().findViewById(R.id.logo_actionbar).setVisibility(View.GONE);

        TextView title = (TextView)getSupportActionBar().getCustomView().findViewById(R.id.title);

        title.setVisibility(View.VISIBLE);
        getSupportActionBar().setDisplayShowCustomEnabled(true);

        View viewById=getSupportActionBar().getCustomView().findViewById(R.id.im_ab_home);
        // FLAG_ACTIVITY_CLEAR_TOP with SINGLE_TOP reuses an existing HomeActivity and removes the
        // activities above it, instead of stacking a new home.
        viewById.setOnClickListener((view)->{
            Intent newIntent = new Intent(this, HomeActivity.class);
            newIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(newIntent);
        });
        getSupportActionBar().setDisplayShowTitleEnabled(true);

        if(screen!=null && !StringUtil.isEmptyString(screen.getTitle())){
            title.setText(screen.getTitle());
            // Each Dynatrace tag is logged first, then the title in upper case after "PANTALLA -
            // ".
            if ( screen.hasTagsDynatrace() ) {
                //Aviso a Dynatrace los Tags son para filtrar las alertas dentro de Dynatrace.
                for ( String tagDynatrace : screen.getmTagsDynatrace() )
                    Logger.logDynatrace ( tagDynatrace, null );

                //Aviso a Dynatrace el nombre de la pantalla.
                if ( !StringUtil.isEmptyString( screen.getTitle() ) )
                    Logger.logDynatrace ( "PANTALLA - "+screen.getTitle().toUpperCase(),null);
            }
        }


    }


    @Override
    public void onBackPressedActionCancell() {
        // Marks the back as a cancel before running the shared onBackPressed logic.
        // onBackPressedActionBack below clears the same flag.
        this.setmActionCancel(true);
        onBackPressed();
    }


    @Override
    public void onBackPressedActionBack() {
        this.setmActionCancel(false);
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // Without a view pager there is no screen stack, so the activity just closes.
        BBViewPager bbViewPager = getBBViewPager();
        if (bbViewPager==null) {
            finish();
            return;
        }
        Screen currentScreen = bbViewPager.getCurrentScreen();
        Screen previousScreen = bbViewPager.getPreviousScreen();


        // The checks run in order and only one branch applies. The final previousScreen check
        // still runs after each branch that does not return.
        if (currentScreen != null && currentScreen.getSessionExpired()) {
            //La sesion de la pantalla actual expiro. Logout.
            BBLog.w(TAG, "onBackPressed(): Se vuelve al login pq la sesion expiro.");
            sendBroadcastLogout();
        } else if (previousScreen != null && previousScreen.getReloadOnNextLoadProtocol() != null && "YES".equals(previousScreen.getReloadOnNextLoadProtocol().getReloadDestination())) {
            //ReloadDestination del protocolo de recarga de la pantalla anterior.
            BBLog.w(TAG, "onBackPressed(): La pantalla actual requiere que la pantalla siguiente se recargue.");
            try {
                // Runs the previous screen's reload action through its protocol handler and
                // returns. If it throws, the error is logged and control falls through to the
                // final check, which does not close the activity because previousScreen is
                // non-null.
                new ProtocolAccessor<Screen, BaseFragmentContainerActivity>(previousScreen.getReloadOnNextLoadProtocol().getAction(), this).
                        getProtocolHandler().handle(this, new ReloadDestinationHomeActionCallback(this),
                        previousScreen.getReloadOnNextLoadProtocol().getAction(), previousScreen.getReloadOnNextLoadProtocol().getParameters(), null);

                return;
            } catch (Exception e) {
                BBLog.e(TAG, "onBackPressed(): Error al intentar ejecutar la acción de retorno '" + previousScreen.getReloadOnNextLoadProtocol().getAction() + "'" + " en la pantalla '" + previousScreen.getScreenIdentifier() + "'.: " + e.getMessage());
            }

        } else {

            if(currentScreen!=null && currentScreen.getBBProtocolReturnAction()!=null){
                // A return action naming a native activity closes this host, so that activity is
                // shown instead of paging back.
                if (PantallasNativas.containsActivity(getApplicationContext(), currentScreen.getBBProtocolReturnAction().getAction())) {
                    finish();
                    return;
                }
            }
            // At page 0 the pager is not moved. In that case only a null previousScreen closes the
            // activity.
            if (bbViewPager.getCurrentItem() > 0) {
                bbViewPager.setCurrentItem(bbViewPager.getCurrentItem() - 1);
            }
        }
        //Si no tengo pantallas en el stack entonces cerrar la actividad.
        if (previousScreen == null) {
            finish();
        }
    }

    @Override
    public void backStackScreen() {
        // When the screen tree asks for a reload on back, the back button's protocol action runs
        // with a ReloadDestinationBackActionCallback. Otherwise a normal back runs. Any exception,
        // such as a null current screen or button, falls back to a normal back as well.
        try

        {
            Screen currentScreen = getCurrentScreen();

            if(currentScreen.getScreenTree()!=null && currentScreen.getScreenTree().isReloadBack()){
                BBButton buttonBack = currentScreen.getScreenTree().getButtonBack();
                String action = buttonBack.getComponent().getAction();
                BBProtocol protocol = buttonBack.getComponent().getProtocol();

                new ProtocolAccessor<Screen, BaseFragmentContainerActivity>(action, protocol, this).getProtocolHandler().handle(this, new ReloadDestinationBackActionCallback(this), action, protocol.getParameters(), null);
            }else {
                onBackPressedActionBack();
            }

        } catch (Exception e) {
            e.printStackTrace();
            onBackPressedActionBack();
        }
    }

    @Override
    public void setTitle(CharSequence title) {
        // Writes into the custom title view installed by handleActionBar, not the default action
        // bar title.
        TextView toolbarTitle =(TextView) getSupportActionBar().getCustomView().findViewById(R.id.title);
        toolbarTitle.setText(title);

    }




    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
        super.onPointerCaptureChanged(hasCapture);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int i = item.getItemId();
        // The up arrow uses the same back logic as the hardware back. Any other menu item closes
        // the activity.
        if (i == android.R.id.home) {
            onBackPressed();
            return true;
        }
        finish();
        return true;
    }

    @Override
    public void actionOpenLectorQR(Context context, boolean tokenValido, boolean onboarding) {
        Log.d("zzzzzzzz","cqwe12fcarga qr");

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {


        super.onActivityResult(requestCode, resultCode, data);
        // Closes only for GO_HOME_CODE with RESULT_OK and a GO_HOME extra that is true. Every
        // other result is left to the parent.
        if(requestCode == GO_HOME_CODE && resultCode == RESULT_OK && data.hasExtra(GO_HOME) && data.getBooleanExtra(GO_HOME, false)){
            finish();
        }
    }

    @Override
    public void actionOpenANativeScreen(String param) {

    }

    @Override
    public void actionOpenANativeScreen(String param, boolean conCierre) {

    }

    @Override
    public void notifyProfileChanged() {


    }

    @Override
    public void turnAndHideFloatingButtonContainer() {

    }
}
