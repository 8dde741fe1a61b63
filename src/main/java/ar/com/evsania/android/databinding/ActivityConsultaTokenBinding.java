/*
 * Binds the views of the activity_consulta_token layout to typed final fields, so callers reach
 * them without their own id lookups. Either inflate method builds the layout and passes its root
 * to bind. bind looks up nine child views by id in a fixed order and gives up at the first one
 * that is absent. Only when all nine are found does the private constructor run, so an instance
 * never holds a null view; otherwise a NullPointerException names the missing view.
 */
package ar.com.evsania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ar.com.evsania.android.R;

public final class ActivityConsultaTokenBinding implements ViewBinding {
  /**
   * The layout root, kept private and exposed through getRoot with its RelativeLayout type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView buttonProblem;

  @NonNull
  public final ProgressBar circularProgressbar;

  @NonNull
  public final TextView contadorSegundosTexto;

  @NonNull
  public final TextView contadorSegundosValor;

  @NonNull
  public final TextView generarnuevoTokenText;

  @NonNull
  public final ScrollView scrollView1;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textViewToken;

  /**
   * Only bind calls this, and only after every lookup has returned a view, so each argument is
   * non-null.
   */
  private ActivityConsultaTokenBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView buttonProblem, @NonNull ProgressBar circularProgressbar,
      @NonNull TextView contadorSegundosTexto, @NonNull TextView contadorSegundosValor,
      @NonNull TextView generarnuevoTokenText, @NonNull ScrollView scrollView1,
      @NonNull TextView textView1, @NonNull TextView textView3, @NonNull TextView textViewToken) {
    this.rootView = rootView;
    this.buttonProblem = buttonProblem;
    this.circularProgressbar = circularProgressbar;
    this.contadorSegundosTexto = contadorSegundosTexto;
    this.contadorSegundosValor = contadorSegundosValor;
    this.generarnuevoTokenText = generarnuevoTokenText;
    this.scrollView1 = scrollView1;
    this.textView1 = textView1;
    this.textView3 = textView3;
    this.textViewToken = textViewToken;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConsultaTokenBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the inflated root stays detached and gets no layout
    // parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConsultaTokenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for the root;
    // attaching is left to the check below. If attachToParent is true, parent must not be null or
    // addView throws.
    View root = inflater.inflate(R.layout.activity_consulta_token, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConsultaTokenBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break from this labeled block skips the constructor and falls through to the error code
    // below, with id still set to the lookup that failed. Because the lookups run in the order
    // shown, if circularProgressbar and textView3 are both absent, only circularProgressbar is
    // reported.
    missingId: {
      id = R.id.buttonProblem;
      TextView buttonProblem = ViewBindings.findChildViewById(rootView, id);
      if (buttonProblem == null) {
        break missingId;
      }

      id = R.id.circularProgressbar;
      ProgressBar circularProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (circularProgressbar == null) {
        break missingId;
      }

      id = R.id.contador_segundos_texto;
      TextView contadorSegundosTexto = ViewBindings.findChildViewById(rootView, id);
      if (contadorSegundosTexto == null) {
        break missingId;
      }

      id = R.id.contador_segundos_valor;
      TextView contadorSegundosValor = ViewBindings.findChildViewById(rootView, id);
      if (contadorSegundosValor == null) {
        break missingId;
      }

      id = R.id.generarnuevoTokenText;
      TextView generarnuevoTokenText = ViewBindings.findChildViewById(rootView, id);
      if (generarnuevoTokenText == null) {
        break missingId;
      }

      id = R.id.scrollView1;
      ScrollView scrollView1 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView1 == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textViewToken;
      TextView textViewToken = ViewBindings.findChildViewById(rootView, id);
      if (textViewToken == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view given to bind is not a RelativeLayout, even
      // when every child was found.
      return new ActivityConsultaTokenBinding((RelativeLayout) rootView, buttonProblem,
          circularProgressbar, contadorSegundosTexto, contadorSegundosValor,
          generarnuevoTokenText, scrollView1, textView1, textView3, textViewToken);
    }
    // getResourceName returns the full name in the form package:id/name, so a missing
    // textViewToken gives a message ending in id/textViewToken.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
