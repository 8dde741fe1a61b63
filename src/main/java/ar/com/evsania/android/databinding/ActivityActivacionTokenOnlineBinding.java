/*
 * Typed view holder for the activity_activacion_token_online layout, whose root is a
 * ConstraintLayout. inflate creates the view tree from that layout and passes it to bind. bind
 * finds six required children in a fixed order and returns an instance that holds them in final
 * fields. If a child is absent, bind throws and names the first ID it could not find. Callers then
 * reach the edit text, the TextInputLayout, the button and the text views directly through these
 * fields.
 */
package ar.com.evsania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ar.com.evsania.android.R;

import com.google.android.material.textfield.TextInputLayout;

public final class ActivityActivacionTokenOnlineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout TokenOnlineExitosoControls;

  @NonNull
  public final AppCompatEditText etTarjetaTokenTarjeta;

  @NonNull
  public final TextInputLayout inputLayoutCodigo;

  @NonNull
  public final Button tokenOnlineExitosoBtContinuar;

  @NonNull
  public final TextView txtContentTokenTarjeta;

  @NonNull
  public final TextView txtTitle;

  private ActivityActivacionTokenOnlineBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout TokenOnlineExitosoControls,
      @NonNull AppCompatEditText etTarjetaTokenTarjeta,
      @NonNull TextInputLayout inputLayoutCodigo,
      @NonNull Button tokenOnlineExitosoBtContinuar,
      @NonNull TextView txtContentTokenTarjeta, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.TokenOnlineExitosoControls = TokenOnlineExitosoControls;
    this.etTarjetaTokenTarjeta = etTarjetaTokenTarjeta;
    this.inputLayoutCodigo = inputLayoutCodigo;
    this.tokenOnlineExitosoBtContinuar = tokenOnlineExitosoBtContinuar;
    this.txtContentTokenTarjeta = txtContentTokenTarjeta;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityActivacionTokenOnlineBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityActivacionTokenOnlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attachToParent is true; the root is added manually, so
    // bind always receives the layout's own root view.
    View root = inflater.inflate(R.layout.activity_activacion_token_online, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityActivacionTokenOnlineBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up; the labeled block is left with break at the first null, so the
    // code after it can report that ID.
    int id;
    missingId: {
      id = R.id.TokenOnlineExitosoControls;
      LinearLayout TokenOnlineExitosoControls = ViewBindings.findChildViewById(rootView, id);
      if (TokenOnlineExitosoControls == null) {
        break missingId;
      }

      id = R.id.et_tarjeta_token_tarjeta;
      AppCompatEditText etTarjetaTokenTarjeta = ViewBindings.findChildViewById(rootView, id);
      if (etTarjetaTokenTarjeta == null) {
        break missingId;
      }

      id = R.id.input_layout_codigo;
      TextInputLayout inputLayoutCodigo = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutCodigo == null) {
        break missingId;
      }

      id = R.id.token_online_exitoso_bt_continuar;
      Button tokenOnlineExitosoBtContinuar = ViewBindings.findChildViewById(rootView, id);
      if (tokenOnlineExitosoBtContinuar == null) {
        break missingId;
      }

      id = R.id.txt_content_token_tarjeta;
      TextView txtContentTokenTarjeta = ViewBindings.findChildViewById(rootView, id);
      if (txtContentTokenTarjeta == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the cast assumes the layout's top element is
      // a ConstraintLayout.
      return new ActivityActivacionTokenOnlineBinding((ConstraintLayout) rootView,
          TokenOnlineExitosoControls, etTarjetaTokenTarjeta, inputLayoutCodigo,
          tokenOnlineExitosoBtContinuar, txtContentTokenTarjeta, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception carries the resource name, so a layout lacking txt_title lands here after five
    // successful lookups and names that ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
