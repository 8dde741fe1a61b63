/*
 * Builds a BPAutoComplete field whose suggestions come from a ServiceCompanySearchAdapter built
 * over the same component, with item selection handled by BPAutoCompleteHandler. The threshold,
 * no-match legend and optional label are all read from the component, and the view fills its
 * parent's width.
 */
package br.com.bb.android.components.factory;

import android.content.Context;
import android.text.InputFilter;
import android.widget.LinearLayout;

import br.com.bb.android.components.BBViewComponent;
import br.com.bb.android.components.BPAutoComplete;
import br.com.bb.android.components.ScreenTree;
import br.com.bb.android.components.adapter.ServiceCompanySearchAdapter;
import br.com.bb.android.components.handler.BPAutoCompleteHandler;
import br.com.bb.android.parser.Component;
import br.com.bb.android.parser.layout.UIStyle;
import br.com.bb.android.utils.StringUtil;

public class BPAutoCompleteTextViewFactory extends AbstractComponentRendererFactory {

	static String[] arr = {"Martinez, BsAs, Argentina", "Cordoba, Argentina", "Paries,France", "PA,United States", "Parana,Brazil", "Padua,Italy", "Pasadena,CA,United States"};

	@Override
	public BBViewComponent componentFactory(Context applicationContext, Component componente, ScreenTree screenTree, UIStyle uiStyle) {
		BPAutoComplete autoCompleteTextView = new BPAutoComplete(applicationContext);
        autoCompleteTextView.setOrientation(LinearLayout.VERTICAL);
        autoCompleteTextView.setComponent(componente);
        // The component's minimum char count is the number of typed characters needed before
        // suggestions are offered.
        autoCompleteTextView.setThreshold(componente.getAutoCompleteMinChars());
        autoCompleteTextView.setNoMatchesFoundLegend(componente.getNoMatchesFoundLegend());
        autoCompleteTextView.setAdapter(createAdapter(componente, applicationContext));
        autoCompleteTextView.setOnItemSelectedListener(new BPAutoCompleteHandler());
        autoCompleteTextView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));


        // An empty or missing label leaves the legend untouched.
        if (!StringUtil.isEmptyString(componente.getLabel()))
            autoCompleteTextView.setLegend(componente.getLabel());

        // A single LengthFilter keeps at most 30 characters; for example, a 35-character paste
        // keeps only the first 30.
        InputFilter[] FilterArray = new InputFilter[1];
        FilterArray[0] = new InputFilter.LengthFilter(30);
        autoCompleteTextView.setFilters(FilterArray);

		return autoCompleteTextView;
	}

	private ServiceCompanySearchAdapter createAdapter(Component component, Context context) {
		return new ServiceCompanySearchAdapter(context, component);
	}
	
}
