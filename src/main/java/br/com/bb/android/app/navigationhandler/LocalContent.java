/*
 * Contract for navigable content: identifier, serializable content and an optional return action.
 */
package br.com.bb.android.app.navigationhandler;

import java.io.Serializable;

public interface LocalContent {
    public String getIdentifier();

    public Serializable geContent();
    
    public String getReturnAction();
    
    public boolean hasReturnAction();
}
