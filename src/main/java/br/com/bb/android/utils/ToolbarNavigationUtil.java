/*
 * Locates the toolbar's navigation icon view by tagging it with a content description and
 * searching the toolbar for views carrying that description.
 */
package br.com.bb.android.utils;

import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import java.util.ArrayList;

public class ToolbarNavigationUtil {
    public static View getNavigationIcon(Toolbar toolbar) {
        boolean hadContentDescription = !TextUtils.isEmpty(toolbar.getNavigationContentDescription());
        // An existing description is kept; otherwise a placeholder label is set for the search.
        String toolbarNavContentDescription = hadContentDescription ? (String) toolbar.getNavigationContentDescription() : "navigationIcon";
        toolbar.setNavigationContentDescription(toolbarNavContentDescription);
        ArrayList<View> potentialViews = new ArrayList<View>();
        toolbar.findViewsWithText(potentialViews, toolbarNavContentDescription, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        View navIcon = null;
        if (potentialViews.size() > 0) {
            navIcon = potentialViews.get(0);
        }
        // Removes the placeholder; the result is null when nothing matched.
        if (!hadContentDescription) {
            toolbar.setNavigationContentDescription(null);
        }
        return navIcon;
    }
}
