/*
 * Collects the five BPElevationCell entries of the activity_como_podemos_ayudarlo layout, along
 * with its ScrollView root, into one object with final fields. Callers build it with inflate,
 * which inflates the layout and delegates to bind, or call bind directly on a tree they inflated
 * themselves. bind searches for each cell by id in a fixed order and stops at the first one not
 * found, throwing a NullPointerException that names it. A returned binding therefore always has
 * all five cells.
 */
package ar.com.evsania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ar.com.evsania.android.R;

import br.com.bb.android.app.components.BPElevationCell;

public final class ActivityComoPodemosAyudarloBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Alias of the root view under its layout id; the cast in bind makes it the same object as
   * rootView.
   */
  @NonNull
  public final ScrollView RelativeLayout1;

  @NonNull
  public final BPElevationCell ayudaEcOlvideMiClave;

  @NonNull
  public final BPElevationCell ayudaEcOlvideMiClaveYNombre;

  @NonNull
  public final BPElevationCell ayudaEcOlvideMiNombreUsuario;

  @NonNull
  public final BPElevationCell ayudaEcOlvideMiUsuarioYYaGenereClave;

  @NonNull
  public final BPElevationCell ayudaEcOtroProblema;

  private ActivityComoPodemosAyudarloBinding(@NonNull ScrollView rootView,
      @NonNull ScrollView RelativeLayout1, @NonNull BPElevationCell ayudaEcOlvideMiClave,
      @NonNull BPElevationCell ayudaEcOlvideMiClaveYNombre,
      @NonNull BPElevationCell ayudaEcOlvideMiNombreUsuario,
      @NonNull BPElevationCell ayudaEcOlvideMiUsuarioYYaGenereClave,
      @NonNull BPElevationCell ayudaEcOtroProblema) {
    this.rootView = rootView;
    this.RelativeLayout1 = RelativeLayout1;
    this.ayudaEcOlvideMiClave = ayudaEcOlvideMiClave;
    this.ayudaEcOlvideMiClaveYNombre = ayudaEcOlvideMiClaveYNombre;
    this.ayudaEcOlvideMiNombreUsuario = ayudaEcOlvideMiNombreUsuario;
    this.ayudaEcOlvideMiUsuarioYYaGenereClave = ayudaEcOlvideMiUsuarioYYaGenereClave;
    this.ayudaEcOtroProblema = ayudaEcOtroProblema;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating detached: no parent and no attach.
   */
  @NonNull
  public static ActivityComoPodemosAyudarloBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityComoPodemosAyudarloBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned View is the layout root, not the parent;
    // attaching afterwards needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_como_podemos_ayudarlo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityComoPodemosAyudarloBinding bind(@NonNull View rootView) {
    // Any view that is not found breaks out with its id, which is reported below.
    int id;
    // Each step overwrites id before searching, so when a break happens id holds exactly the id
    // that failed; e.g. a missing ayuda_ec_otro_problema is only detected after the four earlier
    // cells were found.
    missingId: {
      // A root that is not a ScrollView throws ClassCastException here, before any cell is
      // searched.
      ScrollView RelativeLayout1 = (ScrollView) rootView;

      id = R.id.ayuda_ec_olvide_mi_clave;
      BPElevationCell ayudaEcOlvideMiClave = ViewBindings.findChildViewById(rootView, id);
      if (ayudaEcOlvideMiClave == null) {
        break missingId;
      }

      id = R.id.ayuda_ec_olvide_mi_clave_y_nombre;
      BPElevationCell ayudaEcOlvideMiClaveYNombre = ViewBindings.findChildViewById(rootView, id);
      if (ayudaEcOlvideMiClaveYNombre == null) {
        break missingId;
      }

      id = R.id.ayuda_ec_olvide_mi_nombre_usuario;
      BPElevationCell ayudaEcOlvideMiNombreUsuario = ViewBindings.findChildViewById(rootView, id);
      if (ayudaEcOlvideMiNombreUsuario == null) {
        break missingId;
      }

      id = R.id.ayuda_ec_olvide_mi_usuario_Y_ya_genere_clave;
      BPElevationCell ayudaEcOlvideMiUsuarioYYaGenereClave = ViewBindings.findChildViewById(rootView, id);
      if (ayudaEcOlvideMiUsuarioYYaGenereClave == null) {
        break missingId;
      }

      id = R.id.ayuda_ec_otro_problema;
      BPElevationCell ayudaEcOtroProblema = ViewBindings.findChildViewById(rootView, id);
      if (ayudaEcOtroProblema == null) {
        break missingId;
      }

      return new ActivityComoPodemosAyudarloBinding((ScrollView) rootView, RelativeLayout1,
          ayudaEcOlvideMiClave, ayudaEcOlvideMiClaveYNombre, ayudaEcOlvideMiNombreUsuario,
          ayudaEcOlvideMiUsuarioYYaGenereClave, ayudaEcOtroProblema);
    }
    // Reached only through a break; the full resource name makes the failure point to the layout
    // entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
