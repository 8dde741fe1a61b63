/*
 * Adds and removes the arrow column that marks cells which trigger an action. handleActions first
 * strips an indicator left at the end of a cell by an earlier pass and, for division cells,
 * restores the other widths. Then handleAction appends a fresh indicator to each action cell and
 * shrinks the existing columns to make room. This strip-then-add order keeps repeated passes over
 * the same cells from stacking indicators.
 */
package br.com.bb.android.renderer;

import android.content.Context;

import br.com.bb.android.R;
import br.com.bb.android.components.ComponentType;
import br.com.bb.android.log.BBLog;
import br.com.bb.android.parser.Cell;
import br.com.bb.android.parser.Component;
import br.com.bb.android.parser.Session;
import br.com.bb.android.utils.AndroidUtil;
import br.com.bb.android.utils.StringUtil;

import java.util.List;

public class RowActionIndicatorDisplayHandler {

	/**
	 * Indicator names are this prefix plus System.nanoTime(), so removal matches with contains
	 * rather than equality.
	 */
	private static final String COL_IND_ACTION = "col_ind_action";
	private static final String IMG_IND_ACTION = "img_ind_action";

	/**
	 * True as soon as any cell causes an action; false for a session with no cells.
	 */
	public boolean hasRowWithAction(Session session) {
		boolean hasRowWithAction = false;
		for (Cell cell : session.getCells()) {
			hasRowWithAction = cell.causeAction();
			
			if(hasRowWithAction) {
				break;
			}
		}
		return hasRowWithAction;
	}

	public void handleActions(List<Cell> cells, Context context) {
		for (Cell cell : cells) {
			
			int componentsSize = cell.getComponents().size();
			
			// Only the last component is checked for an indicator, and a cell with a single
			// component is never stripped.
			if(componentsSize > 1){
				//Remover indicadores de acoes caso existam
				
				componentsSize = componentsSize - 1;
				
				if(!StringUtil.isEmptyString(cell.getComponents().get(componentsSize).getName()) && 
						cell.getComponents().get(componentsSize).getName().contains(COL_IND_ACTION)) {
					
					Component indicatorComponent = cell.getComponents().remove(componentsSize);
				
						// Division widths were shrunk when the indicator was added, so they are
						// scaled back using the removed indicator's own width.
						if (ComponentRendererHelper.containDivisions(cell)) {							
							
							restoreColumnsWidthBecauseOfActionIndicatorRemoval(cell, indicatorComponent.getWidth());
						}
				}
			}
			
			handleAction(cell, context);
		}
	}

	private void handleAction(Cell cell, Context context) {
		if (!cell.causeAction()) {
			return;
		}
		try {
			
				if (ComponentRendererHelper.containDivisions(cell)) {							
					
					Component actionIndicatorComponent;
					
					// Smartphones give the arrow 5 percent of the row and other devices 10
					// percent.
					if(AndroidUtil.isSmartphone(context)){
						actionIndicatorComponent = buildComponentActionIndicator(cell, 0.05, context);
					} else {
						actionIndicatorComponent = buildComponentActionIndicator(cell, 0.1, context);
					}
					
					// The shrink runs before the indicator is added, so the new column keeps its
					// full width.
					redimColumnsWidthBecauseOfActionIndicator(cell, actionIndicatorComponent.getWidth()); 
					cell.getComponents().add(actionIndicatorComponent);
					
				} else {
					
					// Without divisions the first component takes 90 percent and the indicator the
					// other 10 percent, on any device.
					cell.getComponents().get(0).setWidth(0.9);
					
					Component actionIndicatorComponent = buildComponentActionIndicator(cell,0.1, context);
					
					cell.getComponents().add(actionIndicatorComponent);
				}
			
		} catch (Exception e) {BBLog.d("BaseRenderer", "", e);} 
	}

	private Component buildComponentActionIndicator(Cell cell, double space, Context context) {
	
		Component colIndActionComponent = new Component();
		colIndActionComponent.setName(COL_IND_ACTION+System.nanoTime());
		colIndActionComponent.setType(ComponentType.DIVISION.getType());
		colIndActionComponent.setWidth(space);
		
		// A div do indicador recebe a imagem da seta (IMG_IND_ACTION)
		if (cell.causeAction()) {
			Component imgArrowIndActionComponent = new Component();
			imgArrowIndActionComponent.setName(IMG_IND_ACTION+System.nanoTime());
			imgArrowIndActionComponent.setType(ComponentType.IMAGE_LOCAL_RESOURCE.getType());
			
			imgArrowIndActionComponent.setResource(R.drawable.ic_arrow);
			
			imgArrowIndActionComponent.setVisible(true);
			
			colIndActionComponent.getComponents().add(imgArrowIndActionComponent);
		}
		
		return colIndActionComponent;
	}

	/**
	 * Widths are fractions of the row. A 0.05 indicator leaves 95 of 100, so a 0.5 column becomes
	 * 0.475.
	 */
	private void redimColumnsWidthBecauseOfActionIndicator(Cell cell, double actionColumnWidth) {
		double widthToMetrics = actionColumnWidth * 100;
		try {
			double availableSpace = 100 - widthToMetrics;
			for (Component component : cell.getComponents()) {
				component.setWidth((( component.getWidth() * availableSpace ) / 100));
			}
		} catch (Exception e) {BBLog.d("BaseRenderer", "", e);}
	}

	/**
	 * Reverses the shrink: with a 0.05 indicator, 0.475 becomes 0.475 * 100 / 95 = 0.5.
	 */
	private void restoreColumnsWidthBecauseOfActionIndicatorRemoval(Cell cell, double actionColumnWidth) {
		double widthToMetrics = actionColumnWidth * 100;
		try {
			double availableSpace = 100 - widthToMetrics;
			for (Component component : cell.getComponents()) {
				component.setWidth((( component.getWidth() * 100 ) / availableSpace));
			}
		} catch (Exception e) {BBLog.d("BaseRenderer", "", e);}
		
	}
}
