/*
 * Filters a searchable section as the user types. Each text change shows the non-header
 * BBLinearLayout rows of the section that have a descendant TextView containing the typed text,
 * ignoring case, and hides the rest. The constructor builds a message row from the Search object's
 * no-result message. That row is shown when every filterable row is hidden and hidden otherwise.
 */
package br.com.bb.android.components.handler;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import br.com.bb.android.components.BBLinearLayout;
import br.com.bb.android.components.BBTextView;
import br.com.bb.android.parser.Search;

public class SearchableSessionTextWatcher implements TextWatcher {

	private final BBLinearLayout mBBLinearLayoutSession;
    private final BBLinearLayout mLinearLayoutNoResults;

    public SearchableSessionTextWatcher(BBLinearLayout searchableSession, Search search) {
		mBBLinearLayoutSession = searchableSession;
        mLinearLayoutNoResults = configureNoResultsView(searchableSession, search);
	}

    /**
     * The message row is flagged as a header so filterChildren skips it and never counts or hides
     * it as a result. It starts GONE and is appended at the end of the section.
     */
    private BBLinearLayout configureNoResultsView(BBLinearLayout searchableSession, Search search) {
        BBLinearLayout bbLinearLayout = new BBLinearLayout(searchableSession.getContext());
        int match = LinearLayout.LayoutParams.MATCH_PARENT;
        int wrap = LinearLayout.LayoutParams.WRAP_CONTENT;
        bbLinearLayout.setLayoutParams(new LinearLayout.LayoutParams(match, wrap));
        bbLinearLayout.setVisibility(View.GONE);
        bbLinearLayout.setHeader(true);
        BBTextView noResultView = new BBTextView(searchableSession.getContext());
        noResultView.setText(search.getNoResultMessage());
        bbLinearLayout.addView(noResultView);
        searchableSession.addView(bbLinearLayout);
        return bbLinearLayout;
    }

    @Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

		// Every change rescans all rows from scratch; the other two TextWatcher callbacks do
		// nothing.
		filterChildren(mBBLinearLayoutSession, s.toString());
	}

	@Override
	public void afterTextChanged(Editable s) {
	}

	private void filterChildren(ViewGroup viewGroup, String filter) {
        // lines counts the filterable rows and hiddennedLines the ones hidden. When the two are
        // equal the message shows, and that includes a section with no rows at all, where both
        // stay 0.
        int  lines = 0;
        int hiddennedLines = 0;

		for (int index = 0; index < viewGroup.getChildCount(); index++) {

			View view = viewGroup.getChildAt(index);

			if (!(view instanceof BBLinearLayout)) {
				continue;
			}

			BBLinearLayout linearLayout = (BBLinearLayout) view;
			if (!linearLayout.isHeader()) {
                lines++;
				final boolean hasView;
				hasView = anyChildMatches(view, filter);

                view.setVisibility(hasView ? View.VISIBLE : View.GONE);
                hiddennedLines += hasView ? 0 : 1;
			}
		}

        if (hiddennedLines == lines) {
            mLinearLayoutNoResults.setVisibility(View.VISIBLE);
        } else {
            mLinearLayoutNoResults.setVisibility(View.GONE);
        }

	}

	/**
	 * Depth-first search for any TextView whose upper-cased text contains the upper-cased filter.
	 * The ViewGroup check comes first, so a view that is both is searched only through its
	 * children. An empty filter matches any TextView, so clearing the text shows every row that
	 * contains at least one.
	 */
	private boolean anyChildMatches(View view, String text) {

		if (view instanceof ViewGroup) {

			ViewGroup group = (ViewGroup) view;

			for (int index = 0; index < group.getChildCount(); index++) {

				if (anyChildMatches(group.getChildAt(index), text)) {
					return true;
				}
			}
		} else if (view instanceof TextView) {

			TextView textView = (TextView) view;

			if (textView.getText().toString().toUpperCase()
					.contains(text.toUpperCase())) {

				return true;
			}
		}

		return false;
	}

}
