/*
 * Empty AndroidX ViewModel holding no state and adding no behavior.
 */
package br.com.bb.android.app.nativo.core.activities.viewModel;

import androidx.lifecycle.ViewModel;

public class AlertViewModel extends ViewModel {
}
