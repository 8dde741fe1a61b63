/*
 * Shows a single tutorial screen configured by intent extras: title, description, bottom-bar
 * color, an optional text next button, close-button visibility, orientation and an asset image
 * name. Either next control returns RESULT_OK with "complete" set to true. The close button and
 * back just finish. cancelTutorial, which the base class runs from onStop, sets result code 0
 * first. The screen also checks the camera permission, shows a rationale snackbar when needed, and
 * finishes after a denial.
 */
package com.drareza.vuonboardingsdk;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import com.bumptech.glide.Glide;
import com.google.android.material.snackbar.Snackbar;
import com.drareza.vision.BitmapUtils;

import java.io.IOException;
import java.io.InputStream;

public class TutorialActivity extends BaseTutorialActivity {

    private ImageView closeView;

    /**
     * Invoked through the base class's callback when the activity stops without being marked
     * focused.
     */
    @Override
    protected void cancelTutorial() {
        setResult(0, new Intent());
        finish();
    }

    /**
     * Replaces the base behavior entirely, so the base backPressed flag is never set from this
     * activity.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate. A value of 1 shortens the bottom bar for landscape, and
        // onResume treats any value other than 0 as landscape.
        int rotation = this.getIntent().getIntExtra("tutorialOrientation",0);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.vu_activity_tutorial);
        LinearLayout llBottomBar = findViewById(R.id.linearLayout_bottom);
        TextView tvTitle = findViewById(R.id.textView_tutorial_title);
        TextView tvDescription = findViewById(R.id.textView_tutorial_description);
        ImageButton btnTutorialNext = findViewById(R.id.next);
        TextView tvTutorialNext = findViewById(R.id.tv_next);
        closeView = findViewById(R.id.ivClose);
        Intent intent = getIntent();
        // Falls back to a string resource. Color.parseColor below throws IllegalArgumentException
        // for text it cannot parse.
        String color = intent.getStringExtra("color");
        if (color == null) {
            color = this.getResources().getString(R.string.color);
        }
        // The close button is shown unless the extra is explicitly false.
        boolean buttonCloseTutorialEnabled = intent.getBooleanExtra("buttonTutorialCloseEnabled", true);
        if (buttonCloseTutorialEnabled) {
            closeView.setVisibility(View.VISIBLE);
            loadCloseButton();
            closeView.setOnClickListener((View.OnClickListener) view -> finish());
        } else {
            closeView.setVisibility(View.GONE);
        }
        String title = intent.getStringExtra("tutorialTitle");
        String description = intent.getStringExtra("tutorialDescription");
        String nextButtonText = intent.getStringExtra("tutorialNextButtonText");
        if (rotation==1){
            ViewGroup.LayoutParams params = llBottomBar.getLayoutParams();
            params.height = (int) getResources().getDimension(R.dimen.appIntroBottomBarHeightLand); // Altura deseada
            llBottomBar.setLayoutParams(params);
        }
        // A null or empty title or description hides its view; any other text stays visible.
        if (title!=null) {
            if (title.isEmpty()) {
                tvTitle.setVisibility(View.GONE);
            }
        }else {
            tvTitle.setVisibility(View.GONE);
        }
        if (description!=null) {
            if (description.isEmpty()) {
                tvDescription.setVisibility(View.GONE);
            }
        }else {
            tvDescription.setVisibility(View.GONE);
        }
        // Non-empty text swaps the icon button for a text button; both get the same completion
        // listener.
        if (nextButtonText !=null && !nextButtonText.isEmpty()){
            btnTutorialNext.setVisibility(View.GONE);
            tvTutorialNext.setVisibility(View.VISIBLE);
            tvTutorialNext.setText(nextButtonText);
        }
        String image = intent.getStringExtra("image");
        // Without an image name the activity finishes. The rest of onCreate still runs, because
        // finish does not return early.
        if (image!=null && !image.isEmpty()){
            loadImage(image);
        }else {
            finish();
        }
        llBottomBar.setBackgroundColor(Color.parseColor(color));
        tvTitle.setText(title);
        tvDescription.setText(description);
        // Both next controls report completion the same way, so either one ends the tutorial with
        // a positive result.
        btnTutorialNext.setOnClickListener(view -> {
            Intent resultIntent = new Intent();
            resultIntent.putExtra("complete",true);
            setResult(Activity.RESULT_OK, resultIntent);
            finish();
        });
        tvTutorialNext.setOnClickListener(view -> {
            Intent resultIntent = new Intent();
            resultIntent.putExtra("complete",true);
            setResult(Activity.RESULT_OK, resultIntent);
            finish();
        });
        checkCameraPermission();
    }

    @Override
    public void onRequestPermissionsResult(
            int requestCode, String[] permissions, int[] grantResults) {

        // Code 2 is the request code used by requestCameraPermission; other codes go to the
        // default handling.
        if (requestCode != 2) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);

            return;
        }

        // An empty result array, as when the request is interrupted, falls through and is treated
        // like a denial.
        if (grantResults.length != 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            return;
        }

        // User denied permission.
        DialogInterface.OnClickListener aListener = (dialog, which) -> {
            finish();
        };

        // The dialog's only button closes the tutorial, so the screen cannot continue without the
        // camera permission.
        new AlertDialog.Builder(this)
                .setTitle(getString(R.string.app_name))
                .setMessage(R.string.no_camera_permission)
                .setPositiveButton(R.string.ok, aListener)
                .show();
    }

    @Override
    public void onResume() {
        super.onResume();

        Intent intent = getIntent();
        // Orientation is reapplied on every resume. 0 means portrait, and any other value means
        // landscape.
        int rotation = intent.getIntExtra("tutorialOrientation",0);
        boolean isPortrait = rotation==0;
        setOrientation(isPortrait);
    }

    /**
     * Returns null when the asset can't be opened; callers use null to mean "not available".
     */
    private InputStream openAsset(String fileName) {
        String path = String.format("onboarding_resources/%s", fileName);
        AssetManager assetManager = getAssets();

        InputStream inputStream = null;
        try {
            inputStream = assetManager.open(path);
        } catch (IOException e) {
            e.printStackTrace();
        }

        return inputStream;
    }


    private void loadImage (String fileName) {
        // Names containing "front" fall back to the front help drawable; all other names fall back
        // to the back drawable.
        int defaultImageId = fileName.contains("front") ? R.drawable.front_help : R.drawable.back_help;

        InputStream animation = openAsset(fileName);
        loadGifOrFallback(fileName, animation, defaultImageId);
    }

    /**
     * The stream serves only as an existence check; Glide loads the same file through an
     * android_asset URI. Failures inside Glide's asynchronous load are not caught here, so the
     * fallback covers a missing asset or an exception while building the request.
     */
    private void loadGifOrFallback(String fileName, InputStream animation, int defaultImageId) {
        boolean successful = false;

        if (animation != null) {
            try {
                Uri uri = Uri.parse(String.format("file:///android_asset/onboarding_resources/%s", fileName));
                Glide.with(this)
                        .load(uri)
                        .into((ImageView) findViewById(R.id.tutorial_gif));
                successful = true;
            } catch (Exception ignored) {

            }
        }

        if (!successful && defaultImageId > 0) {
            Glide.with(this)
                    .load(defaultImageId)
                    .into((ImageView) findViewById(R.id.tutorial_gif));
        }

    }

    /**
     * Requests the camera permission only when it is not already granted; the answer arrives in
     * onRequestPermissionsResult.
     */
    private void checkCameraPermission() {
        int result = ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA);

        if (result != PackageManager.PERMISSION_GRANTED) {
            requestCameraPermission();
        }
    }

    private void requestCameraPermission() {
        String[] permissions = new String[]{Manifest.permission.CAMERA};

        // When a rationale is due, the request waits until the user taps OK on an indefinite
        // snackbar.
        boolean shouldProvideRationale = ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA);

        if (!shouldProvideRationale) {
            ActivityCompat.requestPermissions(this, permissions, 2);
        } else {
            View.OnClickListener aListener = view -> ActivityCompat.requestPermissions(this, permissions, 2);
            Snackbar.make(getWindow().getDecorView(), R.string.permission_camera_rationale, Snackbar.LENGTH_INDEFINITE)
                    .setAction(R.string.ok, aListener)
                    .show();
        }
    }

    /**
     * Decodes the close icon from assets and scales it to the width of the drawable the layout
     * already gave closeView, so that view must have a drawable. The stream is closed once
     * decoding is done.
     */
    private void loadCloseButton() {
        InputStream inputStream = openAsset("closeButton.png");
        if (inputStream != null) {
            Bitmap closeImage = BitmapFactory.decodeStream(inputStream);
            try {
                inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            Bitmap resizedImage = BitmapUtils.resizeToWidth(closeImage, closeView.getDrawable().getIntrinsicWidth());
            closeView.setImageBitmap(resizedImage);
        }
    }

}
