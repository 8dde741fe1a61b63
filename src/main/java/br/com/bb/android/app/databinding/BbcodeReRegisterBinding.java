/*
 * Binds the bbcode_re_register layout, whose LinearLayout root holds two text views,
 * txtConfirmacao and txtErro. inflate creates the tree and passes the root to bind. bind looks up
 * both views by id, txtConfirmacao first, and builds the binding only when both exist. A missing
 * view stops bind with a NullPointerException naming its id.
 */
package br.com.bb.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.bb.android.app.R;

public final class BbcodeReRegisterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtConfirmacao;

  @NonNull
  public final TextView txtErro;

  private BbcodeReRegisterBinding(@NonNull LinearLayout rootView,
      @NonNull TextView txtConfirmacao, @NonNull TextView txtErro) {
    this.rootView = rootView;
    this.txtConfirmacao = txtConfirmacao;
    this.txtErro = txtErro;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BbcodeReRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BbcodeReRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent still supplies layout params even though the view is not attached here.
    View root = inflater.inflate(R.layout.bbcode_re_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BbcodeReRegisterBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.txtConfirmacao;
      TextView txtConfirmacao = ViewBindings.findChildViewById(rootView, id);
      if (txtConfirmacao == null) {
        break missingId;
      }

      // Example: a layout with txtConfirmacao but no txtErro passes the first check, then breaks
      // with id set to R.id.txtErro.
      id = R.id.txtErro;
      TextView txtErro = ViewBindings.findChildViewById(rootView, id);
      if (txtErro == null) {
        break missingId;
      }

      // The root is cast only here, after both lookups succeed. It is kept only as rootView, with
      // no field named after it.
      return new BbcodeReRegisterBinding((LinearLayout) rootView, txtConfirmacao, txtErro);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
