package br.com.bb.android.components;

import android.content.Context;

import br.com.bb.android.parser.Component;
import br.com.bb.android.parser.layout.UIStyle;

/**
 * Interface de renderização de Componentes Android.
 *
 */
public interface ComponentRenderInterface 
{
	// Caracter de place holder
	public static final char PLACE_HOLDER = '#';
	
	/**
	 * Renderiza da view do componente na pilha de Views;
	 * @param p_context: contexto aplicação;
	 * @param p_component: instancia do component que deve ser instanciado na view;
	 * @param p_screen: instancia da visao em renderizacao, onde o component sera inserido;
	 * @param p_uiStyle: estilo da aplicacao (customizado ou o padrão);
	 * @return BBViewComponent: view do componente renderizado;
	 */
	public BBViewComponent componentFactory(Context p_context, Component p_component, ScreenTree p_screen, UIStyle p_uiStyle);
	
}
