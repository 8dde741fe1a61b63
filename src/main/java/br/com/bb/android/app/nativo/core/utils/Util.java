/*
 * Static helpers: one sets up a custom action bar with a title and a clickable icon, and the rest
 * turn a screen built from a header, an adapter's items and a footer into a shareable file.
 * viewToPDF lays those views into screen-sized PDF pages and saves them through getFile;
 * getImageFromView stacks them into one bitmap and saves it as PNG through getImageUri. Both
 * detach header and footer from their parent, bind a fresh view holder for each adapter position,
 * and return a FileProvider content URI, or null when nothing was written.
 */
package br.com.bb.android.app.nativo.core.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.pdf.PdfDocument;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import br.com.bb.android.app.R;
import br.com.bb.android.app.databinding.FragmentComprobanteBinding;
import br.com.bb.android.utils.AndroidUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class Util {
    /**
     * share is a drawable resource id for the custom view's icon; 0 keeps the layout's own image,
     * and the click listener is attached either way.
     */
    public static void setupActionBar(ActionBar actionBar, String name, int share, View.OnClickListener onClickListener) {
        actionBar.setCustomView(R.layout.custom_transactional_actionbar);
        actionBar.setHomeAsUpIndicator(br.com.bb.android.accountmanager.R.drawable.ic_arrow_back_white);
        actionBar.setHomeActionContentDescription(R.string.app_menu_back);
        actionBar.setDisplayHomeAsUpEnabled(true);
        // Hides two views of the custom layout, leaving the title and the icon.
        actionBar.getCustomView().findViewById(R.id.notif_ab_home_rel_1).setVisibility(View.GONE);
        actionBar.getCustomView().findViewById(R.id.logo_actionbar).setVisibility(View.GONE);
        actionBar.setHomeButtonEnabled(true);
        actionBar.setDisplayShowCustomEnabled(true);
        ImageView imageView = actionBar.getCustomView().findViewById(R.id.im_ab_home);
        if (share != 0) {
            imageView.setImageResource(share);
        }
        imageView.setOnClickListener(onClickListener);
        // Seta o titulo da tela
        View view = actionBar.getCustomView();
        if (view != null)
        {
            // Right padding of 20 raw pixels, since setPadding does not take dp.
            view.setPadding(0, 0, 20,0);
            TextView textView = actionBar.getCustomView().findViewById(R.id.title);
            textView.setText(name);
            textView.setVisibility(View.VISIBLE);
        }
    }
    /**
     * Renders header, every adapter item and footer into screen-sized PDF pages. It breaks pages
     * by measured height and returns a FileProvider URI under "<package>.provider", or null when
     * no PDF file was written.
     */
    public static Uri viewToPDF(Context context, String typeVoucher, FragmentComprobanteBinding mLayoutBinding) {
        Log.d("Width", AndroidUtil.getScreenWidthInPixels(context) + " ");
        Log.d("Height", AndroidUtil.getScreenHeightInPixels(context) + " ");

        // Each PDF page is the size of the screen in pixels, used directly as PDF page units.
        int width = (int) AndroidUtil.getScreenWidthInPixels(context);
        int height = (int) AndroidUtil.getScreenHeightInPixels(context);
        PdfDocument document;
        File filePath = null;
        Uri fileUri;

        // The RecyclerView must already have an adapter; with no items no document is built and
        // null is returned.
        RecyclerView.Adapter bindingAdapter = mLayoutBinding.comprobanteRecyclerView.getAdapter();
        int numberViewHolders = bindingAdapter.getItemCount();
        if (numberViewHolders > 0) {
            document = new PdfDocument();
            PdfDocument.PageInfo pageInfo = new PdfDocument.PageInfo.Builder(width, height, 1).create();
            PdfDocument.Page page = document.startPage(pageInfo);

            // LinearLayout view to contain the RecyclerView items (ViewHolders)
            LinearLayout printedPage = new LinearLayout(context);
            printedPage.setOrientation(LinearLayout.VERTICAL);

            // Auxiliary variables for the binding views
            ConstraintLayout auxComprobanteRootLayout = mLayoutBinding.comprobanteRootView;
            LinearLayout auxHeader = mLayoutBinding.comprobanteHeaderLayout;
            LinearLayout auxFooter = mLayoutBinding.comprobanteFooterLayout;

            // Header and footer leave the fragment's root here, since a view that has a parent
            // cannot be added to printedPage; the on-screen layout stays empty afterwards.
            auxComprobanteRootLayout.removeAllViews();
            // Width capped at the screen, height unbounded, so the header reports its natural
            // height, which starts the first page's running total.
            auxHeader.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            int currentMeasuredHeight = auxHeader.getMeasuredHeight();

            printedPage.addView(auxHeader);

            int pageCount = 1;
            for (int position = 0; position < numberViewHolders; position++) {

                // A new view holder per position, not recycled, so each item view stays in the
                // page until it is drawn.
                RecyclerView.ViewHolder viewHolder = bindingAdapter.createViewHolder(printedPage, bindingAdapter.getItemViewType(position));
                bindingAdapter.bindViewHolder(viewHolder, position);
                View viewHolderView = viewHolder.itemView;

                viewHolderView.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                int nextViewMeasuredHeight = viewHolderView.getMeasuredHeight();

                // With a page height of 2000, a running total of 1900 and an item of 150, 2050
                // exceeds 2000, so the filled page is drawn and finished and the item opens the
                // next page.
                if (currentMeasuredHeight + nextViewMeasuredHeight > height) {

                    printedPage.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                    // Measured and laid out by hand because printedPage is never attached to a
                    // window, so it would otherwise have no size to draw.
                    printedPage.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.AT_MOST));
                    printedPage.layout(0, 0, printedPage.getMeasuredWidth(), printedPage.getMeasuredHeight());
                    printedPage.draw(page.getCanvas());
                    document.finishPage(page);

                    // Start a new PDF page
                    pageCount++;
                    pageInfo = new PdfDocument.PageInfo.Builder(width, height, pageCount).create();
                    page = document.startPage(pageInfo);

                    // Reset page measures and printedPage LinearLayout (clean printedPage views)
                    currentMeasuredHeight = 0;
                    printedPage.removeAllViews();

                }

                printedPage.addView(viewHolderView);
                currentMeasuredHeight += nextViewMeasuredHeight;

            }

            // Uses the footer's last measured height; when it would not fit, the items so far are
            // drawn and the footer goes alone onto a new page.
            if (currentMeasuredHeight + auxFooter.getMeasuredHeight() > height) {

                printedPage.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                printedPage.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.AT_MOST));
                printedPage.layout(0, 0, printedPage.getMeasuredWidth(), printedPage.getMeasuredHeight());
                printedPage.draw(page.getCanvas());
                document.finishPage(page);

                // Start a new PDF page
                pageCount++;
                pageInfo = new PdfDocument.PageInfo.Builder(width, height, pageCount).create();
                page = document.startPage(pageInfo);

                // Reset printedPage LinearLayout (clean printedPage views)
                printedPage.removeAllViews();

            }

            printedPage.addView(auxFooter);

            // The last page is always drawn, holding the footer plus any items left over.
            printedPage.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            printedPage.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.AT_MOST));
            printedPage.layout(0, 0, printedPage.getMeasuredWidth(), printedPage.getMeasuredHeight());
            printedPage.draw(page.getCanvas());
            document.finishPage(page);

            // Convert pdf document to file and write it on cache directory
            filePath = getFile(context, typeVoucher, document);

            // Close PDF document
            document.close();
        }

        // Building fileUri
        if (filePath == null) return null;
        // getUriForFile needs a FileProvider registered under this authority, the package name
        // plus .provider.
        fileUri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", filePath);

        return fileUri;
    }

    public static Uri getImageFromView(Context context, String typeVoucher, int layout, int comprobanteHeaderLayout, int comprobanteFooterLayout, RecyclerView.Adapter<?> getBindingAdapter) {
        // Inflated without a parent, so these are new views and the on-screen layout is untouched.
        ConstraintLayout mLayoutBinding = (ConstraintLayout) ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(layout, null);
        LinearLayout mHeaderLayout = (LinearLayout) mLayoutBinding.findViewById(comprobanteHeaderLayout);
        LinearLayout mFooterLayout = (LinearLayout) mLayoutBinding.findViewById(comprobanteFooterLayout);

        // Frees header and footer from the inflated root so they can be added to mImageLayout.
        mLayoutBinding.removeAllViews();

        // Create ImageLayout
        LinearLayout mImageLayout = new LinearLayout(context);
        mImageLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        mImageLayout.setOrientation(LinearLayout.VERTICAL);
        mImageLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.background));

        // Add Header
        mImageLayout.addView(mHeaderLayout);
        // Unlike viewToPDF, every item goes into one tall layout with no page breaks.
        for(int i=0; i < getBindingAdapter.getItemCount(); i++) {
            RecyclerView.ViewHolder viewHolder = getBindingAdapter.createViewHolder(mImageLayout, getBindingAdapter.getItemViewType(i));
            ((RecyclerView.Adapter) getBindingAdapter).bindViewHolder(viewHolder, i);
            View viewHolderView = viewHolder.itemView;
            mImageLayout.addView(viewHolderView);
        }

        // Add Footer
        mImageLayout.addView(mFooterLayout);

        // On a never-measured view both getters return 0, and 0 as a measure spec means
        // UNSPECIFIED, so the layout measures to its natural width and height.
        mImageLayout.measure(mImageLayout.getMeasuredWidth(), mImageLayout.getMeasuredHeight());
        mImageLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        mImageLayout.layout(0, 0, mImageLayout.getMeasuredWidth(), mImageLayout.getMeasuredHeight());

        // Generate bitmap
        Bitmap image;
        try {
            // ARGB_8888 takes 4 bytes per pixel, so a 1080 by 5000 layout needs about 21.6 MB; a
            // zero width or height makes createBitmap throw, which is caught and returns null.
            image = Bitmap.createBitmap(mImageLayout.getWidth(), mImageLayout.getHeight(), Bitmap.Config.ARGB_8888);

            Canvas canvas = new Canvas(image);
            mImageLayout.draw(canvas);
        } catch (Exception e) {
            Log.e("getImgFromView", e.getMessage());
            return null;
        }

        // Convert bitmap to file and build fileUri
        return getImageUri(context, typeVoucher, image);
    }

    public static Uri getImageUri(Context context, String typeVoucher, Bitmap pImage) {
        Uri fileUri = null;
        File dir = new File(context.getCacheDir(), "images");
        try {
            //noinspection ResultOfMethodCallIgnored
            dir.mkdirs();
            // The name is typeVoucher followed by a timestamp at one-second resolution with dashes
            // instead of colons; Locale.ROOT keeps the digits the same whatever the device
            // language.
            String vclName = typeVoucher + new SimpleDateFormat("yyyy-MM-dd'T'HH-mm-ss", Locale.ROOT).format(Calendar.getInstance().getTime());
            File file = new File(context.getCacheDir(), vclName + ".png");
            FileOutputStream fOut = new FileOutputStream(file);
            // Quality 100 is ignored for PNG, which is lossless.
            pImage.compress(Bitmap.CompressFormat.PNG, 100, fOut);
            fOut.flush();
            fOut.close();
            fileUri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file);
        } catch (Exception e) {
            // Any failure, including a missing provider, leaves fileUri null.
            e.printStackTrace();
        }
        return fileUri;
    }

    public static File getFile(Context context, String typeVoucher, PdfDocument pDocument) {
        // Same naming scheme as getImageUri, with a .pdf extension, directly in the cache
        // directory.
        String vclName = typeVoucher + new SimpleDateFormat("yyyy-MM-dd'T'HH-mm-ss", Locale.ROOT).format(Calendar.getInstance().getTime());
        File filePath = new File(context.getCacheDir(), vclName + ".pdf");
        try {
            // Two calls in the same second with the same typeVoucher give the same name. The
            // second call logs the error and returns null without writing.
            if (filePath.exists())
                throw new RuntimeException("Cache file exists when should not");
            FileOutputStream fos = new FileOutputStream(filePath);
            // Writes every finished page; the caller still owns the document and closes it after
            // this returns.
            pDocument.writeTo(fos);
            fos.flush();
            fos.close();
        } catch (Exception e) {
            Log.e("ToPdfError", e.getMessage());
            return null;
        }
        return filePath;
    }
}
