/*
 * Applies an input mask to an EditText's text as the user types, and can move focus to the next
 * input once the text reaches the mask's length. Subclasses supply the mask, the rule, the
 * keyboard type, the view, the next-focus target and the caret placement. beforeTextChanged
 * records the prior text so the mod-11 mask can tell typing from deleting. afterTextChanged
 * rewrites the Editable behind a guard flag so that its own edit does not recurse.
 */
package br.com.bb.android.app.nativo.core.components;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;

import br.com.bb.android.components.KeyboardType;
import br.com.bb.android.components.RendererUtils;
import br.com.bb.android.components.handler.BBEditTextHandler;
import br.com.bb.android.log.BBLog;
import br.com.bb.android.parser.Rule;
import br.com.bb.android.utils.StringUtil;

public abstract class TextWatcherEditText implements TextWatcher {

    /**
     * Text before the current edit; it is reset to empty after each afterTextChanged pass.
     */
    String mBeforeText = "";

    /**
     * True while afterTextChanged is replacing the text, so the nested callback triggered by
     * s.replace returns at once.
     */
    boolean mSelfChanged = false;


    public abstract boolean isToPassFocus();

    protected abstract String getMask();

    public abstract void setSelection(int length);

    public abstract Rule getRule();

    public abstract KeyboardType getKeyboardType();

    public abstract View getView();

    protected abstract EditText getNextFocus();

    @Override
    public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
        mBeforeText = s.toString();

    }

    @Override
    public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {

    }



    @Override
    public void afterTextChanged(final Editable s) {

        if (mSelfChanged)  {
            return;
        }
        mSelfChanged  = true;
        try {
            if (s != null && s.length() > 0) {
                final String mask = getMask();
                if (!StringUtil.isEmptyString(mask)) {
                    final String maskedStr = applyMask(s, mask);
                    // Replaces the text only when the mask changed something, avoiding a redundant
                    // edit and callback.
                    if (maskedStr != null && !maskedStr.equals(s.toString())) {
                        s.replace(0, s.length(), maskedStr, 0, maskedStr.length());
                    }

                    // Moves the caret to the end of the masked text.
                    setSelection(maskedStr.length());
                } else {
                    // With no mask the method returns here; finally still resets both fields, and
                    // the focus check below is skipped.
                    return;
                }
            }

        } catch (final Exception e) {
            BBLog.e(BBEditTextHandler.class.getSimpleName(), "", e);
        } finally {
            // Runs on every exit path, so an exception during masking never leaves the watcher
            // ignoring later edits.
            mSelfChanged = false;
            mBeforeText = "";
        }

        /*
        Ver se precisa definir o foco em outro topo
         */

        if (!StringUtil.isEmptyString(getMask()) && s.length() == getMask().length()) {
            // Example: with a 5-character mask and 5 characters of text, focus moves on if the
            // subclass allows it.
            if (isToPassFocus()) {
                passFocus();
            }
        }
    }

    protected String applyMask(final Editable s, final String mask) {
        final String maskedStr;
        if (Rule.isMod11(getRule())) {
            // The third argument is true when the text grew, for example from 3 to 4 characters,
            // which tells the mod-11 mask that the user added rather than deleted.
            maskedStr = RendererUtils.applyMode11Mask(s, mask, s.length() > mBeforeText.length());
        } else {
            maskedStr = RendererUtils.applySimpleMask(s, mask, getKeyboardType());
        }

        return maskedStr;
    }

    protected void passFocus() {
        View nextFocus = getNextFocus();
        if (nextFocus == null) {
            // Falls back to the nearest focusable view below when no explicit next field is given.
            nextFocus = getView().focusSearch(View.FOCUS_DOWN);
        }
        // Any other view type found by the search is left unfocused.
        if (nextFocus instanceof EditText || nextFocus instanceof DatePicker) {
            nextFocus.requestFocus();
        }
    }
}
