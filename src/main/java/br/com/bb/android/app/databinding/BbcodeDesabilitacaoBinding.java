/*
 * Wraps the bbcode_desabilitacao layout. inflate builds the tree and bind finds two Buttons by id
 * and stores them with the LinearLayout root, throwing NullPointerException with the resource name
 * of the first missing one.
 */
package br.com.bb.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.bb.android.app.R;

public final class BbcodeDesabilitacaoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonKnowHow;

  @NonNull
  public final Button buttonRecadastrar;

  private BbcodeDesabilitacaoBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonKnowHow, @NonNull Button buttonRecadastrar) {
    this.rootView = rootView;
    this.buttonKnowHow = buttonKnowHow;
    this.buttonRecadastrar = buttonRecadastrar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BbcodeDesabilitacaoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, because parent.addView is called on it.
   * The inflater uses parent only for layout params and does not attach.
   */
  @NonNull
  public static BbcodeDesabilitacaoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bbcode_desabilitacao, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BbcodeDesabilitacaoBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id so it can be reported.
    int id;
    // button_know_how is checked first, so when both buttons are missing the message names
    // button_know_how; id keeps the failing value after the break.
    missingId: {
      id = R.id.button_know_how;
      Button buttonKnowHow = ViewBindings.findChildViewById(rootView, id);
      if (buttonKnowHow == null) {
        break missingId;
      }

      id = R.id.button_recadastrar;
      Button buttonRecadastrar = ViewBindings.findChildViewById(rootView, id);
      if (buttonRecadastrar == null) {
        break missingId;
      }

      // The LinearLayout cast happens after both lookups, so a wrong root type throws
      // ClassCastException, not the missing-view message.
      return new BbcodeDesabilitacaoBinding((LinearLayout) rootView, buttonKnowHow,
          buttonRecadastrar);
    }
    // getResourceName expands the int id into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
