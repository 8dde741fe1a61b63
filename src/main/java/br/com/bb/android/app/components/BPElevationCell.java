package br.com.bb.android.app.components;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import br.com.bb.android.app.R;

/**
 * Componente que envolve os filhos em um container com fundo e padding
 * e adiciona duas linhas inferiores de acabamento.
 */
public class BPElevationCell extends LinearLayout {

	/**
	 * Kept for onFinishInflate, which builds the inner container after inflation.
	 */
	private Context mContext;

	public BPElevationCell(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		buildView(context);
	}

	public BPElevationCell(Context context, AttributeSet attrs) {
		super(context, attrs);
		buildView(context);
	}

	public BPElevationCell(Context context) {
		super(context);
		buildView(context);
	}

	private void buildView(Context context) {
		this.mContext = context;
		setOrientation(LinearLayout.VERTICAL);
	}

	/**
	 * Runs once the XML children exist. Only those are wrapped in the padded container; views
	 * added later in code land beside the two bottom lines.
	 */
	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();

		int padding_inner = mContext.getResources().getDimensionPixelSize(R.dimen.padding_10dp);

		// ViewGroup responsavel em incluir filhos customizados
		LinearLayout innerContainer = new LinearLayout(mContext);

		//Parametros de layout do container
		LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT);
		innerContainer.setLayoutParams(linearLayoutParams);


		// Fundo e padding do container
		innerContainer.setBackgroundColor(mContext.getResources().getColor(R.color.background));
		innerContainer.setPadding(padding_inner, padding_inner, padding_inner, padding_inner);

		{ // movimenta os views filhos para o innerContainer
			// Always index 0: each removal shifts the rest down, so this empties the cell and
			// keeps child order.
			while (getChildCount() > 0) {
				View child = getChildAt(0);
				// A view must leave its parent before addView on another, or addView throws
				// IllegalStateException.
				removeView(child);
				innerContainer.addView(child);
			}
		}

		{//Incluimos nosso inner container no container principal
			addView(innerContainer);
		}

		int sizeDpThickLine = mContext.getResources().getDimensionPixelSize(R.dimen.padding_1dp);
		// One 1dp params object is shared by a grey line and a white line below the content.
		LinearLayout.LayoutParams paramsThickLine = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, sizeDpThickLine);
		LinearLayout bottomLineBase = new LinearLayout(mContext);
		bottomLineBase.setBackgroundColor(Color.parseColor("#d7d7d7"));
		bottomLineBase.setLayoutParams(paramsThickLine);
		addView(bottomLineBase);

		LinearLayout bottomLineWhite = new LinearLayout(mContext);
		bottomLineWhite.setBackgroundColor(Color.parseColor("#ffffff"));
		bottomLineWhite.setLayoutParams(paramsThickLine);
		addView(bottomLineWhite);

	}

}
