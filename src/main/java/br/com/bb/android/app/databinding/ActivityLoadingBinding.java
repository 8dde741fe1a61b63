/*
 * Binds the activity_loading layout, giving typed access to its animated GIF view and the text
 * container under a RelativeLayout root. Inflation and binding are split: inflate only creates the
 * tree, while bind finds both children and throws, naming the missing ID, when either is absent.
 */
package br.com.bb.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.bb.android.app.R;

import pl.droidsonroids.gif.GifImageView;

public final class ActivityLoadingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final GifImageView gif;

  @NonNull
  public final LinearLayout llText;

  private ActivityLoadingBinding(@NonNull RelativeLayout rootView, @NonNull GifImageView gif,
      @NonNull LinearLayout llText) {
    this.rootView = rootView;
    this.gif = gif;
    this.llText = llText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaches by hand only when asked; a null parent with attachToParent true throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoadingBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out of the block and is reported by its ID.
    int id;
    missingId: {
      id = R.id.gif;
      // gif is checked before ll_text, so a layout lacking both reports only gif.
      GifImageView gif = ViewBindings.findChildViewById(rootView, id);
      if (gif == null) {
        break missingId;
      }

      id = R.id.ll_text;
      LinearLayout llText = ViewBindings.findChildViewById(rootView, id);
      if (llText == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new ActivityLoadingBinding((RelativeLayout) rootView, gif, llText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name from getResourceName, not the raw integer ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
