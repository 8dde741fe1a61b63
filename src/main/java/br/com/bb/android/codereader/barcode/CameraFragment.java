/*
 * Fragment form of the reader host: as with FrameActivity, a subclass supplies the camera manager,
 * the handler, the formats to read and what to do with a result.
 */
package br.com.bb.android.codereader.barcode;

import android.app.Fragment;
import android.os.Handler;
import android.view.SurfaceHolder;

import br.com.bb.android.codereader.barcode.decodebyframe.FrameDecodeHost;
import br.com.bb.android.codereader.barcode.decodebyframe.camera.FrameCameraManager;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

import java.util.Vector;

/**
 * Reader shown inside CodeReader.sContainer: the subclass owns the camera manager and the decode
 * handler (see QrCodeFragment, ItfFragment).
 */
public abstract class CameraFragment extends Fragment implements SurfaceHolder.Callback, FrameDecodeHost {

	public abstract FrameCameraManager createFrameCameraManager();

	/**
	 * Redeclared from FrameDecodeHost without a body, so each subclass has to implement these.
	 */
	@Override
	public abstract Handler getHandler();

	@Override
	public abstract FrameCameraManager getCameraManager();

	@Override
	public abstract void handleDecode(Result rawResult);

	public abstract Vector<BarcodeFormat> createDecodeFormats();
}
