/*
 * Holds one row's columns in insertion order, a width per column, and the cell component the row
 * was built from.
 */
package br.com.bb.android.renderer;

import br.com.bb.android.parser.Component;
import br.com.bb.android.utils.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Row {
	
	private List<Component> mColumns = new ArrayList<Component>();
	private Map<Component, Double> mWidths = new HashMap<Component, Double>();
	private Component mComponent;
	
	public void addColumn(Component column) {
		mColumns.add(column);
	}
	
	/**
	 * Stores a width only for a component already added as a column and ignores any other, so
	 * columns must be added first.
	 */
	public void setColumnWidth(Component column, Double width) {
		if (mColumns.contains(column)) {
			mWidths.put(column, width);
		}
	}
	
	/**
	 * Returns null for a column whose width was never set.
	 */
	public Double getColumnWidth(Component column) {
		return mWidths.get(column);
	}
	
	public List<Component> getColumns() {
		return mColumns;
		
	}

	/**
	 * A row has an action when its component exists and carries a non-empty action.
	 */
	public boolean hasAction() {
		return mComponent != null && !StringUtil.isEmptyString(mComponent.getAction());
	}

	public Component getComponent() {
		return mComponent;
	}

	public void setComponent(Component component) {
		this.mComponent = component;
	}
}
