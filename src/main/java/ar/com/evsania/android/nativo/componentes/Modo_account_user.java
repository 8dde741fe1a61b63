/*
 * A ConstraintLayout subclass that adds no behaviour of its own. Its four constructors pass
 * context, XML attributes and style defaults unchanged to the matching ConstraintLayout
 * constructors, so it can be built in code or inflated from a layout file.
 */
package ar.com.evsania.android.nativo.componentes;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

public class Modo_account_user extends ConstraintLayout {

    public Modo_account_user(@NonNull Context context) {
        super(context);
    }

    public Modo_account_user(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public Modo_account_user(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public Modo_account_user(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
}
