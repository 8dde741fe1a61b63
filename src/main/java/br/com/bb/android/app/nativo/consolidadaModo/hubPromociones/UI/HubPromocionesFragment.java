/*
 * Shows the promotions in a vertical list and opens a tapped promotion's URL with whatever app
 * handles ACTION_VIEW. The list comes from the view model's promociones LiveData, and every later
 * non-null value redraws the whole adapter. The fragment asks for a load only when that LiveData
 * still holds no value, so a list already fetched within the activity is reused.
 */
package br.com.bb.android.app.nativo.consolidadaModo.hubPromociones.UI;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import br.com.bb.android.app.databinding.ModoFragmentHubPromocionesBinding;

import java.util.ArrayList;

/**
 * Full list of the wallet hub's promotions ("Ver más"), vertical, from the hub's view model
 * shared with the activity.
 */
public class HubPromocionesFragment extends Fragment implements HorizontalHubPromocionesAdapter.onClickCallback {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private ModoFragmentHubPromocionesBinding binding;
    private HubPromocionesViewModel hubViewModel;

    public static HubPromocionesFragment newInstance(String param1, String param2) {
        HubPromocionesFragment fragment = new HubPromocionesFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to the activity, so this is the same instance other screens of the activity use,
        // and it outlives this fragment's views.
        hubViewModel = new ViewModelProvider(requireActivity()).get(HubPromocionesViewModel.class);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = ModoFragmentHubPromocionesBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.listRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter starts with an empty list; the observer below fills it once data arrives.
        binding.listRecyclerView.setAdapter(new HorizontalHubPromocionesAdapter(new ArrayList<>(), true, this));
        // Bound to the view's lifecycle, so the observer stops when the view is destroyed and is
        // added afresh on each onViewCreated.
        hubViewModel.promociones.observe(getViewLifecycleOwner(), promociones -> {
            if (promociones != null) {
                ((HorizontalHubPromocionesAdapter) binding.listRecyclerView.getAdapter()).updateList(promociones, promociones.size());
            }
        });
        // Skips the network load when a value is already cached, for example after a rotation or
        // when coming back from the back stack.
        if (hubViewModel.promociones.getValue() == null) {
            hubViewModel.loadPromociones(getContext());
        }
    }

    @Override
    public void onClickItem(String url) {
        // Uri.parse does not validate the string, so whichever app handles the intent gets the URL
        // unchanged.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        startActivity(intent);
    }
}
