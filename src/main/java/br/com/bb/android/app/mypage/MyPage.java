/*
 * Serves as the Jackson model for the "minhaPagina" page. It holds five sections, each bound to
 * the JSON key of the same name: future and past bank statements, a period graphic, an investments
 * graphic and a financial summary. It is Serializable, so a loaded page can be stored and passed
 * around whole. MyPageParser fills it, and MyPageService's static helpers read its sections.
 */
package br.com.bb.android.app.mypage;

import br.com.bb.android.mypage.bankStatement.BankStatement;
import br.com.bb.android.mypage.financialSummary.FinancialSummary;
import br.com.bb.android.mypage.investmentsGraphic.InvestmentsGraphic;
import br.com.bb.android.mypage.periodGraphic.GraphicPeriod;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonRootName;

import java.io.Serializable;

@JsonRootName(value = "minhaPagina")
public class MyPage  implements Serializable{

	/**
	 * A fixed version keeps previously serialized pages readable while the fields stay compatible.
	 */
	private static final long serialVersionUID = 6442373415275227431L;
	
	/**
	 * Future and past statements share the BankStatement type and differ only by JSON key.
	 */
	@JsonProperty("bankFutureStatements")
	private BankStatement bankFutureStatements;
	
	@JsonProperty("bankStatements")
	private BankStatement bankStatements;
	
	@JsonProperty("periodGraphic")
	private GraphicPeriod periodGraphic;
	
	@JsonProperty("investmentsGraphic")
	private InvestmentsGraphic investmentsGraphic;

	@JsonProperty("financialSummary")
	private FinancialSummary financialSummary;
	
	/**
	 * Jackson uses the no-argument constructor before filling fields from the JSON.
	 */
	public MyPage(){}
	
	public BankStatement getBankStatements() {
		return bankStatements;
	}
	
	public void setBankStatements(BankStatement bankStatement) {
		this.bankStatements = bankStatement;
	}

	public FinancialSummary getFinancialSummary() {
		return financialSummary;
	}

	public void setFinancialSummary(FinancialSummary financialSummary) {
		this.financialSummary = financialSummary;
	}

	public InvestmentsGraphic getInvestmentsGraphic() {
		return investmentsGraphic;
	}

	public void setInvestmentsGraphic(InvestmentsGraphic investmentsGraphic) {
		this.investmentsGraphic = investmentsGraphic;
	}

	public GraphicPeriod getPeriodGraphic() {
		return periodGraphic;
	}

	public void setPeriodGraphic(GraphicPeriod period) {
		this.periodGraphic = period;
	}

	public BankStatement getBankFutureStatements() {
		return bankFutureStatements;
	}

	public void setBankFutureStatements(BankStatement bankFutureStatements) {
		this.bankFutureStatements = bankFutureStatements;
	}

	/**
	 * Exposes the serialization version through a static accessor.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}

}
