/*
 * Gives one object holding typed references to the 26 named views of the consolidada_modo_fragment
 * layout, plus its ConstraintLayout root, so a screen can reach them without calling findViewById.
 * inflate creates the layout and passes it to bind. bind resolves all 26 ids in a fixed order and
 * either returns a fully populated binding or throws, naming the first absent id, so no partial
 * binding reaches a caller. Every public field, consolidadaModo included, comes from an id lookup;
 * the root itself is reachable only through getRoot.
 */
package br.com.bb.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.bb.android.app.R;
import br.com.bb.android.app.nativo.core.utils.NonScrollableListView;

public final class ConsolidadaModoFragmentBinding implements ViewBinding {
  /**
   * The layout's top view, kept private and returned by getRoot. bind casts it instead of looking
   * it up, so it is none of the id-bound fields.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field below is resolved in bind by the R.id of the same name. Its declared type
   * must match the view in the layout, because a view of another type under that id fails with
   * ClassCastException in bind.
   */
  @NonNull
  public final LinearLayout LLBleaching1;

  @NonNull
  public final LinearLayout LLLimits1;

  @NonNull
  public final LinearLayout LLLost1;

  @NonNull
  public final TableLayout LLbloque;

  @NonNull
  public final TextView TextViewpromosExclusivas;

  /**
   * Bound from R.id.consolidada_modo, a child id, not the root. The snake_case id becomes this
   * camelCase name, as mensaje_error becomes mensajeError.
   */
  @NonNull
  public final ConstraintLayout consolidadaModo;

  @NonNull
  public final RecyclerView constraintBanner;

  @NonNull
  public final ConstraintLayout containerModoFragment;

  @NonNull
  public final LinearLayout cuentaFavorita;

  /**
   * Guidelines are views in the hierarchy, so they are found and held like any other child even
   * though they draw nothing.
   */
  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRigth;

  @NonNull
  public final TextView hubPromocionesVerMas;

  @NonNull
  public final ImageView imageEnviar1;

  @NonNull
  public final ImageView imagePagar1;

  @NonNull
  public final ImageView imagePedir1;

  /**
   * Typed as the app's NonScrollableListView, so the view under this id in the layout must be that
   * class or a subclass.
   */
  @NonNull
  public final NonScrollableListView listViewUltimaActividad;

  @NonNull
  public final TextView mensajeError;

  @NonNull
  public final ConstraintLayout modoBloquePrincipal;

  @NonNull
  public final ConstraintLayout modoTextError;

  @NonNull
  public final TableRow row3items;

  @NonNull
  public final ScrollView scrollviewfragment;

  @NonNull
  public final TextView textEnviar1;

  @NonNull
  public final TextView textPagar1;

  @NonNull
  public final TextView textPedir1;

  @NonNull
  public final TextView textTuActividad;

  @NonNull
  public final Button verMasResultados;

  /**
   * Private and only called from bind after all 26 lookups succeed, so it just stores the
   * references. The argument order must match the call in bind: many parameters share a type, and
   * a swap would still compile while binding the wrong views.
   */
  private ConsolidadaModoFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout LLBleaching1, @NonNull LinearLayout LLLimits1,
      @NonNull LinearLayout LLLost1, @NonNull TableLayout LLbloque,
      @NonNull TextView TextViewpromosExclusivas, @NonNull ConstraintLayout consolidadaModo,
      @NonNull RecyclerView constraintBanner, @NonNull ConstraintLayout containerModoFragment,
      @NonNull LinearLayout cuentaFavorita, @NonNull Guideline guidelineLeft,
      @NonNull Guideline guidelineRigth, @NonNull TextView hubPromocionesVerMas,
      @NonNull ImageView imageEnviar1, @NonNull ImageView imagePagar1,
      @NonNull ImageView imagePedir1, @NonNull NonScrollableListView listViewUltimaActividad,
      @NonNull TextView mensajeError, @NonNull ConstraintLayout modoBloquePrincipal,
      @NonNull ConstraintLayout modoTextError, @NonNull TableRow row3items,
      @NonNull ScrollView scrollviewfragment, @NonNull TextView textEnviar1,
      @NonNull TextView textPagar1, @NonNull TextView textPedir1, @NonNull TextView textTuActividad,
      @NonNull Button verMasResultados) {
    this.rootView = rootView;
    this.LLBleaching1 = LLBleaching1;
    this.LLLimits1 = LLLimits1;
    this.LLLost1 = LLLost1;
    this.LLbloque = LLbloque;
    this.TextViewpromosExclusivas = TextViewpromosExclusivas;
    this.consolidadaModo = consolidadaModo;
    this.constraintBanner = constraintBanner;
    this.containerModoFragment = containerModoFragment;
    this.cuentaFavorita = cuentaFavorita;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRigth = guidelineRigth;
    this.hubPromocionesVerMas = hubPromocionesVerMas;
    this.imageEnviar1 = imageEnviar1;
    this.imagePagar1 = imagePagar1;
    this.imagePedir1 = imagePedir1;
    this.listViewUltimaActividad = listViewUltimaActividad;
    this.mensajeError = mensajeError;
    this.modoBloquePrincipal = modoBloquePrincipal;
    this.modoTextError = modoTextError;
    this.row3items = row3items;
    this.scrollviewfragment = scrollviewfragment;
    this.textEnviar1 = textEnviar1;
    this.textPagar1 = textPagar1;
    this.textPedir1 = textPedir1;
    this.textTuActividad = textTuActividad;
    this.verMasResultados = verMasResultados;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsolidadaModoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes get no params from a container; the
    // three-argument overload supplies one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsolidadaModoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attaching is done separately so that bind
    // receives this layout's root, not the parent. attachToParent true requires a non-null parent,
    // or parent.addView fails.
    View root = inflater.inflate(R.layout.consolidada_modo_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConsolidadaModoFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its id before searching, and a null result breaks out of this labeled
    // block with id still set. If LLBleaching1 and LLLimits1 are found but LLLost1 is not, id
    // stays R.id.LLLost1, the message names that resource, and the remaining 23 lookups never run.
    missingId: {
      id = R.id.LLBleaching1;
      LinearLayout LLBleaching1 = ViewBindings.findChildViewById(rootView, id);
      if (LLBleaching1 == null) {
        break missingId;
      }

      id = R.id.LLLimits1;
      LinearLayout LLLimits1 = ViewBindings.findChildViewById(rootView, id);
      if (LLLimits1 == null) {
        break missingId;
      }

      id = R.id.LLLost1;
      LinearLayout LLLost1 = ViewBindings.findChildViewById(rootView, id);
      if (LLLost1 == null) {
        break missingId;
      }

      id = R.id.LLbloque;
      TableLayout LLbloque = ViewBindings.findChildViewById(rootView, id);
      if (LLbloque == null) {
        break missingId;
      }

      id = R.id.TextViewpromosExclusivas;
      TextView TextViewpromosExclusivas = ViewBindings.findChildViewById(rootView, id);
      if (TextViewpromosExclusivas == null) {
        break missingId;
      }

      // Searched among the root's descendants rather than taken from the root, so the view
      // carrying consolidada_modo must sit below the root.
      id = R.id.consolidada_modo;
      ConstraintLayout consolidadaModo = ViewBindings.findChildViewById(rootView, id);
      if (consolidadaModo == null) {
        break missingId;
      }

      id = R.id.constraintBanner;
      RecyclerView constraintBanner = ViewBindings.findChildViewById(rootView, id);
      if (constraintBanner == null) {
        break missingId;
      }

      id = R.id.containerModoFragment;
      ConstraintLayout containerModoFragment = ViewBindings.findChildViewById(rootView, id);
      if (containerModoFragment == null) {
        break missingId;
      }

      id = R.id.cuentaFavorita;
      LinearLayout cuentaFavorita = ViewBindings.findChildViewById(rootView, id);
      if (cuentaFavorita == null) {
        break missingId;
      }

      id = R.id.guidelineLeft;
      Guideline guidelineLeft = ViewBindings.findChildViewById(rootView, id);
      if (guidelineLeft == null) {
        break missingId;
      }

      id = R.id.guidelineRigth;
      Guideline guidelineRigth = ViewBindings.findChildViewById(rootView, id);
      if (guidelineRigth == null) {
        break missingId;
      }

      id = R.id.hubPromocionesVerMas;
      TextView hubPromocionesVerMas = ViewBindings.findChildViewById(rootView, id);
      if (hubPromocionesVerMas == null) {
        break missingId;
      }

      id = R.id.imageEnviar1;
      ImageView imageEnviar1 = ViewBindings.findChildViewById(rootView, id);
      if (imageEnviar1 == null) {
        break missingId;
      }

      id = R.id.imagePagar1;
      ImageView imagePagar1 = ViewBindings.findChildViewById(rootView, id);
      if (imagePagar1 == null) {
        break missingId;
      }

      id = R.id.imagePedir1;
      ImageView imagePedir1 = ViewBindings.findChildViewById(rootView, id);
      if (imagePedir1 == null) {
        break missingId;
      }

      id = R.id.listViewUltimaActividad;
      NonScrollableListView listViewUltimaActividad = ViewBindings.findChildViewById(rootView, id);
      if (listViewUltimaActividad == null) {
        break missingId;
      }

      id = R.id.mensaje_error;
      TextView mensajeError = ViewBindings.findChildViewById(rootView, id);
      if (mensajeError == null) {
        break missingId;
      }

      id = R.id.modoBloquePrincipal;
      ConstraintLayout modoBloquePrincipal = ViewBindings.findChildViewById(rootView, id);
      if (modoBloquePrincipal == null) {
        break missingId;
      }

      id = R.id.modoTextError;
      ConstraintLayout modoTextError = ViewBindings.findChildViewById(rootView, id);
      if (modoTextError == null) {
        break missingId;
      }

      id = R.id.row3items;
      TableRow row3items = ViewBindings.findChildViewById(rootView, id);
      if (row3items == null) {
        break missingId;
      }

      id = R.id.scrollviewfragment;
      ScrollView scrollviewfragment = ViewBindings.findChildViewById(rootView, id);
      if (scrollviewfragment == null) {
        break missingId;
      }

      id = R.id.textEnviar1;
      TextView textEnviar1 = ViewBindings.findChildViewById(rootView, id);
      if (textEnviar1 == null) {
        break missingId;
      }

      id = R.id.textPagar1;
      TextView textPagar1 = ViewBindings.findChildViewById(rootView, id);
      if (textPagar1 == null) {
        break missingId;
      }

      id = R.id.textPedir1;
      TextView textPedir1 = ViewBindings.findChildViewById(rootView, id);
      if (textPedir1 == null) {
        break missingId;
      }

      id = R.id.textTuActividad;
      TextView textTuActividad = ViewBindings.findChildViewById(rootView, id);
      if (textTuActividad == null) {
        break missingId;
      }

      // The last of the 26 lookups; passing it means every earlier one returned non-null.
      id = R.id.verMasResultados;
      Button verMasResultados = ViewBindings.findChildViewById(rootView, id);
      if (verMasResultados == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after every child was found. A root of
      // another type therefore fails with ClassCastException only once all lookups have succeeded.
      return new ConsolidadaModoFragmentBinding((ConstraintLayout) rootView, LLBleaching1,
          LLLimits1, LLLost1, LLbloque, TextViewpromosExclusivas, consolidadaModo,
          constraintBanner, containerModoFragment, cuentaFavorita, guidelineLeft, guidelineRigth,
          hubPromocionesVerMas, imageEnviar1, imagePagar1, imagePedir1, listViewUltimaActividad,
          mensajeError, modoBloquePrincipal, modoTextError, row3items, scrollviewfragment,
          textEnviar1, textPagar1, textPedir1, textTuActividad, verMasResultados);
    }
    // Reached only by a break. id still holds the failing R.id value, which getResourceName
    // converts to a readable name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
