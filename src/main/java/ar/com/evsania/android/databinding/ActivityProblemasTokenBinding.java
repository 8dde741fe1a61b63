/*
 * Gives typed access to the RelativeLayout root of the activity_problemas_token layout and to its
 * two child views, a TextView and a Button. inflate creates the view tree and hands its root to
 * bind, which looks up both ids in order. bind returns the binding only when both ids are found,
 * and otherwise throws a NullPointerException naming the first missing id.
 */
package ar.com.evsania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ar.com.evsania.android.R;

public final class ActivityProblemasTokenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView problemasTokenActivar;

  @NonNull
  public final Button problemasTokenSincronizar;

  /**
   * Private, so instances exist only after bind has found both views.
   */
  private ActivityProblemasTokenBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView problemasTokenActivar, @NonNull Button problemasTokenSincronizar) {
    this.rootView = rootView;
    this.problemasTokenActivar = problemasTokenActivar;
    this.problemasTokenSincronizar = problemasTokenSincronizar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProblemasTokenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProblemasTokenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps root as the layout's own root for bind. Attaching
    // with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_problemas_token, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProblemasTokenBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the id of the lookup in progress, so a break leaves it pointing at the
    // missing view.
    missingId: {
      id = R.id.problemas_token_activar;
      TextView problemasTokenActivar = ViewBindings.findChildViewById(rootView, id);
      if (problemasTokenActivar == null) {
        break missingId;
      }

      id = R.id.problemas_token_sincronizar;
      Button problemasTokenSincronizar = ViewBindings.findChildViewById(rootView, id);
      if (problemasTokenSincronizar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a RelativeLayout.
      return new ActivityProblemasTokenBinding((RelativeLayout) rootView, problemasTokenActivar,
          problemasTokenSincronizar);
    }
    // Runs only after a break; getResourceName turns the int id back into its package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
