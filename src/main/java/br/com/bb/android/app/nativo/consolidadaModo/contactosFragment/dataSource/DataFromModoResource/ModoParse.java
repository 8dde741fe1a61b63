/*
 * Turns a JSON reply into the list of phone strings it carries, and serves as the parser
 * ModoResource hands to ServiceManager.
 */
package br.com.bb.android.app.nativo.consolidadaModo.contactosFragment.dataSource.DataFromModoResource;

import android.util.Log;

import br.com.bb.android.app.nativo.consolidadaModo.contactosFragment.entities.entitiesResponseModo.Response;
import br.com.bb.android.parser.RootUnwrappedParser;

import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ModoParse extends RootUnwrappedParser<List<String>> {

    @Override
    public List<String> parse(String content) throws IOException {
        try{

            Log.d("zzzzzzz",content);
            Gson gson = new Gson();
            // Gson maps the text onto Response, and the list is read through response, then
            // payload, then telefonos. A missing object at any of those steps raises
            // NullPointerException.
            Response response = gson.fromJson(content, Response.class);
            List<String> listTelefonos = response.getResponse().getPayload().getTelefonos();
            return listTelefonos;
        }catch (NullPointerException e){
            return new ArrayList<String>();
        }

    }


}
