/*
 * Collects every descendant view of a given class depth-first, and draws a random integer id.
 */
package br.com.bb.android.utils;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class ViewUtil {

    public static List<View> getChildrenByType(ViewGroup viewgroup, Class<?> type) {
        List<View> listChildrenCheckbox = new ArrayList<View>();
        for (int i = 0; i < viewgroup.getChildCount(); i++) {
            View child = viewgroup.getChildAt(i);
            if (type.isInstance(child)) {
                listChildrenCheckbox.add(child);
            }
            // Recurses after the instance check, so a matching group precedes its own matching
            // descendants in the list.
            if (child instanceof ViewGroup) {
                listChildrenCheckbox.addAll(getChildrenByType((ViewGroup) child, type));
            }
        }
        return listChildrenCheckbox;
    }

    public static int generateRandomId() {
        int randomInt = 0;
        Random randomGenerator = new Random();
        // Result lies in 0 to 99999; values can repeat across calls.
        randomInt = randomGenerator.nextInt(100000);
        return randomInt + 0;
    }

}
