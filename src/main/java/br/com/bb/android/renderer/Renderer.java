/*
 * Builds an Android View from a parsed Screen for a profile type; the second overload also takes a
 * session id.
 */
package br.com.bb.android.renderer;

import android.content.Context;
import android.view.View;

import br.com.bb.android.parser.Screen;
import br.com.bb.android.parser.layout.ProfileType;

public interface Renderer {

	public View buildNewView(Context context, Screen screen, ProfileType profileType) throws RendererException;
	
	public View buildNewView(Context context, Screen screen, Integer sessionId, ProfileType profileType) throws RendererException;

}
