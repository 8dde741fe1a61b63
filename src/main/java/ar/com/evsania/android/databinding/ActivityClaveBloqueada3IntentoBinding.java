/*
 * Binds the views of the activity_clave_bloqueada_3_intento layout into final fields, so callers
 * get typed references without repeating lookups. Either inflate overload builds the view tree and
 * passes its root to bind. bind looks up each required child by id and calls the private
 * constructor only when all four are found. A missing child stops construction with a
 * NullPointerException naming its id, so a returned binding holds no null fields.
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

public final class ActivityClaveBloqueada3IntentoBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Same object as rootView, exposed under the layout's own id name; bind fills both from a single
   * cast of the root.
   */
  @NonNull
  public final ScrollView RelativeLayout1;

  @NonNull
  public final Button atmInstruccionesListo;

  @NonNull
  public final Button atmInstructionsBtPasosCajero;

  @NonNull
  public final Button atmInstructionsBtTengoProblema;

  @NonNull
  public final LinearLayout atmInstructionsInfoPasosCajero;

  private ActivityClaveBloqueada3IntentoBinding(@NonNull ScrollView rootView,
      @NonNull ScrollView RelativeLayout1, @NonNull Button atmInstruccionesListo,
      @NonNull Button atmInstructionsBtPasosCajero,
      @NonNull Button atmInstructionsBtTengoProblema,
      @NonNull LinearLayout atmInstructionsInfoPasosCajero) {
    this.rootView = rootView;
    this.RelativeLayout1 = RelativeLayout1;
    this.atmInstruccionesListo = atmInstruccionesListo;
    this.atmInstructionsBtPasosCajero = atmInstructionsBtPasosCajero;
    this.atmInstructionsBtTengoProblema = atmInstructionsBtTengoProblema;
    this.atmInstructionsInfoPasosCajero = atmInstructionsInfoPasosCajero;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates detached: no parent supplies layout params and nothing is attached.
   */
  @NonNull
  public static ActivityClaveBloqueada3IntentoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClaveBloqueada3IntentoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here only lets the inflater build layout params for the root; attaching is
    // done separately below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_clave_bloqueada_3_intento, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClaveBloqueada3IntentoBinding bind(@NonNull View rootView) {
    // Any view that is not found breaks out with its id, which is reported below.
    int id;
    // Lookups run in field order and the first null result breaks out with id still set to that
    // view; e.g. if atm_instructions_bt_pasos_cajero is absent, the two views after it are never
    // searched and that name is reported.
    missingId: {
      // Throws ClassCastException before any lookup if the inflated root is not a ScrollView.
      ScrollView RelativeLayout1 = (ScrollView) rootView;

      id = R.id.atm_instrucciones_listo;
      Button atmInstruccionesListo = ViewBindings.findChildViewById(rootView, id);
      if (atmInstruccionesListo == null) {
        break missingId;
      }

      id = R.id.atm_instructions_bt_pasos_cajero;
      Button atmInstructionsBtPasosCajero = ViewBindings.findChildViewById(rootView, id);
      if (atmInstructionsBtPasosCajero == null) {
        break missingId;
      }

      id = R.id.atm_instructions_bt_tengo_problema;
      Button atmInstructionsBtTengoProblema = ViewBindings.findChildViewById(rootView, id);
      if (atmInstructionsBtTengoProblema == null) {
        break missingId;
      }

      id = R.id.atm_instructions_info_pasos_cajero;
      LinearLayout atmInstructionsInfoPasosCajero = ViewBindings.findChildViewById(rootView, id);
      if (atmInstructionsInfoPasosCajero == null) {
        break missingId;
      }

      return new ActivityClaveBloqueada3IntentoBinding((ScrollView) rootView, RelativeLayout1,
          atmInstruccionesListo, atmInstructionsBtPasosCajero, atmInstructionsBtTengoProblema,
          atmInstructionsInfoPasosCajero);
    }
    // Converts the numeric id to its full resource name, so the message points at the layout entry
    // rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
