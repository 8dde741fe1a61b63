/*
 * Binds the favorites layout: a progress bar, a progress container, and the root LinearLayout,
 * which is exposed twice, through getRoot and as favoritosContent. inflate builds the tree and
 * always calls bind. bind looks up the two children and throws, naming the first one missing.
 */
package br.com.bb.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.bb.android.app.R;

public final class FragmentFavoritosBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar favProgressbar;

  @NonNull
  public final LinearLayout favoritosContent;

  @NonNull
  public final LinearLayout progressContent;

  private FragmentFavoritosBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar favProgressbar, @NonNull LinearLayout favoritosContent,
      @NonNull LinearLayout progressContent) {
    this.rootView = rootView;
    this.favProgressbar = favProgressbar;
    this.favoritosContent = favoritosContent;
    this.progressContent = progressContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFavoritosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFavoritosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout parameters; attaching happens below and needs a
    // non-null parent when requested.
    View root = inflater.inflate(R.layout.fragment_favoritos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFavoritosBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.fav_progressbar;
      ProgressBar favProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (favProgressbar == null) {
        break missingId;
      }

      // findChildViewById only searches under rootView, so the root is taken directly. This step
      // cannot fail and leaves id unchanged, and a non-LinearLayout root throws a
      // ClassCastException here first.
      LinearLayout favoritosContent = (LinearLayout) rootView;

      id = R.id.progress_content;
      LinearLayout progressContent = ViewBindings.findChildViewById(rootView, id);
      if (progressContent == null) {
        break missingId;
      }

      // favoritosContent and the root argument are the same object, so changes through one are
      // seen through the other.
      return new FragmentFavoritosBinding((LinearLayout) rootView, favProgressbar, favoritosContent,
          progressContent);
    }
    // Names the missing view, fav_progressbar or progress_content, by its resource name in the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
