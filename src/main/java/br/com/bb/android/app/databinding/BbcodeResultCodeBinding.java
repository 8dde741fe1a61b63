/*
 * Binds the bbcode_result_code layout: two buttons and three text views under a LinearLayout root.
 * Both inflate overloads end in bind. bind looks up the five views in the order btnConcluir,
 * btnNovaTransacao, labelCodigo, labelInformacao, labelTransacao, and constructs the binding only
 * after the last one is found. The first failure ends the search, and bind throws a
 * NullPointerException naming that single id, so later views are not checked.
 */
package br.com.bb.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.bb.android.app.R;

public final class BbcodeResultCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * bind looks this up below the root; the root has no field of its own in this binding.
   */
  @NonNull
  public final Button btnConcluir;

  @NonNull
  public final Button btnNovaTransacao;

  @NonNull
  public final TextView labelCodigo;

  @NonNull
  public final TextView labelInformacao;

  @NonNull
  public final TextView labelTransacao;

  /**
   * Private: instances come only from bind, so all five fields are non-null.
   */
  private BbcodeResultCodeBinding(@NonNull LinearLayout rootView, @NonNull Button btnConcluir,
      @NonNull Button btnNovaTransacao, @NonNull TextView labelCodigo,
      @NonNull TextView labelInformacao, @NonNull TextView labelTransacao) {
    this.rootView = rootView;
    this.btnConcluir = btnConcluir;
    this.btnNovaTransacao = btnNovaTransacao;
    this.labelCodigo = labelCodigo;
    this.labelInformacao = labelInformacao;
    this.labelTransacao = labelTransacao;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BbcodeResultCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BbcodeResultCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false, then added to parent by hand; with attachToParent true, a
    // null parent would throw.
    View root = inflater.inflate(R.layout.bbcode_result_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BbcodeResultCodeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btnConcluir;
      Button btnConcluir = ViewBindings.findChildViewById(rootView, id);
      if (btnConcluir == null) {
        break missingId;
      }

      id = R.id.btnNovaTransacao;
      Button btnNovaTransacao = ViewBindings.findChildViewById(rootView, id);
      if (btnNovaTransacao == null) {
        break missingId;
      }

      // Example: if labelCodigo and labelTransacao are both absent, the break happens here with id
      // = R.id.labelCodigo, and labelTransacao is never looked up.
      id = R.id.labelCodigo;
      TextView labelCodigo = ViewBindings.findChildViewById(rootView, id);
      if (labelCodigo == null) {
        break missingId;
      }

      id = R.id.labelInformacao;
      TextView labelInformacao = ViewBindings.findChildViewById(rootView, id);
      if (labelInformacao == null) {
        break missingId;
      }

      id = R.id.labelTransacao;
      TextView labelTransacao = ViewBindings.findChildViewById(rootView, id);
      if (labelTransacao == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only now, so a wrong root type surfaces as
      // ClassCastException after the lookups succeed.
      return new BbcodeResultCodeBinding((LinearLayout) rootView, btnConcluir, btnNovaTransacao,
          labelCodigo, labelInformacao, labelTransacao);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
