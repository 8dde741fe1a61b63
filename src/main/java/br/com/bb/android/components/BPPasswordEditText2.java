/*
 * A password field with a floating label, set as the TextInputLayout hint, and a toggle Button,
 * all inflated from a layout. The masked and visible states differ in input-type variation and in
 * the button label. Masked uses BPPasswordTransformationMethod with 0.35 em letter spacing;
 * visible uses no transformation and no spacing. A caller-set base input class, kept in
 * mInputType, is OR-ed with the password variation on every switch. handleTextMode toggles the
 * state, while hidePasswordMode and setInputType only force the masked state; filters can be
 * replaced wholesale or appended to.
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

public class BPPasswordEditText2 extends RelativeLayout implements BBViewComponent, View.OnClickListener{
	
	private static final String TAG = "BPPasswordEditText";
	
	private static final CharSequence TEXT_SHOW_PASSWORD = "Mostrar";
	private static final CharSequence TEXT_HIDE_PASSWORD = "Ocultar"; 
	
	private EditText mTxtPassword;
	private Button mBtnSwitchMode;
	private TextInputLayout mTextInputLayout;
	
	private Component mComponent;
	
	/**
	 * True while the text is masked and false while it is visible; init's first toggle sets it
	 * true.
	 */
	private boolean mModePasswordVisible = false;
	/**
	 * The base input class is OR-ed with a variation on every switch. The default TYPE_CLASS_TEXT
	 * gives 0x1|0x80 = 0x81 when masked and 0x1|0x90 = 0x91 when visible.
	 */
	private int mInputType = InputType.TYPE_CLASS_TEXT;
	
	
	public BPPasswordEditText2(Context context) {
		super(context);
		init(context);
	}

	public BPPasswordEditText2(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public BPPasswordEditText2(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}
	
	private void init(Context context){
		LayoutInflater inflater = (LayoutInflater)context.getSystemService
			      (Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.bp_password_edit_text2, this, true);
		
		// In a layout-editor preview no views are looked up, so the fields stay null there.
		if(!this.isInEditMode()){
			mTxtPassword = (EditText)this.findViewById(R.id.bp_password_edit_text_et2);
			mBtnSwitchMode = (Button)this.findViewById(R.id.bp_password_edit_text_bt1);
			mTextInputLayout = (TextInputLayout) this.findViewById(R.id.bp_password_text_input_layout);
			mBtnSwitchMode.setOnClickListener(this);
			
			// INSERTING PASSWORD TRANSFORMATION
			mTxtPassword.setTransformationMethod(new BPPasswordTransformationMethod());
			// Letter spacing is in ems. handleTextMode, called next with the flag false, applies
			// the same transformation and spacing again, so the field starts masked.
			mTxtPassword.setLetterSpacing(0.35f);
			handleTextMode();
		}
	}

	@Override
	public Component getComponent() {
		return mComponent;
	}

	@Override
	public void setComponent(Component component) {
		this.mComponent = component;
	}

	@Override
	public Validation getValidation() {
		return null;
	}

	@Override
	public void setValidation(Validation validation) {}

	@Override
	public boolean hasName() {
		return false;
	}

	@Override
	public boolean isSegmented() {
		return false;
	}

	@Override
	public void setSegmented(boolean segmented) {}

	@Override
	public void onClick(View v) {
		handleTextMode();
	}
	
	private void handleTextMode(){
		// Setting the transformation after setInputType keeps it from being overwritten by the one
		// setInputType applies for password types.
		if(!mModePasswordVisible){
			mModePasswordVisible = true;
			mTxtPassword.setInputType(mInputType | InputType.TYPE_TEXT_VARIATION_PASSWORD);
			mBtnSwitchMode.setText(TEXT_SHOW_PASSWORD);

			// INSERTING PASSWORD TRANSFORMATION
			mTxtPassword.setTransformationMethod(new BPPasswordTransformationMethod());
			mTxtPassword.setLetterSpacing(0.35f);

		}else {
			mModePasswordVisible = false;
			mTxtPassword.setInputType(mInputType | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
			mBtnSwitchMode.setText(TEXT_HIDE_PASSWORD);

			// REMOVING PASSWORD TRANSFORMATION
			mTxtPassword.setTransformationMethod(null);
			// The visible state resets spacing to 0, so plain text is drawn at normal spacing.
			mTxtPassword.setLetterSpacing(0.0f);

		}
		
		try{
			// Moves the cursor to the end after the switch; empty text is skipped, and failures
			// are only logged.
			int len = mTxtPassword.getText().length();
			if(len > 0){
				mTxtPassword.setSelection(len, len);
			}
		}catch(Exception e){
			BBLog.w("BPPasswordEditText", 
					"Error al colocar el cursor al final de la clave...", e);
		}
			
	}
    /**
     * Forces the masked state only when the text is currently visible, that is when the flag is
     * false. When the text is already masked it does nothing, and unlike handleTextMode it does
     * not move the cursor.
     */
    public void hidePasswordMode() {
		if(!mModePasswordVisible){
			mModePasswordVisible = true;
			mTxtPassword.setInputType(mInputType | InputType.TYPE_TEXT_VARIATION_PASSWORD);
			mBtnSwitchMode.setText(TEXT_SHOW_PASSWORD);

			// INSERTING PASSWORD TRANSFORMATION
			mTxtPassword.setTransformationMethod(new BPPasswordTransformationMethod());
			mTxtPassword.setLetterSpacing(0.35f);
		}
	}
	
	/**
	 * Stores flags as the new base class and always forces the masked state, even if the text was
	 * visible. Example: setInputType(TYPE_CLASS_TEXT) gives 0x81 now and 0x91 after the next
	 * click.
	 */
	public void setInputType(int flags){
		this.mInputType = flags;
		mModePasswordVisible = true;
		mTxtPassword.setInputType(mInputType | InputType.TYPE_TEXT_VARIATION_PASSWORD);
		mBtnSwitchMode.setText(TEXT_SHOW_PASSWORD);

		// INSERTING PASSWORD TRANSFORMATION
		mTxtPassword.setTransformationMethod(new BPPasswordTransformationMethod());
		mTxtPassword.setLetterSpacing(0.35f);
	}
	
	public CharSequence getText(){
		return mTxtPassword.getText();
	}
	public void setText(CharSequence text){
		mTxtPassword.setText(text);
	}
	public void setText(int id){
		mTxtPassword.setText(id);
	}
	/**
	 * Replaces every filter with one LengthFilter, the same as setMaxLength, so filters added
	 * earlier through addInputFilter are lost.
	 */
	public void setEditTextMaxLength(int length){
		InputFilter[] fArray = new InputFilter[1];
	    fArray[0] = new InputFilter.LengthFilter(length);
	    mTxtPassword.setFilters(fArray);
	}
	
	public void setLabel(String label) {
		mTextInputLayout.setHint(label);
	}
	
	/**
	 * The size is interpreted in sp, so it follows the user's font scale.
	 */
	public void setTextSizePassword(float textSize) {
		mTxtPassword.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);

	}
	
	public void setMaxLength(int maxLenth){
		mTxtPassword.setFilters(new InputFilter[]{
		        new InputFilter.LengthFilter(maxLenth)
		    });
	}
	
	/**
	 * Appends instead of replacing. With one LengthFilter present, it builds a 2-element array
	 * with the length filter first and the new filter last. A null filter is ignored, and adding
	 * the same filter twice stores it twice.
	 */
	public void addInputFilter(InputFilter filter) {
		if (filter != null) {
			InputFilter[] currentFilters = mTxtPassword.getFilters();
			if (currentFilters != null) {
				InputFilter[] newFilters = new InputFilter[currentFilters.length + 1];
				for (int i = 0; i < currentFilters.length; i++) {
					newFilters[i] = currentFilters[i];
				}
				newFilters[currentFilters.length] = filter;
				mTxtPassword.setFilters(newFilters);
			} else {
				mTxtPassword.setFilters(new InputFilter[] { filter });
			}
		}
	}
	
	/**
	 * Watchers are attached to the inner EditText, so they also see changes made through setText.
	 */
	public void addTextChangedListener(TextWatcher watcher) {
		mTxtPassword.addTextChangedListener(watcher);
	}
}
