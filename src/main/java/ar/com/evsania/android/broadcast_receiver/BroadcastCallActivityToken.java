/*
 * Receiver that opens ActivateTokenActivity on every broadcast it gets, without reading the
 * received intent's action or extras.
 */
package ar.com.evsania.android.broadcast_receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import ar.com.evsania.android.token.general.ui.activity.ActivateTokenActivity;

public class BroadcastCallActivityToken extends BroadcastReceiver{

	
	@Override
	public void onReceive(Context context, Intent intent) {
		
		Intent tokenIntent = new Intent(context, ActivateTokenActivity.class);
		// Needed because a receiver's context is not an activity.
		tokenIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(tokenIntent);	
		

	}

}
