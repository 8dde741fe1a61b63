/*
 * Confirms a BBCode key registration from a six-digit code typed by the user. onCreate reads the
 * BBCodeService from the launching intent, applies the selected segment to the background and text
 * handlers, and wires the confirm button. The button converts the digits to bytes, hex-encodes
 * them, pads the result to 72 characters and passes it to the service as the challenge before
 * asking it to compute K2 and compare. A match saves the key and clears the failure counter kept
 * in the "BBCode" preferences. A mismatch raises the counter, and a third mismatch with no success
 * in between clears and reloads the keys.
 */
package br.com.bb.android.app;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import br.com.bb.android.accountmanager.ClientAccount;
import br.com.bb.android.app.appscontainer.smartphone.ContainerBackgroundSegmentationHandlerSmartphone;
import br.com.bb.android.app.bbcode.segmentation.BBCodeTextSegmentationHandler;
import br.com.bb.android.app.login.PendingOperation;
import br.com.bb.android.app.telas.BaseExternalContainerFragmentActivity;
import br.com.bb.android.bbcode.controller.BBCodeService;
import br.com.bb.android.log.BBLog;

import java.math.BigInteger;

public class BBCodeConfirmationCodeActivity extends
		BaseExternalContainerFragmentActivity {

	public static final String BBCODE_SERVICE = "bbcode.bbcodeservice";
	/**
	 * Preference key under which the failure count is stored; the count outlives the activity, so
	 * failures add up across launches until a success or a reset clears it.
	 */
	private static final String BBCODE_SHARED_PREFERENCE_NAME = "numberOfWrongTrys";
	private ContainerBackgroundSegmentationHandlerSmartphone mContainerBackgroundSegmentationHandler;

	private BBCodeService mService;

	private BBCodeTextSegmentationHandler mBBCodeTextSegmentationHandler;
	
	/**
	 * Dialog IDs travel through showDialog as ordinals and come back through fromInteger, so
	 * reordering the constants keeps the two sides in step.
	 */
	private enum DialogMessages {
		ERROR_ON_CONFIRM_K2, TOO_MANY_ERRORS_ON_CONFIRM_K2, REGISTER_DONE;

		/**
		 * Indexes values() directly; an ID outside 0..2 throws ArrayIndexOutOfBoundsException
		 * instead of reaching the default branch of onCreateDialog.
		 */
		public static DialogMessages fromInteger(int messageId) {
			return values()[messageId];
		}
	};

	private int numberOfTrysLeft = 3;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		if (mContainerBackgroundSegmentationHandler == null) {
			mContainerBackgroundSegmentationHandler = new ContainerBackgroundSegmentationHandlerSmartphone(
					this);
		}

		if (mBBCodeTextSegmentationHandler == null) {
			mBBCodeTextSegmentationHandler = new BBCodeTextSegmentationHandler(
					this);
		}

		// The service travels inside a nested bundle stored under the same key as the service
		// itself.
		if (this.getIntent() != null
				&& this.getIntent().getExtras().getBundle(BBCODE_SERVICE) != null)
			mService = (BBCodeService) this.getIntent().getExtras()
					.getBundle(BBCODE_SERVICE).getSerializable(BBCODE_SERVICE);
		setContentView(R.layout.activity_bbcode_confirmation_code);

		// Both handlers are created before this point so they can react to the current segment as
		// soon as the layout is set.
		mContainerBackgroundSegmentationHandler
				.onSegmentationChanged(mSelectedSegment);
		mBBCodeTextSegmentationHandler.onSegmentationChanged(mSelectedSegment);

		final SharedPreferences bbCodeSharedPreferences = getSharedPreferences(
				"BBCode", Context.MODE_PRIVATE);

		final EditText firstPartEditText = (EditText) findViewById(R.id.edit_text_first_code);
		final Button btnConfirmar = ((Button) findViewById(R.id.button_confirm_code));

		btnConfirmar.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// Rejects codes shorter than six characters; longer input is not rejected here.
				if (TextUtils.isEmpty(firstPartEditText.getText().toString())	|| firstPartEditText.getText().toString().length() < 6) {
					firstPartEditText.setError("Digite 6 caracteres");
					return;
				}
				String codigoConfirmacao = firstPartEditText.getText()
						.toString();
				StringBuilder sb = new StringBuilder();
				// getByteEBCDICFromString calls Integer.parseInt first, so non-digit input, or
				// input too large for an int, ends up here as NumberFormatException.
				try {
					sb.append(asHex(getByteEBCDICFromString(codigoConfirmacao)));
				} catch (NumberFormatException e) {
					firstPartEditText.setError("Digite 6 caracteres");
					return;
				}
				// Six digits give 12 hex characters, so 30 "F0" pairs are appended to reach 72.
				while (sb.length() < 24 * 3) {
					sb.append("F0"); 
				}
				String hexReceived = sb.toString();

				mService.setChallenge(hexReceived);

				// The service must receive the challenge before computing K2 and the HMAC, since
				// the comparison below relies on both.
				mService.calculaK2(); // Calcula o K2
				mService.calculaHMACAESComK1XORK2();

				if (mService.verificaConfereIgual(mService.getConfirm())) {
					SharedPreferences.Editor editor = bbCodeSharedPreferences.edit();
					int numberOfwrongTrys = bbCodeSharedPreferences.getInt(BBCODE_SHARED_PREFERENCE_NAME, 0);
					
					// A success resets the failure count so a later registration starts from zero
					// failures.
					editor.remove(BBCODE_SHARED_PREFERENCE_NAME);
					editor.commit();

					mService.salvarChave(false, BBCodeConfirmationCodeActivity.this, mService.getK2());

					showDialog(DialogMessages.REGISTER_DONE.ordinal());

				} else {

					SharedPreferences.Editor editor = bbCodeSharedPreferences.edit();
					
					int numberOfwrongTrys = bbCodeSharedPreferences.getInt(BBCODE_SHARED_PREFERENCE_NAME, 0);
					
					// Counts 0 and 1 are raised and stored, giving an error dialog. Count 2 means
					// this is the third failure, so the counter is cleared, the service keys are
					// wiped and reloaded, and the user is told to restart.
					if (numberOfwrongTrys >= 0) {
						if (numberOfwrongTrys < 2) {
							numberOfwrongTrys++;
							editor.putInt(BBCODE_SHARED_PREFERENCE_NAME, numberOfwrongTrys);
							editor.commit();
							numberOfTrysLeft = (numberOfTrysLeft - numberOfwrongTrys);

							showDialog(DialogMessages.ERROR_ON_CONFIRM_K2.ordinal());

						} else {
							showDialog(DialogMessages.TOO_MANY_ERRORS_ON_CONFIRM_K2.ordinal());
							
							editor.remove(BBCODE_SHARED_PREFERENCE_NAME);
							editor.commit();
							
							mService.limparChaves(BBCodeConfirmationCodeActivity.this);
							mService.carregaChaves(BBCodeConfirmationCodeActivity.this);
							numberOfTrysLeft = 3;

						}
					}
				}

			}

		});

	}

	@Override
	protected void onResume() {
		super.onResume();

	}

	/**
	 * Turns each digit into one byte: Character.getNumericValue minus 16, cast to byte. Example:
	 * '5' gives 5 - 16 = -11, which is 0xF5 as a byte.
	 */
	public byte[] getByteEBCDICFromString(String valUserSenha) {

		// Result is discarded; the call only makes non-numeric input throw NumberFormatException
		// before any bytes are built.
		Integer.parseInt(valUserSenha);

		byte[] byteSenha = new byte[valUserSenha.length()];
		int cont = 0;

		for (char c : valUserSenha.toCharArray()) {

			Integer aux = Character.getNumericValue(Character.valueOf(c)) - 16;

			byteSenha[cont] = (byte) aux.intValue();

			cont++;
		}
		return byteSenha;

	}

	// Retorna string com valor hexadecimal de um valor de entrada na ordem de 3
	// bytes (24 bits)
	public String stringToHexBBCodeFormat(String value) {
		// BigInteger with signum 1 treats the bytes as an unsigned magnitude, and %06x left-pads
		// to at least six lowercase hex digits; under a UTF-8 default charset, "A" gives "000041".
		return String.format("%06x", new BigInteger(1, value.getBytes()));
	}

	/**
	 * Emits two lowercase hex characters per byte, so the output is twice as long as the input.
	 */
	public static String asHex(byte[] buf) {
		char[] chars = "0123456789abcdef".toCharArray();
		char[] hex = new char[2 * buf.length];
		for (int i = 0; i < buf.length; ++i) {
			int index = i * 2;
			// Masking with 0xF0 before the unsigned shift discards the sign extension from byte
			// promotion. Example: byte -11 becomes int 0xFFFFFFF5, masks to 0xF0, shifts to 15,
			// giving 'f'; the low nibble gives '5', so the pair is "f5".
			hex[index] = chars[(0xF0 & buf[i]) >>> 4];
			hex[index + 1] = chars[0xF & buf[i]];
		}
		return new String(hex);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		switch (item.getItemId()) {
		case android.R.id.home:
			finish();
			return true;
		default:
			return super.onOptionsItemSelected(item);
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);

		// Stores the service directly under BBCODE_SERVICE in the saved state, without the nested
		// bundle that the intent uses.
		outState.putSerializable(BBCODE_SERVICE, mService);

	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);

	}

	@Override
	protected Dialog onCreateDialog(int id) {

		switch (DialogMessages.fromInteger(id)) {
		case ERROR_ON_CONFIRM_K2:
			View view = LayoutInflater.from(this).inflate(
					R.layout.bbcode_confirmacao, null);

			TextView txtErro = (TextView) view.findViewById(R.id.txtErro);
			txtErro.setText("Erro ao validar BBCode!");

			return new AlertDialog.Builder(this)
					.setView(view)
					.setPositiveButton(
							getString(br.com.bb.android.codereader.R.string.coder_ok),
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									dialog.cancel();
								}
							}).create();

		case TOO_MANY_ERRORS_ON_CONFIRM_K2:
			View view2 = LayoutInflater.from(this).inflate(
					R.layout.bbcode_confirmacao, null);

			TextView txtErro2 = (TextView) view2.findViewById(R.id.txtErro);
			txtErro2.setText("Erro ao validar BBCode! Por favor reinicie o processo.");

			// Unlike the plain error dialog, confirming this one also closes the activity, since
			// the keys have just been reset.
			return new AlertDialog.Builder(this)
					.setView(view2)
					.setPositiveButton(
							getString(br.com.bb.android.codereader.R.string.coder_ok),
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									dialog.cancel();
									finish();
								}
							}).create();

		case REGISTER_DONE:
			BBLog.d(TAG, "REGISTER_DONE");
			View view3 = LayoutInflater.from(this).inflate(R.layout.bbcode_confirmacao, null);
			TextView txtErro3 = (TextView) view3.findViewById(R.id.txtErro);
			txtErro3.setText(R.string.app_bbcode_chave_cadastrada_com_sucesso);

			// Made non-cancelable so the user can only leave through OK, which finishes the
			// activity after a successful registration.
			return new AlertDialog.Builder(this)
					.setView(view3)
					.setPositiveButton(
							getString(br.com.bb.android.codereader.R.string.coder_ok),
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									BBLog.d(TAG, "REGISTER_DONE 2");
									dialog.cancel();
									finish();
								}
							}).setCancelable(false).create();

		default:
			return null;
		}
	}

	@Override
	protected PendingOperation getExternalContainerPendingOperation(String mAction) {
		return null;
	}

	@Override
	protected void onAccountSelected(ClientAccount clientAccount) {

	}

	/**
	 * Returning true without inflating anything shows an empty options menu; the home button is
	 * still handled in onOptionsItemSelected.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return true;
	}

}
