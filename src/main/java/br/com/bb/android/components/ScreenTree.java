package br.com.bb.android.components;

import br.com.bb.android.parser.Component;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * The ScreenTree class shares information between the different hierarchical
 * levels of a parsed screen.
 */
public interface ScreenTree extends Serializable {

	ScreenFormValidator getScreenFormValidator();

	/**
	 * Registers an input view with the BBViewComponent containing it. A ScreenTree is returned, so
	 * calls can be chained.
	 */
	ScreenTree addInputComponent(BBViewComponent viewComponent,
			BBViewComponent container);

	List<Component> getInputScreenComponents();

	List<Component> getGroupViewScreenComponents();

	/**
	 * Like addInputComponent, but for group views.
	 */
	ScreenTree addGroupViewComponent(BBViewComponent componentView,
			BBViewComponent container);

	/**
	 * Returns the ancestor BBViewComponent of a specified BBViewComponent.
	 * 
	 * @param bbViewComponent
	 *            BBViewComponent whose ancestor will be searched for.
	 * @return BBViewComponent associated with the ancestor parsed component,
	 *         unless parsed component is the root parsed screen, whose
	 *         associated BBViewComponent is null.
	 */
	BBViewComponent getContainer(BBViewComponent bbViewComponent);

	/**
	 * Returns a specific BBViewComponent from its id.
	 * 
	 * @param id
	 *            BBViewComponent id.
	 * @return BBViewComponent with the desired id. Can be null if does not
	 *         exist.
	 */
	BBViewComponent getBBViewComponent(String id);

	/**
	 * Returns a set of BBViewComponent that the screen is made of.
	 * 
	 * @return BBViewComponent for this ScreenTree.
	 */
	List<BBViewComponent> getBBViewComponents();

	void setButtonBack(BBButton back);

	BBButton getButtonBack();

	boolean isReloadBack();
	
	/**
	 * Flag stored alongside the back button.
	 */
	public void setReloadBack(boolean reloadBack);

	/**
	 * Set the maximum width belonging to the layout of the main area response.
	 * 
	 * @param targetAreaWidth
	 *            Maximum width of the content area of the response.
	 */
	void setTargetAreaWidth(int targetAreaWidth);

	/**
	 * Returns the maximum width belonging to the layout of the main area of the
	 * response.
	 * 
	 * @return Maximum width of the main area of the response.
	 */
	int getTargetAreaWidth();
	
	/**
	 * Parameters of the screen's session, keyed by name.
	 */
	Map<String, String> getSessionParameters();

}
