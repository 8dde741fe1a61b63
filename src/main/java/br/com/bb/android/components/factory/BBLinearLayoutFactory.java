/*
 * Builds the LinearLayout containers for a screen that the parser has read: the screen root, the
 * head with its title and bottom border strip, the form, sessions with header, action icons and
 * search row, cell rows, columns, and edit-text rows with an info label and an error icon. Callers
 * pass parser objects such as Session, Body, Form, Row, Cell and Component, and each method
 * returns a BBLinearLayout with its layout params, padding, gravity and background already set.
 * Several pixel sizes are cached in static fields on first use, and a cell color is cached per
 * instance. The builders that bind a component call configureHandler to attach the handler
 * registered for CELL.
 */
package br.com.bb.android.components.factory;

import android.animation.LayoutTransition;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnAttachStateChangeListener;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;

import androidx.core.content.ContextCompat;

import br.com.bb.android.R;
import br.com.bb.android.components.BBEditText;
import br.com.bb.android.components.BBErrorView;
import br.com.bb.android.components.BBImageView;
import br.com.bb.android.components.BBLinearLayout;
import br.com.bb.android.components.BBTextFormat;
import br.com.bb.android.components.BBTextView;
import br.com.bb.android.components.BBViewComponent;
import br.com.bb.android.components.ComponentRendererFactory;
import br.com.bb.android.components.ComponentType;
import br.com.bb.android.components.ScreenTree;
import br.com.bb.android.components.event.BBEventInformationTextChangeListener;
import br.com.bb.android.components.handler.BBImageViewHandler;
import br.com.bb.android.components.handler.CollapsibleSessionClickHandler;
import br.com.bb.android.components.handler.ComponentHandlerInterface;
import br.com.bb.android.components.handler.SearchableSessionTextWatcher;
import br.com.bb.android.log.BBLog;
import br.com.bb.android.parser.Cell;
import br.com.bb.android.parser.Component;
import br.com.bb.android.parser.Screen;
import br.com.bb.android.parser.Search;
import br.com.bb.android.parser.Session;
import br.com.bb.android.parser.Size;
import br.com.bb.android.parser.layout.Body;
import br.com.bb.android.parser.layout.Form;
import br.com.bb.android.parser.layout.Head;
import br.com.bb.android.parser.layout.Row;
import br.com.bb.android.parser.layout.SessionHeader;
import br.com.bb.android.parser.layout.UIStyle;
import br.com.bb.android.utils.AndroidUtil;
import br.com.bb.android.utils.StringUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Factory class to create LinearLayouts
 */
public class BBLinearLayoutFactory extends AbstractComponentRendererFactory {
	
	/**
	 * Log tag that rowComponentFactory and configureHandler pass to BBLog.
	 */
	private static final String TAG = "BBLinearLayoutFactory";
	/**
	 * Compared with the collapsible initial state in configureCollapsibleSession. When the two are
	 * equal, the session starts in its other state because a click is simulated when the icon
	 * attaches.
	 */
	private static final String COLLAPSE_CLOSED_STATE = "FECHADO";
	
	/**
	 * Pixel sizes read from resources the first time they are needed and kept for as long as the
	 * class is loaded. They are static, so every factory instance shares them, and the resources
	 * of the first Context used decide the values. mHeaderSpacerHeight is filled at the start of
	 * the session builder, before the spacer that uses it is created.
	 */
	private static Integer mHeaderSpacerHeight, mHeadParamsMarginTopFirst, mHeadParamsMarginTop, mHeadParamsCellPaddingLeftRight;
	/**
	 * Turns a division component's alignment string into a Gravity value for
	 * columnComponentFactory. Only the three keys put in by the instance initializer below are
	 * mapped.
	 */
	private Map<String, Integer> mAlignment = new HashMap<String, Integer>();
	
	/**
	 * Cell background color, filled lazily by getCellBackgroudColor. It belongs to the instance,
	 * unlike the static dimension caches.
	 */
	Integer mCellBackgroudColor = null;
	
	{
		// This instance initializer runs for every new factory, so the map is filled before any
		// method can read it.
		mAlignment.put("ESQUERDA", Gravity.LEFT);
		mAlignment.put("DIREITA", Gravity.RIGHT);
		mAlignment.put("CENTRO", Gravity.CENTER);
	}

	/**
	 * Builds a full-width, wrap-content layout for a generic component, binds the component to it
	 * and attaches the CELL handler. A width fraction is applied as a horizontal draw scale, not
	 * as a layout width. For example, 0.5 draws the content at half width around the view's pivot
	 * while the layout still takes the full width. Null and -1.0 both leave the scale at 1.
	 */
	@Override
	public BBViewComponent componentFactory(Context context, Component component, ScreenTree screenTree, UIStyle uiStyle) {
		BBLinearLayout bbLinearLayout = new BBLinearLayout(context);
		
		bbLinearLayout.setComponent(component);
		configureHandler(context, bbLinearLayout, screenTree);
		
		bbLinearLayout.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 
				LayoutParams.WRAP_CONTENT));	
		
		Double widthPercent = component.getWidth();
		if (null != widthPercent && widthPercent != -1.0) {
			bbLinearLayout.setScaleX(widthPercent.floatValue());
		}
		
		return bbLinearLayout;
	}
	
	/**
	 * Vertical container that fills its parent and centers the children it stacks.
	 */
	public BBLinearLayout componentFactoryVerticalContainer(Context context){
		BBLinearLayout bbVerticalContainerLinearLayout = new BBLinearLayout(context);
		bbVerticalContainerLinearLayout.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		bbVerticalContainerLinearLayout.setGravity(Gravity.CENTER);
		bbVerticalContainerLinearLayout.setOrientation(LinearLayout.VERTICAL);
		return bbVerticalContainerLinearLayout;
		
	}
	
	/**
	 * Same as the single-argument overload, except the caller supplies the layout params.
	 */
	public BBLinearLayout componentFactoryVerticalContainer(Context context, LayoutParams params){
		BBLinearLayout bbVerticalContainerLinearLayout = new BBLinearLayout(context);
		bbVerticalContainerLinearLayout.setLayoutParams(params);
		bbVerticalContainerLinearLayout.setGravity(Gravity.CENTER);
		bbVerticalContainerLinearLayout.setOrientation(LinearLayout.VERTICAL);
		
		return bbVerticalContainerLinearLayout;
		
	}

	/**
	 * Builds a session container. The steps run in this order: width, margins, padding from the
	 * margin size, an optional header row holding a title or logo plus icons, and finally either a
	 * spacer or a bottom margin. Cells are not added here; the returned layout holds only the
	 * header-related children.
	 */
	public BBLinearLayout componentFactory(Context context, Session session, Body body, Integer width, boolean isFirstSession) {
		BBLinearLayout bbLinearLayout = null;
		int sessionWidth;
		
		int sessionMargin = 0;
		
		bbLinearLayout = new BBLinearLayout(context);
		
		// Must be filled before the spacer branch at the end of this method reads it.
		if (mHeaderSpacerHeight == null) {
			mHeaderSpacerHeight = context.getResources().getDimensionPixelSize(R.dimen.session_header_margin_bottom); 
		}
		
		// An explicit width wins. Otherwise the transactional area width is used, reduced by the
		// form session's side padding when the session is a non-segmented card (see
		// adaptAccordingToSessionInfo).
		if(width != null) {
			sessionWidth = width.intValue();
		} else {
			// check if layout will use fill parent then adapt the width for card layout if needed
			sessionWidth = (int) adaptAccordingToSessionInfo(context, body, session,
					AndroidUtil.getTransactionalAreaWidth(context, body.getForm()));
		}
		
		// configureSessionBackground sets this params object's margins before it is attached. The
		// same object is changed again further down when the first cell carries its own
		// background.
		LayoutParams linearParams = new LinearLayout.LayoutParams(sessionWidth, LayoutParams.WRAP_CONTENT);
		configureSessionBackground(context, session, body.getForm(), bbLinearLayout, linearParams, isFirstSession);
		bbLinearLayout.setLayoutParams(linearParams);
		
        bbLinearLayout.setOrientation(LinearLayout.VERTICAL);
        bbLinearLayout.setGravity(Gravity.TOP | Gravity.LEFT);
        // LayoutTransition animates children being added, removed or changing visibility, such as
        // the search row that the search icon toggles.
        bbLinearLayout.setLayoutTransition(new LayoutTransition());
        
        // Maps the session's margin size to a dimension resource. If no size matches,
        // sessionMargin stays 0, and that 0 also selects the header's left margin below.
        if (Size.isSmall(session.getMarginSize())) {
            sessionMargin = context.getResources().getDimensionPixelSize(R.dimen.session_margin_small);
        } 
        else if (Size.isNomal(session.getMarginSize())) {
        	sessionMargin = context.getResources().getDimensionPixelSize(R.dimen.session_margin_normal);
        } 
        else if(Size.isLarge(session.getMarginSize())) {
        	sessionMargin = context.getResources().getDimensionPixelSize(R.dimen.session_margin_large);
        }

        BBLinearLayout llHeaderSession = null;
       
        // Only horizontal padding is set; the vertical spacing comes from the margins set by
        // configureSessionBackground.
        bbLinearLayout.setPadding(sessionMargin, 0, sessionMargin, 0);
        
        // crear header session (nombre sesion)
        if (!StringUtil.isEmptyString(session.getHeader())) {
        	// This one SessionHeader from the form supplies the padding, font color and font style
        	// for the header of every session built on this form.
        	SessionHeader sessionHeader = body.getForm().getSessionHeader();
        	LinearLayout.LayoutParams paramsHeaderSession;
 		
        	llHeaderSession = new BBLinearLayout(context);
      		paramsHeaderSession = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
      		llHeaderSession.setGravity(Gravity.CENTER_VERTICAL);
      		
      		// The header gets a left margin only when the session has no side padding, so the
      		// title lines up with cell padding. For example, with sessionMargin 0 the left margin
      		// is cell_padding_left_right; with a non-zero sessionMargin it is 0. The top margin
      		// uses a separate dimension for the first session.
      		paramsHeaderSession.setMargins(sessionMargin == 0 ? getHeadParamsCellPaddingLeftRight(context) : 0, 
      				isFirstSession ? getHeadParamsMarginTopFirst(context) : getHeadParamsMarginTop(context), 0, 0);
      		
      		llHeaderSession.setLayoutParams(paramsHeaderSession);
      		llHeaderSession.setHeader(true);
      		
      		if(session.isSegmented()){
      			// For segmented sessions, the header background takes the form session layout's
      			// color. Color.parseColor throws IllegalArgumentException on an unparseable
      			// string.
      			llHeaderSession.setBackgroundColor(Color.parseColor(body.getForm().getSession().getBackgroundColor()));
      		}
      		
      		// The header padding values are dp strings from the form's SessionHeader, converted to
      		// pixels by AndroidUtil.scaleDip.
      		llHeaderSession.setPadding((int) AndroidUtil.scaleDip(sessionHeader.getPaddingLeft(), context), 
  					(int) AndroidUtil.scaleDip(sessionHeader.getPaddingTop(), context), 
  					(int) AndroidUtil.scaleDip(sessionHeader.getPaddingRight(), context), 
  					(int) AndroidUtil.scaleDip(sessionHeader.getPaddingBottom(), context));
      		
      		// create header text session
      		if (session.getHeader().contentEquals("MODO")) {
      			// The "MODO" header shows a drawable logo instead of text, sized at 160×40 raw
      			// pixels rather than dp. This branch does not call registerSession.
      			ImageView modoLogoImageView = new ImageView(context);
      			
      			modoLogoImageView.setImageDrawable(context.getResources().getDrawable(R.drawable.logo_modo_vector));
      			
      			modoLogoImageView.setContentDescription("icono modo");
      			modoLogoImageView.setLayoutParams(new LinearLayout.LayoutParams(160, 40));    
      			modoLogoImageView.requestLayout();
      			llHeaderSession.addView(modoLogoImageView);
      			bbLinearLayout.addView(llHeaderSession);
      			
      			// Reads the first cell after the header row has already been added, so a session
      			// with this header needs at least one cell. That cell's content description, when
      			// it is non-null, replaces the default one on the logo.
      			Cell cell = session.getCells().get(0);
      			if(cell.getmContentDescription() != null) {
      				modoLogoImageView.setContentDescription(cell.getmContentDescription());
      			}
      		} else {
      			// Text title path: the title is built by BBTextViewFactory and colored from the
      			// segmented session's font color or from the header colors.
      			BBTextView tvTituloSession = new BBTextViewFactory().componentFactory(context, session.getHeader());
      			
      			if (session.isSegmented()){
      				tvTituloSession.setTextColor(Color.parseColor(body.getForm().getSession().getFontColor()));
      			} else {
      				tvTituloSession.setTextColor(Color.parseColor(sessionHeader.getFontColor()));
      				tvTituloSession.setTextColor(context.getResources().getColor(R.color.session_header_text));
      			}
      			
      			// Standard text size in sp, the bold Roboto asset, and a style derived from the
      			// header's font style by getStyle.
      			tvTituloSession.setTextSize(TypedValue.COMPLEX_UNIT_SP, BBTextViewSizeFactory.getTextSizeStandar(context));
      			tvTituloSession.setTypeface(Typeface.createFromAsset(context.getAssets(), "roboto/Roboto-Bold.ttf"), getStyle(sessionHeader.getFontStyle()));
      			llHeaderSession.addView(tvTituloSession);
      			// The header row is attached to the session before the title is registered, and
      			// registerSession receives both the title view and the session layout.
      			bbLinearLayout.addView(llHeaderSession);
      			bbLinearLayout.registerSession(tvTituloSession, bbLinearLayout);
            }
        }
        	
        if (llHeaderSession != null) {
			LinearLayout.LayoutParams paramsHeaderIcons = new LinearLayout.LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			// A weight of Integer.MAX_VALUE lets the icon container take practically all the
			// leftover width in the header row. Combined with Gravity.END, this pushes the icons
			// to the right edge next to the title.
			paramsHeaderIcons.weight = Integer.MAX_VALUE;
			
			LinearLayout llHeaderIcons = new BBLinearLayout(context);
			llHeaderIcons.setLayoutParams(paramsHeaderIcons);
			llHeaderIcons.setOrientation(LinearLayout.HORIZONTAL);
			llHeaderIcons.setHorizontalGravity(Gravity.END);
			llHeaderIcons.setVerticalGravity(Gravity.CENTER_VERTICAL);
			llHeaderSession.addView(llHeaderIcons);
			
			// Action icons are added before the search icon, so the search icon sits at the far
			// right of the container.
			if (session.getActionIcons() != null) {
				configureActionIcons(context, bbLinearLayout, (BBLinearLayout) llHeaderIcons, session.getActionIcons(), sessionWidth);
			}
			
			if(session.getSearch() != null) {
				configureSearchableSession(context, bbLinearLayout, (BBLinearLayout) llHeaderIcons, session.getSearch());
			}
		}

        // adicionar spacer abaixo do header
        if (StringUtil.isEmptyString(session.getHeader()) 
        		&& session.getCells().size() > 0 
        		&& session.getCells().get(0).getApplyBackground()) {
			// se header esta vazio e session tem backgorund dentro da celula nao tem porque adicionar spacer
        	bbLinearLayout.setPadding(0, 0, 0, 0);
        	// With no header and a first cell that draws its own background, padding is removed
        	// and the margins are replaced. The top margin set by configureSessionBackground goes
        	// back to 0, and only the form session's bottom margin remains.
        	linearParams.setMargins(0, 0, 0, (int) AndroidUtil.scaleDip(body.getForm().getSession().getMarginBottom(), context));
        	bbLinearLayout.setLayoutParams(linearParams);
        } else {
        	// Otherwise a full-width spacer is appended, with its height set to the cached
        	// session_header_margin_bottom pixel size.
        	View zeroHeightViewSpacer = new View(context);
        	zeroHeightViewSpacer.setLayoutParams(new LinearLayout.LayoutParams(
					LayoutParams.MATCH_PARENT, mHeaderSpacerHeight));
        	bbLinearLayout.addView(zeroHeightViewSpacer);
		}
       
        return bbLinearLayout;
	}
	
	/**
	 * Lazily reads and caches the top margin for headers of every session after the first. It
	 * shares the static caching rule of the fields above.
	 */
	protected static int getHeadParamsMarginTop(Context context) {
		if (mHeadParamsMarginTop == null) {
			mHeadParamsMarginTop = context.getResources().getDimensionPixelSize(R.dimen.session_header_margin_top);
		}
		return mHeadParamsMarginTop;
	}

	/**
	 * Same as getHeadParamsMarginTop, but for the header of the first session.
	 */
	protected static int getHeadParamsMarginTopFirst(Context context) {
		if (mHeadParamsMarginTopFirst == null) {
			mHeadParamsMarginTopFirst = context.getResources().getDimensionPixelSize(R.dimen.session_header_margin_top_first);
		}
		return mHeadParamsMarginTopFirst;
	}

	/**
	 * Cached horizontal cell padding, used as the header's left margin when the session has no
	 * side padding.
	 */
	protected static int getHeadParamsCellPaddingLeftRight(Context context) {
		if (mHeadParamsCellPaddingLeftRight == null) {
			mHeadParamsCellPaddingLeftRight = context.getResources().getDimensionPixelSize(R.dimen.cell_padding_left_right);
		}
		return mHeadParamsCellPaddingLeftRight;
	}
	
	/**
	 * Builds one BBImageView per action component with BBImageViewFactory, passing the session
	 * width. A null origin gets the default share drawable and its content description. An origin
	 * containing "compartir" is set to null on the parsed component itself after its view is
	 * built, so rebuilding from that same component would take the null branch. Each icon gets a
	 * fixed square size with padding, is added to the header icons, and only then gets its
	 * behavior from BBImageViewHandler.
	 */
	private void configureActionIcons(Context context, BBLinearLayout bbLinearLayout, BBLinearLayout llHeaderIcons,
			List<Component> actionIcons, int sessionWidth) {
		for (Component actionIconComp : actionIcons) {
			BBImageView actionIcon = (BBImageView) new BBImageViewFactory().componentFactory(context, actionIconComp, sessionWidth, null);
			
			if (actionIconComp.getOrigin() == null) {
				actionIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.compartir_header_session));
				actionIcon.setContentDescription("boton compartir");
			} else if (actionIconComp.getOrigin().contains("compartir")) {
				actionIconComp.setOrigin(null);
			}
			
			int actionIconDimension = context.getResources().getDimensionPixelSize(R.dimen.action_icon_dimension);
			int iconPadding = context.getResources().getDimensionPixelSize(R.dimen.icon_vertical_padding);
			
			actionIcon.setPadding(iconPadding, iconPadding, iconPadding, iconPadding);
			actionIcon.setShouldResize(false);
			actionIcon.setLayoutParams(new LinearLayout.LayoutParams(actionIconDimension,
					actionIconDimension));
			
			llHeaderIcons.addView(actionIcon);
			new BBImageViewHandler().handleBehavior(context, actionIcon);
		}
	}

	/**
	 * Adds a minus icon to the session layout. The title and the icon share one
	 * CollapsibleSessionClickHandler, so tapping either one has the same effect.
	 */
	private void configureCollapsibleSession(Context context, Session session, BBLinearLayout bbLinearLayout, BBTextView tvTituloSession) {
		Drawable collapseMinus = context.getResources().getDrawable(R.drawable.ic_minus_2);
		int iconDimension = context.getResources().getDimensionPixelSize(R.dimen.icon_dimension);
		int iconPadding = context.getResources().getDimensionPixelSize(R.dimen.icon_vertical_padding);
		LinearLayout.LayoutParams iconparams = new LinearLayout.LayoutParams(
				iconDimension, iconDimension);

		ImageView iconFecharBeneficiario = new ImageView(context);
		iconFecharBeneficiario.setLayoutParams(iconparams);
		iconFecharBeneficiario.setImageDrawable(collapseMinus);
		iconFecharBeneficiario.setPadding(iconPadding, iconPadding, iconPadding, iconPadding);
		bbLinearLayout.addView(iconFecharBeneficiario);
		
		CollapsibleSessionClickHandler collapseClickHandler = new CollapsibleSessionClickHandler(context, bbLinearLayout, iconFecharBeneficiario);
		tvTituloSession.setOnClickListener(collapseClickHandler);
		iconFecharBeneficiario.setOnClickListener(collapseClickHandler);
		
		// check if section collapsible is set to closed to set collapse section
		if(session.getCollapsible().getmInitialState().equals(COLLAPSE_CLOSED_STATE)){
			
			// Used only when the initial state equals COLLAPSE_CLOSED_STATE. The click runs in
			// onViewAttachedToWindow because the handler acts on a laid-out session. The listener
			// is never removed, so each later attach performs another click.
			iconFecharBeneficiario.addOnAttachStateChangeListener(new OnAttachStateChangeListener() {
				
				@Override
				public void onViewDetachedFromWindow(View v) {
					
				}
				
				@Override
				public void onViewAttachedToWindow(View v) {
					v.performClick();
				}
			});
		}
	}

	/**
	 * Adds a search icon to the header icons and appends a hidden search row (label plus
	 * single-line EditText) to the session layout. A SearchableSessionTextWatcher, given the
	 * session layout and the Search, receives every text change. Tapping the icon toggles the row.
	 */
	private void configureSearchableSession(Context context, BBLinearLayout layout, BBLinearLayout llHeaderIcons, Search search) {
		final Drawable iconSearch = ContextCompat.getDrawable(context, R.drawable.ic_menu_search_bp);
		final Drawable iconClose = context.getResources().getDrawable(R.drawable.ic_menu_close_clear_cancel);
		
		int iconDimension = context.getResources().getDimensionPixelSize(R.dimen.action_icon_dimension);
		int iconPadding = context.getResources().getDimensionPixelSize(R.dimen.icon_vertical_padding);
		LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(iconDimension, iconDimension);

		final ImageView iconStateIndicator = new ImageView(context);
		iconStateIndicator.setPadding(iconPadding, iconPadding, iconPadding, iconPadding);
		iconStateIndicator.setLayoutParams(iconParams);
		iconStateIndicator.setImageDrawable(iconSearch);
		iconStateIndicator.setContentDescription("Buscar");
		llHeaderIcons.addView(iconStateIndicator);
		
		// The row is appended at this point, which is after the header row and before the spacer
		// that componentFactory adds afterwards.
		final BBLinearLayout llSearchRow = new BBLinearLayout(context);
		llSearchRow.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		llSearchRow.setBackgroundColor(context.getResources().getColor(R.color.search_bg));
		llSearchRow.setOrientation(LinearLayout.VERTICAL);
		int searchPadding = context.getResources().getDimensionPixelSize(R.dimen.searchable_header_padding);
		llSearchRow.setPadding(searchPadding, searchPadding, searchPadding, searchPadding);
		
		BBTextView tvSearchPrompt = new BBTextViewFactory().componentFactory(context, search.getLabel());
		tvSearchPrompt.setTextColor(context.getResources().getColor(R.color.search_text));
		// These paddings are raw pixels, not dp, as are the EditText paddings below.
		tvSearchPrompt.setPadding(0, 5, 0, 10);
		tvSearchPrompt.setTypeface(Typeface.createFromAsset(context.getAssets(), "roboto/Roboto-Bold.ttf"));

		final EditText etSearchFilter = new EditText(context);
		etSearchFilter.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.edittext_bg));
		etSearchFilter.setPadding(0, 5, 0, 15);
		etSearchFilter.setSingleLine(true);
		
		llSearchRow.addView(tvSearchPrompt);
		llSearchRow.addView(etSearchFilter);
		// Starts as GONE, which matches the initial searchState in the click listener; the two
		// must stay in step.
		llSearchRow.setVisibility(View.GONE);
		llSearchRow.setHeader(true);
		
		layout.addView(llSearchRow);
		
		etSearchFilter.addTextChangedListener(new SearchableSessionTextWatcher(layout, search));
		
		iconStateIndicator.setOnClickListener(new OnClickListener() {
			// Each listener holds its own state, starting at GONE. The first tap sets VISIBLE,
			// shows the close icon with a white filter and a background, and shows the row. The
			// second tap restores the search icon, clears the styling, hides the row and empties
			// the text.
			int searchState = View.GONE;
			
			@Override
			public void onClick(View v) {
				searchState = (searchState == View.GONE) ? View.VISIBLE : View.GONE;
				Drawable stateIcon = (searchState == View.GONE) ? iconSearch : iconClose;
				iconStateIndicator.setImageDrawable(stateIcon);
				
				if (searchState == View.GONE) {
					iconStateIndicator.setBackgroundColor(Color.TRANSPARENT);
					iconStateIndicator.clearColorFilter();
					iconStateIndicator.setContentDescription("Buscar");					
				} else {
					iconStateIndicator.setBackground(ContextCompat.getDrawable(context, R.drawable.close_search_component));
					iconStateIndicator.setColorFilter(Color.WHITE);
					iconStateIndicator.setContentDescription("Cerrar");
				}
				
				llSearchRow.setVisibility(searchState);
				
				if (searchState == View.GONE) {
					// setText notifies the attached TextWatcher, so clearing the field after
					// hiding also passes empty text to SearchableSessionTextWatcher.
					etSearchFilter.setText("");
				}
			}
		});
	}

	/**
	 * Sets only the top and bottom margins on the params, taking the values from the form's
	 * session layout.
	 */
	private void configureSessionBackground(Context context, Session session,
			Form form, BBLinearLayout bbLinearLayout,
			LinearLayout.LayoutParams linearParams, boolean isFirstSession) {
		br.com.bb.android.parser.layout.Session 
			sessionLayout = form.getSession();
		
		String marginTop = sessionLayout.getMarginTop();
		if (isFirstSession) {
			// The first session uses "7dp" as its top margin. The value stays local, so the
			// form's own session layout object and later sessions keep their configured margin.
			marginTop = "7dp";
		}
		
		// The left and right margins are always 0. Horizontal spacing for the session comes only
		// from the padding set in componentFactory.
		linearParams.setMargins(
		        					0,
		        					(int) AndroidUtil.scaleDip(marginTop, context),
		        					0,
		        					(int) AndroidUtil.scaleDip(sessionLayout.getMarginBottom(), context)
		        				);
	}
	
	/**
	 * Checks the components of the session's cells against BBCardViewCellDecoration support.
	 * @param session - Session to be checked
	 * @return the result of the last component checked, false if there is none
	 */
	private boolean onlyHasComponentsThatDoNotSupportCardViews(Session session) {
		// The result is overwritten for every component of every cell. For example, cells holding
		// [button, textview] give false because the text view is checked last. Null cells or null
		// component lists give false.
		boolean onlyHasImmunteComponents = false;
		List<Cell> sessionCells = session.getCells();
		if (sessionCells != null) {
			for (Cell cell : session.getCells()) {
				if (cell.getComponents() != null) {
					for (Component component : cell.getComponents()) {
						onlyHasImmunteComponents = onlyHasComponentsThatDoNotSupportCardViews(component);
					}		
				}
			}
		}
		return onlyHasImmunteComponents;
	}

	/**
	 * Checks if the received component does not support BBCardViewCellDecoration.
	 * For components with children, the result of the last child checked is returned.
	 * @param component - Component to be checked 
	 * @return true if the component does not support BBCardViewCellDecoration, false otherwise
	 */
	private boolean onlyHasComponentsThatDoNotSupportCardViews(Component component) {
		// A monospace format counts as button-like, and it also excludes text views from the
		// augmented group. So a lone monospace text view gives true, while a plain text view gives
		// false. Children are checked only when the parent gives true, and the last child's result
		// then replaces it.
		boolean onlyHasImmunteComponents = false;
		
		String componentType = component.getType();
		boolean isMonospace 			= BBTextFormat.isMonospace(component.getFormat());
		boolean isButton 				= ComponentType.isButton(componentType) 					|| isMonospace;
		boolean isButtonModo 			= ComponentType.isButtonModo(componentType) 				|| isMonospace;
		boolean isAugmentedTextView 	= ComponentType.isDatePicker(componentType)
										|| ComponentType.isEditText(componentType) 
										|| ComponentType.isImage(componentType)
										|| ComponentType.isImageIcon(componentType) 
										|| ComponentType.isImageLocalResource(componentType)
										|| ComponentType.isImagePhoto(componentType) 
										|| ComponentType.isSpinner(componentType)
										|| (ComponentType.isTextView(componentType) 				&& !isMonospace)
										|| (ComponentType.isTextViewOriginal(componentType) 		&& !isMonospace);
		
		onlyHasImmunteComponents = (isButton || isButtonModo)
				&& !isAugmentedTextView;
		
		if (onlyHasImmunteComponents) {
			
			if (component.hasChildren()) {
				List<Component> components = component.getComponents();			
				for(Component componentChild :components){
					onlyHasImmunteComponents = onlyHasComponentsThatDoNotSupportCardViews(componentChild);
				}
			}
		}
		
		return onlyHasImmunteComponents;
	}

	/**
	 * Builds a horizontal row for one cell. The height comes from getDpLayoutParam, the sides get
	 * 4dp of padding, and the top and bottom padding come from the row's margins. weightSum 1.0
	 * makes child weights act as fractions of the row. The cell's segmented flag and handler are
	 * attached before the background is chosen.
	 */
	public BBLinearLayout 
			rowComponentFactory
				(Context context, Row row, Cell cell, ScreenTree screenTree, Session session) {
		
		BBLinearLayout bbLinearLayout;

		bbLinearLayout = new BBLinearLayout(context);
		bbLinearLayout.setComponent(cell);
		bbLinearLayout.setSegmented(session.isSegmented());
		configureHandler(context, bbLinearLayout, screenTree);
		bbLinearLayout.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 
				getDpLayoutParam(context, row.getHeight())));
		bbLinearLayout.setOrientation(LinearLayout.HORIZONTAL);
        bbLinearLayout.setGravity(Gravity.CENTER_VERTICAL|Gravity.LEFT);
        
		int sideMarginPadding = (int) AndroidUtil.scaleDip(4, context);
		bbLinearLayout.setPadding(sideMarginPadding, (int) AndroidUtil.scaleDip(row.getMarginTop(), context), 
				sideMarginPadding, (int) AndroidUtil.scaleDip(row.getMarginBottom(), context));
        
        bbLinearLayout.setWeightSum(1.0f);
        
        try {	
        	// Cases are checked in order, and applyBackground wins over the protocol. In both of
        	// the first two cases, the normal background color is recorded before an "ARREDONDADO"
        	// border replaces the plain color with the card drawable.
        	if (cell.getApplyBackground()) {
        		int color = context.getResources().getColor(R.color.colorPatagonia);
        		bbLinearLayout.setBackgroundColor(color);
        		bbLinearLayout.setNormalBackgroundColor(color);
        		if(cell.getBorder() != null && cell.getBorder().equalsIgnoreCase("ARREDONDADO")) {
        			bbLinearLayout.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.card_cell));
        		}        		
        	} else if (cell.getProtocol() != null 
        			&& !"COMPARTILHARCOMPROVANTE".equalsIgnoreCase(cell.getProtocol().getType())) {
        		
        		// A cell with a protocol whose type is not "COMPARTILHARCOMPROVANTE" gets the
        		// cached cell_bg color.
        		int color = getCellBackgroudColor(context);
        		bbLinearLayout.setBackgroundColor(color);
        		bbLinearLayout.setNormalBackgroundColor(color);
        		if(cell.getBorder() != null && cell.getBorder().equalsIgnoreCase("ARREDONDADO")) {
        			bbLinearLayout.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.card_cell));
        		}        		
        	} else {
           		// In the remaining case, the normal color is whatever
           		// AndroidUtil.getColorFromDrawable derives from the layout's current background.
           		int cellColor = AndroidUtil.getColorFromDrawable(bbLinearLayout.getBackground());
           		bbLinearLayout.setNormalBackgroundColor(cellColor);
        	}
        } catch(Exception ex){
        	// Any exception in the background setup is only logged; the row is still returned with
        	// whatever was applied before the failure.
        	BBLog.e(TAG, "rowComponentFactory(...): Error al establecer BackgroundColor para bbLinearLayoutCell: " + ex.getMessage());
        }
        
        // The screen's form validator is attached only to cells that ask for validation.
        if (cell.isExecuteValidation()) {
        	bbLinearLayout.setScreenFormValidator(screenTree.getScreenFormValidator());
        }
        
		return bbLinearLayout;
	}

	/**
	 * Reads cell_bg once per factory instance and then returns the cached value.
	 */
	private int getCellBackgroudColor(Context context) {
		if(mCellBackgroudColor == null) {
			mCellBackgroudColor = context.getResources().getColor(R.color.cell_bg);
		}
		
		return mCellBackgroudColor;
	}

	/**
	 * Builds a hidden error view: 30dp square, 12dp left margin, centered content and the
	 * input_error background. It stays GONE until the code holding it through setErrorView shows
	 * it.
	 */
	public BBLinearLayout colErrorIconComponentFactory(Context context) {
		BBErrorView llerr = new BBErrorView(context);
		
		LinearLayout.LayoutParams llparams = new LinearLayout.LayoutParams(
				(int)AndroidUtil.scaleDip(30, context),
				(int)AndroidUtil.scaleDip(30, context)  );
		llparams.setMargins((int)AndroidUtil.scaleDip(12, context), 0, 0, 0);  
		
		llerr.setLayoutParams(llparams);
		llerr.setOrientation(LinearLayout.HORIZONTAL);
		llerr.setGravity(Gravity.CENTER);
		llerr.setBackgroundResource(R.drawable.input_error);
		
		llerr.setVisibility(View.GONE); 
		
		return llerr;
	}

	/**
	 * A height of 0 or less means wrap content. For example, 0 gives WRAP_CONTENT, while 300 gives
	 * a fixed 300-pixel height.
	 */
	public BBLinearLayout bbWebViewComponentFactory(Context context, int height) {
		
		BBLinearLayout bbLinearLayout = new BBLinearLayout(context);		
		LayoutParams viewParams = 
				
				new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, (height <= 0)
						? LayoutParams.WRAP_CONTENT : height);	

		bbLinearLayout.setLayoutParams(viewParams);

		return bbLinearLayout;
	}
	
	
	/**
	 * Zero width with weight 1 makes this layout take the remaining horizontal space of a
	 * horizontal parent.
	 */
	public BBLinearLayout bbComponentFillFactory(Context context) {
		
		BBLinearLayout bbLinearLayout = new BBLinearLayout(context);		
		LayoutParams viewParams = 
				
				new LinearLayout.LayoutParams(0,LinearLayout.LayoutParams.MATCH_PARENT);
		viewParams.weight = 1;
			

		bbLinearLayout.setLayoutParams(viewParams);

		return bbLinearLayout;
	}
	
/**
 * Wraps its width and fills the parent's height.
 */
public BBLinearLayout bbComponentRelativeError(Context context) {
		
		BBLinearLayout bbLinearLayout = new BBLinearLayout(context);		
		
		bbLinearLayout.setLayoutParams(
				
				new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.MATCH_PARENT));

		return bbLinearLayout;
	}

	/**
	 * Builds a 48dp-high bordered row around an edit text. With info text, the children are [label
	 * column, error column]. Without it, the only child is the error column. In both cases the
	 * edit text is inserted at index 0 of the error column, ahead of the error icon. The
	 * getChildAt calls below depend on this order of addView calls.
	 */
	public BBLinearLayout 
		rowEditTextComponentFactory
			(Context context, Form form, BBEditText bbEditText) {
		
		BBLinearLayout parentLinearLayout = new BBLinearLayout(context);
		
		LinearLayout.LayoutParams params = 
				new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, (int) AndroidUtil.get48dp(context));
		int marginSides = (int) AndroidUtil.scaleDip(8.0f, context);
		params.setMargins(marginSides, 0, marginSides, 0);
		parentLinearLayout.setLayoutParams(params);
		parentLinearLayout.setOrientation(LinearLayout.HORIZONTAL);
		parentLinearLayout.setGravity(Gravity.BOTTOM | Gravity.LEFT);
		int editTextPadding = context.getResources().getDimensionPixelOffset(R.dimen.edit_text_default_padding);
		parentLinearLayout.setPadding(editTextPadding, editTextPadding, editTextPadding, editTextPadding);
		parentLinearLayout.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.edit_text_background));
		
		/**
		 * confirm if edittext component has info label
		 */
		if(!StringUtil.isEmptyString(bbEditText.getComponent().getInformationText())){
		BBLinearLayout labelLinearlayout = new BBLinearLayout(context);
		LinearLayout.LayoutParams paramsLabel = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
		paramsLabel.leftMargin = (int)AndroidUtil.scaleDip(15, context);
		labelLinearlayout.setLayoutParams(paramsLabel);
		labelLinearlayout.setOrientation(LinearLayout.HORIZONTAL);
		labelLinearlayout.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
		labelLinearlayout.setPadding(0, 0, (int) AndroidUtil.scaleDip(20, context), 0);
		if(bbEditText.getComponent().getApplyBackground()){
			labelLinearlayout.setPadding(0, 0, 0 , 0);
			// When the component applies its own background, the color replaces the
			// edit_text_background drawable. The wrap-content params also replace the fixed 48dp
			// height, and the text becomes 40dip and near-white.
			parentLinearLayout.setBackgroundColor(context.getResources().getColor(R.color.colorPatagonia));
			LinearLayout.LayoutParams paramsLendLabelHorizontal = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
			int marginSidesLL = (int) AndroidUtil.scaleDip(8.0f, context);
			paramsLendLabelHorizontal.setMargins(marginSidesLL, 0, marginSidesLL, 0);
			parentLinearLayout.setLayoutParams(paramsLendLabelHorizontal);
			bbEditText.setPadding(0, 0, (int) AndroidUtil.scaleDip(25, context), 0);
			bbEditText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 40);
			bbEditText.setTextColor(Color.parseColor("#FEFEFE"));
			bbEditText.setGravity(Gravity.CENTER);
		}
		
		/***add label layout to parent layout***/
		parentLinearLayout.addView(labelLinearlayout);
		
		/**add TextView to label layout**/
		
		final BBTextView labelTv = new BBTextViewFactory().componentLabel(context, bbEditText, form.getInformationText());
		bbEditText.setEventInformationTextListener(new BBEventInformationTextChangeListener() {
			
			@Override
			public void onInformationTextChange(String newLabel) {
				
				labelTv.setText(newLabel);
			}
		});
		if(bbEditText.getComponent().getApplyBackground()){
			labelTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 40);
			labelTv.setTextColor(Color.parseColor("#FEFEFE"));
		}
		
		/**add labelTv to labelLinearlayout**/
		
		((BBLinearLayout) parentLinearLayout.getChildAt(0)).addView(labelTv);
		
		BBLinearLayout colErrorIcon = new BBLinearLayoutFactory().componentInfoErrorFactory(context);
		parentLinearLayout.addView(colErrorIcon);
		// componentInfoErrorFactory always adds the BBErrorView as its first child, so index 0 is
		// the error view.
		bbEditText.setErrorView((BBErrorView) colErrorIcon.getChildAt(0));
		
		((BBLinearLayout) parentLinearLayout.getChildAt(1)).addView(bbEditText, 0);
		
		
		}else{
			
			//add error component layout as last 
BBLinearLayout colErrorIcon = new BBLinearLayoutFactory().componentInfoErrorFactory(context);
			
			// Without info text, the error column is the first child, so the edit text is inserted
			// into child 0.
			parentLinearLayout.addView(colErrorIcon);
			bbEditText.setErrorView((BBErrorView) colErrorIcon.getChildAt(0));
			
			((BBLinearLayout) parentLinearLayout.getChildAt(0)).addView(bbEditText, 0);
			
		}
		
		
		return parentLinearLayout;
	}

	/**
	 * Full-width horizontal row whose only child is an empty label column with 20dp right padding,
	 * aligned bottom-left.
	 */
	public BBLinearLayout rowSpinnerComponentFactory(Context context, Row row) {
		BBLinearLayout parentLinearLayout = new BBLinearLayout(context);
		
		LinearLayout.LayoutParams params = 
				new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		parentLinearLayout.setLayoutParams(params);
		parentLinearLayout.setOrientation(LinearLayout.HORIZONTAL);
		
		BBLinearLayout labelLinearlayout = new BBLinearLayout(context);
		LinearLayout.LayoutParams paramsLabel = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
		labelLinearlayout.setLayoutParams(paramsLabel);
		labelLinearlayout.setOrientation(LinearLayout.HORIZONTAL);
		labelLinearlayout.setGravity(Gravity.BOTTOM | Gravity.LEFT);
		labelLinearlayout.setPadding(0, 0, (int) AndroidUtil.scaleDip(20, context), 0);
		
		parentLinearLayout.addView(labelLinearlayout);
		
		return parentLinearLayout;
	}
	
	/**
	 * Full-width, wrap-content horizontal row. Only rowSwitchLinearLayout is returned to the
	 * caller.
	 */
	public BBLinearLayout rowSwitchComponentFactory(Context context, Row row) {
        BBLinearLayout rowSwitchLinearLayout;
		
		
		rowSwitchLinearLayout = new BBLinearLayout(context);
		rowSwitchLinearLayout.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		rowSwitchLinearLayout.setOrientation(LinearLayout.HORIZONTAL);
		
		BBLinearLayout labelLinearlayout = new BBLinearLayout(context);
		LinearLayout.LayoutParams paramsLabel = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
		labelLinearlayout.setLayoutParams(paramsLabel);
		labelLinearlayout.setOrientation(LinearLayout.HORIZONTAL);
		labelLinearlayout.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
		labelLinearlayout.setPadding(0, 0, (int) AndroidUtil.scaleDip(20, context), 0);
		
		return rowSwitchLinearLayout;
	}

	/**
	 * Same layout as the switch row; only rowValueTransferBar is returned.
	 */
	public BBLinearLayout rowValueTransferBarComponentFactory(Context context, Row row) {
		BBLinearLayout rowValueTransferBar;
				
		rowValueTransferBar = new BBLinearLayout(context);
		rowValueTransferBar.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		rowValueTransferBar.setOrientation(LinearLayout.HORIZONTAL);
		
		BBLinearLayout labelLinearlayout = new BBLinearLayout(context);
		LinearLayout.LayoutParams paramsLabel = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
		labelLinearlayout.setLayoutParams(paramsLabel);
		labelLinearlayout.setOrientation(LinearLayout.HORIZONTAL);
		labelLinearlayout.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
		labelLinearlayout.setPadding(0, 0, (int) AndroidUtil.scaleDip(20, context), 0);
				
		return rowValueTransferBar;
	}

	/**
	 * Same layout as the switch row; only rowLimiteTransferencia is returned.
	 */
	public BBLinearLayout rowLimitTransferComponentFactory(Context context, Row row) {
		BBLinearLayout rowLimiteTransferencia;
		
		rowLimiteTransferencia = new BBLinearLayout(context);
		rowLimiteTransferencia.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		rowLimiteTransferencia.setOrientation(LinearLayout.HORIZONTAL);
		
		BBLinearLayout labelLinearlayout = new BBLinearLayout(context);
		LinearLayout.LayoutParams paramsLabel = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
		labelLinearlayout.setLayoutParams(paramsLabel);
		labelLinearlayout.setOrientation(LinearLayout.HORIZONTAL);
		labelLinearlayout.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
		labelLinearlayout.setPadding(0, 0, (int) AndroidUtil.scaleDip(20, context), 0);
				
		return rowLimiteTransferencia;
	}

	/**
	 * Vertical container that fills its parent in both directions.
	 */
	public BBLinearLayout rowTabsSetComponentFactory(Context context, Row row) {
		BBLinearLayout rowTabsSet;
		rowTabsSet = new BBLinearLayout(context);
		rowTabsSet.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		
		rowTabsSet.setOrientation(LinearLayout.VERTICAL);
		
		return rowTabsSet;
	}
	
	
	/**
	 * Full-width vertical container whose children align top-left.
	 */
	public BBLinearLayout divisionComponentFactory(Context context) {
		BBLinearLayout divisionLayout = new BBLinearLayout(context);
		
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		
		divisionLayout.setLayoutParams(params);
		divisionLayout.setOrientation(LinearLayout.VERTICAL);
        divisionLayout.setGravity(Gravity.TOP|Gravity.LEFT);
		
		return divisionLayout;
	}

	/**
	 * Passes the component's own width fraction as componentWidth.
	 */
	public BBLinearLayout columnComponentFactory(Context context, Component component, Body body, ScreenTree screenTree, Integer width, Session session) {
		return columnComponentFactory(context, component, body, screenTree, component.getWidth(), width, session);
	}
	
	/**
	 * First computes the transactional area width, reduced for non-segmented cards. A division
	 * becomes a vertical column: its gravity comes from mAlignment (center-vertical left when no
	 * alignment is set), and its fraction is used as a layout weight with zero width. Any other
	 * component becomes a horizontal column with a pixel width of area × fraction. For example,
	 * 1000 × 0.25 gives 250 px; the result is truncated.
	 */
	public BBLinearLayout columnComponentFactory(Context context, Component component, Body body, ScreenTree screenTree, 
				Double componentWidth, Integer width, Session session) {
		BBLinearLayout columnItemLayout;
		
		columnItemLayout = new BBLinearLayout(context);
		columnItemLayout.setComponent(component);
		columnItemLayout.setSegmented(session.isSegmented());
		
		configureHandler(context, columnItemLayout, screenTree);
		
		float transactionalAreaWidth = AndroidUtil.getTransactionalAreaWidth(context, body.getForm()); 
		
		transactionalAreaWidth = adaptAccordingToSessionInfo(context, body, session, transactionalAreaWidth);
		
		if (component.getType().equals(ComponentType.DIVISION.getType())) {
			String componentAlignment = component.getAlignment();
			
			if(componentAlignment != null){
				columnItemLayout.setGravity(mAlignment.get(componentAlignment));
			} else {
				columnItemLayout.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
			}
			
			columnItemLayout.setOrientation(LinearLayout.VERTICAL);
			
			if (width != null) {
				width.floatValue();
			} 
			
			if (componentWidth != null && componentWidth != 0) {
				columnItemLayout.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, componentWidth.floatValue()));
			} else {
				columnItemLayout.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
			}
		} else{
			columnItemLayout.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
			columnItemLayout.setOrientation(LinearLayout.HORIZONTAL);
			
			if (width != null) {
				// An explicit width replaces the area width computed above, so the card padding
				// adjustment is dropped in this case.
				transactionalAreaWidth = AndroidUtil.adaptTransactionalAreaWidth(context, width.intValue());
			} 
			
			if (componentWidth != null && componentWidth != 0){
				columnItemLayout.setLayoutParams(new LinearLayout.LayoutParams(
						(int) (transactionalAreaWidth * componentWidth), LinearLayout.LayoutParams.WRAP_CONTENT));
			} else {
				// A null or 0 fraction falls back to full width for non-division columns;
				// divisions fall back to wrap content instead.
				columnItemLayout.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));   
			} 
		}
		
		return columnItemLayout;
	}

	/**
	 * Resizes a division column to area × fraction in pixels, for example 720 × 0.5 gives 360. A
	 * null or 0 fraction gives wrap content.
	 */
	public static void adjustDivisionColumnSize(BBLinearLayout divisionLayout, Double percentWidth, float transactionalAreaWidth){
		if (percentWidth != null && percentWidth != 0) {
			divisionLayout.setLayoutParams(new LinearLayout.LayoutParams((int) (transactionalAreaWidth * percentWidth),
					LinearLayout.LayoutParams.WRAP_CONTENT));
		} else {
			divisionLayout.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
					LayoutParams.WRAP_CONTENT));
		}
	}
	
	/**
	 * Only non-segmented card sessions lose the form session's left and right padding. For
	 * example, if both paddings scale to 48 px, a 1080 px area becomes 984. Every other session
	 * keeps the width unchanged.
	 */
	private float adaptAccordingToSessionInfo(Context context, Body body, Session session, float transactionalAreaWidth) {
		if (session.getStyle().isCard() && !session.isSegmented()) {
			float sessionPaddingLeft = AndroidUtil.scaleDip(body.getForm().getSession().getPaddingLeft(), context);
			float sessionPaddingRight = AndroidUtil.scaleDip(body.getForm().getSession().getPaddingRight(), context);
			transactionalAreaWidth -= (sessionPaddingLeft + sessionPaddingRight);
		}
		return transactionalAreaWidth;
	}

	/**
	 * Screen root: fills the parent, stacks vertically, centers its children and uses the body's
	 * background color.
	 */
	public BBLinearLayout componentScreenRootFactory(Context context, Screen screen, Body body) {
		BBLinearLayout screenRootLayout = new BBLinearLayout(context);
		screenRootLayout.setLayoutParams(new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		screenRootLayout.setOrientation(LinearLayout.VERTICAL);
		screenRootLayout.setGravity(Gravity.CENTER);
		screenRootLayout.setBackgroundColor(Color.parseColor(body.getBackgroundColor()));
		return screenRootLayout;
	}

	/**
	 * The head's margins are applied as padding on this layout. Below the title, the border strip
	 * has no children and only bottom padding, so its height equals the scaled border density,
	 * drawn in the border color.
	 */
	public BBLinearLayout componentScreenHeadFactory(Context context, Screen screen, Head head) {
		BBLinearLayout screenHeadLayout = new BBLinearLayout(context);
		screenHeadLayout.setOrientation(LinearLayout.VERTICAL);
		screenHeadLayout.setLayoutParams(new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		screenHeadLayout.setPadding(
				(int) AndroidUtil.scaleDip(head.getMarginLeft(), context),
				(int) AndroidUtil.scaleDip(head.getMarginTop(), context),
				(int) AndroidUtil.scaleDip(head.getMarginRight(), context),
				(int) AndroidUtil.scaleDip(head.getMarginBottom(), context));
		screenHeadLayout.setBackgroundColor(Color.parseColor(head.getBackgroundColor()));
		
		BBTextView screenTitle = new BBTextViewFactory().componentScreenTitleFactory(context, screen, head.getTitle());
		screenHeadLayout.addView(screenTitle);
		

		//----- adiciona borda
		BBLinearLayout bLayout = new BBLinearLayout(context);
		
	
		bLayout.setLayoutParams(new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
	
		
		bLayout.setPadding( 0, 
							0,
							0,
							(int) AndroidUtil.scaleDip(head.getBorders().getBottom().getDensity(), context));
						
		bLayout.setBackgroundColor(Color.parseColor(head.getBorders().getBottom().getColor()));
		screenHeadLayout.addView(bLayout);
		
		
		return screenHeadLayout;
	}

	/**
	 * Full-width form container whose padding comes from the form's dp padding values.
	 */
	public BBLinearLayout componentScreenFormFactory(Context context, Screen screen, Form form) {
		BBLinearLayout screenFormLayout = new BBLinearLayout(context);
		screenFormLayout.setOrientation(LinearLayout.VERTICAL);
		final LayoutParams linearParams = 
				new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		screenFormLayout.setPadding(
				(int) AndroidUtil.scaleDip(form.getPaddingLeft(), context),
				(int) AndroidUtil.scaleDip(form.getPaddingTop(), context),
				(int) AndroidUtil.scaleDip(form.getPaddingRight(), context),
				(int) AndroidUtil.scaleDip(form.getPaddingBottom(), context));
		screenFormLayout.setLayoutParams(linearParams);
		screenFormLayout.setGravity(Gravity.CENTER);
		return screenFormLayout;
	}

	/**
	 * Full-width empty block 50dp tall.
	 */
	public BBLinearLayout componentBottomScreenFactory(Context context) {
		BBLinearLayout bbLinearLayout = new BBLinearLayout(context);
		final int height = (int) AndroidUtil.convertDipToPixel(50.0F, context);
        bbLinearLayout.setLayoutParams(new LinearLayout.LayoutParams(
                                            LayoutParams.MATCH_PARENT,
                                            (height)
                                      )
        );
        
		return bbLinearLayout;
	}
	
	/**
	 * Wraps the error icon in a parent-filling horizontal layout with a 15dp right margin and
	 * right, center-vertical gravity. The error icon is always child 0, which
	 * rowEditTextComponentFactory relies on.
	 */
	public BBLinearLayout componentInfoErrorFactory(Context context){
		
		BBLinearLayout parentLinearLayout = new BBLinearLayout(context);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		params.rightMargin = (int)AndroidUtil.scaleDip(15, context);
		parentLinearLayout.setLayoutParams(params);
		parentLinearLayout.setOrientation(LinearLayout.HORIZONTAL);
		parentLinearLayout.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
		parentLinearLayout.setPadding(0, 0, 0, 0);
		
		parentLinearLayout.addView(colErrorIconComponentFactory(context));
		
		return parentLinearLayout;
	}
	
	/**
	 * Looks up the handler class registered for CELL and creates a new instance by reflection on
	 * every call, then applies its behavior. Instantiation or access failures are only logged, and
	 * the layout is left without that behavior. Any other exception, such as a failed cast,
	 * propagates to the caller.
	 */
	private static void configureHandler(Context context, BBLinearLayout bbLinearLayout, ScreenTree screenTree) {
		try {
			ComponentHandlerInterface handler = (ComponentHandlerInterface)ComponentRendererFactory.getInstance()
					.getHandler(ComponentType.CELL).newInstance();
			
			handler.handleBehavior(context, bbLinearLayout, screenTree);
		} catch (InstantiationException e) {
			BBLog.e(TAG, "configureHandler(...)", e);
		} catch (IllegalAccessException e) {
			BBLog.e(TAG, "configureHandler(...)", e);
		}
	}
	
}
