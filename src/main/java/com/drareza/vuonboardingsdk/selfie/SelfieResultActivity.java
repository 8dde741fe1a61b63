/*
 * Shows the help messages from the intent as a list and reports the user's choice back to the
 * caller through setResult. The resultsCompactVersion extra picks the layout and which extras
 * apply: the full layout takes colours for the button, title and tutorial link, and the compact
 * one adds a cancel button and a close button that acts as restart. Restart replies RESULT_OK with
 * restart=true, the tutorial link replies RESULT_OK with tutorial=true, and cancel replies
 * RESULT_CANCELED.
 */
package com.drareza.vuonboardingsdk.selfie;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drareza.vision.ResultsAdapter;
import com.drareza.vuonboardingsdk.BaseTutorialActivity;
import com.drareza.vuonboardingsdk.R;

import java.util.ArrayList;
import java.util.Arrays;

public class SelfieResultActivity extends BaseTutorialActivity {

    private Integer showTutorial;
    private ResultsAdapter adapter;
    private String[] helpMessages;
    private RecyclerView resultsList;
    private boolean compactVersion;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        compactVersion = intent.getBooleanExtra("resultsCompactVersion", false);
        if (!compactVersion) {
            setContentView(R.layout.vu_activity_selfie_result);
        } else {
            setContentView(R.layout.vu_activity_selfie_result_compact);
        }
        // The helpMessages extra is required; if it is missing, the array is null and setupViews
        // throws when it builds the list.
        helpMessages = intent.getStringArrayExtra("helpMessages");

        // Defaults to 0, and 0 hides the tutorial link.
        showTutorial = intent.getIntExtra("showTutorial", 0);

        setupViews();
        // setupAdapter builds another adapter from the same messages and sets it in place of the
        // one set in setupViews.
        setupAdapter(helpMessages);
    }

    @Override
    protected void cancelTutorial() {
        // Cancelling replies RESULT_CANCELED with an empty intent.
        setResult(RESULT_CANCELED, new Intent());
        finish();
    }

    private void setupViews() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        resultsList = (RecyclerView) findViewById(R.id.recyclerView_results);
        resultsList.setLayoutManager(layoutManager);

        ArrayList<String> helpList = new ArrayList<>(Arrays.asList(helpMessages));
        adapter = new ResultsAdapter(this, helpList, compactVersion);
        resultsList.setAdapter(adapter);

        final Button restartBtn = (Button) findViewById(R.id.button_result_restart);

        restartBtn.setOnClickListener((View v) -> {
            restart();
        });

        if (!compactVersion) {
            String buttonColor = getIntent().getStringExtra("color");
            if (buttonColor != null) {
                // Only a null extra is skipped; any other value goes through Color.parseColor,
                // which throws for a string it cannot parse.
                restartBtn.setBackgroundColor(Color.parseColor(buttonColor));
            }

            String titleColor = getIntent().getStringExtra("titleColor");
            if (titleColor != null) {
                findViewById(R.id.linearLayout_result_title).setBackgroundColor(Color.parseColor(titleColor));
            }
            String tutorialColor = getIntent().getStringExtra("watchRecommendationsAgainColor");
            if (tutorialColor != null) {
                ((TextView) findViewById(R.id.textView_tutorial)).setTextColor(Color.parseColor(tutorialColor));
            }
        }

        final TextView textView = (TextView) findViewById(R.id.textView_tutorial);
        // Reaching the tutorial again is reported to the caller as RESULT_OK with tutorial=true.
        textView.setOnClickListener((View v) -> {
            Intent data = new Intent();
            data.putExtra("tutorial", true);
            setResult(RESULT_OK, data);
            finish();
        });

        if (compactVersion) {
            findViewById(R.id.button_result_cancel).setOnClickListener(v -> {
                setResult(RESULT_CANCELED, new Intent());
                finish();
            });

            findViewById(R.id.btClose_left).setOnClickListener(v -> {
                restart();
            });
        }

        // Only 0 hides the link, and INVISIBLE keeps its space in the layout; any other value
        // leaves it shown.
        if (showTutorial == 0) {
            textView.setVisibility(View.INVISIBLE);
        }

        // Textos
        populateTexts();
    }

    /**
     * Each text replaces the layout's default only when its extra is non-empty.
     */
    private void populateTexts() {
        Intent intent = getIntent();
        setTextIfPresent(findViewById(R.id.resultsTitle), intent.getStringExtra("resultsTitle"));
        setTextIfPresent(findViewById(R.id.textview_result_subtitle), intent.getStringExtra("resultsSubtitle"));
        setTextIfPresent(findViewById(R.id.textView_tutorial), intent.getStringExtra("watchRecommendationsAgain"));
        setTextIfPresent(findViewById(R.id.button_result_restart), intent.getStringExtra("resultsContinueButtonText"));
    }

    private void setTextIfPresent(TextView view, String text) {
        if (text != null && !text.equals("")) {
            view.setText(text);
        }
    }

    /**
     * Both the restart button and the compact close button end here with RESULT_OK and
     * restart=true.
     */
    private void restart() {
        Intent data = new Intent();
        data.putExtra("restart", true);
        setResult(RESULT_OK, data);
        finish();
    }

    private void setupAdapter(String[] helpMessages) {
        ArrayList<String> helpList = new ArrayList<>(Arrays.asList(helpMessages));
        adapter = new ResultsAdapter(this, helpList, compactVersion);
        resultsList.setAdapter(adapter);
    }
}
