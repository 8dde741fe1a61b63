/*
 * Gives typed access to the views of the activity_ingreso_provisoria_olvido_usuario_preguntas
 * layout: a root ScrollView, one Button, three EditText answers and three Spinner questions.
 * Instances come only from inflate or bind. inflate builds the view tree and passes its root to
 * bind. bind looks up each required child by id and throws if any is absent. After that every
 * field is final and non-null, so callers can use the views without further lookups or null
 * checks.
 */
package ar.com.evsania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ar.com.evsania.android.R;

public final class ActivityIngresoProvisoriaOlvidoUsuarioPreguntasBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ScrollView RelativeLayout1;

  @NonNull
  public final Button ingresoProvisoriaOlvidoUsuarioPreguntasBtComenzar;

  @NonNull
  public final EditText ingresoProvisoriaRespuesta1;

  @NonNull
  public final EditText ingresoProvisoriaRespuesta2;

  @NonNull
  public final EditText ingresoProvisoriaRespuesta3;

  @NonNull
  public final Spinner loginSpinnerQuestion1;

  @NonNull
  public final Spinner loginSpinnerQuestion2;

  @NonNull
  public final Spinner loginSpinnerQuestion3;

  /**
   * The constructor is private, so every instance comes from bind, which has already checked that
   * each argument was found.
   */
  private ActivityIngresoProvisoriaOlvidoUsuarioPreguntasBinding(@NonNull ScrollView rootView,
      @NonNull ScrollView RelativeLayout1,
      @NonNull Button ingresoProvisoriaOlvidoUsuarioPreguntasBtComenzar,
      @NonNull EditText ingresoProvisoriaRespuesta1, @NonNull EditText ingresoProvisoriaRespuesta2,
      @NonNull EditText ingresoProvisoriaRespuesta3, @NonNull Spinner loginSpinnerQuestion1,
      @NonNull Spinner loginSpinnerQuestion2, @NonNull Spinner loginSpinnerQuestion3) {
    this.rootView = rootView;
    this.RelativeLayout1 = RelativeLayout1;
    this.ingresoProvisoriaOlvidoUsuarioPreguntasBtComenzar = ingresoProvisoriaOlvidoUsuarioPreguntasBtComenzar;
    this.ingresoProvisoriaRespuesta1 = ingresoProvisoriaRespuesta1;
    this.ingresoProvisoriaRespuesta2 = ingresoProvisoriaRespuesta2;
    this.ingresoProvisoriaRespuesta3 = ingresoProvisoriaRespuesta3;
    this.loginSpinnerQuestion1 = loginSpinnerQuestion1;
    this.loginSpinnerQuestion2 = loginSpinnerQuestion2;
    this.loginSpinnerQuestion3 = loginSpinnerQuestion3;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIngresoProvisoriaOlvidoUsuarioPreguntasBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller must place the returned root into a
    // window or hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIngresoProvisoriaOlvidoUsuarioPreguntasBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always called with attach set to false, so it returns the layout root rather
    // than the parent. Passing the parent still gives the root layout params that fit it.
    // Attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_ingreso_provisoria_olvido_usuario_preguntas, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIngresoProvisoriaOlvidoUsuarioPreguntasBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this labeled block while id still holds the id just
    // searched, so the code after the block can name the missing view. A full success returns from
    // inside the block and never reaches the throw.
    missingId: {
      // The root is reused as this field by casting, not by searching. A root that is not a
      // ScrollView fails here with a ClassCastException before any lookup runs.
      ScrollView RelativeLayout1 = (ScrollView) rootView;

      // Lookups run in this fixed order. If the button and a spinner are both missing, only the
      // button's id appears in the exception.
      id = R.id.ingreso_provisoria_olvido_usuario_preguntas_bt_comenzar;
      Button ingresoProvisoriaOlvidoUsuarioPreguntasBtComenzar = ViewBindings.findChildViewById(rootView, id);
      if (ingresoProvisoriaOlvidoUsuarioPreguntasBtComenzar == null) {
        break missingId;
      }

      id = R.id.ingreso_provisoria_respuesta_1;
      EditText ingresoProvisoriaRespuesta1 = ViewBindings.findChildViewById(rootView, id);
      if (ingresoProvisoriaRespuesta1 == null) {
        break missingId;
      }

      id = R.id.ingreso_provisoria_respuesta_2;
      EditText ingresoProvisoriaRespuesta2 = ViewBindings.findChildViewById(rootView, id);
      if (ingresoProvisoriaRespuesta2 == null) {
        break missingId;
      }

      id = R.id.ingreso_provisoria_respuesta_3;
      EditText ingresoProvisoriaRespuesta3 = ViewBindings.findChildViewById(rootView, id);
      if (ingresoProvisoriaRespuesta3 == null) {
        break missingId;
      }

      id = R.id.login_spinner_question_1;
      Spinner loginSpinnerQuestion1 = ViewBindings.findChildViewById(rootView, id);
      if (loginSpinnerQuestion1 == null) {
        break missingId;
      }

      id = R.id.login_spinner_question_2;
      Spinner loginSpinnerQuestion2 = ViewBindings.findChildViewById(rootView, id);
      if (loginSpinnerQuestion2 == null) {
        break missingId;
      }

      id = R.id.login_spinner_question_3;
      Spinner loginSpinnerQuestion3 = ViewBindings.findChildViewById(rootView, id);
      if (loginSpinnerQuestion3 == null) {
        break missingId;
      }

      return new ActivityIngresoProvisoriaOlvidoUsuarioPreguntasBinding((ScrollView) rootView,
          RelativeLayout1, ingresoProvisoriaOlvidoUsuarioPreguntasBtComenzar,
          ingresoProvisoriaRespuesta1, ingresoProvisoriaRespuesta2, ingresoProvisoriaRespuesta3,
          loginSpinnerQuestion1, loginSpinnerQuestion2, loginSpinnerQuestion3);
    }
    // Turns the numeric id into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
