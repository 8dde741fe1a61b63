/*
 * Holds typed references to the views of layout activity_home_ayuda: a ScrollView root, eight
 * buttons and seven text views. Callers get an instance from either inflate overload, which
 * inflates the layout and hands the root to bind, or they call bind directly on a view tree
 * inflated elsewhere. bind resolves every child by ID and throws a NullPointerException naming the
 * first absent ID. It runs the private constructor only after that, so a returned instance never
 * holds a null field. The references are final and fixed once bound, and the object keeps no other
 * state.
 */
package ar.com.evsania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ar.com.evsania.android.R;

public final class ActivityHomeAyudaBinding implements ViewBinding {
  /**
   * The view passed to bind and returned by getRoot; it is always the same object as
   * RelativeLayout1.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Not looked up by ID: bind fills it with the root view itself, so it and rootView always refer
   * to the same ScrollView.
   */
  @NonNull
  public final ScrollView RelativeLayout1;

  @NonNull
  public final Button homeAyudaComoOperar;

  @NonNull
  public final TextView homeAyudaComoOperarInfo;

  /**
   * The only button in this binding with no matching Info text view.
   */
  @NonNull
  public final Button homeAyudaContactenos;

  @NonNull
  public final Button homeAyudaCostoServicio;

  @NonNull
  public final TextView homeAyudaCostoServicioInfo;

  @NonNull
  public final Button homeAyudaOperacionesDisponibles;

  @NonNull
  public final TextView homeAyudaOperacionesDisponiblesInfo;

  @NonNull
  public final Button homeAyudaProteccionDatosPersonales;

  @NonNull
  public final TextView homeAyudaProteccionDatosPersonalesInfo;

  @NonNull
  public final Button homeAyudaQueEsPatagoniaMovil;

  @NonNull
  public final TextView homeAyudaQueEsPatagoniaMovilInfo;

  @NonNull
  public final Button homeAyudaSeguridad;

  @NonNull
  public final TextView homeAyudaSeguridadInfo;

  @NonNull
  public final Button homeAyudaTerminosYCondiciones;

  @NonNull
  public final TextView homeAyudaTerminosYCondicionesInfo;

  /**
   * Private, so an instance can only come from bind, which has already checked each argument for
   * null.
   */
  private ActivityHomeAyudaBinding(@NonNull ScrollView rootView,
      @NonNull ScrollView RelativeLayout1, @NonNull Button homeAyudaComoOperar,
      @NonNull TextView homeAyudaComoOperarInfo, @NonNull Button homeAyudaContactenos,
      @NonNull Button homeAyudaCostoServicio, @NonNull TextView homeAyudaCostoServicioInfo,
      @NonNull Button homeAyudaOperacionesDisponibles,
      @NonNull TextView homeAyudaOperacionesDisponiblesInfo,
      @NonNull Button homeAyudaProteccionDatosPersonales,
      @NonNull TextView homeAyudaProteccionDatosPersonalesInfo,
      @NonNull Button homeAyudaQueEsPatagoniaMovil,
      @NonNull TextView homeAyudaQueEsPatagoniaMovilInfo, @NonNull Button homeAyudaSeguridad,
      @NonNull TextView homeAyudaSeguridadInfo, @NonNull Button homeAyudaTerminosYCondiciones,
      @NonNull TextView homeAyudaTerminosYCondicionesInfo) {
    this.rootView = rootView;
    this.RelativeLayout1 = RelativeLayout1;
    this.homeAyudaComoOperar = homeAyudaComoOperar;
    this.homeAyudaComoOperarInfo = homeAyudaComoOperarInfo;
    this.homeAyudaContactenos = homeAyudaContactenos;
    this.homeAyudaCostoServicio = homeAyudaCostoServicio;
    this.homeAyudaCostoServicioInfo = homeAyudaCostoServicioInfo;
    this.homeAyudaOperacionesDisponibles = homeAyudaOperacionesDisponibles;
    this.homeAyudaOperacionesDisponiblesInfo = homeAyudaOperacionesDisponiblesInfo;
    this.homeAyudaProteccionDatosPersonales = homeAyudaProteccionDatosPersonales;
    this.homeAyudaProteccionDatosPersonalesInfo = homeAyudaProteccionDatosPersonalesInfo;
    this.homeAyudaQueEsPatagoniaMovil = homeAyudaQueEsPatagoniaMovil;
    this.homeAyudaQueEsPatagoniaMovilInfo = homeAyudaQueEsPatagoniaMovilInfo;
    this.homeAyudaSeguridad = homeAyudaSeguridad;
    this.homeAyudaSeguridadInfo = homeAyudaSeguridadInfo;
    this.homeAyudaTerminosYCondiciones = homeAyudaTerminosYCondiciones;
    this.homeAyudaTerminosYCondicionesInfo = homeAyudaTerminosYCondicionesInfo;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeAyudaBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is attached
    // nowhere; the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeAyudaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so bind always receives the layout's own root rather than
    // the parent; attaching, when asked, is done separately below. Passing parent still lets the
    // inflater build layout params for the root.
    View root = inflater.inflate(R.layout.activity_home_ayuda, parent, false);
    // A true attachToParent with a null parent throws a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeAyudaBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one ends the lookup.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a ScrollView fails with
      // ClassCastException before any missing-ID check.
      ScrollView RelativeLayout1 = (ScrollView) rootView;

      // Lookups run in this fixed order, so when several IDs are absent the error names the
      // earliest. For example, if home_ayuda_seguridad and home_ayuda_seguridad_info are both
      // missing, id still holds home_ayuda_seguridad when the break fires.
      id = R.id.home_ayuda_como_operar;
      // findChildViewById is generic, so the Button type is enforced by this assignment's cast; a
      // view with this ID of another type throws ClassCastException instead of yielding null.
      Button homeAyudaComoOperar = ViewBindings.findChildViewById(rootView, id);
      if (homeAyudaComoOperar == null) {
        break missingId;
      }

      id = R.id.home_ayuda_como_operar_info;
      TextView homeAyudaComoOperarInfo = ViewBindings.findChildViewById(rootView, id);
      if (homeAyudaComoOperarInfo == null) {
        break missingId;
      }

      id = R.id.home_ayuda_contactenos;
      Button homeAyudaContactenos = ViewBindings.findChildViewById(rootView, id);
      if (homeAyudaContactenos == null) {
        break missingId;
      }

      id = R.id.home_ayuda_costo_servicio;
      Button homeAyudaCostoServicio = ViewBindings.findChildViewById(rootView, id);
      if (homeAyudaCostoServicio == null) {
        break missingId;
      }

      id = R.id.home_ayuda_costo_servicio_info;
      TextView homeAyudaCostoServicioInfo = ViewBindings.findChildViewById(rootView, id);
      if (homeAyudaCostoServicioInfo == null) {
        break missingId;
      }

      id = R.id.home_ayuda_operaciones_disponibles;
      Button homeAyudaOperacionesDisponibles = ViewBindings.findChildViewById(rootView, id);
      if (homeAyudaOperacionesDisponibles == null) {
        break missingId;
      }

      id = R.id.home_ayuda_operaciones_disponibles_info;
      TextView homeAyudaOperacionesDisponiblesInfo = ViewBindings.findChildViewById(rootView, id);
      if (homeAyudaOperacionesDisponiblesInfo == null) {
        break missingId;
      }

      id = R.id.home_ayuda_proteccion_datos_personales;
      Button homeAyudaProteccionDatosPersonales = ViewBindings.findChildViewById(rootView, id);
      if (homeAyudaProteccionDatosPersonales == null) {
        break missingId;
      }

      id = R.id.home_ayuda_proteccion_datos_personales_info;
      TextView homeAyudaProteccionDatosPersonalesInfo = ViewBindings.findChildViewById(rootView, id);
      if (homeAyudaProteccionDatosPersonalesInfo == null) {
        break missingId;
      }

      id = R.id.home_ayuda_que_es_patagonia_movil;
      Button homeAyudaQueEsPatagoniaMovil = ViewBindings.findChildViewById(rootView, id);
      if (homeAyudaQueEsPatagoniaMovil == null) {
        break missingId;
      }

      id = R.id.home_ayuda_que_es_patagonia_movil_info;
      TextView homeAyudaQueEsPatagoniaMovilInfo = ViewBindings.findChildViewById(rootView, id);
      if (homeAyudaQueEsPatagoniaMovilInfo == null) {
        break missingId;
      }

      id = R.id.home_ayuda_seguridad;
      Button homeAyudaSeguridad = ViewBindings.findChildViewById(rootView, id);
      if (homeAyudaSeguridad == null) {
        break missingId;
      }

      id = R.id.home_ayuda_seguridad_info;
      TextView homeAyudaSeguridadInfo = ViewBindings.findChildViewById(rootView, id);
      if (homeAyudaSeguridadInfo == null) {
        break missingId;
      }

      id = R.id.home_ayuda_terminos_y_condiciones;
      Button homeAyudaTerminosYCondiciones = ViewBindings.findChildViewById(rootView, id);
      if (homeAyudaTerminosYCondiciones == null) {
        break missingId;
      }

      id = R.id.home_ayuda_terminos_y_condiciones_info;
      TextView homeAyudaTerminosYCondicionesInfo = ViewBindings.findChildViewById(rootView, id);
      if (homeAyudaTerminosYCondicionesInfo == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded; the root is passed twice, once as
      // rootView and once as RelativeLayout1.
      return new ActivityHomeAyudaBinding((ScrollView) rootView, RelativeLayout1,
          homeAyudaComoOperar, homeAyudaComoOperarInfo, homeAyudaContactenos,
          homeAyudaCostoServicio, homeAyudaCostoServicioInfo, homeAyudaOperacionesDisponibles,
          homeAyudaOperacionesDisponiblesInfo, homeAyudaProteccionDatosPersonales,
          homeAyudaProteccionDatosPersonalesInfo, homeAyudaQueEsPatagoniaMovil,
          homeAyudaQueEsPatagoniaMovilInfo, homeAyudaSeguridad, homeAyudaSeguridadInfo,
          homeAyudaTerminosYCondiciones, homeAyudaTerminosYCondicionesInfo);
    }
    // Reached only through a break, with id left at the lookup that returned null; getResourceName
    // turns it into the package:type/name form used in the message. The local missingId and the
    // label of the same name live in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
