/*
 * Pairs a screen name with its string parameters. The fields are final, but the map is kept as the
 * same reference the caller passed, so later changes to that map show through getParameters.
 */
package br.com.bb.android.app.nativo.core.model;

import java.util.Map;

public class TelaAction {

    private final String tela;
    private final Map<String, String> parameters;

    public TelaAction(String tela, Map<String, String> parameters) {
        this.tela = tela;
        this.parameters = parameters;
    }

    public String getTela() {
        return tela;
    }

    public Map<String, String> getParameters() {
        return parameters;
    }

    @Override
    public String toString() {
        return "TelaAction{" +
                "tela='" + tela + '\'' +
                ", parameters=" + parameters +
                '}';
    }
}
