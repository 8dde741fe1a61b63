/*
 * Wraps a native Spinner inflated from a layout resource and passes its selection getters and
 * setter straight through, while a static helper reads the label at index 0 of a document-type
 * string array without needing an instance.
 */
package br.com.bb.android.app.components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.Spinner;

import br.com.bb.android.app.R;

/**
 * Componente que apresenta a seleção de tipos de documento para login. 
 * Usa o Spinner nativo como base.
 */
public class DocumentTypePicker extends LinearLayout {
	private static final int USUARIO_ITEM_INDEX = 0;

	private Spinner mDocTypeSp;
	
	/**
	 * The three attribute constructors drop attrs and styles and delegate to the one-argument
	 * constructor, so XML attributes never reach the LinearLayout.
	 */
	public DocumentTypePicker(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
		this(context);
	}

	public DocumentTypePicker(Context context, AttributeSet attrs, int defStyle) {
		this(context);
	}

	public DocumentTypePicker(Context context, AttributeSet attrs) {
		this(context);
	}

	public DocumentTypePicker(Context context) {
		super(context);
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// attachToRoot is true, so the inflated views become children of this layout and the
		// findViewById below can find the spinner.
		inflater.inflate(R.layout.component_document_type_picker_without_user, this, true);
		mDocTypeSp = (Spinner) findViewById(R.id.login_sp_tipo_documento);
	}
		
	public Object getSelectedItem() {
		return mDocTypeSp.getSelectedItem();
	}

	public int getSelectedItemPosition() {
		return mDocTypeSp.getSelectedItemPosition();
	}

	public void setSelection(int position) {
		mDocTypeSp.setSelection(position);
	}
	
	public static String getTipoDocumentoUserText(Context context) {
		// Indexes with USUARIO_ITEM_INDEX (0), so an empty array throws
		// ArrayIndexOutOfBoundsException.
		return context.getResources().getStringArray(br.com.bb.android.R.array.tipos_documento)[USUARIO_ITEM_INDEX];
	}
}
