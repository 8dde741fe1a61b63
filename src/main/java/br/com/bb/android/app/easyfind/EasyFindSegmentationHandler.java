/*
 * Segmentation listener built with a context and a search view; it stores both and takes no action
 * when the segment changes.
 */
package br.com.bb.android.app.easyfind;

import android.content.Context;

import androidx.appcompat.widget.SearchView;

import br.com.bb.segmentation.SegmentationListener;
import br.com.bb.segmentation.client.EAccountSegment;

public class EasyFindSegmentationHandler implements SegmentationListener {

    private Context mContext;
    private SearchView mSearchView;

    public EasyFindSegmentationHandler(Context baseContext, SearchView searchView) {
        this.mContext = baseContext;
        this.mSearchView = searchView;
    }

    @Override
    public void onSegmentationChanged(EAccountSegment oldSegment) {
        // Nao faz nada no onSegmentationChanged.
    }

}
