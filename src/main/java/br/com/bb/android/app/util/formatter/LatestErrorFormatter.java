/*
 * Turns a LatestError into a text report in three blocks: where the error happened (server,
 * context, app version), what it was (message, origin, error time), and the server details (id,
 * date, hour, version, locale). Each field becomes one line through the inherited format methods,
 * and extra newlines separate the blocks.
 */
package br.com.bb.android.app.util.formatter;

import android.content.Context;

import br.com.bb.android.app.R;
import br.com.bb.android.latesterror.LatestError;

public class LatestErrorFormatter extends MessageFormatter {
	  /**
     * Gera uma mensagem detalhada do último erro registrado no servidor.
     */
    public String getFormattedMessage(final Context context, final String delimiter, final LatestError latestError) {
        String string = "";
        // informações sobre o servidor
        string += format(context, R.string.app_server, delimiter, latestError.getServer());
        string += format(context, R.string.app_server_context, delimiter, latestError.getContext());
       
        string += format(context, R.string.app_version, delimiter, latestError.getVersaoApp());
        
        // The next field also begins with a newline, so this leaves two blank lines between
        // blocks.
        string += "\n\n";
        
        string += format(context, R.string.app_latest_error, delimiter, latestError.getMensagem());
        string += format(context, R.string.app_origin, delimiter, latestError.getOrigin());
        string += format(context, R.string.app_hora_erro, delimiter, latestError.getErrorTime());
        string += "\n\n";
        
        // informações do servidor
        string += context.getString(R.string.app_server_info) + ":";
        string += format(context, R.string.app_server_id, delimiter, latestError.getServerId());

        string += format(context, R.string.app_date, delimiter, latestError.getData());
        string += format(context, R.string.app_hour, delimiter, latestError.getHora());

        string += format(context, R.string.app_server_version, delimiter, latestError.getVersaoServer());
        string += format(context, R.string.app_locale, delimiter,latestError.getLocale());
        return string;
    }
}
