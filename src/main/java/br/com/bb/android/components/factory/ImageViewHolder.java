/*
 * Holds one carousel page whose item view is an ImageView. bindData loads the image through Glide
 * from the server base URL plus the component's origin path, and makes a tap open the component's
 * URL with an ACTION_VIEW intent.
 */
package br.com.bb.android.components.factory;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import br.com.bb.android.config.ServerConfig;
import br.com.bb.android.parser.Component;

import com.bumptech.glide.Glide;

class ImageViewHolder extends RecyclerView.ViewHolder {

    public ImageViewHolder(View inflate) {
        super(inflate);
    }

    public void bindData(Component component) {

        // The cast requires the inflated item view to be an ImageView.
        ImageView imageView = (ImageView) itemView;
        // Example: a base URL ending in /app and an origin of img/a.png give /app/img/a.png
        // appended to the host.
        String url = ServerConfig.getInstance().getURL() + "/" + component.getOrigin();
        Glide.with(itemView.getContext())
                .asBitmap()
                .load(url)
                .into(imageView);

        imageView.setOnClickListener(view -> {
            openBrowser(component.getURL());
        });

    }

    private void openBrowser(String url) {

        Uri uri = Uri.parse(url);
        // ACTION_VIEW lets the system pick an app for the URI, such as a browser for an http URL.
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        itemView.getContext().startActivity(intent);
    }
}
