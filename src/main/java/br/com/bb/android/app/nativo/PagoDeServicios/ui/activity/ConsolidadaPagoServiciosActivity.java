/*
 * Hosts the consolidated service-payment screens: its layout comes from the view binding the base
 * class asks for, and the base class's model field serves as its view model. Its only own
 * behaviour is the Up button, which walks back through the navigation graph in frame_to_replace
 * and closes the activity when nothing is left to pop or the confirmation screen is showing.
 */
package br.com.bb.android.app.nativo.PagoDeServicios.ui.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.viewbinding.ViewBinding;

import br.com.bb.android.app.R;
import br.com.bb.android.app.databinding.ActivityConsolidadaPagoServiciosBinding;
import br.com.bb.android.app.nativo.core.base.BasePatagoniaBindingActivity;
import br.com.bb.android.app.nativo.redesign.base.BaseViewModel;

public class ConsolidadaPagoServiciosActivity extends BasePatagoniaBindingActivity<ActivityConsolidadaPagoServiciosBinding> {


    @NonNull
    @Override
    protected BaseViewModel getViewModel() {
        return model;
    }

    @Override
    protected ViewBinding bindingInflater(LayoutInflater inflater) {
        return ActivityConsolidadaPagoServiciosBinding.inflate(inflater);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The controller is looked up on every click, so frame_to_replace must hold a navigation
        // host by the time a menu item is pressed.
        NavController navController =  Navigation.findNavController(this, R.id.frame_to_replace);
        int id = item.getItemId();
        if (id == android.R.id.home) {
            // From the confirmation screen, Up closes the activity instead of returning to earlier
            // steps. Elsewhere it pops one destination and finishes only when popBackStack reports
            // nothing was popped.
            if(navController.getCurrentDestination().getId()== R.id.confirmationAfipFragment){
                finish();
            }else{
                if(navController.popBackStack()){

                }else{
                    finish();
                }
            }
        }
        // true is returned for every item, home or not.
        return true;
    }

    @Override
    protected String getNameTag() {
        return "ConsolidadaPagoServiciosActivity";
    }
}
