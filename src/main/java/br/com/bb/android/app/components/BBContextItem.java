/*
 * Turns one parsed context item into an action-bar menu entry. The setters must supply context,
 * screen, item, menu and inflater before createView; the segment is optional. createView inflates
 * an image or a text menu layout, creates the click observer from the item's action, then shows
 * either a drawable tinted with the segment colour or a coloured text view. onClick and the text
 * view's click listener both run that observer, so createView must come first.
 */
package br.com.bb.android.app.components;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.TextView;

import br.com.bb.android.app.R;
import br.com.bb.android.app.contextItems.ContextItemManager;
import br.com.bb.android.app.observer.ContextItemClickObserver;
import br.com.bb.android.components.BBTextView;
import br.com.bb.android.parser.ContextItem;
import br.com.bb.android.parser.Screen;
import br.com.bb.android.utils.GraphicsUtil;
import br.com.bb.segmentation.SegmentationUtil;
import br.com.bb.segmentation.client.EAccountSegment;

public class BBContextItem
{
	/**
	 * Colour used for icons and text when no segment has been set.
	 */
	private static int NOT_SEGMENTED_DEFALUT_COLOR = Color.GRAY;
	private Context mContext;
	private Screen mScreen;
	private ContextItem mContextItem;
	private EAccountSegment mSegment;
	private ContextItemClickObserver mContextItemClickObserver;	
	private Menu mMenu;
	private MenuInflater mInflater;
	
	/**
	 * Items known to ContextItemManager get the image layout, all others the text layout; the
	 * returned id is what createView looks up in the menu.
	 */
	private int inflateMenuItem(Menu menu, MenuInflater inflater, ContextItem contextItem)
	{
		int menuItemContextId = 0;
		
		if(ContextItemManager.containsItem(contextItem.getText()))
		{
			inflater.inflate(R.menu.menu_context_item_image, menu);
			menuItemContextId = R.id.menu_context_image;
		}else
		{
			inflater.inflate(R.menu.menu_context_item_text, menu);
			menuItemContextId = R.id.menu_context_text;
		}	
		return menuItemContextId;
	}
	
	private void configureItemDrawable(MenuItem menuItem, int contextItemImageSource, String title)
	{
		menuItem.setTitle(title);
		Drawable imageItem = mContext.getResources().getDrawable(contextItemImageSource);
		imageItem = GraphicsUtil.changeImageColor(imageItem, getContextItemColor());
		menuItem.setIcon(imageItem);
		menuItem.setVisible(true);
	}
	
	private int getContextItemColor()
	{
		// A null segment falls back to gray; otherwise the colour comes from SegmentationUtil for
		// that segment.
		return (mSegment != null) ? SegmentationUtil.getSegmentedContextItemColor(mContext, mSegment) : NOT_SEGMENTED_DEFALUT_COLOR;
	}

	public void createView()
	{
		int contextItemId = inflateMenuItem(mMenu, mInflater, mContextItem);

		// Created before getItemText runs, because the text view registers this observer as its
		// click listener.
		mContextItemClickObserver = new ContextItemClickObserver(mScreen, mContext, mContextItem.getAction());
		
		MenuItem menuItem = mMenu.findItem(contextItemId);
		
		int contextItemImageSource = ContextItemManager.getItemSourceByString(mContextItem.getText());
		
		// This choice uses the drawable lookup, separate from the containsItem check that picked
		// the layout.
		if (contextItemImageSource == ContextItemManager.SOURCE_NOT_FOUND)
		{
			menuItem.setActionView(getItemText(mContextItem.getText()));
		}else  
		{
			configureItemDrawable(menuItem, contextItemImageSource, mContextItem.getText());
		}
	}

	public void onClick()
	{
		// Throws if createView has not yet created the observer.
		mContextItemClickObserver.execute();
	}

	private TextView getItemText(String content)
	{
		BBTextView textView = new BBTextView(mContext);
		textView.setTextColor(getContextItemColor());
		textView.setText(content);
		// Sets the text size on the text view shown in place of an icon.
		textView.setTextSize(22);
		textView .setBackgroundResource(R.drawable.actionbar_item_backgroud_selector);
		textView.setOnClickListener(mContextItemClickObserver);
		return textView;
	}

	public int getDrawableResource()
	{
		// Returns ContextItemManager.SOURCE_NOT_FOUND for items shown as text.
		return ContextItemManager.getItemSourceByString(this.mContextItem.getText());
	}

	public String getContextItemLabel()
	{
		return this.mContextItem.getText();
	}

	public Context getContext() 
	{
		return mContext;
	}

	public void setContext(Context context) 
	{
		this.mContext = context;
	}

	public Screen getScreen() {
		return mScreen;
	}

	public void setScreen(Screen screen) {
		this.mScreen = screen;
	}

	public void setSegmented(EAccountSegment segment)
	{
		this.mSegment = segment;
	}
	
	public ContextItem getContextItem()
	{
		return mContextItem;
	}

	public void setContextItem(ContextItem contextItem) 
	{
		this.mContextItem = contextItem;
	}

	public Menu getMenu()
	{
		return mMenu;
	}

	public void setMenu(Menu menu) 
	{
		this.mMenu = menu;
	}

	public MenuInflater getInflater()
	{
		return mInflater;
	}

	public void setInflater(MenuInflater inflater)
	{
		mInflater = inflater;
	}

	public ContextItemClickObserver getContextItemClickObserver()
	{
		return mContextItemClickObserver;
	}

	public void setContextItemClickObserver(ContextItemClickObserver contextItemClickObserver)
	{
		mContextItemClickObserver = contextItemClickObserver;
	}
}
