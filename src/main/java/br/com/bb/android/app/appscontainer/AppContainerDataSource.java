package br.com.bb.android.app.appscontainer;

import android.app.Activity;

import br.com.bb.android.app.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class AppContainerDataSource {

	private WeakReference<Activity> mWeakReferenceActivity;
	private AppsContainerItem mAppsContainerItemMaisAplicativos = null;
	
	public AppContainerDataSource(Activity pActivity) {
		mWeakReferenceActivity = new WeakReference<Activity>(pActivity);
		
		mAppsContainerItemMaisAplicativos = new AppsContainerItem("Mais Aplicativos",
				R.drawable.ic_more,
				R.string.app_container_more_apps, 
				AppIdentifier.MORE_APPS); 
	}
	
	/**
	 * Fills one page of rows times columns. If the list overflows it, the last slot holds the "+"
	 * item, so the page never grows past its size.
	 */
	public List<AppsContainerItem> configureAppsContainerItemsDataSource(AppsContainerPage.AppsContainerPageBuilder pAppsContainerPageBuilder, int pPageNbOfRows, int pNbOfColumns) {

		//busca dados da classe extendida
		List<AppsContainerItem> lAppsContainerItems = this.getAppsContainerItems();

		//tamanho máximo da tela no final
		int pageTotalSize = pPageNbOfRows * pNbOfColumns;
		
		//lista que será montada na tela
		List<AppsContainerItem> appContainerItemList = new ArrayList<AppsContainerItem>();

		//reserva um espaço para o botão "+" de mais aplicativos, se a lista tiver mais de uma página
		int end = pageTotalSize - 1; 

		//se todos os itens cabem na página, exibe todos sem o botão "+ Aplicativos"
		if (end >= lAppsContainerItems.size() - 1) {
			// With 2 rows of 4, 8 items fit and all show; with 9, end stays 7, so seven items plus
			// "+" fill the page.
			end = lAppsContainerItems.size();
		}
		
		for (int i = 0; i < end; i++) {
			appContainerItemList.add(lAppsContainerItems.get(i));
		}
		
		//se a lista tem mais itens do que o tamanho máximo de uma página
		if (lAppsContainerItems.size() > end) {
			appContainerItemList.add(mAppsContainerItemMaisAplicativos);
		}
		
		return appContainerItemList;
	}
	
	/**
	 * Método que deve ser estendido para definir a origem dos dados.
	 * 
	 * @return a lista completa de itens
	 */
	public List<AppsContainerItem> getAppsContainerItems() {
		// Subclasses override this; the default yields an empty page.
		return new ArrayList<AppsContainerItem>();
	}
}
