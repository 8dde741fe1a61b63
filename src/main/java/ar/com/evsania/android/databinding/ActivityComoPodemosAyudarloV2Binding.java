/*
 * Binds the activity_como_podemos_ayudarlo_v2 layout: a ScrollView root and five Buttons looked up
 * under the same id names that the BPElevationCell binding uses. inflate creates the tree and
 * forwards the root to bind. bind checks each button in order and returns a binding only if all
 * five are present; otherwise it throws a NullPointerException naming the first missing id.
 * Because the ids match, code that moves between the two layouts must also change the field types,
 * since each lookup result here is assigned to a Button.
 */
package ar.com.evsania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ar.com.evsania.android.R;

public final class ActivityComoPodemosAyudarloV2Binding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Same reference as rootView, filled from the one cast of the root in bind.
   */
  @NonNull
  public final ScrollView RelativeLayout1;

  @NonNull
  public final Button ayudaEcOlvideMiClave;

  @NonNull
  public final Button ayudaEcOlvideMiClaveYNombre;

  @NonNull
  public final Button ayudaEcOlvideMiNombreUsuario;

  @NonNull
  public final Button ayudaEcOlvideMiUsuarioYYaGenereClave;

  @NonNull
  public final Button ayudaEcOtroProblema;

  /**
   * Private, so instances only come from bind after every lookup succeeded.
   */
  private ActivityComoPodemosAyudarloV2Binding(@NonNull ScrollView rootView,
      @NonNull ScrollView RelativeLayout1, @NonNull Button ayudaEcOlvideMiClave,
      @NonNull Button ayudaEcOlvideMiClaveYNombre, @NonNull Button ayudaEcOlvideMiNombreUsuario,
      @NonNull Button ayudaEcOlvideMiUsuarioYYaGenereClave, @NonNull Button ayudaEcOtroProblema) {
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

  @NonNull
  public static ActivityComoPodemosAyudarloV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityComoPodemosAyudarloV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params during inflation; the explicit addView below needs it
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_como_podemos_ayudarlo_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityComoPodemosAyudarloV2Binding bind(@NonNull View rootView) {
    // Any view that is not found breaks out with its id, which is reported below.
    int id;
    // The labeled block turns any failed lookup into a jump to the error path, with id left
    // holding the failed id.
    missingId: {
      ScrollView RelativeLayout1 = (ScrollView) rootView;

      id = R.id.ayuda_ec_olvide_mi_clave;
      // findChildViewById is generic, and assigning its result to Button casts it; a view with
      // this id of another type fails with ClassCastException rather than the missing-view
      // message.
      Button ayudaEcOlvideMiClave = ViewBindings.findChildViewById(rootView, id);
      if (ayudaEcOlvideMiClave == null) {
        break missingId;
      }

      id = R.id.ayuda_ec_olvide_mi_clave_y_nombre;
      Button ayudaEcOlvideMiClaveYNombre = ViewBindings.findChildViewById(rootView, id);
      if (ayudaEcOlvideMiClaveYNombre == null) {
        break missingId;
      }

      id = R.id.ayuda_ec_olvide_mi_nombre_usuario;
      Button ayudaEcOlvideMiNombreUsuario = ViewBindings.findChildViewById(rootView, id);
      if (ayudaEcOlvideMiNombreUsuario == null) {
        break missingId;
      }

      id = R.id.ayuda_ec_olvide_mi_usuario_Y_ya_genere_clave;
      Button ayudaEcOlvideMiUsuarioYYaGenereClave = ViewBindings.findChildViewById(rootView, id);
      if (ayudaEcOlvideMiUsuarioYYaGenereClave == null) {
        break missingId;
      }

      id = R.id.ayuda_ec_otro_problema;
      Button ayudaEcOtroProblema = ViewBindings.findChildViewById(rootView, id);
      if (ayudaEcOtroProblema == null) {
        break missingId;
      }

      // The root is cast again here; it is the same object as RelativeLayout1.
      return new ActivityComoPodemosAyudarloV2Binding((ScrollView) rootView, RelativeLayout1,
          ayudaEcOlvideMiClave, ayudaEcOlvideMiClaveYNombre, ayudaEcOlvideMiNombreUsuario,
          ayudaEcOlvideMiUsuarioYYaGenereClave, ayudaEcOtroProblema);
    }
    // Runs only after a break, turning the failed id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
