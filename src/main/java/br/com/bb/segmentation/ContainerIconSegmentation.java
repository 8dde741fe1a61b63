/*
 * Base for segmentation listeners that must report an account segment; both icon hooks do nothing
 * until a subclass overrides them.
 */
package br.com.bb.segmentation;

import android.widget.LinearLayout;

import br.com.bb.segmentation.client.EAccountSegment;

public abstract class ContainerIconSegmentation implements SegmentationListener {
	
	public abstract EAccountSegment getEAccountSegment();
	
	public void addIconContainer(LinearLayout ll){
		
	}
	
	@Override
	public void doSegmentIcons(){
		
	}
}
