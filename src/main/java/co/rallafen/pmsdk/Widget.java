/*
 * Wraps one Android view to report its current state and to read the click listener already
 * installed on it. getValue maps the view type to a checked flag, a scroll offset or displayed
 * text, and lastValue starts null for holding an earlier reading. The listener lookup uses
 * reflection on private View fields and returns null whenever that lookup fails.
 */
package co.rallafen.pmsdk;

import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.CheckBox;
import android.widget.HorizontalScrollView;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import java.lang.reflect.Field;

class Widget {

    private View view;
    protected Object lastValue = null;

    public Widget(View view) {

        this.view = view;
    }

    /**
     * CheckBox and RadioButton are tested before TextView because both extend it; a Boolean, an
     * Integer offset or a String comes back, and any other view gives the fixed text
     * notSupportedWidgetType.
     */
    public Object getValue() {

        if (view instanceof CheckBox) {
            return ((CheckBox)view).isChecked();
        } else if (view instanceof RadioButton) {
            return ((RadioButton)view).isChecked();
        } else if (view instanceof ScrollView) {
            return ((ScrollView)view).getScrollY();
        } else if (view instanceof HorizontalScrollView) {
            return ((HorizontalScrollView)view).getScrollX();
        }  else if (view instanceof TextView){
            return ((TextView)view).getText().toString();
        }

        return "notSupportedWidgetType";
    }

    /**
     * Always uses the lookup through ListenerInfo.
     */
    private OnClickListener getOnClickListener(View v) {
        return getOnClickListenerV14(v);
    }

    /**
     * Reads mOnClickListener directly from View; reflection failures are logged and give null.
     */
    private OnClickListener getOnClickListenerV(View v) {
        OnClickListener retrievedListener = null;
        String viewStr = "android.view.View";
        String listener = "mOnClickListener";

        try {
            Field field = Class.forName(viewStr).getDeclaredField(listener);
            retrievedListener = (OnClickListener) field.get(v);
        } catch (NoSuchFieldException ex) {
            Log.e("Reflection", "No Such Field.");
        } catch (IllegalAccessException ex) {
            Log.e("Reflection", "Illegal Access.");
        } catch (ClassNotFoundException ex) {
            Log.e("Reflection", "Class Not Found.");
        }
        return retrievedListener;

    }

    /**
     * View keeps its listeners in a nested ListenerInfo object, so the lookup first reads
     * mListenerInfo from the view, then mOnClickListener from that object; a view whose
     * mListenerInfo is null gives null.
     */
    private OnClickListener getOnClickListenerV14(View v) {
        OnClickListener retrievedListener = null;
        String viewStr = "android.view.View";
        String lInfoStr = "android.view.View$ListenerInfo";

        try {
            Field listenerField = Class.forName(viewStr).getDeclaredField("mListenerInfo");
            Object listenerInfo = null;

            if(listenerField != null){
                listenerField.setAccessible(true);
                listenerInfo = listenerField.get(v);
            }

            Field clickListenerField = Class.forName(lInfoStr).getDeclaredField("mOnClickListener");

            if(clickListenerField != null && listenerInfo != null) {
                clickListenerField.setAccessible(true);
                retrievedListener = (OnClickListener) clickListenerField.get(listenerInfo);
            }
        } catch (NoSuchFieldException ex) {
            Log.e("PM Reflection", "No Such Field.");
        } catch (IllegalAccessException ex) {
            Log.e("PM Reflection", "Illegal Access.");
        } catch (ClassNotFoundException ex) {
            Log.e("PM Reflection", "Class Not Found.");
        }
        return retrievedListener;
    }

}
