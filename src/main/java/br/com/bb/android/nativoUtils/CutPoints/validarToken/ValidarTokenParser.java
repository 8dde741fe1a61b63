/*
 * Turns the token validation response into a TokenValido by letting a new Gson instance map the
 * JSON fields onto that class.
 */
package br.com.bb.android.nativoUtils.CutPoints.validarToken;

import br.com.bb.android.parser.RootUnwrappedParser;
import br.com.bb.android.tokenRefactor.entities.TokenValido;

import com.google.gson.Gson;

import java.io.IOException;

public class ValidarTokenParser extends RootUnwrappedParser<TokenValido> {

    @Override
    public TokenValido parse(String response) throws IOException {
        Gson mGson = new Gson();
        TokenValido result = mGson.fromJson(response, TokenValido.class);
        return result;

    }


}
