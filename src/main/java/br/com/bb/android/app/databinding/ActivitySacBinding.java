/*
 * Maps the activity_sac layout onto typed fields. inflate builds the tree, and bind finds five
 * required descendants of the root LinearLayout, four TextViews and one LinearLayout, then stores
 * them in an immutable holder. The lookups run in the order of the ids below and stop at the first
 * absent one, which is reported by resource name in a NullPointerException. bind works the same on
 * a tree inflated elsewhere, as long as its root is a LinearLayout.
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

public final class ActivitySacBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView sacCadastroSenha;

  @NonNull
  public final LinearLayout sacClienteComSenha;

  @NonNull
  public final TextView sacClienteComSenhaText;

  @NonNull
  public final TextView sacClienteSemSenhaText;

  @NonNull
  public final TextView sacOutrosCanais;

  private ActivitySacBinding(@NonNull LinearLayout rootView, @NonNull TextView sacCadastroSenha,
      @NonNull LinearLayout sacClienteComSenha, @NonNull TextView sacClienteComSenhaText,
      @NonNull TextView sacClienteSemSenhaText, @NonNull TextView sacOutrosCanais) {
    this.rootView = rootView;
    this.sacCadastroSenha = sacCadastroSenha;
    this.sacClienteComSenha = sacClienteComSenha;
    this.sacClienteComSenhaText = sacClienteComSenhaText;
    this.sacClienteSemSenhaText = sacClienteSemSenhaText;
    this.sacOutrosCanais = sacOutrosCanais;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySacBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySacBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_sac, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySacBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the shared error below.
    int id;
    missingId: {
      // id is set again before each search, so a break leaves the failing id behind. For example,
      // if sac_cadastro_senha and sac_cliente_com_senha are present but sac_cliente_com_senha_text
      // is absent, the third check breaks and the message names sac_cliente_com_senha_text.
      id = R.id.sac_cadastro_senha;
      TextView sacCadastroSenha = ViewBindings.findChildViewById(rootView, id);
      if (sacCadastroSenha == null) {
        break missingId;
      }

      id = R.id.sac_cliente_com_senha;
      // Unlike the other four, this result is typed as LinearLayout, so the view with this id must
      // be a LinearLayout for the assignment to succeed.
      LinearLayout sacClienteComSenha = ViewBindings.findChildViewById(rootView, id);
      if (sacClienteComSenha == null) {
        break missingId;
      }

      id = R.id.sac_cliente_com_senha_text;
      TextView sacClienteComSenhaText = ViewBindings.findChildViewById(rootView, id);
      if (sacClienteComSenhaText == null) {
        break missingId;
      }

      id = R.id.sac_cliente_sem_senha_text;
      TextView sacClienteSemSenhaText = ViewBindings.findChildViewById(rootView, id);
      if (sacClienteSemSenhaText == null) {
        break missingId;
      }

      id = R.id.sac_outros_canais;
      TextView sacOutrosCanais = ViewBindings.findChildViewById(rootView, id);
      if (sacOutrosCanais == null) {
        break missingId;
      }

      // All five children are non-null once control reaches here, so the @NonNull fields hold for
      // every binding returned.
      return new ActivitySacBinding((LinearLayout) rootView, sacCadastroSenha, sacClienteComSenha,
          sacClienteComSenhaText, sacClienteSemSenhaText, sacOutrosCanais);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
