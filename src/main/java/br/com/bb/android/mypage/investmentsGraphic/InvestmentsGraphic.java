package br.com.bb.android.mypage.investmentsGraphic;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

/** The "investmentsGraphic" part of My Page: the products shown in the chart's legend. */
public class InvestmentsGraphic implements Serializable {

	private static final long serialVersionUID = 1L;

	@JsonProperty("itens")
	private List<InvestmentsGraphicItem> itens;

	public List<InvestmentsGraphicItem> getItens() {
		return itens;
	}
}
