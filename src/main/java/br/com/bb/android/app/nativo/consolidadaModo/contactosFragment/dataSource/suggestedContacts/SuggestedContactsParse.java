/*
 * Logs the raw suggested-contacts reply and maps it with Gson onto SuggestedContactsResponse.
 */
package br.com.bb.android.app.nativo.consolidadaModo.contactosFragment.dataSource.suggestedContacts;

import android.util.Log;

import br.com.bb.android.app.nativo.consolidadaModo.contactosFragment.dataSource.suggestedContacts.entities.SuggestedContactsResponse;
import br.com.bb.android.parser.RootUnwrappedParser;

import com.google.gson.Gson;

import java.io.IOException;

public class SuggestedContactsParse extends RootUnwrappedParser<SuggestedContactsResponse> {
    @Override
    public SuggestedContactsResponse parse(String content) throws IOException {

        Log.d("sugestedContacts", content);
        Gson gson = new Gson();
        // Gson's result is returned as it stands, with no null check. Malformed JSON surfaces as
        // Gson's unchecked JsonSyntaxException, not as IOException.
        SuggestedContactsResponse objectResponse = gson.fromJson(content, SuggestedContactsResponse.class);

        return objectResponse;
    }
}
