/*
 * Keeps a shared in-memory list of broadcast receivers that callers add to, query and remove from,
 * reached through one lazily created instance.
 */
package br.com.bb.android.app.util;

import android.content.BroadcastReceiver;

import java.util.ArrayList;
import java.util.List;

public class ReceiverManager {

	public static final String TAG = ReceiverManager.class.getSimpleName();
	private static ReceiverManager ref;
	/**
	 * Static, so every instance shares one list; duplicates are allowed and lookups use the
	 * receiver's equals.
	 */
	private static List<BroadcastReceiver> receivers = new ArrayList<BroadcastReceiver>();
	 
	 public synchronized static ReceiverManager init() {
	   if (ref == null) {
		   ref = new ReceiverManager();
	   }
	   return ref;
	 }	
	
	public void registerReceiver(BroadcastReceiver receiver){
		receivers.add(receiver);
	}		
	
	public boolean isReceiverRegistred(BroadcastReceiver receiver){
		return receivers.contains(receiver);
	}
	
	/**
	 * Removes only the first matching entry, so a receiver added twice stays listed once.
	 */
	public void unregisterReceiver(BroadcastReceiver receiver){
		
		if(isReceiverRegistred(receiver)){
			
			receivers.remove(receiver);
			
		}
		
	}


}
