package br.com.bb.android.utils;

import android.content.Context;

import br.com.bb.android.config.ProtocolsConfig;
import br.com.bb.android.parser.BBProtocol;
import br.com.bb.android.protocol.ActionCallback;
import br.com.bb.android.protocol.ProtocolNotFoundException;

import java.util.HashMap;

public class CallActionFactory {
	/**
	 * Create an BBProtocol to use with makeActionCallBack
	 * @param action
	 * @param incomingType
	 * @param reloadDestination
	 * @param parameters
	 * @return BBProtocol objects set with the parameters
	 */
	public BBProtocol makeProtocol(String action,String incomingType,String reloadDestination,HashMap<String,String> parameters){
		// Copies the arguments into a new BBProtocol. It does no validation.
		BBProtocol protocol = new BBProtocol();
		protocol.setAction(action);
		protocol.setReloadDestination(reloadDestination);
		protocol.setType(incomingType);
		protocol.setParametersFromHashMap(parameters);
		return protocol;
		         
	}
	
	/**
	 * Create the correct ActionCallBack to handle the call, based on protocolName
	 * @param context
	 * @param protocolName
	 * @return the ActionCallBack given the protocolName and protocolConfigurations
	 */
	public ActionCallback makeActionCallBack(Context context,String protocolName){
		// Looks up the protocol by name and asks it for its callback.
		try {
			return ProtocolsConfig.getInstance().getProtocol(protocolName).getActionCallback(context, protocolName, false);
		} catch (InstantiationException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (ProtocolNotFoundException e) {
			e.printStackTrace();
		}		
		// Returns null when the protocol is unknown or its callback cannot be instantiated.
		// Callers must check for null.
		return null;
	}
	
}
