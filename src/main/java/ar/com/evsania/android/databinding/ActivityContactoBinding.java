/*
 * Binds the views of the activity_contacto layout to typed final fields: a scroll view, twelve
 * LinearLayout contact entries and a plain View bar. The inflate methods build the layout and hand
 * its root to bind. bind looks up each child by id in field order and stops at the first one not
 * found. The private constructor runs only after all fourteen lookups succeed, so no field is ever
 * null; a failed lookup raises a NullPointerException naming the missing view's resource.
 */
package ar.com.evsania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ar.com.evsania.android.R;

public final class ActivityContactoBinding implements ViewBinding {
  /**
   * The layout root, a separate object from the ScrollView field named RelativeLayout1, which bind
   * finds below the root.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Despite its name, this is a ScrollView found by the id RelativeLayout1, not the root layout.
   */
  @NonNull
  public final ScrollView RelativeLayout1;

  @NonNull
  public final LinearLayout contactoAccidenteYremolque;

  @NonNull
  public final LinearLayout contactoAccidentesPersonales;

  @NonNull
  public final LinearLayout contactoAmex;

  @NonNull
  public final LinearLayout contactoClientesYsiniestros;

  @NonNull
  public final LinearLayout contactoHogarYautos;

  @NonNull
  public final LinearLayout contactoMascotas;

  @NonNull
  public final LinearLayout contactoMastercard;

  @NonNull
  public final LinearLayout contactoPatagonia24;

  @NonNull
  public final LinearLayout contactoPatagoniaLinea;

  @NonNull
  public final LinearLayout contactoSura;

  @NonNull
  public final LinearLayout contactoVisa1;

  @NonNull
  public final LinearLayout contactoVisa2;

  /**
   * Typed as plain View, so a view of any class with this id satisfies the binding.
   */
  @NonNull
  public final View loginViewGradientBar;

  /**
   * Reached only from bind, with the root and the fourteen found children passed in the same order
   * as the fields are declared.
   */
  private ActivityContactoBinding(@NonNull RelativeLayout rootView,
      @NonNull ScrollView RelativeLayout1, @NonNull LinearLayout contactoAccidenteYremolque,
      @NonNull LinearLayout contactoAccidentesPersonales, @NonNull LinearLayout contactoAmex,
      @NonNull LinearLayout contactoClientesYsiniestros,
      @NonNull LinearLayout contactoHogarYautos, @NonNull LinearLayout contactoMascotas,
      @NonNull LinearLayout contactoMastercard, @NonNull LinearLayout contactoPatagonia24,
      @NonNull LinearLayout contactoPatagoniaLinea, @NonNull LinearLayout contactoSura,
      @NonNull LinearLayout contactoVisa1, @NonNull LinearLayout contactoVisa2,
      @NonNull View loginViewGradientBar) {
    this.rootView = rootView;
    this.RelativeLayout1 = RelativeLayout1;
    this.contactoAccidenteYremolque = contactoAccidenteYremolque;
    this.contactoAccidentesPersonales = contactoAccidentesPersonales;
    this.contactoAmex = contactoAmex;
    this.contactoClientesYsiniestros = contactoClientesYsiniestros;
    this.contactoHogarYautos = contactoHogarYautos;
    this.contactoMascotas = contactoMascotas;
    this.contactoMastercard = contactoMastercard;
    this.contactoPatagonia24 = contactoPatagonia24;
    this.contactoPatagoniaLinea = contactoPatagoniaLinea;
    this.contactoSura = contactoSura;
    this.contactoVisa1 = contactoVisa1;
    this.contactoVisa2 = contactoVisa2;
    this.loginViewGradientBar = loginViewGradientBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContactoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root comes back detached and without
    // parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContactoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater only to build the root's layout parameters; adding to
    // it happens in the check below. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_contacto, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContactoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any break leaves this block with id holding the id that was not found, and the code after
    // the block turns it into an error.
    missingId: {
      id = R.id.RelativeLayout1;
      ScrollView RelativeLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (RelativeLayout1 == null) {
        break missingId;
      }

      // Resource ids here use underscores, such as contacto_accidenteYremolque, while the matching
      // fields drop them; renaming an id in the layout means changing both the id reference and
      // the field.
      id = R.id.contacto_accidenteYremolque;
      LinearLayout contactoAccidenteYremolque = ViewBindings.findChildViewById(rootView, id);
      if (contactoAccidenteYremolque == null) {
        break missingId;
      }

      id = R.id.contacto_accidentesPersonales;
      LinearLayout contactoAccidentesPersonales = ViewBindings.findChildViewById(rootView, id);
      if (contactoAccidentesPersonales == null) {
        break missingId;
      }

      id = R.id.contacto_amex;
      LinearLayout contactoAmex = ViewBindings.findChildViewById(rootView, id);
      if (contactoAmex == null) {
        break missingId;
      }

      id = R.id.contacto_clientesYsiniestros;
      LinearLayout contactoClientesYsiniestros = ViewBindings.findChildViewById(rootView, id);
      if (contactoClientesYsiniestros == null) {
        break missingId;
      }

      id = R.id.contacto_hogarYautos;
      LinearLayout contactoHogarYautos = ViewBindings.findChildViewById(rootView, id);
      if (contactoHogarYautos == null) {
        break missingId;
      }

      id = R.id.contacto_mascotas;
      LinearLayout contactoMascotas = ViewBindings.findChildViewById(rootView, id);
      if (contactoMascotas == null) {
        break missingId;
      }

      id = R.id.contacto_mastercard;
      LinearLayout contactoMastercard = ViewBindings.findChildViewById(rootView, id);
      if (contactoMastercard == null) {
        break missingId;
      }

      id = R.id.contacto_patagonia24;
      LinearLayout contactoPatagonia24 = ViewBindings.findChildViewById(rootView, id);
      if (contactoPatagonia24 == null) {
        break missingId;
      }

      id = R.id.contacto_patagonia_linea;
      LinearLayout contactoPatagoniaLinea = ViewBindings.findChildViewById(rootView, id);
      if (contactoPatagoniaLinea == null) {
        break missingId;
      }

      id = R.id.contacto_sura;
      LinearLayout contactoSura = ViewBindings.findChildViewById(rootView, id);
      if (contactoSura == null) {
        break missingId;
      }

      id = R.id.contacto_visa1;
      LinearLayout contactoVisa1 = ViewBindings.findChildViewById(rootView, id);
      if (contactoVisa1 == null) {
        break missingId;
      }

      id = R.id.contacto_visa2;
      LinearLayout contactoVisa2 = ViewBindings.findChildViewById(rootView, id);
      if (contactoVisa2 == null) {
        break missingId;
      }

      id = R.id.login_view_gradient_bar;
      // Because the local is typed as View, only the absence of the id, not the view's class, can
      // stop binding at this step.
      View loginViewGradientBar = ViewBindings.findChildViewById(rootView, id);
      if (loginViewGradientBar == null) {
        break missingId;
      }

      // Throws ClassCastException if the view passed to bind is not a RelativeLayout, after all
      // children have been found.
      return new ActivityContactoBinding((RelativeLayout) rootView, RelativeLayout1,
          contactoAccidenteYremolque, contactoAccidentesPersonales, contactoAmex,
          contactoClientesYsiniestros, contactoHogarYautos, contactoMascotas, contactoMastercard,
          contactoPatagonia24, contactoPatagoniaLinea, contactoSura, contactoVisa1, contactoVisa2,
          loginViewGradientBar);
    }
    // Only the first missing view is named. For example, with both contacto_sura and
    // contacto_visa1 absent, the message ends in id/contacto_sura, because that id is checked
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
