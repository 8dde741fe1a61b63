/*
 * Wraps the fragment_apps_container_page_row layout: a LinearLayout root holding four numbered
 * groups, C1 to C4. Each group has an ImageView, an icon LinearLayout, an item LinearLayout and a
 * TextView, all found by id. The inflate overloads inflate, optionally attach, and delegate to
 * bind. bind performs sixteen lookups in a fixed order, and the row container field reuses the
 * root view. The result is either a binding with all seventeen view fields non-null or a
 * NullPointerException naming the first id not found.
 */
package br.com.bb.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.bb.android.app.R;

public final class FragmentAppsContainerPageRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iwAppIconC1;

  @NonNull
  public final ImageView iwAppIconC2;

  @NonNull
  public final ImageView iwAppIconC3;

  @NonNull
  public final ImageView iwAppIconC4;

  /**
   * Not looked up by id: bind assigns the root view itself here, so this field and getRoot refer
   * to one LinearLayout.
   */
  @NonNull
  public final LinearLayout llContainerRow1;

  /**
   * The icon container and item container fields each form a set of four, one per numbered group.
   * They are separate views, and each is checked on its own in bind.
   */
  @NonNull
  public final LinearLayout llItemContainerAppIconC1;

  @NonNull
  public final LinearLayout llItemContainerAppIconC2;

  @NonNull
  public final LinearLayout llItemContainerAppIconC3;

  @NonNull
  public final LinearLayout llItemContainerAppIconC4;

  @NonNull
  public final LinearLayout llItemContainerC1;

  @NonNull
  public final LinearLayout llItemContainerC2;

  @NonNull
  public final LinearLayout llItemContainerC3;

  @NonNull
  public final LinearLayout llItemContainerC4;

  @NonNull
  public final TextView twAppNameC1;

  @NonNull
  public final TextView twAppNameC2;

  @NonNull
  public final TextView twAppNameC3;

  @NonNull
  public final TextView twAppNameC4;

  /**
   * The arguments are positional and many share a type, so swapping two LinearLayout or ImageView
   * arguments still compiles but binds the wrong views. The order must match the call in bind.
   */
  private FragmentAppsContainerPageRowBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView iwAppIconC1, @NonNull ImageView iwAppIconC2,
      @NonNull ImageView iwAppIconC3, @NonNull ImageView iwAppIconC4,
      @NonNull LinearLayout llContainerRow1, @NonNull LinearLayout llItemContainerAppIconC1,
      @NonNull LinearLayout llItemContainerAppIconC2,
      @NonNull LinearLayout llItemContainerAppIconC3,
      @NonNull LinearLayout llItemContainerAppIconC4, @NonNull LinearLayout llItemContainerC1,
      @NonNull LinearLayout llItemContainerC2, @NonNull LinearLayout llItemContainerC3,
      @NonNull LinearLayout llItemContainerC4, @NonNull TextView twAppNameC1,
      @NonNull TextView twAppNameC2, @NonNull TextView twAppNameC3,
      @NonNull TextView twAppNameC4) {
    this.rootView = rootView;
    this.iwAppIconC1 = iwAppIconC1;
    this.iwAppIconC2 = iwAppIconC2;
    this.iwAppIconC3 = iwAppIconC3;
    this.iwAppIconC4 = iwAppIconC4;
    this.llContainerRow1 = llContainerRow1;
    this.llItemContainerAppIconC1 = llItemContainerAppIconC1;
    this.llItemContainerAppIconC2 = llItemContainerAppIconC2;
    this.llItemContainerAppIconC3 = llItemContainerAppIconC3;
    this.llItemContainerAppIconC4 = llItemContainerAppIconC4;
    this.llItemContainerC1 = llItemContainerC1;
    this.llItemContainerC2 = llItemContainerC2;
    this.llItemContainerC3 = llItemContainerC3;
    this.llItemContainerC4 = llItemContainerC4;
    this.twAppNameC1 = twAppNameC1;
    this.twAppNameC2 = twAppNameC2;
    this.twAppNameC3 = twAppNameC3;
    this.twAppNameC4 = twAppNameC4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAppsContainerPageRowBinding inflate(@NonNull LayoutInflater inflater) {
    // There is no parent here, so the root has no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAppsContainerPageRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from the parent when one is given, and attaching is done only by the
    // explicit addView. A true attachToParent with a null parent throws NullPointerException
    // there.
    View root = inflater.inflate(R.layout.fragment_apps_container_page_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAppsContainerPageRowBinding bind(@NonNull View rootView) {
    // id holds the id of the lookup in progress, so after a break it names the view that was not
    // found.
    int id;
    // The labeled block lets every missing view share the one throw at the end. Searches run as
    // icons, icon containers, item containers, then names. For example, if only twAppNameC2 is
    // absent, the twelve earlier lookups and twAppNameC1 succeed, and the error reports
    // twAppNameC2.
    missingId: {
      id = R.id.iwAppIconC1;
      // Each result is typed by the variable it is assigned to, so a view with a matching id but
      // another class causes a ClassCastException instead of taking the missing-view path.
      ImageView iwAppIconC1 = ViewBindings.findChildViewById(rootView, id);
      if (iwAppIconC1 == null) {
        break missingId;
      }

      id = R.id.iwAppIconC2;
      ImageView iwAppIconC2 = ViewBindings.findChildViewById(rootView, id);
      if (iwAppIconC2 == null) {
        break missingId;
      }

      id = R.id.iwAppIconC3;
      ImageView iwAppIconC3 = ViewBindings.findChildViewById(rootView, id);
      if (iwAppIconC3 == null) {
        break missingId;
      }

      id = R.id.iwAppIconC4;
      ImageView iwAppIconC4 = ViewBindings.findChildViewById(rootView, id);
      if (iwAppIconC4 == null) {
        break missingId;
      }

      // This cast sits between lookups but does no search, and it does not change id. If the root
      // is not a LinearLayout, ClassCastException is thrown here before the remaining lookups run.
      LinearLayout llContainerRow1 = (LinearLayout) rootView;

      id = R.id.llItemContainerAppIconC1;
      LinearLayout llItemContainerAppIconC1 = ViewBindings.findChildViewById(rootView, id);
      if (llItemContainerAppIconC1 == null) {
        break missingId;
      }

      id = R.id.llItemContainerAppIconC2;
      LinearLayout llItemContainerAppIconC2 = ViewBindings.findChildViewById(rootView, id);
      if (llItemContainerAppIconC2 == null) {
        break missingId;
      }

      id = R.id.llItemContainerAppIconC3;
      LinearLayout llItemContainerAppIconC3 = ViewBindings.findChildViewById(rootView, id);
      if (llItemContainerAppIconC3 == null) {
        break missingId;
      }

      id = R.id.llItemContainerAppIconC4;
      LinearLayout llItemContainerAppIconC4 = ViewBindings.findChildViewById(rootView, id);
      if (llItemContainerAppIconC4 == null) {
        break missingId;
      }

      id = R.id.llItemContainerC1;
      LinearLayout llItemContainerC1 = ViewBindings.findChildViewById(rootView, id);
      if (llItemContainerC1 == null) {
        break missingId;
      }

      id = R.id.llItemContainerC2;
      LinearLayout llItemContainerC2 = ViewBindings.findChildViewById(rootView, id);
      if (llItemContainerC2 == null) {
        break missingId;
      }

      id = R.id.llItemContainerC3;
      LinearLayout llItemContainerC3 = ViewBindings.findChildViewById(rootView, id);
      if (llItemContainerC3 == null) {
        break missingId;
      }

      id = R.id.llItemContainerC4;
      LinearLayout llItemContainerC4 = ViewBindings.findChildViewById(rootView, id);
      if (llItemContainerC4 == null) {
        break missingId;
      }

      id = R.id.twAppNameC1;
      TextView twAppNameC1 = ViewBindings.findChildViewById(rootView, id);
      if (twAppNameC1 == null) {
        break missingId;
      }

      id = R.id.twAppNameC2;
      TextView twAppNameC2 = ViewBindings.findChildViewById(rootView, id);
      if (twAppNameC2 == null) {
        break missingId;
      }

      id = R.id.twAppNameC3;
      TextView twAppNameC3 = ViewBindings.findChildViewById(rootView, id);
      if (twAppNameC3 == null) {
        break missingId;
      }

      id = R.id.twAppNameC4;
      TextView twAppNameC4 = ViewBindings.findChildViewById(rootView, id);
      if (twAppNameC4 == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups have returned non-null views. The root is cast a
      // second time here for rootView, which gives the same instance as llContainerRow1.
      return new FragmentAppsContainerPageRowBinding((LinearLayout) rootView, iwAppIconC1, iwAppIconC2,
          iwAppIconC3, iwAppIconC4, llContainerRow1, llItemContainerAppIconC1, llItemContainerAppIconC2,
          llItemContainerAppIconC3, llItemContainerAppIconC4, llItemContainerC1, llItemContainerC2,
          llItemContainerC3, llItemContainerC4, twAppNameC1, twAppNameC2, twAppNameC3, twAppNameC4);
    }
    // The only way here is a break from the block, so the resource name in the message is the
    // first id, in lookup order, that was not found.
    throw new NullPointerException("Missing required view with ID: "
        .concat(rootView.getResources().getResourceName(id)));
  }
}
