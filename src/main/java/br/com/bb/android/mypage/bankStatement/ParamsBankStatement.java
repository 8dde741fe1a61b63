package br.com.bb.android.mypage.bankStatement;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

/**
 * Column alignments and percentage widths shared by a statement header and body; used only when
 * there is one entry per column.
 */
public class ParamsBankStatement implements Serializable {

	private static final long serialVersionUID = 1L;

	@JsonProperty("alignments")
	private List<ColumnAlignment> alignments;

	@JsonProperty("percentageWidths")
	private List<Integer> percentageWidths;

	public List<ColumnAlignment> getAlignments() {
		return alignments;
	}

	public void setAlignments(List<ColumnAlignment> alignments) {
		this.alignments = alignments;
	}

	public List<Integer> getPercentageWidths() {
		return percentageWidths;
	}

	public void setPercentageWidths(List<Integer> percentageWidths) {
		this.percentageWidths = percentageWidths;
	}
}
