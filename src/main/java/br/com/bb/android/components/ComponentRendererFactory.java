/*
 * Turns one parsed Component into an Android view tree, using two static registries that map a
 * component's type string to a renderer factory class and to a behaviour handler class.
 * renderComponent looks up the factory, creates it by reflection, and builds the view. It then
 * appends validation rules, registers the view with the ScreenTree, and wraps some view kinds in
 * row layouts that carry an error view. Last, it applies visibility, attaches handlers, and
 * returns the outermost wrapper. The registries are filled once, in the static initializers, when
 * the class loads; every later call only reads them.
 */
package br.com.bb.android.components;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import br.com.bb.android.R;
import br.com.bb.android.components.factory.AbstractComponentRendererFactory;
import br.com.bb.android.components.factory.BBButtonFactory;
import br.com.bb.android.components.factory.BBButtonGooglePayFactory;
import br.com.bb.android.components.factory.BBButtonModoFactory;
import br.com.bb.android.components.factory.BBButtonTagFactory;
import br.com.bb.android.components.factory.BBDatePickerFactory;
import br.com.bb.android.components.factory.BBEditTextFactory;
import br.com.bb.android.components.factory.BBImageSelectorFactory;
import br.com.bb.android.components.factory.BBImageViewFactory;
import br.com.bb.android.components.factory.BBLimitTransferFactory;
import br.com.bb.android.components.factory.BBLinearLayoutFactory;
import br.com.bb.android.components.factory.BBProgressIndicatorFactory;
import br.com.bb.android.components.factory.BBSpinnerFactory;
import br.com.bb.android.components.factory.BBTableLayoutFactory;
import br.com.bb.android.components.factory.BBTextViewFactory;
import br.com.bb.android.components.factory.BBWebViewFactory;
import br.com.bb.android.components.factory.BPAutoCompleteTextViewFactory;
import br.com.bb.android.components.factory.BPCardButtonFactory;
import br.com.bb.android.components.factory.BPCheckBoxFactory;
import br.com.bb.android.components.factory.BPImageCarruselFactory;
import br.com.bb.android.components.factory.FciDatePickerFactory;
import br.com.bb.android.components.factory.TabsSetFactory;
import br.com.bb.android.components.handler.BBButtonGooglePayHandler;
import br.com.bb.android.components.handler.BBButtonHandler;
import br.com.bb.android.components.handler.BBButtonModoHandler;
import br.com.bb.android.components.handler.BBButtonTagHandler;
import br.com.bb.android.components.handler.BBDatePickerHandler;
import br.com.bb.android.components.handler.BBEditTextHandler;
import br.com.bb.android.components.handler.BBImageViewHandler;
import br.com.bb.android.components.handler.BBLimitTransferHandler;
import br.com.bb.android.components.handler.BBLinearLayoutHandler;
import br.com.bb.android.components.handler.BBSpinnerHandler;
import br.com.bb.android.components.handler.BBTextViewHandler;
import br.com.bb.android.components.handler.BPCheckBoxHandler;
import br.com.bb.android.components.handler.ComponentHandlerInterface;
import br.com.bb.android.components.handler.FciDatePickerHandler;
import br.com.bb.android.components.handler.TabsSetHandler;
import br.com.bb.android.parser.Component;
import br.com.bb.android.parser.Operator;
import br.com.bb.android.parser.layout.Form;
import br.com.bb.android.parser.layout.UIStyle;
import br.com.bb.android.renderer.RendererException;
import br.com.bb.android.utils.AndroidUtil;
import br.com.bb.android.utils.StringUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Fabrica de componentes responsavel por manipular componentes estaticos.
 * Nesta classe podemos prepara-los para entrada de dados, desenha-los e adiciona-los a UI.
 */
public final class ComponentRendererFactory {

    /**
     * The constructor is private and empty, so SINGLETON is the only instance. The instance holds
     * no state of its own; all shared data lives in the static maps.
     */
    private ComponentRendererFactory (){
    }

    /**
     * Static initializers run in source order, so this instance is created before the maps are
     * filled. That is harmless because the constructor does nothing, and class initialization
     * finishes before getInstance can return.
     */
    private static final ComponentRendererFactory SINGLETON = new ComponentRendererFactory();

    public static ComponentRendererFactory getInstance(){
        return SINGLETON;
    }


    /**
     * Maps a type string to the factory class that renderComponent instantiates by reflection.
     * Several keys share one class: IMAGE, ICON, PHOTO, IMAGE_LOCAL_RESOURCE, IMAGE_ORIGINAL and
     * IMAGE_WEB all map to BBImageViewFactory. Types with no entry, such as DEFAULT or CARD, are
     * not rendered, and renderComponent returns null for them.
     */
    private static final Map<String, Class<? extends ComponentRenderInterface>> mMapComponents = new HashMap<String, Class<? extends ComponentRenderInterface>>();
    /**
     * Maps a type string to its behaviour handler class. It covers only a subset of the factory
     * types; WEBVIEW, TABLE and others have no entry, so lookups for them return null.
     */
    private static final Map<String, Class<? extends ComponentHandlerInterface>> mMapHandler = new HashMap<String, Class<? extends ComponentHandlerInterface>>();

    /**
     * Looks up by the enum's string value, the same key the static blocks use. It returns null for
     * any type without a registered handler.
     */
    public Class<? extends ComponentHandlerInterface> getHandler(ComponentType type){
        return mMapHandler.get(type.getType());
    }

    // O MAP Usa uma STRING só para facilitar o acesso e não depender do componente desta codigo ou da classe de enum

    static {
        //COMPONENTES DO USUÁRIO
        mMapComponents.put(ComponentType.BUTTON.getType(), BBButtonFactory.class);
        // Each key is ComponentType.getType(), the string the parser puts in Component.getType().
        // A new component type needs an entry here to be rendered at all.
        mMapComponents.put(ComponentType.BUTTON_TAG.getType(), BBButtonTagFactory.class);
        mMapComponents.put(ComponentType.BUTTON_MODO.getType(), BBButtonModoFactory.class);
        mMapComponents.put(ComponentType.BUTTON_GOOGLE_PAY.getType(), BBButtonGooglePayFactory.class);
        mMapComponents.put(ComponentType.DATE_PICKER.getType(), BBDatePickerFactory.class);
        mMapComponents.put(ComponentType.EDIT_TEXT.getType(), BBEditTextFactory.class);
        mMapComponents.put(ComponentType.SPINNER.getType(), BBSpinnerFactory.class);
        mMapComponents.put(ComponentType.TEXT_VIEW.getType(), BBTextViewFactory.class);
        mMapComponents.put(ComponentType.IMAGE.getType(), BBImageViewFactory.class);
        mMapComponents.put(ComponentType.ICON.getType(), BBImageViewFactory.class);
        mMapComponents.put(ComponentType.PHOTO.getType(), BBImageViewFactory.class);
        mMapComponents.put(ComponentType.IMAGE_SELECTOR.getType(), BBImageSelectorFactory.class);
        mMapComponents.put(ComponentType.IMAGE_LOCAL_RESOURCE.getType(), BBImageViewFactory.class);
        mMapComponents.put(ComponentType.TABLE.getType(), BBTableLayoutFactory.class);
        mMapComponents.put(ComponentType.DIVISION.getType(), BBLinearLayoutFactory.class);
        mMapComponents.put(ComponentType.CELL.getType(), BBLinearLayoutFactory.class);
        mMapComponents.put(ComponentType.SWITCH.getType(), BPCheckBoxFactory.class);
        mMapComponents.put(ComponentType.PROGRESS_INDICATOR.getType(), BBProgressIndicatorFactory.class);
        mMapComponents.put(ComponentType.WEBVIEW.getType(), BBWebViewFactory.class);
        mMapComponents.put(ComponentType.LIMIT_TRANSFER_BAR.getType(), BBLimitTransferFactory.class);
        mMapComponents.put(ComponentType.TABS_SET.getType(), TabsSetFactory.class);
        mMapComponents.put(ComponentType.AUTO_COMPLETE.getType(), BPAutoCompleteTextViewFactory.class);
        mMapComponents.put(ComponentType.IMAGE_ORIGINAL.getType(), BBImageViewFactory.class);
        mMapComponents.put(ComponentType.TEXT_VIEW_ORIGINAL.getType(), BBTextViewFactory.class);
        mMapComponents.put(ComponentType.CARRUSEL.getType(), BPImageCarruselFactory.class);
        mMapComponents.put(ComponentType.FCI_DATE_PICKER.getType(), FciDatePickerFactory.class);
        // ER_DATE_PICKER reuses the FCI factory, which matches ComponentType.isFciDatePicker
        // accepting both strings.
        mMapComponents.put(ComponentType.ER_DATE_PICKER.getType(), FciDatePickerFactory.class);
        mMapComponents.put(ComponentType.IMAGE_WEB.getType(), BBImageViewFactory.class);
    }

    static{
        //COMPONENTES DO USUÁRIO
        mMapHandler.put(ComponentType.BUTTON.getType(),             BBButtonHandler.class);
        // renderComponent always runs the DATE_PICKER, EDIT_TEXT and SWITCH handlers, whatever the
        // action flags say. Those three entries must stay here, or the newInstance call on the
        // looked-up class would get a null class.
        mMapHandler.put(ComponentType.BUTTON_TAG.getType(),         BBButtonTagHandler.class);
        mMapHandler.put(ComponentType.BUTTON_MODO.getType(),        BBButtonModoHandler.class);
        mMapHandler.put(ComponentType.BUTTON_GOOGLE_PAY.getType(),  BBButtonGooglePayHandler.class);
        mMapHandler.put(ComponentType.DATE_PICKER.getType(),        BBDatePickerHandler.class);
        mMapHandler.put(ComponentType.EDIT_TEXT.getType(),          BBEditTextHandler.class);
        mMapHandler.put(ComponentType.CELL.getType(),               BBLinearLayoutHandler.class);
        mMapHandler.put(ComponentType.SPINNER.getType(),            BBSpinnerHandler.class);
        mMapHandler.put(ComponentType.IMAGE.getType(),              BBImageViewHandler.class);
        mMapHandler.put(ComponentType.ICON.getType(),               BBImageViewHandler.class);
        mMapHandler.put(ComponentType.PHOTO.getType(),              BBImageViewHandler.class);
        mMapHandler.put(ComponentType.TEXT_VIEW.getType(),          BBTextViewHandler.class);
        mMapHandler.put(ComponentType.SWITCH.getType(),             BPCheckBoxHandler.class);
        mMapHandler.put(ComponentType.LIMIT_TRANSFER_BAR.getType(), BBLimitTransferHandler.class);
        mMapHandler.put(ComponentType.TABS_SET.getType(), TabsSetHandler.class);
        mMapHandler.put(ComponentType.IMAGE_ORIGINAL.getType(), BBImageViewHandler.class);
        mMapHandler.put(ComponentType.TEXT_VIEW_ORIGINAL.getType(), BBTextViewHandler.class);
        // FCI and ER date pickers also get FciDatePickerHandler in the explicit block at the end
        // of the try, whatever the action flags say.
        mMapHandler.put(ComponentType.FCI_DATE_PICKER.getType(),        FciDatePickerHandler.class);
        mMapHandler.put(ComponentType.ER_DATE_PICKER.getType(),        FciDatePickerHandler.class);
        mMapHandler.put(ComponentType.IMAGE_WEB.getType(),              BBImageViewHandler.class);
    }

    /**
     * Returns null when component is null or its type has no factory entry. Otherwise it returns
     * the outermost view built, which is a wrapper row for wrapped kinds and the component view
     * itself for the rest. screenlayout is passed to the ScreenTree so it can record which layout
     * an input or group view belongs to.
     */
    public BBViewComponent renderComponent(Component component, Context context, ScreenTree screenTree, UIStyle style, BBLinearLayout screenlayout) throws RendererException {

        if (component == null) {
            return null;
        }

        // Each wrapper below stays null unless its branch runs. At the end, the first non-null one
        // in a fixed order becomes the return value.
        BBLinearLayout container                  = null;
        BBViewComponent viewComponent             = null;
        BBLinearLayout imageSelectorContainer     = null;
        BBLinearLayout tabsSetContainer           = null;
        BBLinearLayout bbSpinners                 = null;
        BBLinearLayout bbWebViews                 = null;
        BBLinearLayout bbSwitch                   = null;
        BBLinearLayout bbValueTransferBar         = null;
        BBLinearLayout bbLimitTransfer            = null;

        // The Form from the style supplies the row definitions that the wrapper factories use for
        // edit texts, spinners, switches, tab sets and transfer bars.
        Form form = AbstractComponentRendererFactory.getForm(style);

        try {

            // A type with no factory skips every step inside this block, so all the locals stay
            // null and the method returns null.
            if (mMapComponents.get(component.getType()) != null) {

                // getType() already returns a String, so toString() yields the same value and the
                // comparison is a plain string match.
                if(component.getType().equals(ComponentType.IMAGE_SELECTOR.getType().toString())){
                    //Cria-se o seletor de imagens
                    ComponentRenderInterface  imageSelector = mMapComponents.get(component.getType()).newInstance();
                    // The factory registered for IMAGE_SELECTOR must return a BBImageSelector, or
                    // this cast throws ClassCastException.
                    BBImageSelector bbImageSelector = (BBImageSelector) imageSelector.componentFactory(context, component, screenTree, style);
                    viewComponent = bbImageSelector;
                    //E também um viewgroup que o contém
                    imageSelectorContainer = new BBLinearLayout(context);
                    // The centring wrapper fills its parent and centres the selector horizontally.
                    // The wrapper, not the selector, is what the method returns for this type.
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                    imageSelectorContainer.setLayoutParams(params);
                    imageSelectorContainer.setGravity(Gravity.CENTER_HORIZONTAL);
                    imageSelectorContainer.addView(bbImageSelector.getView());
                }else if(component.getType().equals(ComponentType.TABS_SET.getType().toString())){
                    // The tab row is built from the form row before the tabs view exists, and the
                    // view is then added into it.
                    tabsSetContainer = new BBLinearLayoutFactory().rowTabsSetComponentFactory(context, form.getRow());
                    ComponentRenderInterface componentRenderInterface = mMapComponents.get(component.getType()).newInstance();
                    BBViewComponent bbViewComponent = ((TabsSetFactory)componentRenderInterface).componentFactory(context, component, screenTree, style);
                    bbViewComponent.setComponent(component);
                    viewComponent = bbViewComponent;
                    tabsSetContainer.addView((View) bbViewComponent);
                }else {
                    /*Aqui é criado o elemento respectivo ao componente passado, o nome da classe
                     * da referencia é na verdade uma String, esta característica torna o código
                     * mais simples de aumentar.*/
                    //Verificando se o botão contem coordenada para renderizar em CardView

                    if (component.getCoordinate() != null
                            && (component.getType().equals(ComponentType.BUTTON.getType()) ||
                                component.getType().equals(ComponentType.BUTTON_MODO.getType()))) {
                        // A BUTTON or BUTTON_MODO that has a coordinate bypasses the map and is
                        // drawn as a card button. Without a coordinate, it falls to the registered
                        // button factory below.
                        viewComponent = new BPCardButtonFactory().componentFactory(context, component, screenTree, style);
                        viewComponent.setComponent(component);
                    } else if (ComponentType.isFciDatePicker(component.getType())) {
                        // FCI and ER types bypass the map and use FciDatePickerFactory directly.
                        // Unlike the other branches, setComponent is not called on the result
                        // here.
                        viewComponent = new FciDatePickerFactory().componentFactory(context, component, screenTree, style);
                    } else {
                        // newInstance needs an accessible no-argument constructor on the factory
                        // class. If it fails, the InstantiationException or IllegalAccessException
                        // is rethrown below as RendererException.
                        ComponentRenderInterface factory = mMapComponents.get(component.getType()).newInstance();
                        viewComponent = factory.componentFactory(context, component, screenTree, style);
                        viewComponent.setComponent(component);
                    }
                }

                // Runs for every rendered view before it is registered with the ScreenTree. It
                // appends rules derived from the view's own validation to the Component's
                // validation list.
                prepareValidations(viewComponent, context);
                /* Este trecho é medio gambiarrento... mas funciona!*/
                if (viewComponent instanceof BBInputView) {
                    // The two checks are independent ifs, so a view that is both a BBInputView and
                    // a BBGroupView is registered in both places.
                    screenTree.addInputComponent(viewComponent, screenlayout);
                }
                if (viewComponent instanceof BBGroupView) {
                    // Group views are tracked separately from input views in the same ScreenTree,
                    // under the same screen layout.
                    screenTree.addGroupViewComponent(viewComponent, screenlayout);
                }
                /* Caso venha-se a criar um componente especifico para input... temos que adiciona-se aqui...
                * É importante trao esquecer... */
                if (viewComponent instanceof BBEditText) {

                    BBEditText editText = (BBEditText) viewComponent;

                    // Edit texts get a row built from the whole Form rather than only
                    // form.getRow(). This wrapper takes priority in both the visibility choice and
                    // the return choice.
                    container = new BBLinearLayoutFactory().rowEditTextComponentFactory(context, form, editText);

                }

                /* Caso venha-se a criar um componente especifico para input... temos que adiciona-se aqui...
                * É importante trao esquecer... */
                if (viewComponent instanceof BBBaseSpinner) {

                    // The spinner row factory must yield a row whose child 0 is the label
                    // container and whose child 1 is a BBLinearLayout. The label goes into child
                    // 0, and the fill wrapper holding the spinner goes into child 1 at index 0.
                    bbSpinners = new BBLinearLayoutFactory().rowSpinnerComponentFactory(context, form.getRow());
                    BBTextView bbTextView = new BBTextViewFactory().componentSpinnerLabel(context, (BBBaseSpinner) viewComponent, form.getInformationText());

                    BBLinearLayout labelcontainer = (BBLinearLayout) bbSpinners.getChildAt(0);
                    labelcontainer.addView(bbTextView);

                    // The error row's first child must be a BBErrorView. It is handed to the input
                    // view so validation failures can be shown there, and the row itself is
                    // appended after the existing children.
                    BBLinearLayout infoError = new BBLinearLayoutFactory().componentInfoErrorFactory(context);
                    ((BBInputView) viewComponent).setErrorView((BBErrorView) (infoError.getChildAt(0)));
                    BBLinearLayout bbComponentFill = new BBLinearLayoutFactory().bbComponentFillFactory(context);
                    bbSpinners.addView(infoError);
                    bbComponentFill.addView((View) viewComponent);
                    ((BBLinearLayout) bbSpinners.getChildAt(1)).addView( bbComponentFill, 0);
                }

                /* Caso venha-se a criar um componente especifico para input... temos que adiciona-se aqui...
                * É importante trao esquecer... */
                else if (viewComponent instanceof BBWebView) {

                    BBWebView webView = (BBWebView) viewComponent;
                    // The web view's wrapper height comes from the Component's height, taken
                    // through intValue.
                    bbWebViews = new BBLinearLayoutFactory().bbWebViewComponentFactory(context, webView.getComponent().getHeight().intValue() );
                    bbWebViews.addView(webView);

                }


                /* Caso venha-se a criar um componente especifico para input... temos que adiciona-se aqui...
                * É importante trao esquecer... */
                else if (viewComponent instanceof BBValueTransferBar) {

                    // Layout for the value transfer bar: the fill wrapper holding the bar is
                    // inserted at index 0. The error info, wrapped in a relative error container,
                    // is appended at the end.
                    bbValueTransferBar = new BBLinearLayoutFactory().rowValueTransferBarComponentFactory(context, form.getRow());
                    BBLinearLayout infoError = new BBLinearLayoutFactory().componentInfoErrorFactory(context);

                    ((BBInputView) viewComponent).setErrorView((BBErrorView) (infoError.getChildAt(0)));

                    BBLinearLayout bbComponentFill = new BBLinearLayoutFactory().bbComponentFillFactory(context);
                    BBLinearLayout componentRI = new BBLinearLayoutFactory().bbComponentRelativeError(context);

                    bbComponentFill.addView((View) viewComponent);
                    componentRI.addView(infoError);

                    bbValueTransferBar.addView(bbComponentFill, 0);
                    bbValueTransferBar.addView(componentRI);
                }

                /* Caso venha-se a criar um componente especifico para input... temos que adiciona-se aqui...
                * É importante trao esquecer... */
                else if (viewComponent instanceof BBSwitch) {

                    // The switch row's child 0 receives both the switch and its label. The error
                    // row is appended to the outer row after child 0.
                    bbSwitch = new BBLinearLayoutFactory().rowSwitchComponentFactory(context, form.getRow());
                    BBLinearLayout infoError = new BBLinearLayoutFactory().componentInfoErrorFactory(context);

                    bbSwitch.addView(infoError);

                    ((BBInputView) viewComponent).setErrorView((BBErrorView) (infoError.getChildAt(0)));

                    /* Corrige o padding do switch.*/
                    TextView textSwitch = new BBTextViewFactory().componentFactory(context, viewComponent.getComponent().getInformationText());
                    // The label gets only right padding, a value of 3 passed through
                    // AndroidUtil.scaleDip for this context, to space it from the switch.
                    textSwitch.setPadding(0, 0, (int) AndroidUtil.scaleDip(3, context), 0);
                    ((BBLinearLayout) bbSwitch.getChildAt(0)).addView((View) viewComponent, 0);
                    ((BBLinearLayout) bbSwitch.getChildAt(0)).addView((View) textSwitch, 0);

                }

                /* Caso venha-se a criar um componente especifico para input... temos que adiciona-se aqui...
                * É importante trao esquecer... */
                else if (viewComponent instanceof BBLimitTransfer) {

                    // Same structure as the value transfer bar: fill wrapper at index 0 and error
                    // container appended. The error view comes from the first child of the info
                    // error row.
                    bbLimitTransfer = new BBLinearLayoutFactory().rowLimitTransferComponentFactory(context, form.getRow());
                    BBLinearLayout infoError = new BBLinearLayoutFactory().componentInfoErrorFactory(context);

                    ((BBInputView) viewComponent).setErrorView((BBErrorView) (infoError.getChildAt(0)));

                    BBLinearLayout bbComponentFill = new BBLinearLayoutFactory().bbComponentFillFactory(context);
                    BBLinearLayout componentRI = new BBLinearLayoutFactory().bbComponentRelativeError(context);

                    bbComponentFill.addView((View) viewComponent);
                    componentRI.addView(infoError);

                    bbLimitTransfer.addView(bbComponentFill, 0);
                    bbLimitTransfer.addView(componentRI);
                }
                /* Adiciona a visibilidade.. */
                if (container != null) {
                	// Visibility goes on the first non-null wrapper row or container built above.
                	// In every other case it is
                	// set on viewComponent itself.
                	visibilityFactory(component, container);
                } else if (imageSelectorContainer != null) {
                	// The image selector is hidden or shown through its centring wrapper. Setting
                	// visibility on the inner selector alone would leave the wrapper in the
                	// layout.
                	visibilityFactory(component, imageSelectorContainer);
                } else if (bbWebViews != null) {
                	visibilityFactory(component, bbWebViews);
                } else if (bbSpinners != null) {
                	visibilityFactory(component, bbSpinners);
                } else if (bbSwitch != null) {
                	visibilityFactory(component, bbSwitch);
                } else if (bbValueTransferBar != null) {
                	visibilityFactory(component, bbValueTransferBar);
                } else if (bbLimitTransfer != null) {
                	visibilityFactory(component, bbLimitTransfer);
                } else if (tabsSetContainer != null) {
                	visibilityFactory(component, tabsSetContainer);
                } else {
                	// Unwrapped views, such as plain texts, images or tables, carry their own
                	// visibility.
                	visibilityFactory(component, (View) viewComponent);
                }

                /*
                 * Verifica se eh um Botão, DatePicker, editText ou Switch e adiciona
                 * comportamento ao Componente.
                 */
                if (((component.causeAction() || component.getVoltarNativo())
                        && mMapHandler.get(component.getType()) != null)
                        || ComponentType.isDatePicker(component.getType())
                        || ComponentType.isEditText(component.getType())
                        || ComponentType.isSwitch(component.getType())) {

                    // A new handler instance is created on every call. For example, a
                    // "campoDeTexto" with causeAction false still gets BBEditTextHandler. A
                    // "texto" with causeAction false gets no handler. A "texto" with causeAction
                    // true gets BBTextViewHandler.
                    ComponentHandlerInterface componentHandlerInterface = mMapHandler.get(component.getType()).newInstance();

                    componentHandlerInterface.handleBehavior(context, viewComponent, screenTree);

                }


                // Any FCI or ER date picker gets FciDatePickerHandler here, independent of the
                // registry lookup and the action flags above.
                if (ComponentType.isFciDatePicker(component.getType())){
                    FciDatePickerHandler fciDatePickerHandler = new FciDatePickerHandler();
                    fciDatePickerHandler.handleBehavior(context, viewComponent, screenTree);
                }


            }

        } catch (InstantiationException | IllegalAccessException e) {
            // Only the message of the reflection failure is kept; the original exception is not
            // passed on.
            throw new RendererException(e.getMessage());
        }

        // BBLinearLayout is assigned directly to BBViewComponent, so the wrappers are themselves
        // view components. The order here is container, spinner, web view, image selector, switch,
        // value bar, limit bar and tab set, then the bare view.
        BBViewComponent resultView = container;
        if (resultView == null) {
            if (bbSpinners != null) {
                resultView = bbSpinners;
            } else if (bbWebViews != null) {
                resultView = bbWebViews;
            } else if (imageSelectorContainer != null) {
                resultView = imageSelectorContainer;
            } else if (bbSwitch != null) {
                resultView = bbSwitch;
            } else if (bbValueTransferBar != null) {
                resultView = bbValueTransferBar;
            } else if (bbLimitTransfer != null) {
                resultView = bbLimitTransfer;
            } else if (tabsSetContainer != null) {
                resultView = tabsSetContainer;
            } else {
            	// When no wrapper was built, the bare view is returned. This is also null when the
            	// type had no registered factory.
            	resultView = viewComponent;
            }
        }

        return resultView;
    }

    /*
	 * Prepara as validacoes do componente
	 */
    private void prepareValidations(BBViewComponent component, Context context) {

        // New rules are appended to the list that getComponent().getValidations() returns. Nothing
        // is added when the view's own getValidation() is null.
        List<br.com.bb.android.parser.Validation> listVal = component.getComponent().getValidations();
        if(component.getValidation() != null) {
            // A required message yields a rule with required set to true and operator DIFFERENT
            // against an empty condition, carrying that message.
            if (!StringUtil.isEmptyString(component.getValidation().getRequiredMessage())) {

                br.com.bb.android.parser.Validation val = new br.com.bb.android.parser.Validation();
                val.setMessage(component.getValidation().getRequiredMessage());
                val.setRequired(true);
                val.setOperator(Operator.DIFFERENT);
                val.setCondition("");
                listVal.add(val);
            }
            // A validator expression yields a REGEX rule whose condition is the expression itself.
            // The rule's required flag mirrors whether a required message exists. For example, an
            // expression with an empty required message gives required false.
            if (!StringUtil.isEmptyString(component.getValidation().getValidatorExpression())) {
                br.com.bb.android.parser.Validation val = new br.com.bb.android.parser.Validation();
                // The format resource receives the information text as its first argument and the
                // mask as its second, producing the message for a bad format.
                String s = context.getResources().getString(R.string.api_renderer_incorrect_format);
                s = String.format(s, component.getComponent().getInformationText(), component.getComponent().getMask());
                val.setMessage(s);
                val.setRequired(!StringUtil.isEmptyString(component.getValidation().getRequiredMessage()));
                val.setOperator(Operator.REGEX);
                val.setCondition(component.getValidation().getValidatorExpression());
                listVal.add(val);
            }
        }
    }

    /**
     * Expects mViewGroup's child 1 to be a BBLinearLayout whose child 0 is the info layout. That
     * view is registered with the screen's form validator, and tapping it shows the required
     * message as a toast.
     */
    private void handleInfoError(Component component, final Context context, ScreenTree screenTre, BBViewComponent mViewComponent, BBLinearLayout mViewGroup) {

        final BBLinearLayout infoLayout = (BBLinearLayout) ((BBLinearLayout) (mViewGroup.getChildAt(1))).getChildAt(0);

        screenTre.getScreenFormValidator().addErrorInfoView(mViewComponent, infoLayout);
        // The message is read once, when the listener is installed. Later changes to the
        // validation's required message are not reflected in the toast.
        final String message = mViewComponent.getValidation().getRequiredMessage();
        infoLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Inside an Activity, the toast uses the inflated bb_toast layout, centred
                // vertically and shown for the long duration. Any other context gets a plain short
                // toast with the same message.
                if (context instanceof Activity) {

                    LayoutInflater inflater = ((Activity) context).getLayoutInflater();
                    // The parent passed to inflate is whatever findViewById returns for
                    // toast_layout_root in the current Activity's content.
                    View layout = inflater.inflate(R.layout.bb_toast, (ViewGroup) ((Activity) context).findViewById(R.id.toast_layout_root));
                    (((TextView) (layout.findViewById(R.id.text)))).setText(message);
                    Toast toast = new Toast(context);
                    toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.setView(layout);
                    toast.show();
                } else {
                    Toast.makeText(context,
                            message, Toast.LENGTH_SHORT).show();

                }
            }
        });

    }

    /**
     * GONE removes the view from layout entirely rather than only hiding it. Both branches set
     * visibility explicitly, so the result does not depend on the view's state before this call.
     */
    private void visibilityFactory(Component component, View c) {
        if (!component.isVisible()) {
            c.setVisibility(View.GONE);
        } else {
            c.setVisibility(View.VISIBLE);
        }
    }
}
