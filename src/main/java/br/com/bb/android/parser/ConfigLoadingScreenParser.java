package br.com.bb.android.parser;

import br.com.bb.android.models.ConfigLoadingScreenRs;

import java.io.IOException;

/***
 * Parser do JSON recebido para montagem dos parâmetros de personalização da tela de carregamento.
 */

public class ConfigLoadingScreenParser extends
        RootUnwrappedParser<ConfigLoadingScreenRs> {


    /**
     * Constructor.
     */
    public ConfigLoadingScreenParser() {
        super();
    }

    /**
     * Binds the whole content to ConfigLoadingScreenRs; malformed JSON surfaces as an IOException
     * from Jackson.
     */
    @Override
    public ConfigLoadingScreenRs parse(String content) throws IOException {
        return OBJECT_MAPPER.readValue(content, ConfigLoadingScreenRs.class);
    }
}
