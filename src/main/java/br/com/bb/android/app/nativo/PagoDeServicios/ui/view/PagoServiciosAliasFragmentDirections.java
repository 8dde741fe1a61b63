/*
 * Builds the navigation requests that leave the alias screen: one to a confirmation screen with a
 * single message, and one to an error screen with a title and a message. Each string argument is
 * checked for null in both the constructor and the setter, which throw IllegalArgumentException
 * before storing anything. That keeps the getters and getArguments from meeting null for keys set
 * this way. getArguments copies the strings into a fresh Bundle with putString. Equality and
 * hashing use the strings and the action id.
 */
package br.com.bb.android.app.nativo.PagoDeServicios.ui.view;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import br.com.bb.android.app.R;

import java.util.HashMap;

public class PagoServiciosAliasFragmentDirections {
  /**
   * Holder for the static factories; it is never instantiated.
   */
  private PagoServiciosAliasFragmentDirections() {
  }

  @NonNull
  public static ActionPagoServiciosAliasFragmentToConfirmacionSimpleFragment actionPagoServiciosAliasFragmentToConfirmacionSimpleFragment(
      @NonNull String confirmMsg) {
    return new ActionPagoServiciosAliasFragmentToConfirmacionSimpleFragment(confirmMsg);
  }

  @NonNull
  public static ActionPagoServiciosAliasFragmentToErrorSimpleFragment actionPagoServiciosAliasFragmentToErrorSimpleFragment(
      @NonNull String title, @NonNull String message) {
    return new ActionPagoServiciosAliasFragmentToErrorSimpleFragment(title, message);
  }

  public static class ActionPagoServiciosAliasFragmentToConfirmacionSimpleFragment implements NavDirections {
    /**
     * Maps "confirmMsg" to its String; the constructor always stores it, so instances from the
     * factory always have the key.
     */
    private final HashMap arguments = new HashMap();

    private ActionPagoServiciosAliasFragmentToConfirmacionSimpleFragment(@NonNull String confirmMsg) {
      // @NonNull is only an annotation, so this explicit check is what rejects null at runtime.
      if (confirmMsg == null) {
        throw new IllegalArgumentException("Argument \"confirmMsg\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("confirmMsg", confirmMsg);
    }

    @NonNull
    public ActionPagoServiciosAliasFragmentToConfirmacionSimpleFragment setConfirmMsg(
        @NonNull String confirmMsg) {
      if (confirmMsg == null) {
        throw new IllegalArgumentException("Argument \"confirmMsg\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("confirmMsg", confirmMsg);
      return this;
    }

    @Override
    @NonNull
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // The key is always present for factory-built instances, so the bundle always carries
      // confirmMsg.
      if (arguments.containsKey("confirmMsg")) {
        String confirmMsg = (String) arguments.get("confirmMsg");
        __result.putString("confirmMsg", confirmMsg);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_pagoServiciosAliasFragment_to_confirmacionSimpleFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getConfirmMsg() {
      return (String) arguments.get("confirmMsg");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionPagoServiciosAliasFragmentToConfirmacionSimpleFragment that = (ActionPagoServiciosAliasFragmentToConfirmacionSimpleFragment) object;
      if (arguments.containsKey("confirmMsg") != that.arguments.containsKey("confirmMsg")) {
        return false;
      }
      // A null-safe string comparison; after the constructor's check both sides are in practice
      // non-null.
      if (getConfirmMsg() != null ? !getConfirmMsg().equals(that.getConfirmMsg()) : that.getConfirmMsg() != null) {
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
      // A null message would add 0; otherwise the string's own hash is combined with the action id
      // using multiplier 31.
      result = 31 * result + (getConfirmMsg() != null ? getConfirmMsg().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionPagoServiciosAliasFragmentToConfirmacionSimpleFragment(actionId=" + getActionId() + "){"
          + "confirmMsg=" + getConfirmMsg()
          + "}";
    }
  }

  /**
   * Carries a title and a message to the error screen, with the same null checks as above.
   */
  public static class ActionPagoServiciosAliasFragmentToErrorSimpleFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionPagoServiciosAliasFragmentToErrorSimpleFragment(@NonNull String title,
        @NonNull String message) {
      // The title is checked and stored before the message is checked. If the message is null the
      // constructor still throws, so no half-filled instance is ever returned.
      if (title == null) {
        throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("title", title);
      if (message == null) {
        throw new IllegalArgumentException("Argument \"message\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("message", message);
    }

    @NonNull
    public ActionPagoServiciosAliasFragmentToErrorSimpleFragment setTitle(@NonNull String title) {
      if (title == null) {
        throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("title", title);
      return this;
    }

    @NonNull
    public ActionPagoServiciosAliasFragmentToErrorSimpleFragment setMessage(@NonNull String message) {
      if (message == null) {
        throw new IllegalArgumentException("Argument \"message\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("message", message);
      return this;
    }

    @Override
    @NonNull
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Both strings are copied under the keys "title" and "message", which the error screen must
      // read by those names.
      if (arguments.containsKey("title")) {
        String title = (String) arguments.get("title");
        __result.putString("title", title);
      }
      if (arguments.containsKey("message")) {
        String message = (String) arguments.get("message");
        __result.putString("message", message);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_pagoServiciosAliasFragment_to_ErrorSimpleFragment;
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

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionPagoServiciosAliasFragmentToErrorSimpleFragment that = (ActionPagoServiciosAliasFragmentToErrorSimpleFragment) object;
      if (arguments.containsKey("title") != that.arguments.containsKey("title")) {
        return false;
      }
      // Compares the title first and then the message, each only after the key-presence check,
      // with null treated as equal only to null.
      if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) {
        return false;
      }
      if (arguments.containsKey("message") != that.arguments.containsKey("message")) {
        return false;
      }
      if (getMessage() != null ? !getMessage().equals(that.getMessage()) : that.getMessage() != null) {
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
      // Because title is hashed before message, swapping the two strings generally changes the
      // result.
      result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
      result = 31 * result + (getMessage() != null ? getMessage().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionPagoServiciosAliasFragmentToErrorSimpleFragment(actionId=" + getActionId() + "){"
          + "title=" + getTitle()
          + ", message=" + getMessage()
          + "}";
    }
  }
}
