/*
 * Holds typed references to the views of layout activity_ingresar_codigo_mail under a
 * ConstraintLayout root: a LinearLayout, a TextInputEditText with a TextInputLayout, a button and
 * four text views. inflate inflates the layout and passes its root to bind. bind checks eight IDs
 * in a fixed order and builds the instance only when all are found; otherwise it throws, naming
 * the first absent ID. Unlike the ScrollView-rooted bindings, the root is not also exposed as a
 * public field.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ar.com.evsania.android.R;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityIngresarCodigoMailBinding implements ViewBinding {
  /**
   * Reachable only through getRoot; no public field refers to the root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout IngresarCodigoMailIngresoDatos;

  /**
   * Looked up on its own, separately from inputLayoutCodigo; bind does not check that this edit
   * text sits inside that layout.
   */
  @NonNull
  public final TextInputEditText editTextInputCod;

  @NonNull
  public final Button ingresarCodigoMailBtConfirmar;

  @NonNull
  public final TextView ingresarCodigoMailTxtComienzoCodigo;

  @NonNull
  public final TextInputLayout inputLayoutCodigo;

  @NonNull
  public final TextView textGenerarCodigo;

  @NonNull
  public final TextView tvSubtitleInputCod;

  @NonNull
  public final TextView txtTitle;

  private ActivityIngresarCodigoMailBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout IngresarCodigoMailIngresoDatos,
      @NonNull TextInputEditText editTextInputCod, @NonNull Button ingresarCodigoMailBtConfirmar,
      @NonNull TextView ingresarCodigoMailTxtComienzoCodigo,
      @NonNull TextInputLayout inputLayoutCodigo, @NonNull TextView textGenerarCodigo,
      @NonNull TextView tvSubtitleInputCod, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.IngresarCodigoMailIngresoDatos = IngresarCodigoMailIngresoDatos;
    this.editTextInputCod = editTextInputCod;
    this.ingresarCodigoMailBtConfirmar = ingresarCodigoMailBtConfirmar;
    this.ingresarCodigoMailTxtComienzoCodigo = ingresarCodigoMailTxtComienzoCodigo;
    this.inputLayoutCodigo = inputLayoutCodigo;
    this.textGenerarCodigo = textGenerarCodigo;
    this.tvSubtitleInputCod = tvSubtitleInputCod;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIngresarCodigoMailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is inflated detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIngresarCodigoMailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached so that bind receives this layout's own root; attaching is done by
    // hand below.
    View root = inflater.inflate(R.layout.activity_ingresar_codigo_mail, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIngresarCodigoMailBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one ends the lookup.
    int id;
    missingId: {
      // The first ID looked up, so if it and later views are all missing, the exception names this
      // one. Unlike the ScrollView-rooted bindings, nothing is taken from the root before the
      // lookups.
      id = R.id.IngresarCodigoMailIngresoDatos;
      LinearLayout IngresarCodigoMailIngresoDatos = ViewBindings.findChildViewById(rootView, id);
      if (IngresarCodigoMailIngresoDatos == null) {
        break missingId;
      }

      id = R.id.editText_input_cod;
      // Generic lookup: a view with this ID that is not a TextInputEditText throws
      // ClassCastException at this assignment instead of reaching the null check.
      TextInputEditText editTextInputCod = ViewBindings.findChildViewById(rootView, id);
      if (editTextInputCod == null) {
        break missingId;
      }

      id = R.id.ingresar_codigo_mail_bt_confirmar;
      Button ingresarCodigoMailBtConfirmar = ViewBindings.findChildViewById(rootView, id);
      if (ingresarCodigoMailBtConfirmar == null) {
        break missingId;
      }

      id = R.id.ingresar_codigo_mail_txt_comienzo_codigo;
      TextView ingresarCodigoMailTxtComienzoCodigo = ViewBindings.findChildViewById(rootView, id);
      if (ingresarCodigoMailTxtComienzoCodigo == null) {
        break missingId;
      }

      id = R.id.input_layout_codigo;
      TextInputLayout inputLayoutCodigo = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutCodigo == null) {
        break missingId;
      }

      id = R.id.text_generar_codigo;
      TextView textGenerarCodigo = ViewBindings.findChildViewById(rootView, id);
      if (textGenerarCodigo == null) {
        break missingId;
      }

      id = R.id.tv_subtitle_input_cod;
      TextView tvSubtitleInputCod = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitleInputCod == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The ConstraintLayout cast happens only after all eight lookups succeed, so a root of the
      // wrong type fails after the missing-ID checks rather than before them.
      return new ActivityIngresarCodigoMailBinding((ConstraintLayout) rootView,
          IngresarCodigoMailIngresoDatos, editTextInputCod, ingresarCodigoMailBtConfirmar,
          ingresarCodigoMailTxtComienzoCodigo, inputLayoutCodigo, textGenerarCodigo,
          tvSubtitleInputCod, txtTitle);
    }
    // id still holds the lookup that came back null; getResourceName turns it into a readable
    // resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
