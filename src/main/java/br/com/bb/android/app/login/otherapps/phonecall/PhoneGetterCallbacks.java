/*
 * Receives the outcome of PhoneGetterTask on the UI thread.
 */
package br.com.bb.android.app.login.otherapps.phonecall;

public interface PhoneGetterCallbacks {
	
	public void phoneGetterPostExecute( AsyncResultPhoneList asyResult );

}
