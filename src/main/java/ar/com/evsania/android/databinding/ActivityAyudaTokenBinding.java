/*
 * Binds the activity_ayuda_token layout, whose root is a ScrollView, to seven pregunta Buttons and
 * seven respuesta TextViews held in numbered final fields. inflate builds the tree and calls bind.
 * bind checks all fourteen children by id, Buttons first and then TextViews. It builds the binding
 * only when every child is present; otherwise it throws a NullPointerException naming the first
 * gap. getRoot returns the ScrollView the tree was inflated into.
 */
package ar.com.evsania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ar.com.evsania.android.R;

public final class ActivityAyudaTokenBinding implements ViewBinding {
  /**
   * Same object as RelativeLayout1; both come from the one cast of the view passed to bind.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Holds the root itself, not a child: bind fills it by casting rootView rather than by looking
   * up an id.
   */
  @NonNull
  public final ScrollView RelativeLayout1;

  @NonNull
  public final Button ayudaTokenPregunta1;

  @NonNull
  public final Button ayudaTokenPregunta2;

  @NonNull
  public final Button ayudaTokenPregunta3;

  @NonNull
  public final Button ayudaTokenPregunta4;

  @NonNull
  public final Button ayudaTokenPregunta5;

  @NonNull
  public final Button ayudaTokenPregunta6;

  @NonNull
  public final Button ayudaTokenPregunta7;

  @NonNull
  public final TextView ayudaTokenRespuesta1;

  @NonNull
  public final TextView ayudaTokenRespuesta2;

  @NonNull
  public final TextView ayudaTokenRespuesta3;

  @NonNull
  public final TextView ayudaTokenRespuesta4;

  @NonNull
  public final TextView ayudaTokenRespuesta5;

  @NonNull
  public final TextView ayudaTokenRespuesta6;

  @NonNull
  public final TextView ayudaTokenRespuesta7;

  private ActivityAyudaTokenBinding(@NonNull ScrollView rootView,
      @NonNull ScrollView RelativeLayout1, @NonNull Button ayudaTokenPregunta1,
      @NonNull Button ayudaTokenPregunta2, @NonNull Button ayudaTokenPregunta3,
      @NonNull Button ayudaTokenPregunta4, @NonNull Button ayudaTokenPregunta5,
      @NonNull Button ayudaTokenPregunta6, @NonNull Button ayudaTokenPregunta7,
      @NonNull TextView ayudaTokenRespuesta1, @NonNull TextView ayudaTokenRespuesta2,
      @NonNull TextView ayudaTokenRespuesta3, @NonNull TextView ayudaTokenRespuesta4,
      @NonNull TextView ayudaTokenRespuesta5, @NonNull TextView ayudaTokenRespuesta6,
      @NonNull TextView ayudaTokenRespuesta7) {
    this.rootView = rootView;
    this.RelativeLayout1 = RelativeLayout1;
    this.ayudaTokenPregunta1 = ayudaTokenPregunta1;
    this.ayudaTokenPregunta2 = ayudaTokenPregunta2;
    this.ayudaTokenPregunta3 = ayudaTokenPregunta3;
    this.ayudaTokenPregunta4 = ayudaTokenPregunta4;
    this.ayudaTokenPregunta5 = ayudaTokenPregunta5;
    this.ayudaTokenPregunta6 = ayudaTokenPregunta6;
    this.ayudaTokenPregunta7 = ayudaTokenPregunta7;
    this.ayudaTokenRespuesta1 = ayudaTokenRespuesta1;
    this.ayudaTokenRespuesta2 = ayudaTokenRespuesta2;
    this.ayudaTokenRespuesta3 = ayudaTokenRespuesta3;
    this.ayudaTokenRespuesta4 = ayudaTokenRespuesta4;
    this.ayudaTokenRespuesta5 = ayudaTokenRespuesta5;
    this.ayudaTokenRespuesta6 = ayudaTokenRespuesta6;
    this.ayudaTokenRespuesta7 = ayudaTokenRespuesta7;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAyudaTokenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAyudaTokenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build layout params for the root. Attaching is left to
    // the step below, so root is the ScrollView and not the parent.
    View root = inflater.inflate(R.layout.activity_ayuda_token, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAyudaTokenBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each lookup assigns id first, so after a break id names exactly the view that was missing.
    missingId: {
      // No lookup is needed for this field. The cast runs before any search, so a root of another
      // type fails with ClassCastException instead of the missing-view exception.
      ScrollView RelativeLayout1 = (ScrollView) rootView;

      id = R.id.ayuda_token_pregunta_1;
      // The search covers the views below rootView, so the Buttons may sit inside nested layouts.
      Button ayudaTokenPregunta1 = ViewBindings.findChildViewById(rootView, id);
      if (ayudaTokenPregunta1 == null) {
        break missingId;
      }

      id = R.id.ayuda_token_pregunta_2;
      Button ayudaTokenPregunta2 = ViewBindings.findChildViewById(rootView, id);
      if (ayudaTokenPregunta2 == null) {
        break missingId;
      }

      id = R.id.ayuda_token_pregunta_3;
      Button ayudaTokenPregunta3 = ViewBindings.findChildViewById(rootView, id);
      if (ayudaTokenPregunta3 == null) {
        break missingId;
      }

      id = R.id.ayuda_token_pregunta_4;
      Button ayudaTokenPregunta4 = ViewBindings.findChildViewById(rootView, id);
      if (ayudaTokenPregunta4 == null) {
        break missingId;
      }

      id = R.id.ayuda_token_pregunta_5;
      Button ayudaTokenPregunta5 = ViewBindings.findChildViewById(rootView, id);
      if (ayudaTokenPregunta5 == null) {
        break missingId;
      }

      id = R.id.ayuda_token_pregunta_6;
      Button ayudaTokenPregunta6 = ViewBindings.findChildViewById(rootView, id);
      if (ayudaTokenPregunta6 == null) {
        break missingId;
      }

      id = R.id.ayuda_token_pregunta_7;
      Button ayudaTokenPregunta7 = ViewBindings.findChildViewById(rootView, id);
      if (ayudaTokenPregunta7 == null) {
        break missingId;
      }

      // TextViews are checked only after all seven Buttons were found, so a missing respuesta is
      // reported only when no pregunta is missing.
      id = R.id.ayuda_token_respuesta_1;
      TextView ayudaTokenRespuesta1 = ViewBindings.findChildViewById(rootView, id);
      if (ayudaTokenRespuesta1 == null) {
        break missingId;
      }

      id = R.id.ayuda_token_respuesta_2;
      TextView ayudaTokenRespuesta2 = ViewBindings.findChildViewById(rootView, id);
      if (ayudaTokenRespuesta2 == null) {
        break missingId;
      }

      id = R.id.ayuda_token_respuesta_3;
      TextView ayudaTokenRespuesta3 = ViewBindings.findChildViewById(rootView, id);
      if (ayudaTokenRespuesta3 == null) {
        break missingId;
      }

      id = R.id.ayuda_token_respuesta_4;
      TextView ayudaTokenRespuesta4 = ViewBindings.findChildViewById(rootView, id);
      if (ayudaTokenRespuesta4 == null) {
        break missingId;
      }

      id = R.id.ayuda_token_respuesta_5;
      TextView ayudaTokenRespuesta5 = ViewBindings.findChildViewById(rootView, id);
      if (ayudaTokenRespuesta5 == null) {
        break missingId;
      }

      id = R.id.ayuda_token_respuesta_6;
      TextView ayudaTokenRespuesta6 = ViewBindings.findChildViewById(rootView, id);
      if (ayudaTokenRespuesta6 == null) {
        break missingId;
      }

      id = R.id.ayuda_token_respuesta_7;
      TextView ayudaTokenRespuesta7 = ViewBindings.findChildViewById(rootView, id);
      if (ayudaTokenRespuesta7 == null) {
        break missingId;
      }

      // rootView goes in both as the root and, through RelativeLayout1, as a field, so both refer
      // to one ScrollView.
      return new ActivityAyudaTokenBinding((ScrollView) rootView, RelativeLayout1,
          ayudaTokenPregunta1, ayudaTokenPregunta2, ayudaTokenPregunta3, ayudaTokenPregunta4,
          ayudaTokenPregunta5, ayudaTokenPregunta6, ayudaTokenPregunta7, ayudaTokenRespuesta1,
          ayudaTokenRespuesta2, ayudaTokenRespuesta3, ayudaTokenRespuesta4, ayudaTokenRespuesta5,
          ayudaTokenRespuesta6, ayudaTokenRespuesta7);
    }
    // Converts the int id into a readable resource name such as
    // ar.com.evsania.android:id/ayuda_token_respuesta_3 for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers are not forced to catch it, and an incomplete
    // layout shows up as a crash at bind time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
