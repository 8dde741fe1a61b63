/*
 * Loads a menu bean for one URL on a background thread and hands the bean, or the exception that
 * stopped the load, to a callback. transactionalMenu starts a thread that runs requestMenu.
 * requestMenu either returns a bean from one of three static fields or builds a ServerRequest,
 * runs it through ServiceManager with MenuTransacionalParser, and stores the result in the field
 * that matches the URL. Because those fields are static, every MenuService instance reads and
 * writes the same cache. The callback runs on the worker thread inside a short-lived Looper.
 */
package br.com.bb.android.menu;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import br.com.bb.android.connector.ServerRequest;
import br.com.bb.android.connector.exception.CouldNotCreateHttpConnectionToServerException;
import br.com.bb.android.connector.exception.CouldNotDecompressResponseException;
import br.com.bb.android.connector.exception.MessageErrorException;
import br.com.bb.android.connector.exception.NetworkOutOfRangeException;
import br.com.bb.android.connector.exception.ResponseWithErrorException;
import br.com.bb.android.error.ErrorLogController;
import br.com.bb.android.log.BBLog;
import br.com.bb.android.menutransacional.R;
import br.com.bb.android.parser.menu.MenuCommomRootBean;
import br.com.bb.android.servicemanager.ServiceManager;
import br.com.bb.android.session.ApplicationSession;
import br.com.bb.android.utils.StringUtil;

import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.databind.JsonMappingException;

import java.util.HashMap;
import java.util.Map;

public class MenuService
{

    /**
     * One cache slot per URL kind: the personalized-menu URL fills this slot, the favorites URL
     * fills the next one, and any other URL fills the suggestion slot.
     */
    public static MenuCommomRootBean sCommonVersionedMenu;
    public static MenuCommomRootBean sFavoritesVersionedMenu;
    public static MenuCommomRootBean sSugestionVersionedMenu;
    public static final String TAG = "MenuService";
    /**
     * Chooses both the server path of the request and which static slot is read or written.
     */
    private String mUrlDownload;
    private Context mContext;

    public static boolean DEBUG_MODE = false;

    public MenuService(String urlDownload, Context context)
    {
        mUrlDownload = urlDownload;
        mContext = context;
    }

    /**
     * Carrega o menu em uma thread separada, sem bloquear a thread main.
     */
    @SuppressWarnings("rawtypes")
    public void  transactionalMenu(final OnFinishLoadMenuService callbackMenu,
            final Map<String, String> parameter)
    {

        Runnable rdDownloadMenu = new Runnable()
        {
            @Override
            public void run()
            {
                // The callback gets both values. A null result with a null exception is possible:
                // for example, an empty URL with nothing cached returns a null
                // sSugestionVersionedMenu and throws nothing.
                Exception ownException = null;
                MenuCommomRootBean temp = null;
                try
                {
                    temp = requestMenu(parameter);
                    if (null != temp)
                    {
                        // The URL is set on the bean whether it came from the server or from a
                        // shared static slot.
                        temp.setUrlDownload(mUrlDownload);
                    }
                }
                catch (CouldNotCreateHttpConnectionToServerException e)
                {
                    ownException = e;
                    // Connection and out-of-range failures are saved to the error log under the
                    // component name with a connection-problem message. Other exceptions are only
                    // written to the log.
                    ErrorLogController.saveError(mContext, mContext.getString(R.string.menut_component_name), mContext.getString(br.com.bb.android.R.string.api_conection_problem));
                    BBLog.e(TAG, "", ownException);
                }
                catch (NetworkOutOfRangeException e)
                {
                    ownException = e;
                    ErrorLogController.saveError(mContext, mContext.getString(R.string.menut_component_name), mContext.getString(br.com.bb.android.R.string.api_conection_problem));
                    BBLog.e(TAG, "", ownException);
                }
                catch (ResponseWithErrorException e)
                {
                    ownException = e;
                    BBLog.e(TAG, "", ownException);
                }
                catch (Exception e)
                {
                    ownException = e;
                    BBLog.e(TAG, "", ownException);
                }
                if (callbackMenu != null)
                {
                    // The callback runs on this worker thread after a Looper is prepared, so it
                    // can create Handlers. A quit is posted after the callback, so Looper.loop()
                    // returns once the messages queued before it are handled and the thread ends.
                    Looper.prepare();
                    callbackMenu.onFinishLoadMenuService(temp, ownException);
                    new Handler().post(new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            Looper.myLooper().quit();
                        }
                    });
                    Looper.loop();
                    Looper.myLooper().quit();
                }
            }
        };

        // If the thread cannot start, the callback runs on the calling thread with a null result
        // and the exception.
        try {
            new Thread(rdDownloadMenu).start();
        } catch (IllegalThreadStateException e) {
            BBLog.e(TAG, "", e);
            if (callbackMenu != null) {
            callbackMenu.onFinishLoadMenuService(null, e);
            }
        }

    }

    /**
     * Any exception thrown here is caught in transactionalMenu and passed to the callback, not
     * rethrown.
     */
    @SuppressWarnings("unchecked")
    private MenuCommomRootBean requestMenu(Map<String, String> xmlRawTest)
            throws NetworkOutOfRangeException,
            CouldNotCreateHttpConnectionToServerException,
            ResponseWithErrorException, CouldNotDecompressResponseException,
            JsonParseException, JsonMappingException, MessageErrorException
    {

        // No request is made when both the common and favorites menus are cached, or when the URL
        // is empty. Once the other two are cached, any other URL returns sSugestionVersionedMenu
        // only when it is cached too.
        if ((sCommonVersionedMenu != null && sFavoritesVersionedMenu != null
                && (sSugestionVersionedMenu != null
                || "servico/ServicoMenuPersonalizado/menuPersonalizado".equals(mUrlDownload)
                || "servico/ServicoMenuTransacoesFavoritas/menuTransacoesFavoritas".equals(mUrlDownload)))
                || StringUtil.isEmptyString(mUrlDownload))
        {
          
            // Example: if the common and favorites slots are filled and the URL is the
            // personalized one, the cached common bean comes back with no request. If only the
            // common slot is filled, the same URL goes to the server.
            if ("servico/ServicoMenuPersonalizado/menuPersonalizado"
                    .equals(mUrlDownload))
            {

                return sCommonVersionedMenu;
            } else if ("servico/ServicoMenuTransacoesFavoritas/menuTransacoesFavoritas"
                    .equals(mUrlDownload))
            {

                return sFavoritesVersionedMenu;
            } else
            {

                return sSugestionVersionedMenu;
            }
        } else
        {

            // A null parameter map is replaced by an empty one before its entries are added to the
            // request.
            if (xmlRawTest == null)
            {
                xmlRawTest = new HashMap<String, String>();
            }

            ServerRequest request = ServerRequest.createAServerRequest()
                    .requestingOn(mUrlDownload).addingAllParameters(xmlRawTest)
                    .withinContext(mContext);

            // The logged client's id is passed only while ApplicationSession is valid; otherwise
            // ServiceManager gets null.
            String userIdClient = ApplicationSession.isValid() ? ApplicationSession
                    .getInstance().getLoggedClientAccount().getStringId() : null;

            ServiceManager<MenuCommomRootBean> serviceManager;
            serviceManager = new ServiceManager<MenuCommomRootBean>(request,
                    new MenuTransacionalParser(), mContext, userIdClient);

            // getResult is read right after execute returns. Whatever it gives, null included,
            // overwrites the slot for this URL.
            serviceManager.execute();

            if (mUrlDownload
                    .equals("servico/ServicoMenuPersonalizado/menuPersonalizado"))
            {

                sCommonVersionedMenu = serviceManager.getResult();
                return sCommonVersionedMenu;

            } else if (mUrlDownload
                    .equals("servico/ServicoMenuTransacoesFavoritas/menuTransacoesFavoritas"))
            {

                sFavoritesVersionedMenu = serviceManager.getResult();
                
                 return sFavoritesVersionedMenu;
            } else
            {

                // Any URL other than the two named ones, whatever its path, writes this slot.
                sSugestionVersionedMenu = serviceManager.getResult();
                return sSugestionVersionedMenu;
            }

        }
    }

}
