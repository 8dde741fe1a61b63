package br.com.bb.android.app.sms;

import android.content.Context;

/**
 * Called for each qualifying SMS; the receiver then exposes the number, message and hash.
 */
public interface OnFinishReadSMS {
	
	/**
	 * Método que informa a conclusão da leitura do sms
	 * 
	 * @param context
	 * @param smsReceiver
	 */ 
	public void onFinish(Context context, SMSBroadcastReceiver smsReceiver);
}
