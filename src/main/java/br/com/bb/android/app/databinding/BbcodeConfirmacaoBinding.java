/*
 * Wraps the bbcode_confirmacao layout, whose root is a single TextView that serves as both the
 * root and the txtErro field. bind does no child lookups.
 */
package br.com.bb.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import br.com.bb.android.app.R;

public final class BbcodeConfirmacaoBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView txtErro;

  private BbcodeConfirmacaoBinding(@NonNull TextView rootView, @NonNull TextView txtErro) {
    this.rootView = rootView;
    this.txtErro = txtErro;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static BbcodeConfirmacaoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BbcodeConfirmacaoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bbcode_confirmacao, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BbcodeConfirmacaoBinding bind(@NonNull View rootView) {
    // This check gives a NullPointerException with the message "rootView" instead of a failure at
    // the cast. There is no missing-view path, because nothing is looked up.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root and txtErro are the same object, so a root that is not a TextView fails here with
    // ClassCastException.
    TextView txtErro = (TextView) rootView;

    return new BbcodeConfirmacaoBinding((TextView) rootView, txtErro);
  }
}
