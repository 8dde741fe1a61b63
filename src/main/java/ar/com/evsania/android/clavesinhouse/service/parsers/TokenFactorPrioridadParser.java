/*
 * Turns a JSON string into a TokenFactorPrioridadRs through the inherited OBJECT_MAPPER. Any
 * exception thrown by readValue reaches the caller unchanged.
 */
package ar.com.evsania.android.clavesinhouse.service.parsers;

import ar.com.evsania.android.clavesinhouse.service.models.TokenFactorPrioridadRs;

import br.com.bb.android.parser.RootUnwrappedParser;

import java.io.IOException;

public class TokenFactorPrioridadParser extends RootUnwrappedParser<TokenFactorPrioridadRs>{

    @Override
    public TokenFactorPrioridadRs parse(String strValue) throws IOException {
        return OBJECT_MAPPER.readValue(strValue, TokenFactorPrioridadRs.class);
    }

}
