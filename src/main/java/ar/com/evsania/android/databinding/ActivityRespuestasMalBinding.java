/*
 * Wraps the ScrollView-rooted activity_respuestas_mal layout, exposing the root under two names
 * plus three Buttons and a LinearLayout from inside it. inflate inflates the tree detached,
 * attaches it if asked, and passes the root to bind. bind takes the root by a direct cast and
 * finds the four children by id in a fixed order. Any missing child stops the search and raises a
 * NullPointerException carrying that child's resource name.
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

public final class ActivityRespuestasMalBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Holds the same ScrollView object as rootView; bind fills both from the one cast.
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
   * Private, so every instance comes from bind after all four child lookups succeeded.
   */
  private ActivityRespuestasMalBinding(@NonNull ScrollView rootView,
      @NonNull ScrollView RelativeLayout1, @NonNull Button atmInstruccionesListo,
      @NonNull Button atmInstructionsBtPasosCajero, @NonNull Button atmInstructionsBtTengoProblema,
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
  public static ActivityRespuestasMalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRespuestasMalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the layout root that bind expects.
    // attachToParent true with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_respuestas_mal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRespuestasMalBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Bound to the root itself by a cast instead of a child search, so it needs no missing-id
      // check. A root that is not a ScrollView throws ClassCastException here, before any lookup
      // runs.
      ScrollView RelativeLayout1 = (ScrollView) rootView;

      // From here on id is set before each search, so a null result breaks out with id naming the
      // view that was not found.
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

      // Reached only when all four children were found; rootView and RelativeLayout1 both receive
      // the same object.
      return new ActivityRespuestasMalBinding((ScrollView) rootView, RelativeLayout1,
          atmInstruccionesListo, atmInstructionsBtPasosCajero, atmInstructionsBtTengoProblema,
          atmInstructionsInfoPasosCajero);
    }
    // The message gives the full name, for example
    // "ar.com.evsania.android:id/atm_instrucciones_listo".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
