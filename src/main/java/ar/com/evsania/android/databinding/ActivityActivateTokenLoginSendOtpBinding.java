/*
 * Binds the activity_activate_token_login_send_otp layout to an object with seven final, non-null
 * view fields. The inflate overloads inflate that layout and delegate to bind. bind looks up each
 * child by id in a fixed order and either builds the object or throws on the first id that is
 * absent.
 */
package ar.com.evsania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ar.com.evsania.android.R;

public final class ActivityActivateTokenLoginSendOtpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout envioTokenMailIngresoDatosSms;

  /**
   * Field names are camelCase forms of the layout ids: this one is found through
   * R.id.sms_bt_activar, and the TextView fields below through their snake_case ids.
   */
  @NonNull
  public final Button smsBtActivar;

  @NonNull
  public final TextView tvEmailRecomendation;

  @NonNull
  public final TextView tvOtpEmail;

  @NonNull
  public final TextView txtContentPrimerParrafo;

  @NonNull
  public final TextView txtNumber;

  @NonNull
  public final TextView txtTitleSms;

  /**
   * Private, so the only instances are those bind returns, with every view already checked.
   */
  private ActivityActivateTokenLoginSendOtpBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout envioTokenMailIngresoDatosSms, @NonNull Button smsBtActivar,
      @NonNull TextView tvEmailRecomendation, @NonNull TextView tvOtpEmail,
      @NonNull TextView txtContentPrimerParrafo, @NonNull TextView txtNumber,
      @NonNull TextView txtTitleSms) {
    this.rootView = rootView;
    this.envioTokenMailIngresoDatosSms = envioTokenMailIngresoDatosSms;
    this.smsBtActivar = smsBtActivar;
    this.tvEmailRecomendation = tvEmailRecomendation;
    this.tvOtpEmail = tvOtpEmail;
    this.txtContentPrimerParrafo = txtContentPrimerParrafo;
    this.txtNumber = txtNumber;
    this.txtTitleSms = txtTitleSms;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityActivateTokenLoginSendOtpBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes get no LayoutParams; the caller attaches
    // getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityActivateTokenLoginSendOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached; the attachToParent flag is applied by hand just below.
    View root = inflater.inflate(R.layout.activity_activate_token_login_send_otp, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true. The root is added before bind, so
      // a failed bind leaves it in parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityActivateTokenLoginSendOtpBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before every search, so a break leaves it naming the missing view. Example: if
    // tv_otp_email and txt_number are both absent, the fourth lookup breaks and txt_number is
    // never checked.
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

      // Reached once all seven lookups succeed; the root must be a ConstraintLayout or this cast
      // throws ClassCastException.
      return new ActivityActivateTokenLoginSendOtpBinding((ConstraintLayout) rootView,
          envioTokenMailIngresoDatosSms, smsBtActivar, tvEmailRecomendation, tvOtpEmail,
          txtContentPrimerParrafo, txtNumber, txtTitleSms);
    }
    // e.g. "Missing required view with ID: ar.com.evsania.android:id/txt_number". The message
    // keeps the XML id, not the field name.
    String missingId = rootView.getResources().getResourceName(id);
    // Control reaches this throw only through one of the breaks above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
