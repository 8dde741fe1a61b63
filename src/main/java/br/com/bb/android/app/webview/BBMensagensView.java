package br.com.bb.android.app.webview;

import android.content.Context;
import android.util.AttributeSet;

import br.com.bb.android.config.ServerConfig;
import br.com.bb.android.connector.ServerConnector;
import br.com.bb.android.webview.BBWebView;

/**
 * Classe tem por responsabilidde apresentar o conteudo HTML do Mensagens, serah
 * necessario adicionar os cookies para configurar o acesso ao site, que eh
 * restrito.
 * 
 */
public class BBMensagensView extends BBWebView{

	private String mUrlHome;
	/**
	 * Joined to the server URL with no separator added. The server URL therefore has to end with
	 * "/" for the path to join correctly.
	 */
	private String mRelativePath = "mensageiro/#/";
	
	
	public BBMensagensView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Must run before setURL, because mUrlHome stays null until it is built.
		configureURLHome();
		this.setURL(mUrlHome);
		// The cookies are added for the server URL itself, not the home URL.
		this.addCookies(ServerConfig.getInstance().getURL(), ServerConnector.getCookieManager().getCookieStore().getCookies());
		
	}

	public BBMensagensView(Context context) {
		super(context);
		configureURLHome();
		this.setURL(mUrlHome);
		this.addCookies(ServerConfig.getInstance().getURL(), ServerConnector.getCookieManager().getCookieStore().getCookies());
	}
	
	public void configureURLHome(){
		mUrlHome = ServerConfig.getInstance().getURL() + mRelativePath;
	}


}
