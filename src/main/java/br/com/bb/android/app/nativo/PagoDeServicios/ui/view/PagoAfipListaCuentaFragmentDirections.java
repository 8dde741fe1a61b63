/*
 * Builds the navigation action from the account list to the payment summary, carrying two int
 * arguments: the debt position and the account position. The factory creates an action object that
 * keeps both values in a map. Setters can overwrite them before navigating, and getArguments
 * copies them into the Bundle the destination reads with getInt. equals and hashCode cover both
 * positions and the action id, so two actions with the same values compare equal.
 */
package br.com.bb.android.app.nativo.PagoDeServicios.ui.view;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import br.com.bb.android.app.R;

import java.util.HashMap;

public class PagoAfipListaCuentaFragmentDirections {
  /**
   * Private so only the static factory is used.
   */
  private PagoAfipListaCuentaFragmentDirections() {
  }

  @NonNull
  public static ActionPagoAfipListaCuentaFragmentToPagarViewFragment actionPagoAfipListaCuentaFragmentToPagarViewFragment(
      int debtPos, int accPos) {
    return new ActionPagoAfipListaCuentaFragmentToPagarViewFragment(debtPos, accPos);
  }

  public static class ActionPagoAfipListaCuentaFragmentToPagarViewFragment implements NavDirections {
    /**
     * Raw map from argument name to boxed Integer; the constructor puts both keys and nothing
     * removes them, so every getter finds its key.
     */
    private final HashMap arguments = new HashMap();

    private ActionPagoAfipListaCuentaFragmentToPagarViewFragment(int debtPos,
        int accPos) {
      this.arguments.put("debtPos", debtPos);
      this.arguments.put("accPos", accPos);
    }

    @NonNull
    public ActionPagoAfipListaCuentaFragmentToPagarViewFragment setDebtPos(int debtPos) {
      this.arguments.put("debtPos", debtPos);
      return this;
    }

    @NonNull
    public ActionPagoAfipListaCuentaFragmentToPagarViewFragment setAccPos(int accPos) {
      this.arguments.put("accPos", accPos);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // Each key is copied only when present; since both are always set, the Bundle always holds
      // "debtPos" and "accPos".
      Bundle __result = new Bundle();
      if (arguments.containsKey("debtPos")) {
        int debtPos = (int) arguments.get("debtPos");
        __result.putInt("debtPos", debtPos);
      }
      if (arguments.containsKey("accPos")) {
        int accPos = (int) arguments.get("accPos");
        __result.putInt("accPos", accPos);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_pagoAfipListaCuentaFragment_to_pagarViewFragment;
    }

    @SuppressWarnings("unchecked")
    public int getDebtPos() {
      // The key is always present because the constructor stores it, so the unboxing cast never
      // meets null.
      return (int) arguments.get("debtPos");
    }

    @SuppressWarnings("unchecked")
    public int getAccPos() {
      return (int) arguments.get("accPos");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionPagoAfipListaCuentaFragmentToPagarViewFragment that = (ActionPagoAfipListaCuentaFragmentToPagarViewFragment) object;
      // Key presence is compared before the values; with both keys always set these checks pass
      // and the value comparisons decide.
      if (arguments.containsKey("debtPos") != that.arguments.containsKey("debtPos")) {
        return false;
      }
      if (getDebtPos() != that.getDebtPos()) {
        return false;
      }
      if (arguments.containsKey("accPos") != that.arguments.containsKey("accPos")) {
        return false;
      }
      if (getAccPos() != that.getAccPos()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // Example: debtPos 1 and accPos 2 give 31*(31*(31+1)+2) + actionId, that is 30814 +
      // actionId.
      int result = 1;
      result = 31 * result + getDebtPos();
      result = 31 * result + getAccPos();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Example for debtPos 1 and accPos 2: "...(actionId=<id>){debtPos=1, accPos=2}".
      return "ActionPagoAfipListaCuentaFragmentToPagarViewFragment(actionId=" + getActionId() + "){"
          + "debtPos=" + getDebtPos()
          + ", accPos=" + getAccPos()
          + "}";
    }
  }
}
