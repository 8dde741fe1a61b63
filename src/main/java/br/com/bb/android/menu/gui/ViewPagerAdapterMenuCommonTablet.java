package br.com.bb.android.menu.gui;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

/**
 * Classe ViewPagerAdapterMenuCommon para utilização de menus comuns.
 */
public class ViewPagerAdapterMenuCommonTablet extends ViewPagerAdapterTablet {

    /**
     * Construtor.
     * 
     * @param fm fm
     * @param typeFamily typeFamily
     * @param typeFamilyForGrid typeFamilyForGrid
     * @param context context
     */
    public ViewPagerAdapterMenuCommonTablet(FragmentManager fm, String typeFamily,
            String typeFamilyForGrid, Context context) {
        // Same layout and 2, 5 arguments as ViewPagerAdapterMenuCustom. Only that one always
        // reports itself editable.
        super(fm, typeFamily, typeFamilyForGrid, Menu.MenuAdapterIconLayout.VERTICAL, 2, 5, context);
    }
}
