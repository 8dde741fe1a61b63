package com.drareza.vuonboardingsdk.flexibleIDCapture.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The flexible ID capture screen that VUOnboardingSDK.captureFlexibleID opens. Its capture flow is
 * not part of this build (no screen of the app starts it): it ends at once as cancelled.
 */
public class FlexibleIDDocumentActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
