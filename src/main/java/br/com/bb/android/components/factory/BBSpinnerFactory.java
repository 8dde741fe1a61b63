/*
 * Builds a spinner view from a parsed Component: a BBSpinnerDialog when the component is a modal
 * option, otherwise an inline BBSpinner. configureSpinner and configureAdapter dispatch on the
 * spinner's runtime type to the inline or dialog setup. Each setup fills an adapter from the
 * option list and writes the options, and sometimes the chosen value, back into the component. A
 * data-source change listener later runs the action through a protocol handler, parses the JSON
 * result into a DataSource and rebuilds only the adapter of the same spinner. The startPosition
 * field is written on every inline adapter setup, so calls on one factory instance share it.
 */
package br.com.bb.android.components.factory;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.widget.RelativeLayout;

import br.com.bb.android.AsyncResult;
import br.com.bb.android.R;
import br.com.bb.android.components.BBBaseSpinner;
import br.com.bb.android.components.BBSpinner;
import br.com.bb.android.components.BBSpinnerDialog;
import br.com.bb.android.components.BBViewComponent;
import br.com.bb.android.components.ScreenTree;
import br.com.bb.android.components.adapter.SectionListAdapter;
import br.com.bb.android.components.adapter.SectionListItem;
import br.com.bb.android.components.adapter.StandardArrayAdapter;
import br.com.bb.android.components.event.BBEventDataSourceChangeListener;
import br.com.bb.android.components.factory.adapter.BBSpinnerAdapter;
import br.com.bb.android.components.handler.DataSource;
import br.com.bb.android.components.handler.DataSourceParser;
import br.com.bb.android.observer.BBEventType;
import br.com.bb.android.parser.Component;
import br.com.bb.android.parser.Option;
import br.com.bb.android.parser.layout.UIStyle;
import br.com.bb.android.protocol.ActionCallback;
import br.com.bb.android.protocol.LoadingDialogProtocolHandler;
import br.com.bb.android.protocol.ProtocolAccessor;
import br.com.bb.android.protocol.ProtocolExecutorConfigException;
import br.com.bb.android.protocol.ProtocolHandler;

import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.databind.JsonMappingException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class BBSpinnerFactory extends AbstractComponentRendererFactory {
    /**
     * Set by configureSpinnerInlineAdapter and copied when the Runnable is posted, not when it
     * runs. The selection applied is therefore the one from that spinner's own adapter
     * configuration.
     */
    private int startPosition;

    /**
     * Order matters here: the component is attached before configureSpinner so the spinner carries
     * it even when the dialog path skips setComponent for an invalid option list. Validation is
     * registered next, and the refresh listener is attached last.
     */
    @Override
    public BBViewComponent componentFactory(final Context context, Component component, final ScreenTree screenTree, UIStyle style) {
        final BBBaseSpinner bbSpinner;
        
        if(component.isModalOption()){
            bbSpinner = new BBSpinnerDialog(context);
        }else{
            BBSpinner inlineSpinner = new BBSpinner(context);
            bbSpinner = inlineSpinner;
            // Only the inline spinner gets a transparent background; the dialog variant keeps its
            // own.
            inlineSpinner.setBackgroundResource(android.R.color.transparent);
        }
        
        bbSpinner.setComponent(component);
        configureSpinner(context, component, component.getOptions(), bbSpinner);
        BBViewComponentFactoryUtil.handleValidation(component, screenTree.getScreenFormValidator(), bbSpinner, context);
        // Each data-source change builds a fresh callback whose only working method is actionDone;
        // the other callback methods do nothing.
        bbSpinner.setDataSourceChangeListener(new BBEventDataSourceChangeListener() {
            @Override
            public void onDataSourceChange(String action) {
                try {
                    ActionCallback callback = new ActionCallback<String, Activity>() {

                        @Override
                        public void actionOpenLectorQR(Context context, boolean isUrl,
                                boolean isQRCode) {
                                
                        }

                        @Override
                        public void actionOpenANativeScreen(String resourceName) {
                        }

                        @Override
                        public void actionOpenANativeScreen(String resourceName, boolean addInBackStack) {
                        }


                        @Override
                        public void updateContextActivity(Activity activity) {
                        }

                        // A null result or null payload is ignored. Parse or mapping failures are
                        // printed and the spinner keeps its current options.
                        @Override
                        public void actionDone(AsyncResult<String> asyncResult) {

                            DataSourceParser parser = new DataSourceParser();
                            if(asyncResult != null && asyncResult.getResult() != null){
                                try {
                                    DataSource dataSource = parser.parse(asyncResult.getResult());
                                    // Uses the component currently held by the spinner, so a value
                                    // chosen since creation is matched against the new options.
                                    configureAdapter(context, bbSpinner.getComponent(),
                                            dataSource.getOptions(), bbSpinner);
                                }
                                catch (JsonParseException e) {
                                   e.printStackTrace();
                                }
                                catch (JsonMappingException e) {
                                    e.printStackTrace();
                                }
                                catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    };
                    // The handler is resolved from the action string. It is called with an empty
                    // parameter map and a null final argument.
                    ProtocolAccessor protocolAccessor = new ProtocolAccessor(action, context);
                    ProtocolHandler protocolHandler = protocolAccessor.getProtocolHandler();
                    protocolHandler.handle(context, callback, action, new HashMap<>(), null);
                    // Only handlers that show a loading dialog get the flag that closes the dialog
                    // on finish.
                    if(protocolHandler instanceof LoadingDialogProtocolHandler) {
                        LoadingDialogProtocolHandler loadingDialogProtocolHandler = (LoadingDialogProtocolHandler) protocolHandler;
                        loadingDialogProtocolHandler.setDismissLoadingDialogOnFinish(true);
                    }
                }
                catch (ProtocolExecutorConfigException e) {
                    e.printStackTrace();
                }
            }
        });
        return bbSpinner;
    }
    
    /**
     * Full setup: a spinner of neither subtype is left unconfigured.
     */
    private void configureSpinner(Context context, Component component,
            List<Option> options, BBBaseSpinner bbSpinner){
        if(bbSpinner instanceof BBSpinner){
            configureSpinnerInline(context, component, options, (BBSpinner)bbSpinner);
        }else if(bbSpinner instanceof BBSpinnerDialog){
            configureSpinnerDialog(context, component, options, (BBSpinnerDialog) bbSpinner);
        }
    }
    
    /**
     * Same dispatch as configureSpinner, but it only rebuilds the adapter. It skips layout params
     * and buildDialog, so it fits the refresh path on an existing view.
     */
    private void configureAdapter(Context context, Component component,
            List<Option> options, BBBaseSpinner bbSpinner){
        if(bbSpinner instanceof BBSpinner){
            configureSpinnerInlineAdapter(context, component, options, (BBSpinner)bbSpinner);
        }else if(bbSpinner instanceof BBSpinnerDialog){
            configureSpinnerDialogAdapter(context, component, options, (BBSpinnerDialog) bbSpinner);
        }
    }

    /**
     * The adapter is set before the layout params. The params are full width, wrap height and
     * vertically centred in a RelativeLayout parent. The tag is the spinner's name, so the view
     * can be found by tag.
     */
    private void configureSpinnerInline(Context context, Component component,
            List<Option> options, BBSpinner bbSpinner) {
        configureSpinnerInlineAdapter(context, component, options, bbSpinner);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_VERTICAL);
        bbSpinner.setLayoutParams(params);
        bbSpinner.setTag(bbSpinner.getName());
    }

    /**
     * Each option becomes an OptionListItem, and startPosition records the index of the last
     * option whose value equals the component's value. For example, values A,B,C with component
     * value B give position 1. With value Z nothing matches, so the component value becomes A and
     * the position stays 0.
     */
    private void configureSpinnerInlineAdapter(Context context, Component component,
            List<Option> options, final BBSpinner bbSpinner){
        List<OptionListItem> optionListItens = new ArrayList<OptionListItem>();
        boolean selectedOptionFound = false;
        startPosition = 0;
        for(Option option : options) {
            optionListItens.add(new OptionListItem(option.getValue(), option.getText()));
            if (option != null && option.getValue() != null
                    && option.getValue().equals(component.getValue())) {
                selectedOptionFound = true;
                // size() - 1 is the index of the item added just above.
                startPosition = optionListItens.size() - 1;
            }
        }
        component.setOptions(options);
        // If no option matched, the first option's value becomes the component's value, which
        // keeps it in step with the spinner's initial position 0.
        if(!selectedOptionFound && options != null && !options.isEmpty()) {
            component.setValue(options.get(0).getValue());
        }
        // The position is copied into a final local because the Runnable runs later, after
        // startPosition may have been reset by another call.
        final int selectedPosition = startPosition;
        // The posted Runnable runs after this method returns, so the adapter set below is already
        // in place when the selection is applied.
        bbSpinner.post(new Runnable() {
            @Override
            public void run() {
                Bundle params = new Bundle();
                params.putInt("position", selectedPosition);
                // Listeners get ON_ITEM_SELECTED with the position in a bundle under "position"
                // before the selection itself is changed.
                bbSpinner.notifyAll(bbSpinner, BBEventType.ON_ITEM_SELECTED,params);
                bbSpinner.setSelection(selectedPosition ,true);
            }
        });
        bbSpinner.setComponent(component);
        bbSpinner.setAdapter(new BBSpinnerAdapter(context, optionListItens));
    }
    
    /**
     * The dialog must exist before its adapter is configured.
     */
    private void configureSpinnerDialog(Context context,Component component, List<Option> options, BBSpinnerDialog bbSpinner){
        bbSpinner.buildDialog();
        configureSpinnerDialogAdapter(context, component, options, bbSpinner);
    }
    
    
    /**
     * Finds the last option whose value matches the component's value and resets the spinner with
     * it, or with null when none matches or the list fails checkOptions. It then groups the
     * options into sections. Example: X has groups [b,a] and Y has none, which gives sections
     * a:[X], b:[X], then the all category:[Y], so X is listed twice.
     */
    private void configureSpinnerDialogAdapter(Context context,Component component, List<Option> options, BBSpinnerDialog bbSpinner){
        
        ArrayList<SectionListItem> sectionListItens = new ArrayList<SectionListItem>();
        Option option = null;
        // checkOptions inspects only the first element, so later entries are not validated here.
        if (checkOptions(options)) {
            for(Option optionAux : options) {
                if(optionAux.getValue().equals(component.getValue())){
                    option = optionAux;
                }
            }
            component.setOptions(options);
            bbSpinner.setComponent(component);
        }
        // reset is called even when option is null, which clears any previous choice for a new
        // option list.
        bbSpinner.reset(option);
        
        if(checkOptions(options)){
            HashSet<String> optionGroups = new HashSet<String>();
            //Pega os nomes dos grupos das opções
            for(Option o : options){
                if(!o.getGroups().isEmpty()){
                    for(String group : o.getGroups()){
                        if(group!=null && !group.equals("")){
                            optionGroups.add(group);
                        }
                    }
                }
            }
            //Order the groups before adding the options
            List<String> cos = new ArrayList<String>(optionGroups);
            // Group names are sorted in natural String order, which is case-sensitive, before the
            // map is built. The LinkedHashMap then keeps that section order.
            Collections.sort(cos);
            
            LinkedHashMap<String, List<Option>> optionsMap = new LinkedHashMap<String, List<Option>>();
            //Cria mapa dos grupos com listas vazias
            for(String group : cos){
                optionsMap.put(group, new ArrayList<Option>());
            }
            
            // The all category is put after the sorted groups, so it comes last. If a real group
            // has the same name as this label, the put keeps that group's sorted position, and
            // ungrouped options merge into it.
            String groupDialogAll = context.getResources().getString(R.string.api_bbspinner_dialog_all_category);
            
            //add an empty separator for all the items without group
            optionsMap.put(groupDialogAll, new ArrayList<Option>());
            
            //Monta o mapa das opções
            for(Option o : options){
                //Se tem grupos
                if(!o.getGroups().isEmpty()){
                    for(String group : o.getGroups()){
                        if(group!=null && !group.equals("")){
                            // A group not yet in the map gets a new list; each option is then
                            // added under every non-empty group it names.
                            if(!optionsMap.containsKey(group)){
                                optionsMap.put(group, new ArrayList<Option>());
                            }
                            optionsMap.get(group).add(o);
                        }else{
                            // A null or empty group entry sends the option to the all category, so
                            // an option with groups [a, ""] appears under both.
                            optionsMap.get(groupDialogAll).add(o);
                        }
                    }
                }else{
                    optionsMap.get(groupDialogAll).add(o);
                }
            }
            //Monta a SectionListItem
            for(Map.Entry<String, List<Option>> e : optionsMap.entrySet()){
                // Entries are flattened in map order, and each item carries its section name.
                for(Option op : e.getValue()){
                    sectionListItens.add(new SectionListItem(op, e.getKey() , 0));
                }
            }
        } 
        
        StandardArrayAdapter standardArrayAdapter = new StandardArrayAdapter(context, R.id.spinner_dialog_text_view, sectionListItens);
        // The section adapter wraps the array adapter, and the next line gives the inner adapter a
        // reference back to its wrapper.
        SectionListAdapter sectionListAdapter = new SectionListAdapter(context, standardArrayAdapter); 
        ((StandardArrayAdapter) sectionListAdapter.getLinkedAdapter()).setListParent(sectionListAdapter);
        // When checkOptions fails, the adapter is set with an empty item list.
        bbSpinner.setAdapter(sectionListAdapter);   
    }
    
    //<editor-fold defaultstate="collapsed" desc="Validações das opções">
    /**
     * Checks if the given list is valid and not empty
     * @param options - list being validated
     * @return true if the list is valid and not empty 
     */
    public boolean checkOptions(List<Option> options) {
        // A list passes only if it is non-null and non-empty and its first option has non-empty
        // text. For example, [null, X] fails, while [X(text "a"), null] passes.
        return (options != null && !options.isEmpty() && options.get(0) != null && options.get(0).getText() != null && !options.get(0).getText().isEmpty());
    }
    
    //</editor-fold>
}
