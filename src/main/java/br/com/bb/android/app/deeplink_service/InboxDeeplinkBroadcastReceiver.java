package br.com.bb.android.app.deeplink_service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import br.com.bb.android.app.telas.BaseFragmentContainerActivity;
import br.com.bb.android.connector.ServerRequest;
import br.com.bb.android.connector.exception.CouldNotCreateHttpConnectionToServerException;
import br.com.bb.android.connector.exception.CouldNotDecompressResponseException;
import br.com.bb.android.connector.exception.MessageErrorException;
import br.com.bb.android.connector.exception.NetworkOutOfRangeException;
import br.com.bb.android.connector.exception.ResponseWithErrorException;
import br.com.bb.android.log.BBLog;
import br.com.bb.android.models.InboxDeepLinkDTO;
import br.com.bb.android.models.InboxDeepLinkDTOParse;
import br.com.bb.android.servicemanager.ServiceManager;
import br.com.bb.android.utils.StringUtil;

import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.databind.JsonMappingException;

public class InboxDeeplinkBroadcastReceiver extends BroadcastReceiver {

	protected static String TAG = InboxDeeplinkBroadcastReceiver.class.getName();

	public static String ACTION_EXTRA = "tela";

	/**
	 * Only broadcasts with this action are handled; every other action is ignored.
	 */
	public static String ACTION_KEY = "co.ralbevio.mobile.push.sdk.URLDEEPLK";
	private static String ACTION_FILTER = "dlUrl";

	private static final String URL_DEEPLK = "appbp://";
	private static final String SERVICE = "servico/InboxDeepLinkService/getInboxDeepLinkDTO";

	@Override
	public void onReceive(final Context context, final Intent intent) {
		if (intent.getAction().equals(ACTION_KEY)) {
			final String nameDeeplk = intent.getStringExtra(ACTION_FILTER).replace(URL_DEEPLK, "");
			// The server call blocks, so it runs off the main thread.
			new Thread(() -> {
					try {
						InboxDeepLinkDTO inboxDeepLinkDTO = getTelaDeepLink(context, nameDeeplk);

						// When the target screen is empty, nothing is opened.
						if (!StringUtil.isEmptyString(inboxDeepLinkDTO.getTelaDestino())) {
							((BaseFragmentContainerActivity)context).runOnUiThread(() ->
									((BaseFragmentContainerActivity)context).loadScreenFromTelaOnNewActivity(inboxDeepLinkDTO.getTelaDestino()));
						}
					} catch (Exception e) {
						// Any exception is only logged, and the user sees no message.
						BBLog.e(TAG, e.getMessage());
					}
			}).start();
		}
	}

	/**
	 * Sends the link name as the "name" parameter. execute runs the request, and getResult returns
	 * the DTO built by InboxDeepLinkDTOParse.
	 */
	private InboxDeepLinkDTO getTelaDeepLink(Context context, String nameDeeplk) throws JsonParseException, JsonMappingException, NetworkOutOfRangeException,
			CouldNotCreateHttpConnectionToServerException, ResponseWithErrorException, CouldNotDecompressResponseException, MessageErrorException {
		ServerRequest sr = ServerRequest.createAServerRequest()
				.requestingOn(SERVICE)
				.addingParameter("name", nameDeeplk)
				.withinContext(context);

		ServiceManager<InboxDeepLinkDTO> sm = new ServiceManager<>(sr, new InboxDeepLinkDTOParse(), context, "");
		sm.execute();

		return sm.getResult();

	}

	@Override
	public boolean equals(Object object) {
		// Returns true only when the runtime class is exactly this one, because a subclass's class
		// name would differ from TAG.
		return object instanceof InboxDeeplinkBroadcastReceiver && object.getClass().getName().contentEquals(InboxDeeplinkBroadcastReceiver.TAG);
	}
}
