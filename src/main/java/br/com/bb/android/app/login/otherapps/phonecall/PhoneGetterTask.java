/*
 * Fetches the service phone list in the background and hands the outcome to a
 * PhoneGetterCallbacks. doInBackground builds a ServerRequest for the phone-list endpoint and runs
 * it through a ServiceManager with PhoneSectionListParser. It turns each connector or JSON failure
 * into an AsyncError inside an AsyncResultPhoneList instead of throwing. onPostExecute delivers
 * that result on the UI thread to the current callback, which atualizaContextEActionCallBack can
 * replace while the task runs.
 */
package br.com.bb.android.app.login.otherapps.phonecall;

import android.content.Context;
import android.os.AsyncTask;

import br.com.bb.android.AsyncError;
import br.com.bb.android.app.R;
import br.com.bb.android.connector.ServerRequest;
import br.com.bb.android.connector.exception.CouldNotCreateHttpConnectionToServerException;
import br.com.bb.android.connector.exception.CouldNotDecompressResponseException;
import br.com.bb.android.connector.exception.MessageErrorException;
import br.com.bb.android.connector.exception.NetworkOutOfRangeException;
import br.com.bb.android.connector.exception.ResponseWithErrorException;
import br.com.bb.android.error.ErrorLogController;
import br.com.bb.android.servicemanager.ServiceManager;

import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.databind.JsonMappingException;

import java.io.Serializable;

public class PhoneGetterTask extends AsyncTask<Void, Void, AsyncResultPhoneList> implements Serializable{
	
	private static final long serialVersionUID = -879621L;


	public static String TAG = PhoneGetterCallbacks.class.getSimpleName();
	
	private PhoneGetterCallbacks mActionCallBack;
	private Context mContext;

	public PhoneGetterTask(Context context, PhoneGetterCallbacks actionCallBack) {
		this.mContext = context;
		this.mActionCallBack = actionCallBack;
	}

	@Override
	protected AsyncResultPhoneList doInBackground(Void... params) {
		ServerRequest req = ServerRequest.createAServerRequest()
				.requestingOn("servico/ServicoListaTelefones/telefonesAtendimento")
				.withinContext(mContext);

		
		ServiceManager<PhoneSectionList> manager = new ServiceManager<PhoneSectionList>(req, new PhoneSectionListParser<PhoneSectionList>(), mContext, "");
														
		
		try {
			// Any of the caught exceptions ends the task with a null list. Only the two
			// connectivity failures are also recorded through ErrorLogController.
			manager.execute();
			
		}catch (NetworkOutOfRangeException e) {
			// Network and connection failures get their own AsyncError values, so the converter
			// can choose specific messages for them.
			ErrorLogController.saveError(mContext, mContext.getString(R.string.app_phone), mContext.getString(br.com.bb.android.R.string.api_conection_problem));
			return new AsyncResultPhoneList(null, AsyncError.NETWORK_OUT_OF_RANGE);
		} catch (CouldNotCreateHttpConnectionToServerException e) {
			ErrorLogController.saveError(mContext, mContext.getString(R.string.app_phone), mContext.getString(br.com.bb.android.R.string.api_conection_problem));
			return new AsyncResultPhoneList(null, AsyncError.COULD_NOT_CONNECT_TO_SERVER);
		} catch (ResponseWithErrorException e) {
			// Response, decompression, JSON and message errors all become INVALID_FORM_DATA.
			return new AsyncResultPhoneList(null,  AsyncError.INVALID_FORM_DATA);
		} catch (CouldNotDecompressResponseException e) {		
			return new AsyncResultPhoneList(null,  AsyncError.INVALID_FORM_DATA);
		} catch (JsonParseException e) {		
			return new AsyncResultPhoneList(null,  AsyncError.INVALID_FORM_DATA);
		} catch (JsonMappingException e) {		
			return new AsyncResultPhoneList(null,  AsyncError.INVALID_FORM_DATA);
		} catch (MessageErrorException e) {		
			return new AsyncResultPhoneList(null,  AsyncError.INVALID_FORM_DATA);
		}

		// Reached only when execute() threw none of the caught exceptions. The null error marks
		// success.
		return new AsyncResultPhoneList(manager.getResult(), null);

	}

	/**
	 * Replaces both the context and the callback. doInBackground reads the context from this same
	 * field, so a change made before it runs also changes the request context.
	 */
	public void atualizaContextEActionCallBack(Context baseContext, PhoneGetterCallbacks actionCallBack) {
		this.mContext = baseContext;
		this.mActionCallBack = actionCallBack;
	}
	
	@Override
	protected void onPostExecute(AsyncResultPhoneList result) {
		// A null callback drops the result.
		if ( this.mActionCallBack != null){
			mActionCallBack.phoneGetterPostExecute(result);
		}

	}

}
