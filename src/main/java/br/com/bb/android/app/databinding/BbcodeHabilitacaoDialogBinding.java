/*
 * Binds the bbcode_habilitacao_dialog layout: a LinearLayout root, one button and two text views.
 * inflate builds the view tree and delegates to bind, which checks button_chave22, txt_id_title
 * and txt_id_title2 in that order before calling the private constructor. If one is missing, bind
 * throws a NullPointerException carrying that view's resource name, so it never returns a partly
 * filled binding.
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

public final class BbcodeHabilitacaoDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView and getRoot; bind casts the root to fill it.
   */
  @NonNull
  public final LinearLayout bbcodeHabilitacaoDialog;

  @NonNull
  public final Button buttonChave22;

  @NonNull
  public final TextView txtIdTitle;

  @NonNull
  public final TextView txtIdTitle2;

  private BbcodeHabilitacaoDialogBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bbcodeHabilitacaoDialog, @NonNull Button buttonChave22,
      @NonNull TextView txtIdTitle, @NonNull TextView txtIdTitle2) {
    this.rootView = rootView;
    this.bbcodeHabilitacaoDialog = bbcodeHabilitacaoDialog;
    this.buttonChave22 = buttonChave22;
    this.txtIdTitle = txtIdTitle;
    this.txtIdTitle2 = txtIdTitle2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BbcodeHabilitacaoDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BbcodeHabilitacaoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bbcode_habilitacao_dialog, parent, false);
    // Attaching happens only here, after inflation with attach set to false, so parent must be
    // non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BbcodeHabilitacaoDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      LinearLayout bbcodeHabilitacaoDialog = (LinearLayout) rootView;

      id = R.id.button_chave22;
      Button buttonChave22 = ViewBindings.findChildViewById(rootView, id);
      if (buttonChave22 == null) {
        break missingId;
      }

      // Reached only when button_chave22 was found. Each step reassigns id, so the break reports
      // the step that failed.
      id = R.id.txt_id_title;
      TextView txtIdTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtIdTitle == null) {
        break missingId;
      }

      id = R.id.txt_id_title2;
      TextView txtIdTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (txtIdTitle2 == null) {
        break missingId;
      }

      return new BbcodeHabilitacaoDialogBinding((LinearLayout) rootView, bbcodeHabilitacaoDialog,
          buttonChave22, txtIdTitle, txtIdTitle2);
    }
    // getResourceName maps the int id back to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
