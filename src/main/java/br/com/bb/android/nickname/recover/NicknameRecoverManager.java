package br.com.bb.android.nickname.recover;

import android.content.Context;

import br.com.bb.android.security.DeviceNicknameManager;
import br.com.bb.android.utils.StringUtil;

/**
 * @deprecated O recurso de apelido foi removido
 * 
 * Esta classe é responsável por executar o processamento necessário para
 * recuperar o apelido criado pelo aplicativo e armazená-lo na nova chave do
 * SharedPreferences.
 */
@Deprecated
public class NicknameRecoverManager {

	/**
	 * Executa o procedimento de recuperar o apelido criado pelo aplicativo,
	 * armazenando-o na nova chave do SharedPreferences (se houver).
	 */
	public static void updateNickNameFromTheOlderVersion(Context context){
		// The DAO ends its own transaction and closes itself inside retrieveNickname.
		OldNickNameDAO nicknameDAO = new OldNickNameDAO(context);
		String nickName = nicknameDAO.retrieveNickname(context);
		// An empty result means there is no legacy nickname, and the newer SharedPreferences key
		// is left untouched.
		if(!StringUtil.isEmptyString(nickName)){
			DeviceNicknameManager.saveNicknameOnSharedPreferences(context, nickName);
		}

	}
}
