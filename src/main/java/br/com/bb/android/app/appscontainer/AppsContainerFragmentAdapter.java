/*
 * Feeds a pager with one AppsContainerFragment for each AppsContainerPage, giving each the same
 * click listener and segmentation helper. The pages and the helper come through setters after
 * construction, and getCount reports 0 until setAppsContainerPages gives a non-null list.
 */
package br.com.bb.android.app.appscontainer;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import br.com.bb.segmentation.ContainerIconSegmentation;

import java.util.List;

/**
 * Basicamente o adapter recebe a lista de páginas, cria um fragment para cada uma e retorna a quantidade de itens
 */
public class AppsContainerFragmentAdapter extends FragmentStatePagerAdapter {
	private OnAppClickedListener mOnAppClickedListener;
	private List<AppsContainerPage> mAppsContainerPages;
	private ContainerIconSegmentation mContainerIconsSegmentation;

	/**
	 * 
	 * @param pFragmentManager
	 * @param pOnAppClickedListener
	 */
	public AppsContainerFragmentAdapter(FragmentManager pFragmentManager, OnAppClickedListener pOnAppClickedListener) {
		super(pFragmentManager);
		this.mOnAppClickedListener = pOnAppClickedListener;
	}

	/**
	 * Builds a new fragment on each call from the current listener and helper; changing them later
	 * leaves already-created fragments holding the old references.
	 */
	@Override
	public Fragment getItem(int pPageIndex) {
		return AppsContainerFragment.newInstance(this.mAppsContainerPages.get(pPageIndex), this.mOnAppClickedListener,
				this.mContainerIconsSegmentation);
	}

	@Override
	public int getCount() {
		return this.mAppsContainerPages != null ? this.mAppsContainerPages.size() : 0;
	}
	
	public void setAppsContainerPages(List<AppsContainerPage> pAppsContainerPages) {
		this.mAppsContainerPages = pAppsContainerPages;
	}
	
	public void setOnAppClickedListener(OnAppClickedListener pOnAppClickedListener) {
		this.mOnAppClickedListener = pOnAppClickedListener;
	}
	
	public void setContainerIconsSegmentation(ContainerIconSegmentation pContainerIconsSegmentation) {
		this.mContainerIconsSegmentation = pContainerIconsSegmentation;
	}

	/**
	 * Every page reports an empty title.
	 */
	@Override
	public CharSequence getPageTitle(int position) {
		return "";
	}
}
