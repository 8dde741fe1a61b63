/*
 * Stores one error record locally once the server-info lookup completes. actionDone prunes the
 * stored errors, then fills a LatestError with the server details from the result, or with empty
 * strings when the result holds an error. It adds the app version, server domain and context, the
 * local time, the message and the origin, and inserts the record. isFinished turns true only after
 * that insert; the other callback methods do nothing.
 */
package br.com.bb.android.app.errorlogger;

import android.app.Activity;
import android.content.Context;

import br.com.bb.android.AsyncResult;
import br.com.bb.android.config.ServerConfig;
import br.com.bb.android.latesterror.LatestError;
import br.com.bb.android.latesterror.persistence.LatestErrorDAO;
import br.com.bb.android.protocol.ActionCallback;
import br.com.bb.android.serverlogger.ActiveInstance;
import br.com.bb.android.utils.AndroidUtil;

import java.text.SimpleDateFormat;
import java.util.Date;

public class LatestErrorCallback implements ActionCallback<ActiveInstance, Activity> {

	private Context mContext;
	private String mErrorOrigin;
	private String mErrorMessage;
	/**
	 * Limit handed to clearOldErrorMessages before each insert.
	 */
	private final int MAX_ERROR_MESSAGES_SAVED = 5;
	private boolean finish = false;

	public LatestErrorCallback (Context context, String errorOrigin, String errorMessage){
		this.mContext = context;
		this.mErrorOrigin = errorOrigin;
		this.mErrorMessage = errorMessage;
	}

	public boolean isFinished(){
		return this.finish;
	}

	@Override
	public void updateContextActivity(Activity contextActivity) {
		
	}

	@Override
	public void actionDone(AsyncResult<ActiveInstance> instance) {
		// Without a context no DAO can be built, so nothing is stored and finish stays false for
		// this callback.
		if(mContext == null) {
			return;
		}

		LatestErrorDAO dao = new LatestErrorDAO(this.mContext);

		dao.clearOldErrorMessages(this.MAX_ERROR_MESSAGES_SAVED);

		LatestError lastErrorInfo = new LatestError();

		// On an error result getResult is never read; empty strings keep the server fields filled.
		if(instance.containsError()) {
			lastErrorInfo.setData("");
			lastErrorInfo.setHora("");
			lastErrorInfo.setVersaoServer("");
			lastErrorInfo.setServerId("");
			lastErrorInfo.setLocale("");
		} else {
			lastErrorInfo.setData(instance.getResult().getDate());
			lastErrorInfo.setHora(instance.getResult().getTime());
			lastErrorInfo.setVersaoServer(instance.getResult().getVersion());
			lastErrorInfo.setServerId(instance.getResult().getServerId());
			lastErrorInfo.setLocale(instance.getResult().getLocale());
		}
		lastErrorInfo.setVersaoApp(AndroidUtil.getAppVersionName(this.mContext));
		lastErrorInfo.setServer(ServerConfig.getInstance().retrieveServerConfiguration().getDomain());
		lastErrorInfo.setContext(ServerConfig.getInstance().retrieveServerConfiguration().getContext());

		Date myDate = new Date();
		// Uses a 24-hour clock with the time before the date, in the device's default time zone; a
		// time of 2:05:09 PM is written as 14:05:09, followed by day/month/year.
		String errorTime = new SimpleDateFormat("HH:mm:ss - dd/MM/yyyy").format(myDate);
		lastErrorInfo.setErrorTime(errorTime);
		lastErrorInfo.setMensagem(this.mErrorMessage);
		lastErrorInfo.setOrigin(this.mErrorOrigin);

		LatestErrorDAO latestErrorDAO = new LatestErrorDAO(this.mContext);
		latestErrorDAO.insert(lastErrorInfo);
		// Reached only when every earlier step succeeded; an exception along the way leaves finish
		// false.
		this.finish = true;
	}

	@Override
	public void actionOpenANativeScreen(String nativeScreenClassName) {
	}

	@Override
	public void actionOpenANativeScreen(String nativeScreenClassName, boolean clearTaks) {
	}

	@Override
	public void actionOpenLectorQR(Context qRLectorContext, boolean servicoPermitidoFornecedor, boolean b) {
	}
}
