/*
 * Shows one row per string in messages, each row a TextView built in code. compact picks 14 sp
 * text with 8 px padding over 16 sp with 16 px.
 */
package com.drareza.vision;

import android.content.Context;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/** The selfie result screen's list of help messages, one text row each (smaller in the compact layout). */
public class ResultsAdapter extends RecyclerView.Adapter<ResultsAdapter.Holder> {
    private final Context context;
    private final List<String> messages;
    private final boolean compact;

    public ResultsAdapter(Context context, List<String> messages, boolean compact) {
        this.context = context;
        // Kept by reference and read on every bind, so a change to the list shows only after the
        // adapter is notified.
        this.messages = messages;
        this.compact = compact;
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView text;

        Holder(TextView text) {
            super(text);
            this.text = text;
        }
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView text = new TextView(context);
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, compact ? 14 : 16);
        int pad = compact ? 8 : 16;
        // setPadding takes raw pixels, so the padding looks smaller on denser screens.
        text.setPadding(pad, pad, pad, pad);
        return new Holder(text);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        holder.text.setText(messages.get(position));
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }
}
