/*
 * Builds the navigation requests that leave the VEP screen. Two are argumentless, to the debt list
 * and to the pay screen. Three are typed, for the CUIT screen, the account list and the simple
 * error screen. Each typed class stores its arguments in a map keyed by name and lets chained
 * setters replace them. When asked, it copies them into a new Bundle under the same names, so each
 * destination must read those keys. The typed classes compare and hash by their arguments plus
 * their action id, so two requests for the same screen with the same values are equal.
 */
package br.com.bb.android.app.nativo.PagoDeServicios.ui.view;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import br.com.bb.android.app.R;

import java.util.HashMap;

public class PagosAfipVepFragmentDirections {
  private PagosAfipVepFragmentDirections() {
  }

  @NonNull
  public static ActionVepFragmentToBaseCuitFragment actionVepFragmentToBaseCuitFragment(
      int pageId) {
    return new ActionVepFragmentToBaseCuitFragment(pageId);
  }

  @NonNull
  public static NavDirections actionVepFragmentToPagoAfipListaDeudaFragment() {
    // ActionOnlyNavDirections carries only the action id, so the debt list receives an empty
    // argument Bundle.
    return new ActionOnlyNavDirections(R.id.action_VepFragment_to_pagoAfipListaDeudaFragment);
  }

  @NonNull
  public static ActionVepFragmentToPagoAfipListaCuentaFragment actionVepFragmentToPagoAfipListaCuentaFragment(
      int pageId) {
    return new ActionVepFragmentToPagoAfipListaCuentaFragment(pageId);
  }

  @NonNull
  public static NavDirections actionVepFragmentToPagarViewFragment() {
    return new ActionOnlyNavDirections(R.id.action_VepFragment_to_pagarViewFragment);
  }

  /**
   * title and message must be non-null; a null makes the constructor throw
   * IllegalArgumentException, and no request is built.
   */
  @NonNull
  public static ActionVepFragmentToErrorSimpleFragment actionVepFragmentToErrorSimpleFragment(
      @NonNull String title, @NonNull String message, boolean showTitle, int iconId) {
    return new ActionVepFragmentToErrorSimpleFragment(title, message, showTitle, iconId);
  }

  public static class ActionVepFragmentToBaseCuitFragment implements NavDirections {
    /**
     * The constructor always stores pageId, so getPageId, equals and hashCode never unbox a
     * missing value.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionVepFragmentToBaseCuitFragment(int pageId) {
      this.arguments.put("pageId", pageId);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionVepFragmentToBaseCuitFragment setPageId(int pageId) {
      this.arguments.put("pageId", pageId);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      // Copies pageId under the same key into a Bundle built fresh on each call.
      if (arguments.containsKey("pageId")) {
        int pageId = (int) arguments.get("pageId");
        __outBundle.putInt("pageId", pageId);
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      return R.id.action_VepFragment_to_baseCuitFragment;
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
      ActionVepFragmentToBaseCuitFragment that = (ActionVepFragmentToBaseCuitFragment) object;
      if (arguments.containsKey("pageId") != that.arguments.containsKey("pageId")) {
        return false;
      }
      // Equal only with the same pageId and action id; for example, pageId 3 and pageId 4 differ.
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
      return "ActionVepFragmentToBaseCuitFragment(actionId=" + getActionId() + "){"
          + "pageId=" + getPageId()
          + "}";
    }
  }

  public static class ActionVepFragmentToPagoAfipListaCuentaFragment implements NavDirections {
    /**
     * pageId is always stored by the constructor; debtPos is optional and present only after
     * setDebtPos.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionVepFragmentToPagoAfipListaCuentaFragment(int pageId) {
      this.arguments.put("pageId", pageId);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionVepFragmentToPagoAfipListaCuentaFragment setPageId(int pageId) {
      this.arguments.put("pageId", pageId);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionVepFragmentToPagoAfipListaCuentaFragment setDebtPos(int debtPos) {
      // Example: after setDebtPos(2), both getDebtPos and the Bundle give 2 instead of the default
      // 0.
      this.arguments.put("debtPos", debtPos);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("pageId")) {
        int pageId = (int) arguments.get("pageId");
        __outBundle.putInt("pageId", pageId);
      }
      // When debtPos was never set, the Bundle still gets 0, so the destination always finds the
      // key.
      if (arguments.containsKey("debtPos")) {
        int debtPos = (int) arguments.get("debtPos");
        __outBundle.putInt("debtPos", debtPos);
      } else {
        __outBundle.putInt("debtPos", 0);
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      return R.id.action_VepFragment_to_pagoAfipListaCuentaFragment;
    }

    @SuppressWarnings("unchecked")
    public int getPageId() {
      return (int) arguments.get("pageId");
    }

    @SuppressWarnings("unchecked")
    public int getDebtPos() {
      // Uses the same default of 0 as getArguments, so the getter and the Bundle agree.
      if (!arguments.containsKey("debtPos")) {
        return 0;
      }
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
      ActionVepFragmentToPagoAfipListaCuentaFragment that = (ActionVepFragmentToPagoAfipListaCuentaFragment) object;
      if (arguments.containsKey("pageId") != that.arguments.containsKey("pageId")) {
        return false;
      }
      if (getPageId() != that.getPageId()) {
        return false;
      }
      // Presence is compared as well as value, so an instance given setDebtPos(0) and one never
      // given debtPos are unequal, though both produce the same Bundle and the same hash code.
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
      // Example: pageId 1 and no debtPos give 31 + 1 = 32, then 31 * 32 + 0 = 992, then 31 * 992 +
      // actionId.
      result = 31 * result + getDebtPos();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionVepFragmentToPagoAfipListaCuentaFragment(actionId=" + getActionId() + "){"
          + "pageId=" + getPageId()
          + ", debtPos=" + getDebtPos()
          + "}";
    }
  }

  public static class ActionVepFragmentToErrorSimpleFragment implements NavDirections {
    /**
     * The constructor stores all four arguments, so every getter finds its key and getArguments
     * always fills all four.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionVepFragmentToErrorSimpleFragment(@NonNull String title, @NonNull String message,
        boolean showTitle, int iconId) {
      // These checks enforce the @NonNull rule at runtime; the annotation alone does not stop a
      // null passed from Java.
      if (title == null) {
        throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("title", title);
      if (message == null) {
        throw new IllegalArgumentException("Argument \"message\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("message", message);
      this.arguments.put("showTitle", showTitle);
      this.arguments.put("iconId", iconId);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionVepFragmentToErrorSimpleFragment setTitle(@NonNull String title) {
      // The setters keep the same non-null rule for title and message; showTitle and iconId are
      // primitives and cannot be null.
      if (title == null) {
        throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("title", title);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionVepFragmentToErrorSimpleFragment setMessage(@NonNull String message) {
      if (message == null) {
        throw new IllegalArgumentException("Argument \"message\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("message", message);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionVepFragmentToErrorSimpleFragment setShowTitle(boolean showTitle) {
      this.arguments.put("showTitle", showTitle);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionVepFragmentToErrorSimpleFragment setIconId(int iconId) {
      this.arguments.put("iconId", iconId);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      // The strings go in with putString and the flag with putBoolean, so the destination must
      // read them with the matching typed getters.
      if (arguments.containsKey("title")) {
        String title = (String) arguments.get("title");
        __outBundle.putString("title", title);
      }
      if (arguments.containsKey("message")) {
        String message = (String) arguments.get("message");
        __outBundle.putString("message", message);
      }
      if (arguments.containsKey("showTitle")) {
        boolean showTitle = (boolean) arguments.get("showTitle");
        __outBundle.putBoolean("showTitle", showTitle);
      }
      if (arguments.containsKey("iconId")) {
        int iconId = (int) arguments.get("iconId");
        // The int is passed as given; PagosAfipVepFragment supplies either 0 or the ic_serv_nodebt
        // drawable id.
        __outBundle.putInt("iconId", iconId);
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      return R.id.action_VepFragment_to_ErrorSimpleFragment;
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
      ActionVepFragmentToErrorSimpleFragment that = (ActionVepFragmentToErrorSimpleFragment) object;
      if (arguments.containsKey("title") != that.arguments.containsKey("title")) {
        return false;
      }
      // Titles and messages are compared by content with equals, not by reference.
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
      result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
      result = 31 * result + (getMessage() != null ? getMessage().hashCode() : 0);
      // showTitle adds 1 when true and 0 when false. The title and message hashes are folded in
      // first, and each step multiplies the running total by 31.
      result = 31 * result + (getShowTitle() ? 1 : 0);
      result = 31 * result + getIconId();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionVepFragmentToErrorSimpleFragment(actionId=" + getActionId() + "){"
          + "title=" + getTitle()
          + ", message=" + getMessage()
          + ", showTitle=" + getShowTitle()
          + ", iconId=" + getIconId()
          + "}";
    }
  }
}
