/*
 * Shows benefit entries as cards that are 85% of the screen wide, each with a background image
 * loaded from the benefit's base64 URL. The item list, context and callbacks go to BaseAdapter's
 * constructor, and this subclass only inflates the row layout and fills it.
 */
package br.com.bb.android.app.nativo.redesign.home.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import br.com.bb.android.app.databinding.ItemBenefitSectionBinding;
import br.com.bb.android.app.nativo.redesign.base.ui.adapter.BaseAdapter;
import br.com.bb.android.app.nativo.redesign.home.domain.model.Benefit;
import br.com.bb.android.app.nativo.redesign.home.viewModel.SectionMyBenefitsViewModel;
import br.com.bb.android.app.nativo.redesign.utils.ImageLoader;
import br.com.bb.android.app.nativo.redesign.utils.UtilsHelper;

import java.util.List;

public class MyBenefitsAdapter extends BaseAdapter<Benefit, MyBenefitsAdapter.BenefitItemViewHolder> {

    @SuppressWarnings("squid:S1068")
    private SectionMyBenefitsViewModel mViewModel;

    public MyBenefitsAdapter(List<Benefit> items, Context context, List<BaseAdapter.Callback<Benefit>> event) {
        super(items, context, event);
    }

    @Override
    public BenefitItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemBenefitSectionBinding binding = ItemBenefitSectionBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new BenefitItemViewHolder(binding);
    }

    public static class BenefitItemViewHolder extends BaseAdapter.BaseViewHolder<Benefit, ItemBenefitSectionBinding>{

        /**
         * Private, so holders are only created by this adapter's onCreateViewHolder.
         */
        private BenefitItemViewHolder(ViewBinding viewBinding) {
            super(viewBinding);
        }

        @Override
        public void bind(final Benefit type, int position) {
            int screenWidth = UtilsHelper.getScreenWidth(binding.getRoot().getContext());

            // Writes the width into the existing layout params. Example: a 1080 px screen gives
            // (int) 918.0 = 918 px.
            binding.getRoot().getLayoutParams().width = (int) (screenWidth * 0.85f);

            ImageLoader.loadBase64ImageFromUrl(type.getBase64Url(), binding.benefitBackgroundImage);
        }

    }

}
