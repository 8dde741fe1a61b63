/*
 * Binds the token error layout to typed fields: two buttons in a stack, a title, a message and its
 * container, an image and a guideline. inflate builds the tree and passes it to bind. bind looks
 * up eight children in field order, treats the root itself as errorPagoServiciosLayout, and
 * constructs the object only after every lookup succeeds. getRoot and errorPagoServiciosLayout
 * both refer to the top ConstraintLayout.
 */
package br.com.bb.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.bb.android.app.R;

public final class FragmentErrorTokenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button activateTokenBtn;

  @NonNull
  public final LinearLayout buttonStack;

  @NonNull
  public final TextView errorMessageToken;

  @NonNull
  public final ConstraintLayout errorMsgContainer;

  @NonNull
  public final ConstraintLayout errorPagoServiciosLayout;

  @NonNull
  public final TextView errorTokenTitulo;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final Button optionTokenBtn;

  @NonNull
  public final ImageView tokenErrImg;

  /**
   * The constructor is private, so bind is the only way in, and it passes only non-null views.
   */
  private FragmentErrorTokenBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button activateTokenBtn, @NonNull LinearLayout buttonStack,
      @NonNull TextView errorMessageToken, @NonNull ConstraintLayout errorMsgContainer,
      @NonNull ConstraintLayout errorPagoServiciosLayout, @NonNull TextView errorTokenTitulo,
      @NonNull Guideline guidelineTop, @NonNull Button optionTokenBtn,
      @NonNull ImageView tokenErrImg) {
    this.rootView = rootView;
    this.activateTokenBtn = activateTokenBtn;
    this.buttonStack = buttonStack;
    this.errorMessageToken = errorMessageToken;
    this.errorMsgContainer = errorMsgContainer;
    this.errorPagoServiciosLayout = errorPagoServiciosLayout;
    this.errorTokenTitulo = errorTokenTitulo;
    this.guidelineTop = guidelineTop;
    this.optionTokenBtn = optionTokenBtn;
    this.tokenErrImg = tokenErrImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentErrorTokenBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentErrorTokenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the code below, so the view is added to the parent at most once. A true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_error_token, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentErrorTokenBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Views are checked in this order, so with both activate_token_btn and token_err_img missing
      // only activate_token_btn appears in the message.
      id = R.id.activate_token_btn;
      Button activateTokenBtn = ViewBindings.findChildViewById(rootView, id);
      if (activateTokenBtn == null) {
        break missingId;
      }

      id = R.id.button_stack;
      LinearLayout buttonStack = ViewBindings.findChildViewById(rootView, id);
      if (buttonStack == null) {
        break missingId;
      }

      id = R.id.error_message_token;
      TextView errorMessageToken = ViewBindings.findChildViewById(rootView, id);
      if (errorMessageToken == null) {
        break missingId;
      }

      id = R.id.error_msg_container;
      ConstraintLayout errorMsgContainer = ViewBindings.findChildViewById(rootView, id);
      if (errorMsgContainer == null) {
        break missingId;
      }

      // The root is reused here because findChildViewById searches only below rootView. No lookup
      // is made, so id still holds error_msg_container's value. That value is never reported,
      // because the next lookup assigns id before it can fail.
      ConstraintLayout errorPagoServiciosLayout = (ConstraintLayout) rootView;

      id = R.id.error_token_titulo;
      TextView errorTokenTitulo = ViewBindings.findChildViewById(rootView, id);
      if (errorTokenTitulo == null) {
        break missingId;
      }

      id = R.id.guidelineTop;
      Guideline guidelineTop = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTop == null) {
        break missingId;
      }

      id = R.id.option_token_btn;
      Button optionTokenBtn = ViewBindings.findChildViewById(rootView, id);
      if (optionTokenBtn == null) {
        break missingId;
      }

      id = R.id.token_err_img;
      ImageView tokenErrImg = ViewBindings.findChildViewById(rootView, id);
      if (tokenErrImg == null) {
        break missingId;
      }

      // The layout's top element must be a ConstraintLayout for these root casts to succeed.
      return new FragmentErrorTokenBinding((ConstraintLayout) rootView, activateTokenBtn,
          buttonStack, errorMessageToken, errorMsgContainer, errorPagoServiciosLayout,
          errorTokenTitulo, guidelineTop, optionTokenBtn, tokenErrImg);
    }
    // Turns the failing numeric id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
