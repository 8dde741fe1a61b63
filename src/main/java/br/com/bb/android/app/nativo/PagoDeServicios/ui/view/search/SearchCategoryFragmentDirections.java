/*
 * Builds the navigation action that goes from the category list to the company list, carrying
 * categoryId and categoryName as string arguments. The only way to create it is the static
 * factory. The constructor and both setters reject null, so both values are always present. Values
 * are held in a map and copied into a new Bundle each time getArguments is called. equals and
 * hashCode compare both arguments plus the action id, and the setters return this so calls can be
 * chained.
 */
package br.com.bb.android.app.nativo.PagoDeServicios.ui.view.search;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import br.com.bb.android.app.R;

import java.util.HashMap;

public class SearchCategoryFragmentDirections {
  /**
   * Private, so the class is used only through its static factory method.
   */
  private SearchCategoryFragmentDirections() {
  }

  public static ActionBuscarPorRubroFragmentToBuscarEmpresaPorRubroFragment actionBuscarPorRubroFragmentToBuscarEmpresaPorRubroFragment(
      @NonNull String categoryId, @NonNull String categoryName) {
    return new ActionBuscarPorRubroFragmentToBuscarEmpresaPorRubroFragment(categoryId, categoryName);
  }

  public static class ActionBuscarPorRubroFragmentToBuscarEmpresaPorRubroFragment implements NavDirections {
    /**
     * Raw map keyed by argument name. Its keys are the same strings that getArguments writes into
     * the Bundle.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionBuscarPorRubroFragmentToBuscarEmpresaPorRubroFragment(@NonNull String categoryId,
        @NonNull String categoryName) {
      // Each value is checked before it is stored, so a null categoryId throws before the map is
      // touched.
      if (categoryId == null) {
        throw new IllegalArgumentException("Argument \"categoryId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("categoryId", categoryId);
      if (categoryName == null) {
        throw new IllegalArgumentException("Argument \"categoryName\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("categoryName", categoryName);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionBuscarPorRubroFragmentToBuscarEmpresaPorRubroFragment setCategoryId(@NonNull String categoryId) {
      if (categoryId == null) {
        throw new IllegalArgumentException("Argument \"categoryId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("categoryId", categoryId);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionBuscarPorRubroFragmentToBuscarEmpresaPorRubroFragment setCategoryName(@NonNull String categoryName) {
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
      // A fresh Bundle is built on every call, so changing the returned Bundle does not alter this
      // action. Only keys present in the map are written.
      Bundle __result = new Bundle();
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
    public int getActionId() {
      // Ties this action to the navigation graph entry, and the id takes part in equals and
      // hashCode.
      return R.id.action_buscarPorRubroFragment_to_buscarEmpresaPorRubroFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getCategoryId() {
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
      ActionBuscarPorRubroFragmentToBuscarEmpresaPorRubroFragment that = (ActionBuscarPorRubroFragmentToBuscarEmpresaPorRubroFragment) object;
      // Two actions differ if one has a key the other lacks, even before their values are
      // compared.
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
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // Hashes the same three values equals compares, so equal actions hash equally. Expanded, the
      // result is 29791 + 961·hash(categoryId) + 31·hash(categoryName) + actionId, wrapping on int
      // overflow.
      int result = 1;
      result = 31 * result + (getCategoryId() != null ? getCategoryId().hashCode() : 0);
      result = 31 * result + (getCategoryName() != null ? getCategoryName().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Example output:
      // ActionBuscarPorRubroFragmentToBuscarEmpresaPorRubroFragment(actionId=…){categoryId=5,
      // categoryName=Gas}.
      return "ActionBuscarPorRubroFragmentToBuscarEmpresaPorRubroFragment(actionId=" + getActionId() + "){"
          + "categoryId=" + getCategoryId()
          + ", categoryName=" + getCategoryName()
          + "}";
    }
  }
}
