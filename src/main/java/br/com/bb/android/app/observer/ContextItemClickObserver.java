/*
 * Runs one protocol action when a view is clicked. The screen tree is captured from the Screen at
 * construction. Each click then gathers parameters from it and passes them, with the action's
 * callback, to the handler that ProtocolAccessor resolves for the action.
 */
package br.com.bb.android.app.observer;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import br.com.bb.android.components.BBGroupView;
import br.com.bb.android.components.BBViewComponent;
import br.com.bb.android.components.ScreenTree;
import br.com.bb.android.config.ProtocolsConfig;
import br.com.bb.android.log.BBLog;
import br.com.bb.android.parser.Component;
import br.com.bb.android.parser.Option;
import br.com.bb.android.parser.Screen;
import br.com.bb.android.protocol.ProtocolAccessor;

import java.util.HashMap;

public class ContextItemClickObserver implements View.OnClickListener {
	private ScreenTree mScreenTree;
	private Context mContext;
	private String mAction;
	
	public ContextItemClickObserver(Screen screen, Context applicationContext, String action){
		mScreenTree = screen.getScreenTree();
		mContext = applicationContext;
		mAction = action;
	}

	@Override
	public void onClick(View v) {
		execute();
	}
	
	/**
	 * Executa ação que o item representa. Obtém parâmetros necessários da tela do fragment, protocol accessor e handler
	 */
	public void execute(){
		// Parameters are filled in three passes: session values, then input components, then group
		// options. A later pass overwrites an earlier entry with the same key, so a field named
		// like a session parameter wins over it.
		HashMap<String, String> params = new HashMap<String, String>();
		
		params.putAll(mScreenTree.getSessionParameters());
		
		if (mScreenTree.getInputScreenComponents() != null) {
			for (Component comp : mScreenTree.getInputScreenComponents()) {
				// Inputs with a null value are skipped, so a session parameter of the same name is
				// not cleared.
				if (comp.getValue() != null) {
					params.put(comp.getName(), comp.getValue());
				}
			}
		}
		
		if(mScreenTree.getBBViewComponents() != null){
			for (BBViewComponent bbComponent : mScreenTree.getBBViewComponents()) {
				// Only group views add options, and every option is added, each under its own
				// name.
				if (bbComponent instanceof BBGroupView) {
					for (Option option : bbComponent.getComponent().getOptions()) {
						params.put(option.getName(), option.getValue());
					}
				}
			}
		}
		
		// The handler and the callback both come from the action string. Any exception from
		// resolving or handling, including a protocol that is not configured, ends in the log and
		// toast below instead of reaching the click dispatcher.
		try {
			new ProtocolAccessor(this.mAction, this.mContext)
			       	.getProtocolHandler()
			       	.handle(mContext, 
			       			ProtocolsConfig
			       				.getInstance()
			       					.getProtocol(mAction) 
				                	   .getActionCallback( mContext, mAction ),
			       			mAction,
			       			params,
			       			null);   
		} catch (Exception e) {
			BBLog.e("TransactionalFragment", "Transactional Fragment. Context menu. Action callback not found");
			Toast.makeText(mContext, "No se pudo ejecutar la acción", Toast.LENGTH_SHORT).show();  
		}
	}
}
