/*
 * Shows a fixed tutorial screen whose texts and continue-button colour can be overridden through
 * intent extras. Continue replies RESULT_OK with complete=true, and cancelTutorial replies
 * RESULT_CANCELED with an empty intent.
 */
package com.drareza.vuonboardingsdk.selfie;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.drareza.vuonboardingsdk.BaseTutorialActivity;
import com.drareza.vuonboardingsdk.R;
import com.drareza.vuonboardingsdk.customs.VuButton;
import com.drareza.vuonboardingsdk.customs.VuTextView;

public class StaticTutorialActivity extends BaseTutorialActivity {
    private Button continueButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.vu_activity_static_tutorial);

        continueButton = (Button) findViewById(R.id.button_continue);
        continueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent data = new Intent();
                // The complete flag lets the caller tell finishing the tutorial apart from
                // cancelling it.
                data.putExtra("complete", true);
                setResult(RESULT_OK, data);
                finish();
            }
        });

        String color = getIntent().getStringExtra("color");

        // The color extra is parsed only when present, and Color.parseColor throws for a value it
        // cannot parse.
        if (color != null) {
            findViewById(R.id.button_continue).setBackgroundColor(Color.parseColor(color));
        }
        setupTexts();
    }

    @Override
    protected void cancelTutorial() {
        setResult(RESULT_CANCELED, new Intent());
        finish();
    }

    private void setupTexts() {
        Intent intent = getIntent();
        // The casts require these views to be VuTextView and VuButton in the layout. A non-empty
        // extra replaces the text, while null or empty leaves the layout text unchanged.
        setTextIfPresent((VuTextView) findViewById(R.id.clearBackgroundRecommendation), intent.getStringExtra("clearBackgroundRecommendation"));
        setTextIfPresent((VuTextView) findViewById(R.id.lightEnvironmentRecommendation), intent.getStringExtra("lightEnvironmentRecommendation"));
        setTextIfPresent((VuTextView) findViewById(R.id.clearFaceRecommendation), intent.getStringExtra("clearFaceRecommendation"));
        setTextIfPresent((VuTextView) findViewById(R.id.centerMobileRecommendation), intent.getStringExtra("centerMobileRecommendation"));
        setTextIfPresent((VuButton) findViewById(R.id.button_continue), intent.getStringExtra("tutorialNextButtonText"));
    }

    private void setTextIfPresent(TextView view, String text) {
        if (text != null && !text.equals("")) {
            view.setText(text);
        }
    }
}
