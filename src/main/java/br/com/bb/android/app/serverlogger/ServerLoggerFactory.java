package br.com.bb.android.app.serverlogger;

import android.content.Context;

import br.com.bb.android.app.errorlogger.ActiveInstanceTask;
import br.com.bb.android.error.ErrorLogger;

/**
 * Classe para instanciação do ServerLogger configurando o callback para manipulação da resposta da instancia do servidor
 */
public class ServerLoggerFactory {

	/**
	 * The returned ErrorLogger is the ActiveInstanceTask itself, wired to a callback that shares
	 * the same context.
	 */
	public ErrorLogger createLogger(Context context) {
        ActiveInstanceTask activeInstanceTask = new ActiveInstanceTask(context, new ServerInstanceLoggerCallback(context));
        return activeInstanceTask;
    }
}
