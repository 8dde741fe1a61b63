/*
 * Binds dialog_token_sincronize, a LinearLayout root containing a Button and a TextView. inflate
 * builds the tree, attaches it only when asked, and passes the root to bind. bind finds
 * problemas_token_sincronizar and then token_sincronize_text, and throws NullPointerException for
 * the first ID not found. A returned binding holds both views plus the root.
 */
package ar.com.evsania.android.databinding;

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

import ar.com.evsania.android.R;

public final class DialogTokenSincronizeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button problemasTokenSincronizar;

  @NonNull
  public final TextView tokenSincronizeText;

  /**
   * Private; every instance comes from bind after both views were found.
   */
  private DialogTokenSincronizeBinding(@NonNull LinearLayout rootView,
      @NonNull Button problemasTokenSincronizar, @NonNull TextView tokenSincronizeText) {
    this.rootView = rootView;
    this.problemasTokenSincronizar = problemasTokenSincronizar;
    this.tokenSincronizeText = tokenSincronizeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTokenSincronizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches by itself; the explicit addView keeps attaching separate from
   * inflating, and it needs a non-null parent.
   */
  @NonNull
  public static DialogTokenSincronizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_token_sincronize, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTokenSincronizeBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.problemas_token_sincronizar;
      Button problemasTokenSincronizar = ViewBindings.findChildViewById(rootView, id);
      if (problemasTokenSincronizar == null) {
        break missingId;
      }

      // Reached only if the Button was found; a failure here leaves id as
      // R.id.token_sincronize_text.
      id = R.id.token_sincronize_text;
      TextView tokenSincronizeText = ViewBindings.findChildViewById(rootView, id);
      if (tokenSincronizeText == null) {
        break missingId;
      }

      // Requires the layout root to be a LinearLayout; otherwise a ClassCastException is thrown.
      return new DialogTokenSincronizeBinding((LinearLayout) rootView, problemasTokenSincronizar,
          tokenSincronizeText);
    }
    // The numeric id is resolved to its resource name so the message shows which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
