/*
 * Feeds a RecyclerView one ImageView per child of a single Component. onCreateViewHolder builds
 * and sizes each view, onBindViewHolder passes the child at that position to ImageViewHolder, and
 * getItemCount reads the same child list on every call, so count and bind always agree.
 */
package br.com.bb.android.components.factory;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import br.com.bb.android.parser.Component;

class RecyclerViewAdapter extends RecyclerView.Adapter<ImageViewHolder> {

    private Component component;

    RecyclerViewAdapter(Component component) {
        this.component = component;
    }

    @Override
    public ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView imgView = new ImageView(parent.getContext());
        DisplayMetrics dm = new DisplayMetrics();
        // The context is cast to Activity to read the display metrics, so a non-Activity context
        // or a null ratio throws here and lands in the catch below.
        try {
            ((Activity) parent.getContext()).getWindowManager().getDefaultDisplay().getMetrics(dm);
            // Cells take 60% of the screen width, for example 648 px on a 1080 px screen; with
            // ratio 0.5 the height is 324 px, and both values are truncated to int.
            float width = (dm.widthPixels * 0.60f);
            float height = width * component.getRatio().floatValue();
            imgView.setLayoutParams(new RecyclerView.LayoutParams((int) width, (int) height));
        } catch (Exception e) {
            // Without metrics or ratio the image keeps its default size
        }

        return new ImageViewHolder(imgView);
    }

    @Override
    public void onBindViewHolder(ImageViewHolder holder, int position) {
        holder.bindData(component.getComponents().get(position));
    }

    @Override
    public int getItemCount() {
        return component.getComponents().size();
    }

}
