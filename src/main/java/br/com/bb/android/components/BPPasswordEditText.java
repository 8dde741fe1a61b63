/*
 * A password field built from an inflated layout that holds an EditText and a toggle Button. Each
 * button click flips the EditText between masked and visible password input types, changes the
 * button text and puts the cursor back at the end of the text. init runs the toggle once, so a new
 * instance starts masked with the TEXT_SHOW_PASSWORD label.
 */
package br.com.bb.android.components;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import br.com.bb.android.R;
import br.com.bb.android.log.BBLog;
import br.com.bb.android.parser.Component;

public class BPPasswordEditText extends RelativeLayout implements BBViewComponent, View.OnClickListener{
	
	private static final String TAG = "BPPasswordEditText";
	
	private static final CharSequence TEXT_SHOW_PASSWORD = "Mostrar";
	private static final CharSequence TEXT_HIDE_PASSWORD = "Ocultar"; 
	
	private EditText mTxtPassword;
	private Button mBtnSwitchMode;
	
	private Component mComponent;
	
	/**
	 * True while the text is masked with TYPE_TEXT_VARIATION_PASSWORD and false while it is
	 * visible; it is false only until init's first toggle.
	 */
	private boolean mModePasswordVisible = false;
	
	
	public BPPasswordEditText(Context context) {
		super(context);
		init(context);
	}

	public BPPasswordEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public BPPasswordEditText(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}
	
	private void init(Context context){
		LayoutInflater inflater = (LayoutInflater)context.getSystemService
			      (Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.bp_password_edit_text, this, true);
		
		// In a layout-editor preview the views are not looked up and no listener is set, so the
		// fields stay null there.
		if(!this.isInEditMode()){
			mTxtPassword = (EditText)this.findViewById(R.id.bp_password_edit_text_et1);
			mBtnSwitchMode = (Button)this.findViewById(R.id.bp_password_edit_text_bt1);
			mBtnSwitchMode.setOnClickListener(this);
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
		// Trace: the flag starts false, so the call from init applies
		// TYPE_CLASS_TEXT|TYPE_TEXT_VARIATION_PASSWORD and sets the flag true; the next click
		// takes the else branch and shows the text.
		if(!mModePasswordVisible){
			mModePasswordVisible = true;
			mTxtPassword.setInputType(InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_VARIATION_PASSWORD);
			mBtnSwitchMode.setText(TEXT_SHOW_PASSWORD);
			
		}else {
			mModePasswordVisible = false;
			mTxtPassword.setInputType(InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
			mBtnSwitchMode.setText(TEXT_HIDE_PASSWORD);
			
		}
		
		try{
			// Moves the cursor to the end after the input type changes; empty text is skipped, and
			// any failure is logged as a warning without undoing the mode switch.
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
	 * Overrides the flags chosen by handleTextMode without touching mModePasswordVisible, so the
	 * next click replaces them with one of the two fixed TEXT variants.
	 */
	public void setInputType(int flags){
		mTxtPassword.setInputType(flags);
	}
	
	/**
	 * Returns the inner field's live Editable, not a snapshot.
	 */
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
	 * Replaces every filter on the field with one LengthFilter, dropping any earlier filters.
	 */
	public void setEditTextMaxLength(int length){
		InputFilter[] fArray = new InputFilter[1];
	    fArray[0] = new InputFilter.LengthFilter(length);
	    mTxtPassword.setFilters(fArray);
	}

}
