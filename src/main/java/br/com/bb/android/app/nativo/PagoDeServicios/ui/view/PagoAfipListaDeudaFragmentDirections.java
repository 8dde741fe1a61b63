/*
 * Builds the navigation requests that leave the debt list screen, one to an account list and one
 * to a payment view, each carrying two int arguments. Each action class keeps its arguments in a
 * private map, copies them into a fresh Bundle in getArguments, and returns its own R.id action
 * from getActionId. The static factory methods are the only way to create the actions, because the
 * constructors are private. The setters return the same instance, so arguments can be changed in a
 * chain before the action is handed to the navigation controller. Equality and hashing compare the
 * argument values and the action id.
 */
package br.com.bb.android.app.nativo.PagoDeServicios.ui.view;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import br.com.bb.android.app.R;

import java.util.HashMap;

/**
 * Holder for the two static factories; the private constructor stops it from being instantiated.
 */
public class PagoAfipListaDeudaFragmentDirections {
  private PagoAfipListaDeudaFragmentDirections() {
  }

  @NonNull
  public static ActionPagoAfipListaDeudaFragmentToPagoAfipListaCuentaFragment actionPagoAfipListaDeudaFragmentToPagoAfipListaCuentaFragment(
      int pageId, int debtPos) {
    return new ActionPagoAfipListaDeudaFragmentToPagoAfipListaCuentaFragment(pageId, debtPos);
  }

  @NonNull
  public static ActionPagoAfipListaDeudaFragmentToPagarViewFragment actionPagoAfipListaDeudaFragmentToPagarViewFragment(
      int debtPos, int accPos) {
    return new ActionPagoAfipListaDeudaFragmentToPagarViewFragment(debtPos, accPos);
  }

  public static class ActionPagoAfipListaDeudaFragmentToPagoAfipListaCuentaFragment implements NavDirections {
    /**
     * Raw map from argument name to boxed Integer; the constructor always puts both keys, so every
     * instance built through the factory has both present.
     */
    private final HashMap arguments = new HashMap();

    private ActionPagoAfipListaDeudaFragmentToPagoAfipListaCuentaFragment(int pageId, int debtPos) {
      this.arguments.put("pageId", pageId);
      this.arguments.put("debtPos", debtPos);
    }

    @NonNull
    public ActionPagoAfipListaDeudaFragmentToPagoAfipListaCuentaFragment setPageId(int pageId) {
      this.arguments.put("pageId", pageId);
      return this;
    }

    @NonNull
    public ActionPagoAfipListaDeudaFragmentToPagoAfipListaCuentaFragment setDebtPos(int debtPos) {
      this.arguments.put("debtPos", debtPos);
      return this;
    }

    @Override
    @NonNull
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("pageId")) {
        // The cast unboxes the Integer that put stored from the int parameter.
        int pageId = (int) arguments.get("pageId");
        __result.putInt("pageId", pageId);
      }
      if (arguments.containsKey("debtPos")) {
        int debtPos = (int) arguments.get("debtPos");
        __result.putInt("debtPos", debtPos);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_pagoAfipListaDeudaFragment_to_pagoAfipListaCuentaFragment;
    }

    @SuppressWarnings("unchecked")
    public int getPageId() {
      // Unboxes the stored value; the value is always present because the constructor sets it.
      return (int) arguments.get("pageId");
    }

    @SuppressWarnings("unchecked")
    public int getDebtPos() {
      return (int) arguments.get("debtPos");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionPagoAfipListaDeudaFragmentToPagoAfipListaCuentaFragment that = (ActionPagoAfipListaDeudaFragmentToPagoAfipListaCuentaFragment) object;
      // The key-presence check runs before the values are compared, so an instance that has a key
      // is never equal to one that lacks it.
      if (arguments.containsKey("pageId") != that.arguments.containsKey("pageId")) {
        return false;
      }
      if (getPageId() != that.getPageId()) {
        return false;
      }
      if (arguments.containsKey("debtPos") != that.arguments.containsKey("debtPos")) {
        return false;
      }
      if (getDebtPos() != that.getDebtPos()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + getPageId();
      result = 31 * result + getDebtPos();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionPagoAfipListaDeudaFragmentToPagoAfipListaCuentaFragment(actionId=" + getActionId() + "){"
          + "pageId=" + getPageId()
          + ", debtPos=" + getDebtPos()
          + "}";
    }
  }

  /**
   * Same pattern as the action above, but it carries debtPos and accPos and reports its own action
   * id.
   */
  public static class ActionPagoAfipListaDeudaFragmentToPagarViewFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionPagoAfipListaDeudaFragmentToPagarViewFragment(int debtPos, int accPos) {
      this.arguments.put("debtPos", debtPos);
      this.arguments.put("accPos", accPos);
    }

    @NonNull
    public ActionPagoAfipListaDeudaFragmentToPagarViewFragment setDebtPos(int debtPos) {
      this.arguments.put("debtPos", debtPos);
      return this;
    }

    @NonNull
    public ActionPagoAfipListaDeudaFragmentToPagarViewFragment setAccPos(int accPos) {
      this.arguments.put("accPos", accPos);
      return this;
    }

    @Override
    @NonNull
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      // Copies debtPos and accPos under their own names, so the target screen must read those
      // exact keys.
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
      return R.id.action_pagoAfipListaDeudaFragment_to_pagarViewFragment;
    }

    @SuppressWarnings("unchecked")
    public int getDebtPos() {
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
      ActionPagoAfipListaDeudaFragmentToPagarViewFragment that = (ActionPagoAfipListaDeudaFragmentToPagarViewFragment) object;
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
      int result = 1;
      // Because the order matters, swapped values hash differently: (debtPos=1, accPos=2) gives
      // 31*32+2=994 before the action id, while (2,1) gives 31*33+1=1024.
      result = 31 * result + getDebtPos();
      result = 31 * result + getAccPos();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionPagoAfipListaDeudaFragmentToPagarViewFragment(actionId=" + getActionId() + "){"
          + "debtPos=" + getDebtPos()
          + ", accPos=" + getAccPos()
          + "}";
    }
  }
}
