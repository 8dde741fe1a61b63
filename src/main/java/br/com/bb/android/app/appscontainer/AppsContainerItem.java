package br.com.bb.android.app.appscontainer;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * @description Representa um item dentro da lista de aplicativos apps, representado
 *              por icone, o nome do app e o identificador para a ação esperada.
 */
public class AppsContainerItem {
	
	/**
	 * A plain label, not a resource. The icon and name below are resource ids, and the fragment
	 * skips either one when it is 0.
	 */
	public String action;
	
	/**
	 * Icone
	 */
	public int icon;

	/**
	 * the humanname
	 * @see description
	 */
	public int name;
	
	/**
	 * Identificador do aplicativo para ser tratado no onClick
	 * @see AppIdentifier
	 */
	public AppIdentifier appIdentifier;
	
	/**
	 * if it is enabled or disabled
	 */
	public boolean enabled = true;
	
	/**
	 * The constructor does not set these view references; they stay null until their setters run.
	 */
	private LinearLayout iconContainer;
	private ImageView iconView;
	private TextView description;
	
	public AppsContainerItem(String action, int icon, int name, AppIdentifier appIdentifier) {
		this.action = action;
		this.icon = icon;
		this.name = name;
		this.appIdentifier = appIdentifier;
	}
	
	public LinearLayout getIconContainer() {
		return iconContainer;
	}
	
	public void setIconContainer(LinearLayout iconContainer) {
		this.iconContainer = iconContainer;
	}
	
	public ImageView getIconView() {
		return iconView;
	}
	
	public void setIconView(ImageView iconView) {
		this.iconView = iconView;
	}
	
	public TextView getDescription() {
		return description;
	}
	
	public void setDescription(TextView description) {
		this.description = description;
	}
	
	public int getIconRef() {
		return this.icon;
	}
	
	public int getAppNameRefId() {
		return this.name;
	}
	
	public boolean isEnabled() {
		return this.enabled;
	}
	
	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}
}
