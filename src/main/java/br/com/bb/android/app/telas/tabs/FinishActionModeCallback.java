/*
 * Single-method callback contract; an implementer ends its action mode when finishActionMode is
 * called.
 */
package br.com.bb.android.app.telas.tabs;

public interface FinishActionModeCallback {
        void finishActionMode();
    }
