/*
 * Forwards a request to another protocol handler named inside the URL. handle reads the
 * executarAcao parameter from the URL, gets the handler for that action through ProtocolAccessor
 * and the callback configured for it in ProtocolsConfig, and then delegates with the original
 * params and logon. The caller's own callback is used only on failure, when it receives an
 * INVALID_PROTOCOL_STRING error result.
 */
package br.com.bb.android.app.protocols;

import android.app.Activity;
import android.content.Context;

import br.com.bb.android.AsyncError;
import br.com.bb.android.config.ProtocolsConfig;
import br.com.bb.android.protocol.ActionCallback;
import br.com.bb.android.protocol.ProtocolAccessor;
import br.com.bb.android.protocol.ProtocolAsyncResult;
import br.com.bb.android.protocol.ProtocolExecutorConfigException;
import br.com.bb.android.protocol.ProtocolHandler;
import br.com.bb.android.protocol.ProtocolNotFoundException;
import br.com.bb.android.session.SessionAccounts;
import br.com.bb.android.utils.StringUtil;

import java.util.Map;

public class ContextProtocolHandler<T, A extends Activity> implements ProtocolHandler<T, A> {

	@Override
	public void handle(Context aContext, ActionCallback<T, A> aActionCallback, String aUrl, Map<String, String> aParams,
			SessionAccounts aLogon) {

		try {
			String action = QueryStringParameters.retrieveParamValueFromQueryString(aUrl, QueryStringParameters.ACTION);

			ProtocolHandler handler = new ProtocolAccessor(action, aContext).getProtocolHandler();

			// The configured callback replaces the caller's, so the delegated handler reports to
			// it and not to aActionCallback.
			ActionCallback actionCallback = ProtocolsConfig.getInstance().getProtocol(action).getActionCallback(aContext, action);

			handler.handle(aContext, actionCallback, action, aParams, aLogon);

		} catch (ProtocolExecutorConfigException | InstantiationException | IllegalAccessException | ProtocolNotFoundException e) {
			// Lookup and instantiation errors are reported as an async error result instead of
			// being thrown.
			aActionCallback.actionDone(new ProtocolAsyncResult<T>(AsyncError.INVALID_PROTOCOL_STRING));
		}

	}

	@SuppressWarnings("javadoc")
	public enum QueryStringParameters {

		/**
		 * Name of the query parameter that holds the target action. The true flag marks it as an
		 * action parameter when StringUtil reads it.
		 */
		ACTION("executarAcao", true);
		/**
		 * this attribute is the parameter name
		 */
		private final String parameterName;
		private final boolean isActionParameter;

		private QueryStringParameters(final String aAnnouncedParameter, final boolean isActionParamter) {
			parameterName = aAnnouncedParameter;
			isActionParameter = isActionParamter;
		}

		@Override
		public String toString() {
			return parameterName;
		}

		public boolean isActionParamter() {
			return isActionParameter;
		}

		/**
		 * This method gets the value of the passed parameter inside of the url
		 * 
		 * @param aUrl URL
		 * @param aParameter Parameter which you need to retrieve the value
		 * @return the value of the parameter
		 */
		public static String retrieveParamValueFromQueryString(final String aUrl, final QueryStringParameters aParameter) {
			return StringUtil.retrieveParamValueFromQueryString(aUrl, aParameter.toString(), aParameter.isActionParamter());
		}

	}

}
