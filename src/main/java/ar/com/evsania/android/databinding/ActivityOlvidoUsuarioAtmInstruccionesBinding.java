/*
 * Binds activity_olvido_usuario_atm_instrucciones, whose only exposed view is the root ScrollView
 * itself, so bind performs no child lookups and has no missing-id case.
 */
package ar.com.evsania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ar.com.evsania.android.R;

public final class ActivityOlvidoUsuarioAtmInstruccionesBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Same object as rootView; bind passes one cast reference for both fields.
   */
  @NonNull
  public final ScrollView RelativeLayout1;

  private ActivityOlvidoUsuarioAtmInstruccionesBinding(@NonNull ScrollView rootView,
      @NonNull ScrollView RelativeLayout1) {
    this.rootView = rootView;
    this.RelativeLayout1 = RelativeLayout1;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOlvidoUsuarioAtmInstruccionesBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOlvidoUsuarioAtmInstruccionesBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent makes the addView below throw NullPointerException.
    View root = inflater.inflate(R.layout.activity_olvido_usuario_atm_instrucciones, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOlvidoUsuarioAtmInstruccionesBinding bind(@NonNull View rootView) {
    // Casting null does not throw, so without this guard a null root would produce a binding with
    // null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is not a ScrollView.
    ScrollView RelativeLayout1 = (ScrollView) rootView;

    return new ActivityOlvidoUsuarioAtmInstruccionesBinding((ScrollView) rootView, RelativeLayout1);
  }
}
