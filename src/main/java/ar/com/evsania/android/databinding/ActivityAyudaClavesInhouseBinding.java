/*
 * Binds the activity_ayuda_claves_inhouse layout, a ConstraintLayout root holding six Buttons and
 * a LinearLayout, to final fields. The inflate overloads build the view tree and hand it to bind.
 * bind resolves each child by id in declaration order. It either returns a binding with every
 * field filled, or throws naming the first missing view.
 */
package ar.com.evsania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ar.com.evsania.android.R;

public final class ActivityAyudaClavesInhouseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btn01;

  @NonNull
  public final Button btn02;

  @NonNull
  public final Button btn03;

  @NonNull
  public final Button btn04;

  @NonNull
  public final Button btn05;

  @NonNull
  public final Button btn06;

  @NonNull
  public final LinearLayout linearLayout;

  private ActivityAyudaClavesInhouseBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btn01, @NonNull Button btn02, @NonNull Button btn03, @NonNull Button btn04,
      @NonNull Button btn05, @NonNull Button btn06, @NonNull LinearLayout linearLayout) {
    this.rootView = rootView;
    this.btn01 = btn01;
    this.btn02 = btn02;
    this.btn03 = btn03;
    this.btn04 = btn04;
    this.btn05 = btn05;
    this.btn06 = btn06;
    this.linearLayout = linearLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAyudaClavesInhouseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAyudaClavesInhouseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done separately below, so the returned root is the layout's own
    // ConstraintLayout while the parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_ayuda_claves_inhouse, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAyudaClavesInhouseBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The throw after this block is reached only through break; the normal exit is the return at
    // its end. For example, if btn04 is absent, the lookups for btn05, btn06 and linearLayout
    // never run and id holds R.id.btn04.
    missingId: {
      id = R.id.btn01;
      // The variable's type sets the inferred return type. A view with this id that is not a
      // Button fails here with ClassCastException, not with the missing-view exception.
      Button btn01 = ViewBindings.findChildViewById(rootView, id);
      if (btn01 == null) {
        break missingId;
      }

      id = R.id.btn02;
      Button btn02 = ViewBindings.findChildViewById(rootView, id);
      if (btn02 == null) {
        break missingId;
      }

      id = R.id.btn03;
      Button btn03 = ViewBindings.findChildViewById(rootView, id);
      if (btn03 == null) {
        break missingId;
      }

      id = R.id.btn04;
      Button btn04 = ViewBindings.findChildViewById(rootView, id);
      if (btn04 == null) {
        break missingId;
      }

      id = R.id.btn05;
      Button btn05 = ViewBindings.findChildViewById(rootView, id);
      if (btn05 == null) {
        break missingId;
      }

      id = R.id.btn06;
      Button btn06 = ViewBindings.findChildViewById(rootView, id);
      if (btn06 == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if the layout's root is not a
      // ConstraintLayout.
      return new ActivityAyudaClavesInhouseBinding((ConstraintLayout) rootView, btn01, btn02, btn03,
          btn04, btn05, btn06, linearLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
