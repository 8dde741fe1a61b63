package br.com.bb.android.components.handler;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;

import br.com.bb.android.components.KeyboardType;
import br.com.bb.android.components.RendererUtils;
import br.com.bb.android.log.BBLog;
import br.com.bb.android.parser.Rule;
import br.com.bb.android.utils.StringUtil;

public abstract class BBTextWatcherFormatter implements TextWatcher {

	/**
	 * Para funcionar se fez necessario usar este atributo, pois ao incluir um texto de forma programática através de um
	 * setText() automaticamente dentro do método afterTextChanged(Editable s) é chamado de novo, mas agora com o
	 * parametro S já preenchido. Ao preencher este atributo com true, o corpo do método afterTextChanged() não irá
	 * processar.
	 */
	protected boolean mSelfChanged;

	/**
	 * Holds the text before the current edit; applyMask compares against it to tell typing from
	 * deleting. It is cleared after each pass.
	 */
	protected String mBeforeText = "";

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		mBeforeText = s.toString();
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		if (mSelfChanged) {
			return;
		}
		mSelfChanged = true;
		try {
			if (s != null && s.length() > 0) {
				String mask = getMask();
				if (!StringUtil.isEmptyString(mask)) {
					String maskedText = applyMask(s, mask);
					// The text is only replaced when the mask changed it. s.replace re-enters this
					// method, and mSelfChanged makes that call return at once.
					if (maskedText != null && !maskedText.equals(s.toString())) {
						s.replace(0, s.length(), maskedText, 0, maskedText.length());
					}
					// Puts the cursor at the end of the masked text.
					setSelection(maskedText.length());
				}
			}
		} catch (Exception e) {
			BBLog.e("BBEditTextHandler", "", e);
		} finally {
			mSelfChanged = false;
			mBeforeText = "";
		}
		// Checked after the guard is reset. Focus moves on only when the text fills the whole mask
		// length and the subclass allows it.
		if (!StringUtil.isEmptyString(getMask()) && s.length() == getMask().length() && isToPassFocus()) {
			passFocus();
		}
	}

	protected String applyMask(Editable s, String mask) {
		if (Rule.isMod11(getRule())) {
			// For mod-11 rules, the mask is told whether the text grew (typing) or shrank
			// (deleting).
			return RendererUtils.applyMode11Mask(s, mask, s.length() > mBeforeText.length());
		} else {
			return RendererUtils.applySimpleMask(s, mask, getKeyboardType());
		}
	}

	public abstract void setSelection(int position);

	public abstract View getView();

	protected abstract String getMask();

	protected abstract EditText getNextFocus();

	public abstract KeyboardType getKeyboardType();

	protected void passFocus() {
		View nextFocus = getNextFocus();
		// With no explicit next field, the next focusable view below is used. Focus is only moved
		// to an EditText or DatePicker.
		if (nextFocus == null) {
			View currentView = getView();
			nextFocus = currentView.focusSearch(View.FOCUS_DOWN);
		}
		if (nextFocus instanceof EditText || nextFocus instanceof DatePicker) {
			nextFocus.requestFocus();
		}
	}

	public abstract boolean isToPassFocus();

	public abstract Rule getRule();
}
