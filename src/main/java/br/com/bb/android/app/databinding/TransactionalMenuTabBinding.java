/*
 * Binds the transactional_menu_tab layout: a LinearLayout root holding a TabHost, the framework-ID
 * tab strip and content frame, three tab containers and three text views. inflate builds the tree
 * and passes it to bind. bind finds all nine children in a fixed order and throws on the first one
 * missing. The tabs and tabcontent lookups use framework IDs rather than app IDs, which matches
 * the child IDs a TabHost expects when it is set up.
 */
package br.com.bb.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.bb.android.app.R;

/**
 * Holds nine non-null child references; because the TabHost is found as a child, it is distinct
 * from the LinearLayout root.
 */
public final class TransactionalMenuTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout tab1;

  @NonNull
  public final LinearLayout tab2;

  @NonNull
  public final LinearLayout tab3;

  @NonNull
  public final TabHost tabHost;

  @NonNull
  public final FrameLayout tabcontent;

  @NonNull
  public final TabWidget tabs;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  private TransactionalMenuTabBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout tab1,
      @NonNull LinearLayout tab2, @NonNull LinearLayout tab3, @NonNull TabHost tabHost,
      @NonNull FrameLayout tabcontent, @NonNull TabWidget tabs, @NonNull TextView textView1,
      @NonNull TextView textView2, @NonNull TextView textView3) {
    this.rootView = rootView;
    this.tab1 = tab1;
    this.tab2 = tab2;
    this.tab3 = tab3;
    this.tabHost = tabHost;
    this.tabcontent = tabcontent;
    this.tabs = tabs;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransactionalMenuTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransactionalMenuTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.transactional_menu_tab, parent, false);
    // A non-null parent is required when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransactionalMenuTabBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out to the error below.
    int id;
    // id tracks the lookup in progress, so a break leaves it at the first missing ID in the order
    // tab1, tab2, tab3, tabHost, tabcontent, tabs, textView1, textView2, textView3.
    missingId: {
      id = R.id.tab1;
      LinearLayout tab1 = ViewBindings.findChildViewById(rootView, id);
      if (tab1 == null) {
        break missingId;
      }

      id = R.id.tab2;
      LinearLayout tab2 = ViewBindings.findChildViewById(rootView, id);
      if (tab2 == null) {
        break missingId;
      }

      id = R.id.tab3;
      LinearLayout tab3 = ViewBindings.findChildViewById(rootView, id);
      if (tab3 == null) {
        break missingId;
      }

      id = R.id.tabHost;
      TabHost tabHost = ViewBindings.findChildViewById(rootView, id);
      if (tabHost == null) {
        break missingId;
      }

      // Uses the platform ID android.R.id.tabcontent, not an app ID; renaming this child in the
      // layout would make bind fail here.
      id = android.R.id.tabcontent;
      FrameLayout tabcontent = ViewBindings.findChildViewById(rootView, id);
      if (tabcontent == null) {
        break missingId;
      }

      // Likewise a platform ID; a TabHost looks up its TabWidget under android.R.id.tabs.
      id = android.R.id.tabs;
      TabWidget tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      // The root is cast to LinearLayout without a check, so a different top view type throws
      // ClassCastException after all nine lookups have succeeded.
      return new TransactionalMenuTabBinding((LinearLayout) rootView, tab1, tab2, tab3, tabHost,
          tabcontent, tabs, textView1, textView2, textView3);
    }
    // For example, if all app-ID views exist but the tab strip lacks android.R.id.tabs, the
    // message names the framework resource, in android:id/tabs form, rather than an app ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
