/*
 * Builds a multi-line, readable summary of the last login recorded on the server from an
 * ActiveInstance, using the label-and-value line format inherited from MessageFormatter.
 */
package br.com.bb.android.app.util.formatter;

import android.content.Context;

import br.com.bb.android.app.R;
import br.com.bb.android.serverlogger.ActiveInstance;

public class ActiveInstanceFormatter extends MessageFormatter {

    /**
     * Gera uma mensagem detalhada sobre o ultimo login registrado no servidor.
     */
    public String getFormattedMessage(final Context context, final ActiveInstance activeInstance, final String delimiter) {
		String message = "";
		// The heading ends with the delimiter, not a newline, and each field below supplies its
		// own leading newline; with delimiter ": " the text reads "<heading>: " then "\n<server id
		// label>: <id>" and so on.
		message += context.getString(R.string.app_server_info_last_login) + delimiter; 
		message += format(context, R.string.app_server_id, delimiter, activeInstance.getServerId());
		message += format(context, R.string.app_date, delimiter, activeInstance.getDate());
		message += format(context, R.string.app_hour, delimiter, activeInstance.getTime());
		message += format(context, R.string.app_server_version, delimiter, activeInstance.getVersion());
		message += format(context, R.string.app_locale, delimiter, activeInstance.getLocale());
		return message;
    }
}
