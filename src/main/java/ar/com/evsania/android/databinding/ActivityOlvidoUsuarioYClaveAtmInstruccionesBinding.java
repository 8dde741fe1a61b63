/*
 * Binds activity_olvido_usuario_y_clave_atm_instrucciones, exposing the root ScrollView, also
 * stored as RelativeLayout1, plus three Buttons and a LinearLayout found below it. inflate builds
 * the tree and hands the root to bind. bind casts the root and then checks the four ids in order,
 * constructing the binding only when none is missing. The first missing id is named in the
 * NullPointerException it throws.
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

public final class ActivityOlvidoUsuarioYClaveAtmInstruccionesBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Holds the same reference as rootView.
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

  /**
   * Called only from bind, with views that have all been found.
   */
  private ActivityOlvidoUsuarioYClaveAtmInstruccionesBinding(@NonNull ScrollView rootView,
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

  @NonNull
  public static ActivityOlvidoUsuarioYClaveAtmInstruccionesBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent, the root is built without container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOlvidoUsuarioYClaveAtmInstruccionesBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand below, so passing true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_olvido_usuario_y_clave_atm_instrucciones, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOlvidoUsuarioYClaveAtmInstruccionesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root doubles as RelativeLayout1; if it is not a ScrollView, this cast throws
      // ClassCastException before any lookup.
      ScrollView RelativeLayout1 = (ScrollView) rootView;
      // Lookup order decides which id is reported: if atm_instructions_bt_pasos_cajero and
      // atm_instructions_info_pasos_cajero are both absent, only the former appears in the
      // message.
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

      return new ActivityOlvidoUsuarioYClaveAtmInstruccionesBinding((ScrollView) rootView,
          RelativeLayout1, atmInstruccionesListo, atmInstructionsBtPasosCajero,
          atmInstructionsBtTengoProblema, atmInstructionsInfoPasosCajero);
    }
    // Only a break reaches here, with id naming the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
