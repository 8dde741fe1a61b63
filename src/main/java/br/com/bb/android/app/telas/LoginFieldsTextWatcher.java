/*
 * Adapts a login EditText to the BBTextWatcherFormatter base by supplying, through overridden
 * getters, the mask, parsing rule, keyboard type and focus-passing settings that the base asks
 * for. The constructors fix the field, mask, rule and keyboard type, while the next-focus target
 * and the pass-focus flag can be changed afterwards through setters.
 */
package br.com.bb.android.app.telas;

import android.view.View;
import android.widget.EditText;

import br.com.bb.android.components.KeyboardType;
import br.com.bb.android.components.handler.BBTextWatcherFormatter;
import br.com.bb.android.parser.Rule;

public class LoginFieldsTextWatcher extends BBTextWatcherFormatter {

    private String mMask;
    private EditText mEditText;
    private Rule mRule;
    private KeyboardType mKeyboardType;
    /**
     * Stays null until setNextFocus is called, so getNextFocus returns null by default.
     */
    private EditText nextFocus = null;
    /**
     * Defaults to true, so isToPassFocus reports true unless setPassFocus(false) is called.
     */
    private boolean mPassFocus = true;

    public LoginFieldsTextWatcher(EditText editText, String mask, Rule rule, KeyboardType keyboardType) {
        this.mEditText = editText;
        this.mMask = mask;
        this.mRule = rule;
        this.mKeyboardType = keyboardType;
    }

    public LoginFieldsTextWatcher(EditText editText, String mask, Rule rule, String strKeyboardType) {
        // Converts the keyboard type text through KeyboardType.retrieveKeyboardType, then
        // delegates to the main constructor.
        this(editText, mask, rule, KeyboardType.retrieveKeyboardType(strKeyboardType));
    }

    @Override
    protected String getMask() {
        return mMask;
    }

    @Override
    public Rule getRule() {
        return mRule;
    }

    @Override
    public void setSelection(int selection) {
        mEditText.setSelection(selection);
    }

    @Override
    public View getView() {
        return mEditText;
    }

    @Override
    public KeyboardType getKeyboardType() {
        return mKeyboardType;
    }

    @Override
    public boolean isToPassFocus() {
        return mPassFocus;
    }

    public void setPassFocus(boolean passFocus) {
        this.mPassFocus = passFocus;
    }

    @Override
    protected EditText getNextFocus() {
        return nextFocus;
    }

    public void setNextFocus(EditText nextFocus) {
        this.nextFocus = nextFocus;
    }

}
