/*
 * Captures a photo of a document with CameraX and reads a PDF417 barcode from it with ML Kit.
 * startCamera binds a preview, an image capture and an image analysis use case to the back camera;
 * the analyzer scans each frame, shows any text barcode in a toast and stores its raw value in
 * document. The capture button calls takePhoto, which saves a JPEG to the app files directory and
 * scans that file. When that scan finds a text barcode, its value is stored and finishWithResult
 * puts the photo in Storage as Base64 and returns the document. document and capturedFile are
 * shared by these callbacks.
 */
package com.drareza.vuonboardingsdk.document;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.media.Image;
import android.net.Uri;
import android.os.Bundle;

import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;
import androidx.core.content.ContextCompat;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.mlkit.vision.barcode.BarcodeScanner;
import com.google.mlkit.vision.barcode.BarcodeScannerOptions;
import com.google.mlkit.vision.barcode.BarcodeScanning;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.common.InputImage;
import com.drareza.vuonboardingsdk.R;
import com.drareza.vuonboardingsdk.Storage;
import com.drareza.vuonboardingsdk.document.model.Document;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class SimpleDocumentCaptureActivity extends AppCompatActivity {
    private PreviewView viewFinder;
    private ImageCapture imageCapture;
    /**
     * Single thread on which the analyzer runs; shut down in onDestroy.
     */
    private ExecutorService analysisExecutor;
    /**
     * Includes milliseconds so photos taken within the same second still get distinct file names.
     */
    private static String dateFormatPattern = "yyyy-MM-dd-HH-mm-ss-SSS";
    private static Integer retryLimit = 10;
    private File outputDirectory;
    /**
     * Receives raw values both from live analysis and from the photo scan; the photo scan writes
     * last, just before finishing.
     */
    private Document document = new Document();
    /**
     * Set by each takePhoto call and read back when the photo is saved and when the result is
     * built, so a second press replaces it.
     */
    private File capturedFile;

    /**
     * startCamera runs before viewFinder and analysisExecutor are assigned; this works because the
     * provider listener is run later through the main executor, after onCreate has returned.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.vu_activity_simple_document_capture);

        startCamera();

        // Set up the listener for take photo button
        findViewById(R.id.camera_capture_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                takePhoto();
            }
        });

        viewFinder = findViewById(R.id.viewFinder);

        outputDirectory = getOutputDirectory();

        analysisExecutor = Executors.newSingleThreadExecutor();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        analysisExecutor.shutdown();
    }

    /**
     * Photos go to the app's internal files directory.
     */
    private File getOutputDirectory() {
        File mediaDir = getFilesDir();
        return mediaDir;
    }

    /**
     * Stores the saved photo as Base64, sets the result and finishes the activity.
     */
    private void finishWithResult(){
        // Reads the file of the most recent photo and stores it as Base64 before returning the
        // document with RESULT_OK.
        Intent result = new Intent();
        result.putExtra("key_document_data", document);
        Storage.getInstance().setBarcodeDocumentImageBase64(Base64.encodeToString(readFileBytes(capturedFile.getPath()), Base64.DEFAULT));

        setResult(RESULT_OK, result);
        finish();
    }

    /**
     * Gets the camera provider asynchronously, then on the main thread builds the use cases and
     * binds them to this activity's lifecycle.
     */
    private void startCamera(){
        ListenableFuture<ProcessCameraProvider> cameraProviderFuture = ProcessCameraProvider.getInstance(this);

        cameraProviderFuture.addListener(() -> {
            ProcessCameraProvider cameraProvider = null;
            try {
                // If the provider cannot be obtained, nothing is bound and the preview stays
                // empty.
                cameraProvider = cameraProviderFuture.get();
            } catch (ExecutionException | InterruptedException e) {
                e.printStackTrace();
                return;
            }

            // Preview
            Preview preview = new Preview.Builder()
                    .build();

            preview.setSurfaceProvider(viewFinder.getSurfaceProvider());
            // Created with default settings; takePhoto uses it to write the photo file.
            imageCapture = new ImageCapture.Builder().build();

            ImageAnalysis imageAnalysis = new ImageAnalysis.Builder()
                    .build();

            // Each frame gets its own scanner client; the proxy and scanner are closed together in
            // the complete listener, and ImageAnalysis delivers no new frame until that proxy is
            // closed.
            imageAnalysis.setAnalyzer(analysisExecutor, new ImageAnalysis.Analyzer() {
                @SuppressLint("UnsafeExperimentalUsageError")
                @Override
                public void analyze(@NonNull ImageProxy imageProxy) {
                    BarcodeScanner scanner = BarcodeScanning.getClient(buildScannerOptions());
                    Image mediaImage = imageProxy.getImage();
                    InputImage image = null;
                    if (mediaImage != null) {
                        // Passes the frame's rotation so the scanner sees the image upright.
                        image = InputImage.fromMediaImage(mediaImage,imageProxy.getImageInfo().getRotationDegrees());
                    }

                    Task<List<Barcode>> result = scanner.process(image)
                            .addOnSuccessListener(new OnSuccessListener<List<Barcode>>() {
                                @Override
                                public void onSuccess(List<Barcode> barcodes) {

                                    // Only barcodes of type TEXT are used; each one shows a toast
                                    // and overwrites rawValue, so the last text barcode in the
                                    // list wins.
                                    if (barcodes.size() > 0) {
                                        for (Barcode barcode: barcodes) {
                                            int valueType = barcode.getValueType();
                                            System.out.println("RawVALUE ES***");
                                            switch (valueType) {
                                                case Barcode.TYPE_TEXT:
                                                    Toast.makeText(SimpleDocumentCaptureActivity.this, barcode.getRawValue(), Toast.LENGTH_SHORT).show();
                                                    document.setRawValue(barcode.getRawValue());
                                                    break;
                                            }
                                        }
                                    }
                                }
                            })
                            .addOnFailureListener(new OnFailureListener() {
                                @Override
                                public void onFailure(@NonNull Exception e) {

                                }
                            })
                            .addOnCompleteListener(new OnCompleteListener<List<Barcode>>() {
                                @Override
                                public void onComplete(@NonNull Task<List<Barcode>> task) {
                                    imageProxy.close();
                                    scanner.close();
                                }
                            });


                }
            });

            // Select back camera as default
            CameraSelector cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA;

            // Unbind use cases before rebinding
            cameraProvider.unbindAll();

            // Bind use cases to camera
            cameraProvider.bindToLifecycle(this, cameraSelector, preview, imageCapture, imageAnalysis);

        }, ContextCompat.getMainExecutor(this));
    }

    /**
     * Saves a time-stamped JPEG, then scans the saved file; the activity finishes only when that
     * scan finds a text barcode, otherwise the user can press again.
     */
    private void takePhoto() {
        // Create time stamped file name.
        String name = new SimpleDateFormat(dateFormatPattern, Locale.US)
                .format(System.currentTimeMillis());
        name = name + ".jpg";

        capturedFile = new File(outputDirectory, name);

        // Create output options object which contains the output file
        ImageCapture.OutputFileOptions outputOptions = new ImageCapture.OutputFileOptions.Builder(capturedFile)
                .build();

        // Set up image capture listener, which is triggered after photo has been taken
        imageCapture.takePicture(
                outputOptions, ContextCompat.getMainExecutor(this), new ImageCapture.OnImageSavedCallback() {
                    // Runs on the main executor once the file has been written.
                    @Override
                    public void onImageSaved(ImageCapture.OutputFileResults output) {
                        Uri savedUri = Uri.fromFile(capturedFile);
                        BarcodeScanner scanner = BarcodeScanning.getClient(buildScannerOptions());

                        InputImage image = null;

                        try {
                            image = InputImage.fromFilePath(SimpleDocumentCaptureActivity.this, savedUri);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                        Task<List<Barcode>> result = scanner.process(image);
                        result.addOnSuccessListener(new OnSuccessListener<List<Barcode>>() {
                            @Override
                            public void onSuccess(List<Barcode> barcodes) {
                                // A text barcode's raw value replaces any value from live analysis
                                // before the result is sent.
                                if (barcodes.size() > 0) {
                                    for (Barcode barcode: barcodes) {
                                        int valueType = barcode.getValueType();
                                        switch (valueType) {
                                            case Barcode.TYPE_TEXT:
                                                document.setRawValue(barcode.getRawValue());
                                                finishWithResult();
                                                break;
                                        }
                                    }
                                }
                            }
                        })
                        .addOnFailureListener(new OnFailureListener() {
                            @Override
                            public void onFailure(@NonNull Exception e) {

                            }
                        })
                        .addOnCompleteListener(new OnCompleteListener<List<Barcode>>() {
                            @Override
                            public void onComplete(@NonNull Task<List<Barcode>> task) {
                                scanner.close();
                            }
                        });

                    }

                    // Only a toast is shown; capturedFile still points at the name chosen for this
                    // attempt.
                    @Override
                    public void onError(ImageCaptureException exc) {
                        Toast.makeText(SimpleDocumentCaptureActivity.this, "No se pudo tomar la foto", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Both the live analyzer and the photo scan look for PDF417 only.
     */
    private BarcodeScannerOptions buildScannerOptions() {
        BarcodeScannerOptions options = new BarcodeScannerOptions.Builder()
                .setBarcodeFormats(Barcode.FORMAT_PDF417)
                .build();
        return options;
    }
    /**
     * Reads the whole file into memory in 1024-byte chunks. Returns null when the file cannot be
     * opened or a read fails, and closes the stream once it has been opened.
     */
    public byte[] readFileBytes(String filePath) {
        Log.e("DrareZa",filePath);
        FileInputStream is;
        try {
            is = new FileInputStream(filePath);
        } catch (Exception e) {
            return null;
        }

        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        int nRead;
        byte[] data = new byte[1024];
        try {
            while ((nRead = is.read(data)) != -1) {
                buffer.write(data, 0, nRead);
            }
        } catch (Exception e) {
            return null;
        } finally {
            try {
                is.close();
            } catch (IOException ignored) {
            }
        }

        return buffer.toByteArray();
    }
}
