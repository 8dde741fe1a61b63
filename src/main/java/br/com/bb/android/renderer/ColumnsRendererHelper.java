/*
 * Builds the column views of a rendered line: for each column component it creates a
 * BBLinearLayout container, renders the component's view or its children into it and appends the
 * container to the line. The two public entry points take their columns from a Row, which supplies
 * a width for each column, or from a Cell, which supplies none. Alignment is adjusted for a
 * share-receipt cell whose only component is an image and for an original image aligned to the
 * centre. A division column with a protocol is stretched to the line's height once layout has run.
 * A row made of one column holding one image takes a separate path that renders that image at full
 * width.
 */
package br.com.bb.android.renderer;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import br.com.bb.android.components.BBImageView;
import br.com.bb.android.components.BBLinearLayout;
import br.com.bb.android.components.BBViewComponent;
import br.com.bb.android.components.ComponentRendererFactory;
import br.com.bb.android.components.ComponentType;
import br.com.bb.android.components.ScreenTree;
import br.com.bb.android.components.factory.BBLinearLayoutFactory;
import br.com.bb.android.log.BBLog;
import br.com.bb.android.parser.Cell;
import br.com.bb.android.parser.Component;
import br.com.bb.android.parser.Session;
import br.com.bb.android.parser.layout.Body;
import br.com.bb.android.parser.layout.Form;
import br.com.bb.android.utils.AndroidUtil;

final class ColumnsRendererHelper {

	private static final String TAG = "ColumnsRendererHelper";

	private ColumnsRendererHelper() {
	}

	/**
	 * Renders each non-null column of the row into the line, passing the row's width for that
	 * column.
	 */
	public static void renderColumns(final Context contextSession, final BBLinearLayout line, final Row row, final ScreenTree screenTree,
			final Body body, final Session session, Integer qtdCells) throws RendererException {

		for (Component component : row.getColumns()) {

			if (component == null) {
				continue;
			}

			// A row whose only column holds exactly one image takes the single-image path;
			// returning is safe because a one-column row has nothing left to render.
			if (row.getColumns().size() == 1 && component.getComponents().size() == 1
					&& ComponentType.isImage(component.getComponents().get(0).getType())) {
				rendererSingleImageColumn(contextSession, line, screenTree, body, component, row.getColumnWidth(component), session, qtdCells);
				return;
			}

			renderColumn(contextSession, line, screenTree, body, component, row.getColumnWidth(component), session, qtdCells);
		}
	}

	/**
	 * Cell variant: every non-null component becomes a column with a null width, so the container
	 * is always built from a copy of the component.
	 */
	public static void renderColumns(final Context contextSession, final BBLinearLayout line, final Cell cell, final ScreenTree screenTree,
			final Body body, final Session session, Integer qtdCells) throws RendererException {
		for (final Component component : cell.getComponents()) {
			if (component == null) {
				continue;
			}

			renderColumn(contextSession, line, screenTree, body, component, null, session, qtdCells);
		}
	}

	/**
	 * Order matters: the container is built, filled, adapted to its children, given its gravity
	 * and only then added to the line, so the deferred stretch below can read a parent and layout
	 * params.
	 */
	private static void renderColumn(final Context contextSession, final BBLinearLayout line, final ScreenTree screenTree, final Body body,
			final Component component, final Double columnWidth, final Session session, Integer qtdCells) throws RendererException {
		final BBLinearLayout column = renderColumnsContainer(contextSession, screenTree, body, component, columnWidth, session, qtdCells);

		// Renderiza o conteúdo desta celula
		renderColumnsContent(contextSession, line, screenTree, body.getForm(), component, session, column);

		ComponentRendererHelper.adaptLayoutByChildType(column);

		Cell cellParent = findComponentParentCell(component);

		// safeStringCmp returning 0 means equal; only a share-receipt cell with a single image
		// child centres the column.
		if (cellParent != null && cellParent.getProtocol() != null
				&& AndroidUtil.safeStringCmp(cellParent.getProtocol().getType(), "COMPARTILHARCOMPROVANTE") == 0
				&& cellParent.getComponents().size() == 1
				&& AndroidUtil.safeStringCmp(cellParent.getComponents().get(0).getType(), "imagem") == 0) {
			column.setGravity(Gravity.CENTER);
		}

		if (ComponentType.isImageOriginal(component.getType())) {
			if (component.getAlignment().equals("CENTRO")) {
				column.setGravity(Gravity.CENTER);
			}
		}

		line.addView(column);

		if (column.getComponent() != null && ComponentType.isDivision(column.getComponent().getType())) {
			if (column.getComponent().getProtocol() != null) {
				// After layout, stretch the division column to the parent's height
				column.post(new Runnable() {
					@Override
					public void run() {
						LinearLayout.LayoutParams layoutAttrs = (LinearLayout.LayoutParams) column.getLayoutParams();

						BBLinearLayout divAuxCorrection = (BBLinearLayout) column.getParent();
						LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, divAuxCorrection.getHeight());
						params.weight = layoutAttrs.weight;
						column.setLayoutParams(params);

						divAuxCorrection.requestLayout();
					}
				});
			}
		}
	}

	/**
	 * Scans every cell of every session of the component's screen and matches by reference, not
	 * equals, so a copied component is not found and the method returns null.
	 */
	private static Cell findComponentParentCell(Component component) {
		try {
			for (Session session : component.getParentScreen().getSessions()) {
				for (Cell cell : session.getCells()) {
					for (Component subcomp : cell.getComponents()) {
						if (subcomp == component) {
							return cell;
						}
					}
				}
			}
			return null;

		} catch (Exception e) {
			BBLog.e(TAG, "Error al buscar al celda padre de un componente. " + e.getMessage());
			return null;
		}
	}

	/**
	 * Renders the column's only child as an image filling the column width; unlike renderColumn it
	 * skips layout adaptation, gravity rules and the deferred stretch.
	 */
	private static void rendererSingleImageColumn(final Context contextSession, final BBLinearLayout line, final ScreenTree screenTree,
			final Body body, final Component component, final Double aDouble,
			final Session session, Integer qtdCells)
			throws RendererException {
		final BBLinearLayout column = renderColumnsContainer(contextSession, screenTree, body, component, aDouble, session, qtdCells);
		final BBImageView image = (BBImageView) ComponentRendererFactory.getInstance().renderComponent(component.getComponents().get(0), contextSession,
				screenTree, body.getForm(), line);

		image.setWidthMatchParent(true);
		ComponentRendererHelper.configNewComponentInstance(contextSession, screenTree, body.getForm(), column, line, image, session);

		line.addView(column);
	}

	private static BBLinearLayout renderColumnsContainer(final Context contextSession, final ScreenTree screenTree, final Body body,
			final Component component, final Double columnWidth, final Session session, Integer qtdCells) {

		final BBLinearLayout column;

		// Only a division given an explicit width uses the width-aware factory overload; every
		// other case, including any null width, builds the container from a copy.
		if (columnWidth != null && ComponentType.isDivision(component.getType())) {
			column = new BBLinearLayoutFactory().columnComponentFactory(contextSession, component, body, screenTree, columnWidth, qtdCells, session);
		} else {
			Component toProcess = new Component(component);

			// The copy used for the container has its action cleared for buttons, so only the
			// button view rendered into the column keeps the click action.
			if (ComponentType.isButton(component.getType())) {
				toProcess.setAction(null);
			}

			column = new BBLinearLayoutFactory().columnComponentFactory(contextSession, toProcess, body, screenTree, qtdCells, session);
		}
		return column;
	}

	private static void renderColumnsContent(final Context contextSession, final BBLinearLayout line, final ScreenTree screenTree, final Form form,
			final Component component, final Session session, final BBLinearLayout column) throws RendererException {

		// A division with children renders each child into the column; anything else, including an
		// empty division, is rendered as a single view.
		if (ComponentType.isDivision(component.getType()) && !component.getComponents().isEmpty()) {

			for (Component aComponent : component.getComponents()) {
				BBViewComponent renderComponent = ComponentRendererFactory.getInstance().renderComponent(aComponent, contextSession, screenTree, form, line);
				ComponentRendererHelper.configNewComponentInstance(contextSession, screenTree, form, column, line, renderComponent, session);
			}

		} else {
			BBViewComponent renderComponent = ComponentRendererFactory.getInstance().renderComponent(component, contextSession, screenTree, form, line);
			ComponentRendererHelper.configNewComponentInstance(contextSession, screenTree, form, column, line, renderComponent, session);
		}
	}
}
