/*
 * Extends Component with left and right button lists and a cell height read from "alturaCelula"
 * through SizeDeserializer. A cell counts as slidable when at least one side has buttons, and the
 * button checks treat a null list the same as an empty one.
 */
package br.com.bb.android.parser;

import br.com.bb.android.parser.deserializer.SizeDeserializer;

import com.fasterxml.jackson.annotation.JsonGetter;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonSetter;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import java.util.List;

/***
 
 Representa o bloco "celula" JSON da classe {@link Component}.
 
 */
public class Cell extends Component {

	private static final long serialVersionUID = 5636825964200680339L;
	public static final String ROUNDED_BORDER_VALUE = "ARREDONDADO";

	@JsonProperty("listaBotoesEsquerdo")
	private List<Component> mLeftButtons;

	@JsonProperty("listaBotoesDireito")
    private List<Component> mRightButtons;

	/**
	 * Defaults to Size.NORMAL when the JSON omits the height; otherwise the setter stores whatever
	 * SizeDeserializer returns.
	 */
	@JsonProperty("alturaCelula")
    private Size mCellHeight = Size.NORMAL;

	@JsonGetter("listaBotoesEsquerdo")
    public List<Component> getLeftButtons() {
        return mLeftButtons;
    }

	@JsonSetter("listaBotoesEsquerdo")
    public void setLeftButtons(List<Component> leftButtons) {
        this.mLeftButtons = leftButtons;
    }

	@JsonGetter("listaBotoesDireito")
    public List<Component> getRightButtons() {
        return mRightButtons;
    }

	@JsonSetter("listaBotoesDireito")
    public void setRightButtons(List<Component> rightButtons) {
        this.mRightButtons = rightButtons;
    }

	@JsonGetter("alturaCelula")
    public Size getCellHeight() {
        return mCellHeight;
    }

	@JsonSetter("alturaCelula")
    @JsonDeserialize(using=SizeDeserializer.class)
    public void setCellHeight(Size cellHeight) {
        this.mCellHeight = cellHeight;
    }

	/**
	 * False only when both lists are null or empty; for example, no left buttons and one right
	 * button gives true.
	 */
	public boolean isSlidable() {
		
		if((mLeftButtons == null || mLeftButtons.isEmpty()) && 
				(mRightButtons == null || mRightButtons.isEmpty())) {
			return false;
		}
		
		return true;
	}

	public boolean hasLeftButtons() {
		return mLeftButtons != null && !mLeftButtons.isEmpty();
	}

	public boolean hasRightButtons() {
		return mRightButtons != null && !mRightButtons.isEmpty();
	}
}
