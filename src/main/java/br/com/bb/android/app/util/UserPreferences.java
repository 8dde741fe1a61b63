package br.com.bb.android.app.util;

import android.content.Context;
import android.content.SharedPreferences;

import br.com.bb.android.log.BBLog;
import br.com.bb.android.session.ApplicationSession;
import br.com.bb.android.session.SessionClientAccount;

import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * <p> Classe de gerenciamento de preferencias
 * compartilhadas do usuario para o aplicativo.</p>
 * 
 */
public final class UserPreferences {
	private static final String TAG = UserPreferences.class.getName();
	
	private static final UserPreferences SINGLETON = new UserPreferences();
	private final ReentrantReadWriteLock mReentrantReadWriteLock = new ReentrantReadWriteLock();
	
	private UserPreferences(){
		/** Not implemented */
	}
	
	/**
	 * Retorna a instancia da classe UserPreferences.
	 * 
	 * @return {@link UserPreferences}
	 */
	public static UserPreferences getInstance() {
		return SINGLETON;
	}
	
	/**
	 * Verifica se é o primeiro acesso com a conta do usuario
	 * neste dispositivo.
	 * 
	 * @param context contexto usado para acessar as preferencias
	 * @return true se ainda nao houve acesso com a conta logada
	 */
	public boolean checkFirstAccess(final Context context){
		// Defaults to true, so a failure building the key or reading preferences counts as a first
		// access.
		mReentrantReadWriteLock.writeLock().lock();
		
		boolean isFirstAccess = true;
		
		try {
			// The same key names both the preferences file and the entry inside it, matching
			// checkFirstTimeAccessed.
			final String firstAccessPreferenceKey = buildFirstAccessPreferenceKey(ApplicationSession.getInstance().getLoggedClientAccount());
			// Only whether the key is present matters; the stored value is never read.
			isFirstAccess = !context.getSharedPreferences(firstAccessPreferenceKey, Context.MODE_PRIVATE).contains(firstAccessPreferenceKey);			
		} catch(Exception e){
			BBLog.d(TAG, ".isFirstAccess", e);			
		} finally {
			mReentrantReadWriteLock.writeLock().unlock();
		}
		
		return isFirstAccess;
	}
	
	/**
	 * Registra que o primeiro acesso com a conta logada
	 * ja ocorreu neste dispositivo.
	 * 
	 * @param context contexto usado para acessar as preferencias
	 */
	public void checkFirstTimeAccessed(final Context context){
		mReentrantReadWriteLock.writeLock().lock();
		
		try {
			// Without a valid session nothing is recorded; the finally block still releases the
			// lock.
			if(!ApplicationSession.isValid()) return;
			
			final String firstAccessPreferenceKey = buildFirstAccessPreferenceKey(ApplicationSession.getInstance().getLoggedClientAccount());
			final SharedPreferences.Editor preferenceEditor = context.getSharedPreferences(firstAccessPreferenceKey, Context.MODE_PRIVATE).edit();
			preferenceEditor.putString(firstAccessPreferenceKey, "false");
			// commit writes to disk before returning, unlike apply.
			preferenceEditor.commit();
		} finally {
			mReentrantReadWriteLock.writeLock().unlock();
		}
	}

	/**
	 * Monta a chave primária para verificação de primeiro acesso
	 * com a conta do usuário neste devica
	 * 
	 * @param sessionClientAccount {@link SessionClientAccount}
	 * @return a chave montada, ou vazio em caso de erro
	 */
	private String buildFirstAccessPreferenceKey(final SessionClientAccount sessionClientAccount){
		// The key joins branch, account number, holder and id, so each account has its own
		// first-access flag. Any exception, such as a null account, yields the empty key.
		String preferenceKey = "";
		
		try {
			StringBuilder buildFirstAccessPreferenceKey = new StringBuilder();
			
			buildFirstAccessPreferenceKey.append("$$.bb.ntf__FIRST_ACCESS_PREFERENCE_KEY_@_");
			buildFirstAccessPreferenceKey.append(sessionClientAccount.getClientBranch());
			buildFirstAccessPreferenceKey.append(sessionClientAccount.getAccountNumber());
			buildFirstAccessPreferenceKey.append(sessionClientAccount.getStringHolder());
			buildFirstAccessPreferenceKey.append(sessionClientAccount.getStringId());
			buildFirstAccessPreferenceKey.append("__shrprf");
			
			preferenceKey = buildFirstAccessPreferenceKey.toString();
		} catch (Exception e) {
			BBLog.d(TAG, ".buildFirstAccessPreferenceKey", e);			
		}
		
		return preferenceKey;
	}
}
