/*
 * Runs server-driven screens and their parts under Robolectric. tela/... actions go through
 * ProtocolAccessor's handler to the logged-in backend, and the Screen that comes back is walked,
 * rendered with ViewUpdateController and searched for texts. open() is the common path: it starts
 * the handler with a Recorder as callback and pumps the main looper until the Recorder holds an
 * AsyncResult. Other tests build single components from JSON with Jackson or through setters and
 * check the factories, the progress arrow's colour, document type names, form validation, the
 * image selector's camera intent and the spinner dialog's filtered list.
 */
package br.com.bb.android.protocols;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import bankbackend.Bank;
import bankbackend.Customer;
import br.com.bb.android.AsyncResult;
import br.com.bb.android.CoreBackendSession;
import br.com.bb.android.R;
import br.com.bb.android.components.BBEditText;
import br.com.bb.android.components.BBImageSelector;
import br.com.bb.android.components.BBProgressIndicatorStepArrow;
import br.com.bb.android.components.ScreenForm;
import br.com.bb.android.components.ScreenFormValidator;
import br.com.bb.android.components.adapter.SectionListAdapter;
import br.com.bb.android.components.adapter.SectionListItem;
import br.com.bb.android.components.adapter.StandardArrayAdapter;
import br.com.bb.android.components.factory.BBImageSelectorFactory;
import br.com.bb.android.components.factory.BBProgressIndicatorFactory;
import br.com.bb.android.controller.ViewUpdateController;
import br.com.bb.android.gui.LoadingDialogFragment;
import br.com.bb.android.parser.Cell;
import br.com.bb.android.parser.Component;
import br.com.bb.android.parser.DocumentType;
import br.com.bb.android.parser.Operator;
import br.com.bb.android.parser.Option;
import br.com.bb.android.parser.Rule;
import br.com.bb.android.parser.Screen;
import br.com.bb.android.parser.Session;
import br.com.bb.android.parser.Validation;
import br.com.bb.android.parser.layout.ProfileType;
import br.com.bb.android.protocol.ActionCallback;
import br.com.bb.android.protocol.ProtocolAccessor;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/**
 * A tela/... action is fetched by RemoteProtocolHandler through ServerConnector, read by ContainerParser
 * and built by ViewUpdateController/BaseRenderer; the action of one of its buttons opens the next screen
 * the same way.
 */
@RunWith(RobolectricTestRunner.class)
public class ServerDrivenScreenTest {

    /**
     * Keeps only the last AsyncResult given to actionDone; the other callbacks do nothing, since
     * these tests open no native screen and no QR reader.
     */
    static final class Recorder implements ActionCallback<Screen, FragmentActivity> {
        AsyncResult<Screen> result;

        @Override public void actionDone(AsyncResult<Screen> r) { result = r; }
        @Override public void updateContextActivity(FragmentActivity a) { }
        @Override public void actionOpenANativeScreen(String s) { }
        @Override public void actionOpenANativeScreen(String s, boolean b) { }
        @Override public void actionOpenLectorQR(Context c, boolean b, boolean d) { }
    }

    /** A plain app screen (the renderer builds its views for the app's activities). */
    public static class Host extends br.com.bb.android.BaseActivity {
        @Override
        protected void onCreate(android.os.Bundle savedInstanceState) {
            // The theme is set before super.onCreate, so AppCompat views created afterwards find
            // an AppCompat theme.
            setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light);
            super.onCreate(savedInstanceState);
        }
    }

    /**
     * Starts the handler with an empty parameter map and null as the last argument, then idles the
     * main looper and sleeps 10 ms up to 500 times (about five seconds), so background work can
     * post its answer back.
     */
    private static AsyncResult<Screen> open(FragmentActivity activity, String action) throws Exception {
        Recorder recorder = new Recorder();
        new ProtocolAccessor<Screen, FragmentActivity>(action, activity).getProtocolHandler()
                .handle(activity, recorder, action, new HashMap<String, String>(), null);
        for (int i = 0; i < 500 && recorder.result == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // A missing answer fails with the action named in the message.
        assertNotNull("no answer for " + action, recorder.result);
        return recorder.result;
    }

    /**
     * Depth-first walk that collects texts parents before children; subclasses of TextView such as
     * Button are collected too.
     */
    private static void texts(View view, List<String> out) {
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    @Test
    public void myPageScreenIsFetchedAndItsButtonActionOpensTheRenderedMovement() throws Exception {
        CoreBackendSession.logIn("20123456", "clave123");
        FragmentActivity activity = Robolectric.buildActivity(Host.class).setup().get();

        AsyncResult<Screen> answer = open(activity, "tela/MinhaPagina/entrada");
        assertFalse(answer.containsError());
        Screen screen = answer.getResult();
        assertEquals("Mi página", screen.getTitle());
        assertEquals("tela/MinhaPagina/entrada", screen.getScreenIdentifier());
        Customer juan = Bank.get().find("DNI", "20123456");
        // An account's text begins with the product description, the number and ": $ " before the
        // balance, so startsWith matches whatever the balance is.
        String firstAccount = juan.accounts.get(0).productDescription() + " " + juan.accounts.get(0).number + ": $ ";

        String shownAccount = null;
        String buttonAction = null;
        for (Session session : screen.getSessions()) {
            for (Cell cell : session.getCells()) {
                for (Component column : cell.getComponents()) {
                    // a cell of several components holds each in a column (a division)
                    Component component = column.getComponents().isEmpty() ? column : column.getComponents().get(0);
                    // Only the first match of each kind is kept.
                    if (shownAccount == null && component.getText() != null && component.getText().startsWith(firstAccount)) {
                        shownAccount = component.getText();
                    }
                    if (buttonAction == null && "Último movimiento".equals(component.getText())) {
                        buttonAction = component.getProtocol().getAction();
                    }
                }
            }
        }
        assertNotNull(shownAccount);
        assertNotNull(buttonAction);

        // The button's action (what a tap runs) opens the account's last movement.
        Screen movement = open(activity, buttonAction).getResult();
        assertEquals("Movimiento", movement.getTitle());
        // The movement screen is built into a view tree for the default profile and set as
        // content, so its views are attached before their texts are read.
        View view = new ViewUpdateController().beginViewUpdate(movement, activity, ProfileType.DEFAULT);
        activity.setContentView(view);
        List<String> shown = new ArrayList<>();
        texts(view, shown);
        bankbackend.Movement last = juan.accounts.get(0).movements.get(juan.accounts.get(0).movements.size() - 1);
        // The failure message lists every text shown.
        assertTrue(shown.toString(), shown.contains(last.description));
        assertTrue(shown.toString(), shown.contains("Volver"));
    }

    @Test
    public void withoutSessionTheServerAnswersTheExpiredSessionScreen() throws Exception {
        CoreBackendSession.logIn("20123456", "clave123");
        // The login happened, but its cookies are cleared, so the request goes out without a
        // session and the server answers with its screen named sessaoVencida.
        br.com.bb.android.connector.ServerConnector.getCookieManager().getCookieStore().removeAll();
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();

        Screen screen = open(activity, "tela/MinhaPagina/entrada").getResult();
        assertEquals("sessaoVencida", screen.getName());
    }

    @Test
    public void aScreenAskedForWithoutParametersIsFetched() throws Exception {
        CoreBackendSession.logIn("20123456", "clave123");
        FragmentActivity activity = Robolectric.buildActivity(Host.class).setup().get();
        Recorder recorder = new Recorder();
        String action = "tela/MinhaPagina/entrada";
        // as the tablet's deposit query asks: no parameter map at all
        new ProtocolAccessor<Screen, FragmentActivity>(action, activity).getProtocolHandler()
                .handle(activity, recorder, action, null, null);
        for (int i = 0; i < 500 && recorder.result == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // The title shows that the fetch finished; a null result would throw here.
        assertEquals("Mi página", recorder.result.getResult().getTitle());
    }

    @Test
    public void aLoadWithoutCallbackEndsAndClosesItsLoadingDialog() throws Exception {
        // No login and no callback: the handler still shows a LoadingDialogFragment, found by its
        // TAG, and the test waits for it to close.
        FragmentActivity activity = Robolectric.buildActivity(Host.class).setup().get();
        String action = "tela/MinhaPagina/entrada";
        new ProtocolAccessor<Screen, FragmentActivity>(action, activity).getProtocolHandler()
                .handle(activity, null, action, new HashMap<String, String>(), null);
        // One idle lets the dialog fragment be added before it is looked for.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag(LoadingDialogFragment.TAG));
        // idleFor moves the clock 10 ms each round, so delayed work that closes the dialog runs as
        // well.
        for (int i = 0; i < 500 && activity.getSupportFragmentManager().findFragmentByTag(LoadingDialogFragment.TAG) != null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
        assertNull(activity.getSupportFragmentManager().findFragmentByTag(LoadingDialogFragment.TAG));
    }

    @Test
    public void eachStepsArrowTakesThePreviousStepsColour() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // Two steps, red then green; the arrow of the second step is expected to hold the first
        // step's colour in its mLastColor field.
        Component bar = new ObjectMapper().readValue("{\"TIPO\":\"indicadorDeProgresso\",\"tamanhoDoTexto\":\"NORMAL\",\"listaDeEtapas\":["
                + "{\"texto\":\"Datos\",\"cor\":\"#FF0000\",\"corDoTexto\":\"#FFFFFF\",\"tamanhoDoTexto\":\"NORMAL\"},"
                + "{\"texto\":\"Confirmar\",\"cor\":\"#00FF00\",\"corDoTexto\":\"#FFFFFF\",\"tamanhoDoTexto\":\"NORMAL\"}]}", Component.class);
        ViewGroup indicator = (ViewGroup) new BBProgressIndicatorFactory().componentFactory(activity, bar, null, null);
        // The indicator's first child is a scroll view, and its first child is the row of steps;
        // the arrow is the first child of the second step.
        ViewGroup steps = (ViewGroup) ((ViewGroup) indicator.getChildAt(0)).getChildAt(0);   // scroll view, row
        View arrow = ((ViewGroup) steps.getChildAt(1)).getChildAt(0);
        assertTrue(arrow instanceof BBProgressIndicatorStepArrow);
        // ReflectionHelpers reads the private field.
        assertEquals(Color.RED, (int) ReflectionHelpers.getField(arrow, "mLastColor"));
    }

    @Test
    public void eachDocumentTypeIsReadByName() throws Exception {
        for (DocumentType type : DocumentType.values()) {
            // The JSON value is each constant's toString(), and reading it back must give the same
            // constant.
            Component component = new ObjectMapper().readValue("{\"tipoDeDocumento\":\"" + type + "\"}", Component.class);
            assertEquals(type, component.getDocumentType());
        }
    }

    @Test(expected = br.com.bb.android.protocol.ProtocolExecutorConfigException.class)
    public void anActionNoProtocolKnowsIsRefused() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The constructor alone is expected to throw for an action no protocol knows.
        new ProtocolAccessor<Screen, FragmentActivity>("desconocido:accion", activity);
    }

    /** The image selector's camera option hands the camera app the photo's file through the app's FileProvider. */
    @Test
    public void theImageSelectorsCameraGetsAContentUri() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(Host.class).setup().get();
        // A camera activity answering ACTION_IMAGE_CAPTURE in the default category is registered
        // with the shadow package manager, so the selector finds an app to start.
        ComponentName camera = new ComponentName("com.android.camera", "com.android.camera.Camera");
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(camera);
        IntentFilter capture = new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE);
        capture.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(camera, capture);
        Component component = new ObjectMapper().readValue("{\"TIPO\":\"seletorDeArquivo\",\"tipoDeDocumento\":\"PADRAO\"}", Component.class);
        BBImageSelector selector = new BBImageSelectorFactory().componentFactory(activity, component,
                new ScreenForm(new ScreenFormValidator(activity), null), null);
        // A click on the selector's layout opens a dialog; its camera button is clicked in turn,
        // and the EXTRA_OUTPUT of the started intent must use the content scheme.
        selector.getLayout().performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_foto_cam).performClick();
        Uri output = shadowOf(activity).getNextStartedActivity().getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("content", output.getScheme());
    }

    /** The form check that a screen's button runs, over one field. */
    private static ScreenFormValidator formWith(FragmentActivity activity, Component component) {
        // A new validator over a single BBEditText holding the component; addToValidate returns a
        // validator, so the caller can execute it at once.
        BBEditText field = new BBEditText(activity);
        field.setComponent(component);
        new LinearLayout(activity).addView(field);
        return new ScreenFormValidator(activity).addToValidate(field);
    }

    @Test
    public void aWrongCheckDigitFailsTheFormCheck() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Component account = new Component();
        // With the MOD11 rule, "123-5" must fail the check and "123-6" pass it; each call builds a
        // new field and validator.
        account.setRule(Rule.MOD11);
        account.setValue("123-5");
        assertFalse(formWith(activity, account).execute());
        account.setValue("123-6");
        assertTrue(formWith(activity, account).execute());
    }

    @Test
    public void anEmptyAmountStaysEmptyForItsRequiredCheck() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // A below-1000 check and a required digits-only check with a message; the amount has no
        // value, and the only message expected is the required one, in a one-element list.
        Validation below = new Validation();
        below.setOperator(Operator.SMALLER);
        below.setCondition("1000");
        Validation required = new Validation();
        required.setOperator(Operator.REGEX);
        required.setCondition("\\d+");
        required.setRequired(true);
        required.setMessage("Ingrese el importe");
        Component amount = new Component();
        amount.getValidations().addAll(Arrays.asList(below, required));
        ScreenFormValidator form = formWith(activity, amount);
        assertFalse(form.execute());
        assertEquals(Arrays.asList("Ingrese el importe"), form.getMessageListResult());
    }

    @Test
    public void theSpinnerDialogListShowsWhatItsSearchFinds() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ArrayList<SectionListItem> items = new ArrayList<>();
        for (String text : new String[] {"Cuenta corriente", "Caja de ahorro", "Cuenta sueldo"}) {
            Option option = new Option();
            option.setText(text);
            items.add(new SectionListItem(option, "Cuentas", 0));
        }
        StandardArrayAdapter options = new StandardArrayAdapter(activity, R.id.spinner_dialog_text_view, items);
        SectionListAdapter sections = new SectionListAdapter(activity, options);
        // The options adapter is linked to the sections adapter that wraps it, and the ListView
        // shows the sections adapter.
        options.setListParent(sections);
        ListView list = new ListView(activity);
        list.setAdapter(sections);

        ((android.widget.Filterable) options).getFilter().filter("cuenta");
        // Android's Filter works off the main thread and publishes on it, so the looper is pumped
        // until the count reaches 3 or 500 rounds pass; "cuenta" must match "Cuenta corriente" and
        // "Cuenta sueldo" whatever their case.
        for (int i = 0; i < 500 && sections.getCount() != 3; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // the section's header and the two accounts found
        assertEquals(3, sections.getCount());
        // The ListView reports the same count through its adapter.
        assertEquals(3, list.getCount());
    }
}
