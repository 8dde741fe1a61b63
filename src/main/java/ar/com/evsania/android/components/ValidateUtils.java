package ar.com.evsania.android.components;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

import ar.com.evsania.android.R;

import br.com.bb.android.utils.AndroidUtil;

public class ValidateUtils {

	private final static String REGEXP_LETRA = "^.*[a-zA-Z].*$";
	private final static String REGEXP_NUMERO = "^.*\\d.*$";

	private final static int CLAVE_EBANK_MAX_LENGTH = 8;

	/**
	 * Valida que la clave de EBanking corresponda con la regla definida del largo
	 *
	 * @return La clave es sintacticamente valida.
	 */
	public static boolean validarIngresoClaveEbank(Context context,
												   String clave) {

		// Empty is checked first so the user sees the "mandatory" message rather than the length
		// one. A null key throws.
		if (clave.length() == 0) {
			Toast t = Toast.makeText(context, R.string.login_password_mandatory, Toast.LENGTH_LONG);
			t.setGravity(Gravity.CENTER, 0, 0);
			t.show();
			return false;
		}

		// A key of 8 or more characters passes. No upper limit and no character rule is applied
		// here.
		if (clave.length() < CLAVE_EBANK_MAX_LENGTH) {
			Toast t = Toast.makeText(context, R.string.login_contrasena_de_8_caracteres, Toast.LENGTH_LONG);
			t.setGravity(Gravity.CENTER, 0, 0);
			t.show();
			return false;
		}

		return true;
	}

	/**
	 * Valida que el nombre de usuario sea ingresado y este dentro de las reglas basicas.
	 */
	public static final boolean validarNombreUsuario(Context context, String userName) {

		if (userName.length() == 0) {
			AndroidUtil.showToastScreenCenterLong(context, R.string.olvido_usuario_username_mandatory);
			return false;
		}

		// Needs at least 8 characters, one ASCII letter and one digit. For example, "abc12345"
		// passes and "abcdefgh" fails.
		if (userName.length() < 8 || !userName.matches(REGEXP_LETRA) || !userName.matches(REGEXP_NUMERO)) {
			AndroidUtil.showToastScreenCenterLong(context, R.string.olvido_usuario_username_invalid);
			return false;
		}
		return true;
	}

}
