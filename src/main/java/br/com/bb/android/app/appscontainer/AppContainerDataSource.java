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

		// The items past the page go to the builder, four to a row, for the more-apps list.
		for (int i = end; i < lAppsContainerItems.size(); i++) {
			int cell = i - end;
			if (cell == 0) {
				pAppsContainerPageBuilder.withNewPage();
			}
			if (cell % pNbOfColumns == 0) {
				pAppsContainerPageBuilder.withRow(cell / pNbOfColumns).withColumnFour().withColumnThree().withColumnTwo().withColumnOne();
			} else if (cell % pNbOfColumns == 1) {
				pAppsContainerPageBuilder.withColumnTwo();
			} else if (cell % pNbOfColumns == 2) {
				pAppsContainerPageBuilder.withColumnThree();
			} else {
				pAppsContainerPageBuilder.withColumnFour();
			}
			AppsContainerItem item = lAppsContainerItems.get(i);
			pAppsContainerPageBuilder.setAction(item.action).setIconRef(item.icon).setAppNameRefId(item.name).setAppIdentifier(item.appIdentifier);
		}
		
		return appContainerItemList;
	}
	
	/**
	 * Método que deve ser estendido para definir a origem dos dados.
	 * 
	 * @return a lista completa de itens
	 */
	public List<AppsContainerItem> getAppsContainerItems() {
		// Subclasses may override this; the default lists the apps the containers handle.
		List<AppsContainerItem> items = new ArrayList<AppsContainerItem>();
		items.add(new AppsContainerItem(AppIdentifier.SAQUE_MOVEL.name(), R.drawable.ic_saque_movel, R.string.app_container_saque_movel, AppIdentifier.SAQUE_MOVEL));
		items.add(new AppsContainerItem(AppIdentifier.CAMBIO.name(), R.drawable.ic_action_compra_venta_dolares, R.string.app_container_cambio, AppIdentifier.CAMBIO));
		items.add(new AppsContainerItem(AppIdentifier.NFC.name(), R.drawable.ic_nfc, R.string.app_container_nfc, AppIdentifier.NFC));
		items.add(new AppsContainerItem(AppIdentifier.OUROCARD_E.name(), R.drawable.ic_pagto_ourocard_e, R.string.app_container_ourocard_e, AppIdentifier.OUROCARD_E));
		items.add(new AppsContainerItem(AppIdentifier.PVE.name(), R.drawable.ic_pve, R.string.app_container_pve, AppIdentifier.PVE));
		items.add(new AppsContainerItem(AppIdentifier.DEPOSITO.name(), R.drawable.ic_deposito, R.string.app_container_deposito, AppIdentifier.DEPOSITO));
		items.add(new AppsContainerItem(AppIdentifier.CONSULTA_DEPOSITO.name(), R.drawable.ic_consulta_env_dep, R.string.app_container_consulta_deposito, AppIdentifier.CONSULTA_DEPOSITO));
		items.add(new AppsContainerItem(AppIdentifier.SAC.name(), R.drawable.ic_sac_atendimento, R.string.app_container_sac, AppIdentifier.SAC));
		items.add(new AppsContainerItem(AppIdentifier.TELEFONES.name(), R.drawable.ic_telefones_bb, R.string.app_container_telefones_bb, AppIdentifier.TELEFONES));
		items.add(new AppsContainerItem(AppIdentifier.PORTAL_BB.name(), R.drawable.ic_portal_bb, R.string.app_container_portal_bb, AppIdentifier.PORTAL_BB));
		items.add(new AppsContainerItem(AppIdentifier.REDE_DE_ATENDIMENTO.name(), R.drawable.ic_offices, R.string.app_container_rede_atendimento, AppIdentifier.REDE_DE_ATENDIMENTO));
		items.add(new AppsContainerItem(AppIdentifier.BOLETO_SEGUNDA_VIA.name(), R.drawable.ic_plugin_pdf, R.string.app_container_boleto_segunda_via, AppIdentifier.BOLETO_SEGUNDA_VIA));
		items.add(new AppsContainerItem(AppIdentifier.BB_CODE.name(), R.drawable.ic_bb_code, R.string.app_container_bb_code, AppIdentifier.BB_CODE));
		items.add(new AppsContainerItem(AppIdentifier.ABOUT.name(), R.drawable.ic_info, R.string.app_container_about, AppIdentifier.ABOUT));
		return items;
	}
}
