/*
 * Builds a swipeable tutorial: the pager adapter creates one BBCodeTutorialImagesFragment per
 * entry of TUTORIAL_DRAWABLES and hands it that picture, so the array alone sets both the number
 * and the order of pages.
 */
package br.com.bb.android.app.bbcode;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;

import br.com.bb.android.app.R;
import br.com.bb.android.app.databinding.BbcodeKnowHowBinding;

/**
 * "Know how" of the encrypted-QR code: a pager with the two steps of the tutorial (first and
 * second step pictures), each in a BBCodeTutorialImagesFragment.
 */
public class BBCodeKnowHowFragment extends Fragment {

	/**
	 * Page order follows this array; getItem indexes it by position and getCount returns its
	 * length, so adding a drawable here adds a page.
	 */
	private static final int[] TUTORIAL_DRAWABLES = {
			R.drawable.ic_bb_code_primeiro_passo,
			R.drawable.ic_bb_code_segundo_passo };

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		BbcodeKnowHowBinding binding = BbcodeKnowHowBinding.inflate(inflater, container, false);
		// The child fragment manager ties the pages to this fragment's lifecycle, and
		// BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT keeps off-screen pages from reaching RESUMED.
		binding.bbcodePagerTutorial.setAdapter(new FragmentStatePagerAdapter(getChildFragmentManager(),
				FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
			@Override
			public Fragment getItem(int position) {
				BBCodeTutorialImagesFragment fragment = new BBCodeTutorialImagesFragment();
				fragment.setmDrawableId(TUTORIAL_DRAWABLES[position]);
				return fragment;
			}

			@Override
			public int getCount() {
				return TUTORIAL_DRAWABLES.length;
			}
		});
		return binding.getRoot();
	}
}
