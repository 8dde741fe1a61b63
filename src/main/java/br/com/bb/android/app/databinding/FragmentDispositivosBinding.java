/*
 * Binds the fragment_dispositivos layout to typed fields. These cover a toolbar with back and home
 * icons and a title, a scroll view, a recycler view, a progress container, an error container and
 * a title text. inflate creates the tree and always ends in bind. bind resolves the nine ids one
 * after another and builds the object only when all are found; otherwise it throws, naming the
 * first missing id. Callers display getRoot and reach children through the public fields.
 */
package br.com.bb.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.bb.android.app.R;

public final class FragmentDispositivosBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout containerErrorDevicesDispositivosList;

  @NonNull
  public final RecyclerView dispositivosConfianzaRecycler;

  @NonNull
  public final ImageView icBackListVu;

  @NonNull
  public final ImageView imHomeListVu;

  @NonNull
  public final RelativeLayout progressBarDevices;

  @NonNull
  public final ScrollView scrollviewDispositivos;

  @NonNull
  public final TextView titleListVu;

  @NonNull
  public final ConstraintLayout toolbarVU;

  @NonNull
  public final TextView tvTitleDevices;

  /**
   * The constructor is private, and bind is its only caller in the class, so every field is known
   * to be non-null once the object exists.
   */
  private FragmentDispositivosBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout containerErrorDevicesDispositivosList,
      @NonNull RecyclerView dispositivosConfianzaRecycler, @NonNull ImageView icBackListVu,
      @NonNull ImageView imHomeListVu, @NonNull RelativeLayout progressBarDevices,
      @NonNull ScrollView scrollviewDispositivos, @NonNull TextView titleListVu,
      @NonNull ConstraintLayout toolbarVU, @NonNull TextView tvTitleDevices) {
    this.rootView = rootView;
    this.containerErrorDevicesDispositivosList = containerErrorDevicesDispositivosList;
    this.dispositivosConfianzaRecycler = dispositivosConfianzaRecycler;
    this.icBackListVu = icBackListVu;
    this.imHomeListVu = imHomeListVu;
    this.progressBarDevices = progressBarDevices;
    this.scrollviewDispositivos = scrollviewDispositivos;
    this.titleListVu = titleListVu;
    this.toolbarVU = toolbarVU;
    this.tvTitleDevices = tvTitleDevices;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDispositivosBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is left unattached and without container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDispositivosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only to compute layout parameters. Passing false keeps it from
    // attaching, because that is done below only when asked, so the view is never added twice.
    View root = inflater.inflate(R.layout.fragment_dispositivos, parent, false);
    // parent must not be null when attachToParent is true, or addView fails with a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDispositivosBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.containerErrorDevicesDispositivosList;
      // The view type is inferred from the variable. A view of another class under this id fails
      // with a ClassCastException at this assignment rather than returning null.
      LinearLayout containerErrorDevicesDispositivosList = ViewBindings.findChildViewById(rootView, id);
      if (containerErrorDevicesDispositivosList == null) {
        break missingId;
      }

      // Each null result ends the block at once, so ids after the first missing one are never
      // looked up.
      id = R.id.dispositivosConfianzaRecycler;
      RecyclerView dispositivosConfianzaRecycler = ViewBindings.findChildViewById(rootView, id);
      if (dispositivosConfianzaRecycler == null) {
        break missingId;
      }

      id = R.id.ic_back_list_vu;
      ImageView icBackListVu = ViewBindings.findChildViewById(rootView, id);
      if (icBackListVu == null) {
        break missingId;
      }

      id = R.id.im_home_list_vu;
      ImageView imHomeListVu = ViewBindings.findChildViewById(rootView, id);
      if (imHomeListVu == null) {
        break missingId;
      }

      id = R.id.progressBarDevices;
      RelativeLayout progressBarDevices = ViewBindings.findChildViewById(rootView, id);
      if (progressBarDevices == null) {
        break missingId;
      }

      id = R.id.scrollviewDispositivos;
      ScrollView scrollviewDispositivos = ViewBindings.findChildViewById(rootView, id);
      if (scrollviewDispositivos == null) {
        break missingId;
      }

      id = R.id.title_list_vu;
      TextView titleListVu = ViewBindings.findChildViewById(rootView, id);
      if (titleListVu == null) {
        break missingId;
      }

      id = R.id.toolbarVU;
      ConstraintLayout toolbarVU = ViewBindings.findChildViewById(rootView, id);
      if (toolbarVU == null) {
        break missingId;
      }

      id = R.id.tv_title_devices;
      TextView tvTitleDevices = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDevices == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so this layout's top element must be one.
      return new FragmentDispositivosBinding((LinearLayout) rootView,
          containerErrorDevicesDispositivosList, dispositivosConfianzaRecycler, icBackListVu,
          imHomeListVu, progressBarDevices, scrollviewDispositivos, titleListVu, toolbarVU,
          tvTitleDevices);
    }
    // Converts the numeric id of the first missing view into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
