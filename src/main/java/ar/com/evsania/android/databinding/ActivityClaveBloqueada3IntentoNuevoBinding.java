/*
 * Gives typed access to the two required children of the activity_clave_bloqueada_3_intento_nuevo
 * layout, plus its ScrollView root. inflate builds the tree and hands the root to bind. bind
 * checks each child in turn and builds the binding only when both exist; otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package ar.com.evsania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ar.com.evsania.android.R;

public final class ActivityClaveBloqueada3IntentoNuevoBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ScrollView RelativeLayout1;

  @NonNull
  public final Button atmInstruccionesListo;

  @NonNull
  public final LinearLayout atmInstructionsInfoPasosCajero;

  /**
   * Private, so every instance comes from bind, which has already checked that none of the
   * looked-up arguments is null.
   */
  private ActivityClaveBloqueada3IntentoNuevoBinding(@NonNull ScrollView rootView,
      @NonNull ScrollView RelativeLayout1, @NonNull Button atmInstruccionesListo,
      @NonNull LinearLayout atmInstructionsInfoPasosCajero) {
    this.rootView = rootView;
    this.RelativeLayout1 = RelativeLayout1;
    this.atmInstruccionesListo = atmInstruccionesListo;
    this.atmInstructionsInfoPasosCajero = atmInstructionsInfoPasosCajero;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClaveBloqueada3IntentoNuevoBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClaveBloqueada3IntentoNuevoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; addView below attaches the root when asked, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_clave_bloqueada_3_intento_nuevo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClaveBloqueada3IntentoNuevoBinding bind(@NonNull View rootView) {
    // Any view that is not found breaks out with its id, which is reported below.
    int id;
    // If atm_instrucciones_listo is missing, the block exits at once and the LinearLayout is never
    // looked up, so exactly one id is reported per failure.
    missingId: {
      ScrollView RelativeLayout1 = (ScrollView) rootView;

      id = R.id.atm_instrucciones_listo;
      Button atmInstruccionesListo = ViewBindings.findChildViewById(rootView, id);
      if (atmInstruccionesListo == null) {
        break missingId;
      }

      id = R.id.atm_instructions_info_pasos_cajero;
      LinearLayout atmInstructionsInfoPasosCajero = ViewBindings.findChildViewById(rootView, id);
      if (atmInstructionsInfoPasosCajero == null) {
        break missingId;
      }

      // rootView is cast a second time here and is the same object as RelativeLayout1.
      return new ActivityClaveBloqueada3IntentoNuevoBinding((ScrollView) rootView, RelativeLayout1,
          atmInstruccionesListo, atmInstructionsInfoPasosCajero);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
