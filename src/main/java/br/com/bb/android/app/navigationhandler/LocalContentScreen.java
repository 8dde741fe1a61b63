/*
 * Adapts a parsed Screen to LocalContent by passing each query on to it. getReturnAction pulls the
 * action string out of the screen's return protocol object.
 */
package br.com.bb.android.app.navigationhandler;

import br.com.bb.android.parser.BBProtocol;
import br.com.bb.android.parser.Screen;

import java.io.Serializable;

public class LocalContentScreen implements LocalContent {
    private Screen mContent;

    public LocalContentScreen(Screen content) {
        mContent = content;
    }

    @Override
    public boolean hasReturnAction() {
        return mContent.hasReturnAction();
    }
    
    @Override
    public String getReturnAction() {
        // Stays null when the screen has no return protocol, so callers get null rather than an
        // exception.
        String retorno = null;
        BBProtocol bbProtocol = mContent.getBBProtocolReturnAction();
        if (bbProtocol!=null) {
            retorno = bbProtocol.getActionFromProcolAction();
        }
        return retorno;
    }

    @Override
    public String getIdentifier() {
        return mContent.getScreenIdentifier();
    }

    @Override
    public Serializable geContent() {
        return mContent;
    }
}
