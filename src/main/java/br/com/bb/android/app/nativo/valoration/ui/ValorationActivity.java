package br.com.bb.android.app.nativo.valoration.ui;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import br.com.bb.android.app.R;
import br.com.bb.android.app.databinding.ActivityValorationBinding;

/**
 * "Rate the app" screen, opened by the transactional screens whose review tag asks for it: hosts
 * ValorationFragment in fragment_container_inapp.
 */
public class ValorationActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityValorationBinding binding = ActivityValorationBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment_container_inapp, new ValorationFragment())
                    .commit();
        }
    }
}
