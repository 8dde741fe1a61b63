/*
 * Builds the navigation requests that leave the AFIP home screen: an argumentless one to the VEP
 * screen and one to the CUIT screen carrying an int pageId.
 * ActionAfipHomeFragmentToBaseCuitFragment keeps its arguments in a map and copies them into a
 * Bundle under the key "pageId" when asked, so the destination must read that same key.
 */
package br.com.bb.android.app.nativo.PagoDeServicios.ui.view;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import br.com.bb.android.app.R;

import java.util.HashMap;

public class PagosAfipHomeFragmentDirections {
  private PagosAfipHomeFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionAfipHomeFragmentToVepFragment() {
    return new ActionOnlyNavDirections(R.id.action_afipHomeFragment_to_VepFragment);
  }

  @NonNull
  public static ActionAfipHomeFragmentToBaseCuitFragment actionAfipHomeFragmentToBaseCuitFragment(
      int pageId) {
    return new ActionAfipHomeFragmentToBaseCuitFragment(pageId);
  }

  public static class ActionAfipHomeFragmentToBaseCuitFragment implements NavDirections {
    /**
     * Raw map from argument name to boxed value; the private constructor always stores pageId, so
     * getPageId never finds it missing.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionAfipHomeFragmentToBaseCuitFragment(int pageId) {
      this.arguments.put("pageId", pageId);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionAfipHomeFragmentToBaseCuitFragment setPageId(int pageId) {
      // Overwrites the stored pageId and returns this so calls can be chained before navigate().
      this.arguments.put("pageId", pageId);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // A new Bundle is built on each call, so changes made to it don't reach the stored
      // arguments.
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("pageId")) {
        int pageId = (int) arguments.get("pageId");
        __outBundle.putInt("pageId", pageId);
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      return R.id.action_afipHomeFragment_to_baseCuitFragment;
    }

    @SuppressWarnings("unchecked")
    public int getPageId() {
      return (int) arguments.get("pageId");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionAfipHomeFragmentToBaseCuitFragment that = (ActionAfipHomeFragmentToBaseCuitFragment) object;
      if (arguments.containsKey("pageId") != that.arguments.containsKey("pageId")) {
        return false;
      }
      // Two instances are equal only when they hold the same pageId and the same action id.
      if (getPageId() != that.getPageId()) {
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
      // Example: pageId 2 gives 31 * 1 + 2 = 33, then 31 * 33 + actionId = 1023 + actionId.
      result = 31 * result + getPageId();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionAfipHomeFragmentToBaseCuitFragment(actionId=" + getActionId() + "){"
          + "pageId=" + getPageId()
          + "}";
    }
  }
}
