/*
 * Maps the erros_bbcode layout's button and text onto typed fields; its root is a TableLayout.
 * Both inflate methods pass the inflated root to bind, which throws on the first child it cannot
 * find.
 */
package br.com.bb.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.bb.android.app.R;

public final class ErrosBbcodeBinding implements ViewBinding {
  @NonNull
  private final TableLayout rootView;

  @NonNull
  public final Button btnErro;

  @NonNull
  public final TextView txtErro;

  private ErrosBbcodeBinding(@NonNull TableLayout rootView, @NonNull Button btnErro,
      @NonNull TextView txtErro) {
    this.rootView = rootView;
    this.btnErro = btnErro;
    this.txtErro = txtErro;
  }

  @Override
  @NonNull
  public TableLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ErrosBbcodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, giving a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ErrosBbcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so root is this layout's own root; attaching happens below and
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.erros_bbcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ErrosBbcodeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported below.
    int id;
    // btnErro is checked before txtErro. If both are missing, only btnErro is reported.
    missingId: {
      id = R.id.btnErro;
      Button btnErro = ViewBindings.findChildViewById(rootView, id);
      if (btnErro == null) {
        break missingId;
      }

      id = R.id.txtErro;
      TextView txtErro = ViewBindings.findChildViewById(rootView, id);
      if (txtErro == null) {
        break missingId;
      }

      // The root must be a TableLayout, or this cast throws ClassCastException.
      return new ErrosBbcodeBinding((TableLayout) rootView, btnErro, txtErro);
    }
    // Resolves the missing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
