/*
 * Loads a menu through MenuService for the URL set beforehand and keeps the loaded bean. The
 * object registers itself as MenuService's callback. When loading ends, it stores the bean and
 * tells its listener whether one arrived, passing along any exception.
 */
package br.com.bb.android.menu;

import android.content.Context;

import br.com.bb.android.menu.listener.OnFinishLoadTransactionMenu;
import br.com.bb.android.parser.menu.MenuCommomRootBean;

/**
 * Controller Class do Menu Transacional
 */
public class TransactionalMenu implements OnFinishLoadMenuService
{
    private MenuCommomRootBean mListMenuItems = null;

    private OnFinishLoadTransactionMenu mCallback;

    private String mUrlDownload;

    public TransactionalMenu(OnFinishLoadTransactionMenu listener)
    {
        mCallback = listener;
    }

    public void setUrlDownload(String urlDownload)
    {
        mUrlDownload = urlDownload;
    }

    /**
     * setUrlDownload must come first, because the URL is read when the MenuService is built here.
     * The result usually arrives on MenuService's worker thread.
     */
    public void loadFullTransactionMenu(Context context)
    {
        MenuService menuService = new MenuService(mUrlDownload, context);
        menuService.transactionalMenu(this, null);
    }

    public MenuCommomRootBean getListMenuItems()
    {
        return mListMenuItems;
    }

    public void setListMenuItems(MenuCommomRootBean listMenuItems)
    {
        mListMenuItems = listMenuItems;
    }

    @Override
    public String toString()
    {
        return "TransactionalMenu [listMenuItems=" + mListMenuItems + "]";
    }

    @Override 
    public void onFinishLoadMenuService(MenuCommomRootBean result, Exception exception)
    {
        // The bean is stored before the listener is told, so the listener can read
        // getListMenuItems. Success means only that result is not null, so a null result with no
        // exception still reports false.
        setListMenuItems(result);
        if (mCallback != null )
        {
            mCallback.onFinishLoadTransactionMenu((result != null), exception);
        }
    }
}
