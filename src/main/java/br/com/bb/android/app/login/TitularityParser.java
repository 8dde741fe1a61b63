/*
 * Parses a titularity response into its list of client accounts, going through getTitularidade to
 * getAccountUserList with the inherited OBJECT_MAPPER. Any failure, including malformed content,
 * yields null instead of an exception.
 */
package br.com.bb.android.app.login;

import br.com.bb.android.parser.RootWrappedParser;
import br.com.bb.segmentation.client.SegmentedClientAccount;

import java.util.ArrayList;

public class TitularityParser extends
        RootWrappedParser<ArrayList<SegmentedClientAccount>> {

    @Override
    public ArrayList<SegmentedClientAccount> parse(final String entityContent) {
        ArrayList<SegmentedClientAccount> list = null;
        try {
            list = OBJECT_MAPPER.readValue(entityContent,
                    AccountTitularity.class).getTitularidade().getAccountUserList();
        } catch (Exception e) {
            // conteúdo inválido: retorna null
        }
        return list;
    }
}
