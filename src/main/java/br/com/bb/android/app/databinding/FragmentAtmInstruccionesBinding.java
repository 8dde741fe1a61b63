/*
 * Wraps the fragment_atm_instrucciones layout, exposing only its LinearLayout root and no child
 * views. The inflate overloads inflate, optionally attach, and call bind, which only checks for
 * null and casts.
 */
package br.com.bb.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import br.com.bb.android.app.R;

public final class FragmentAtmInstruccionesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private FragmentAtmInstruccionesBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAtmInstruccionesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAtmInstruccionesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_atm_instrucciones, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAtmInstruccionesBinding bind(@NonNull View rootView) {
    // A null root is rejected explicitly, with the argument name as the message, before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // This throws ClassCastException if the root is not a LinearLayout.
    return new FragmentAtmInstruccionesBinding((LinearLayout) rootView);
  }
}
