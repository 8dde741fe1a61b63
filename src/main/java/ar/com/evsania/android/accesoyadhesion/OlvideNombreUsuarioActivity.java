package ar.com.evsania.android.accesoyadhesion;

import android.content.Context;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import ar.com.evsania.android.BaseExternalActivity;
import ar.com.evsania.android.R;

import br.com.bb.android.app.components.BPSpinner;
import br.com.bb.android.log.BBLog;
import br.com.bb.android.utils.AndroidUtil;
import br.com.bb.segmentation.client.SegmentedClientAccount;

import com.google.android.material.textfield.TextInputLayout;

import java.util.regex.Pattern;

/**
 * Actividad visual para recuperar el Nombre de Usuario del Cliente.
 *
 */
public class OlvideNombreUsuarioActivity extends BaseExternalActivity
	implements View.OnClickListener, AdapterView.OnItemSelectedListener  {

	/** Item seleccionado del spinner al iniciar la activity. */
	private static final int DNI_ITEM_INDEX = 0;

	/** Tag para log. */
	private static final String TAG = "OlvideNombreUsuarioActivity";

	/** Bóton 'Siguiente' para pasar a otra actividad.*/
	private Button mBtnNext;

	/** Edit Text para el documento del usuario.*/
	private TextView mDocumento;

	/** TextInputLayout para el documento del usuario. */
	private TextInputLayout mTextInputLayoutDocumento;

	/** Tipo de documento del usuario.*/
	private BPSpinner mTipoDocumento;

	/**
	 * Position 0 of the document-type list is treated as DNI by the validation below.
	 */
	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_olvido_usuario);

		mBtnNext = (Button) findViewById(R.id.olvido_usuario_btn_siguiente);
		mDocumento = (EditText) findViewById(R.id.login_et_doc_nr);
		mTipoDocumento = (BPSpinner) findViewById(R.id.login_sp_tipo_documento);
		mTextInputLayoutDocumento=(TextInputLayout) findViewById(R.id.input_layout_codigo);
		
		ArrayAdapter<String> adaptador = new ArrayAdapter<String>(
				this,
				br.com.bb.android.app.R.layout.spinner_text,
				getResources().getStringArray(
						br.com.bb.android.R.array.tipos_documento_sin_usuario));
		
		adaptador.setDropDownViewResource(br.com.bb.android.app.R.layout.simple_spinner_dropdown);
		mTipoDocumento.setAdapter(adaptador);

        // The arrow image forwards its click to the spinner so it opens the same list.
        ImageView arrow = (ImageView) findViewById(R.id.spinner_arrow);
        arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mTipoDocumento.performClick();
            }
        });

        mTipoDocumento.setOnItemSelectedListener(this);

		mBtnNext.setOnClickListener(this);
	}

	@Override
	public void onClick(final View v) {
		if (validateUserInput()) {
			
			// The empty reference is passed straight to PendingOperation.
			OlvideUsuarioPendingOperation pOp = new OlvideUsuarioPendingOperation("");
			
			final SegmentedClientAccount client = new SegmentedClientAccount();
	
			client.setDocumento(mDocumento.getText().toString());
			// The document type is sent as the displayed text of the selected item, not its
			// position.
			client.setTipoDocumento(mTipoDocumento.getSelectedItem().toString());
			pOp.executePendingOperation(this, client, "");
		}
	}


	/**
	 * Valida que el documento ingresado esté bien formateado.
	 * En caso negativo, muestra un mensaje de error.
	 * @return Booleano <b>true</b> si los datos son válidos, <b>false</b> en caso contrario.
	 */
	private boolean validateUserInput() {
		// Any exception during validation is logged and counts as invalid input, so the click does
		// nothing more.
		try {
			// ========== USUARIO ==========
			String doc = mDocumento.getText().toString();

			// Hiding the keyboard has its own try so that a failure there does not stop
			// validation.
			try {
				View kb = mDocumento.getRootView().findFocus();
				if (kb != null) {
					InputMethodManager imm = (InputMethodManager) kb.getContext().getSystemService(
							Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(kb.getWindowToken(), 0);
				}
			} catch (Exception ex) {
				BBLog.e("CLOSE_PWD_KB", "Error trying hiding soft keyboard.", ex);
			}

			/*
			 * Validación por DNI.
			 */
			if (mTipoDocumento.getSelectedItemPosition() == DNI_ITEM_INDEX && (doc.length() < 1
					|| doc.length() > 8)) {
				AndroidUtil.showToastScreenCenterLong(this,
						R.string.login_dni_cantidad_caracteres_err);
				mDocumento.requestFocus();
				return false;
			}

			// For DNI the length is already limited to 1–8 above, so this check only fails on
			// non-digit characters. For other types any non-empty digit-only string passes.
			if (validateDocumento(doc, mTipoDocumento) == false) {
				AndroidUtil.showToastScreenCenterLong(this, R.string.login_dni_solo_nros_err);
				mDocumento.requestFocus();
				return false;
			}

			return true;
		} catch (Exception ex) {
			BBLog.e(TAG, "Error al hacer click en el boton 'Ingresar' del Login.", ex);
			return false;
		}
	}

	/**
	 * Valida el documento.
	 * @param doc numero de documento.
	 * @return true si el documento es valido.
	 */
	private boolean validateDocumento(final String doc, final Spinner spinnerTipoDocumento) {
		// DNI needs 1 to 9 digits. Any other type needs at least one digit, with no upper limit.
		if (spinnerTipoDocumento.getSelectedItemPosition() == DNI_ITEM_INDEX) {
			return doc.length() >= 1 && doc.length() <= 9
					&& Pattern.compile("^[0-9]*$").matcher(doc).matches();
		}

		return Pattern.compile("^[0-9]+$").matcher(doc).matches();
	}
	
	@Override
	public void onItemSelected(final AdapterView<?> parent, final View view, final int position,
			final long id) {
		// The hint is rebuilt on every selection as prefix plus type name. The input stays numeric
		// whatever type is chosen.
		mTextInputLayoutDocumento.setHint(getResources().getString(br.com.bb.android.app.R.string.num_doc_prefix)+" "+mTipoDocumento.getSelectedItem().toString());
		mDocumento.setInputType(InputType.TYPE_CLASS_NUMBER);
	}

	@Override
	public void onNothingSelected(final AdapterView<?> parent) {
		// No se hace nada.
	}

}
