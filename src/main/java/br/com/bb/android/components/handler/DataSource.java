/*
 * Jackson model for a selection-list options response: the named root wraps an "opcoes" array
 * mapped to Option objects.
 */
package br.com.bb.android.components.handler;

import br.com.bb.android.parser.Option;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonRootName;

import java.util.ArrayList;

@JsonRootName("servicoOpcoesDeListaDeSelecao")
public class DataSource {

    @JsonProperty("opcoes")
    private ArrayList<Option> options;

    public ArrayList<Option> getOptions() {
        return options;
    }

}
