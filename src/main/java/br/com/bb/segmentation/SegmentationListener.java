package br.com.bb.segmentation;

import br.com.bb.segmentation.client.EAccountSegment;

/**
 * Told when the segment of the selected client account changes, to restyle what it draws.
 */
public interface SegmentationListener {

    void onSegmentationChanged(EAccountSegment accountSegment);
}
