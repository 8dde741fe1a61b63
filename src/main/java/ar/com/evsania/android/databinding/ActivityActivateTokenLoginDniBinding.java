/*
 * Binds the activity_activate_token_login_dni layout to an object with one final field per
 * required child view, ten in all. Both inflate overloads inflate that layout and pass the root to
 * bind, and bind can also be called directly on a tree inflated elsewhere. bind finds the children
 * in a fixed order and returns a fully populated object, or throws naming the first id it could
 * not find, so no instance ever has a null field.
 */
package ar.com.evsania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ar.com.evsania.android.R;

import br.com.bb.android.app.components.BPSpinner;

import com.google.android.material.textfield.TextInputLayout;

public final class ActivityActivateTokenLoginDniBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnContinuar;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView documentArrow;

  @NonNull
  public final LinearLayout documentContainer;

  @NonNull
  public final AppCompatEditText documentEditText;

  @NonNull
  public final TextInputLayout documentLayout;

  @NonNull
  public final BPSpinner documentSpinner;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final TextView title;

  /**
   * Only bind calls this, and only after each of the ten lookups returned non-null.
   */
  private ActivityActivateTokenLoginDniBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnContinuar, @NonNull TextView description,
      @NonNull ImageView documentArrow, @NonNull LinearLayout documentContainer,
      @NonNull AppCompatEditText documentEditText, @NonNull TextInputLayout documentLayout,
      @NonNull BPSpinner documentSpinner, @NonNull Guideline endGuideline,
      @NonNull Guideline startGuideline, @NonNull TextView title) {
    this.rootView = rootView;
    this.btnContinuar = btnContinuar;
    this.description = description;
    this.documentArrow = documentArrow;
    this.documentContainer = documentContainer;
    this.documentEditText = documentEditText;
    this.documentLayout = documentLayout;
    this.documentSpinner = documentSpinner;
    this.endGuideline = endGuideline;
    this.startGuideline = startGuideline;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityActivateTokenLoginDniBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment; the caller must add getRoot() to a
    // hierarchy itself, for example through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityActivateTokenLoginDniBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, whatever attachToParent says; parent, when given, is
    // used only to build LayoutParams for the root.
    View root = inflater.inflate(R.layout.activity_activate_token_login_dni, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, otherwise addView is called on
      // null. Attaching happens before bind, so if bind throws, the root has already been added.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityActivateTokenLoginDniBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups run in declaration order, btnContinuar first and title last. Each one sets id
    // before searching, so the first null result breaks out with id still naming that view; views
    // after it are not searched.
    missingId: {
      id = R.id.btnContinuar;
      // If rootView is not a ViewGroup, findChildViewById finds nothing, so this first lookup
      // already fails and the message names btnContinuar.
      Button btnContinuar = ViewBindings.findChildViewById(rootView, id);
      if (btnContinuar == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.documentArrow;
      ImageView documentArrow = ViewBindings.findChildViewById(rootView, id);
      if (documentArrow == null) {
        break missingId;
      }

      id = R.id.documentContainer;
      LinearLayout documentContainer = ViewBindings.findChildViewById(rootView, id);
      if (documentContainer == null) {
        break missingId;
      }

      id = R.id.documentEditText;
      AppCompatEditText documentEditText = ViewBindings.findChildViewById(rootView, id);
      if (documentEditText == null) {
        break missingId;
      }

      id = R.id.documentLayout;
      TextInputLayout documentLayout = ViewBindings.findChildViewById(rootView, id);
      if (documentLayout == null) {
        break missingId;
      }

      // If two views in the tree share this id, the first one the search reaches is bound; the
      // declared type is enforced by the cast on assignment.
      id = R.id.documentSpinner;
      BPSpinner documentSpinner = ViewBindings.findChildViewById(rootView, id);
      if (documentSpinner == null) {
        break missingId;
      }

      id = R.id.endGuideline;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = R.id.startGuideline;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // All ten views were found; casting rootView still fails with ClassCastException if the
      // layout's root is not a ConstraintLayout.
      return new ActivityActivateTokenLoginDniBinding((ConstraintLayout) rootView, btnContinuar,
          description, documentArrow, documentContainer, documentEditText, documentLayout,
          documentSpinner, endGuideline, startGuideline, title);
    }
    // Produces a message such as "Missing required view with ID:
    // ar.com.evsania.android:id/documentSpinner".
    String missingId = rootView.getResources().getResourceName(id);
    // Only a break reaches this throw, since the labeled block always returns when it runs to its
    // end.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
