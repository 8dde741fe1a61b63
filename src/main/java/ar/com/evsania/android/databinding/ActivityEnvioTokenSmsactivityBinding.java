package ar.com.evsania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ar.com.evsania.android.R;

/**
 * Typed references for activity_envio_token_smsactivity. bind returns only when all seven views
 * are found, so every field is non-null.
 */
public final class ActivityEnvioTokenSmsactivityBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * The Envio token mail ingreso datos sms.
   */
  public final LinearLayout envioTokenMailIngresoDatosSms;

  /**
   * The Sms bt activar.
   */
  public final Button smsBtActivar;

  /**
   * The Tv email recomendation.
   */
  public final TextView tvEmailRecomendation;

  /**
   * The Tv otp email.
   */
  public final TextView tvOtpEmail;

  /**
   * The Txt content primer parrafo.
   */
  public final TextView txtContentPrimerParrafo;

  /**
   * The Txt number.
   */
  public final TextView txtNumber;

  /**
   * The Txt title sms.
   */
  public final TextView txtTitleSms;

  private ActivityEnvioTokenSmsactivityBinding(ConstraintLayout rootView,
      LinearLayout envioTokenMailIngresoDatosSms, Button smsBtActivar, TextView tvEmailRecomendation,
      TextView tvOtpEmail, TextView txtContentPrimerParrafo, TextView txtNumber,
      TextView txtTitleSms) {
    this.rootView = rootView;
    this.envioTokenMailIngresoDatosSms = envioTokenMailIngresoDatosSms;
    this.smsBtActivar = smsBtActivar;
    this.tvEmailRecomendation = tvEmailRecomendation;
    this.tvOtpEmail = tvOtpEmail;
    this.txtContentPrimerParrafo = txtContentPrimerParrafo;
    this.txtNumber = txtNumber;
    this.txtTitleSms = txtTitleSms;
  }

  /**
   * Gets root.
   *
   * @return the root
   */
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate activity envio token smsactivity binding.
   *
   * @param inflater the inflater
   * @return the activity envio token smsactivity binding
   */
  public static ActivityEnvioTokenSmsactivityBinding inflate(LayoutInflater inflater) {
    // With no parent, the root's layout attributes are not turned into LayoutParams here.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate activity envio token smsactivity binding.
   *
   * @param inflater the inflater
   * @param parent the parent
   * @param attachToParent the attach to parent
   * @return the activity envio token smsactivity binding
   */
  public static ActivityEnvioTokenSmsactivityBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates detached and then adds the root manually. parent must be non-null if attachToParent
    // is true.
    View root = inflater.inflate(R.layout.activity_envio_token_smsactivity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind activity envio token smsactivity binding.
   *
   * @param rootView the root view
   * @return the activity envio token smsactivity binding
   */
  public static ActivityEnvioTokenSmsactivityBinding bind(View rootView) {
    int id;
    // Breaking out of this block skips the return and reaches the throw, with id still holding the
    // lookup that failed.
    missingId: {
      id = R.id.envioTokenMailIngresoDatosSms;
      LinearLayout envioTokenMailIngresoDatosSms = ViewBindings.findChildViewById(rootView, id);
      if (envioTokenMailIngresoDatosSms == null) {
        break missingId;
      }

      id = R.id.sms_bt_activar;
      Button smsBtActivar = ViewBindings.findChildViewById(rootView, id);
      if (smsBtActivar == null) {
        break missingId;
      }

      id = R.id.tv_email_recomendation;
      TextView tvEmailRecomendation = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailRecomendation == null) {
        break missingId;
      }

      id = R.id.tv_otp_email;
      TextView tvOtpEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvOtpEmail == null) {
        break missingId;
      }

      id = R.id.txt_content_primer_parrafo;
      TextView txtContentPrimerParrafo = ViewBindings.findChildViewById(rootView, id);
      if (txtContentPrimerParrafo == null) {
        break missingId;
      }

      id = R.id.txt_number;
      TextView txtNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtNumber == null) {
        break missingId;
      }

      id = R.id.txt_title_sms;
      TextView txtTitleSms = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleSms == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type throws ClassCastException here.
      return new ActivityEnvioTokenSmsactivityBinding((ConstraintLayout) rootView,
          envioTokenMailIngresoDatosSms, smsBtActivar, tvEmailRecomendation, tvOtpEmail,
          txtContentPrimerParrafo, txtNumber, txtTitleSms);
    }
    // Only the first missing id in check order is reported, because views after it are never
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
