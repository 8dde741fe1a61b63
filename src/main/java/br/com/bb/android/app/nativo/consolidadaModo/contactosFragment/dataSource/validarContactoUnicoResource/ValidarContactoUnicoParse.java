/*
 * Turns the raw text of the unique-contact validation response into a ValidacionContactoUnico with
 * Gson, for the ServiceManager that ValidarContactoUnicoResource builds. Although Jackson
 * exceptions are declared, Gson reports malformed JSON with its own unchecked JsonSyntaxException.
 */
package br.com.bb.android.app.nativo.consolidadaModo.contactosFragment.dataSource.validarContactoUnicoResource;

import android.util.Log;

import br.com.bb.android.app.nativo.consolidadaModo.contactosFragment.dataSource.validarContactoUnicoResource.entityService.ValidacionContactoUnico;
import br.com.bb.android.parser.RootUnwrappedParser;

import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.google.gson.Gson;

import java.io.IOException;

public class ValidarContactoUnicoParse extends RootUnwrappedParser<ValidacionContactoUnico> {

    @Override
    public ValidacionContactoUnico parse(String jsonResponse) throws JsonParseException, JsonMappingException, IOException {
        // Logs the whole response under the same tag the view model uses, so both appear together
        // in a filtered log.
        Log.d("contactovalido", jsonResponse);
        Gson gson = new Gson();
        ValidacionContactoUnico contactoValido = gson.fromJson(jsonResponse, ValidacionContactoUnico.class);
        return contactoValido;
    }

}
