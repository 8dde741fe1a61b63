/*
 * Holds the list of latest messages. parseResponse builds it by hand with org.json rather than
 * Jackson. It expects an object under "BBFacebankMessagesList" whose "messagesList" array holds
 * one object per message, and parseItem maps each one.
 */
package br.com.bb.android.app.parser.facebank;

import br.com.bb.android.log.BBLog;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonRootName;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@JsonRootName("BBFacebankMessagesList")
public class InfoListaDeUltimasMensagens extends GenericBean {

	@JsonProperty("messagesList")
	private List<BBFaceBankMessage> mMessagesList;

	
	public InfoListaDeUltimasMensagens() {
		super();
	}

	public InfoListaDeUltimasMensagens(List<BBFaceBankMessage> messagesList) {
		super();
		this.setMessagesList(messagesList);
	}

	public List<BBFaceBankMessage> getMessagesList() {
		return mMessagesList;
	}

	public void setMessagesList(List<BBFaceBankMessage> messagesList) {
		this.mMessagesList = messagesList;
	}
	
	/**
	 * Never returns null. On any exception, such as bad JSON, a missing key or an array element
	 * that is not an object, the error is logged and the list stays null. The list is set only
	 * after the loop completes, so a failure at element 3 of 5 leaves no partial list.
	 */
	public static InfoListaDeUltimasMensagens parseResponse(String stringJson){
		InfoListaDeUltimasMensagens infoListaDeUltimasMensagens = new InfoListaDeUltimasMensagens();
		
		try {
			JSONObject jsonObjectPrincipal = new JSONObject(stringJson);
			JSONObject jsonObjeto = jsonObjectPrincipal.getJSONObject("BBFacebankMessagesList");
			JSONArray listaDeAmigos =  jsonObjeto.getJSONArray("messagesList");
			List<BBFaceBankMessage> listFriendsTemp = new ArrayList<BBFaceBankMessage>();
			for(int i = 0; i < listaDeAmigos.length(); i ++){
				// The cast requires each array element to be a JSON object; anything else throws
				// and is caught by the enclosing handler.
				listFriendsTemp.add(parseItem((JSONObject) listaDeAmigos.get(i)));
			}
			infoListaDeUltimasMensagens.setMessagesList(listFriendsTemp);
		} catch (Exception e) {
			BBLog.e(InfoListaDeUltimasMensagens.class.getSimpleName(),"",e);
		}
		
		return infoListaDeUltimasMensagens;
		
	}
	
	/**
	 * Copies only keys that are present, so absent ones leave the field null. The action comes
	 * from "action" here, not from the "acao" key Jackson uses.
	 */
	private static BBFaceBankMessage parseItem(JSONObject jsonObject) throws JSONException{
		BBFaceBankMessage BBFaceBankMessageTemp = new BBFaceBankMessage();
			
			if(jsonObject.has("action")){
				BBFaceBankMessageTemp.setAction((jsonObject.getString("action")));
			}
			
			if(jsonObject.has("lastMessage")){
				BBFaceBankMessageTemp.setLastMessage(jsonObject.getString("lastMessage"));
			}
			
			if(jsonObject.has("time")){
				BBFaceBankMessageTemp.setTime(jsonObject.getString("time"));
			}
			
			if(jsonObject.has("date")){
				BBFaceBankMessageTemp.setDate(jsonObject.getString("date"));
			}
			
			if(jsonObject.has("recipient")){
				BBFaceBankMessageTemp.setRecipient(jsonObject.getString("recipient"));
			}
			
			if(jsonObject.has("sender")){
				BBFaceBankMessageTemp.setSender(jsonObject.getString("sender"));
			}
			
			if(jsonObject.has("imageData")){
				BBFaceBankMessageTemp.setImageData(jsonObject.getString("imageData"));
			}
			
		return BBFaceBankMessageTemp;
	}
	
}
