/*
 * Turns a cell's components into the columns of a Row for the current screen orientation.
 * Components hidden in this orientation are dropped, and their width is shared out among the kept
 * columns.
 */
package br.com.bb.android.renderer;

import android.content.Context;

import br.com.bb.android.log.BBLog;
import br.com.bb.android.parser.Cell;
import br.com.bb.android.parser.Component;
import br.com.bb.android.parser.OrientationDisplay;
import br.com.bb.android.utils.AndroidUtil;

import java.util.ArrayList;
import java.util.List;

public class DivBuilderUtil {
	
	/**
	 * A component is kept if it shows in all orientations or in the current one. Returns null if
	 * reading the orientation fails; otherwise returns the Row even when a later step throws, with
	 * the failure only logged.
	 */
	public static Row buildRowsWithColumns(Cell cell, Context context) {
		Row result = null;
		try {
			OrientationDisplay orientation = AndroidUtil.getOrientationDisplay(context);
			List<Component> notAllComponents = new ArrayList<Component>();					
			Row rows = new Row();
			result = rows;
			rows.setComponent(cell);
			
			for (Component component : cell.getComponents()) {
				if (OrientationDisplay.isAll(component.getDisplay())) {
					rows.addColumn(component);
					continue;
				} 
				if (orientation.equals(component.getDisplay())) {
					rows.addColumn(component);
					continue;
				} 
				notAllComponents.add(component);
			}
			redimColumnsWidth(notAllComponents, rows);
		} catch (Exception e) {BBLog.d("DivBuilderUtil", "", e);}
		return result;
	}

	/**
	 * With nothing dropped, each column keeps its width. Otherwise each width w becomes w + w *
	 * dropped/kept: for kept 0.3 and 0.2 and dropped 0.5, the factor is 1.0, giving 0.6 and 0.4.
	 * If the dropped widths sum to zero, no width is stored.
	 */
	private static void redimColumnsWidth(List<Component> notAllComponents, Row rows) {
		if (notAllComponents.isEmpty()) {
			for (Component component : rows.getColumns()) {
				rows.setColumnWidth(component, component.getWidth());
			}
		} else {
			double sum = 0;
			double helperSum = 0;
			double margin = 0;
			for (Component component : notAllComponents) {
				sum += component.getWidth();
			}
			if (sum > 0) {
				for (Component component : rows.getColumns()) {
					helperSum += component.getWidth();
				}
				margin = sum/helperSum;
				for (Component component : rows.getColumns()) {
					double width = component.getWidth();
					width += margin * width;
					rows.setColumnWidth(component, width);
				}
			}
		}
	}
}
