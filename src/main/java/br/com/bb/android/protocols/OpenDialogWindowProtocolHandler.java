/*
 * Shows an alert dialog whose title, message, two button labels and two button actions come from
 * the query string. Each is cut out by cutProtocol and URL-decoded as UTF-8. Each button dismisses
 * the dialog. When the button's action is not empty, it also looks up that action's protocol
 * pattern, takes its urlServico value and runs the matching protocol handler with a new
 * ServiceActionCallback. The listeners capture the parameter map and session given to handle and
 * pass them on unchanged. The callback given to handle is never called here.
 */
package br.com.bb.android.protocols;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

import br.com.bb.android.actioncallback.ServiceActionCallback;
import br.com.bb.android.config.ProtocolsConfig;
import br.com.bb.android.log.BBLog;
import br.com.bb.android.protocol.ActionCallback;
import br.com.bb.android.protocol.ProtocolAccessor;
import br.com.bb.android.protocol.ProtocolExecutorConfigException;
import br.com.bb.android.protocol.ProtocolHandler;
import br.com.bb.android.session.SessionAccounts;
import br.com.bb.android.utils.BBDialog;
import br.com.bb.android.utils.StringUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.Map;

/**
 * Exibir Mensagem em janela de diálogo
 * 
 * 
 */
public class OpenDialogWindowProtocolHandler<T, A extends Activity>
        implements ProtocolHandler<T, A> {

    private final static String TAG = "OpenDialogWindowProtocolHandler";

    @Override
    public void handle(final Context context,
            ActionCallback<T, A> callback, String query,
            final Map<String, String> mParameterMap,
            final SessionAccounts logonClientAccount) {

        // An UnsupportedEncodingException from any decode is logged, and the dialog is not shown.
        try {

            // A missing key gives an empty string, so the title or label is empty. For example,
            // "titulo=Aviso&mensagem=Oi" yields the title "Aviso" and the message "Oi".
            String titulo = cutProtocol(query, "titulo=", "&");
            titulo = URLDecoder.decode(titulo, "UTF-8");

            String mensagem = cutProtocol(query, "mensagem=", "&");
            mensagem = URLDecoder.decode(mensagem, "UTF-8");

            String rotuloBotao1 = cutProtocol(query, "rotuloBotao1=", "&");
            rotuloBotao1 = URLDecoder.decode(rotuloBotao1, "UTF-8");

            String rotuloBotao2 = cutProtocol(query, "rotuloBotao2=", "&");
            rotuloBotao2 = URLDecoder.decode(rotuloBotao2, "UTF-8");

            // Actions are decoded too, and the listeners read the decoded form. It is final so the
            // anonymous listeners can capture it.
            final String acaoBotao1 = cutProtocol(query, "acaoBotao1=", "&");
            final String acaoBotao1Decoder = URLDecoder
                    .decode(acaoBotao1, "UTF-8");

            final String acaoBotao2 = cutProtocol(query, "acaoBotao2=", "&");
            final String acaoBotao2Decoder = URLDecoder
                    .decode(acaoBotao2, "UTF-8");

            DialogInterface.OnClickListener listenerBotao1 = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int arg1) {

                    // Dismissed before the action runs, so the dialog closes whatever the action
                    // then does.
                    dialog.dismiss();

                    // An empty action means the button only closes the dialog.
                    if (StringUtil.isEmptyString(acaoBotao1Decoder)) {
                        // somente fecha a janela;

                    } else {
                        try {
                            ProtocolsConfig config = ProtocolsConfig
                                    .getInstance();
                            // findPattern returns the protocol prefix of the action. replaceFirst
                            // treats that prefix as a regular expression and removes its first
                            // match, which leaves the rest of the action.
                            String pattern = config.findPattern(acaoBotao1Decoder);
                            String newQuery = acaoBotao1Decoder.replaceFirst(
                                    pattern, "");

                            // Here the value ends at "|" rather than "&". For example,
                            // "urlServico=/x|y" gives "/x", and without a "|" the value runs to
                            // the end.
                            String urlServico = cutProtocol(newQuery,
                                    "urlServico=", "|");

                            ProtocolAccessor<T, A> accessor = new ProtocolAccessor<T, A>(
                                    pattern, context);
                            ProtocolHandler<T, A> handler = accessor
                                    .getProtocolHandler();

                            // The raw cast lets a ServiceActionCallback<A> stand where
                            // ActionCallback<T, A> is expected. The handler gets the service URL
                            // as its query, plus the original map and session.
                            handler.handle(context, (ActionCallback) new ServiceActionCallback<A>(),
                                    urlServico, mParameterMap, logonClientAccount);

                        } catch (ProtocolExecutorConfigException e) {
                            // A configuration failure is only logged. The dialog is already closed
                            // and no result is reported.
                            BBLog.e(TAG,
                                    "handle.DialogInterface.listenerBotao1.OnClickListener",
                                    e);
                        }
                    }
                }
            };

            // Same steps as the first listener, applied to the second button's action.
            DialogInterface.OnClickListener listenerBotao2 = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int arg1) {

                    dialog.dismiss();

                    if (StringUtil.isEmptyString(acaoBotao2Decoder)) {
                        // somente fecha a janela;

                    } else {
                        try {
                            ProtocolsConfig config = ProtocolsConfig
                                    .getInstance();
                            String pattern = config.findPattern(acaoBotao2Decoder);
                            String newQuery = acaoBotao2Decoder.replaceFirst(
                                    pattern, "");

                            String urlServico = cutProtocol(newQuery,
                                    "urlServico=", "|");

                            ProtocolAccessor<T, A> accessor = new ProtocolAccessor<T, A>(
                                    pattern, context);
                            ProtocolHandler<T, A> handler = accessor
                                    .getProtocolHandler();

                            handler.handle(context, (ActionCallback) new ServiceActionCallback<A>(),
                                    urlServico, mParameterMap, logonClientAccount);

                        } catch (ProtocolExecutorConfigException e) {
                            BBLog.e(TAG,
                                    "handle.DialogInterface.listenerBotao2.OnClickListener",
                                    e);
                        }
                    }

                }
            };

            // Both listeners go to BBDialog, which builds the dialog for this context; show makes
            // it visible.
            BBDialog.createAlertDialog(titulo, mensagem,
                    rotuloBotao1, rotuloBotao2, listenerBotao1, listenerBotao2,
                    context).show();

        } catch (UnsupportedEncodingException e) {
            BBLog.e(TAG, "handle", e);
        }

    }

    /**
     * To get the specific parameter of a query string
     * 
     * @param query
     *            - current query String
     * @param find
     *            - find pattern
     * @param encoding
     *            - end delimiter of the value
     * 
     * @return param value, or an empty string if not found
     */
    private String cutProtocol(String query, String find, String encoding) {
        // The search starts at the first occurrence of find, and query must not be null. For
        // example, with query "a=1&titulo=Oi&b=2", find "titulo=" and end "&": the text after
        // "titulo=" is "Oi&b=2", which is cut at "&" to "Oi".
        String param = "";
        if (query.contains(find)) {
            param = query.substring(query.indexOf(find) + find.length(),
                    query.length());
            if (param.contains(encoding)) {
                param = param.substring(0, param.indexOf(encoding));
            }
        }
        return param;
    }
}
