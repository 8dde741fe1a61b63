/*
 * One class serves both as the root wrapper, whose companiesList holds the entries, and as each
 * company entry with a name and receipts. After deserialization, buildCompanyName copies each
 * company's name onto its receipts.
 */
package br.com.bb.android.app.parser.facebank;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonRootName;

import java.util.ArrayList;
import java.util.List;

/**
 * The root name is used only when the JSON is read with root unwrapping.
 */
@JsonRootName("BBFacebankCompaniesList")
public class BBFacebankCompany extends GenericBean {

	@JsonProperty("companiesList")
	private List<BBFacebankCompany> mListCompanys;
	
	@JsonProperty("companyName")
	private String mCompanyName;
	
	@JsonProperty("receipts")
	private List<BBFacebankReceipt> mListReceipts;
	
	
	public List<BBFacebankCompany> getListCompanys() {
		return mListCompanys;
	}
	public void setListCompanys(List<BBFacebankCompany> listCompanys) {
		mListCompanys = listCompanys;
	}
	
	public String getCompanyName() {
	    return mCompanyName;
	}
	public void setCompanyName(String companyName) {
	    mCompanyName = companyName;
	}
	public List<BBFacebankReceipt> getListReceipts() {
	    return mListReceipts;
	}
	public void setListReceipts(List<BBFacebankReceipt> listReceipts) {
	    mListReceipts = listReceipts;
	}
	
	/**
	 * Clona o CompanyName em cada uma das Recipts
	 * 
	 */
	public void buildCompanyName() {
	    // Requires companiesList and each company's receipts to be non-null, or a
	    // NullPointerException is thrown. Receipts are changed in place and re-wrapped in new
	    // lists in the same order. For example, a company "A" with two receipts leaves both
	    // receipts with company name "A". Only one level is walked, so companiesList inside an
	    // entry is not visited.
	    List<BBFacebankReceipt> tempListReceipt = null;
	    List<BBFacebankCompany> tempListCompany = new ArrayList<BBFacebankCompany>();
	    for (BBFacebankCompany company : this.getListCompanys()) {
    		tempListReceipt = new ArrayList<BBFacebankReceipt>();
    	    for (BBFacebankReceipt receipt : company.getListReceipts()){
    		receipt.setCompanyName(company.getCompanyName());
    		tempListReceipt.add(receipt);
    	    }
    	    company.setListReceipts(tempListReceipt);
    	    tempListCompany.add(company);
	    }
	    this.setListCompanys(tempListCompany);
	}
	
}
