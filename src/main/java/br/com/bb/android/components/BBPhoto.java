/*
 * A plain ImageView subclass with no added behavior. Its three constructors only forward to the
 * matching ImageView constructors.
 */
package br.com.bb.android.components;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class BBPhoto extends ImageView {

    public BBPhoto(Context context) {
        super(context);
    }

    public BBPhoto(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BBPhoto(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

}
