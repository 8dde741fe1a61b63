/*
 * Renders Account objects as list rows from the item_favorite_account layout, reusing recycled
 * rows when offered. Each row shows the formatted amount, a subtitle built from type, currency and
 * number, and a star matching the favorite flag. Tapping a row hands that position's Account to
 * the callback supplied at construction, and upgradeList replaces the data set.
 */
package br.com.bb.android.app.nativo.consolidadaModo.cuenta_favorita.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import br.com.bb.android.app.R;
import br.com.bb.android.app.nativo.consolidadaModo.envioDeDinero.entities.consultaContacto.Account;

import java.util.List;

/**
 * <p>
 * ArrayList adapter personalizado para que cuando le pasen el listado de cuentas
 * las muestre en le listview
 */

public class FavoriteAccountAdapter extends ArrayAdapter<Account> {

    int resourcee = R.layout.item_favorite_account;
    private FavoriteAccountAdapterCallback itemCalback;

    public FavoriteAccountAdapter(Context context, List<Account> objects, FavoriteAccountAdapterCallback pItemCalback){
        super(context, R.layout.item_favorite_account, objects);
        itemCalback = pItemCalback;
    }
    /**
     * Empties the adapter, adds every given account in order and refreshes the list.
     */
    public void upgradeList(List<Account> objects){
        this.clear();
        this.addAll(objects);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public View getView(final int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        if(convertView==null){
            LayoutInflater inflater = LayoutInflater.from(getContext());
            convertView = inflater.inflate(R.layout.item_favorite_account, null);
        }
        final Account item = getItem(position);
        if(item!=null){
            TextView title  = convertView.findViewById(R.id.title);
            TextView subTitle = convertView.findViewById(R.id.subTitle);
            ConstraintLayout idLayout = convertView.findViewById(R.id.idLayout);
            ImageView star = convertView.findViewById(R.id.icon);

            title.setText(item.getAmmountFormatted());
            // Joins type, then currency, then the full number in parentheses, separated by single
            // spaces.
            subTitle.setText(item.getAccountType() +" "+ item.getCurency() +" ("+ item.getFullAccountNumber()+")");

            // Both branches set the icon because a recycled row may still show the previous item's
            // star.
            if(item.isFavouriteAccount()) {
                star.setImageResource(R.drawable.ic_round_star_favorite);
            }
            else{
                star.setImageResource(R.drawable.ic_round_star_no_favorite);
            }


            // The item is looked up again at tap time, so the callback gets whatever occupies this
            // position then.
            idLayout.setOnClickListener(v -> {
                itemCalback.itemSelected(getItem(position));
            });
        }

        return convertView;
    }
}
