/*
 * Checked exception that Renderer.buildNewView declares for rendering failures; the constructors
 * take a message, a cause, or both.
 */
package br.com.bb.android.renderer;

public class RendererException extends Exception {

	private static final long serialVersionUID = -1365209833828526997L;

	public RendererException(String message) {
		super(message);
	}
	
	public RendererException(String message, Throwable throwable) {
		super(message, throwable);
	}
	
	public RendererException(Throwable throwable) {
		super(throwable);
	}
}
