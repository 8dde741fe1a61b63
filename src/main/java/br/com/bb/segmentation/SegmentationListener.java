package br.com.bb.segmentation;

import br.com.bb.segmentation.client.EAccountSegment;

/**
 * Told when the segment of the selected client account changes, to restyle what it draws.
 */
public interface SegmentationListener {

    void onSegmentationChanged(EAccountSegment accountSegment);

    /**
     * Repaints the icons with the current segment; listeners without icons do nothing.
     */
    default void doSegmentIcons() {
    }
}
