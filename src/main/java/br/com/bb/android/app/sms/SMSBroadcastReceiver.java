/*
 * Reads incoming SMS PDUs while the application session is valid. For each message whose sender
 * matches one of the listed codes, it records the sender, the body and an extracted hash. It then
 * hands itself to the OnFinishReadSMS callback, which reads those values through the getters.
 */
package br.com.bb.android.app.sms;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.SmsMessage;

import br.com.bb.android.session.ApplicationSession;

/**
 * BroadcastReceiver que recebe as mensagens deixadas no device e executa o método onFinish() 
 * da interface OnFinishReadSMS
 */

public class SMSBroadcastReceiver extends BroadcastReceiver{
	
	public final String TAG = SMSBroadcastReceiver.class.getSimpleName();
	
	private final OnFinishReadSMS mOnFinishReadSMS;
	private String mHash;
	private String mMessage;
	private String mNumber;
	/**
	 * Only stored and returned here; nothing in this class reads it.
	 */
	private boolean mIsActive;	
	
	public SMSBroadcastReceiver(final OnFinishReadSMS onFinishReadSMS){
		
		mOnFinishReadSMS = onFinishReadSMS;
	}

	@Override
	public void onReceive(Context context, Intent intent) {

		if (ApplicationSession.isValid()) {
			
			Bundle bundle = intent.getExtras();

			if (bundle != null) {

				Object[] pdus = (Object[]) bundle.get("pdus");
				SmsMessage messageSMS;

				for (int i = 0; i < pdus.length; i++) {

					messageSMS = SmsMessage.createFromPdu((byte[]) pdus[i]);
					mNumber = messageSMS.getDisplayOriginatingAddress();
					mMessage = messageSMS.getDisplayMessageBody();

					if (mNumber.equals("26272") || mNumber.contains("40040009") || mNumber.contains("40040001")) { // Longcode bb

						if (mMessage != null) {
							
							int start = mMessage.indexOf("bbapp");

							// O hash fica logo apos o prefixo "bbapp"
							if (start >= 0) {
								// The hash starts 14 characters after the position where bbapp
								// begins, is capped at 52 characters and is cut at the first
								// space. For example, bbapp at index 3 in a 100-character body
								// gives index 17 and the substring from 17 to 69.
								int index = start + 14;
								if (index <= mMessage.length()) {
									mHash = mMessage.substring(index, Math.min(index + 52, mMessage.length())).split(" ")[0];
								}
							}
						}

						// Runs once for each matching PDU, even when no hash was found; in that
						// case mHash keeps its value from an earlier message.
						mOnFinishReadSMS.onFinish(context, this);
					}
				}
			}
		}

	}
	
	public boolean isActive() {
		return mIsActive;
	}
	
	public void setActive(boolean isActive) {
		mIsActive = isActive;
	}
	
	public String getHash() {
		return mHash;
	}

	public String getMessage() {
		return mMessage;
	}

	public String getNumber() {
		return mNumber;
	}
}
