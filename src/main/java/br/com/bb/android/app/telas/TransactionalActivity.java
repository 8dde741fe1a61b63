/*
 * Hosts a stack of screens described by Screen objects inside a BBViewPager, starting from the
 * Screen, tab position and floating-button flag carried in the launching Intent. onCreate shows a
 * loading dialog, builds the floating back button and the drawer controller, then starts the
 * stack; onResume sets the action bar and either hands the dialog to DeepLinkProxy or dismisses
 * it. Back requests from the hardware key, the floating button and the action bar home item all
 * end in onBackPressed or backStackScreen. Those check, in turn, for an expired session, a "YES"
 * reload-on-next-load protocol, and the pager position, and finally ask whether to log out. Three
 * action bar modes (home, navigation, disabled) set the shared mHome flag, which decides whether
 * the home item toggles the drawer or goes back.
 */
package br.com.bb.android.app.telas;

import android.Manifest;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import br.com.bb.android.app.R;
import br.com.bb.android.app.actioncallback.ReloadDestinationBackActionCallback;
import br.com.bb.android.app.actioncallback.ReloadDestinationHomeActionCallback;
import br.com.bb.android.app.components.BBFloatingButtonWithLabelFactory;
import br.com.bb.android.app.components.BBViewPager;
import br.com.bb.android.app.deeplink_service.DeepLinkProxy;
import br.com.bb.android.app.login.LoginService;
import br.com.bb.android.app.nativo.redesign.home.ui.HomeActivity;
import br.com.bb.android.app.observer.OnTouchBBViewPagerObserver;
import br.com.bb.android.app.telas.drawer.SmartphoneDrawerController;
import br.com.bb.android.app.util.BpOnClickListener;
import br.com.bb.android.app.util.Constants;
import br.com.bb.android.badge.BadgeUtils;
import br.com.bb.android.components.BBButton;
import br.com.bb.android.components.BBScrollView;
import br.com.bb.android.components.handler.Connect;
import br.com.bb.android.error.ErrorLogController;
import br.com.bb.android.log.BBLog;
import br.com.bb.android.parser.BBProtocol;
import br.com.bb.android.parser.Screen;
import br.com.bb.android.protocol.ProtocolAccessor;
import br.com.bb.android.utils.AndroidUtil;
import br.com.bb.android.utils.GraphicsUtil;
import br.com.bb.android.utils.StringUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;

/**
 * Class que reutiliza de FragmentContainerActivity para acesso a telas
 */
public class TransactionalActivity extends BaseFragmentContainerActivity implements OnTouchBBViewPagerObserver {

    /**
     * Constante para definir índice da tela Home
     */
    private static final int HOME_SCREEN_INDEX = 0;
    /**
     * Tag do componente
     */
    public static final String TAG = "TransactionalActivity";
    /**
     * Chave do backstack da ViewPager
     */
    public static final String VIEW_PAGER_BACKSTACK = "br.com.bb.viewpager.backstack";
    /**
     * Void construtor
     */
    public TransactionalActivity(){
        super();
    }

    /**
     * Código de requisição da permissão de leitura de contatos
     */
    private static final int REQUEST_READ_CONTACTS = 112;

    /**
     * Código de requisição da permissão de acesso à camera
     */
    private static final int REQUEST_CAMERA = 113;

    /**
     * Indica o mFragmentPosition da ViewPager (Aba)
     */
    private int mPosition;
    /**
     * Container dos botões flutuantes além do botão padrão de enviar mensagem.
     */
    private LinearLayout mOtherFloatingButtonContainer;

    /**
     * Tela recebida no Intent
     */
    private Screen mScreen;

    /**
     * Controlador do Smartphone Drawer
     */
    protected SmartphoneDrawerController mSmartphoneDrawerController;

    /**
     * URL do menu a ser aberto
     */
    protected String mUrlMenu;

    /**
     * Define se deve exibir ação flutuante
     */
    private boolean mShowActionButton;

    /**
     * Layout given to setContentView in onCreate; a subclass must change it before super.onCreate
     * runs for a different layout to take effect.
     */
    protected int mLayout = R.layout.activity_transactional;
    /**
     * Set to true only by configureHomeActionBar and to false by the other two modes;
     * onOptionsItemSelected reads it to choose between toggling the drawer and going back.
     */
    boolean mHome = false;


    /**
     * Pasta das capturas de tela
     * */
    private final String SCREENSHOT_FOLDER = "Pictures/Screenshots/";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The base setup must run first; after it, setContentView must come before any
        // findViewById below, or the lookups return null.
        super.onCreate(savedInstanceState);
        //Animaçao de entrada
        overridePendingTransition(R.anim.push_bottom_up_in, R.anim.push_bottom_up_out);

        setContentView(mLayout);

        //Salva a mFragmentPosition (Aba respectiva a tela) trazida no Intent da atividade anterior
        mPosition = getIntent().getIntExtra("tab_position", HOME_SCREEN_INDEX);

        // The dialog stays visible until onResume, which either passes it to DeepLinkProxy or
        // dismisses it.
        mDialog = new ProgressDialog(TransactionalActivity.this);
        mDialog.setMessage(getResources().getString(R.string.app_loading_dialog));
        mDialog.show();

        //Recupera a tela enviada no Intent
        mScreen = (Screen)getIntent().getSerializableExtra("screen");

        //Ativa ou desativa os botões flutuantes
        mShowActionButton = getIntent().getBooleanExtra("showActionButton", true);

        // The container is looked up only on this branch; when the flag is false,
        // mOtherFloatingButtonContainer stays null and getOtherFloatingButtonsContainer returns
        // null.
        if (mShowActionButton){
            mOtherFloatingButtonContainer = (LinearLayout)findViewById(R.id.otherFloatingButtonsContainer);

            addFloatingButtonsWithLabel();
        } else {
            // With the flag off, the whole floating area is hidden, including the default message
            // button mentioned on the container field.
            LinearLayout rootFloatingButtonContainer = ((LinearLayout)findViewById(R.id.rootFloatingButtonContainer));
            rootFloatingButtonContainer.setVisibility(View.GONE);
        }

        // inicia o smartphone drawer
        mSmartphoneDrawerController = new SmartphoneDrawerController(this);

        // mUrlMenu is never assigned in this class, so a menu URL is passed only when a subclass
        // has set it before this point.
        if(!StringUtil.isEmptyString(mUrlMenu)) {
            mSmartphoneDrawerController.setFullMenuUrl(mUrlMenu);
        }
        // The controller must exist before onPostCreate, onConfigurationChanged and
        // registerReceivers call getDrawerToggle or its receiver.
        mSmartphoneDrawerController.configureNavigationDrawer(false);

        //Inicia a tela
        resetAndStartStackWith(mScreen);
    }

    private void addFloatingButtonsWithLabel(){
        // The back button is added only on devices AndroidUtil reports as smartphones; elsewhere
        // the container is left empty.
        if (AndroidUtil.isSmartphone(this)) {
            mOtherFloatingButtonContainer.addView(createBackFloatingButton());
        }
    }

    /**
     * Cria o botão flutuante "Volver", que volta uma tela como a tecla voltar
     * @return botão flutuante de retorno
     */
    private LinearLayout createBackFloatingButton(){
        Drawable iconDrawable;

        // The tab index picks the icon: 0 home, 1 star, 2 relationship, 3 configuration. For
        // example, tab_position 2 gives the relationship icon, while any other value leaves the
        // drawable null before recoloring.
        int tabId = getTabPosition();
        switch(tabId) {
            case 0:
                iconDrawable = getResources().getDrawable(R.drawable.ic_home_on_default);
                break;
            case 1:
                iconDrawable = getResources().getDrawable(R.drawable.ic_star_on_default);
                break;
            case 2:
                iconDrawable = getResources().getDrawable(R.drawable.ic_relationship_on_default);
                break;
            case 3:
                iconDrawable = getResources().getDrawable(R.drawable.ic_conf_on_default);
                break;
            default:
                iconDrawable = null;
                break;
        }
        // Recolors the icon using the color resource read as a string, so the button icon matches
        // the white label color.
        iconDrawable = GraphicsUtil.changeImageColor(iconDrawable,getString(R.color.white_color));

        return new BBFloatingButtonWithLabelFactory(this, getResources().getString(br.com.bb.android.accountmanager.R.string.segm_action_return),
                iconDrawable, getResources().getColor(R.color.white_color),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View arg0) {
                        // Same path as the hardware back key, but with the cancel flag cleared
                        // first by onBackPressedActionBack.
                        onBackPressedActionBack();
                    }
                });
    }

    @Override
    public void backToHome() {
            // Works from the base class's current and home screens rather than the pager's
            // previous screen, which onBackPressed uses.
            Screen currentScreen = this.getCurrentScreen();
            Screen homeScreen = this.getHomeScreen();

            // An expired session wins over every other case: the logout broadcast is sent and
            // nothing else runs.
            if (currentScreen != null && currentScreen.getSessionExpired()) {
                BBLog.w(TAG, "onBackPressed(): Se vuelve al login pq la sesion expiro.");
                sendBroadcastLogout();
            }
            else if(homeScreen != null && homeScreen.getReloadOnNextLoadProtocol() != null && "YES".equals(homeScreen.getReloadOnNextLoadProtocol().getReloadDestination())){
                BBLog.w(TAG, "onBackPressed(): La pantalla actual requiere que la pantalla siguiente se recargue.");

                // When the reload action throws, the error is only logged; the stack is not reset
                // as a fallback.
                try {
                    //Ejecuta la acción de recarga de la pantalla Home
                    new ProtocolAccessor(homeScreen.getReloadOnNextLoadProtocol().getAction(), this).getProtocolHandler().handle(this, new ReloadDestinationHomeActionCallback(this), homeScreen.getReloadOnNextLoadProtocol().getAction(),
                            homeScreen.getReloadOnNextLoadProtocol().getParameters(), null);

                } catch (Exception e) {
                    BBLog.e(TAG, "onBackPressed(): Error al intentar ejecutar la acci?n de retorno '" + homeScreen.getReloadOnNextLoadProtocol().getAction() +
                            "' en la pantalla '" + homeScreen.getScreenIdentifier() + "'.: " + e.getMessage());
                }
            } else {
                // Reached only when the session is valid and the home screen asks for no reload.
                this.resetToHomeAndRestartStack();
            }
    }

    /**
     * Holds the last BBScrollView found by getScrollViewRecursivelly; it keeps its previous value
     * when a search finds none.
     */
    private BBScrollView mBBScrollView;
    /**
     * Depth-first walk over child views. Each BBScrollView met overwrites the field, so the last
     * one in traversal order wins, and the walk does not descend into a BBScrollView itself.
     */
    private void getScrollViewRecursivelly(final ViewGroup v){
        if(v==null) return;

        for(int index = 0 ; index < v.getChildCount();index++){
            if(v.getChildAt(index) instanceof BBScrollView) {
                BBScrollView scrollView = (BBScrollView)v.getChildAt(index);
                mBBScrollView = scrollView;
            }else if(v.getChildAt(index) instanceof ViewGroup)
                getScrollViewRecursivelly((ViewGroup)v.getChildAt(index));
        }
    }

    /**
     *  Altera o background da tela pressionada para "flash"
     */
    private void flashScreen(){
        // Fades the pager from fully opaque to transparent over 500 ms; without fillAfter the view
        // returns to full opacity when the animation ends, which gives the flash effect.
        Animation animation = new AlphaAnimation(1,0);
        animation.setDuration(500);
        animation.setInterpolator(new LinearInterpolator());
        getBBViewPager().startAnimation(animation);
    }

    /**
     * Captura a imagem da view informada
     * @param view view a ser capturada
     * @return imagem capturada ou null se faltar memória
     */
    private Bitmap screenShot(View view){
        // The flash and background preparation happen before drawing, so a view without its own
        // background is captured with its ancestor's color rather than transparent.
        flashScreen();
        prepareScreenShotBackground(view);
        Bitmap bitmap = null;
        try {
            // ARGB_8888 uses 4 bytes per pixel; for example, a 1080x1920 view needs about 8.3 MB,
            // which is why OutOfMemoryError is caught and null is returned.
            bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            view.draw(new Canvas(bitmap));
            // Sound and toast run only after the draw succeeded, so a failed allocation stays
            // silent.
            shootSound();
            Toast.makeText(this, "Pantalla capturada. Podr? encontrar la imagen en Pictures/Screenshots/ .", Toast.LENGTH_LONG).show();
        } catch (OutOfMemoryError e) {
            BBLog.e(TAG, " dispositivo com falta de memoria RAM ");
        }
        return bitmap;
    }

    /**
     * Sem background na view, usa a cor do primeiro pai com ColorDrawable
     * @param view view a ser capturada
     */
    private void prepareScreenShotBackground(View view){
        // Only a view with no background is changed; a view with any background, even a non-color
        // one, is drawn as it is.
        if(view.getBackground() == null){
            View parent;
            // The empty-bodied loop climbs ancestors until it finds one whose background is a
            // ColorDrawable, or one that has no parent.
            for(parent = (View) view.getParent(); parent.getParent() != null
                    && (parent.getBackground() == null || !(parent.getBackground() instanceof ColorDrawable)); parent = (View) parent.getParent()){}
            // The stopping ancestor may still lack a ColorDrawable when the loop ended at the top,
            // so the color is copied only after checking again.
            if(parent.getBackground() != null && parent.getBackground() instanceof ColorDrawable){
                view.setBackgroundColor(((ColorDrawable) parent.getBackground()).getColor());
            }
        }
    }

    /**
     * Toca o som de captura se o volume de notificação não estiver zerado
     */
    private void shootSound(){
        AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // A zero notification volume means the capture is silent; any non-zero level plays the
        // click.
        if(audioManager.getStreamVolume(AudioManager.STREAM_NOTIFICATION) != 0){
            MediaPlayer player = MediaPlayer.create(this, Uri.parse("file:///system/media/audio/ui/camera_click.ogg"));
            // MediaPlayer.create returns null when the file cannot be opened, so playback is
            // skipped instead of throwing.
            if(player != null){
                player.start();
            }
        }
    }

    /**
     * Grava a captura de tela no disco e na galeria
     * @param context contexto
     * @param screenshot imagem capturada
     */
    private void saveScreenshotOnDisk(Context context, Bitmap screenshot){
        // The file goes under the app-specific external pictures directory with a millisecond
        // timestamp in its name, so captures taken in different milliseconds do not overwrite each
        // other.
        String path = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath()
                + "/Pictures/Screenshots/IMG_" + System.currentTimeMillis() + ".png";
        File file = new File(path);
        try {
            OutputStream stream = new FileOutputStream(file);
            // The inner try/finally closes the stream even when compress or flush throws; the
            // outer catch then logs the error.
            try {
                screenshot.compress(Bitmap.CompressFormat.JPEG, 90, stream);
                stream.flush();
            } finally {
                stream.close();
            }
            // Besides the file, a second copy is inserted into the MediaStore so the image appears
            // in the gallery.
            MediaStore.Images.Media.insertImage(getContentResolver(), screenshot, "Screen", "screen");
        } catch (Exception e) {
            // Any failure in writing or inserting is logged and also recorded through
            // ErrorLogController with the screen-saver strings.
            BBLog.w("TransactionalActivity.saveScreenshotOnDisk", e.getMessage());
            ErrorLogController.saveError(this, getString(R.string.app_screensaver), getString(R.string.app_saveerror));
        }
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Runs after onCreate has built mSmartphoneDrawerController, so the toggle exists when it
        // is synced.
        getDrawerToggle().syncState();

    }


    /**
     * @return the SmartphoneDrawerHandler
     */
    private SmartphoneDrawerController.FragmentContainerActivitySmartphoneDrawerToggle getDrawerToggle(){
        return mSmartphoneDrawerController.getFragmentContainerActivitySmartphoneDrawerToggle();
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        // Registered on each resume so the pager reports touches to this activity again after it
        // returns to the foreground.
        getBBViewPager().setOnTouchBBViewPagerObserver(this);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Forwards the new configuration so the drawer toggle can redraw for the new orientation
        // or size.
        getDrawerToggle().onConfigurationChanged(newConfig);
    }

    /**
     * Indica se a rotina de cancelar está ativa
     */
    @Override
    public void onBackPressedActionCancell(){
        // The flag has to be set before onBackPressed runs, because the base container reads it
        // while handling the back step.
        setmActionCancel(true);
        this.onBackPressed();

    }
    /**
     * Executar a rotina de cancelar o fluxo do historico/processo atual
     * passando o parametro boolean de cancel para ScreenContainer
     */
    @Override
    public void onBackPressedActionBack(){
        // Clears any cancel flag left by a previous onBackPressedActionCancell, so this back step
        // is an ordinary one.
        setmActionCancel(false);
        this.onBackPressed();

    }

    /**
     * Metodo que ao ser chamado ao clicar no botão de voltar
     */
    @Override
    public void onBackPressed(){
        try{
            //Se el menu esta hablitado y abierto, este cerrado y salga del metodo
            final SmartphoneDrawerController.FragmentContainerActivitySmartphoneDrawerToggle drawerToggle = getDrawerToggle();

            // An open drawer takes the back press: it is closed and the screen stack is left
            // untouched.
            if(drawerToggle.isOpen()){
                drawerToggle.changeOpenState(true);
                return;
            }
        } catch(Exception e){
            // An error while reaching the drawer is only logged, and back handling continues with
            // the screens.
            BBLog.e(TAG, "onBackPressed(): Error al intentar cerrar el men?: " + e.getMessage() );
        }

        int mFragmentPosition;
        // Pager index at which back jumps straight to the first page instead of stepping one page.
        mFragmentPosition = getResetFragmentFlowAtChild();
        final BBViewPager viewPager = getBBViewPager();

        final Screen currentScreen = viewPager.getCurrentScreen();
        // Despite its name, this holds the pager's previous screen, whose reload protocol decides
        // the next branch.
        final Screen homeScreen = viewPager.getPreviousScreen();

        if (currentScreen != null && currentScreen.getSessionExpired()) {
            BBLog.w(TAG, "onBackPressed(): Se vuelve al login pq la sesion expiro.");
            sendBroadcastLogout();
        }

        else if(homeScreen != null && homeScreen.getReloadOnNextLoadProtocol() != null && "YES".equals(homeScreen.getReloadOnNextLoadProtocol().getReloadDestination())){
            BBLog.w(TAG, "onBackPressed(): La pantalla actual requiere que la pantalla siguiente se recargue.");

            try {
                //Ejecuta la acción de recarga de la pantalla anterior
                new ProtocolAccessor(homeScreen.getReloadOnNextLoadProtocol().getAction(), this).getProtocolHandler().handle(this, new ReloadDestinationHomeActionCallback(this), homeScreen.getReloadOnNextLoadProtocol().getAction(),
                        homeScreen.getReloadOnNextLoadProtocol().getParameters(), null);

            } catch (Exception e) {
                BBLog.e(TAG, "onBackPressed(): Error al intentar ejecutar la acci?n de retorno '" + homeScreen.getReloadOnNextLoadProtocol().getAction() +
                        "' en la pantalla '" + homeScreen.getScreenIdentifier() + "'.: " + e.getMessage());
            }
        } else if(viewPager.getCurrentItem() == mFragmentPosition){
            viewPager.setCurrentItem(0);
            clearResetFragmentFlowAtChild();
            clearPassWord(viewPager);
        } else if(viewPager.getCurrentItem() > 0 ){
                viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
        } else{
                try{
                    final TransactionalActivity activity = this;
                    new AlertDialog.Builder(this)
                            .setMessage(br.com.bb.android.accountmanager.R.string.msg_sali_de_sesion)
                            .setPositiveButton("Aceptar", new DialogInterface.OnClickListener() {
                                /**
                                 * Objeto activity.
                                 */
                                TransactionalActivity mActivity = activity;

                                // The server logout is attempted first, and a failure there is
                                // only logged; the local logout through doLogOut runs in either
                                // case.
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    try {
                                        LoginService.logout(activity);
                                    }  catch(Exception e){
                                        BBLog.e(TAG, "Error al llamar al servicio de logout.", e);
                                    }
                                    mActivity.doLogOut();
                                }
                            })
                            .setNegativeButton("Cancelar", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .setTitle(br.com.bb.android.accountmanager.R.string.msg_titulo_sali_de_sesion)
                            .show();
                }catch (Exception e)
                {
                    BBLog.e(TAG, "Error al generar el AlertDialog para hacer logout.", e);
                }
        }
    }


    /**
     * Metodo responsavel pela configuração da ActionBar
     * <p>
     *     Esta actionBar e utilizada como o botão de MENU para acessar as funcionalidades.
     * </p>
     */
    public void handleActionBar(){
        // The pager index decides here, with item 0 meaning home, whereas the overload below
        // decides by the screen identifier.
        final Screen currentScreen = this.getCurrentScreen();

        if (currentScreen != null && currentScreen.getSessionExpired()) {
                configureDisabledActionBar();
        }
        else if(getBBViewPager().getCurrentItem() == 0){
            configureHomeActionBar();
        }
        else {
            configureNavigationActionBar();
        }
    }

    /**
     * Configura a ActionBar de acordo com a tela informada
     * @param scr tela exibida
     */
    public void handleActionBar(Screen scr){
        // A null screen falls to navigation mode; home mode needs an identifier starting with
        // Constants.HOME_PAGE_URL.
        if (scr != null && scr.getSessionExpired()) {
            configureDisabledActionBar();
        }
        else if(scr != null && scr.getScreenIdentifier().startsWith(Constants.HOME_PAGE_URL)){
            configureHomeActionBar();
        }
        else {
            configureNavigationActionBar();
        }
    }


    /**
     * Metodo responsavel em interceptar os item selecionados,
     * e direcionala chamada do menu ou para o metodo de voltar codificado no APP
     * @param item
     */
    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // With an expired session every menu item only triggers the logout broadcast and is
        // consumed.
        Screen currentScreen = this.getCurrentScreen();
        if (currentScreen != null && currentScreen.getSessionExpired()) {
            sendBroadcastLogout();
            return true;
        }
        else if (item.getItemId() == android.R.id.home
                || getDrawerToggle().onOptionsItemSelected(item)) {
            if(mHome)
                getDrawerToggle().changeOpenState();
            else
                this.backStackScreen();

            return true;
        } else {
            // Other items go to the base implementation, which decides whether they are consumed.
            return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Metodo responsavel em tratar o clique botao voltar na tela
     */
    @Override
    public void backStackScreen() {
        try {
            final Screen currentScreen = getCurrentScreen();

            // A screen tree flagged to reload on back runs its back button's own protocol action
            // instead of the normal pager step.
            if(currentScreen.getScreenTree() != null && currentScreen.getScreenTree().isReloadBack()){
                final BBButton bbButton = currentScreen.getScreenTree().getButtonBack();

                final String action = bbButton.getComponent().getAction();
                final BBProtocol bbProtocol = bbButton.getComponent().getProtocol();

                // ProtocolAccessor is given both the action and its protocol, and the back reload
                // callback receives the result.
                new ProtocolAccessor(action, bbProtocol, this).getProtocolHandler()
                        .handle(this, new ReloadDestinationBackActionCallback(this),
                        action, bbProtocol.getParameters(), null);

            } else {
                onBackPressedActionBack();
            }
        } catch (Exception e) {
            e.printStackTrace();
            onBackPressedActionBack();
        }
    }

    /**
     * Limpar campos com senhas
     * @param viewPager
     */
    protected void clearPassWord(ViewGroup viewPager){
        // Recursive walk: containers are entered, and only EditText fields whose transformation
        // method is PasswordTransformationMethod are emptied; other fields keep their text.
        for(int index = 0; index < viewPager.getChildCount(); index++){
            View view = viewPager.getChildAt(index);
            if(view instanceof  ViewGroup)
                clearPassWord((ViewGroup) view);
            else if(view != null && view instanceof EditText){
                EditText tView = (EditText) view;
                if(tView.getTransformationMethod() instanceof PasswordTransformationMethod){
                    tView.setText("");
                }
            }
        }
    }

    @Override
    public void resetAndStartStackWith(Screen newScreen) {
        // A null screen makes the activity request finish(); the base call below still runs with
        // that null.
        if ( newScreen == null) {
            finish();
        }

        super.resetAndStartStackWith(newScreen);
    }

    /**
     * Configura a ActionBar e abre a tela de deep link, se houver
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the bar mode follows the pager position after returning from
        // another activity.
        handleActionBar();

        // When a DeepLinkProxy instance exists, the dialog from onCreate is handed to it along
        // with the activity; otherwise it is closed here.
        if(DeepLinkProxy.instanceCreated())
            DeepLinkProxy.getInstance().getTelaDeepLink(TransactionalActivity.this, this.mDialog);
        else
            mDialog.dismiss();

    }

    /**
     * Configura a ActionBar personalizada
     */
    protected void configureCustomActionBar() {
        // The custom bar here is the home bar, so subclasses that override this can choose a
        // different mode.
        configureHomeActionBar();
    }

    /**
     * Configura actionBar para tela Home
     */
    public void configureHomeActionBar() {
        // Makes the home item toggle the drawer instead of going back, through
        // onOptionsItemSelected.
        mHome = true;

        Drawable icon = ResourcesCompat.getDrawable(getResources(), R.drawable.ic_bp_hamburger,
                null);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setHomeAsUpIndicator(icon);
        actionBar.setHomeActionContentDescription(R.string.app_menu);
        actionBar.setDisplayShowCustomEnabled(true);
        actionBar.setDisplayShowTitleEnabled(true);
        // Inflates a fresh custom view, replacing any earlier one; configureNavigationActionBar
        // relies on a custom view already being installed by this method or by
        // configureDisabledActionBar.
        actionBar.setCustomView(R.layout.custom_transactional_actionbar);

        BadgeUtils.incrementBadge(this ,0);

        final ImageView imageView = (ImageView)actionBar.getCustomView().findViewById(R.id.im_ab_home);
        final TransactionalActivity activity = this;
        // The listener keeps the activity only through a WeakReference for
        // getTransactionalActivity, while onClick uses the enclosing activity directly.
        imageView.setOnClickListener(new BpOnClickListener() {

            WeakReference<TransactionalActivity> tActivity = new WeakReference<TransactionalActivity>(activity);

            @Override
            public TransactionalActivity getTransactionalActivity() {
                return this.tActivity.get();
            }

            @Override
            public void onClick(View v) {
                // SINGLE_TOP together with CLEAR_TOP brings an existing HomeActivity forward and
                // finishes the activities above it, instead of stacking a new one.
                Intent intent = new Intent(TransactionalActivity.this.getBaseContext(), HomeActivity.class);
                //Para nao criar interface anterior na Stack
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP |
                        Intent.FLAG_ACTIVITY_CLEAR_TOP);
                TransactionalActivity.this.startActivity(intent);
            }
        });

        TextView mTextView = (TextView)actionBar.getCustomView().findViewById(R.id.title);
        View customView = actionBar.getCustomView();


        // In home mode only the logo shows; the title and the home image, with its click listener,
        // are hidden.
        customView.findViewById(R.id.logo_actionbar).setVisibility(View.VISIBLE);
        mTextView.setVisibility(View.INVISIBLE);
        imageView.setVisibility(View.INVISIBLE);
        // The home bar shows the title beside the custom view, so the custom view takes only its width.
        customView.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;

        customView.requestLayout();
        // Rebuilds the options menu so its items match the new mode.
        actionBar.invalidateOptionsMenu();
    }

    /**
     * Configura actionBar para tela em navegação
     */
    public void configureNavigationActionBar() {
        // Makes the home item go back rather than toggle the drawer.
        mHome = false;

        ActionBar actionBar = getSupportActionBar();

        actionBar.setHomeAsUpIndicator(br.com.bb.android.R.drawable.ic_bp_menu_back);
        actionBar.setHomeActionContentDescription(R.string.app_menu_back);

        View customView = actionBar.getCustomView();
        // Padding is cleared so the custom view can span the whole bar width set below.
        customView.setPadding(0,0,0,0);
        // The custom view fills the bar, so the bar's own title gets no width and one title shows.
        customView.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
        customView.requestLayout();
        ((ImageView) customView.findViewById(R.id.logo_actionbar)).setVisibility(View.INVISIBLE);
        ((TextView) actionBar.getCustomView().findViewById(R.id.title)).setVisibility(View.VISIBLE);
        ((ImageView) customView.findViewById(R.id.im_ab_home)).setVisibility(View.VISIBLE);
        // The notification badge group is hidden in navigation mode, while the title and home
        // image become visible.
        actionBar.getCustomView().findViewById(R.id.notif_ab_home_rel_1).setVisibility(View.INVISIBLE);

        actionBar.invalidateOptionsMenu();
    }

    /**
     * Configura actionBar para tela com a sessão expirada,
     * com o botão de navegação desabilitado.
     */
    public void configureDisabledActionBar() {
        // Leaves home mode, and the home button is also disabled below; onOptionsItemSelected
        // still turns any menu item into a logout while the session is expired.
        mHome = false;
        ActionBar actionBar = getSupportActionBar();

        Drawable backIcon = ResourcesCompat.getDrawable(getResources(), br.com.bb.android.R.drawable.back_arrow,
                null);

        actionBar.setHomeAsUpIndicator(backIcon);
        actionBar.setHomeActionContentDescription(R.string.app_menu_back);
        actionBar.setHomeButtonEnabled(false);
        // Installs a fresh custom view, so this mode works even when no bar was configured before.
        actionBar.setCustomView(R.layout.custom_transactional_actionbar);

        View customView = actionBar.getCustomView();

        // Layout is changed only when inflation produced a view; otherwise the bar keeps just the
        // disabled back icon.
        if(customView != null) {
            customView.setPadding(0,0,0,0);
            ((ImageView) customView.findViewById(R.id.logo_actionbar)).setVisibility(View.INVISIBLE);
            ((TextView) actionBar.getCustomView().findViewById(R.id.title)).setVisibility(View.VISIBLE);
            ((ImageView) customView.findViewById(R.id.im_ab_home)).setVisibility(View.INVISIBLE);
            actionBar.invalidateOptionsMenu();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Registrar receivers.
     * Por exemplo, utiliza receiver para handling dos eventos com o Smartphone Navigation
     * Drawer.
     */
    @Override
    protected void registerReceivers(){
        // The base receivers are registered first, then the drawer receiver, which listens for the
        // action named by its TAG.
        super.registerReceivers();

        // Configura o receiver do smartphone Navigation Drawer.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {

            // receiver não exportado para outros apps
            registerReceiver(mSmartphoneDrawerController.getDrawerToggleBroadcastReceiver(),
                            new IntentFilter(SmartphoneDrawerController.DrawerToggleBroadcastReceiver.TAG),
                    Context.RECEIVER_NOT_EXPORTED);
        } else {
            // Before API 33 (TIRAMISU) the overload with export flags does not exist, so the
            // two-argument form is used.
            registerReceiver(mSmartphoneDrawerController.getDrawerToggleBroadcastReceiver(),
                    new IntentFilter(SmartphoneDrawerController.DrawerToggleBroadcastReceiver.TAG));
        }

    }

    /**
     * Desregistrar receivers.
     */
    @Override
    protected void unregisterReceivers(){
        // Both receivers of this class are unregistered before the base ones; registration must
        // have happened first, or unregisterReceiver throws IllegalArgumentException.
        unregisterReceiver(mSmartphoneDrawerController.getDrawerToggleBroadcastReceiver());
        unregisterReceiver(myMceBroadcastReceiver);
        super.unregisterReceivers();
    }

    /**
     * @return the actionBar customizada
     */
    public TextView getCustomTitle() {
        final ActionBar actionBar = getSupportActionBar();
        // Reads the title from whatever custom view the current bar mode installed.
        return (TextView) actionBar.getCustomView().findViewById(R.id.title);
    }


    /**
     * Resources do RESOURCE fix para trabalhar com o ActionBar na rotação
     */
    @Override
    public Resources getResources() {
        // Every call wraps the current resources in a new wrapper object, so the override below
        // applies to all lookups made through this activity.
        return new ResourceFix(super.getResources());
    }

    /**
     * Resources do RESOURCE fix para trabalhar com o ActionBar na rotação
     */
    private class ResourceFix extends Resources{
        /**
         * Identifier of the system boolean split_action_bar_is_narrow; getIdentifier returns 0
         * when the system lacks it, and then only a request for id 0 matches.
         */
        private int targetId = 0;

        ResourceFix(Resources resources) {
            super(resources.getAssets(), resources.getDisplayMetrics(),resources.getConfiguration());
            targetId = Resources.getSystem().getIdentifier("split_action_bar_is_narrow", "bool", "android");
        }

        @Override
        public boolean getBoolean(int id) throws NotFoundException {
            // Only that one system boolean is forced to true; every other id is answered by the
            // wrapped resources.
            if (targetId == id) {
                return true;
            }
            return super.getBoolean(id);
        }
    }
    @Override
    public void actionOpenANativeScreen(String tela){}
    @Override
    public void actionOpenANativeScreen(String tela , boolean killCurrentActivity){}

    @Override
    public void actionOpenLectorQR(Context context, boolean tokenValido, boolean onboarding) {
        // Only writes a debug log entry; no QR reader is started here.
        Log.d("zzzzzzzz", "342carga qr");
    }

    /**
     * Retorna o indice da mFragmentPosition onde esta tela esta localizada
     * @return mPosition Indice da Tab
     */
    public int getTabPosition()
    {
        // Value read from the tab_position extra in onCreate, 0 when the extra is absent; it
        // selects the floating back icon.
        return mPosition;
    }

    /**
     *
     * @param s número de mensagens não lidas
     */
    public void seBadgeCount(Integer s){
        // The badge shows "*" for any positive count instead of the number: 5 unread messages show
        // "*", while 0 or a negative count hides it.
        TextView alertBadge = (TextView) getSupportActionBar().getCustomView().findViewById(R.id.view_alert_count_textview);
        if(s > 0 ) {
            alertBadge.setVisibility(View.VISIBLE);
            alertBadge.setText("*");
        }else{
            alertBadge.setVisibility(View.GONE);
            alertBadge.setText("");
        }
    }



    /**
     * Retorna o container dos botões que deslizam quando o multi-button é pressioando.
     * @return Container dos botões flutuantes
     */
    public LinearLayout getOtherFloatingButtonsContainer() {
        // Null when showActionButton was false in the launching Intent.
        return mOtherFloatingButtonContainer;
    }

    @Override
    public void notifyProfileChanged(){}

    @Override
    public void turnAndHideFloatingButtonContainer() {}

    /**
     * getShowActionButton
     * @return se deve exibir ação flutuante
     */
    public boolean getShowActionButton() {
        // Mirrors the showActionButton extra, true by default.
        return mShowActionButton;
    }

    /**
     * Desloga o usuário, limpando a pilha de telas
     */
    public void doLogOut(){
        try {
            // Calls the base logout receiver directly with this activity's own Intent instead of
            // sending a broadcast, so the logout runs synchronously here; errors are only logged.
            mLogoutBroadcastReceiver.onReceive(TransactionalActivity.this, getIntent());
        } catch(Exception e){
            BBLog.e(TAG, "doLogOut()", e);
        }
    }

    /**
     * Muda um texto da actionBar personalizada
     * @param title Texto a ser colocado em action bar
     */
    @Override
    public void setTitle(CharSequence title) {
        // Sets the custom bar title, not the default window title; when the bar has no custom view
        // the failure is logged and the title is dropped.
        try {
            ActionBar actionBar = getSupportActionBar();
            TextView titleActionBar = (TextView)actionBar.getCustomView().findViewById(R.id.title);
            titleActionBar.setText(title);
        } catch(Exception e){
            BBLog.e(TAG, "Error al cambiar titulo en ActionBar por '" + title + "'.",e);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The base class handles the result first; each case then checks the current permission
        // state instead of reading grantResults.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch(requestCode){
            case REQUEST_READ_CONTACTS:
                // A grant sets the shared Connect flag to true; a denial leaves the flag as it
                // was.
                if(ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED)
                    Connect.setMyBoolean(true);

                break;
            // This is the last case, so no break is needed after it.
            case REQUEST_CAMERA:
                if(ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED)
                    Connect.setMyBoolean(true);

        }

    }

    /**
     * Badge receiver created in onStart and unregistered in unregisterReceivers.
     */
    BroadcastReceiver myMceBroadcastReceiver;

    @Override
    protected void onStart() {
        super.onStart();

        // A new receiver is created on each onStart and replaces the field; earlier instances are
        // no longer referenced from here.
        myMceBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                try {
                    // A missing count extra reads as 0, which hides the badge.
                    int s = intent.getIntExtra("count", 0);
                    seBadgeCount(s);
                } catch (Throwable e) {
                    Log.e("TransactionalActivity", "Message receiver failed", e);
                }
            }
        };
    }

    /**
     * Metodo responsavel em fechar o menu ao ser chamado pela FACTORY
     */
    public void cerrarMenu(){

        // Same drawer check as at the start of onBackPressed, but when the menu is closed nothing
        // else happens.
        try{
            //Se el menu esta hablitado y abierto, este cerrado y salga del metodo
            final SmartphoneDrawerController.FragmentContainerActivitySmartphoneDrawerToggle drawerToggle = getDrawerToggle();

            if(drawerToggle.isOpen()){
                drawerToggle.changeOpenState(true);
                return;
            }
        } catch(Exception e){
            BBLog.e(TAG, "onBackPressed(): Error al intentar cerrar el menu: " + e.getMessage() );
        }
    }
}
