/*
 * Callbacks for opening a configuration dialog and for expandFacebank.
 */
package br.com.bb.android.controller;

public interface PerformActionController {

    public void openConfigDialog();

    public void expandFacebank();

}
