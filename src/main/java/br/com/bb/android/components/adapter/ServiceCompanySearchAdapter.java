/*
 * Supplies suggestions fetched from a remote search service as the user types. Android's Filter
 * runs performFiltering on a worker thread; it sends the typed text to the component's search URL,
 * parses the response into companies and keeps those with a non-empty name. publishResults then
 * runs on the UI thread, copies the matches into mMatches and notifies observers. getCount,
 * getItem and getView read only mMatches, so the list shows whatever the last completed search
 * returned. A failed request, a failed parse or a response with no data each ends as an empty
 * match list.
 */
package br.com.bb.android.components.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import br.com.bb.android.components.adapter.entities.BusquedaEmpresas;
import br.com.bb.android.components.adapter.entities.Empresa;
import br.com.bb.android.connector.Connector;
import br.com.bb.android.connector.ServerConnector;
import br.com.bb.android.connector.ServerRequest;
import br.com.bb.android.log.BBLog;
import br.com.bb.android.parser.Component;
import br.com.bb.android.parser.ServiceCompaniesResultParser;
import br.com.bb.android.utils.AndroidUtil;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("javadoc")
public class ServiceCompanySearchAdapter extends BaseAdapter implements
		Filterable {

	private static final String TAG = ServiceCompanySearchAdapter.class
			.getSimpleName();

	private static final String FILTER_TAG = ContainsStringFilter.class
			.getSimpleName();

	/**
	 * Current suggestions, written only by publishResults and read by the adapter methods.
	 */
	final ArrayList<Empresa> mMatches;
	final ContainsStringFilter mFilter;
	final Context mContext;

	private final LayoutInflater mInflater;

	List<ServiceCompany> mCustomers;

	final Component mComponent;

	public ServiceCompanySearchAdapter(Context ctx, Component component) {

		mFilter = new ContainsStringFilter();
		this.mContext = ctx;

		mInflater = (LayoutInflater) ctx
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		mMatches = new ArrayList<Empresa>();

		mComponent = component;
	}

	@Override
	public int getCount() {
		return this.mMatches.size();
	}

	@Override
	public Object getItem(int position) {
		try {
			// An out-of-range position returns the exception's message string instead of throwing.
			return this.mMatches.get(position);
		} catch (Exception e) {
			return e.getMessage();
		}
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		try {
			View customerListItem = convertView;

			if (customerListItem == null) {

				// Rows use the platform's select_dialog_item layout, whose text1 TextView shows
				// the item's toString.
				customerListItem = this.mInflater.inflate(
						android.R.layout.select_dialog_item, parent, false);
			}
			TextView txt = (TextView) customerListItem
					.findViewById(android.R.id.text1);
			txt.setText(this.getItem(position).toString());

			return customerListItem;
		} catch (Exception e) {
			BBLog.e(TAG, "getView(...): " + e.getMessage());
			// On any failure the error is logged and an empty View is returned, so the list can
			// still draw the row.
			return new View(mContext);
		}
	}

	@Override
	public Filter getFilter() {
		return this.mFilter;
	}

	private class ContainsStringFilter extends Filter {

		@Override
		protected void publishResults(CharSequence constraint,
				FilterResults results) {

			BBLog.d(FILTER_TAG, "publishResults(...): Matches #" + results.count);

			// Matches are replaced, not appended; a null result list leaves the adapter empty.
			mMatches.clear();
			@SuppressWarnings("unchecked")
			final ArrayList<Empresa> published = (ArrayList<Empresa>) results.values;
			if (published != null)
				mMatches.addAll(published);

			// With zero results the adapter reports its data as invalid instead of changed.
			if (results.count == 0)
				notifyDataSetInvalidated();
			else
				notifyDataSetChanged();
		}

		@Override
		protected FilterResults performFiltering(CharSequence str) {

			BBLog.d(FILTER_TAG, "performFiltering(str) begins.");

			final FilterResults results = new FilterResults();

			final ArrayList<Empresa> filtered = filterResults(str);

			results.values = filtered;
			results.count = filtered.size();

			BBLog.d(FILTER_TAG, "performFiltering(str) ended. Results #"
					+ filtered.size());

			return results;
		}

		private ArrayList<Empresa> filterResults(CharSequence str) {

			ArrayList<Empresa> filtered = new ArrayList<Empresa>();

			// A null or empty query produces no suggestions and sends no request to the server.
			if (str == null || str.length() < 1)
				return filtered;

			ServerRequest request = null;

			Connector connector = ServerConnector.getInstance();

			// The component supplies both the search URL and the name of the query parameter that
			// carries the typed text.
			request = ServerRequest.createAServerRequest()
					.requestingOn(mComponent.getSearchServiceUrl())
					.withinContext(mContext);

			request.addParameterToRequest(mComponent.getSearchParameter(),
					str.toString());

			byte[] responseData = null;

			String responseDataStr = null;

			try {

				responseData = connector.sendRequest(request);

				// The bytes are decoded with the platform default charset.
				responseDataStr = new String(responseData);

			} catch (Exception e) {

				BBLog.e(FILTER_TAG,
						"filterResults(str) Error calling search service: #"
								+ e.getMessage());

				return filtered;
			}

			BusquedaEmpresas result = null;

			try {

				result = new ServiceCompaniesResultParser()
						.parse(responseDataStr);

			} catch (Exception e) {

				BBLog.e(FILTER_TAG,
						"filterResults(str): Error parsing search result: #"
								+ e.getMessage());

				return filtered;
			}

			if (result == null || result.getEmpresas() == null) {

				BBLog.w(FILTER_TAG,
						"filterResults(str): Not data was parsed from JSON.");

				return filtered;
			}

			for (Empresa customer : result.getEmpresas()) {

				// Companies whose name is null or empty are left out.
				if (!AndroidUtil.stringIsNullOrEmpty(customer.getNombre())) {

					filtered.add(customer);
				}
			}

			return filtered;
		}

		@Override
		public String convertResultToString(Object resultValue) {
			// The string the filter reports for a chosen result is that object's toString.
			return resultValue.toString();
		}
	}
}
