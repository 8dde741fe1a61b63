/*
 * Shows each contact as a row with name, phone and a status icon, and turns a tap on a row into a
 * request for the "tela/ModoEnvioSeleccionCuenta/entrada" screen. onCreateViewHolder inflates
 * contact_item_row into a MyViewHolder, and onBindViewHolder fills it from the list and attaches
 * the click handler. The click handler takes the protocol parameters given at construction and
 * adds the chosen contact. It then starts the request from the application's current activity with
 * a progress dialog and closes the hosting ContactListActivity.
 */
package br.com.bb.android.app.components.nativecomponents.contactList.adapter;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.RecyclerView;

import ar.com.cybetra.android.BPBaseApplication;

import br.com.bb.android.app.R;
import br.com.bb.android.app.actioncallback.RequestOnTransactionalAndroidNativeCallback;
import br.com.bb.android.app.components.nativecomponents.contactList.model.Contact;
import br.com.bb.android.app.components.nativecomponents.contactList.view.ContactListActivity;
import br.com.bb.android.app.telas.BaseFragmentContainerActivity;
import br.com.bb.android.log.BBLog;
import br.com.bb.android.parser.BBProtocol;
import br.com.bb.android.protocol.ProtocolAccessor;
import br.com.bb.android.protocol.ProtocolExecutorConfigException;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ContactsAdapter extends RecyclerView.Adapter<ContactsAdapter.MyViewHolder> {

    /**
     * Must be the hosting ContactListActivity: the click handler casts it to Activity to hide the
     * keyboard and to ContactListActivity to finish it.
     */
    private Context mContext;
    /**
     * Held by reference, not copied; the activity passes either its full list or its filtered
     * list, and getItemCount reports that list's current size.
     */
    private List<Contact> mData;
    /**
     * Replaced on every click, and the same dialog object is handed to the request callback.
     */
    private ProgressDialog mAlternativeLoadingDialog;
    private ViewFlipper flipper;
    private BBProtocol mBBprotocol;

    public ContactsAdapter(Context mContext, List<Contact> mData, BBProtocol protocol) {
        this.mContext = mContext;
        this.mData = mData;
        this.mBBprotocol = protocol;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v;
        v = LayoutInflater.from(mContext).inflate(R.layout.contact_item_row, parent, false);
        MyViewHolder vHolder = new MyViewHolder(v);
        return vHolder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        final String nombre = mData.get(position).getNombre();
        final String telefono = mData.get(position).getTelefono();
        // Chooses the status icon at the end of binding: clientemodo when true, clientesinmodo
        // otherwise. Both branches set an image, so a recycled row never keeps the previous
        // contact's icon.
        boolean tieneModo = mData.get(position).isTieneModo();

        mContext.getResources();

        holder.clientNameTextView.setText(nombre);
        holder.phoneNumberTextView.setText(telefono);

        holder.rv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideSoftKeyboard((Activity) mContext);
                Map<String, String> parametros = new HashMap<>();
                // When the protocol already carries a parameter map, that same map receives the
                // two contact entries below; otherwise a fresh empty map is used.
                if (mBBprotocol.getParameters() != null) {
                    parametros = mBBprotocol.getParameters();
                }
                parametros.put("modoContactoNombre", nombre);
                parametros.put("modoContactoTelefono", telefono);
                try {
                    Activity activity = ((BPBaseApplication) mContext.getApplicationContext()).getCurrentActivity();
                    try {
                        // If showing the dialog throws, the exception is only logged and the
                        // callback below receives whatever this field held before, null on the
                        // first click.
                        mAlternativeLoadingDialog = ProgressDialog.show(activity,
                                mContext.getResources().getString(br.com.bb.android.R.string.protocols_wait),
                                "Cargando...");
                    } catch (Exception ex) {
                        BBLog.e("error","onPreExecute()",ex);
                    }
                    ProtocolAccessor protocolAccessor =
                            new ProtocolAccessor("tela/ModoEnvioSeleccionCuenta/entrada",(BaseFragmentContainerActivity)activity);
                    protocolAccessor.getProtocolHandler().handle(activity,
                            new RequestOnTransactionalAndroidNativeCallback((BaseFragmentContainerActivity) activity, mAlternativeLoadingDialog),
                            "tela/ModoEnvioSeleccionCuenta/entrada", parametros, null);
                    ((ContactListActivity) mContext).finish();
                } catch (ProtocolExecutorConfigException e) {
                    e.printStackTrace();
                }
            }
        });
        if(tieneModo){
            holder.contactStatus.setImageResource(R.drawable.clientemodo);
        }else{
            holder.contactStatus.setImageResource(R.drawable.clientesinmodo);
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }


    public static class MyViewHolder extends RecyclerView.ViewHolder {

        TextView clientNameTextView;
        TextView phoneNumberTextView;
        ImageView contactStatus;
        /**
         * Row container looked up from R.id.item; the click listener is set on it, so the whole
         * row takes the tap.
         */
        RelativeLayout rv;

        public MyViewHolder(View itemView) {
            super(itemView);

            clientNameTextView = (TextView) itemView.findViewById(R.id.clientNameTextView);
            phoneNumberTextView = (TextView) itemView.findViewById(R.id.phoneNumberTextView);
            contactStatus = (ImageView) itemView.findViewById(R.id.contactStatus);
            rv = (RelativeLayout) itemView.findViewById(R.id.item);
        }
    }

    /**
     * Hides the keyboard only when some view in the activity has focus, using that view's window
     * token; with no focused view it does nothing.
     */
    public static void hideSoftKeyboard(Activity activity) {
        if (activity.getCurrentFocus() != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
        }
    }
}
