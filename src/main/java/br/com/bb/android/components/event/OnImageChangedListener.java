/*
 * Callback with no arguments, invoked when an image changes.
 */
package br.com.bb.android.components.event;

public interface OnImageChangedListener {

    public void onImageChangedListener();
}
