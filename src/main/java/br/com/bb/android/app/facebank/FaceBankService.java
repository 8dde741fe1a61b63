/*
 * Loads a bean of the given GenericBean subtype from a URL on a background AsyncTask. The outcome
 * goes to an OnFinishLoadFaceBankService callback, together with the client's name and picture
 * taken from the request parameters. When no bean comes back, the URL is requested again raw and
 * the body is parsed as a BBServerError. A JSON parse failure turns that raw text into an error
 * message, while mapping and I/O failures report a null bean. Each callback runs inside
 * doInBackground, so on the worker thread.
 */
package br.com.bb.android.app.facebank;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.view.View;

import br.com.bb.android.app.parser.facebank.BBServerError;
import br.com.bb.android.app.parser.facebank.BBServerErrorParser;
import br.com.bb.android.app.parser.facebank.GenericBean;
import br.com.bb.android.app.parser.facebank.GenericParser;
import br.com.bb.android.connector.ServerConnector;
import br.com.bb.android.connector.ServerRequest;
import br.com.bb.android.log.BBLog;
import br.com.bb.android.protocol.ActionCallback;
import br.com.bb.android.servicemanager.ServiceManager;
import br.com.bb.android.session.ApplicationSession;
import br.com.bb.android.utils.GraphicsUtil;
import br.com.bb.android.versionmanager.VersionBean;

import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.databind.JsonMappingException;

import java.io.IOException;
import java.util.Map;

/**
 * Serviço responsavel por carregar um {@linkplain GenericBean} de um servidor em segundo plano.
 * 
 */
public class FaceBankService {

	public static final String TAG = FaceBankService.class.getSimpleName();
	public static final String COULD_NOT_PARSER_GENERIC_BEAN = "Could not parser the response for a GenericBean";

	private String mUrlDownload;
	private Context mContext;
	/**
	 * Concrete class handed to GenericParser; the response is mapped into it.
	 */
	private Class<? extends GenericBean> mType;

	/**
	 * O serviço é instanciado informando a URL de onde o bean será carregado.
	 *
	 * @param urlDownload
	 * @param context
	 * @param type
	 */
	public FaceBankService(final String urlDownload, final Context context, final Class<? extends GenericBean> type) {
		super();
		mUrlDownload = urlDownload;
		mContext = context;
		mType = type;
	}


	/**
	 * Carrega o bean na thread.
	 * 
	 * @param callbackMenu
	 * @param parameter
	 */
	public void loadBean(final OnFinishLoadFaceBankService callbackMenu, final Map<String, String> parameter, final ActionCallback actionCallback, final View view, final int resource) {

		new AsyncTask<Void, Void, Void>() {

			@SuppressWarnings("unchecked")
			@Override
			protected Void doInBackground(Void... params) {
				try {

					ServerRequest serverRequest = ServerRequest.createAServerRequest()
							.requestingOn(mUrlDownload)
							.addingAllParameters(parameter)
							.withinContext(mContext);

					ServiceManager serviceManager;
					// Without a valid session no client id is passed to the ServiceManager.
					if(!ApplicationSession.isValid()) {
						serviceManager = new ServiceManager(serverRequest, new GenericParser(mType), mContext, null);
					} else {
						serviceManager = new ServiceManager(serverRequest, new GenericParser(mType), mContext,
								ApplicationSession.getInstance().getLoggedClientAccount().getStringId());
					}

					// Failures of execute are only logged and getResult is read anyway; a null
					// result leads to the error branch below.
					try{
						serviceManager.execute();
					} catch (Exception e){
						BBLog.e(TAG, "Error loading...");
					}

					GenericBean bean = (GenericBean) serviceManager.getResult();

					if(callbackMenu != null) {
						String nomeTratamento = null;
						// The try covers a null parameter map, in which case nomeTratamento stays
						// null.
						try {
							nomeTratamento = parameter.get("nomeTratamento");
						}catch(Exception e) {
							BBLog.i(TAG, "Problemas com o nome do cliente.");
						}

						Bitmap bitmap = null;
						try {
							// With a null map or no dadosImagem entry, null is passed instead; a
							// conversion exception leaves bitmap null.
							if(parameter != null && parameter.containsKey("dadosImagem")) {
								bitmap = GraphicsUtil.convertBase64ToBitmapOrGetAvatar(mContext, parameter.get("dadosImagem"));
							} else {
								bitmap = GraphicsUtil.convertBase64ToBitmapOrGetAvatar(mContext, null);
							}
						} catch(Exception e) {
							BBLog.e(TAG, "Erro ao converter a imagem do cliente");
						}
						if(bean != null) {
							callbackMenu.onFinishLoadFaceBankService(bean, actionCallback, view, bitmap, nomeTratamento, resource);
						} else {
							// The same URL and parameters are requested a second time through
							// ServerConnector, and that body is parsed as a BBServerError; a parse
							// failure lands in the JsonParseException handler.
							String json = requestJson(parameter);
							BBServerErrorParser parser = new BBServerErrorParser();
							BBServerError error = parser.parse(json);
							callbackMenu.onFinishLoadFaceBankService(error, actionCallback, view, bitmap, nomeTratamento, resource);
						}

					}

				} catch (JsonParseException e) {
					// Requests again and uses the raw text, or an exception message, as the error
					// message; no bitmap, name or actionCallback is passed.
					BBLog.e(TAG, COULD_NOT_PARSER_GENERIC_BEAN, e);

					BBServerError error = new BBServerError();
					error.setMensagemDeErro(requestJson(parameter));
					callbackMenu.onFinishLoadFaceBankService(error, null, view, null, null, resource);
				} catch (JsonMappingException e) {
					BBLog.e(TAG, COULD_NOT_PARSER_GENERIC_BEAN, e);
					callbackMenu.onFinishLoadFaceBankService(null, null, view, null, null, resource);
				} catch (IOException e) {
					BBLog.e(TAG, COULD_NOT_PARSER_GENERIC_BEAN, e);
					callbackMenu.onFinishLoadFaceBankService(null, null, view, null, null, resource);
				}

				return null;

			}

		}.execute();
	}

	/**
	 * Sends the request directly and returns the body decoded as UTF-8, or null for a null or
	 * blank URL. On any exception the error is logged and its message is returned instead, so
	 * callers may get error text rather than JSON. A non-blank body is also given to a VersionBean
	 * built from the URL.
	 */
	private String requestJson(final Map<String, String> parameter) {
		String json = null;
		try {
			if (mUrlDownload == null || mUrlDownload.trim().isEmpty())
				return null;

			ServerRequest serverRequest = ServerRequest.createAServerRequest()
					.requestingOn(mUrlDownload)
					.addingAllParameters(parameter)
					.withinContext(mContext);

			// Realiza o Request
			byte[] bytes = ServerConnector.getInstance()
					.sendRequest(serverRequest);

			json = new String(bytes, "UTF-8");

			if (!json.trim().isEmpty()) {
				new VersionBean(mUrlDownload).setJson(json);
			}
		} catch (Exception e) {
			BBLog.e("FaceBankService", "", e);
			json = e.getMessage();
		}

		return json;
	}
}
