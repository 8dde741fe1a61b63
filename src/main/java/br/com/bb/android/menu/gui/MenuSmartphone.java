/*
 * Builds a home-screen grid of transaction shortcut icons from two server menus, a custom one and
 * a favorites one, loaded one after the other. Construction starts the custom-menu request at
 * once. When TransactionalMenu reports back, CustomMenuHandlerForHome turns each item into a
 * MenuIcon and posts to the main looper to hide the progress bar and place the icons four per row
 * in the supplied container; only then does it start the favorites request.
 * FavoriteMenuHandlerForHome appends its icons to the same current row, so mTransactionsRow and
 * the counter mTotalSum are shared state carried from the first menu into the second. Tapping an
 * icon resolves its action through ProtocolsConfig and hands the click to an
 * OnLayoutItemClickListener, and the activity is held through a WeakReference.
 */
package br.com.bb.android.menu.gui;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import br.com.bb.android.BaseActivity;
import br.com.bb.android.config.ProtocolsConfig;
import br.com.bb.android.error.ErrorLogController;
import br.com.bb.android.imageloader.ImageDownload;
import br.com.bb.android.imageloader.ImageLoadTask;
import br.com.bb.android.imageloader.ImageLoader;
import br.com.bb.android.imageloader.ImageLoaderCallback;
import br.com.bb.android.imageversionmanager.ImageVersionManagerImpl;
import br.com.bb.android.listener.ClickObserver;
import br.com.bb.android.listener.OnLayoutItemClickListener;
import br.com.bb.android.log.BBLog;
import br.com.bb.android.menu.TransactionalMenu;
import br.com.bb.android.menu.listener.OnFinishLoadTransactionMenu;
import br.com.bb.android.menu.listener.OnMenuIconListener;
import br.com.bb.android.menutransacional.R;
import br.com.bb.android.parser.menu.MenuCommomRootBean;
import br.com.bb.android.parser.menu.MenuItem;
import br.com.bb.android.protocol.ActionCallback;
import br.com.bb.android.utils.AndroidUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Classe comum de menu para smartphone.
 */
public class MenuSmartphone extends LinearLayout implements OnFinishLoadTransactionMenu,
                                                            OnMenuIconListener {

    /** TAG para log. */
    public static final String TAG = MenuSmartphone.class.getSimpleName();
    
    /** Tamanho do icone em percentual. */
    private static final float MENU_ITEM_ICON_PERCENT = 0.5f;
    
    /** Tamanho da fonte dos icones. */
    private static final int MENU_ITEM_FONT_SIZE = 10;

    /** mCustomTransactionsContainer. */
    private LinearLayout mCustomTransactionsContainer;
    
    /** mTransactionCustomMenu. */
    private TransactionalMenu mTransactionCustomMenu;

    /** mTransactionFavoriteMenu. */
    private TransactionalMenu mTransactionFavoriteMenu;

    /** barra de progresso. */
    private ProgressBar mTransactionProgressBar;

    /** Lista dos icones de menu favorito. */
    private ArrayList <MenuIcon> mListFavoriteMenuIcon;

    /** Lista dos icones de menu customizado. */
    private ArrayList <MenuIcon> mListCustomMenuIcon;

    /** Listener para detectar o icone novo adiconado. */
    private OnMenuIconListener mListenerMenuIcon;

    /** Tipo de fonte do menu. */
    private String mTypeFamily = "sans-serif";

    /** Cor da Fonte. */
    private int mTextColor = Color.BLACK;

    /** Total de objetos. **/
    private int mTotalSum = 1;

    /** mTransactionsRow. */
    private LinearLayout mTransactionsRow;

    /** Observador de ação de click sobre o icone. */
    private ClickObserver mClickObserver;

    /** Referência para activity. */
    private WeakReference<BaseActivity> mWeakReference;


    /**
     * Construtor.
     * 
     * @param activity activity.
     * @param l Listener.
     */
    public MenuSmartphone(BaseActivity activity, OnMenuIconListener l, LinearLayout layout, ProgressBar progressBar) {
        super(activity);
        mWeakReference = new WeakReference<BaseActivity>(activity);
        mListenerMenuIcon = l;
        mCustomTransactionsContainer = layout;
        mTransactionProgressBar = progressBar;
        // The container and progress bar must be assigned before this call, because the completion
        // callback of the request writes into both of them.
        loadTransactionsCustomMenu();
    }

    /**
     * Cria um MenuIcon para cada item de Menu.
     * 
     * @param menu menu.
     * @return arrayMenuItem
     */
    private ArrayList<MenuIcon> createMenuIcon(MenuCommomRootBean menu) {
        // Returns an empty list when the menu or the activity is missing, so callers always get a
        // non-null list.
        ArrayList<MenuIcon> mArrayMenuIcon = new ArrayList<MenuIcon>();
        if (menu != null && getActivity() != null) {
            // i is advanced only for non-null items, so null entries are skipped without using up
            // an index.
            int i = 0;

            // Adicionando os menus à view.
            MenuIcon menuIcon = null;
            // The item list itself must be non-null, since the for-each dereferences it.
            for (MenuItem item : menu.getListItemsMenu()) {

                if (item != null) {

                    // Faz calculo do tamanho do MenuIcon de acordo com o tamanho
                    // da tela.
                    Point sizeIconContainer = configureIconSizeContainer();

                    // Criando a view do MenuIcon.
                    menuIcon = new MenuIcon(getActivity(), i, item, this, this,
                            sizeIconContainer, Menu.MenuAdapterIconLayout.VERTICAL, mTextColor,
                            mTypeFamily, MENU_ITEM_ICON_PERCENT, MENU_ITEM_FONT_SIZE,
                            MENU_ITEM_FONT_SIZE);
    
                    // The cast assumes MenuIcon supplies a MenuImageView; it is final so the
                    // download callback below can set the bitmap later.
                    final MenuImageView imageView = (MenuImageView) menuIcon.getImageView();
                    String url = null;
                    // The icon path wins over the item URL; with neither, no image is requested
                    // and the icon's progress bar is hidden instead.
                    if (item.getIconPath() != null) {
                        url = item.getIconPath();
                    } else {
                        url = item.getUrl();
                    }

                    if (url != null) {

                        // Bytes already stored on the item are decoded directly below; only items
                        // without them trigger a download, and the callback stores the downloaded
                        // bytes on the item so a later rebuild of the same item skips the request.
                        if (item.getMenuImageBytes() == null) {
                            ImageLoadTask task = ImageLoadTask
                                    .creatAnAsynchronousImageLoadTask()
                                    .requestingImageOn(url)
                                    .withVersionHash(item.getHashImageHexa())
                                    .withinContext(getActivity())
                                    .notifyingOnFinish(new ImageLoaderCallback() {

                                        @Override
                                        public void notify(final ImageDownload.ImageLoadStatusEnum status, final byte[] imageBytes) {

                                            try {
                                                    // The status argument is not consulted; a null
                                                    // imageBytes throws on .length and lands in the
                                                    // catch, which logs and records an error instead of
                                                    // propagating.
                                                    imageView.setImageBitmap(BitmapFactory
                                                            .decodeByteArray(imageBytes, 0,
                                                                    imageBytes.length));
                                                // Stored only when the lines above do not throw, so
                                                // a null payload is never cached on the item.
                                                item.setMenuImageBytes(imageBytes);
                                            } catch (Exception e) {
                                                BBLog.e(TAG, "", e);
                                                // Recording the error calls getActivity() three
                                                // times and assumes the activity is still alive when
                                                // the download finishes.
                                                ErrorLogController.saveError(
                                                        getActivity(),
                                                        getActivity().getString(
                                                                R.string.menut_component_name),
                                                        getActivity().getString(
                                                                R.string.menut_image_decode_error));
                                            }
                                        }
                                    });
                            ImageLoader.getImageLoaderInstance().load(task,
                                    ImageVersionManagerImpl.getInstance(getActivity()));
                        } else {
                            // Cached bytes are decoded on the calling thread, so no loader and no
                            // callback are involved on this branch.
                            imageView.setImageBitmap(BitmapFactory.decodeByteArray(
                                    item.getMenuImageBytes(), 0, item.getMenuImageBytes().length));
                        }
                    } else {
                        // No load will ever finish for this icon, so its progress bar is hidden
                        // here.
                        menuIcon.makeProgressBarInvisible();
                    }
                    
                    // getType() must be non-null here; icons built from a favorites menu get the
                    // checked background color.
                    if (menu.getType().equals(MenuCommomRootBean.MenuRootBeanType.MenuRootFavorite)) {
                        menuIcon.setBgColorChecked();
                    }
                    // Gives the icon explicit bounds before it is attached to any row, using the
                    // same size it was built with.
                    menuIcon.layout(0, 0, sizeIconContainer.x, sizeIconContainer.y);

                    mArrayMenuIcon.add(menuIcon);
                    // Each icon is reported to the external listener as soon as it is created,
                    // before it is placed in a row.
                    onAddNewMenuIcon(menuIcon);
                    ++i;
                }
            }
        }

        return mArrayMenuIcon;
    }

    /**
     * Configura tamanho do container de icone.
     * 
     * @return mSizeIconContainer
     */
    private Point configureIconSizeContainer() {

        // A quarter of the display width matches the four icons per row used by every layout loop;
        // height is 1.25 times the width with integer division, e.g. 1080 px gives 270 x 337 (270
        // + 270/4 = 270 + 67).
        int width = AndroidUtil.getDisplayDimensions(getActivity().getApplicationContext()).x / 4;
        int height = width + (width / 4);

        return new Point(width, height);
    }
    
    /* (non-Javadoc)
     * @see android.view.View.OnLongClickListener#onLongClick(android.view.View)
     */
    @Override
    public boolean onLongClick(final View v) {
        // Long presses on menu icons are never consumed here.
        return false;
    }

    /* (non-Javadoc)
     * @see android.view.View.OnClickListener#onClick(android.view.View)
     */
    @Override
    public void onClick(final View v) {


        if (v == null) {
            return;
        }

        // Only MenuIcon views are handled; any other view is ignored without feedback.
        if (v instanceof MenuIcon) {

            final MenuIcon menuIcon = (MenuIcon) v;
            // The item is flagged as selected before the action is resolved, so it stays selected
            // even when resolution fails below.
            menuIcon.getMenuItem().setSelected(true);

            final ActionCallback callbackProtocol;
            String action = menuIcon.getMenuItem().getAction();
            // Failure to resolve the protocol, like failures in the listener below, only logs
            // and shows a toast.
            try {
                callbackProtocol = ProtocolsConfig.getInstance().getProtocol(action)
                        .getActionCallback(getActivity(), action, true);
            } catch (Exception e) {
                BBLog.e(TAG,
                        "BaseFragmentContainerActivity onactivityresult codereader actioncallback not found for pattern "
                                + menuIcon.getMenuItem().getAction(), e);
                // A duration of 0 is Toast.LENGTH_SHORT; a null protocol from getProtocol also
                // ends here through the resulting NullPointerException.
                displayToast(getActivity(), R.string.menut_message_error_on_process, 0);
                return;
            }

            try {
                // A new listener is built for each click, from the item's action string and the
                // callback resolved above.
                OnLayoutItemClickListener onLayoutClickListener = OnLayoutItemClickListener.BUILDER
                        .withAction(menuIcon.getMenuItem().getAction())
                        .withCallbackRenderer(callbackProtocol).build();
                // mClickObserver is whatever setClickObserver last stored and stays null if it was
                // never called.
                onLayoutClickListener.setClickObserver(mClickObserver);
                onLayoutClickListener.setDismissDialogOnClick(false);
                onLayoutClickListener.onClick(v);
            } catch (Exception e1) {
                BBLog.e("Erro:", "OnClickErro: " + e1);
                displayToast(getActivity(), R.string.menut_message_error_on_process, 0);
            }
        }
    }

    /**
     * Exibe um Toast de acordo com resourceId, obtida no contexto.
     * 
     * @param context contexto.
     * @param resourceId id de resorce.
     * @param duration duration.
     */
    private void displayToast(Context context, int resourceId, int duration) {
        // Any exception from creating or showing the toast is only logged, so error reporting does
        // not propagate out of onClick.
        try {
            Toast.makeText(context, resourceId, duration).show();
        } catch (Exception e) {
            BBLog.e(TAG, "", e);
        }
    }

    @Override
    public void onAddNewMenuIcon(View view) {
        // Non-MenuIcon views and a missing listener are ignored; the null check lets this view be
        // built with no listener.
        if (view instanceof MenuIcon && mListenerMenuIcon != null) {
            mListenerMenuIcon.onAddNewMenuIcon(view);
        }
    }

    /**
     * Lays out both menus in one pass, so mTransactionCustomMenu and mTransactionFavoriteMenu must
     * both be set; the success flag and exception are ignored, icon creation runs on the calling
     * thread and only the view insertion is posted to the main looper.
     */
    @Override
    public void onFinishLoadTransactionMenu(boolean succes, Exception exception) {
        // Percorrendo a lista e criando os items (MenuIcon) de menu.

        mListCustomMenuIcon = createMenuIcon(mTransactionCustomMenu.getListMenuItems());

        mListFavoriteMenuIcon = createMenuIcon(mTransactionFavoriteMenu.getListMenuItems());   

        // Atualiza a view na thread principal.
        Handler mainHandler = new Handler(Looper.getMainLooper());

        mainHandler.post(new Runnable() {
            @Override
            public void run() {

                // total is local and starts at 1, independent of the mTotalSum counter used by the
                // handler classes.
                int total = 1;
                LinearLayout row = createRow();
                mCustomTransactionsContainer.addView(row);

                for (int i = 0; i < mListCustomMenuIcon.size(); i++) {
                    // Popula a view com dados do menu custom.
                    MenuIcon custom = mListCustomMenuIcon.get(i);
                    row.addView(custom);

                    // Se acabar de colocar 4 icones na lina, cria uma nova linha para os proximos.
                    if (total % 4 == 0) {
                        row = createRow();
                        mCustomTransactionsContainer.addView(row);
                    }

                    ++total;
                }

                // Clearing drops the list's references once the rows hold the icons.
                mListCustomMenuIcon.clear();

                for (int i = 0; i < mListFavoriteMenuIcon.size(); i++) {
                    // Popula a view com dados do menu favorito.
                    MenuIcon menuIcon = mListFavoriteMenuIcon.get(i);

                    // This check runs before adding, unlike the custom loop, so with 5 custom
                    // icons total ends at 6, the first two favorites (6 and 7) join row two, and
                    // the third (total 8) starts row three, leaving row two with three icons.
                    if (total % 4 == 0) {
                        row = createRow();
                        mCustomTransactionsContainer.addView(row);
                    }

                    row.addView(menuIcon);
                    ++total;
                }

                mListFavoriteMenuIcon.clear();
            }
        });
    }

    /**
     * Cria uma linha para conter os icones.
     * @return LinearLayout
     */
    private LinearLayout createRow() {
        // Uses the application context, so the activity must still be alive; rows span the
        // container width and wrap the icons' height.
        LinearLayout row = new LinearLayout(getActivity().getApplicationContext());
        row.setOrientation(HORIZONTAL);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        row.setLayoutParams(params);
        return row;
    }

    /**
     * Efetua a requisição para obter o menu customizado.
     */
    private void loadTransactionsCustomMenu() {
        // The handler becomes the TransactionalMenu's completion listener, so the result arrives
        // in the handler's callback rather than in this class's own onFinishLoadTransactionMenu.
        CustomMenuHandlerForHome handler = new CustomMenuHandlerForHome();
        handler.loadTransactionsCustomMenu();
    }

    /**
     * Efetua a requisição para obter o menu favorito.
     * 
     * @param progressContainer progressContainer.
     */
    private void loadTransactionsFavoriteMenu(LinearLayout progressContainer) {
        // Called with null from the custom handler, so no progress container is hidden for the
        // favorites load in that path.
        FavoriteMenuHandlerForHome handler = new FavoriteMenuHandlerForHome();
        handler.loadTransactionsFavoriteMenu(progressContainer);
    }

    /**
     * Seta o clickObserver.
     *
     * @param clickObserver clickObserver.
     */
    public void setClickObserver(ClickObserver clickObserver) {
        mClickObserver = clickObserver;
    }
    
    /**
     * Returns null once the activity has been garbage-collected; createMenuIcon checks for that,
     * while createRow, configureIconSizeContainer and the favorites request call through it
     * directly.
     */
    public BaseActivity getActivity() {
        return mWeakReference.get();
    }

    /**
     * Classe que controla a obtenção do menu customizado da tela home.
     */
    private class CustomMenuHandlerForHome implements OnFinishLoadTransactionMenu {

        /**
         * Efetua a requisição para obter o menu customizado.
         */
        public void loadTransactionsCustomMenu() {
            // Assigns the outer field, which the callback below reads through getListMenuItems.
            mTransactionCustomMenu = new TransactionalMenu(this);
            mTransactionCustomMenu
                    .setUrlDownload("servico/ServicoMenuPersonalizado/menuPersonalizado");
            // The custom request receives the activity as context, whereas the favorites request
            // receives the application context.
            mTransactionCustomMenu.loadFullTransactionMenu(getActivity());
        }

        /* (non-Javadoc)
         * @see br.com.bb.android.menu.listener.OnFinishLoadTransactionMenu#onFinishLoadTransactionMenu(boolean, java.lang.Exception)
         */
        @Override
        public void onFinishLoadTransactionMenu(boolean succes, Exception exception) {
            // The success flag and exception are not checked; the list is built from whatever
            // getListMenuItems returns, and is empty when that is null.
            mListCustomMenuIcon = createMenuIcon(mTransactionCustomMenu.getListMenuItems());

            // Atualiza a view na thread principal.
            Handler mainHandler = new Handler(Looper.getMainLooper());

            mainHandler.post(new Runnable() {
                @Override
                public void run() {

                    // Hidden before any icon is placed, also when the list is empty.
                    mTransactionProgressBar.setVisibility(View.GONE);

                    // Kept in mTransactionsRow so the favorites handler can keep filling the same
                    // row.
                    mTransactionsRow = createRow();
                    mCustomTransactionsContainer.addView(mTransactionsRow);

                    for (MenuIcon menuIcon : mListCustomMenuIcon) {
                        mTransactionsRow.addView(menuIcon);
                        
                        // Se acabar de colocar 4 icones na lina, cria uma nova linha para os proximos.
                        if (mTotalSum % 4 == 0) {
                            mTransactionsRow = createRow();
                            mCustomTransactionsContainer.addView(mTransactionsRow);
                        }
                        
                        // mTotalSum is never reset, so it carries on into the favorites layout:
                        // with 6 custom icons, icons 1 to 4 fill row one, the break after icon 4
                        // opens row two for icons 5 and 6, and the counter ends at 7.
                        ++mTotalSum;
                    }
                    
                    // Carrega o menu favorito após o menu customizado.
                    loadTransactionsFavoriteMenu(null);
                }
            });
        }
    }

    /**
     * Classe que controla a obtenção do menu favorito da tela home.
     */
    private class FavoriteMenuHandlerForHome implements OnFinishLoadTransactionMenu {
        
        /**
         * Null when the load was started without a container, as CustomMenuHandlerForHome does;
         * then nothing is hidden.
         */
        private LinearLayout mProgressContainer;

        /**
         * Efetua a requisição para obter o menu favorito.
         * @param progressContainer progressContainer
         */
        public void loadTransactionsFavoriteMenu(LinearLayout progressContainer) {
            mProgressContainer = progressContainer;
            mTransactionFavoriteMenu = new TransactionalMenu(this);
            mTransactionFavoriteMenu
                    .setUrlDownload("servico/ServicoMenuTransacoesFavoritas/menuTransacoesFavoritas");
            // Needs getActivity() to be non-null when this runs, because it asks the activity for
            // the application context.
            mTransactionFavoriteMenu.loadFullTransactionMenu(getActivity().getApplicationContext());
        }

        /* (non-Javadoc)
         * @see br.com.bb.android.menu.listener.OnFinishLoadTransactionMenu#onFinishLoadTransactionMenu(boolean, java.lang.Exception)
         */
        @Override
        public void onFinishLoadTransactionMenu(boolean succes, Exception exception) {
            // With this check and the one in the runnable, a missing menu or icon list leaves the
            // views untouched.
            if (mTransactionFavoriteMenu != null) {
                mListFavoriteMenuIcon = createMenuIcon(mTransactionFavoriteMenu.getListMenuItems());
            }

            Handler mainHandler = new Handler(Looper.getMainLooper());

            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (mListFavoriteMenuIcon != null) {

                        if (mProgressContainer != null) {
                            mProgressContainer.setVisibility(View.GONE);
                        }
                        for (MenuIcon menuIcon : mListFavoriteMenuIcon) {
                            // Appends to the row left by the custom handler, which created
                            // mTransactionsRow before starting this load; after 6 custom icons
                            // (mTotalSum 7) the first two favorites complete row two and the
                            // second opens row three.
                            mTransactionsRow.addView(menuIcon);

                            // Se acabar de colocar 4 icones na lina, cria uma nova linha para os proximos.
                            if (mTotalSum % 4 == 0) {
                                mTransactionsRow = createRow();
                                mCustomTransactionsContainer.addView(mTransactionsRow);
                            }

                            ++mTotalSum;
                        }

                        // After the loop mTotalSum is one past the total icon count, so totals of
                        // 3, 7, 11 and so on add one more, empty, row at the end; this also runs
                        // when the favorites list is empty.
                        if (mTotalSum % 4 == 0) {
                            mTransactionsRow = createRow();
                            mCustomTransactionsContainer.addView(mTransactionsRow);
                        }
                    }
                }
            });
        }
    }
}
