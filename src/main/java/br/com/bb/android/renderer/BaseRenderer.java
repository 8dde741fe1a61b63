/*
 * Turns a parsed Screen into an Android view tree: a scroll view whose form layout holds either a
 * tabs component or one layout per session, with one row per cell. buildNewView runs a fixed chain
 * of step methods. Only the non-tab path goes on to register sessions on the scroll view and
 * attach event and value-binding observers to the components held by the ScreenForm. Each cell is
 * built as division columns, a card grid or plain columns, and may be wrapped in a swipe layout.
 * Final cell heights are applied later by runnables posted to the UI thread, and padding, size and
 * width values live in fields shared across calls on one instance.
 */
package br.com.bb.android.renderer;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;

import br.com.bb.android.R;
import br.com.bb.android.components.AlignmentToGravityEnum;
import br.com.bb.android.components.BBBaseSpinner;
import br.com.bb.android.components.BBDatePicker;
import br.com.bb.android.components.BBEditText;
import br.com.bb.android.components.BBImageSelector;
import br.com.bb.android.components.BBImageView;
import br.com.bb.android.components.BBLinearLayout;
import br.com.bb.android.components.BBScrollView;
import br.com.bb.android.components.BBSwitch;
import br.com.bb.android.components.BBViewComponent;
import br.com.bb.android.components.ComponentRendererFactory;
import br.com.bb.android.components.ComponentType;
import br.com.bb.android.components.ScreenForm;
import br.com.bb.android.components.ScreenFormValidator;
import br.com.bb.android.components.ScreenTree;
import br.com.bb.android.components.event.BBCheckedChangeObserver;
import br.com.bb.android.components.event.BBEditTextValueUpdaterObserver;
import br.com.bb.android.components.event.BBEventTrigger;
import br.com.bb.android.components.event.BBImageSelectorValueUpdaterObserver;
import br.com.bb.android.components.event.BBItemSelectedObserver;
import br.com.bb.android.components.event.BBSpinnerValueSelectedUpdaterObserver;
import br.com.bb.android.components.event.BBSwitchValueCheckedUpdaterObserver;
import br.com.bb.android.components.factory.BBLinearLayoutFactory;
import br.com.bb.android.components.factory.BBSwipeLayoutFactory;
import br.com.bb.android.components.factory.TabsSetFactory;
import br.com.bb.android.config.LayoutConfig;
import br.com.bb.android.log.BBLog;
import br.com.bb.android.parser.Cell;
import br.com.bb.android.parser.Component;
import br.com.bb.android.parser.Screen;
import br.com.bb.android.parser.Session;
import br.com.bb.android.parser.Size;
import br.com.bb.android.parser.Spacing;
import br.com.bb.android.parser.SpacingValues;
import br.com.bb.android.parser.layout.Area;
import br.com.bb.android.parser.layout.Body;
import br.com.bb.android.parser.layout.Form;
import br.com.bb.android.parser.layout.ProfileType;
import br.com.bb.android.ui.swipe.BBSwipeLayout;
import br.com.bb.android.ui.swipe.BBSwipeLayout.DragEdge;
import br.com.bb.android.utils.AndroidUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * Classe principal responsável por criar a view da tela e de todos seus
 * componentes.
 *
 */
public class BaseRenderer implements Renderer
{
    private static final String TAG = "BaseRenderer";	

	// Tamanho da imagem para Cards.
	private Integer cardPhotoHeight = null;

    /**
     * Created from the first Context passed to buildNewView and kept for later calls;
     * setBottomSpacing converts spacing sizes through it.
     */
    private SpacingValues mSpacingValues; 

    /**
     * Null unless the width-limited overload was called; once set it stays for later calls on this
     * instance and is passed to the ScreenForm, session and column builders.
     */
    private Integer mTargetAreaWidth;
    
    /**
     * Cell paddings in pixels, reloaded from dimension resources on every buildNewView call; left
     * always equals right and top always equals bottom.
     */
    private int mCellPaddingRight;
	private int mCellPaddingLeft;
	private int mCellPaddingBottom;
	private int mCellPaddingTop;

    /**
     * Pixel heights cached on first use; -1 marks not computed yet, so they keep the density of
     * the first Context that filled them.
     */
    int mCellSegementedHeight = -1;
    int mCellNonSegementedHeight = -1;
    
    int mCellMinHeightSeg = -1;
    int mCellMinHeightNonSeg = -1;

    /**
     * Stores the width limit before delegating, so the limit also applies to later calls of the
     * other overload on this instance.
     */
    @Override
    public View buildNewView(Context context, Screen screen,
			Integer widthLimit, ProfileType profileType) throws RendererException {
    	mTargetAreaWidth = widthLimit;
    	return buildNewView(context, screen, profileType);
    }
    
    
	/**
	 * When called directly, any width limit stored by an earlier call on this instance is reused.
	 */
	@Override
	public View buildNewView(Context context, Screen screen, ProfileType profileType) throws RendererException {
		
		// Inicializar espacamentos
		if(mSpacingValues == null) {
			mSpacingValues = new SpacingValues(context);			
		}
		
		// Reloaded on each call, so the paddings follow the resources of the current Context.
		Resources resources = context.getResources();
		mCellPaddingRight = mCellPaddingLeft = (int)resources.getDimension(R.dimen.cell_padding_left_right);
		mCellPaddingBottom = mCellPaddingTop =(int) resources.getDimension(R.dimen.cell_padding_top_bottom);

		try {

            // A new ScreenForm is attached to the screen for each build; steps five and six
            // iterate over the view components it holds once rendering is done.
            ScreenForm screenForm = new ScreenForm(new ScreenFormValidator(context), screen.getSessionParameters());
            screen.setScreenTree(screenForm);
            if(mTargetAreaWidth != null) {
            	screenForm.setTargetAreaWidth(mTargetAreaWidth);
            }
            return stepOneBuildNewView(context, screen, screenForm, profileType);


        } catch (RuntimeException e) {
            BBLog.e("RENDER", "ERRO RENDERIZADOR", e);
			throw new RendererException(e.getMessage(), e);

        }
	}

	private View stepOneBuildNewView(Context context, Screen screen, ScreenForm screenForm, ProfileType profileType) throws RendererException {
		// The area is looked up by the profile description and the fixed name transaction; its
		// body supplies the form, row and session styling used below.
		Area area = LayoutConfig.getInstance().getArea(profileType.getDescription(),
				"transaction", context);
		BBScrollView view =  stepTwoBuildNewView(context, screen, screenForm, area);
		return view;
	}

	private BBScrollView stepTwoBuildNewView(Context context, Screen screen, ScreenForm screenForm, Area area) throws RendererException {
		// The form layout added in buildViewRootScrollView is the scroll view's first child, which
		// this cast relies on.
		BBScrollView view = buildViewRootScrollView(context, screen, area.getBody());
		BBLinearLayout realRoot = (BBLinearLayout) view.getChildAt(0);
		stepThreeBuildNewView(context, screen, screenForm, area, view, realRoot);
		return view;
	}

	private void stepThreeBuildNewView(Context context, Screen screen, ScreenForm screenForm, Area area, BBScrollView view, BBLinearLayout realRoot) throws RendererException {
		// With tabs, the tabs component is the whole content and the session registration and
		// observer steps are not run.
		if(isToRenderTabs(screen)){
			renderTabsContent(context,realRoot,screen.getTabsSet(),screenForm,area.getBody());
		}else{
			renderSessions(context, realRoot, screen.getSessions(), screenForm, area.getBody());
			stepFourBuildNewView(context, screenForm, view, realRoot);
		}
	}

	/**
	 * Verifica se a tela possui um conjunto de abas. Caso o primeiro componente
	 * de abas seja encontrado nas celulas, ele e registrado na tela.
	 */
	private boolean isToRenderTabs(Screen rootScreen) {
		// A tabs set already on the screen wins; otherwise the first tabs component found,
		// scanning sessions, then cells, then components in order, is stored on the screen, so
		// later calls return true at once.
		if(rootScreen.getTabsSet()!=null){
			return true;
		}
		for (Session session : rootScreen.getSessions()) {
			for (Cell cell : session.getCells()) {
				for (Component component : cell.getComponents()) {
					if(ComponentType.isTabsSet(component.getType())){
						rootScreen.setTabsSet(component);
						return true;
					}
				}
		    }
		}
		return false;
	}

	private void stepFourBuildNewView(Context context, ScreenForm screenForm, BBScrollView view, BBLinearLayout realRoot) {
		// Copies each session registered on the form layout into the scroll view; this must follow
		// renderSessions, which does the registering.
		for(int i=0; i < realRoot.getNumberOfRegisteredSessions();i++){
    		view.registerSession(realRoot.getRegistedSessions(i));
    	}

    	view.setAnchorage(true);

		stepFiveBuildNewView(context, screenForm);
	}

	/**
	 * Observers are attached only after all sessions are rendered, because both loops read the
	 * components the ScreenForm holds at that moment; event handlers come before value binders.
	 */
	private void stepFiveBuildNewView(Context context, ScreenForm screenForm) {
		initEventHandlers(screenForm, context);
		stepSixBuildNewView(context, screenForm);
	}

	private void stepSixBuildNewView(Context context, ScreenForm screenForm) {
		// Vamos vincular os componentes da tela
		initValueBindObservers(screenForm, context);
	}

    private BBScrollView buildViewRootScrollView(Context context,
			Screen screen, Body body) {
		BBScrollView newView = new BBScrollView(context);
		newView.setBackgroundColor(AndroidUtil.getColorCompat(context, R.color.background));
        
        FrameLayout.LayoutParams newViewLayoutParams = new FrameLayout.LayoutParams(
									ViewGroup.LayoutParams.MATCH_PARENT,
									ViewGroup.LayoutParams.MATCH_PARENT);
        
        newView.setLayoutParams(newViewLayoutParams);
        newView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        newView.setScrollContainer(true);
        
        // Adds the form layout as the only child; stepTwoBuildNewView reads it back with
        // getChildAt(0).
        newView.addView(new BBLinearLayoutFactory().componentScreenFormFactory(context, screen, body.getForm()));
        return newView;
	}
    
    /**
	 * Cria o layout de cada sessao nao vazia e renderiza suas celulas.
	 */
    private void renderSessions(Context context,
                                BBLinearLayout currentPageLinearLayout,                                
                                List<Session> sessions,                                 
                                ScreenTree screenForm,
                                Body body) throws RendererException {
    	
    	// True only for the first session actually rendered; skipped sessions do not consume it.
    	boolean first = true;
    	
        for (Session session : sessions) {
        	// Null sessions and sessions without cells produce no layout at all.
        	if( session == null || session.getCells() == null || session.getCells().isEmpty())
        		continue;
        	
        	BBLinearLayoutFactory layoutFactory = new BBLinearLayoutFactory();         	
        	
        	BBLinearLayout layoutSession = layoutFactory.componentFactory(context, session, body, mTargetAreaWidth, first);
        	
        	View viewCRA = layoutSession;
        	// Walks up through the new layout's ancestors and logs any nonzero left margin at
        	// debug level; each ancestor is cast to LinearLayout with LinearLayout params, and
        	// nothing is changed.
        	while(viewCRA.getParent() != null){        		
        		LinearLayout vc = (LinearLayout) viewCRA.getParent();
        		LayoutParams lpVC = (LayoutParams) vc.getLayoutParams();
        		if (lpVC.leftMargin != 0)
        		{
        			Log.d("MARGIN", String.valueOf(lpVC.leftMargin));
        		}
        		viewCRA = (View) vc;
        	}        
        	
            // Segmented sessions are wrapped in a colored background layout; the others go
            // straight into the page layout.
            if (session.isSegmented()) {
				configSegmentedLayoutBackgroundSession(context,
                        currentPageLinearLayout, body.getForm(), layoutSession);
            } else {
                currentPageLinearLayout.addView(layoutSession);
            }
            
            // Propagates sessions registered by the session layout up to the page layout, from
            // where stepFourBuildNewView copies them to the scroll view.
            for(int i=0; i < layoutSession.getNumberOfRegisteredSessions();i++){
            	currentPageLinearLayout.registerSession(layoutSession.getRegistedSessions(i));
            }

            renderCells(context, layoutSession, session, screenForm, body);
            
            first = false;
        }
        
        // The bottom layout is appended after all sessions, even when every session was skipped.
        View bottomLayout = new BBLinearLayoutFactory().componentBottomScreenFactory(context);

		currentPageLinearLayout.addView(bottomLayout);
    }

	private void renderTabsContent(Context context,
				BBLinearLayout currentPageLinearLayout, 
				Component tabsSet,
				ScreenForm screenForm, Body body ) {
		BBViewComponent newView = new TabsSetFactory().componentFactory(context, tabsSet, screenForm, null);            	
		newView.setComponent(tabsSet);
		currentPageLinearLayout.addView((View) newView);
	}

	private void configSegmentedLayoutBackgroundSession(Context context,
            BBLinearLayout currentPageLinearLayout, Form form,
            BBLinearLayout layoutSession) {

		// Background wrapper: full width, content height, centered content, and vertical padding
		// from the form's session settings scaled from dip.
		BBLinearLayout layoutFundo = new BBLinearLayout(context);
        layoutFundo.setGravity(Gravity.CENTER);
		layoutFundo.setPadding(0, (int)AndroidUtil.scaleDip(form.getSession().getPaddingTop(), context), 0, (int)AndroidUtil.scaleDip(form.getSession().getPaddingBottom(), context));
        
		
        LayoutParams layoutParamsFundo = new LinearLayout.LayoutParams(
        		LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        
        layoutParamsFundo.setMargins(0, 0, 0,0);
        layoutFundo.setLayoutParams(layoutParamsFundo);
        // Color.parseColor throws IllegalArgumentException on an unparsable color, which
        // buildNewView turns into a RendererException.
        layoutFundo.setBackgroundColor(Color.parseColor(form
                .getSession().getBackgroundColor()));        
        
        // Horizontal padding goes on the session layout itself, scaled from dip; vertical padding
        // stays on the wrapper.
        layoutSession.setPadding(
        		(int)AndroidUtil.scaleDip(form.getSession().getPaddingLeft(), context),
				         0,
				(int)AndroidUtil.scaleDip(form.getSession().getPaddingLeft(), context),
				         0);
        
        layoutFundo.addView(layoutSession);
        currentPageLinearLayout.addView(layoutFundo);
        
    }

    /**
     * Renderiza todas as celulas no layout atual da página. 
     */
    private void renderCells(Context context,
                             BBLinearLayout currentPageLinearLayout,
                             Session session,
                             ScreenTree screen,
                             Body body) throws RendererException {
    	
    	// Every rowLeaf is collected so its height can be adjusted after layout by
    	// postLayoutCellHeightCalculationThread.
    	ArrayList<BBLinearLayout> cellsToResize = new ArrayList<BBLinearLayout>();

        // Base heights in pixels, 48dp for normal and 32dp for segmented cells; the minimum height
        // depends only on whether the session is segmented.
        int cell_height_normal = getCellNonSegementedHeight(context);
        int cell_height_segmented = getCellSegementedHeight(context);
        int minimumHeightCell = getCellMinimunHeight(session, context);
        
        try {
                // abre a celula
				Iterator<Cell> citer = session.getCells().iterator();
				while (citer.hasNext()) {
					 BBLinearLayout rowLeaf;
					 Cell cell = citer.next();

					// celula => layRow
					 BBLinearLayout layRow = new BBLinearLayout(
							context);
					// layRow gets LinearLayout params here; setBottomSpacing later casts them to
					// LinearLayout.LayoutParams and sets the bottom margin.
					layRow.setLayoutParams(new LinearLayout.LayoutParams(
							LayoutParams.MATCH_PARENT,
							LayoutParams.WRAP_CONTENT));

					layRow.setOrientation(LinearLayout.VERTICAL);
					
					// os rows sao filhos de layRow
					rowLeaf = new BBLinearLayoutFactory().rowComponentFactory(
							context, body.getForm().getRow(), cell,
							screen, session);
					
					cellsToResize.add(rowLeaf);
					layRow.addView(rowLeaf);

					// The first matching test wins, so a cell with divisions is never laid out as
					// cards.
					if(ComponentRendererHelper.containDivisions(cell)){
						
						// Division cells keep horizontal padding but get no vertical padding.
						rowLeaf.setPadding(mCellPaddingLeft, 0, mCellPaddingRight, 0);
						rowLeaf.setNormalPadding(mCellPaddingLeft, 0, mCellPaddingRight, 0);
						
						// Prapara o conteudo como divs
						Row divs = DivBuilderUtil.buildRowsWithColumns(cell, context); 
						// cria as colunas
						ColumnsRendererHelper.renderColumns(
								context,
								rowLeaf,
								divs,
								screen, body, session, mTargetAreaWidth);
						
					} else if( ComponentRendererHelper.containCards(cell) ) {
							// Celula esta formada por um container contendo uma collection e não de componentes.
							// A collection deve ter os objetos ordenados por coluna e linha.
											
							Component container = cell.getComponents().get(0);
							// The card grid comes from the first component's children; children
							// with a coordinate are placed, those without are ignored.
							List<Component> components = container.getComponents();
							
							// Keys encode column*1000 + row, e.g. column 2, row 3 gives 2003; keys
							// stay distinct while rows stay below 1000, and a later child at the
							// same position replaces an earlier one.
							HashMap<Integer, Component> objects = new HashMap<Integer, Component>();
							
							// rows and columns end as the highest zero-based row and column
							// positions seen, not counts.
							int rows = 0, columns = 0;
							// Set to 1 if any child is an original image; then every grid line
							// centers its content.
							int imgPosition = 0;
														
							// Row of the first button in list order, or -1 when there is none; it
							// decides the margins of that row and of the rows after it.
							int posicionBotao = -1;
							
							for(Component component : components){
								
								if( ComponentType.isImageOriginal(component.getType()))
									imgPosition = 1;
								
								if(component.getCoordinate() != null){
									
									if(component.getCoordinate().getRowPosition() > rows)
										rows = component.getCoordinate().getRowPosition();
									
									if(component.getCoordinate().getColumnPosition() > columns)
										columns = component.getCoordinate().getColumnPosition();

									if(component.getType().equals(ComponentType.BUTTON.getType())){
										
										if(posicionBotao ==-1)
											posicionBotao = component.getCoordinate().getRowPosition();
									}
											
									objects.put(component.getCoordinate().getColumnPosition() * 1000 + component.getCoordinate().getRowPosition(), component);
								}
							}
							
							// Cells per grid line. Example: children at (col 0,row 0), (col 1,row
							// 0) and (col 0,row 1) give columns 1 and rows 1, so 2 per line and 4
							// slots; slot 3 maps to key 1001, finds nothing and adds an empty
							// cell.
							int cardQuantity = columns+1;
							
							rowLeaf.setOrientation(LinearLayout.VERTICAL);
							rowLeaf.setGravity(Gravity.LEFT);
							
							int margem = this.mCellPaddingLeft;
							int paddingVertical  = context.getResources().getDimensionPixelSize(R.dimen.card_padding_vertical);
							
							int componentsSize = cardQuantity * (rows+1);
							LinearLayout newline = null;
							// Visits every slot row by row; row is incremented each time a new
							// line starts, so it always equals componentIndex / cardQuantity.
							for(int componentIndex=0, row=0; componentIndex < componentsSize; componentIndex++){
									
								if(componentIndex == 0 || componentIndex % cardQuantity == 0){
										
									if(componentIndex != 0)
										row++;
									
									try {
										
										LayoutParams layoutParams = new LayoutParams(
												LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
										
										// espacamento superior da nova linha
										int linePadding = paddingVertical;
										
										// First line: side margins, a top margin of one vertical
										// padding and no top padding; if it is the only line or
										// the next line is the button row, it also gets a bottom
										// margin of twice the padding minus 10 pixels.
										if(row == 0){
											
											layoutParams.leftMargin = margem;
											layoutParams.rightMargin = margem;
											layoutParams.topMargin = paddingVertical;
											
											if (rows == 0 || (row+1) == posicionBotao) {
												
												layoutParams.bottomMargin = (paddingVertical*2)-10;
											}
											
											linePadding = 0;
										}else if(posicionBotao != -1 && row >= posicionBotao){
											
											// The button row and every line after it get small
											// fixed pixel margins and no top padding.
											layoutParams.leftMargin = 1;
											layoutParams.rightMargin = 3;
											layoutParams.bottomMargin = 2;
											
											linePadding = 0;
										}else if(row == rows || (row +1) == posicionBotao){
											
											// The last line, or the line just above the button
											// row, gets side margins and a bottom margin of twice
											// the vertical padding.
											layoutParams.leftMargin = margem;
											layoutParams.rightMargin = margem;
											layoutParams.bottomMargin = paddingVertical * 2;
										}else{
											
											// Middle lines get side margins only and keep the
											// vertical padding as top padding.
											layoutParams.leftMargin = margem;
											layoutParams.rightMargin = margem;
										}
									
										newline = new LinearLayout(context);

										if( imgPosition == 1 )
											newline.setGravity(Gravity.CENTER);									
									
										newline.setLayoutParams(layoutParams);
										
										if(linePadding > 0)
											newline.setPadding(0, linePadding, 0, 0);
										
										rowLeaf.addView(newline);
										
									} catch (Exception r) {
										BBLog.e(TAG,"Error al renderizar una celda de un componente CARTAO.", r);
										// If a line cannot be built, this slot's component is
										// skipped; later slots of that row still target child
										// number row.
										continue;
									}				
								}	
								
								try{
									// Zero width plus a weight lets the cells of a line share its
									// width by their coordinate widths.
									LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
	
									LinearLayout cSubLayout = new LinearLayout(context);
									cSubLayout.setOrientation(LinearLayout.HORIZONTAL);
									cSubLayout.setLayoutParams(lp);
									
									Component c = findComponent(objects, componentIndex, row, cardQuantity);
									
									if(c != null){
										
										ComponentRendererFactory factory = ComponentRendererFactory.getInstance();
										
										BBViewComponent module = factory.renderComponent(c, context, screen, body.getForm(),rowLeaf);
										
										// Widths may use a comma as decimal separator, e.g. "0,5"
										// becomes weight 0.5; a missing or unparsable width
										// throws, and the cell is logged and not added.
										float weight = Float.valueOf(module.getComponent().getCoordinate().getWidth().replace(",", "."));
										cSubLayout.setLayoutParams(lp);
										lp.weight = weight;
										
										String verticalAlignment = module.getComponent().getCoordinate().getVerticalAlignment();
										String horizontalAlignment = module.getComponent().getCoordinate().getHorizontalAlignment();
										cSubLayout.setGravity(AlignmentToGravityEnum.getGravityByAlignment(horizontalAlignment, verticalAlignment));
										
										View v = (View)module;									
										cSubLayout.addView(v);
										
										if(module.getClass() == BBImageView.class ){										
			
											BBImageView image = (BBImageView) module;
			
											// Card images get the fixed card photo height, top
											// padding, start-aligned scaling and the resize flag;
											// other images keep their own layout params.
											if(isCard(image.getComponent().getOrigin())){
												
												int cardHeight = getCardPhotoHeight(context);
												LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, cardHeight);
												params.gravity = AlignmentToGravityEnum.getGravityByAlignment(horizontalAlignment, verticalAlignment);
												image.setPadding(0, paddingVertical, 0, 0);
												image.setLayoutParams(params);
												image.setScaleType(ScaleType.FIT_START);
												image.setShouldResize(true);
											}
										}else {
											
											// Non-image views fill the width of their cell.
											v.setLayoutParams(new LayoutParams(
													LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
										}
									} 
									
									((ViewGroup)rowLeaf.getChildAt(row)).addView(cSubLayout);
									
								} catch (Exception re) {
									BBLog.e(TAG,"Error al renderizar una celda de un componente CARTAO.", re);
								}								
							}
							
							rowLeaf.resetPadding();
						
					} else {
						// Plain cells get full padding, also recorded as rowLeaf's normal padding.
						rowLeaf.setPadding(mCellPaddingLeft, mCellPaddingTop, mCellPaddingRight, mCellPaddingBottom);
						rowLeaf.setNormalPadding(mCellPaddingLeft, mCellPaddingTop, mCellPaddingRight, mCellPaddingBottom);
									
						// cria os componentes
						ColumnsRendererHelper.renderColumns(
								context,
								rowLeaf,
								cell,
								screen, body, session, mTargetAreaWidth);
												
						// alinha o conteúdo no caso de célula segmentada								
						SegmentRendererHelper.centerContentOnSegmented(context, session, body.getForm(), rowLeaf);
					}
					
					// The separator is registered on rowLeaf and placed below it inside layRow.
					if (cell.isDrawLine()) {
						BBLinearLayout separator = ComponentRendererHelper
								.createSeparator(context, body.getForm(), cell);
						rowLeaf.setSeparators(null, null, null, separator);
						layRow.addView(separator);
					}

					// The minimum is 32dp or 48dp by session kind; the posted height pass may
					// lower it to the cell's computed height.
					rowLeaf.setMinimumHeight(minimumHeightCell);
					
					// Slidable cells are wrapped in a swipe layout with button panels; others are
					// added directly, and the page layout height is then set to MATCH_PARENT,
					// which needs its layout params to exist.
					if (cell.isSlidable()) {
						renderSwipe(context, currentPageLinearLayout, screen, body, cell, layRow, minimumHeightCell);
					} else {
						currentPageLinearLayout.addView(layRow);
						currentPageLinearLayout.getLayoutParams().height =
								ViewGroup.LayoutParams.MATCH_PARENT;
						
					}
												
					// The bottom margin is set after layRow has been placed.
					setBottomSpacing(cell, layRow);
				}
								
				// Queued once per session after all its cells exist, on the page layout's message
				// queue.
				postLayoutCellHeightCalculationThread(cellsToResize, currentPageLinearLayout, cell_height_normal, cell_height_segmented);        
				
			} catch (Exception e) {
				// The identifier lookup is guarded so a failure there cannot hide the original
				// exception, which is rethrown unchanged.
				String screenIdentifier = "UNK"; 
				try {
					screenIdentifier = session.getParentScreen().getScreenIdentifier();
				} catch (Exception ex) {
				}
				BBLog.e(TAG,"Error en renderColumns para Tela:" + screenIdentifier, e);
				throw e;
			}
    }

	/**
	 * True for paths starting with img/tarjetas unless they end in /ok.png, e.g.
	 * img/tarjetas/a.png is a card and img/tarjetas/ok.png is not; null is never a card.
	 */
	private boolean isCard(String origin) {

		boolean isCard = false;
		if(origin != null){
			isCard = origin.startsWith("img/tarjetas") 
					&& !origin.endsWith("/ok.png");
			
		}
		return isCard;
	}
	
    /**
     * Rebuilds the key from the slot with column = index % cards per line; e.g. index 5 with 2 per
     * line and row 2 gives column 1, key 1002.
     */
    private Component findComponent(HashMap<Integer, Component> objects, int componentIndex, int row, int columns){
    	
    	int column = componentIndex % columns;
    	Integer key = column*1000 + row;
		
    	return objects.get(key);
	}
	
	/**
	 * Read from resources once per instance, then reused.
	 */
	private int getCardPhotoHeight(Context context){
    	
    	if(cardPhotoHeight == null)
	    	cardPhotoHeight = (int)context.getResources().getDimension(R.dimen.card_photo_height);
    	
    	return cardPhotoHeight;
    }
    
    
    /**
     * Calcula a altura de cada celula conforme o seu tamanho configurado e
     * aplica essas alturas depois do layout, na thread de UI.
     */
    private void postLayoutCellHeightCalculationThread(final ArrayList<BBLinearLayout> rowsLeaf, 
    												   View viewToPostUiThread, 
    												   int CELL_HEIGHT_INTERNAL, 
    												   int CELL_HEIGHT_INTERNAL_SEGMENTED) {
    	
    	try {
		    	// Target heights are computed before posting as base height times the size factor;
		    	// e.g. 48dp at density 2 is 96 pixels, and a SMALL cell gets (int)(96 * 0.55) =
		    	// 52.
		    	final int sizeList = rowsLeaf.size();
		    	
		    	final int[] cellHeigths = new int[sizeList];
		    	
		    	for (int cidx = 0; cidx < sizeList; cidx++) {
		    		
		    		BBLinearLayout rowLeaf = rowsLeaf.get(cidx);
					if(!rowLeaf.isSegmented()){
						cellHeigths[cidx] = (int) (CELL_HEIGHT_INTERNAL * getCellHeightFactor(rowLeaf));	
					}else{
						cellHeigths[cidx] = (int) (CELL_HEIGHT_INTERNAL_SEGMENTED * getCellHeightFactor(rowLeaf));
			}
		    	}
		    	
		    	// The runnable runs later on the UI thread through View.post, when layout has
		    	// normally given each rowLeaf a real height to compare against.
		    	viewToPostUiThread.post(new Runnable() {
					public void run() {
								  
						try{
				    	
					    	int size = rowsLeaf.size();
					    	for (int cidx = 0; cidx < size; cidx++) {
								BBLinearLayout rowLeaf = rowsLeaf.get(cidx);
								
								// Celulas ja redimensionadas pelo ajuste de imagem mantem sua altura.
								if(rowLeaf.getSizeModifiedByImageResizer()){
									continue;
								}
								
								// Copies the current params so only the height changes.
								LayoutParams relayoutParams = new LinearLayout.LayoutParams(
										rowLeaf.getLayoutParams());
								
								int viewHeight = cellHeigths[cidx];
								// if cell height < normal height
								if (!rowLeaf.isSegmented()) {
									if (rowLeaf.getHeight() < viewHeight) {
										relayoutParams.height = viewHeight;
										rowLeaf.setLayoutParams(relayoutParams);
									}
								} else {
									relayoutParams.height = viewHeight;
									rowLeaf.setLayoutParams(relayoutParams);
								}
								
								// Lowers the minimum height so it cannot hold a cell above its
								// computed target.
								if (rowLeaf.getMinimumHeight() > viewHeight) {
									rowLeaf.setMinimumHeight(viewHeight);
								}
								
								rowLeaf.requestLayout();
							
						}  
						
					 } catch (Exception re) {
						 // Only the message is logged, and cells after the failing one are not
						 // processed.
						 BBLog.e(TAG, "viewToPostUiThread.post(....): " + re.getMessage());
					 }
					}
				});
    	 } catch (Exception e) {
    		 
    		 BBLog.e(TAG, "postLayoutCellHeightCalculationThread(...): " + e.getMessage());
    		 
		}    
    }
    
    /**
     * Requires rowLeaf's component to be a Cell; maps its size to a height multiplier, and any
     * unmatched size, including null, gives 1.
     */
    public static float getCellHeightFactor(BBLinearLayout rowLeaf){
		Cell celula = (Cell) rowLeaf.getComponent();

		if (celula.getCellHeight() == Size.NORMAL)
			return 1F;
		if (celula.getCellHeight() == Size.SMALL)
			return 0.55F;
		if (celula.getCellHeight() == Size.LARGE)
			return 1.5F;
		if (celula.getCellHeight() == Size.VERY_LARGE)
			return 2F;
		if (celula.getCellHeight() == Size.VERY_SMALL)
			return .4F;
		return 1F;
	}
    
    private int getCellSegementedHeight(Context context){
       // Converted once per instance and reused.
       if(mCellSegementedHeight == -1)
     	  mCellSegementedHeight = (int) AndroidUtil.convertDipToPixel(32, context);
       return mCellSegementedHeight;
    }
    
    private int getCellNonSegementedHeight(Context context){
        if(mCellNonSegementedHeight == -1)
       	       mCellNonSegementedHeight = (int) AndroidUtil.convertDipToPixel(48, context);
         return mCellNonSegementedHeight;
     }
    
    private int getCellMinimunHeight(Session session, Context context){
    	 
    	// Both minimums are filled together whenever the segmented one is still unset.
    	if(mCellMinHeightSeg == -1) {
       	  mCellMinHeightSeg = (int) AndroidUtil.convertDipToPixel(32, context);
    	  mCellMinHeightNonSeg = (int) AndroidUtil.convertDipToPixel(48, context);
    	}
    	
    	return session.isSegmented() ? mCellMinHeightSeg : mCellMinHeightNonSeg;
     }

	/**
     * Aplica o espaçamento inferior da celula; celulas com cards recebem 2dp adicionais.
     */
    private void setBottomSpacing(Cell cell, BBLinearLayout layRow ) {
    	// Spacing names map to sizes 8, 12 or 32, and null or an unrecognised name to 0, before
    	// mSpacingValues converts the size; a card cell with nonzero spacing gets 2dp more, which
    	// is 6 pixels at 480 dpi.
    	String bottom = cell.getSpacingBottom();
    	int size = 0;
    	if(bottom != null){
			if (Spacing.isSmall(bottom))
				size = 8;
			else if (Spacing.isNormal(bottom))
				size = 12;
			else if (Spacing.isLarge(bottom))
				size = 32;
    	}
    	int bottomSpacing = mSpacingValues.getDpForSize(size);
		if(bottomSpacing != 0 && ComponentRendererHelper.containCards(cell)){
			bottomSpacing += convertDpToPixel(2f, layRow.getContext());
		}
    	// Replaces all margins, so only the bottom margin is nonzero afterwards.
    	LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) layRow.getLayoutParams();
    	layoutParams.setMargins(0, 0, 0, bottomSpacing);
    	layRow.setLayoutParams(layoutParams);
	}

    private void renderSwipe(Context context, final BBLinearLayout layActivity,
			final ScreenTree screen, final Body body, final Cell cell, final BBLinearLayout bbLinearLayoutRow, final int cellMinHeight) {
	
    	try {
			
    		BBSwipeLayoutFactory layoutFactory = new BBSwipeLayoutFactory();
		    final BBSwipeLayout bbSwipeLayout = layoutFactory.componentFactory(context);
		    bbSwipeLayout.setMinimumHeight(cellMinHeight);
		    
		    // After layout the swipe layout takes the row's measured height, but never less than
		    // the minimum; e.g. a row measured at 40 px with a 96 px minimum gets 96.
		    bbSwipeLayout.post(new Runnable() {
				
				@Override
				public void run() {
					ViewGroup.LayoutParams layoutParams = bbSwipeLayout.getLayoutParams();
					int currentHeight = bbLinearLayoutRow.getMeasuredHeight();
					layoutParams.height = (currentHeight <= cellMinHeight) ? cellMinHeight : currentHeight;
					bbSwipeLayout.setLayoutParams(layoutParams);
				}
			});
		    
			// Each side that has buttons gets a drag panel added before the row, so the row is the
			// last child added.
			if(cell.hasLeftButtons()) {
				bbSwipeLayout.setLeftSwipeEnabled(true);
				LinearLayout leftLinearLayout = layoutFactory.createButtonsContainer(DragEdge.Left,
		    			cell.getLeftButtons(), screen, body, bbLinearLayoutRow, cellMinHeight);
				
				bbSwipeLayout.addView(leftLinearLayout);				
				bbSwipeLayout.addDrag(DragEdge.Left, leftLinearLayout);
			}
			
			if(cell.hasRightButtons()) {
				bbSwipeLayout.setRightSwipeEnabled(true);
				LinearLayout rightLinearLayout = layoutFactory.createButtonsContainer(DragEdge.Right,
		    			cell.getRightButtons(), screen, body, bbLinearLayoutRow, cellMinHeight);
				
				bbSwipeLayout.addView(rightLinearLayout);				
				bbSwipeLayout.addDrag(DragEdge.Right, rightLinearLayout);
			}
			
			bbSwipeLayout.addView(bbLinearLayoutRow);			
			layActivity.addView(bbSwipeLayout);
			
		} catch (Exception e) {
		
			BBLog.d(TAG, "Erro ao renderizar celular deslizante. Realizando renderiza\u00c3\u00a7\u00c3\u00a3o padr\u00c3\u00a3o da celula ...");
			
			// On any failure the row is added to the page layout without swipe support.
			layActivity.addView(bbLinearLayoutRow);
		}
    	
	}
    
	/**
	 * Only components implementing BBEventTrigger get a handler: spinners an item-selected
	 * observer, switches a checked-change observer, and other triggers nothing.
	 */
	private void initEventHandlers(ScreenForm screenTree, Context context) {
		for (BBViewComponent viewComponent : screenTree.getBBViewComponents()) {
			if(!(viewComponent instanceof BBEventTrigger)){
				continue;
			}
			BBEventTrigger trigger = (BBEventTrigger) viewComponent;
			if(viewComponent instanceof BBBaseSpinner){
				((BBBaseSpinner) viewComponent).addObserver(new BBItemSelectedObserver(viewComponent, trigger , screenTree));
			}else if(viewComponent instanceof BBSwitch){
				((BBSwitch) viewComponent).addObserver(new BBCheckedChangeObserver(viewComponent, trigger , screenTree));
			}
			
		}
		
	}
	
	/**
	 * Each component with a model Component gets one value updater chosen by the first matching
	 * type; date pickers pass the edit text test but do not receive the paste handler.
	 */
	private void initValueBindObservers(ScreenForm screenTree, Context context) {
		for (BBViewComponent viewComponent : screenTree.getBBViewComponents()) {
			
			if(viewComponent.getComponent() != null){
				if(viewComponent instanceof BBEditText){
					BBEditText editText = (BBEditText) viewComponent;
					editText.addObserver(new BBEditTextValueUpdaterObserver(editText));
					if(!(viewComponent instanceof BBDatePicker))
						editText.setBBPasteEditTextHandler(screenTree.getBbPasteEditTextHandler());
				}else if(viewComponent instanceof BBBaseSpinner){
					BBBaseSpinner spinner = (BBBaseSpinner) viewComponent;
					spinner.addObserver(new BBSpinnerValueSelectedUpdaterObserver(spinner, screenTree));
				}else if(viewComponent instanceof BBSwitch){
					BBSwitch bbSwitch = (BBSwitch) viewComponent;
					bbSwitch.addObserver(new BBSwitchValueCheckedUpdaterObserver(bbSwitch));
				}else if(viewComponent instanceof BBImageSelector){
					BBImageSelector imgSelector = (BBImageSelector) viewComponent;
					imgSelector.addObserver(new BBImageSelectorValueUpdaterObserver(imgSelector));
				}
			}
			
		}
		
	}

	/**
	 * Pixels = dp * densityDpi / 160; e.g. 2dp at 320 dpi gives 4 pixels.
	 */
	public static float convertDpToPixel(float dp, Context context){
		Resources resources = context.getResources();
		DisplayMetrics metrics = resources.getDisplayMetrics();
		float px = dp * (metrics.densityDpi / 160f);
		return px;
	}

	/**
	 * Inverse of convertDpToPixel: 4 pixels at 320 dpi give 2dp.
	 */
	public static float convertPixelsToDp(float px, Context context){
		Resources resources = context.getResources();
		DisplayMetrics metrics = resources.getDisplayMetrics();
		float dp = px / (metrics.densityDpi / 160f);
		return dp;
	}
}
