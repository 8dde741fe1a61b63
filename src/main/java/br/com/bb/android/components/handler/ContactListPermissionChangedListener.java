/*
 * Callback that Connect fires each time its shared flag is set.
 */
package br.com.bb.android.components.handler;

public interface ContactListPermissionChangedListener {
    void OnMyBooleanChanged();
}
