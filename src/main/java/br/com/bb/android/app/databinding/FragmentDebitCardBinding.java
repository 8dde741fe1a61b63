/*
 * Turns the fragment_debit_card layout into a holder whose public final fields point at the
 * layout's root ConstraintLayout and the named views beneath it. Callers can inflate the layout
 * through one of the two inflate methods, which both end in bind, or they can pass an already
 * inflated root straight to bind. bind looks up every required id in a fixed order and builds the
 * object only when all of them are present. Otherwise it throws at the first absent id, so an
 * instance never holds a null view. The object keeps no state beyond these references, which are
 * fixed at construction.
 */
package br.com.bb.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.bb.android.app.R;

public final class FragmentDebitCardBinding implements ViewBinding {
  /**
   * Root of the inflated layout. It is private and reachable only through getRoot, and bind casts
   * the view it receives to ConstraintLayout before storing it here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like every public field below, this is set once in the constructor from a lookup in bind that
   * has already passed its null check, so callers can use it without a null test.
   */
  @NonNull
  public final LinearLayout LLBleaching;

  @NonNull
  public final LinearLayout LLBtnShowContent;

  @NonNull
  public final LinearLayout LLConsumer;

  @NonNull
  public final LinearLayout LLExtract;

  @NonNull
  public final LinearLayout LLLimits;

  @NonNull
  public final LinearLayout LLLost;

  @NonNull
  public final ImageView btnVisibilityCode;

  /**
   * Bound from the id card_Front. The field name and the id also differ for copyTd,
   * fragmentContainerGpay, numberCvvTd, txtviewCvvTd, userNameCard and vencimientoCvv, so search
   * by the id when tracing these views.
   */
  @NonNull
  public final ConstraintLayout cardFront;

  @NonNull
  public final ConstraintLayout containerTD;

  @NonNull
  public final ImageView copyTd;

  /**
   * Held as a FragmentContainerView, so the layout provides a slot that can host a fragment. This
   * binding only keeps the reference and places nothing in it.
   */
  @NonNull
  public final FragmentContainerView fragmentContainerGpay;

  /**
   * Guideline views are required exactly like visible widgets, so if any guideline id is absent,
   * bind throws just as it would for a missing button or text.
   */
  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final Guideline guideline5;

  @NonNull
  public final Guideline guideline6;

  @NonNull
  public final Guideline guidelineBottom;

  @NonNull
  public final Guideline guidelineDer;

  @NonNull
  public final Guideline guidelineHizq;

  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineLeft1;

  @NonNull
  public final Guideline guidelineMostrarBott;

  @NonNull
  public final Guideline guidelineMostrarD;

  @NonNull
  public final Guideline guidelineRigth;

  @NonNull
  public final Guideline guidelineRigth1;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final Guideline guidelineVtoCvv;

  @NonNull
  public final Guideline guidelinemostrarTop;

  @NonNull
  public final ImageView imageViewTD;

  @NonNull
  public final LinearLayout linearLayoutNum;

  @NonNull
  public final TextView nameClient;

  @NonNull
  public final TextView numberClient;

  @NonNull
  public final TextView numberCvvTd;

  @NonNull
  public final ScrollView scrollView2;

  @NonNull
  public final LinearLayout textView15;

  @NonNull
  public final TextView txtVisibilityCode;

  @NonNull
  public final TextView txtviewCvvTd;

  @NonNull
  public final TextView txtviewVto;

  @NonNull
  public final LinearLayout userNameCard;

  @NonNull
  public final TextView vencCard;

  @NonNull
  public final LinearLayout vencimientoCvv;

  /**
   * Private, so bind is the only way to obtain an instance. It takes the root first and then each
   * child in field declaration order, and it does no checks of its own because bind has already
   * rejected nulls.
   */
  private FragmentDebitCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout LLBleaching, @NonNull LinearLayout LLBtnShowContent,
      @NonNull LinearLayout LLConsumer, @NonNull LinearLayout LLExtract,
      @NonNull LinearLayout LLLimits, @NonNull LinearLayout LLLost, @NonNull ImageView btnVisibilityCode,
      @NonNull ConstraintLayout cardFront, @NonNull ConstraintLayout containerTD,
      @NonNull ImageView copyTd, @NonNull FragmentContainerView fragmentContainerGpay,
      @NonNull Guideline guideline3, @NonNull Guideline guideline5, @NonNull Guideline guideline6,
      @NonNull Guideline guidelineBottom, @NonNull Guideline guidelineDer,
      @NonNull Guideline guidelineHizq, @NonNull Guideline guidelineLeft,
      @NonNull Guideline guidelineLeft1, @NonNull Guideline guidelineMostrarBott,
      @NonNull Guideline guidelineMostrarD, @NonNull Guideline guidelineRigth,
      @NonNull Guideline guidelineRigth1, @NonNull Guideline guidelineTop,
      @NonNull Guideline guidelineVtoCvv, @NonNull Guideline guidelinemostrarTop,
      @NonNull ImageView imageViewTD, @NonNull LinearLayout linearLayoutNum,
      @NonNull TextView nameClient, @NonNull TextView numberClient, @NonNull TextView numberCvvTd,
      @NonNull ScrollView scrollView2, @NonNull LinearLayout textView15,
      @NonNull TextView txtVisibilityCode, @NonNull TextView txtviewCvvTd,
      @NonNull TextView txtviewVto, @NonNull LinearLayout userNameCard,
      @NonNull TextView vencCard, @NonNull LinearLayout vencimientoCvv) {
    this.rootView = rootView;
    this.LLBleaching = LLBleaching;
    this.LLBtnShowContent = LLBtnShowContent;
    this.LLConsumer = LLConsumer;
    this.LLExtract = LLExtract;
    this.LLLimits = LLLimits;
    this.LLLost = LLLost;
    this.btnVisibilityCode = btnVisibilityCode;
    this.cardFront = cardFront;
    this.containerTD = containerTD;
    this.copyTd = copyTd;
    this.fragmentContainerGpay = fragmentContainerGpay;
    this.guideline3 = guideline3;
    this.guideline5 = guideline5;
    this.guideline6 = guideline6;
    this.guidelineBottom = guidelineBottom;
    this.guidelineDer = guidelineDer;
    this.guidelineHizq = guidelineHizq;
    this.guidelineLeft = guidelineLeft;
    this.guidelineLeft1 = guidelineLeft1;
    this.guidelineMostrarBott = guidelineMostrarBott;
    this.guidelineMostrarD = guidelineMostrarD;
    this.guidelineRigth = guidelineRigth;
    this.guidelineRigth1 = guidelineRigth1;
    this.guidelineTop = guidelineTop;
    this.guidelineVtoCvv = guidelineVtoCvv;
    this.guidelinemostrarTop = guidelinemostrarTop;
    this.imageViewTD = imageViewTD;
    this.linearLayoutNum = linearLayoutNum;
    this.nameClient = nameClient;
    this.numberClient = numberClient;
    this.numberCvvTd = numberCvvTd;
    this.scrollView2 = scrollView2;
    this.textView15 = textView15;
    this.txtVisibilityCode = txtVisibilityCode;
    this.txtviewCvvTd = txtviewCvvTd;
    this.txtviewVto = txtviewVto;
    this.userNameCard = userNameCard;
    this.vencCard = vencCard;
    this.vencimientoCvv = vencimientoCvv;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, so callers get the root without a
   * cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false). With no parent, the inflater has no container from
   * which to build layout parameters for the root, and nothing is attached.
   */
  @NonNull
  public static FragmentDebitCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always passes false to LayoutInflater.inflate, so any attaching happens through the addView
   * below. A non-null parent is still used by the inflater to build the root's layout parameters.
   */
  @NonNull
  public static FragmentDebitCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_debit_card, parent, false);
    // Passing true for attachToParent requires a non-null parent, because addView is called on it
    // directly, and a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so a missing view throws only after the root has already been
    // added to parent.
    return bind(root);
  }

  /**
   * Accepts any view already inflated from this layout and either returns a complete binding or
   * throws; it never returns null. The id variable always holds the id currently being checked,
   * which is how the code after the labeled block knows which view was absent.
   */
  @NonNull
  public static FragmentDebitCardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed check leaves this labeled block with break, which skips the return and falls
    // through to the throw with id still set. For example, if LLBleaching is found but
    // LLBtnShowContent is absent, the second check breaks with id equal to the LLBtnShowContent
    // id, and none of the later ids are checked.
    missingId: {
      id = R.id.LLBleaching;
      // ViewBindings.findChildViewById returns null when nothing below rootView has this id. The
      // result is cast to the declared variable type at this assignment.
      LinearLayout LLBleaching = ViewBindings.findChildViewById(rootView, id);
      if (LLBleaching == null) {
        break missingId;
      }

      id = R.id.LLBtnShowContent;
      LinearLayout LLBtnShowContent = ViewBindings.findChildViewById(rootView, id);
      if (LLBtnShowContent == null) {
        break missingId;
      }

      id = R.id.LLConsumer;
      LinearLayout LLConsumer = ViewBindings.findChildViewById(rootView, id);
      if (LLConsumer == null) {
        break missingId;
      }

      id = R.id.LLExtract;
      LinearLayout LLExtract = ViewBindings.findChildViewById(rootView, id);
      if (LLExtract == null) {
        break missingId;
      }

      id = R.id.LLLimits;
      LinearLayout LLLimits = ViewBindings.findChildViewById(rootView, id);
      if (LLLimits == null) {
        break missingId;
      }

      id = R.id.LLLost;
      LinearLayout LLLost = ViewBindings.findChildViewById(rootView, id);
      if (LLLost == null) {
        break missingId;
      }

      id = R.id.btnVisibilityCode;
      ImageView btnVisibilityCode = ViewBindings.findChildViewById(rootView, id);
      if (btnVisibilityCode == null) {
        break missingId;
      }

      id = R.id.card_Front;
      ConstraintLayout cardFront = ViewBindings.findChildViewById(rootView, id);
      if (cardFront == null) {
        break missingId;
      }

      id = R.id.containerTD;
      ConstraintLayout containerTD = ViewBindings.findChildViewById(rootView, id);
      if (containerTD == null) {
        break missingId;
      }

      id = R.id.copy_td;
      ImageView copyTd = ViewBindings.findChildViewById(rootView, id);
      if (copyTd == null) {
        break missingId;
      }

      id = R.id.fragment_container_gpay;
      FragmentContainerView fragmentContainerGpay = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerGpay == null) {
        break missingId;
      }

      // Guideline lookups follow the same pattern. Their position in the sequence only decides
      // which id gets reported when several are absent at once.
      id = R.id.guideline3;
      Guideline guideline3 = ViewBindings.findChildViewById(rootView, id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.guideline5;
      Guideline guideline5 = ViewBindings.findChildViewById(rootView, id);
      if (guideline5 == null) {
        break missingId;
      }

      id = R.id.guideline6;
      Guideline guideline6 = ViewBindings.findChildViewById(rootView, id);
      if (guideline6 == null) {
        break missingId;
      }

      id = R.id.guidelineBottom;
      Guideline guidelineBottom = ViewBindings.findChildViewById(rootView, id);
      if (guidelineBottom == null) {
        break missingId;
      }

      id = R.id.guidelineDer;
      Guideline guidelineDer = ViewBindings.findChildViewById(rootView, id);
      if (guidelineDer == null) {
        break missingId;
      }

      id = R.id.guidelineHizq;
      Guideline guidelineHizq = ViewBindings.findChildViewById(rootView, id);
      if (guidelineHizq == null) {
        break missingId;
      }

      id = R.id.guidelineLeft;
      Guideline guidelineLeft = ViewBindings.findChildViewById(rootView, id);
      if (guidelineLeft == null) {
        break missingId;
      }

      id = R.id.guidelineLeft1;
      Guideline guidelineLeft1 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineLeft1 == null) {
        break missingId;
      }

      id = R.id.guidelineMostrarBott;
      Guideline guidelineMostrarBott = ViewBindings.findChildViewById(rootView, id);
      if (guidelineMostrarBott == null) {
        break missingId;
      }

      id = R.id.guidelineMostrarD;
      Guideline guidelineMostrarD = ViewBindings.findChildViewById(rootView, id);
      if (guidelineMostrarD == null) {
        break missingId;
      }

      id = R.id.guidelineRigth;
      Guideline guidelineRigth = ViewBindings.findChildViewById(rootView, id);
      if (guidelineRigth == null) {
        break missingId;
      }

      id = R.id.guidelineRigth1;
      Guideline guidelineRigth1 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineRigth1 == null) {
        break missingId;
      }

      id = R.id.guidelineTop;
      Guideline guidelineTop = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTop == null) {
        break missingId;
      }

      id = R.id.guidelineVtoCvv;
      Guideline guidelineVtoCvv = ViewBindings.findChildViewById(rootView, id);
      if (guidelineVtoCvv == null) {
        break missingId;
      }

      id = R.id.guidelinemostrarTop;
      Guideline guidelinemostrarTop = ViewBindings.findChildViewById(rootView, id);
      if (guidelinemostrarTop == null) {
        break missingId;
      }

      id = R.id.imageViewTD;
      ImageView imageViewTD = ViewBindings.findChildViewById(rootView, id);
      if (imageViewTD == null) {
        break missingId;
      }

      id = R.id.linearLayoutNum;
      LinearLayout linearLayoutNum = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutNum == null) {
        break missingId;
      }

      id = R.id.nameClient;
      TextView nameClient = ViewBindings.findChildViewById(rootView, id);
      if (nameClient == null) {
        break missingId;
      }

      id = R.id.numberClient;
      TextView numberClient = ViewBindings.findChildViewById(rootView, id);
      if (numberClient == null) {
        break missingId;
      }

      id = R.id.number_cvv_td;
      TextView numberCvvTd = ViewBindings.findChildViewById(rootView, id);
      if (numberCvvTd == null) {
        break missingId;
      }

      id = R.id.scrollView2;
      ScrollView scrollView2 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView2 == null) {
        break missingId;
      }

      // Despite its name, textView15 is fetched into a LinearLayout variable. A view of another
      // class under this id throws ClassCastException at this assignment instead of leaving the
      // block through break.
      id = R.id.textView15;
      LinearLayout textView15 = ViewBindings.findChildViewById(rootView, id);
      if (textView15 == null) {
        break missingId;
      }

      id = R.id.txtVisibilityCode;
      TextView txtVisibilityCode = ViewBindings.findChildViewById(rootView, id);
      if (txtVisibilityCode == null) {
        break missingId;
      }

      id = R.id.txtview_cvv_td;
      TextView txtviewCvvTd = ViewBindings.findChildViewById(rootView, id);
      if (txtviewCvvTd == null) {
        break missingId;
      }

      id = R.id.txtviewVto;
      TextView txtviewVto = ViewBindings.findChildViewById(rootView, id);
      if (txtviewVto == null) {
        break missingId;
      }

      id = R.id.user_name_card;
      LinearLayout userNameCard = ViewBindings.findChildViewById(rootView, id);
      if (userNameCard == null) {
        break missingId;
      }

      id = R.id.vencCard;
      TextView vencCard = ViewBindings.findChildViewById(rootView, id);
      if (vencCard == null) {
        break missingId;
      }

      id = R.id.vencimiento_cvv;
      LinearLayout vencimientoCvv = ViewBindings.findChildViewById(rootView, id);
      if (vencimientoCvv == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root is cast to ConstraintLayout only at
      // this point, so a root of another class runs all the lookups first and then throws
      // ClassCastException instead of the missing-view error.
      return new FragmentDebitCardBinding((ConstraintLayout) rootView, LLBleaching,
          LLBtnShowContent, LLConsumer, LLExtract, LLLimits, LLLost, btnVisibilityCode, cardFront,
          containerTD, copyTd, fragmentContainerGpay, guideline3, guideline5, guideline6,
          guidelineBottom, guidelineDer, guidelineHizq, guidelineLeft, guidelineLeft1,
          guidelineMostrarBott, guidelineMostrarD, guidelineRigth, guidelineRigth1, guidelineTop,
          guidelineVtoCvv, guidelinemostrarTop, imageViewTD, linearLayoutNum, nameClient,
          numberClient, numberCvvTd, scrollView2, textView15, txtVisibilityCode, txtviewCvvTd,
          txtviewVto, userNameCard, vencCard, vencimientoCvv);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/name form, so the message names the view instead of a raw number. An id unknown
    // to these resources would make this call throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first absent id appears in the message, so fixing that view can expose the next
    // missing one on the following run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
