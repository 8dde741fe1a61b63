package br.com.bb.android.parser;

import br.com.bb.android.models.ConfirmacionLoadingScreenRs;

import java.io.IOException;

/***
 * Parser do JSON recebido para montagem dos parâmetros de personalização da tela de carregamento.
 */

public class ConfirmacionLoadingScreenParser extends
        RootUnwrappedParser<ConfirmacionLoadingScreenRs> {


    /**
     * Constructor.
     */
    public ConfirmacionLoadingScreenParser() {
        super();
    }

    /**
     * Binds the whole content to ConfirmacionLoadingScreenRs; malformed JSON surfaces as an
     * IOException from Jackson.
     */
    @Override
    public ConfirmacionLoadingScreenRs parse(String content) throws IOException {
        return OBJECT_MAPPER.readValue(content, ConfirmacionLoadingScreenRs.class);
    }
}
