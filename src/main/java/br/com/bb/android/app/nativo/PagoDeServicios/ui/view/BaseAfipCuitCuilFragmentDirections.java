/*
 * Navigation directions out of the CUIT/CUIL screen, with one static factory per action. Each
 * returned NavDirections object keeps its arguments in a raw HashMap, lets setters return this for
 * chaining, and copies the map into a Bundle in getArguments. getActionId returns the navigation
 * graph id. Two directions are equal when they carry the same argument keys, the same values and
 * the same action id, and hashCode combines the same values. The error action rejects null strings
 * in its constructor and setters.
 */
package br.com.bb.android.app.nativo.PagoDeServicios.ui.view;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import br.com.bb.android.app.R;

import java.util.HashMap;

public class BaseAfipCuitCuilFragmentDirections {
  /**
   * Private constructor: the static factories are the only way to create directions.
   */
  private BaseAfipCuitCuilFragmentDirections() {
  }

  /**
   * The pageId passed here reaches the target's arguments under the key "pageId".
   */
  @NonNull
  public static ActionBaseCuitFragmentToPagoAfipListaDeudaFragment actionBaseCuitFragmentToPagoAfipListaDeudaFragment(
      int pageId) {
    return new ActionBaseCuitFragmentToPagoAfipListaDeudaFragment(pageId);
  }

  @NonNull
  public static ActionBaseCuitFragmentToPagoAfipListaCuentaFragment actionBaseCuitFragmentToPagoAfipListaCuentaFragment(
      int pageId) {
    return new ActionBaseCuitFragmentToPagoAfipListaCuentaFragment(pageId);
  }

  /**
   * Takes no arguments; debtPos and accPos are set afterwards through setters or default to 0 in
   * the Bundle.
   */
  @NonNull
  public static ActionBaseCuitFragmentToPagarViewFragment actionBaseCuitFragmentToPagarViewFragment(
      ) {
    return new ActionBaseCuitFragmentToPagarViewFragment();
  }

  /**
   * All four values are required here, so the returned object always has every key set.
   */
  @NonNull
  public static ActionBaseCuitFragmentToErrorSimpleFragment actionBaseCuitFragmentToErrorSimpleFragment(
      @NonNull String title, @NonNull String message, boolean showTitle, int iconId) {
    return new ActionBaseCuitFragmentToErrorSimpleFragment(title, message, showTitle, iconId);
  }

  public static class ActionBaseCuitFragmentToPagoAfipListaDeudaFragment implements NavDirections {
    /**
     * Raw map keyed by argument name; values are boxed and unboxed again by the getters.
     */
    private final HashMap arguments = new HashMap();

    private ActionBaseCuitFragmentToPagoAfipListaDeudaFragment(int pageId) {
      // Setting the key in the constructor means getPageId can never unbox a missing entry.
      this.arguments.put("pageId", pageId);
    }

    @NonNull
    public ActionBaseCuitFragmentToPagoAfipListaDeudaFragment setPageId(int pageId) {
      this.arguments.put("pageId", pageId);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // A new Bundle is built on each call, so later setter calls appear in the next getArguments
      // result.
      Bundle __result = new Bundle();
      if (arguments.containsKey("pageId")) {
        int pageId = (int) arguments.get("pageId");
        __result.putInt("pageId", pageId);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // Resource id of the navigation action; it is also part of equality and the hash.
      return R.id.action_baseCuitFragment_to_pagoAfipListaDeudaFragment;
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
      ActionBaseCuitFragmentToPagoAfipListaDeudaFragment that = (ActionBaseCuitFragmentToPagoAfipListaDeudaFragment) object;
      // Key presence is compared first, then values, then the action id.
      if (arguments.containsKey("pageId") != that.arguments.containsKey("pageId")) {
        return false;
      }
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
      // Combines pageId then actionId with multiplier 31: for pageId 3 the result is
      // 31*(31+3)+actionId, that is 1054+actionId.
      result = 31 * result + getPageId();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Used for logging; it prints the action id and the argument values.
      return "ActionBaseCuitFragmentToPagoAfipListaDeudaFragment(actionId=" + getActionId() + "){"
          + "pageId=" + getPageId()
          + "}";
    }
  }

  public static class ActionBaseCuitFragmentToPagoAfipListaCuentaFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionBaseCuitFragmentToPagoAfipListaCuentaFragment(int pageId) {
      // Same contract as the debt-list action, but it targets the account-list destination.
      this.arguments.put("pageId", pageId);
    }

    @NonNull
    public ActionBaseCuitFragmentToPagoAfipListaCuentaFragment setPageId(int pageId) {
      this.arguments.put("pageId", pageId);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("pageId")) {
        int pageId = (int) arguments.get("pageId");
        // The key is always present here because the constructor sets it.
        __result.putInt("pageId", pageId);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // Differs from the debt-list action only in this id, so the two are never equal even for the
      // same pageId.
      return R.id.action_baseCuitFragment_to_pagoAfipListaCuentaFragment;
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
      ActionBaseCuitFragmentToPagoAfipListaCuentaFragment that = (ActionBaseCuitFragmentToPagoAfipListaCuentaFragment) object;
      if (arguments.containsKey("pageId") != that.arguments.containsKey("pageId")) {
        return false;
      }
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
      // Same 31-based mix as the debt-list action: pageId first, then the action id.
      result = 31 * result + getPageId();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionBaseCuitFragmentToPagoAfipListaCuentaFragment(actionId=" + getActionId() + "){"
          + "pageId=" + getPageId()
          + "}";
    }
  }

  public static class ActionBaseCuitFragmentToPagarViewFragment implements NavDirections {
    /**
     * Starts empty; keys appear only after setDebtPos or setAccPos is called.
     */
    private final HashMap arguments = new HashMap();

    private ActionBaseCuitFragmentToPagarViewFragment() {
    }

    @NonNull
    public ActionBaseCuitFragmentToPagarViewFragment setDebtPos(int debtPos) {
      this.arguments.put("debtPos", debtPos);
      return this;
    }

    @NonNull
    public ActionBaseCuitFragmentToPagarViewFragment setAccPos(int accPos) {
      this.arguments.put("accPos", accPos);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // Unlike the other actions, missing positions are written as 0, so the receiver always finds
      // both keys.
      Bundle __result = new Bundle();
      if (arguments.containsKey("debtPos")) {
        int debtPos = (int) arguments.get("debtPos");
        __result.putInt("debtPos", debtPos);
      } else {
        __result.putInt("debtPos", 0);
      }
      if (arguments.containsKey("accPos")) {
        int accPos = (int) arguments.get("accPos");
        __result.putInt("accPos", accPos);
      } else {
        __result.putInt("accPos", 0);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_baseCuitFragment_to_pagarViewFragment;
    }

    @SuppressWarnings("unchecked")
    public int getDebtPos() {
      // Precondition: call only after setDebtPos, because unboxing an absent entry throws;
      // getArguments is what supplies the default.
      return (int) arguments.get("debtPos");
    }

    @SuppressWarnings("unchecked")
    public int getAccPos() {
      // Same precondition as getDebtPos, for accPos.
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
      ActionBaseCuitFragmentToPagarViewFragment that = (ActionBaseCuitFragmentToPagarViewFragment) object;
      // Equality calls the getters, so both positions must have been set before comparing, hashing
      // or printing.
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
      // Mix order is debtPos, accPos, then actionId: for debtPos 1 and accPos 2,
      // 31*(31*(31+1)+2)+actionId = 30814+actionId.
      result = 31 * result + getDebtPos();
      result = 31 * result + getAccPos();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionBaseCuitFragmentToPagarViewFragment(actionId=" + getActionId() + "){"
          + "debtPos=" + getDebtPos()
          + ", accPos=" + getAccPos()
          + "}";
    }
  }

  public static class ActionBaseCuitFragmentToErrorSimpleFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * Each null check runs before its put, so a rejected call never stores a partial title or
     * message.
     */
    private ActionBaseCuitFragmentToErrorSimpleFragment(@NonNull String title,
        @NonNull String message, boolean showTitle, int iconId) {
      if (title == null) {
        throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("title", title);
      if (message == null) {
        throw new IllegalArgumentException("Argument \"message\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("message", message);
      // showTitle and iconId are primitives, so no null check is needed.
      this.arguments.put("showTitle", showTitle);
      this.arguments.put("iconId", iconId);
    }

    @NonNull
    public ActionBaseCuitFragmentToErrorSimpleFragment setTitle(@NonNull String title) {
      // Same non-null rule as the constructor, applied when the title is replaced.
      if (title == null) {
        throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("title", title);
      return this;
    }

    @NonNull
    public ActionBaseCuitFragmentToErrorSimpleFragment setMessage(@NonNull String message) {
      if (message == null) {
        throw new IllegalArgumentException("Argument \"message\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("message", message);
      return this;
    }

    @NonNull
    public ActionBaseCuitFragmentToErrorSimpleFragment setShowTitle(boolean showTitle) {
      this.arguments.put("showTitle", showTitle);
      return this;
    }

    @NonNull
    public ActionBaseCuitFragmentToErrorSimpleFragment setIconId(int iconId) {
      this.arguments.put("iconId", iconId);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // The constructor fills all four keys, so every one of them reaches the Bundle.
      Bundle __result = new Bundle();
      if (arguments.containsKey("title")) {
        String title = (String) arguments.get("title");
        __result.putString("title", title);
      }
      if (arguments.containsKey("message")) {
        String message = (String) arguments.get("message");
        __result.putString("message", message);
      }
      if (arguments.containsKey("showTitle")) {
        boolean showTitle = (boolean) arguments.get("showTitle");
        __result.putBoolean("showTitle", showTitle);
      }
      if (arguments.containsKey("iconId")) {
        int iconId = (int) arguments.get("iconId");
        __result.putInt("iconId", iconId);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // Resource id of the action that opens the simple error screen.
      return R.id.action_baseCuitFragment_to_ErrorSimpleFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getTitle() {
      return (String) arguments.get("title");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getMessage() {
      return (String) arguments.get("message");
    }

    @SuppressWarnings("unchecked")
    public boolean getShowTitle() {
      // Unboxes the stored Boolean; the key is always present since the constructor sets it.
      return (boolean) arguments.get("showTitle");
    }

    @SuppressWarnings("unchecked")
    public int getIconId() {
      return (int) arguments.get("iconId");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionBaseCuitFragmentToErrorSimpleFragment that = (ActionBaseCuitFragmentToErrorSimpleFragment) object;
      if (arguments.containsKey("title") != that.arguments.containsKey("title")) {
        return false;
      }
      // Strings are compared by content with null-tolerant logic, even though the setters never
      // store null.
      if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) {
        return false;
      }
      if (arguments.containsKey("message") != that.arguments.containsKey("message")) {
        return false;
      }
      if (getMessage() != null ? !getMessage().equals(that.getMessage()) : that.getMessage() != null) {
        return false;
      }
      if (arguments.containsKey("showTitle") != that.arguments.containsKey("showTitle")) {
        return false;
      }
      if (getShowTitle() != that.getShowTitle()) {
        return false;
      }
      if (arguments.containsKey("iconId") != that.arguments.containsKey("iconId")) {
        return false;
      }
      if (getIconId() != that.getIconId()) {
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
      // A null string adds 0; otherwise its hash is mixed in, before message, showTitle as 1 or 0,
      // iconId and actionId.
      result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
      result = 31 * result + (getMessage() != null ? getMessage().hashCode() : 0);
      result = 31 * result + (getShowTitle() ? 1 : 0);
      result = 31 * result + getIconId();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionBaseCuitFragmentToErrorSimpleFragment(actionId=" + getActionId() + "){"
          + "title=" + getTitle()
          + ", message=" + getMessage()
          + ", showTitle=" + getShowTitle()
          + ", iconId=" + getIconId()
          + "}";
    }
  }
}
