/*
 * Saves two keys taken from the action's query parameters, then reports the return action to the
 * callback. Parameters parsed from the action string are merged into any map passed in, and parsed
 * values overwrite entries with the same name. Existing keys are cleared before chavek1 is saved
 * with flag true and chavek2 with flag false. The callback's activity is then set to the context,
 * which must be an Activity, before actionDone receives acaoRetorno.
 */
package br.com.bb.android.app.protocols;

import android.app.Activity;
import android.content.Context;

import br.com.bb.android.bbcode.controller.BBCodeService;
import br.com.bb.android.protocol.ActionCallback;
import br.com.bb.android.protocol.ProtocolHandler;
import br.com.bb.android.protocols.results.AsyncResultString;
import br.com.bb.android.session.SessionAccounts;
import br.com.bb.android.utils.StringUtil;

import java.util.Map;

/**
 * recebe a chave/x e salva
 * 
 * @param <T>
 * @param <A>
 */

public class BBCodeRegisterProtocolHandler<T, A extends Activity> implements ProtocolHandler<String, A> {
	
	@Override
	public void handle(Context context, ActionCallback<String, A> aActionCallback, String xAction, Map<String, String> xParameterMap, SessionAccounts xLogonClientAccount) {
		
		String action = gambiarraSinistraParaTesteRetirar(xAction);
		
		
		if(xParameterMap == null){
			xParameterMap = StringUtil.convertActionParameterToMap(xAction);
		}else{
			xParameterMap.putAll(StringUtil.convertActionParameterToMap(xAction));
		}
		
		BBCodeService bbCodeService = new BBCodeService();
		bbCodeService.limparChaves(context);
		bbCodeService.salvarChave(true, context, xParameterMap.get("chavek1"));
		bbCodeService.salvarChave(false, context, xParameterMap.get("chavek2"));

		((ActionCallback<String, Activity>) aActionCallback).updateContextActivity((Activity) context);
		aActionCallback.actionDone(new AsyncResultString(xParameterMap.get("acaoRetorno"), null));
	}



	private String gambiarraSinistraParaTesteRetirar(String action) {
		// Keeps the text before the first marker and re-appends the marker, so
		// "x/BBCodeOfertaPush/confirma?k=1" becomes "x/BBCodeOfertaPush/confirma".
		return action.split("BBCodeOfertaPush/confirma")[0] + "BBCodeOfertaPush/confirma";
	}

}
