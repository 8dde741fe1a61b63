/*
 * Wraps the inflated activity_nfc_container_smartphone layout in typed references. inflate creates
 * the tree from the layout resource and passes it to bind, which resolves the views and builds the
 * holder. Two of the three references come from the root itself, and only
 * mainNfcContainerSmartphone is looked up among the descendants, so that is the only id the
 * missing-view error can name.
 */
package br.com.bb.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.bb.android.app.R;

public final class ActivityNfcContainerSmartphoneBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout loginContainerSmartphone;

  @NonNull
  public final RelativeLayout mainNfcContainerSmartphone;

  private ActivityNfcContainerSmartphoneBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout loginContainerSmartphone,
      @NonNull RelativeLayout mainNfcContainerSmartphone) {
    this.rootView = rootView;
    this.loginContainerSmartphone = loginContainerSmartphone;
    this.mainNfcContainerSmartphone = mainNfcContainerSmartphone;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNfcContainerSmartphoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNfcContainerSmartphoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_nfc_container_smartphone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNfcContainerSmartphoneBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the shared error below.
    RelativeLayout loginContainerSmartphone = (RelativeLayout) rootView;

    int id;
    missingId: {
      id = R.id.mainNfcContainerSmartphone;
      RelativeLayout mainNfcContainerSmartphone = ViewBindings.findChildViewById(rootView, id);
      if (mainNfcContainerSmartphone == null) {
        break missingId;
      }

      return new ActivityNfcContainerSmartphoneBinding((RelativeLayout) rootView,
          loginContainerSmartphone, mainNfcContainerSmartphone);
    }
    // id still holds the value that failed the lookup. getResourceName turns it into a readable
    // resource name for the message, and it throws Resources.NotFoundException itself if the
    // resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
