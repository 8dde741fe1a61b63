/*
 * Parser that ignores its input: parse returns null for any string and never throws.
 */
package ar.com.evsania.android.softToken.connector;

import br.com.bb.android.parser.RootUnwrappedParser;

import java.io.IOException;

public class NullParser extends RootUnwrappedParser<Object>{

    @Override
    public Object parse(String input) throws IOException {
        return null;
    }
}
