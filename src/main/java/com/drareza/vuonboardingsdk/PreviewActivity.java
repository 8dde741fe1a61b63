/*
 * Shows a captured image and asks the user to confirm it before returning a result to the caller.
 * The image comes from the base64Image extra, or from AnalyticsTracker when that extra is absent.
 * Other extras set the dialog texts, the bottom bar color and an optional text label for the next
 * control. Tapping the next control opens a dialog: yes and no both finish with RESULT_OK and a
 * boolean extra correct, while cancelTutorial finishes with RESULT_CANCELED. Back presses are
 * swallowed, so these are the only exits.
 */
package com.drareza.vuonboardingsdk;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drareza.vision.AnalyticsTracker;
import com.drareza.vuonboardingsdk.dialog.MessageDialog;

public class PreviewActivity extends BaseTutorialActivity {

    private LinearLayout bottomLayout;
    private ImageView previewImage;
    private ImageButton nextButton;
    private TextView nextText;
    private String confirmationText, colorHex;
    /**
     * Defaults used unless onCreate finds a non-empty extra for the same text.
     */
    private String
            confirmationTitle = "Confirmacion de fotograf\u00eda",
            positiveText = "Si",
            negativeText = "No, tomar nuevamente";

    /**
     * Both choices return RESULT_OK, so the caller must read the correct extra to tell acceptance
     * from a retake request.
     */
    private void showConfirmationDialog() {
        MessageDialog mc =
                new MessageDialog.Builder(this)
                        .setTitle(confirmationTitle)
                        .setMessage(confirmationText)
                        .setPositiveText(positiveText)
                        .setNegativeText(negativeText)
                        .setOnPositiveListener(() -> {
                            Intent resultData = new Intent();
                            resultData.putExtra("correct", true);
                            setResult(RESULT_OK,resultData);
                            finish();
                        })
                        .setOnNegativeListener(() -> {
                            Intent resultData = new Intent();
                            resultData.putExtra("correct", false);
                            setResult(RESULT_OK,resultData);
                            finish();
                        })
                        .build();
        mc.show();
    }

    @Override
    protected void cancelTutorial() {
        // The empty intent carries no correct extra, unlike the dialog results.
        setResult(RESULT_CANCELED, new Intent());
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.vu_activity_preview);
        // The orientation mode defaults to false when the extra is absent.
        setOrientation(getIntent().getBooleanExtra("enablePortraitMode", false));

        // CENTER_INSIDE scales the image down to fit without cropping it.
        if (getIntent().getBooleanExtra("enablePortraitMode", false))
            ((ImageView)findViewById(R.id.iv_preview)).setScaleType(ImageView.ScaleType.CENTER_INSIDE);

        Intent intent = getIntent();
        String encodedImage = intent.getStringExtra("base64Image");
        if (encodedImage == null)
            encodedImage = AnalyticsTracker.getInstance().getImageBase64();

            confirmationText = intent.getStringExtra("confirmationText");
            String buttonText = intent.getStringExtra("tutorialNextButtonText");
            // A color extra takes precedence over the color string resource.
            colorHex =
                    intent.getStringExtra("color") == null ?
                            getResources().getString(R.string.color) :
                            intent.getStringExtra("color");

            String dialogTitle = intent.getStringExtra("previewConfirmationTitle");
            // Null or empty extras keep the default title; the same rule applies to both button
            // texts below.
            if(dialogTitle != null && !dialogTitle.equals(""))
                confirmationTitle = dialogTitle;

            String yesText = intent.getStringExtra("yesPreviewText");
            if(yesText != null && !yesText.equals(""))
                positiveText = yesText;

            String noText = intent.getStringExtra("noPreviewText");
            if(noText != null && !noText.equals(""))
                negativeText = noText;

            bottomLayout = findViewById(R.id.linearLayout_bottom);
            previewImage = findViewById(R.id.iv_preview);
            nextButton = findViewById(R.id.next);
            nextText = findViewById(R.id.tv_next);

            // Color.parseColor throws IllegalArgumentException for strings it cannot parse, so the
            // color must be in a form such as #RRGGBB.
            bottomLayout.setBackgroundColor(Color.parseColor(colorHex));

            nextButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showConfirmationDialog();
                }
            });

            nextText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showConfirmationDialog();
                }
            });
            
            byte[] imageBytes = Base64.decode(encodedImage, Base64.DEFAULT);
            Bitmap decodedImage = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);

            previewImage.setImageBitmap(decodedImage);

            // A non-empty label hides the image button and shows the text view instead; both open
            // the same dialog.
            if(buttonText != null && !buttonText.equals("")) {
                nextButton.setVisibility(View.GONE);
                nextText.setVisibility(View.VISIBLE);
                nextText.setText(buttonText);
            }
    }

    /**
     * Not calling super keeps the activity open, so the user must answer the dialog.
     */
    @Override
    public void onBackPressed() {
        // Lock back navigation
    }
}
