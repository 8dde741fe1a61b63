/*
 * Renders CardsItem objects as list rows from the item_favorite_credit_card layout, showing an
 * issuer logo, the formatted card number and a link or unlink label. Unlinked cards are drawn at
 * 0.2 alpha with a VINCULAR label, and linked ones are fully opaque with DESVINCULAR. Tapping a
 * row asks the FavoriteCardAdapterCallback to link or unlink that card, and upgradeList replaces
 * the data set.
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
import br.com.bb.android.models.nativo.MODO.VinculacionTarjetasYCuentas.Tarjetas.CardsItem;

import java.util.List;

public class FavoriteCardAdapter extends ArrayAdapter<CardsItem> {

    private FavoriteCardAdapterCallback itemCalback;

    public FavoriteCardAdapter(Context context, List<CardsItem> objects, FavoriteCardAdapterCallback pItemCalback){
        super(context, R.layout.item_favorite_credit_card, objects);
        itemCalback = pItemCalback;
    }

    /**
     * Clears the adapter, adds the given cards in order and refreshes the list.
     */
    public void upgradeList(List<CardsItem> objects){
        this.clear();
        this.addAll(objects);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public View getView(final int position, @Nullable View convertView, @NonNull ViewGroup parent) {

        final CardsItem item = getItem(position);

        if(convertView==null){
            LayoutInflater inflater = LayoutInflater.from(getContext());
            convertView = inflater.inflate(R.layout.item_favorite_credit_card, null);
        }

        TextView cardNumber = convertView.findViewById(R.id.cardNumber);
        TextView vinculate = convertView.findViewById(R.id.vinculate);
        ConstraintLayout idLayout = convertView.findViewById(R.id.idLayout);
        ImageView imageLogo = convertView.findViewById(R.id.image_logo);

        // Only VISA, MASTERCARD and AMERICAN_EXPRESS set a logo drawable here.
        switch (item.getCardIssuer()) {
            case VISA:
                imageLogo.setImageResource(R.drawable.ic_card_visa);
                break;
            case MASTERCARD:
                imageLogo.setImageResource(R.drawable.ic_card_mastercard);
                break;
            case AMERICAN_EXPRESS:
                imageLogo.setImageResource(R.drawable.ic_card_amex);
                break;
        }

        switch (item.getCardType()) {
            case CREDITO:

                break;
            case DEBITO:

                break;
        }

        cardNumber.setText(item.getcardNumberFormatted());

        boolean hasBitInLinkedField = item.isLinked();
        // Both branches set label and alpha because a recycled row may keep the previous card's
        // state; an unlinked card ends with logo and number at 0.2 alpha.
        if(hasBitInLinkedField){
            vinculate.setText("DESVINCULAR");
            imageLogo.setAlpha(1f);
            cardNumber.setAlpha(1f);
        }else{
            vinculate.setText("VINCULAR");
            imageLogo.setAlpha(0.2f);
            cardNumber.setAlpha(0.2f);
        }

        idLayout.setOnClickListener(v -> {

            // Looks the item up at tap time: a linked card sends its card id with false to unlink,
            // and an unlinked one sends its number with true to link.
            if(getItem(position).isLinked()) {
                itemCalback.cardSelectedToLink(getItem(position).getCardId(), false);
            }
            else {
                itemCalback.cardSelectedToLink(getItem(position).getNumber(), true);
            }
        });

        return convertView;

    }
}
