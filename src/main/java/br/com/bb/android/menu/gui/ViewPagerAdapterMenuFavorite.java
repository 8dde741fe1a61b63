package br.com.bb.android.menu.gui;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

/**
 * Classe ViewPagerAdapterMenuFavorites para utilização de menus Favoritos.
 * 
 */
public class ViewPagerAdapterMenuFavorite extends ViewPagerAdapterTablet {


    /**
     * Construtor.
     * 
     * @param fm fm
     * @param typeFamily typeFamily
     * @param typeFamilyForGrid typeFamilyForGrid
     * @param context context
     */
    public ViewPagerAdapterMenuFavorite(FragmentManager fm, String typeFamily,
            String typeFamilyForGrid, Context context) {
        // Horizontal icon layout with 3, 2 grid arguments, unlike the vertical common and custom
        // menus.
        super(fm, typeFamily, typeFamilyForGrid, Menu.MenuAdapterIconLayout.HORIZONTAL, 3, 2, context);
    }
    
    /**
     * Always editable, whatever the inherited edit-mode state.
     */
    @Override
    public boolean isEditable() {
        return true;
    }
}
