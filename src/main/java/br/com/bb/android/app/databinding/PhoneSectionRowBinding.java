/*
 * Binds phone_section_row, a LinearLayout root containing a content LinearLayout, a title TextView
 * and an ImageView. inflate delegates to bind, which looks these up in that order and throws a
 * NullPointerException naming the first ID it does not find. The content field is itself a
 * LinearLayout, so it is a ViewGroup that can hold further child views.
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

public final class PhoneSectionRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout idPhonelistContent;

  @NonNull
  public final TextView idPhonesectionTitle;

  @NonNull
  public final ImageView phoneImg;

  private PhoneSectionRowBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout idPhonelistContent, @NonNull TextView idPhonesectionTitle,
      @NonNull ImageView phoneImg) {
    this.rootView = rootView;
    this.idPhonelistContent = idPhonelistContent;
    this.idPhonesectionTitle = idPhonesectionTitle;
    this.phoneImg = phoneImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhoneSectionRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhoneSectionRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so bind receives the row's own root and not the parent.
    View root = inflater.inflate(R.layout.phone_section_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhoneSectionRowBinding bind(@NonNull View rootView) {
    int id;
    // Three lookups in sequence; for example, if only phone_img is absent, the first two succeed
    // and id is phone_img when the block is left.
    missingId: {
      id = R.id.id_phonelist_content;
      LinearLayout idPhonelistContent = ViewBindings.findChildViewById(rootView, id);
      if (idPhonelistContent == null) {
        break missingId;
      }

      id = R.id.id_phonesection_title;
      TextView idPhonesectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (idPhonesectionTitle == null) {
        break missingId;
      }

      id = R.id.phone_img;
      ImageView phoneImg = ViewBindings.findChildViewById(rootView, id);
      if (phoneImg == null) {
        break missingId;
      }

      // The cast requires the row's root to be a LinearLayout; otherwise it throws
      // ClassCastException.
      return new PhoneSectionRowBinding((LinearLayout) rootView, idPhonelistContent,
          idPhonesectionTitle, phoneImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
