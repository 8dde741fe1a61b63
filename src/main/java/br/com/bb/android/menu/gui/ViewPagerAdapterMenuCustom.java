package br.com.bb.android.menu.gui;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

/**
 * Classe ViewPagerAdapterMenuCustom para utilização de menus personalizados.
 */
public class ViewPagerAdapterMenuCustom extends ViewPagerAdapterTablet {

    /**
     * Construtor.
     * 
     * @param fm fm
     * @param typeFamily typeFamily
     * @param typeFamilyForGrid typeFamilyForGrid
     * @param context context
     */
    public ViewPagerAdapterMenuCustom(FragmentManager fm, String typeFamily,
            String typeFamilyForGrid, Context context) {
        // Vertical layout with 2, 5 grid arguments, the same as the common tablet menu.
        super(fm, typeFamily, typeFamilyForGrid, Menu.MenuAdapterIconLayout.VERTICAL, 2, 5, context);
    }
    
    /**
     * Always editable, whatever the inherited edit-mode state.
     */
    @Override
    public boolean isEditable() {
        return true;
    }
}
