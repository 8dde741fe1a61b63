package ar.com.evsania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ar.com.evsania.android.R;

/**
 * Binding for activity_email_y_tyc, whose root is a ScrollView and which has one required child.
 */
public final class ActivityEmailYTycBinding implements ViewBinding {
  private final ScrollView rootView;

  /**
   * The Relative layout 1.
   */
  public final ScrollView RelativeLayout1;

  /**
   * The Email y tyc comenzar operar.
   */
  public final Button emailYTycComenzarOperar;

  private ActivityEmailYTycBinding(ScrollView rootView, ScrollView RelativeLayout1,
      Button emailYTycComenzarOperar) {
    this.rootView = rootView;
    this.RelativeLayout1 = RelativeLayout1;
    this.emailYTycComenzarOperar = emailYTycComenzarOperar;
  }

  /**
   * Gets root.
   *
   * @return the root
   */
  @Override
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflate activity email y tyc binding.
   *
   * @param inflater the inflater
   * @return the activity email y tyc binding
   */
  public static ActivityEmailYTycBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate activity email y tyc binding.
   *
   * @param inflater the inflater
   * @param parent the parent
   * @param attachToParent the attach to parent
   * @return the activity email y tyc binding
   */
  public static ActivityEmailYTycBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_email_y_tyc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind activity email y tyc binding.
   *
   * @param rootView the root view
   * @return the activity email y tyc binding
   */
  public static ActivityEmailYTycBinding bind(View rootView) {
    // The root itself is this view, and the child lookups below do not match the root, so it is
    // taken by cast. This field and rootView refer to the same object.
    ScrollView RelativeLayout1 = (ScrollView) rootView;

    int id;
    missingId: {
      // This is the only required child. If it is absent, the error names this id.
      id = R.id.email_y_tyc_comenzar_operar;
      Button emailYTycComenzarOperar = ViewBindings.findChildViewById(rootView, id);
      if (emailYTycComenzarOperar == null) {
        break missingId;
      }

      return new ActivityEmailYTycBinding((ScrollView) rootView, RelativeLayout1,
          emailYTycComenzarOperar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
