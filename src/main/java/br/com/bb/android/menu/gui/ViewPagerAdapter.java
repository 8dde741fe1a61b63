package br.com.bb.android.menu.gui;

import android.graphics.Point;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import br.com.bb.android.listener.ClickObserver;
import br.com.bb.android.menu.listener.OnMenuEditListener;
import br.com.bb.android.menu.listener.OnMenuIconListener;
import br.com.bb.android.parser.menu.MenuCommomRootBean;

/**
 * Classe ViewPagerAdapter.
 */
public abstract class ViewPagerAdapter extends FragmentStatePagerAdapter implements MenuAdapter, OnMenuIconListener {

    
    /**
     * Construtor.
     * 
     * @param fm fm
     */
    public ViewPagerAdapter(FragmentManager fm) {
        // Page fragments are managed by FragmentStatePagerAdapter. Subclasses also act as the
        // MenuAdapter and icon listener for their pages.
        super(fm);
    }
    
    /**
     * Retorna a lista de items do menu.
     * 
     * @return mArrayMenuItem
     */
    public abstract MenuCommomRootBean getArrayMenuItem();
    
    /**
     * @param type the type to set
     */
    public abstract void setTypeFamily(String type);
    
    /**
     * @param size tamanho da fonte
     */
    public abstract void setFontSize(int size);
    
    /**
     * @param size tamanho da fonte dos favoritos
     */
    public abstract void setFontSizeFavoritos(int size);
    
    /**
     * @param iconPercentualSize tamanho percentual do icone
     */
    public abstract void setIconPercentualSize(float iconPercentualSize);
    
    /**
     * @param color color
     */
    public abstract void setBackgroundColor(int color);
    
    /**
     * @param color color
     */
    public abstract void setTextColor(int color);
    
    /**
     * @param sizeIconContainer sizeIconContainer
     */
    public abstract void setSizeIconContainer(Point sizeIconContainer);
    
    /**
     * Retorna verdadeiro se o menu esta em MODO DE EDIÇÃO. 
     * 
     * @return isEditable
     */
    public abstract boolean isEditable();
    
    /**
     * Define se o menu esta em MODO DE EDIÇÃO.
     * 
     * @param isEditable isEditable
     */
    public abstract void setEditMode(boolean isEditable);
    
    /**
     * Atualiza o contador de paginas
     */
    public abstract void refreshCountPages();
    
    /**
     * @param menu menu
     */
    public abstract void setArrayMenuItem(MenuCommomRootBean menu);
    
    /**
     * Marca/desmarca todos os itens do Menu.
     * 
     * @param isChecked isChecked
     */
    public abstract void setAllItemsChecked(boolean isChecked);

    /**
     * Marca item do menu.
     * 
     * @param itemPosition itemPosition
     */
    public abstract void setIconSelected(short itemPosition);
    
    /**
     * @param l l
     */
    public abstract void setListenerEditMode(OnMenuEditListener l);
    
    /**
     * Define o observador de conexão para determinar a ação do click sobre o icone.
     * 
     * @param clickObserver clickObserver
     */
    public abstract void setClickObserver(ClickObserver clickObserver);
    
    /**
     * Declared here so code holding only the abstract adapter can install a long-click listener on
     * any concrete menu.
     */
    public abstract void setOnLongClickListener(View.OnLongClickListener listener);
}
