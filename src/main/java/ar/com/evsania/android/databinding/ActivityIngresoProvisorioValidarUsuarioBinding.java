/*
 * Gives typed access to the views of the activity_ingreso_provisorio_validar_usuario layout: a
 * root ScrollView, a Button, an AppCompatEditText and a TextInputLayout. inflate builds the tree
 * and hands its root to bind, which looks up the three children and throws on the first one
 * missing. Callers then read the public final fields directly.
 */
package ar.com.evsania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ar.com.evsania.android.R;

import com.google.android.material.textfield.TextInputLayout;

public final class ActivityIngresoProvisorioValidarUsuarioBinding implements ViewBinding {
  /**
   * This holds the same ScrollView as RelativeLayout1, since both come from the view passed to
   * bind.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ScrollView RelativeLayout1;

  @NonNull
  public final Button ingresoProvisorioValidarUsuarioBtnNext;

  @NonNull
  public final AppCompatEditText ingresoProvisorioValidarUsuarioTxt;

  @NonNull
  public final TextInputLayout inputLayoutCodigo;

  private ActivityIngresoProvisorioValidarUsuarioBinding(@NonNull ScrollView rootView,
      @NonNull ScrollView RelativeLayout1,
      @NonNull Button ingresoProvisorioValidarUsuarioBtnNext,
      @NonNull AppCompatEditText ingresoProvisorioValidarUsuarioTxt,
      @NonNull TextInputLayout inputLayoutCodigo) {
    this.rootView = rootView;
    this.RelativeLayout1 = RelativeLayout1;
    this.ingresoProvisorioValidarUsuarioBtnNext = ingresoProvisorioValidarUsuarioBtnNext;
    this.ingresoProvisorioValidarUsuarioTxt = ingresoProvisorioValidarUsuarioTxt;
    this.inputLayoutCodigo = inputLayoutCodigo;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIngresoProvisorioValidarUsuarioBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIngresoProvisorioValidarUsuarioBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the layout root, not the parent, because attach is false. The parent
    // only supplies layout params.
    View root = inflater.inflate(R.layout.activity_ingreso_provisorio_validar_usuario, parent, false);
    // This path needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIngresoProvisorioValidarUsuarioBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup leaves this labeled block with id set to the view just searched. The throw
    // after the block uses that id.
    missingId: {
      // A root that is not a ScrollView throws a ClassCastException here, before any child is
      // looked up.
      ScrollView RelativeLayout1 = (ScrollView) rootView;

      // Checked in order: button, then text field, then its TextInputLayout. Only the first
      // missing view is reported.
      id = R.id.ingreso_provisorio_validar_usuario_btn_next;
      Button ingresoProvisorioValidarUsuarioBtnNext = ViewBindings.findChildViewById(rootView, id);
      if (ingresoProvisorioValidarUsuarioBtnNext == null) {
        break missingId;
      }

      id = R.id.ingreso_provisorio_validar_usuario_txt;
      AppCompatEditText ingresoProvisorioValidarUsuarioTxt = ViewBindings.findChildViewById(rootView, id);
      if (ingresoProvisorioValidarUsuarioTxt == null) {
        break missingId;
      }

      id = R.id.input_layout_codigo;
      TextInputLayout inputLayoutCodigo = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutCodigo == null) {
        break missingId;
      }

      return new ActivityIngresoProvisorioValidarUsuarioBinding((ScrollView) rootView, RelativeLayout1,
          ingresoProvisorioValidarUsuarioBtnNext, ingresoProvisorioValidarUsuarioTxt,
          inputLayoutCodigo);
    }
    // Builds the message from the resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
