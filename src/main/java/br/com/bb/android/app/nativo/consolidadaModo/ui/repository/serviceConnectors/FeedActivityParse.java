/*
 * Turns the raw response body of the feed endpoints into a LastActivity with Gson, after logging
 * the body at debug level; ServiceConnectorFeedActividad hands it to ServiceManager as the parser.
 */
package br.com.bb.android.app.nativo.consolidadaModo.ui.repository.serviceConnectors;

import android.util.Log;

import br.com.bb.android.app.nativo.consolidadaModo.ui.entities.LastActivity;
import br.com.bb.android.parser.RootUnwrappedParser;

import com.google.gson.Gson;

import java.io.IOException;

public class FeedActivityParse extends RootUnwrappedParser<LastActivity> {

    @Override
    public LastActivity parse(final String content) throws IOException {
        Log.d("feedactividades",content);
        return new Gson().fromJson(content, LastActivity.class);
    }
}
