/*
 * Supplies MenuIcon views for a grid, one for each item of a MenuCommomRootBean. Each icon is
 * built the first time its position is asked for and kept in mListMenuIcon for reuse.
 * createNewMenuIcon sizes the icon, sets its image from bytes cached on the item or through
 * ImageLoader, and stores it. Icons that have an image path are also announced to the listener.
 * getCount follows the menu items, while getItem and getView read the stored icons. Clicks, long
 * clicks and new-icon events reach mListenerMenuIcon only when one is set.
 */
package br.com.bb.android.menu.gui;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import br.com.bb.android.error.ErrorLogController;
import br.com.bb.android.imageloader.ImageDownload;
import br.com.bb.android.imageloader.ImageLoadTask;
import br.com.bb.android.imageloader.ImageLoader;
import br.com.bb.android.imageloader.ImageLoaderCallback;
import br.com.bb.android.imageversionmanager.ImageVersionManagerImpl;
import br.com.bb.android.log.BBLog;
import br.com.bb.android.menu.listener.OnMenuIconListener;
import br.com.bb.android.menutransacional.R;
import br.com.bb.android.parser.menu.MenuCommomRootBean;
import br.com.bb.android.parser.menu.MenuItem;
import br.com.bb.android.utils.AndroidUtil;

import java.util.ArrayList;

public class GridMenuAdapter extends BaseAdapter implements
        OnMenuIconListener
{

    /**
     * Read only while an icon is being built; icons that already exist are not changed when this
     * value changes.
     */
    private boolean  mIsAllItemsChecked = false;
    /**
     * Set once any icon has been stored; after that, getView reads position 0 from the list
     * instead of building it.
     */
    private boolean mHasAddedTheFirstMenuIcon = false;
    /**
     * Replaced by the constructor's Point. A zero side is later overwritten through set, which
     * also changes the caller's Point object.
     */
    private Point    mSizeIconContainer = new Point();
    private Context  mContext;
    private OnMenuIconListener mListenerMenuIcon;

    private Menu.MenuAdapterIconLayout mAdapterType;

    /**
     * ARGB value for opaque white.
     */
    private int mTextColor = 0xffffffff;
    private String mTypeFamily = "sans-serif-thin";
    private float mIconPercentualSize = 0.333f; //33%
    private int mFontSize = 14;
    private int mFontSizeFavoritos=15;


    /**
     * Icons in the order they were built. Reading by position is correct only when positions were
     * built in ascending order.
     */
    private ArrayList<MenuIcon> mListMenuIcon;
    private MenuCommomRootBean   mArrayMenuItem;

    public GridMenuAdapter(Context context,
            MenuCommomRootBean arrayMenuItem, Point sizeIconContainer,
            OnMenuIconListener listenerMenuIcon

            ,Menu.MenuAdapterIconLayout type, ArrayList<MenuIcon> listIcon)
    {
        // A supplied list is used as is, so any icons already in it are returned for their
        // positions without being rebuilt.
        if (listIcon == null)
        {
            mListMenuIcon = new ArrayList<MenuIcon>();
        }
        else
        {
            mListMenuIcon = listIcon;
        }
        mArrayMenuItem = arrayMenuItem;
        mSizeIconContainer = sizeIconContainer;
        mContext = context;
        mListenerMenuIcon = listenerMenuIcon;
        mAdapterType = type;

    }

    public Point getSizeIconContainer()
    {
        return mSizeIconContainer;
    }

    public void setSizeIconContainer(Point p)
    {
        mSizeIconContainer = p;
    }

    /**
     * Verifica se o array de itens do menu está em um estado válido.
     * 
     * @return Se o array arrayMenuItem estiver null ou nao tiver dados, a funcao
     *         retornara falso.
     */
    private boolean listMenuItensIsValid()
    {
        boolean isValid = true;
        if (mArrayMenuItem == null || mArrayMenuItem.isEmpty())
        {
            isValid = false;
        }
        return isValid;
    }

    @Override
    public int getCount()
    {
        // Counts menu items, not built icons, so the count can exceed mListMenuIcon.size().
        int sizeTemp = 0;
        if (listMenuItensIsValid())
        {
            sizeTemp = mArrayMenuItem.size();
        }
        return sizeTemp;
    }

    @Override
    public Object getItem(int position)
    {
        // A position outside the built icons, negative or not yet built, gives null rather than an
        // exception.
        if ( (mListMenuIcon != null) &&
             (mListMenuIcon.size() > 0) &&
             (position < mListMenuIcon.size()) &&
             (position >= 0) )
        {
            return mListMenuIcon.get(position);
        }
        else
        {
            return null;
        }
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    /**
     * A stored icon is reused whenever one exists for the position. Position 0 is built only until
     * the first icon has been added; after that, position 0 is read from mListMenuIcon. That read
     * relies on icons having been added in position order.
     */
    @Override
    public View getView(int position, View convertview, ViewGroup arg2)
    {
        MenuIcon result = null;

        if (position < mListMenuIcon.size())
        {
            result = mListMenuIcon.get(position);
        }

        // Example: with icons stored for positions 0 to 2, getView(3) builds icon 3, and
        // getView(1) returns the icon already stored.
        if (   result == null
            && mHasAddedTheFirstMenuIcon == false
            && position == 0)
        {
            // createNewMenuIcon hands back the null it was given when the position has no menu
            // item, so getView then returns null.
            result = (MenuIcon) createNewMenuIcon(position, result);
            
        }
        else if (result == null
                && position != 0)
        {
            result = (MenuIcon) createNewMenuIcon(position, result);
        }
            else 
            {
                result = mListMenuIcon.get(position);
            }
        return result;
    }

    /**
     * Returns convertview unchanged, possibly null, when the position has no menu item. The new
     * icon is always stored, and announced only when it has an image path.
     */
    public View createNewMenuIcon(int position, View convertview)
    {
        MenuItem item = null;
        if (listMenuItensIsValid() && position >= 0
                && position < mArrayMenuItem.size())
        {
            item = mArrayMenuItem.get(position);
        }
        else
        {
            return convertview;
        }

        BBLog.d("GridMenuAdapter", item + "");

        View viewTemp = convertview;

        // Without a context no icon is built, and convertview is returned unchanged.
        if (mContext != null)
        {

            // If either side is zero, both sides become 150 passed through
            // AndroidUtil.convertPixelToDip.
            if (mSizeIconContainer.x == 0 || mSizeIconContainer.y == 0)
            {
                int sizeDefault = (int) AndroidUtil.convertPixelToDip(150,
                        mContext);
                mSizeIconContainer.set(sizeDefault, sizeDefault);
            }
            // Text color, font family, icon share and font sizes are copied in now. Setters called
            // later affect only icons built afterwards.
            MenuIcon menuIcon = new MenuIcon(mContext, position, item, this,
                    this,

                    mSizeIconContainer, mAdapterType,mTextColor,
                    mTypeFamily,mIconPercentualSize,
                    mFontSize,
                    mFontSizeFavoritos
            );
            viewTemp = menuIcon;

            final MenuIcon icon = (MenuIcon) viewTemp;
            final ImageView imageView = icon.getImageView();

            final MenuItem itemRef = item;

            // Usa o caminho do icone quando existir, senao a URL
            String lPath;
            // The icon path is preferred and the URL is the fallback. With neither, the icon is
            // stored but gets no image, and the listener is not notified.
            if(itemRef.getIconPath() != null){
                lPath = itemRef.getIconPath();
            } else {
                lPath = itemRef.getUrl();
            }
            
            if (lPath != null)
            {
                // Bytes kept on the MenuItem from an earlier load are decoded directly. Otherwise
                // an asynchronous load starts, and the icon is stored and announced before its
                // image arrives.
                if (itemRef.getMenuImageBytes() == null)
                {
    
                    ImageLoadTask task = ImageLoadTask
                            .creatAnAsynchronousImageLoadTask()
                            .requestingImageOn(lPath)
                            .withVersionHash(itemRef.getHashImageHexa())
                            .withinContext(mContext)
                            .notifyingOnFinish(new ImageLoaderCallback()
                            {

                                @Override
                                public void notify(
                                        ImageDownload.ImageLoadStatusEnum callback,
                                        byte[] content)
                                {
                                    try
                                    {
                                        // The status is not checked. If content is null,
                                        // content.length throws; that exception is caught, logged
                                        // and saved as an image decode error.
                                        imageView
                                                .setImageBitmap(BitmapFactory
                                                        .decodeByteArray(
                                                                content, 0,
                                                                content.length));
                                        // The bytes are kept on the item, so an icon built again
                                        // for it skips the download.
                                        itemRef.setMenuImageBytes(content);

                                    }
                                    catch (Exception e)
                                    {
                                        BBLog.e("GridMenuAdapter", "", e);
                                        ErrorLogController
                                                .saveError(
                                                        mContext,
                                                        mContext.getString(R.string.menut_component_name),
                                                        mContext.getString(R.string.menut_image_decode_error));
                                    }

                                }
                            });
    
                    ImageLoader.getImageLoaderInstance().load(task,
                                            ImageVersionManagerImpl.getInstance(mContext));
                }
                else
                {
    
                    imageView
                            .setImageBitmap(BitmapFactory
                                    .decodeByteArray(itemRef.getMenuImageBytes(),
                                            0, itemRef
                                                    .getMenuImageBytes().length));
                }
                if(mIsAllItemsChecked){
                    icon.setBgColorChecked();
                }
         
                // Lays the view out at the container size so it already has bounds before a grid
                // adds it.
                viewTemp.layout(0, 0, mSizeIconContainer.x,
                        mSizeIconContainer.y);
             
                mListMenuIcon.add((MenuIcon) viewTemp); // add icon to list if
                                                        // valid
                mHasAddedTheFirstMenuIcon = true;
                // onAddNewMenuIcon checks the view type and whether a listener is set before
                // forwarding.
                this.onAddNewMenuIcon(viewTemp); // notify the listener
            }
            else
            {
                // An item with neither an icon path nor a URL is still stored, but it has no image
                // and the listener is not told.
                mListMenuIcon.add(icon);
                mHasAddedTheFirstMenuIcon = true;
            }
        }
        return viewTemp;
    }

    @Override
    public boolean onLongClick(View v)
    {
        // With no listener, false is returned and the long click is left unconsumed.
        if (mListenerMenuIcon != null)
        {
            return mListenerMenuIcon.onLongClick(v);
        }
        else
        {
            return false;
        }
    }

    @Override
    public void onAddNewMenuIcon(View v)
    {
        // Only MenuIcon views are forwarded; any other view is dropped.
        if (v instanceof MenuIcon)
        {
            if (mListenerMenuIcon != null)
            {
                mListenerMenuIcon.onAddNewMenuIcon(v);
            }
        }
    }

    @Override
    public void onClick(View v)
    {
        if (v instanceof MenuIcon)
        {
        if (mListenerMenuIcon != null)
            {
            mListenerMenuIcon.onClick(v);
            }
        }
    }

    public void setTextColor(int textColor )
    {
        mTextColor = textColor;
    }

    public void setIconPercentualSize(float percent) {mIconPercentualSize = percent;}

    public void setFontSize(int fontSize) {mFontSize=fontSize;}

    public void setFontSizeFavoritos(int fontSizeFavoritos) {mFontSizeFavoritos=fontSizeFavoritos;}

    public void setTypeFamily(String family)
    {
        mTypeFamily = family;
    }

    /**
     * Only the items are replaced; icons already stored stay and are still returned for their
     * positions.
     */
    public void setListArrayMenuItems(MenuCommomRootBean menuItems)
    {
        mArrayMenuItem = menuItems;
    }


    /**
     * Applies only to icons built after this call.
     */
    public void setAllItemsChecked(boolean bool)
    {
        mIsAllItemsChecked = bool;
    }

}
