package ar.com.evsania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ar.com.evsania.android.R;

/**
 * Typed references for activity_envio_token_mail. All ten views are required, including both
 * guidelines and the inner ConstraintLayout, so removing any of them from the layout makes bind
 * throw.
 */
public final class ActivityEnvioTokenMailBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * The Email bt activar.
   */
  public final Button emailBtActivar;

  /**
   * The Envio token mail ingreso datos.
   */
  public final LinearLayout envioTokenMailIngresoDatos;

  /**
   * The Guideline.
   */
  public final Guideline guideline;

  /**
   * The Guideline 2.
   */
  public final Guideline guideline2;

  /**
   * The Ll txt email.
   */
  public final ConstraintLayout llTxtEmail;

  /**
   * The Tv email recomendation.
   */
  public final TextView tvEmailRecomendation;

  /**
   * The Tv otp sms.
   */
  public final TextView tvOtpSms;

  /**
   * The Txt content primer parrafo.
   */
  public final TextView txtContentPrimerParrafo;

  /**
   * The Txt email.
   */
  public final TextView txtEmail;

  /**
   * The Txt title.
   */
  public final TextView txtTitle;

  private ActivityEnvioTokenMailBinding(ConstraintLayout rootView, Button emailBtActivar,
      LinearLayout envioTokenMailIngresoDatos, Guideline guideline, Guideline guideline2,
      ConstraintLayout llTxtEmail, TextView tvEmailRecomendation, TextView tvOtpSms,
      TextView txtContentPrimerParrafo, TextView txtEmail, TextView txtTitle) {
    this.rootView = rootView;
    this.emailBtActivar = emailBtActivar;
    this.envioTokenMailIngresoDatos = envioTokenMailIngresoDatos;
    this.guideline = guideline;
    this.guideline2 = guideline2;
    this.llTxtEmail = llTxtEmail;
    this.tvEmailRecomendation = tvEmailRecomendation;
    this.tvOtpSms = tvOtpSms;
    this.txtContentPrimerParrafo = txtContentPrimerParrafo;
    this.txtEmail = txtEmail;
    this.txtTitle = txtTitle;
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
   * Inflate activity envio token mail binding.
   *
   * @param inflater the inflater
   * @return the activity envio token mail binding
   */
  public static ActivityEnvioTokenMailBinding inflate(LayoutInflater inflater) {
    // Delegates with no parent and no attach, which leaves adding the root to a container to the
    // caller.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate activity envio token mail binding.
   *
   * @param inflater the inflater
   * @param parent the parent
   * @param attachToParent the attach to parent
   * @return the activity envio token mail binding
   */
  public static ActivityEnvioTokenMailBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToParent is honoured by the addView below, not by the inflater. Passing a null parent
    // with true fails at addView.
    View root = inflater.inflate(R.layout.activity_envio_token_mail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind activity envio token mail binding.
   *
   * @param rootView the root view
   * @return the activity envio token mail binding
   */
  public static ActivityEnvioTokenMailBinding bind(View rootView) {
    int id;
    // Views are checked in this order and id tracks the current one. If several are absent, the
    // error reports only the first.
    missingId: {
      id = R.id.email_bt_activar;
      Button emailBtActivar = ViewBindings.findChildViewById(rootView, id);
      if (emailBtActivar == null) {
        break missingId;
      }

      id = R.id.envioTokenMailIngresoDatos;
      LinearLayout envioTokenMailIngresoDatos = ViewBindings.findChildViewById(rootView, id);
      if (envioTokenMailIngresoDatos == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.ll_txt_email;
      // A view with this id that is not a ConstraintLayout fails with ClassCastException on
      // assignment.
      ConstraintLayout llTxtEmail = ViewBindings.findChildViewById(rootView, id);
      if (llTxtEmail == null) {
        break missingId;
      }

      id = R.id.tv_email_recomendation;
      TextView tvEmailRecomendation = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailRecomendation == null) {
        break missingId;
      }

      id = R.id.tv_otp_sms;
      TextView tvOtpSms = ViewBindings.findChildViewById(rootView, id);
      if (tvOtpSms == null) {
        break missingId;
      }

      id = R.id.txt_content_primer_parrafo;
      TextView txtContentPrimerParrafo = ViewBindings.findChildViewById(rootView, id);
      if (txtContentPrimerParrafo == null) {
        break missingId;
      }

      id = R.id.txt_email;
      TextView txtEmail = ViewBindings.findChildViewById(rootView, id);
      if (txtEmail == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      return new ActivityEnvioTokenMailBinding((ConstraintLayout) rootView, emailBtActivar,
          envioTokenMailIngresoDatos, guideline, guideline2, llTxtEmail, tvEmailRecomendation,
          tvOtpSms, txtContentPrimerParrafo, txtEmail, txtTitle);
    }
    // Converts the numeric id to its resource name for a readable message. Throwing here means a
    // partly filled binding is never returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
