/*
 * Declares a RootUnwrappedParser subtype typed to ContactoValido, whose no-argument constructor
 * defers to the base parser and whose parse override receives the raw response text.
 */
package br.com.bb.android.app.nativo.consolidadaModo.contactosFragment.dataSource.validarContactoResource;

import br.com.bb.android.app.nativo.consolidadaModo.contactosFragment.entities.ContactoValido;
import br.com.bb.android.parser.RootUnwrappedParser;

import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.databind.JsonMappingException;

import java.io.IOException;

/**
 * Silences unchecked and raw-type warnings across the whole class.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public class ValidarContactoParse extends RootUnwrappedParser<ContactoValido> {

    public ValidarContactoParse () { super(); }

    @Override
    public ContactoValido parse (String retorno) throws JsonParseException, JsonMappingException, IOException {
        return null;
    }

}
