/*
 * Shows a custom chooser dialog that lists the activities able to take a text/plain ACTION_SEND
 * intent, sorted by display name, plus one trailing row drawn with a different layout. Tapping an
 * app row sends the shared email intent straight to that activity, and tapping the trailing row
 * shows a toast. The context sits in a static field that the constructor sets, and the inner
 * adapter reads it for its super call and its inflater, so every instance uses the context of the
 * one constructed last.
 */
package br.com.bb.android.app.protocol.receipt;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import br.com.bb.android.app.R;

import java.util.Collections;
import java.util.List;

public class ProvidedShareImageStrategy implements ShareStrategy {

	private ListView mListView;
	private Dialog mDialog;
	private DialogInterface.OnDismissListener mOnDismissListener;
	private AppAdapter mAdapter = null;
	/**
	 * Each call to showCustomChooserImage and each click reuse this one intent instance.
	 */
	Intent email = new Intent(android.content.Intent.ACTION_SEND);
	private static Context mContext;

	public ProvidedShareImageStrategy(Context mContext) {
		ProvidedShareImageStrategy.mContext = mContext;
	}
	
	/********************************************************
	 * Funcao que recupera todas as aplicacoes
	 * caso seja share por imagens
	 * exibe os icones e o nome das aplicacoes
	 ********************************************************/
	public void showCustomChooserImage() {
		mDialog = new Dialog(mContext);
		mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

		final WindowManager.LayoutParams mParams = mDialog.getWindow().getAttributes();
		mParams.gravity = Gravity.CENTER;
		mDialog.getWindow().setAttributes(mParams);
		mDialog.getWindow().setBackgroundDrawable(
				new ColorDrawable(Color.TRANSPARENT));
		mDialog.setCanceledOnTouchOutside(true);
		mDialog.setContentView(R.layout.dialog_custom_share_image);
		mDialog.setCancelable(true);

		mListView = (ListView) mDialog.findViewById(R.id.listView1);
	    
	    final PackageManager pm = mContext.getPackageManager();
	    
	    // These extras go on the shared email field. Repeated calls and clicks reuse the same
	    // intent and its flags; the category and component set on click are cleared before the query.
	    email.putExtra(Intent.EXTRA_EMAIL, new String[]{ "contact@share.example"});
	    email.putExtra(Intent.EXTRA_SUBJECT, "Hi");
		email.putExtra(android.content.Intent.EXTRA_TEXT, "TESTE, IMAGEM ENVIADA!");
		email.setType("text/plain");
	    email.setComponent(null);
	    email.removeCategory(Intent.CATEGORY_LAUNCHER);
	    
	    // Flags 0 apply no match filter, and since the component and launcher category were
	    // cleared just above, the query is not narrowed to the activity picked on an earlier
	    // click.
	    List<ResolveInfo> listAttr = pm.queryIntentActivities(email, 0);
	    // The list is sorted before the null row is appended, so the comparator never sees null
	    // and the null stays last.
	    Collections.sort(listAttr, new ResolveInfo.DisplayNameComparator(pm));
	    // Placeholder entry for the last row of the list
	    listAttr.add(null);
	    
	    mAdapter = new AppAdapter(pm, listAttr);
	    
	    
	    mListView.setAdapter(mAdapter);
	    mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> mParent, View mV, int position,
					long id) {
				
				// Only the trailing placeholder row yields null, and that row leads to the toast
				// branch.
				ResolveInfo launchable = mAdapter.getItem(position);
				if (launchable != null) {
					
					ActivityInfo activity = launchable.activityInfo;
					ComponentName name=new ComponentName(activity.applicationInfo.packageName, 
							  activity.name);
					
					email.addCategory(Intent.CATEGORY_LAUNCHER);
					// setFlags replaces every earlier flag, so repeated clicks do not pile flags
					// up; FLAG_ACTIVITY_NEW_TASK is what lets a non-Activity context start an
					// activity.
					email.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|
                            Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);

					email.setComponent(name);
					mContext.startActivity(email);
					
				} else {
					Toast.makeText(mContext.getApplicationContext(), "TESTE", Toast.LENGTH_LONG).show();
				}
				
			}
		});
	    
	    mDialog.show();
	}

	/**
	 * This forwards the dialog built here to the stored listener, not the dialog that was passed
	 * in.
	 */
	public void onDismiss(DialogInterface dialog) {
		this.mOnDismissListener.onDismiss(mDialog);
	}
	
	/**
	 * Adapter for the sorted app list, whose last item is the null placeholder.
	 */
	class AppAdapter extends ArrayAdapter<ResolveInfo> {

		private PackageManager pm = null;
		private List<ResolveInfo> mApps;
		LayoutInflater inflater=(LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
		AppAdapter(PackageManager pm, List<ResolveInfo> apps) {
			super(mContext, R.layout.row, apps);
			this.mApps = apps;
			this.pm = pm;
		}
		
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {	
			// A recycled view that lacks R.id.label, such as the trailing row's view, is replaced
			// so that bindView always finds the label and icon.
			if (convertView == null || convertView.findViewById(R.id.label) == null) {
				convertView = newView(parent);
			}
			
			// The last position always gets a freshly inflated save-location row and is never
			// bound, because its item is null.
			if (position == getCount() - 1) {
				return inflater.inflate(R.layout.row_save_location_phone, parent, false);
			} else {
				bindView(position, convertView);
				return (convertView);
			}
		}
			
			private View newView(ViewGroup parent) {
			return inflater.inflate(R.layout.row, parent, false);
		}

		@Override
		public int getCount() {
			// The count includes the null placeholder: three apps give 4 rows, and row 3 is the
			// special one.
			return mApps.size();
		}
	
		private void bindView(int position, View row) {
		TextView label=(TextView)row.findViewById(R.id.label);

		// The position here is never the last one, so getItem is not null.
		label.setText(getItem(position).loadLabel(pm));

		ImageView icon=(ImageView)row.findViewById(R.id.icon);

		icon.setImageDrawable(getItem(position).loadIcon(pm));
		}
	}
	
	@Override
	public Intent share(Context mContext, Uri file) {
		return null;
	}
}
