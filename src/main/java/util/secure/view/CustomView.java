package util.secure.view;

import android.content.Context;
import android.util.AttributeSet;

import util.pin.BaseView;

/**
 * A view that adds no behaviour of its own to {@link BaseView}.
 */
public class CustomView extends BaseView {

    public CustomView(Context context) {
        super(context);
    }

    public CustomView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
