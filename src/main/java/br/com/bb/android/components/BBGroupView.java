package br.com.bb.android.components;

import br.com.bb.android.components.event.BBEventTrigger;

import java.util.List;

/**
 Interface para visões que possam exibir e agrupar vários valores/itens na tela.
 */
public interface BBGroupView extends BBEventTrigger {

    /**
     * Values and names of the grouped items, one list for each.
     */
    List<String> getValues();
    List<String> getNames();

}
