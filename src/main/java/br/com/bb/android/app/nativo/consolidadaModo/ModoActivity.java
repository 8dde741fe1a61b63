/*
 * Action-bar title handling for screens built on PatagoniaActivity. An empty title switches the
 * bar to a custom layout with a back arrow and a centered icon. A non-empty title is written into
 * that same custom layout's title view, replacing the icon.
 */
package br.com.bb.android.app.nativo.consolidadaModo;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.core.content.res.ResourcesCompat;

import br.com.bb.android.R;
import br.com.bb.android.app.nativo.core.activities.PatagoniaActivity;

public class ModoActivity extends PatagoniaActivity {

    @Override
    public void setTitle(CharSequence title) {
        ActionBar actionBar = getSupportActionBar();

        // The title must be non-null, since toString() is called on it before any check.
        if (title.toString().isEmpty()) {
            actionBar.setHomeAsUpIndicator(
                    ResourcesCompat.getDrawable(getResources(), R.drawable.ic_bp_menu_back, null)
            );

            actionBar.setHomeActionContentDescription(br.com.bb.android.app.R.string.app_menu_back);

            // Installing the custom layout here is what lets the else branch later find the title
            // and icon views by id. A non-empty title before this has run relies on a custom view
            // already being set.
            actionBar.setCustomView(br.com.bb.android.app.R.layout.custom_transactional_actionbar);
            actionBar.getCustomView().findViewById(br.com.bb.android.app.R.id.iconocentrado).setVisibility(View.VISIBLE);
            actionBar.getCustomView().findViewById(br.com.bb.android.app.R.id.logo_actionbar).setVisibility(View.INVISIBLE);
            actionBar.getCustomView().findViewById(br.com.bb.android.app.R.id.title).setVisibility(View.GONE);

            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
            actionBar.setDisplayShowCustomEnabled(true);
            actionBar.setDisplayShowTitleEnabled(true);
            ImageView back = actionBar.getCustomView().findViewById(br.com.bb.android.app.R.id.im_ab_home);
            back.setVisibility(View.VISIBLE);
            // The back image closes only this activity; it sets no result for the caller.
            actionBar.getCustomView().findViewById(br.com.bb.android.app.R.id.im_ab_home).setOnClickListener(v -> finish());


        } else {
            ((TextView) actionBar.getCustomView().findViewById(br.com.bb.android.app.R.id.title)).setText(title);
            // The icon is GONE rather than INVISIBLE so it frees the space the visible title
            // needs.
            actionBar.getCustomView().findViewById(br.com.bb.android.app.R.id.iconocentrado).setVisibility(View.GONE);
            actionBar.getCustomView().findViewById(br.com.bb.android.app.R.id.title).setVisibility(View.VISIBLE);
        }

    }

}
