/*
 * Binds the views of the bbcode_habilitacao layout to typed fields: the LinearLayout root plus six
 * buttons. The two inflate overloads inflate that layout and pass its root to bind. bind casts the
 * root, looks up the buttons one by one in declared order, and builds the binding through the
 * private constructor only when all six were found. Any missing button ends the lookup at once,
 * and bind throws a NullPointerException naming that id.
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

public final class BbcodeHabilitacaoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The root itself, exposed under its layout name; it is the same object getRoot returns.
   */
  @NonNull
  public final LinearLayout bbcodeHabilitacaoLayout;

  @NonNull
  public final Button buttonAjuda1;

  @NonNull
  public final Button buttonAjuda2;

  @NonNull
  public final Button buttonChave1;

  @NonNull
  public final Button buttonChave2;

  @NonNull
  public final Button buttonKnowHow;

  @NonNull
  public final Button buttonRecadastrar;

  /**
   * Private, so bind is the only way to get an instance, and every field of an instance is
   * non-null.
   */
  private BbcodeHabilitacaoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bbcodeHabilitacaoLayout, @NonNull Button buttonAjuda1,
      @NonNull Button buttonAjuda2, @NonNull Button buttonChave1, @NonNull Button buttonChave2,
      @NonNull Button buttonKnowHow, @NonNull Button buttonRecadastrar) {
    this.rootView = rootView;
    this.bbcodeHabilitacaoLayout = bbcodeHabilitacaoLayout;
    this.buttonAjuda1 = buttonAjuda1;
    this.buttonAjuda2 = buttonAjuda2;
    this.buttonChave1 = buttonChave1;
    this.buttonChave2 = buttonChave2;
    this.buttonKnowHow = buttonKnowHow;
    this.buttonRecadastrar = buttonRecadastrar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BbcodeHabilitacaoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BbcodeHabilitacaoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is never passed to the inflater. The view is added to parent afterward,
    // which throws if parent is null while attachToParent is true.
    View root = inflater.inflate(R.layout.bbcode_habilitacao, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BbcodeHabilitacaoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException even if every button exists.
      LinearLayout bbcodeHabilitacaoLayout = (LinearLayout) rootView;

      id = R.id.button_ajuda1;
      Button buttonAjuda1 = ViewBindings.findChildViewById(rootView, id);
      if (buttonAjuda1 == null) {
        break missingId;
      }

      id = R.id.button_ajuda2;
      Button buttonAjuda2 = ViewBindings.findChildViewById(rootView, id);
      if (buttonAjuda2 == null) {
        break missingId;
      }

      id = R.id.button_chave1;
      Button buttonChave1 = ViewBindings.findChildViewById(rootView, id);
      if (buttonChave1 == null) {
        break missingId;
      }

      id = R.id.button_chave2;
      Button buttonChave2 = ViewBindings.findChildViewById(rootView, id);
      if (buttonChave2 == null) {
        break missingId;
      }

      id = R.id.button_know_how;
      Button buttonKnowHow = ViewBindings.findChildViewById(rootView, id);
      if (buttonKnowHow == null) {
        break missingId;
      }

      // Example: if only button_recadastrar is absent, the first five lookups succeed, id is left
      // at R.id.button_recadastrar, and the exception names that id.
      id = R.id.button_recadastrar;
      Button buttonRecadastrar = ViewBindings.findChildViewById(rootView, id);
      if (buttonRecadastrar == null) {
        break missingId;
      }

      return new BbcodeHabilitacaoBinding((LinearLayout) rootView, bbcodeHabilitacaoLayout,
          buttonAjuda1, buttonAjuda2, buttonChave1, buttonChave2, buttonKnowHow,
          buttonRecadastrar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
