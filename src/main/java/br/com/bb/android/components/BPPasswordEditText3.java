/*
 * Wraps a password EditText, a toggle Button and a TextInputLayout hint into one component, all
 * inflated from a single layout. A boolean flag tracks how the text is displayed. The button
 * click, init, hidePasswordMode and setInputType each flip or force that flag, and each time they
 * also set the input type, button caption, masking transformation and letter spacing together, so
 * the four stay in step. On every switch, the stored input class is OR-ed with a password
 * variation. Text, length limits, filters and listeners are passed straight to the inner EditText.
 */
package br.com.bb.android.components;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import br.com.bb.android.R;
import br.com.bb.android.log.BBLog;
import br.com.bb.android.parser.Component;

import com.google.android.material.textfield.TextInputLayout;

public class BPPasswordEditText3 extends RelativeLayout implements BBViewComponent, View.OnClickListener {
    private static final String TAG = "BPPasswordEditText";
    private static final CharSequence TEXT_SHOW_PASSWORD = "Mostrar";
    private static final CharSequence TEXT_HIDE_PASSWORD = "Ocultar";
    private TextInputLayout mTextInputLayout;

    private Component mComponent;

    private EditText mTxtPassword;
    private Button mBtnSwitchMode;

    /**
     * True while the text is masked by the password transformation and the button reads "Mostrar";
     * false while the text is shown plainly with "Ocultar".
     */
    private boolean mModePasswordVisible;

    /**
     * Input class kept so that each mode switch can combine it with a password variation; it
     * starts as plain text.
     */
    private int mInputType;

    public BPPasswordEditText3(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.mModePasswordVisible = false;
        this.mInputType = InputType.TYPE_CLASS_TEXT;
        init(context);
    }
    public BPPasswordEditText3(Context context, AttributeSet attrs){
        super(context, attrs);
        this.mModePasswordVisible = false;
        this.mInputType = InputType.TYPE_CLASS_TEXT;
        init(context);
    }

    public BPPasswordEditText3(Context context) {
        super(context);
        this.mModePasswordVisible = false;
        this.mInputType = InputType.TYPE_CLASS_TEXT;
        init(context);
    }

    private void init(Context context){
        String inflater = Context.LAYOUT_INFLATER_SERVICE;
        LayoutInflater layoutTextView = (LayoutInflater)context.getSystemService(inflater);
        layoutTextView.inflate(R.layout.bp_password_edit_text3, this, true);
        // The inner views are looked up only outside the layout editor preview, so in that preview
        // the fields stay null and the other methods need a running app.
        if(!this.isInEditMode()) {
            this.mTxtPassword = (EditText)this.findViewById(R.id.bp_password_edit_text_et2);
            this.mBtnSwitchMode = (Button)this.findViewById(R.id.bp_password_edit_text_bt1);

            mTextInputLayout = (TextInputLayout) findViewById(R.id.bp_password_text_input_layout);
            this.mBtnSwitchMode.setOnClickListener(this);
            this.mTxtPassword.setTransformationMethod(new BPPasswordTransformationMethod());
            this.mTxtPassword.setLetterSpacing(0.35f);
            // The flag is still false at this point, so this first toggle puts the field into the
            // masked state with the "Mostrar" caption.
            this.handleTextMode();
        }

    }

    public Component getComponent() {
        return this.mComponent;
    }

    public void setComponent(Component mComponent) {
        this.mComponent = mComponent;
    }

    public boolean isSegmented() {
        return false;
    }

    public void setSegmented(boolean isSegmented) {
    }

    public boolean hasName() {
        return false;
    }

    public Validation getValidation() {
        return null;
    }

    public void setValidation(Validation validation) {
    }

    @Override
    public void onClick(View v) {
        this.handleTextMode();
    }

    /**
     * Flips between the masked and plain display. In the masked state, the default class combines
     * with the password variation as 0x1 | 0x80 = 0x81, with the custom transformation and 0.35
     * letter spacing. In the plain state, it uses the visible-password variation, 0x1 | 0x90 =
     * 0x91, with no transformation and no extra spacing.
     */
    private void handleTextMode() {
        if(!this.mModePasswordVisible) {
            this.mModePasswordVisible = true;
            this.mTxtPassword.setInputType(this.mInputType | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            this.mBtnSwitchMode.setText(TEXT_SHOW_PASSWORD);
            this.mTxtPassword.setTransformationMethod(new BPPasswordTransformationMethod());
            this.mTxtPassword.setLetterSpacing(0.35f);
        } else {
            this.mModePasswordVisible = false;
            this.mTxtPassword.setInputType(this.mInputType | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            this.mBtnSwitchMode.setText(TEXT_HIDE_PASSWORD);
            this.mTxtPassword.setTransformationMethod(null);
            this.mTxtPassword.setLetterSpacing(0);
        }

        // The cursor is moved after the last character only once the type and transformation have
        // changed. For empty text nothing is selected, and any failure is only logged, so the
        // toggle still completes.
        try {
            int length = this.mTxtPassword.getText().length();
            if(length > 0) {
                this.mTxtPassword.setSelection(length, length);
            }
        } catch (Exception e) {
            BBLog.w(TAG, "Error al colocar el cursor al final de la clave...", e);
        }

    }

    /**
     * Forces the masked state only when the text is currently shown plainly; if it is already
     * masked, nothing happens. Unlike the click toggle, this leaves the cursor where it is.
     */
    public void hidePasswordMode() {
        if(!this.mModePasswordVisible) {
            this.mModePasswordVisible = true;
            this.mTxtPassword.setInputType(this.mInputType | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            this.mBtnSwitchMode.setText(TEXT_SHOW_PASSWORD);
            this.mTxtPassword.setTransformationMethod(new BPPasswordTransformationMethod());
            this.mTxtPassword.setLetterSpacing(0.35f);
        }
    }

    /**
     * Stores the class for later toggles and always ends in the masked state, whatever the current
     * state, so the next click shows the text plainly.
     */
    public void setInputType(int type) {
        this.mInputType = type;
        this.mModePasswordVisible = true;
        this.mTxtPassword.setInputType(type | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        this.mBtnSwitchMode.setText(TEXT_SHOW_PASSWORD);
        this.mTxtPassword.setTransformationMethod(new BPPasswordTransformationMethod());
        this.mTxtPassword.setLetterSpacing(0.35f);
    }

    public CharSequence getText() {
        return this.mTxtPassword.getText();
    }

    public void setText(CharSequence text) {
        this.mTxtPassword.setText(text);
    }

    public void setText(int resid) {
        this.mTxtPassword.setText(resid);
    }

    /**
     * Replaces every filter on the field with a single length limit, so filters added earlier
     * through addInputFilter are dropped; setMaxLength does the same.
     */
    public void setEditTextMaxLength(int maxLength){
        InputFilter[] FilterArray = new InputFilter[1];
        FilterArray[0] = new InputFilter.LengthFilter(maxLength);
        this.mTxtPassword.setFilters(FilterArray);
    }

    /**
     * Sets the hint on the TextInputLayout that wraps the field, not on the EditText itself.
     */
    public void setLabel(String label) { mTextInputLayout.setHint(label); }

    /**
     * The size is read in scaled pixels, so it follows the user's font scale.
     */
    public void setTextSizePassword(float size){
        this.mTxtPassword.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }

    public void setMaxLength(int maxLength){
        this.mTxtPassword.setFilters(new InputFilter[] { new InputFilter.LengthFilter(maxLength) });
    }

    /**
     * Appends to the existing filters instead of replacing them. With one length filter already
     * present, the new array has two entries, with the old one first. A null filter is ignored. A
     * later call to setMaxLength or setEditTextMaxLength discards it.
     */
    public void addInputFilter(InputFilter filter) {
        if (filter != null) {
            InputFilter[] oldFilters = mTxtPassword.getFilters();
            if(oldFilters!=null) {
                InputFilter[] newFilters = new InputFilter[oldFilters.length + 1];
                for (int indexFilterOld = 0; indexFilterOld < oldFilters.length; indexFilterOld++) {
                    newFilters[indexFilterOld] = oldFilters[indexFilterOld];
                }
                newFilters[oldFilters.length] = filter;
                mTxtPassword.setFilters(newFilters);
            }
            else {
                mTxtPassword.setFilters(new InputFilter[] { filter });
            }
        }
    }
    public void addTextChangedListener(TextWatcher listener){
        this.mTxtPassword.addTextChangedListener(listener);
    }
}
