/*
 * Shows a dialog that lists the holder accounts passed to newInstance, titled with the first
 * account's branch and contract number, and lets the user pick one. A tap hands the chosen account
 * and the state of a keep-logged checkbox, checked by default, to a ClientSelectedObserver, then
 * dismisses the dialog. The account list travels in the arguments bundle and is read again in
 * onCreate, while the observer lives in a static field shared by every instance. The instance is
 * retained across recreation, and onDestroyView keeps the retained dialog from being dismissed
 * when its view is torn down.
 */
package br.com.bb.android.app.telas;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import br.com.bb.android.app.R;
import br.com.bb.android.app.appscontainer.LoginFragmentsFlowHandler;
import br.com.bb.android.components.BBCircleImageView;
import br.com.bb.android.utils.GraphicsUtil;
import br.com.bb.segmentation.client.SegmentedClientAccount;

import java.util.ArrayList;

public class DialogLoginHolderChooser extends DialogFragment {

    public static String TAG = "DialogLoginHolderChooser";

    /**
     * Arguments key under which the account list is stored.
     */
    private static final String listOfAccountsBundle = "br.com.bb.telas.listOfAccounts";
    private CheckBox mCheckBox;

    public interface ClientSelectedObserver {
        void onClientSelected(SegmentedClientAccount client, boolean keepLogged);
    }

    private ArrayList<SegmentedClientAccount> mListAccount;

    ListView listView;
    /**
     * Static, so it outlives the activity and is shared by every instance; the most recent
     * newInstance call sets it for all of them.
     */
    private static ClientSelectedObserver mClientSelectedObserver;

    /**
     * The list must hold at least one account, because onCreateDialog reads index 0 for the title.
     */
    public static DialogLoginHolderChooser newInstance(ArrayList<SegmentedClientAccount> listaAccountUser, ClientSelectedObserver clientSelectedObserver) {

        DialogLoginHolderChooser frag = new DialogLoginHolderChooser();
        frag.mListAccount = listaAccountUser;
        Bundle args = new Bundle();
        args.putSerializable(listOfAccountsBundle, listaAccountUser);
        frag.setArguments(args);
        mClientSelectedObserver = clientSelectedObserver;
        return frag;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();

        WindowManager.LayoutParams wlp = window.getAttributes();
        // FLAG_DIM_BEHIND stays set but dimAmount is 0, so the content behind the dialog is not
        // darkened.
        wlp.dimAmount = 0.0f;
        wlp.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        window.setAttributes(wlp);

        setRetainInstance(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Replaces the field set in newInstance with the copy from the arguments; after
        // recreation, the arguments are the only source of the list.
        mListAccount = (ArrayList<SegmentedClientAccount>) getArguments().getSerializable(listOfAccountsBundle);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        super.onCreateDialog(savedInstanceState);
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View view = inflater.inflate(R.layout.fragment_dialog_login_holder, null);

        listView = (ListView) view.findViewById(R.id.holder_list);

        TextView title = (TextView) view.findViewById(R.id.login_holder_title);
        // An empty list throws IndexOutOfBoundsException here.
        title.setText(mListAccount.get(0).getClientBranch() + " | " + mListAccount.get(0).getContractNumber());

        listView.setFooterDividersEnabled(true);
        HolderArrayAdapter adapter = new HolderArrayAdapter(getActivity(), mListAccount);
        listView.setAdapter(adapter);
        // The listener keeps this fragment so it can dismiss the dialog after a pick.
        listView.setOnItemClickListener(new HolderListener(this));

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        mCheckBox = (CheckBox) view.findViewById(R.id.login_holder_checkbox);
        // Checked by default, so a pick made without touching the box reports keepLogged as true.
        mCheckBox.setChecked(true);

        builder.setView(view);

        return builder.create();
    }

    private class HolderListener implements AdapterView.OnItemClickListener {
        DialogFragment mDialog;

        public HolderListener(DialogFragment dialog) {
            mDialog = dialog;
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            // With no observer set, a tap only dismisses the dialog.
            if (mClientSelectedObserver != null) {

                if (mCheckBox != null) {

                   // A checked box also sets the static
                   // LoginFragmentsFlowHandler.sAccountsRemovedOrAdded flag before the observer is
                   // called.
                   if (mCheckBox.isChecked()) {
                       LoginFragmentsFlowHandler.sAccountsRemovedOrAdded = true;
                   }

                   // The position indexes mListAccount directly, since no header rows are added to
                   // the list here.
                   mClientSelectedObserver.onClientSelected(mListAccount.get(position), mCheckBox.isChecked());
                } else {
                    // A null checkbox means onCreateDialog has not run, so keepLogged is reported
                    // as false.
                    mClientSelectedObserver.onClientSelected(mListAccount.get(position), false);
                }
            }

            mDialog.dismiss();
        }
    }

    private class HolderArrayAdapter extends ArrayAdapter<SegmentedClientAccount> {

        private final Context context;

        private final ArrayList<SegmentedClientAccount> values;

        public HolderArrayAdapter(Context context, ArrayList<SegmentedClientAccount> values) {
            super(context, R.layout.row_holder, values);
            this.context = context;
            this.values = values;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            // A recycled row is reused and only its contents are rebound.
            View rowView = convertView;

            if (rowView == null) {
                LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                rowView = inflater.inflate(R.layout.row_holder, parent, false);
            }
                TextView clientName = (TextView) rowView.findViewById(R.id.holder_name);
                TextView clientHolder = (TextView) rowView.findViewById(R.id.holder_number);
                FrameLayout frameImage = (FrameLayout) rowView.findViewById(R.id.holder_picture);
                SegmentedClientAccount account = values.get(position);
                clientName.setText(account.getClientName());

                String holder = getString(R.string.app_holder_row_holder);
                // The holder value is followed by the app_holder_row_holder string resource.
                clientHolder.setText(account.getHolder() + holder);

                // The bitmap comes from GraphicsUtil, given the account's client image.
                Bitmap btm = GraphicsUtil.convertBase64ToBitmapOrGetAvatar(context, account.getClientImage());
                BBCircleImageView imageDrawable = new BBCircleImageView(getContext(), null, 0);
                imageDrawable.setImageBitmap(btm);
                // A recycled row still holds the circle image from its last binding, tracked in
                // the frame's tag; removing it before adding the new one keeps exactly one image
                // per row.
                Object previousImage = frameImage.getTag();
                if (previousImage instanceof View) {
                    frameImage.removeView((View) previousImage);
                }
                frameImage.addView(imageDrawable);
                frameImage.setTag(imageDrawable);
            return rowView;
        }
    }

    @Override
    public void onDestroyView() {
        // For a retained instance, clearing the dismiss message stops the dialog from being
        // dismissed when its view is destroyed during recreation, such as on rotation.
        if (getDialog() != null && getRetainInstance()) {
            getDialog().setDismissMessage(null);
        }
        super.onDestroyView();
    }

}
