package br.com.bb.android.menu.gui;

import android.content.Context;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

/**
 * Classe ViewPagerAdapterMenuCommon para utilização de menus comuns.
 */
public class ViewPagerAdapterMenuCommonSmartphone extends ViewPagerAdapterSmartphone {

    /**
     * Construtor.
     * 
     * @param fm fm
     * @param typeFamily typeFamily
     * @param typeFamilyForGrid typeFamilyForGrid
     * @param context context
     * @param iconPageFragment iconPageFragment
     */
    public ViewPagerAdapterMenuCommonSmartphone(FragmentManager fm, String typeFamily,
            String typeFamilyForGrid, Context context, FragmentStatePagerAdapter iconPageFragment) {
        // Vertical layout with both grid arguments set to 4. It also forwards iconPageFragment,
        // which the tablet adapters do not take.
        super(fm, typeFamily, typeFamilyForGrid, Menu.MenuAdapterIconLayout.VERTICAL, 4, 4, context,
                iconPageFragment);
    }
}
