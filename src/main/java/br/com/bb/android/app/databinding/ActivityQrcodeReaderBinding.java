/*
 * Binds the activity_qrcode_reader layout. inflate builds the view tree, and bind collects the
 * floating linterna button, the root FrameLayout and the ZXingScannerView zxscan into one holder.
 * rlQrcodeReader is the root itself, so only linterna and zxscan can be reported as missing.
 */
package br.com.bb.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.bb.android.app.R;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

public final class ActivityQrcodeReaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FloatingActionButton linterna;

  @NonNull
  public final FrameLayout rlQrcodeReader;

  @NonNull
  public final ZXingScannerView zxscan;

  private ActivityQrcodeReaderBinding(@NonNull FrameLayout rootView,
      @NonNull FloatingActionButton linterna, @NonNull FrameLayout rlQrcodeReader,
      @NonNull ZXingScannerView zxscan) {
    this.rootView = rootView;
    this.linterna = linterna;
    this.rlQrcodeReader = rlQrcodeReader;
    this.zxscan = zxscan;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQrcodeReaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQrcodeReaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params taken from the
    // parent, and addView attaches it only on request.
    View root = inflater.inflate(R.layout.activity_qrcode_reader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQrcodeReaderBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the shared error below.
    int id;
    missingId: {
      // linterna is checked before zxscan, so when both are absent the error names linterna.
      id = R.id.linterna;
      FloatingActionButton linterna = ViewBindings.findChildViewById(rootView, id);
      if (linterna == null) {
        break missingId;
      }

      // No lookup is needed here: the root is cast to FrameLayout and shared with rootView, so
      // rlQrcodeReader and getRoot return the same view.
      FrameLayout rlQrcodeReader = (FrameLayout) rootView;

      id = R.id.zxscan;
      ZXingScannerView zxscan = ViewBindings.findChildViewById(rootView, id);
      if (zxscan == null) {
        break missingId;
      }

      return new ActivityQrcodeReaderBinding((FrameLayout) rootView, linterna, rlQrcodeReader,
          zxscan);
    }
    // getResourceName converts the failing numeric id into its resource name for the message. An
    // id the resources do not know makes it throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
