/*
 * Shows the benefits list loaded by SectionMyBenefitsViewModel. onCreate gets the view model, and
 * when the view is created the fragment starts its request and then observes its LiveData with the
 * view lifecycle owner. Each emitted list builds a fresh MyBenefitsAdapter, makes the section
 * title visible and attaches the adapter to the RecyclerView. Until a list arrives, the title
 * keeps whatever visibility the layout gives it.
 */
package br.com.bb.android.app.nativo.redesign.home.ui.section;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import br.com.bb.android.app.databinding.FragmentSectionMyBenefitsBinding;
import br.com.bb.android.app.nativo.redesign.base.BaseViewModel;
import br.com.bb.android.app.nativo.redesign.base.ui.fragment.BaseDataBindingFragment;
import br.com.bb.android.app.nativo.redesign.home.domain.model.Benefit;
import br.com.bb.android.app.nativo.redesign.home.ui.adapter.MyBenefitsAdapter;
import br.com.bb.android.app.nativo.redesign.home.viewModel.SectionMyBenefitsViewModel;

import java.util.ArrayList;
import java.util.List;

public class MyBenefitSectionFragment extends BaseDataBindingFragment<FragmentSectionMyBenefitsBinding> {

    private ArrayList<String> benefits;
    /**
     * Scoped to this fragment through ViewModelProvider, so it lives across configuration changes;
     * getViewModel hands it to the base class.
     */
    private SectionMyBenefitsViewModel viewModel;

    public void setData(ArrayList<String> benefits) {
        this.benefits = benefits;
    }

    @Override
    protected BaseViewModel getViewModel() {
        return viewModel;
    }

    private MyBenefitsAdapter adapter;

    private static final String BENEFITS_DATA = "BENEFITS_DATA";

    public MyBenefitSectionFragment() {

    }

    public static MyBenefitSectionFragment newInstance(ArrayList<String> data) {
        MyBenefitSectionFragment fragment = new MyBenefitSectionFragment();
        fragment.setData(data);
        return fragment;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        benefits = new ArrayList<>();
        // Must be set here, before onViewCreated, because setUpData and observables both use
        // viewModel. The default provider builds the class through its no-arg constructor.
        viewModel = new ViewModelProvider(this).get(SectionMyBenefitsViewModel.class);
    }

    @Override
    protected ViewBinding bindingInflater(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, boolean attachToRoot) {
        return FragmentSectionMyBenefitsBinding.inflate(inflater, container, attachToRoot);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The request starts before the observer is attached. This still works: the result comes
        // through postValue on a later main-loop pass, and LiveData keeps the last value for a new
        // observer.
        setUpData();
        setUpViews();
        observables();
    }

    private void setUpData() {
        viewModel.execute();
    }

    private void setUpAdapter(List<Benefit> data) {
        // Every emission replaces the previous adapter with a new one; the third argument is an
        // empty list.
        adapter = new MyBenefitsAdapter(data, requireContext(), new ArrayList<>());
        _binding.tvMyBenefits.setVisibility(View.VISIBLE);
        _binding.rvMyBenefits.setAdapter(adapter);
    }

    @Override
    protected void observables() {
        super.observables();
        // The view lifecycle owner removes this observer when the view is destroyed, so
        // setUpAdapter does not run against a binding that has gone.
        this.viewModel._benefitsLiveData.observe(
                getViewLifecycleOwner(),
                this::setUpAdapter);
    }

    private void setUpViews() {
    }

    @Override
    protected String getNameTag() {
        return "MyBenefitSectionFragment";
    }

    @Override
    public String getTitle(Context context) {
        return "";
    }
}
