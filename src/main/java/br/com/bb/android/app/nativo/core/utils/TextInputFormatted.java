/*
 * A Material text field that tells one optional listener when the user cuts, copies or pastes from
 * the text context menu. onTextContextMenuItem lets the platform handle the action, then
 * dispatches by menu id to onCut, onCopy or onPaste, each of which forwards only when a listener
 * is set.
 */
package br.com.bb.android.app.nativo.core.utils;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.textfield.TextInputEditText;

public class TextInputFormatted extends TextInputEditText {

    /**
     * Implementers must handle paste; cut and copy do nothing unless overridden.
     */
    public interface OnCutCopyPasteListener {
        void onPaste();
        default void onCut() { }
        default void onCopy() { }
    }

    private OnCutCopyPasteListener mOnCutCopyPasteListener;

    public void setOnCutCopyPasteListener(OnCutCopyPasteListener onCutCopyPasteListener) {
        mOnCutCopyPasteListener = onCutCopyPasteListener;
    }

    public TextInputFormatted(Context context) {
        super(context);
    }

    public TextInputFormatted(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TextInputFormatted(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean onTextContextMenuItem(int id) {
        // Super runs first so the text and clipboard already reflect the action when the listener
        // is called; its result is returned unchanged and other ids pass straight through.
        final boolean consumed = super.onTextContextMenuItem(id);
     switch (id) {
         case android.R.id.cut:
             onCut();
             break;
         case android.R.id.copy:
             onCopy();
             break;
         case android.R.id.paste:
             onPaste();
             break;
     }
     return consumed;
    }

    public void onCut() {
        if(mOnCutCopyPasteListener != null) {
            mOnCutCopyPasteListener.onCut();
        }
    }

    public void onCopy() {
        if(mOnCutCopyPasteListener != null) {
            mOnCutCopyPasteListener.onCopy();
        }
    }

    public void onPaste() {
        if(mOnCutCopyPasteListener != null) {
            mOnCutCopyPasteListener.onPaste();
        }
    }
}
