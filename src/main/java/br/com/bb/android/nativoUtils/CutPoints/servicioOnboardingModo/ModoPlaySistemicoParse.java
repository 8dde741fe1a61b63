/*
 * Turns a server response string into a ModoPlaySistemico with the parser's shared OBJECT_MAPPER,
 * for use by ServiceConnectorOnBoarding.
 */
package br.com.bb.android.nativoUtils.CutPoints.servicioOnboardingModo;

import br.com.bb.android.parser.RootUnwrappedParser;

import java.io.IOException;

public class ModoPlaySistemicoParse extends RootUnwrappedParser<ModoPlaySistemico> {

    @Override
    public ModoPlaySistemico parse(String retorno) throws IOException {
        return OBJECT_MAPPER.readValue(retorno, ModoPlaySistemico.class);
    }
}
