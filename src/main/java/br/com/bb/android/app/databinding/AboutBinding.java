/*
 * Binds the about layout's views to typed final fields, so callers reach them without their own
 * findViewById calls. Both inflate overloads inflate R.layout.about and hand the root to bind.
 * bind looks up each required child by id and builds the binding only when all are present;
 * otherwise it throws, naming the first missing id. The root itself fills the RelativeLayout1
 * field.
 */
package br.com.bb.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.bb.android.app.R;

public final class AboutBinding implements ViewBinding {
  /**
   * The inflated root, returned by getRoot; it is the same object as RelativeLayout1.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout RelativeLayout1;

  @NonNull
  public final Button button1;

  @NonNull
  public final Button button2;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final LinearLayout linearLayoutAbout1;

  @NonNull
  public final ScrollView scrollView1;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView tvVersion;

  private AboutBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout RelativeLayout1,
      @NonNull Button button1, @NonNull Button button2, @NonNull ImageView imageView1,
      @NonNull LinearLayout linearLayoutAbout1, @NonNull ScrollView scrollView1,
      @NonNull TextView textView1, @NonNull TextView textView3, @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.RelativeLayout1 = RelativeLayout1;
    this.button1 = button1;
    this.button2 = button2;
    this.imageView1 = imageView1;
    this.linearLayoutAbout1 = linearLayoutAbout1;
    this.scrollView1 = scrollView1;
    this.textView1 = textView1;
    this.textView3 = textView3;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AboutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent supplying layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passes false so the inflater never attaches. Attaching is done by hand below, which needs a
    // non-null parent when attachToParent is true, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AboutBinding bind(@NonNull View rootView) {
    // The root must be a RelativeLayout or this cast throws ClassCastException; it fills
    // RelativeLayout1 without a child lookup.
    RelativeLayout RelativeLayout1 = (RelativeLayout) rootView;

    int id;
    // id is set before each lookup so that, on break, it still holds the id that failed. Lookups
    // run in a fixed order, so if both button2 and tvVersion are missing, the error names button2.
    missingId: {
      id = R.id.button1;
      // The result is cast to the local's type on assignment, so a view of another class under
      // this id fails with ClassCastException.
      Button button1 = ViewBindings.findChildViewById(rootView, id);
      if (button1 == null) {
        break missingId;
      }

      id = R.id.button2;
      Button button2 = ViewBindings.findChildViewById(rootView, id);
      if (button2 == null) {
        break missingId;
      }

      id = R.id.imageView1;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.linearLayoutAbout1;
      LinearLayout linearLayoutAbout1 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutAbout1 == null) {
        break missingId;
      }

      id = R.id.scrollView1;
      ScrollView scrollView1 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView1 == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.tvVersion;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      return new AboutBinding((RelativeLayout) rootView, RelativeLayout1, button1, button2,
          imageView1, linearLayoutAbout1, scrollView1, textView1, textView3, tvVersion);
    }
    // Reached only through break; getResourceName turns the numeric id into a readable resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
