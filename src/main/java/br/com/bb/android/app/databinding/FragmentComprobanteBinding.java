/*
 * Binds a ConstraintLayout-rooted layout to typed final fields. Its children are header and footer
 * groups (an image, a text and a LinearLayout each), a RecyclerView, and a share button inside its
 * own LinearLayout. The inflate overloads produce the root and call bind. bind looks up nine
 * children in a fixed order and stops at the first absent one to throw an exception carrying its
 * resource name; otherwise it passes everything to the private constructor. The root is exposed
 * twice, through getRoot and the comprobanteRootView field.
 */
package br.com.bb.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.bb.android.app.R;

public final class FragmentComprobanteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView comprobanteFooterImg;

  @NonNull
  public final LinearLayout comprobanteFooterLayout;

  @NonNull
  public final TextView comprobanteFooterTxt;

  @NonNull
  public final AppCompatImageView comprobanteHeaderImg;

  @NonNull
  public final LinearLayout comprobanteHeaderLayout;

  @NonNull
  public final TextView comprobanteHeaderTxt;

  @NonNull
  public final RecyclerView comprobanteRecyclerView;

  /**
   * Same object as rootView: bind takes it from the cast root, not from a child lookup, so it can
   * never be reported as missing.
   */
  @NonNull
  public final ConstraintLayout comprobanteRootView;

  /**
   * The share button and its surrounding layout are separate lookups; both must exist or bind
   * throws.
   */
  @NonNull
  public final Button shareButtonInvoice;

  @NonNull
  public final LinearLayout shareButtonInvoiceLayout;

  /**
   * Private, so every instance comes from bind with all ten views already resolved.
   */
  private FragmentComprobanteBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView comprobanteFooterImg,
      @NonNull LinearLayout comprobanteFooterLayout, @NonNull TextView comprobanteFooterTxt,
      @NonNull AppCompatImageView comprobanteHeaderImg,
      @NonNull LinearLayout comprobanteHeaderLayout, @NonNull TextView comprobanteHeaderTxt,
      @NonNull RecyclerView comprobanteRecyclerView,
      @NonNull ConstraintLayout comprobanteRootView, @NonNull Button shareButtonInvoice,
      @NonNull LinearLayout shareButtonInvoiceLayout) {
    this.rootView = rootView;
    this.comprobanteFooterImg = comprobanteFooterImg;
    this.comprobanteFooterLayout = comprobanteFooterLayout;
    this.comprobanteFooterTxt = comprobanteFooterTxt;
    this.comprobanteHeaderImg = comprobanteHeaderImg;
    this.comprobanteHeaderLayout = comprobanteHeaderLayout;
    this.comprobanteHeaderTxt = comprobanteHeaderTxt;
    this.comprobanteRecyclerView = comprobanteRecyclerView;
    this.comprobanteRootView = comprobanteRootView;
    this.shareButtonInvoice = shareButtonInvoice;
    this.shareButtonInvoiceLayout = shareButtonInvoiceLayout;
  }

  /**
   * The covariant return gives callers the ConstraintLayout type directly.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentComprobanteBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the caller decides where getRoot() is placed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentComprobanteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout root, which bind expects;
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_comprobante, parent, false);
    // addView is called on parent directly, so a true flag needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentComprobanteBinding bind(@NonNull View rootView) {
    // Looks up each required child; the id of the first missing one is reported.
    int id;
    // The nine lookups run in the declared order, and id is set before each one. If
    // comprobanteFooterImg is found but comprobanteFooterLayout is not, the break leaves id on
    // comprobanteFooterLayout and the header views are never searched.
    missingId: {
      id = R.id.comprobanteFooterImg;
      AppCompatImageView comprobanteFooterImg = ViewBindings.findChildViewById(rootView, id);
      if (comprobanteFooterImg == null) {
        break missingId;
      }

      id = R.id.comprobanteFooterLayout;
      LinearLayout comprobanteFooterLayout = ViewBindings.findChildViewById(rootView, id);
      if (comprobanteFooterLayout == null) {
        break missingId;
      }

      id = R.id.comprobanteFooterTxt;
      TextView comprobanteFooterTxt = ViewBindings.findChildViewById(rootView, id);
      if (comprobanteFooterTxt == null) {
        break missingId;
      }

      id = R.id.comprobanteHeaderImg;
      AppCompatImageView comprobanteHeaderImg = ViewBindings.findChildViewById(rootView, id);
      if (comprobanteHeaderImg == null) {
        break missingId;
      }

      id = R.id.comprobanteHeaderLayout;
      LinearLayout comprobanteHeaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (comprobanteHeaderLayout == null) {
        break missingId;
      }

      id = R.id.comprobanteHeaderTxt;
      TextView comprobanteHeaderTxt = ViewBindings.findChildViewById(rootView, id);
      if (comprobanteHeaderTxt == null) {
        break missingId;
      }

      id = R.id.comprobanteRecyclerView;
      RecyclerView comprobanteRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (comprobanteRecyclerView == null) {
        break missingId;
      }

      // Assigned between lookups without touching id, so it adds no failure point and leaves the
      // reported id unaffected; the cast throws ClassCastException if the root is not a
      // ConstraintLayout.
      ConstraintLayout comprobanteRootView = (ConstraintLayout) rootView;

      id = R.id.shareButtonInvoice;
      Button shareButtonInvoice = ViewBindings.findChildViewById(rootView, id);
      if (shareButtonInvoice == null) {
        break missingId;
      }

      id = R.id.shareButtonInvoiceLayout;
      LinearLayout shareButtonInvoiceLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareButtonInvoiceLayout == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; rootView is cast again here, and both
      // arguments refer to the same view.
      return new FragmentComprobanteBinding((ConstraintLayout) rootView, comprobanteFooterImg,
          comprobanteFooterLayout, comprobanteFooterTxt, comprobanteHeaderImg,
          comprobanteHeaderLayout, comprobanteHeaderTxt, comprobanteRecyclerView, comprobanteRootView,
          shareButtonInvoice, shareButtonInvoiceLayout);
    }
    // Resolves the stored id to its full resource name so the exception names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
