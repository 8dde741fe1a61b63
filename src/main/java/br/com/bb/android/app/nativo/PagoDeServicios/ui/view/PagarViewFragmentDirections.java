/*
 * Builds the NavDirections for the exits from the AFIP payment summary, each pairing a navigation
 * action id with the argument Bundle its destination reads; Action is the shared carrier, also
 * used by ServiciosAdheridosDetailFragmentDirections.
 */
package br.com.bb.android.app.nativo.PagoDeServicios.ui.view;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import br.com.bb.android.app.R;

/**
 * Actions that leave the AFIP payment summary (afip_nav_graph).
 */
public class PagarViewFragmentDirections {
  private PagarViewFragmentDirections() {
  }

  /**
   * The payment result goes to the confirmation screen as the Bundle argument "data".
   */
  @NonNull
  public static NavDirections actionPagarViewFragmentToConfirmationAfipFragment(@NonNull Bundle data) {
    Bundle args = new Bundle();
    args.putBundle("data", data);
    return new Action(R.id.action_pagarViewFragment_to_confirmationAfipFragment, args);
  }

  @NonNull
  public static NavDirections actionPagarViewFragmentToErrorSimpleFragment(@NonNull String title, @NonNull String message) {
    Bundle args = new Bundle();
    args.putString("title", title);
    args.putString("message", message);
    // Fixed for every error opened from here: showTitle false and iconId 0, while the title is
    // still passed.
    args.putBoolean("showTitle", false);
    args.putInt("iconId", 0);
    return new Action(R.id.action_pagarViewFragment_to_ErrorSimpleFragment, args);
  }

  /**
   * Package-private so the other directions classes in this package can reuse it; it returns the
   * very Bundle it was given.
   */
  static class Action implements NavDirections {
    private final int actionId;
    private final Bundle arguments;

    Action(int actionId, Bundle arguments) {
      this.actionId = actionId;
      this.arguments = arguments;
    }

    @Override
    public int getActionId() {
      return actionId;
    }

    @NonNull
    @Override
    public Bundle getArguments() {
      return arguments;
    }
  }
}
