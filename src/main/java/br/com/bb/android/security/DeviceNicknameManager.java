package br.com.bb.android.security;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import br.com.bb.android.config.ServerConfig;
import br.com.bb.android.log.BBLog;
import br.com.bb.android.utils.StringUtil;

/**
 * CLASSE RESPONSAVEL POR CUIDAR DO IDENTIFICADOR DOS DISPOSITIVOS MOVEIS.
 * 
 */
public class DeviceNicknameManager {

	/**
	 * PARAMETRO ADICIONADO NA MENSAGEM.
	 */
	public static final String PARAM_NICKNAME = "apelido";
	/**
	 * CHAVE DA PROPRIEDADE QUE FICA SALVA.
	 */
	public static final String PROPERTY_DEVICE_NICKNAME = "$$.bb.deviceNickname";

	
	/**
	 * CONSTRUTOR RESERVADO
	 */
	private DeviceNicknameManager(){
		
	}

	/**
	 * RECUPERA O NICKNAME A SER UTILIZADO.
	 * 
	 * @param context
	 *            - CONTEXT DA VIEW UTILIZADA
	 * @return NICKNAME DO DISPOSITIVO PARA UMA SOLICITACAO ASSOCIADA.
	 */
	public static String getDeviceNickname(final Context context) {
		// Starts empty so that an exception below still reaches the finally block with an empty
		// value, which then triggers the random fallback.
		String nickname = "";
		try {
			SharedPreferences sharedPreferences = context.getSharedPreferences(PROPERTY_DEVICE_NICKNAME, Context.MODE_PRIVATE);
			nickname = sharedPreferences.getString(PROPERTY_DEVICE_NICKNAME, ""); //$NON-NLS-1$

			// The stored preference wins. The account lookup runs only when nothing, or an empty
			// string, was stored.
			if (StringUtil.isEmptyString( nickname)) {
				nickname = getAccount(context);
				if (!StringUtil.isEmptyString(nickname)) {
					saveNicknameOnSharedPreferences(context, nickname);
				}
			}
			
		} catch (Exception e) {
			BBLog.i(DeviceNicknameManager.class.getSimpleName(),
					"" + e.getMessage());
		}finally{
			// This also runs after an exception, so the caller always gets a non-empty nickname,
			// and it is saved for later calls.
			if (StringUtil.isEmptyString(nickname)) {
				nickname = generateRandomNickname();
				saveNicknameOnSharedPreferences(context, nickname);
			}
		}
		
		// On a device whose Build.MODEL is "sdk" and whose configured URL contains the checked
		// host, the fixed value "Teste" is returned instead. The stored nickname is left
		// unchanged.
		if(Build.MODEL.equals("sdk") && ServerConfig.getInstance().getURL().contains("dev-server.example")){
			return "Teste";
		}
		return nickname;
	}

	/**
	 * Metodo que salva o nickname no Shared Preferences.
	 * 
	 * @param context
	 * @param nickname
	 */
	public static void saveNicknameOnSharedPreferences(Context context,
			String nickname) {
		SharedPreferences sharedPreferences = context.getSharedPreferences(
				PROPERTY_DEVICE_NICKNAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putString(PROPERTY_DEVICE_NICKNAME, nickname);
		editor.commit();
	}

	/**
	 * CRIA UM NICK ALEATORIO PARA USUARIO.
	 */
	public static String generateRandomNickname() {
		Double random = Math.random();
		// The suffix ranges from 0 to 99998 because Math.random() is below 1. For example, 0.5
		// gives "NickRandom.49999". Two devices can draw the same value.
		return "NickRandom." + (int) (random * 99999);
	}

	/**
	 * RECUPERA A CONTA DO USUARIO PARA USAR COMO IDENTIFICACAO.
	 * 
	 * @param context
	 *            - CONTEXT ORIUNDO DA ACTIVTY UTILIZADA.
	 * @return CONTA CONECTADA
	 */
	private static String getAccount(Context context) {
		// Google accounts are preferred. Accounts of any type are used only when no Google account
		// exists.
		Account[] accounts = AccountManager.get(context).getAccountsByType(
				"com.google");
		String retorno = "";
		if (accounts != null && accounts.length > 0) {
			retorno = getAccountStart(accounts);
		} else {
			Account[] accs = AccountManager.get(context).getAccounts();
			if (accs != null && accs.length > 0) {
				retorno = getAccountStart(accs);
			}
		}
		return retorno;
	}

	/**
	 * RETORNA A PARTE DO NOME DA PRIMEIRA CONTA ANTERIOR AO ARROBA.
	 * 
	 * @param accounts
	 */
	private static String getAccountStart(Account[] accounts) {
		// Only the first account is used. "user@host" becomes "user" and a name without "@" is
		// kept whole. A name like "user@" splits into one part and gives an empty string, so the
		// caller falls back to a random nickname.
		String retorno = accounts[0].name;
		if (retorno.contains("@")) {
			String[] parts = retorno.split("@");
			if (parts.length > 1) {
				retorno = parts[0];
			} else {
				retorno = "";
			}
		}

		return retorno;
	}
}
