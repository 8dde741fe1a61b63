/*
 * Defines local storage for login state: the consent, remember-me and biometric flags, the
 * document type and number, a password and IV, the user's name and segment, and a separate set of
 * token credentials with a validity flag. Values are written with save calls and read back with
 * load calls. Six of them also have a remove call.
 */
package br.com.bb.android.nativoUtils.repository.login;

import br.com.bb.android.models.nativo.Login.User;

public interface DeviceRepository {

	void saveIsTermsAccepted(boolean isTermsAccepted);

	boolean loadIsTermsAccepted();

	void saveIsUserRemembered(boolean isUserRemembered);

	boolean loadIsUserRemembered();

	void saveIsUseBiometric(boolean isUseBiometric);

	boolean loadIsUseBiometric();

	void saveDocumentType(String documentType);

	String loadDocumentType();

	void removeDocumentType();

	void saveDocumentNumber(String documentNumber);

	String loadDocumentNumber();

	void removeDocumentNumber();

	void savePassword(String password);

	String loadPassword();

	void removePassword();

	void saveIV(String iV);

	String loadIV();

	void removeIV();

	void saveUser(User user);

	User loadUser();

	void removeUser();

	void saveTokenCred(User user);

	User loadUserTokenCred();

	void removeTokenCred();

	public String getPrefsKeyDocumentType();

	public String getPrefsKeyDocument();

	void saveTokenValid(boolean validatedToken);

	public Boolean loadTokenValid();
}
