/*
 * Shows the full activity list kept in the activity-scoped ConsolidadaModoViewModel, the same
 * instance the wallet home screen loads. If the list is not loaded yet, the fragment observes it
 * with the view lifecycle and fills the list when a value arrives; otherwise it fills the list at
 * once. Tapping an item logs a named event and posts the item to the shared view model for the
 * detail flow.
 */
package br.com.bb.android.app.nativo.consolidadaModo.ui.views.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import ar.com.cybetra.android.Logger;

import br.com.bb.android.app.R;
import br.com.bb.android.app.fragments.NativeTransactionalFragment;
import br.com.bb.android.app.nativo.consolidadaModo.ModoActivity;
import br.com.bb.android.app.nativo.consolidadaModo.ui.entities.Activity;
import br.com.bb.android.app.nativo.consolidadaModo.ui.views.adapter.UltimaActividadAdapter;
import br.com.bb.android.app.nativo.consolidadaModo.ui.views.viewModel.ConsolidadaModoViewModel;

import java.util.List;

public class FeedActividadesFragment extends NativeTransactionalFragment implements UltimaActividadAdapter.ItemCallback {

    private ConsolidadaModoViewModel modoViewModel;

    public FeedActividadesFragment() {
        // Required empty public constructor
    }

    /**
     * Factory method to create a new instance of this fragment.
     *
     * @return A new instance of fragment FeedActividadesFragment.
     */
    public static FeedActividadesFragment newInstance() {
        FeedActividadesFragment fragment = new FeedActividadesFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        // The bundle stays empty, because the fragment takes no arguments.
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        modoViewModel = new ViewModelProvider(requireActivity()).get(ConsolidadaModoViewModel.class);
        // The view model is fetched before inflating, so it is ready when onViewCreated loads the
        // list.
        return inflater.inflate(R.layout.fragment_feed_actividades, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadFeedActividades();
        ((ModoActivity)getActivity()).setTitle("Listado de actividades");
    }

    public void loadFeedActividades() {
        // When the list already has a value it is shown once with no observer, so later changes to
        // it do not refresh this screen; when it is null, every later emission replaces the
        // adapter.
        if (modoViewModel._listAllActivity.getValue() == null) {
            modoViewModel._listAllActivity.observe(getViewLifecycleOwner(), (listaActividades) -> {
                showListFeedActivities(listaActividades);
            });
        } else {
            showListFeedActivities(modoViewModel._listAllActivity.getValue());
        }
    }

    public void showListFeedActivities(List<Activity> lista) {
        {
            // Only IllegalStateException is caught, which is what requireContext throws once the
            // fragment is detached.
            try {
                UltimaActividadAdapter itemsOptionsAdapter = new UltimaActividadAdapter(requireContext(), R.layout.consolidada_item_ultima_actividad, lista, this);
                ListView listView = getView().findViewById(R.id.listViewUltimaActividad);
                listView.setAdapter(itemsOptionsAdapter);
            } catch (IllegalStateException ignored){

            }
        }
    }


    @Override
    public void itemSelected(br.com.bb.android.app.nativo.consolidadaModo.ui.entities.Activity item) {
        // Logs the event with no extra data before posting the item.
        Logger.logDynatrace("feedActivitySelected",null);
        modoViewModel.showMovementDetail.postValue(item);
    }

    @Override
    public String getTitle(Context context) {
        // Returns null, unlike the home screen's empty string; the title the user sees is set on
        // the activity in onViewCreated.
        return null;
    }
}
