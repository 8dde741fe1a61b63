/*
 * Binds the whole concept-list reply to ResponseConcepto with Gson; unlike the transfer parsers,
 * the "Response" wrapper is kept and mapped by the entity classes.
 */
package br.com.bb.android.app.nativo.consolidadaModo.envioDeDinero.dataSource.concepto;

import br.com.bb.android.app.nativo.consolidadaModo.envioDeDinero.dataSource.concepto.entities.ResponseConcepto;
import br.com.bb.android.parser.RootUnwrappedParser;

import com.google.gson.Gson;

import java.io.IOException;

public class ConceptoParse extends RootUnwrappedParser<ResponseConcepto> {

    @Override
    public ResponseConcepto parse(String json) throws IOException {
        Gson gson = new Gson();
        return gson.fromJson(json, ResponseConcepto.class);
    }
}
