/*
 * Binds the fragment_valoration layout: a ConstraintLayout root with three FrameLayout panels,
 * five buttons, an EditText, an ImageView and a TextView. The inflate overloads inflate the layout
 * and hand its root to bind, which resolves each required child in field order and constructs the
 * instance. frameBack is not looked up by id; it is the root view itself, so frameBack and getRoot
 * return the same object. Any missing child aborts bind with a NullPointerException naming that
 * child's id, so no instance ever has a null field.
 */
package br.com.bb.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.bb.android.app.R;

public final class FragmentValorationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnDespuesValorar;

  @NonNull
  public final Button btnEnviarComentario;

  @NonNull
  public final Button btnNoValorar;

  @NonNull
  public final Button btnSiValorar;

  @NonNull
  public final Button btnVolver;

  @NonNull
  public final FrameLayout comentariosPantallaValoracion;

  @NonNull
  public final EditText etComentario;

  /**
   * Same object as rootView; bind assigns it by casting the root, not by an id lookup.
   */
  @NonNull
  public final ConstraintLayout frameBack;

  @NonNull
  public final ImageView icClose;

  @NonNull
  public final FrameLayout msjEnviadoValoracion;

  @NonNull
  public final FrameLayout primerPantallaValoracion;

  @NonNull
  public final TextView tvCount;

  private FragmentValorationBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnDespuesValorar, @NonNull Button btnEnviarComentario,
      @NonNull Button btnNoValorar, @NonNull Button btnSiValorar, @NonNull Button btnVolver,
      @NonNull FrameLayout comentariosPantallaValoracion, @NonNull EditText etComentario,
      @NonNull ConstraintLayout frameBack, @NonNull ImageView icClose,
      @NonNull FrameLayout msjEnviadoValoracion, @NonNull FrameLayout primerPantallaValoracion,
      @NonNull TextView tvCount) {
    this.rootView = rootView;
    this.btnDespuesValorar = btnDespuesValorar;
    this.btnEnviarComentario = btnEnviarComentario;
    this.btnNoValorar = btnNoValorar;
    this.btnSiValorar = btnSiValorar;
    this.btnVolver = btnVolver;
    this.comentariosPantallaValoracion = comentariosPantallaValoracion;
    this.etComentario = etComentario;
    this.frameBack = frameBack;
    this.icClose = icClose;
    this.msjEnviadoValoracion = msjEnviadoValoracion;
    this.primerPantallaValoracion = primerPantallaValoracion;
    this.tvCount = tvCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentValorationBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, leaving the root detached and without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentValorationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so LayoutInflater returns the layout root that bind expects; attaching
    // afterwards through addView needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_valoration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentValorationBinding bind(@NonNull View rootView) {
    // id always holds the id of the most recent lookup, so when a lookup yields null and breaks
    // out, the code after the block reports exactly that view. For example, a layout lacking
    // et_comentario stops here after six successful lookups, and the message names et_comentario.
    int id;
    missingId: {
      id = R.id.btn_despuesValorar;
      Button btnDespuesValorar = ViewBindings.findChildViewById(rootView, id);
      if (btnDespuesValorar == null) {
        break missingId;
      }

      id = R.id.btn_enviarComentario;
      Button btnEnviarComentario = ViewBindings.findChildViewById(rootView, id);
      if (btnEnviarComentario == null) {
        break missingId;
      }

      id = R.id.btn_noValorar;
      Button btnNoValorar = ViewBindings.findChildViewById(rootView, id);
      if (btnNoValorar == null) {
        break missingId;
      }

      id = R.id.btn_siValorar;
      Button btnSiValorar = ViewBindings.findChildViewById(rootView, id);
      if (btnSiValorar == null) {
        break missingId;
      }

      id = R.id.btn_volver;
      Button btnVolver = ViewBindings.findChildViewById(rootView, id);
      if (btnVolver == null) {
        break missingId;
      }

      id = R.id.comentariosPantallaValoracion;
      FrameLayout comentariosPantallaValoracion = ViewBindings.findChildViewById(rootView, id);
      if (comentariosPantallaValoracion == null) {
        break missingId;
      }

      id = R.id.et_comentario;
      EditText etComentario = ViewBindings.findChildViewById(rootView, id);
      if (etComentario == null) {
        break missingId;
      }

      // frameBack needs no null check: it is the root already passed in, so it is taken by cast
      // and id is left unchanged for the next lookup.
      ConstraintLayout frameBack = (ConstraintLayout) rootView;

      id = R.id.ic_close;
      ImageView icClose = ViewBindings.findChildViewById(rootView, id);
      if (icClose == null) {
        break missingId;
      }

      id = R.id.msjEnviadoValoracion;
      FrameLayout msjEnviadoValoracion = ViewBindings.findChildViewById(rootView, id);
      if (msjEnviadoValoracion == null) {
        break missingId;
      }

      id = R.id.primerPantallaValoracion;
      FrameLayout primerPantallaValoracion = ViewBindings.findChildViewById(rootView, id);
      if (primerPantallaValoracion == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      // Casting the root again for rootView gives the same object as frameBack; a root that is not
      // a ConstraintLayout would already have failed at the frameBack cast.
      return new FragmentValorationBinding((ConstraintLayout) rootView, btnDespuesValorar,
          btnEnviarComentario, btnNoValorar, btnSiValorar, btnVolver, comentariosPantallaValoracion,
          etComentario, frameBack, icClose, msjEnviadoValoracion, primerPantallaValoracion,
          tvCount);
    }
    // Only reached through a break, by which point id has been assigned, so getResourceName always
    // receives the failing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
