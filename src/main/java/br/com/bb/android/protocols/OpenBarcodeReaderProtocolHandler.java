/*
 * Starts a camera read of a QR code or an ITF barcode and gives the outcome to the caller's
 * callback as a ReadBarcode. handle stores the caller's callback and finds the action URL and the
 * parameter name, first in the map and then in the raw query. It then starts a CodeReader with
 * this object as its callback, so the read code arrives later in actionDone. The fields set in
 * handle are state that actionDone reads, so handle must run first. actionDone wraps the code
 * together with those values and the copied parameters.
 */
package br.com.bb.android.protocols;

import android.app.Activity;
import android.content.Context;

import br.com.bb.android.AsyncError;
import br.com.bb.android.AsyncResult;
import br.com.bb.android.codereader.CodeReader;
import br.com.bb.android.codereader.ECodeType;
import br.com.bb.android.protocol.ActionCallback;
import br.com.bb.android.protocol.ProtocolAsyncResult;
import br.com.bb.android.protocol.ProtocolHandler;
import br.com.bb.android.session.SessionAccounts;
import br.com.bb.android.utils.HardwareUtil;
import br.com.bb.android.utils.StringUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * Implementação do Protocol Handler de leitura de código de barras / QRCode
 * 
 */
public class OpenBarcodeReaderProtocolHandler<A extends Activity> implements
		ProtocolHandler<ReadBarcode, A>, ActionCallback<String, A> {

	/**
	 * Set in handle and replaced by updateContextActivity; actionDone casts it to A and passes it
	 * to the caller before replying.
	 */
	private Context mContext;
	private String mUrl;
	private String mParameterName;
	private ActionCallback<ReadBarcode, A> mFatherCallback;

	/**
	 * Collects every entry of each queryMap given to handle, and a repeated key keeps the latest
	 * value. The map is passed to each ReadBarcode built in actionDone.
	 */
	private HashMap<String, String> mParameters = new HashMap<String, String>();

	public enum OpenBarCodeParameters {

		/** 
		 * Tipo de código solicitado
		 */
		TYPE("tipo"),

		/** 
		 * URL de ação a ser disparada após a leitura
		 */
		ACTION("acaoSucesso"),

		/** 
		 * Nome do parâmetro que deverá ser preenchido com o código lido
		 */
		PARAMETER_NAME("nomeParametroCodigo");

		/**
		 * Key looked up in the query and in the map. toString returns it, so lookups use
		 * "acaoSucesso" rather than "ACTION".
		 */
		private String operation;

		private OpenBarCodeParameters(String operation) {
			this.operation = operation;
		}

		public static String retrieveParamValueFromQueryString(
				String queryString, OpenBarCodeParameters param) {
			return StringUtil.retrieveParamValueFromQueryString(queryString,
					param.toString(), false);
		}

		public static String retrieveParameterValueFromMap(
				Map<String, String> queryMap, OpenBarCodeParameters param) {
			return queryMap == null ? null : queryMap.get(param.toString());
		}

		@Override
		public String toString() {
			return this.operation;
		}
	}

	@Override
	public void handle(Context context, ActionCallback<ReadBarcode, A> callback,
			String query, Map<String, String> queryMap,
			SessionAccounts logonClientAccount) {

		// Stored before the camera check so that even the no-camera error reaches the caller.
		mFatherCallback = callback;

		if (!HardwareUtil.hasCamera(context)) {
			ProtocolAsyncResult<ReadBarcode> error = new ProtocolAsyncResult<ReadBarcode>(
					AsyncError.COULD_NOT_INITIATE_CAMERA);
			mFatherCallback.actionDone(error);
			return;
		}

		if (queryMap != null && !queryMap.isEmpty()) {
			mParameters.putAll(queryMap);
		}

		mParameterName = OpenBarCodeParameters.retrieveParameterValueFromMap(
				queryMap, OpenBarCodeParameters.PARAMETER_NAME);

		mUrl = OpenBarCodeParameters.retrieveParameterValueFromMap(queryMap,
				OpenBarCodeParameters.ACTION);

		// The map value wins. The raw query is read only when the map gives null or an empty
		// string.
		if (mParameterName == null || mParameterName.isEmpty()) {
			mParameterName = OpenBarCodeParameters
					.retrieveParamValueFromQueryString(query,
							OpenBarCodeParameters.PARAMETER_NAME);
		}

		if (mUrl == null || mUrl.isEmpty()) {
			mUrl = OpenBarCodeParameters.retrieveParamValueFromQueryString(
					query, OpenBarCodeParameters.ACTION);
		}

		ECodeType[] eCodeTypeList = null;

		// Verifica se é leitura de QRCode, caso o parâmetro de nome do campo
		// seja qrcode
		if (mParameterName != null && mParameterName.equals("qrcode")) {
			eCodeTypeList = new ECodeType[] { ECodeType.QRCODE };
		} else {
			eCodeTypeList = new ECodeType[] { ECodeType.BARCODE_ITF };
		}

		mContext = context;
		CodeReader codeReader = new CodeReader();
		// The read value comes back through this object's actionDone, not as a return value.
		codeReader.readCode(eCodeTypeList, this, context, null);
	}

	@Override
	public void actionOpenANativeScreen(String nativeScreenUrl) {
	}

	@Override
	public void actionOpenANativeScreen(String nativeScreenUrl,
			boolean isLogon) {
	}

	@Override
	public void actionOpenLectorQR(Context context, boolean functionalityByURL,
			boolean isLogon) {
	}

	@Override
	public void actionDone(AsyncResult<String> result) {
		// Guards against actionDone running before handle has stored the caller's callback.
		if (mFatherCallback == null) {
			throw new RuntimeException(
					"Open Barcode Reader actioncallback null");
		}

		// An error or a null result both end here. A reported error becomes
		// COULD_NOT_INITIATE_CAMERA. Otherwise the activity is updated and the result's own error
		// is passed on.
		if (result.containsError() || result.getResult() == null) {

			if (result.getError() != null) {
				ProtocolAsyncResult<ReadBarcode> error = new ProtocolAsyncResult<ReadBarcode>(
						AsyncError.COULD_NOT_INITIATE_CAMERA);
				mFatherCallback.actionDone(error);
			} else {
				mFatherCallback.updateContextActivity((A) mContext);
				mFatherCallback
						.actionDone(new ProtocolAsyncResult<ReadBarcode>(result
								.getError()));
			}
			return;
		}

		// toString gives the read value as text for the ReadBarcode.
		String codigo = result.getResult().toString();
		ReadBarcode readBarcodeResult = new ReadBarcode(mUrl, mParameterName,
				codigo, mParameters);

		ProtocolAsyncResult<ReadBarcode> successBarcodeResult = new ProtocolAsyncResult<ReadBarcode>(
				readBarcodeResult);
		mFatherCallback.updateContextActivity((A) mContext);
		mFatherCallback.actionDone(successBarcodeResult);

	}

	@Override
	public void updateContextActivity(A activity) {
		mContext = activity;
	}

}
