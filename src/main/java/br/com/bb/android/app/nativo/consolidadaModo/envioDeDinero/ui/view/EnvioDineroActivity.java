/*
 * Activity that hosts the send-money flow. When it is started with the intent from
 * getInstanceForDeeplink, it opens EnvioDineroFragment with the five cutpoint values; otherwise it
 * opens the contacts fragment. The system back key and the action bar's home item both go through
 * one back rule in onBackPressed, which depends on the tag of the top fragment.
 */
package br.com.bb.android.app.nativo.consolidadaModo.envioDeDinero.ui.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import br.com.bb.android.app.R;
import br.com.bb.android.app.databinding.ModoActivityEnvioDineroBinding;
import br.com.bb.android.app.nativo.consolidadaModo.contactosFragment.FragmentContactosModo;
import br.com.bb.android.app.nativo.core.base.BasePatagoniaBindingActivity;
import br.com.bb.android.app.nativo.core.utils.Util;
import br.com.bb.android.app.nativo.redesign.base.BaseViewModel;

import java.util.List;
import java.util.Objects;

public class EnvioDineroActivity extends BasePatagoniaBindingActivity<ModoActivityEnvioDineroBinding> {

    /**
     * Intent extra keys; onCreate reads all five back under the same names.
     */
    public static final String CUTPOINT_ID = "id_cutpoint";
    public static final String CUTPOINT_AMMOUNT = "amount_cutpoint";
    public static final String CUTPOINT_NOTE = "note_cutpoint";
    public static final String CUTPOINT_DATE = "date_cutpoint";
    public static final String CUTPOINT_USER = "user_cutpoint";

    /**
     * Builds an explicit intent for this activity that carries the five deeplink values as string
     * extras.
     */
    public static Intent getInstanceForDeeplink(Context context, String idCutpoint, String ammountCutpoint, String noteCutpoint, String dateCutpoint, String userCutpoint) {
        Intent intent = new Intent(context, EnvioDineroActivity.class);
        intent.putExtra(CUTPOINT_ID, idCutpoint);
        intent.putExtra(CUTPOINT_AMMOUNT, ammountCutpoint);
        intent.putExtra(CUTPOINT_NOTE, noteCutpoint);
        intent.putExtra(CUTPOINT_DATE, dateCutpoint);
        intent.putExtra(CUTPOINT_USER, userCutpoint);
        return intent;
    }

    @Override
    protected ViewBinding bindingInflater(LayoutInflater inflater) {
        return ModoActivityEnvioDineroBinding.inflate(inflater);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the amount key decides the path. Any other cutpoint extra that is absent arrives as
        // null.
        if (getIntent().hasExtra(CUTPOINT_AMMOUNT)) {
            addNativeFragment(EnvioDineroFragment.newInstanceFromDeeplink(getIntent().getStringExtra(CUTPOINT_ID), getIntent().getStringExtra(CUTPOINT_AMMOUNT), getIntent().getStringExtra(CUTPOINT_NOTE), getIntent().getStringExtra(CUTPOINT_DATE), getIntent().getStringExtra(CUTPOINT_USER)));
        } else {
            addNativeFragment(FragmentContactosModo.newInstance("no tela"));
        }

        // requireNonNull throws if the activity has no action bar. The listener passed here closes
        // the activity.
        Util.setupActionBar(Objects.requireNonNull(getSupportActionBar()), getString(R.string.envio_dinero_titulo), 0, view -> finish());

    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Sent through onBackPressed so that the home button follows the same "finish"-tag
                // rule.
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        try {
            List<Fragment> fragments = getSupportFragmentManager().getFragments();
            // the top fragment tagged "finish" closes the activity instead of popping back
            if (fragments.get(fragments.size() - 1).getTag().equalsIgnoreCase("finish")) {
                finish();
            } else {
                super.onBackPressed();
            }
        } catch (NullPointerException e) {
            // A top fragment with no tag makes getTag() return null, and that case falls back to
            // the default back behaviour.
            super.onBackPressed();
        }
    }

    @Override
    protected BaseViewModel getViewModel() {
        // This activity gives the base class no view model.
        return null;
    }

    @Override
    protected String getNameTag() {
        return "EnvioDineroActivity";
    }
}
