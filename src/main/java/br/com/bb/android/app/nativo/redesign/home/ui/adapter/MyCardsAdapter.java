/*
 * Lists payment cards, each sized to 85% of the screen width. A credit card shows its name, last
 * four digits and an expiration date; any other card shows the debit title with those fields
 * hidden. Cards arrive one at a time through add, which appends and redraws the whole list, and
 * every tap goes to the listener given at construction. The brand icon comes from an exact match
 * on the card-type string.
 */
package br.com.bb.android.app.nativo.redesign.home.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import br.com.bb.android.app.R;
import br.com.bb.android.app.databinding.ItemCardBinding;
import br.com.bb.android.app.nativo.redesign.home.domain.model.Card;
import br.com.bb.android.app.nativo.redesign.home.domain.model.CreditCard;
import br.com.bb.android.app.nativo.redesign.utils.UtilsHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class MyCardsAdapter extends RecyclerView.Adapter<MyCardsAdapter.MyCardsViewHolder> {

    private final List<Card> items;
    private final OnCardClickListener onCardClickListener;

    public MyCardsAdapter(OnCardClickListener onCardClickListener) {
        this.onCardClickListener = onCardClickListener;
        this.items = new ArrayList<>();
    }

    /**
     * Appends without checking for duplicates, so the same card added twice appears twice.
     */
    public void add(Card card) {
        this.items.add(card);
        notifyDataSetChanged();
    }

    @Override
    public MyCardsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemCardBinding binding = ItemCardBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new MyCardsViewHolder(binding, onCardClickListener);
    }

    @Override
    public void onBindViewHolder(MyCardsAdapter.MyCardsViewHolder holder, int position) {
        holder.bind(items.get(position));
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    public interface OnCardClickListener {
        void onCardClick(Card card);
    }

    public static class MyCardsViewHolder extends RecyclerView.ViewHolder {

        private final ItemCardBinding binding;
        private final OnCardClickListener onCardClickListener;

        public MyCardsViewHolder(ViewBinding viewBinding, OnCardClickListener listener) {
            super(viewBinding.getRoot());

            // The cast accepts only ItemCardBinding.
            this.binding = (ItemCardBinding) viewBinding;
            this.onCardClickListener = listener;
        }

        public void bind(Card card) {
            int screenWidth = UtilsHelper.getScreenWidth(binding.getRoot().getContext());

            binding.getRoot().getLayoutParams().width = (int) (screenWidth * 0.85f);

            // Only CreditCard instances get the number and expiration fields; every other Card
            // subtype takes the debit branch.
            if (card instanceof CreditCard) {
                CreditCard creditCard = (CreditCard) card;
                binding.tvCardTitle.setText(creditCard.getNombre());

                String cardNumber = creditCard.getNumeroTarjeta();
                // Keeps the last four characters, for example "1234567812345678" becomes "5678";
                // the number must have at least four characters, or substring throws.
                binding.tvCardNumber.setText(cardNumber.substring(cardNumber.length() - 4));
                binding.tvCardXXXX.setVisibility(View.VISIBLE);
                binding.tvCardNumber.setVisibility(View.VISIBLE);

                handleExpirationDate(creditCard);
            } else {
                binding.tvCardTitle.setText(R.string.tarjet_debito_text);

                // INVISIBLE keeps the hidden views' space, so debit and credit rows keep the same
                // layout size.
                binding.tvCardXXXX.setVisibility(View.INVISIBLE);
                binding.tvCardNumber.setVisibility(View.INVISIBLE);

                binding.tvCardExpirationText.setVisibility(View.INVISIBLE);
                binding.tvCardExpirationDate.setVisibility(View.INVISIBLE);
            }

            // Any type other than the three listed, compared exactly and case-sensitively, keeps
            // the Mastercard icon; a null type makes the switch throw.
            int resourceId = R.drawable.ic_card_mastercard;

            switch (card.getTipoTarjeta()) {
                case "AMEX":
                    resourceId = R.drawable.ic_card_amex;
                    break;
                case "VISA":
                    resourceId = R.drawable.ic_card_visa;
                    break;
                case "Patagonia 24":
                    resourceId = R.drawable.ic_card_visa_debito;
                    break;
                default:
                    break;
            }

            binding.ivCardType.setImageDrawable(ResourcesCompat.getDrawable(binding.ivCardType.getResources(), resourceId, null));

            // Needs the non-null listener supplied to the adapter's constructor.
            binding.getRoot().setOnClickListener((view) -> onCardClickListener.onCardClick(card));
        }

        private void handleExpirationDate(CreditCard card) {
            // Yesterday at the current time of day. Example: at 10:00 on the 15th, this is 10:00
            // on the 14th. An expiration stored as midnight on the 15th is after that, so it is
            // shown; midnight on the 14th is not, so it is hidden.
            Calendar calendarYesterday = Calendar.getInstance();
            calendarYesterday.add(Calendar.DATE, -1);

            Calendar calendarExpirationDate = Calendar.getInstance();
            calendarExpirationDate.setTime(card.getFechaVencimiento());

            // after is strict, so an expiration exactly equal to that moment is hidden.
            boolean shouldShowExpirationDate = calendarExpirationDate.after(calendarYesterday);

            if (shouldShowExpirationDate) {
                showExpirationDate(card);
            } else {
                hideExpirationDate();
            }
        }

        private void showExpirationDate(CreditCard card) {
            // Day and month only, without a year; for example, 5 March is shown as "05/03".
            SimpleDateFormat formatter = new SimpleDateFormat("dd/MM", Locale.getDefault());
            String expirationDate = formatter.format(card.getFechaVencimiento());

            binding.tvCardExpirationText.setVisibility(View.VISIBLE);
            binding.tvCardExpirationDate.setVisibility(View.VISIBLE);

            binding.tvCardExpirationDate.setText(expirationDate);
        }

        /**
         * Also needed when a recycled row last showed a date for a different card.
         */
        private void hideExpirationDate() {
            binding.tvCardExpirationText.setVisibility(View.INVISIBLE);
            binding.tvCardExpirationDate.setVisibility(View.INVISIBLE);
        }
    }
}
