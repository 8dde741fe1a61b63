/*
 * Wraps the fragment_acoustic_info layout: a LinearLayoutCompat root holding four TextViews and
 * one Button, each found by id. The inflate overloads inflate and optionally attach, then delegate
 * to bind. bind looks up the five children in a fixed order and stops at the first one that is
 * missing. It either returns a fully populated binding or throws naming that id.
 */
package br.com.bb.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.bb.android.app.R;

public final class FragmentAcousticInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView acousticAppKey;

  @NonNull
  public final Button acousticButtonLog;

  @NonNull
  public final TextView acousticChannel;

  @NonNull
  public final TextView acousticIDC;

  @NonNull
  public final TextView acousticUser;

  private FragmentAcousticInfoBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView acousticAppKey, @NonNull Button acousticButtonLog,
      @NonNull TextView acousticChannel, @NonNull TextView acousticIDC,
      @NonNull TextView acousticUser) {
    this.rootView = rootView;
    this.acousticAppKey = acousticAppKey;
    this.acousticButtonLog = acousticButtonLog;
    this.acousticChannel = acousticChannel;
    this.acousticIDC = acousticIDC;
    this.acousticUser = acousticUser;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAcousticInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAcousticInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true and a null parent, the addView call below throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_acoustic_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAcousticInfoBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that the throw after the block can read
    // whichever id was being looked up when the search stopped.
    int id;
    // Each lookup assigns id before searching, and a miss breaks out of the block. For example, if
    // acousticChannel is absent, id holds R.id.acousticChannel, and acousticIDC and acousticUser
    // are never searched.
    missingId: {
      id = R.id.acousticAppKey;
      TextView acousticAppKey = ViewBindings.findChildViewById(rootView, id);
      if (acousticAppKey == null) {
        break missingId;
      }

      id = R.id.acousticButtonLog;
      // The Button is typed by assignment, so a view with this id that is not a Button causes a
      // ClassCastException instead of a null.
      Button acousticButtonLog = ViewBindings.findChildViewById(rootView, id);
      if (acousticButtonLog == null) {
        break missingId;
      }

      id = R.id.acousticChannel;
      TextView acousticChannel = ViewBindings.findChildViewById(rootView, id);
      if (acousticChannel == null) {
        break missingId;
      }

      id = R.id.acousticIDC;
      TextView acousticIDC = ViewBindings.findChildViewById(rootView, id);
      if (acousticIDC == null) {
        break missingId;
      }

      id = R.id.acousticUser;
      TextView acousticUser = ViewBindings.findChildViewById(rootView, id);
      if (acousticUser == null) {
        break missingId;
      }

      // This point is reached only when all five lookups succeed.
      return new FragmentAcousticInfoBinding((LinearLayoutCompat) rootView, acousticAppKey,
          acousticButtonLog, acousticChannel, acousticIDC, acousticUser);
    }
    // Only a break from the block reaches here, and the message carries the resource name of the
    // first missing id.
    throw new NullPointerException("Missing required view with ID: "
        .concat(rootView.getResources().getResourceName(id)));
  }
}
