/*
 * Binds the fragment_home layout, a ScrollView root plus thirteen required descendant views of
 * LinearLayout, RelativeLayout, ImageView and ProgressBar types. Both inflate overloads lead to
 * bind, which checks the thirteen ids one at a time in the order the fields are declared and
 * constructs the binding only when every one is found. A missing id ends the search at once and is
 * reported by its resource name in a NullPointerException, so a binding is either complete or not
 * created at all.
 */
package br.com.bb.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.bb.android.app.R;

public final class FragmentHomeBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, typed as ScrollView so callers need no cast.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Each view field from here on is set once by the constructor from a successful lookup and is
   * never reassigned.
   */
  @NonNull
  public final LinearLayout homeFacebankContent;

  @NonNull
  public final ImageView homeFacebankSeparator;

  @NonNull
  public final LinearLayout homeFoto;

  @NonNull
  public final RelativeLayout homeFotoContainer;

  @NonNull
  public final RelativeLayout homeLancFuturosValue;

  @NonNull
  public final LinearLayout homeNumbersContent;

  @NonNull
  public final ImageView homeNumbersSeparator;

  @NonNull
  public final LinearLayout homePersonalData;

  @NonNull
  public final LinearLayout homePersonalTransactions;

  @NonNull
  public final ProgressBar homePersonalTransactionsProgressbar;

  @NonNull
  public final RelativeLayout homeSaldoValue;

  @NonNull
  public final LinearLayout homeSegmentedContainer;

  @NonNull
  public final ProgressBar photoProgressbar;

  /**
   * Private, so bind is the only path that creates an instance, which is what guarantees every
   * argument is non-null.
   */
  private FragmentHomeBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout homeFacebankContent, @NonNull ImageView homeFacebankSeparator,
      @NonNull LinearLayout homeFoto, @NonNull RelativeLayout homeFotoContainer,
      @NonNull RelativeLayout homeLancFuturosValue, @NonNull LinearLayout homeNumbersContent,
      @NonNull ImageView homeNumbersSeparator, @NonNull LinearLayout homePersonalData,
      @NonNull LinearLayout homePersonalTransactions,
      @NonNull ProgressBar homePersonalTransactionsProgressbar,
      @NonNull RelativeLayout homeSaldoValue, @NonNull LinearLayout homeSegmentedContainer,
      @NonNull ProgressBar photoProgressbar) {
    this.rootView = rootView;
    this.homeFacebankContent = homeFacebankContent;
    this.homeFacebankSeparator = homeFacebankSeparator;
    this.homeFoto = homeFoto;
    this.homeFotoContainer = homeFotoContainer;
    this.homeLancFuturosValue = homeLancFuturosValue;
    this.homeNumbersContent = homeNumbersContent;
    this.homeNumbersSeparator = homeNumbersSeparator;
    this.homePersonalData = homePersonalData;
    this.homePersonalTransactions = homePersonalTransactions;
    this.homePersonalTransactionsProgressbar = homePersonalTransactionsProgressbar;
    this.homeSaldoValue = homeSaldoValue;
    this.homeSegmentedContainer = homeSegmentedContainer;
    this.photoProgressbar = photoProgressbar;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout attributes declared on the root in XML have no parent to resolve
    // against and the root is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false in this call so it returns the layout root rather than the
    // parent; attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path after it, with id
    // still set to the id that failed.
    missingId: {
      // Lookups run in declaration order; reordering them changes which id is reported when
      // several are missing.
      id = R.id.home_facebank_content;
      LinearLayout homeFacebankContent = ViewBindings.findChildViewById(rootView, id);
      if (homeFacebankContent == null) {
        break missingId;
      }

      id = R.id.home_facebank_separator;
      ImageView homeFacebankSeparator = ViewBindings.findChildViewById(rootView, id);
      if (homeFacebankSeparator == null) {
        break missingId;
      }

      id = R.id.home_foto;
      LinearLayout homeFoto = ViewBindings.findChildViewById(rootView, id);
      if (homeFoto == null) {
        break missingId;
      }

      id = R.id.home_foto_container;
      RelativeLayout homeFotoContainer = ViewBindings.findChildViewById(rootView, id);
      if (homeFotoContainer == null) {
        break missingId;
      }

      id = R.id.home_lanc_futuros_value;
      RelativeLayout homeLancFuturosValue = ViewBindings.findChildViewById(rootView, id);
      if (homeLancFuturosValue == null) {
        break missingId;
      }

      id = R.id.home_numbers_content;
      LinearLayout homeNumbersContent = ViewBindings.findChildViewById(rootView, id);
      if (homeNumbersContent == null) {
        break missingId;
      }

      id = R.id.home_numbers_separator;
      ImageView homeNumbersSeparator = ViewBindings.findChildViewById(rootView, id);
      if (homeNumbersSeparator == null) {
        break missingId;
      }

      id = R.id.home_personal_data;
      LinearLayout homePersonalData = ViewBindings.findChildViewById(rootView, id);
      if (homePersonalData == null) {
        break missingId;
      }

      id = R.id.home_personal_transactions;
      LinearLayout homePersonalTransactions = ViewBindings.findChildViewById(rootView, id);
      if (homePersonalTransactions == null) {
        break missingId;
      }

      id = R.id.home_personal_transactions_progressbar;
      // Worked case: if home_personal_transactions_progressbar and photo_progressbar are both
      // absent, the break here fires first, home_saldo_value and the later ids are never searched,
      // and the message names only home_personal_transactions_progressbar.
      ProgressBar homePersonalTransactionsProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (homePersonalTransactionsProgressbar == null) {
        break missingId;
      }

      id = R.id.home_saldo_value;
      RelativeLayout homeSaldoValue = ViewBindings.findChildViewById(rootView, id);
      if (homeSaldoValue == null) {
        break missingId;
      }

      id = R.id.home_segmented_container;
      LinearLayout homeSegmentedContainer = ViewBindings.findChildViewById(rootView, id);
      if (homeSegmentedContainer == null) {
        break missingId;
      }

      id = R.id.photo_progressbar;
      ProgressBar photoProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (photoProgressbar == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned a view; a root that is not a ScrollView
      // throws ClassCastException at this cast.
      return new FragmentHomeBinding((ScrollView) rootView, homeFacebankContent,
          homeFacebankSeparator, homeFoto, homeFotoContainer, homeLancFuturosValue,
          homeNumbersContent, homeNumbersSeparator, homePersonalData, homePersonalTransactions,
          homePersonalTransactionsProgressbar, homeSaldoValue, homeSegmentedContainer,
          photoProgressbar);
    }
    // Turns the numeric id left by the failed lookup into its package:type/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
