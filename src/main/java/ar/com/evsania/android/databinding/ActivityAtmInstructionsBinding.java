/*
 * Binds the views of the activity_atm_instructions layout to typed final fields, so callers reach
 * them without doing their own lookups. Both inflate overloads end in bind. bind looks up each
 * required child by id under the root and stops at the first one that is absent; otherwise it
 * passes all of them to the private constructor. getRoot hands back the root RelativeLayout. A
 * binding is only built once every field has a value, so no field is null afterwards.
 */
package ar.com.evsania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ar.com.evsania.android.R;

public final class ActivityAtmInstructionsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A ScrollView child found by id, separate from the RelativeLayout root that bind receives.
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

  @NonNull
  public final View loginViewGradientBar;

  private ActivityAtmInstructionsBinding(@NonNull RelativeLayout rootView,
      @NonNull ScrollView RelativeLayout1, @NonNull Button atmInstruccionesListo,
      @NonNull Button atmInstructionsBtPasosCajero,
      @NonNull Button atmInstructionsBtTengoProblema,
      @NonNull LinearLayout atmInstructionsInfoPasosCajero, @NonNull View loginViewGradientBar) {
    this.rootView = rootView;
    this.RelativeLayout1 = RelativeLayout1;
    this.atmInstruccionesListo = atmInstruccionesListo;
    this.atmInstructionsBtPasosCajero = atmInstructionsBtPasosCajero;
    this.atmInstructionsBtTengoProblema = atmInstructionsBtTengoProblema;
    this.atmInstructionsInfoPasosCajero = atmInstructionsInfoPasosCajero;
    this.loginViewGradientBar = loginViewGradientBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAtmInstructionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAtmInstructionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attachment
    // stays false here and is done by hand below, so root stays the layout's own root rather than
    // the parent that inflate would return when attaching.
    View root = inflater.inflate(R.layout.activity_atm_instructions, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAtmInstructionsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step sets id before searching, so when a check breaks out, id still holds the id that
    // failed. If two views are missing, only the first in this order is reported.
    missingId: {
      id = R.id.RelativeLayout1;
      ScrollView RelativeLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (RelativeLayout1 == null) {
        break missingId;
      }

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

      id = R.id.login_view_gradient_bar;
      View loginViewGradientBar = ViewBindings.findChildViewById(rootView, id);
      if (loginViewGradientBar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound view is not a RelativeLayout, even when
      // every child was found.
      return new ActivityAtmInstructionsBinding((RelativeLayout) rootView, RelativeLayout1,
          atmInstruccionesListo, atmInstructionsBtPasosCajero, atmInstructionsBtTengoProblema,
          atmInstructionsInfoPasosCajero, loginViewGradientBar);
    }
    // getResourceName turns the integer id into its package:type/entry name, for example
    // ar.com.evsania.android:id/atm_instrucciones_listo, so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
