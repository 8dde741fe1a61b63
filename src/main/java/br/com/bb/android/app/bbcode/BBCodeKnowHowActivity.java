/*
 * Hosts a single BBCodeKnowHowFragment in an activity of its own.
 */
package br.com.bb.android.app.bbcode;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import br.com.bb.android.app.R;

public class BBCodeKnowHowActivity extends FragmentActivity{

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_bbcode_know_how);

        // On recreation the fragment manager restores the fragment it already holds, so adding
        // another here would stack a duplicate.
        if (savedInstanceState != null) {
            return;
        }

        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();

        ft.add(R.id.bbcode_know_how_fragment_container, new BBCodeKnowHowFragment());
        ft.commit();
    }

}
