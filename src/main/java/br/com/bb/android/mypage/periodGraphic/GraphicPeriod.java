package br.com.bb.android.mypage.periodGraphic;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

/** Credits and debits per date of the "periodGraphic" part of My Page. */
public class GraphicPeriod implements Serializable {

	private static final long serialVersionUID = 1L;

	@JsonProperty("itens")
	private List<GraphicPeriodItem> itens;

	public List<GraphicPeriodItem> getItens() {
		return itens;
	}

	public void setItens(List<GraphicPeriodItem> itens) {
		this.itens = itens;
	}
}
