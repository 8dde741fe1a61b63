/*
 * Builds the navigation request from the recharge screen to the company search screen, which
 * carries two required string arguments. The static factory creates an action object that keeps
 * categoryId and categoryName in a map keyed by argument name. The setters replace those values,
 * getArguments copies them into a Bundle under the same keys, and getActionId supplies the nav
 * graph action id that NavController.navigate reads with that Bundle. equals and hashCode both use
 * the two argument values plus the action id, so two actions built with the same strings compare
 * equal.
 */
package br.com.bb.android.app.nativo.PagoDeServicios.ui.view;

import android.os.Bundle;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import br.com.bb.android.app.R;

import java.util.HashMap;

public class RecargasFragmentDirections {
  /**
   * The private constructor leaves the static factory as the only way in.
   */
  private RecargasFragmentDirections() {
  }

  @NonNull
  public static ActionRecargasFragmentToBuscarEmpresaPorRubroFragment2 actionRecargasFragmentToBuscarEmpresaPorRubroFragment2(
      @NonNull String categoryId, @NonNull String categoryName) {
    return new ActionRecargasFragmentToBuscarEmpresaPorRubroFragment2(categoryId, categoryName);
  }

  public static class ActionRecargasFragmentToBuscarEmpresaPorRubroFragment2 implements NavDirections {
    /**
     * A raw map keyed by argument name. The getters cast the stored Object back to String.
     */
    private final HashMap arguments = new HashMap();

    private ActionRecargasFragmentToBuscarEmpresaPorRubroFragment2(@NonNull String categoryId,
        @NonNull String categoryName) {
      // @NonNull is not enforced at runtime, so null is rejected here with
      // IllegalArgumentException. Because categoryId is checked and stored first, a null
      // categoryName fails after categoryId is already in the map, but the half-built object is
      // never returned.
      if (categoryId == null) {
        throw new IllegalArgumentException("Argument \"categoryId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("categoryId", categoryId);
      if (categoryName == null) {
        throw new IllegalArgumentException("Argument \"categoryName\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("categoryName", categoryName);
    }

    @NonNull
    public ActionRecargasFragmentToBuscarEmpresaPorRubroFragment2 setCategoryId(
        @NonNull String categoryId) {
      // Fluent setter that returns this for chaining, for example
      // action.setCategoryId("X").setCategoryName("Y"). It applies the same null rule as the
      // constructor.
      if (categoryId == null) {
        throw new IllegalArgumentException("Argument \"categoryId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("categoryId", categoryId);
      return this;
    }

    @NonNull
    public ActionRecargasFragmentToBuscarEmpresaPorRubroFragment2 setCategoryName(
        @NonNull String categoryName) {
      if (categoryName == null) {
        throw new IllegalArgumentException("Argument \"categoryName\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("categoryName", categoryName);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // Each call builds a new Bundle, so changing the returned Bundle leaves the action's map
      // untouched.
      Bundle __result = new Bundle();
      // The constructor stores both keys, and the setters only overwrite them, so both guards
      // always pass and both strings are always written.
      if (arguments.containsKey("categoryId")) {
        String categoryId = (String) arguments.get("categoryId");
        __result.putString("categoryId", categoryId);
      }
      if (arguments.containsKey("categoryName")) {
        String categoryName = (String) arguments.get("categoryName");
        __result.putString("categoryName", categoryName);
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.action_recargasFragment_to_buscarEmpresaPorRubroFragment2;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getCategoryId() {
      // No key check is needed here because construction guarantees the key is present.
      return (String) arguments.get("categoryId");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getCategoryName() {
      return (String) arguments.get("categoryName");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionRecargasFragmentToBuscarEmpresaPorRubroFragment2 that = (ActionRecargasFragmentToBuscarEmpresaPorRubroFragment2) object;
      // Checks key presence first, then does a null-safe value comparison for each argument.
      if (arguments.containsKey("categoryId") != that.arguments.containsKey("categoryId")) {
        return false;
      }
      if (getCategoryId() != null ? !getCategoryId().equals(that.getCategoryId()) : that.getCategoryId() != null) {
        return false;
      }
      if (arguments.containsKey("categoryName") != that.arguments.containsKey("categoryName")) {
        return false;
      }
      if (getCategoryName() != null ? !getCategoryName().equals(that.getCategoryName()) : that.getCategoryName() != null) {
        return false;
      }
      // The action id is compared last. Equal arguments for a different destination would still
      // make the actions unequal.
      if (getActionId() != that.getActionId()) {
          return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // Hashes the same three fields that equals compares, using the usual 31 multiplier, which
      // keeps equal actions at equal hash codes.
      int result = 1;
      result = 31 * result + (getCategoryId() != null ? getCategoryId().hashCode() : 0);
      result = 31 * result + (getCategoryName() != null ? getCategoryName().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Produces text such as "…(actionId=<id>){categoryId=RCEL, categoryName=Recargas}".
      return "ActionRecargasFragmentToBuscarEmpresaPorRubroFragment2(actionId=" + getActionId() + "){"
          + "categoryId=" + getCategoryId()
          + ", categoryName=" + getCategoryName()
          + "}";
    }
  }
}
