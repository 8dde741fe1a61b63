/*
 * Gson model of one promotion card; HubPromocionesViewModel sorts and reorders these cards, and
 * the adapter renders them from their content rows and day codes.
 */
package br.com.bb.android.app.nativo.consolidadaModo.hubPromociones.DataSource.promocionesEntities;

import com.google.gson.annotations.SerializedName;

public class CardsItem{

	/**
	 * Letter codes for days, which the adapter's translateDays turns into readable text.
	 */
	@SerializedName("days_of_week")
	private String daysOfWeek;

	@SerializedName("calculated_status")
	private String calculatedStatus;

	@SerializedName("cta_value")
	private String ctaValue;

	@SerializedName("payment_flow")
	private String paymentFlow;

	/**
	 * The view model's reordering lowercases this value, so it must be non-null there.
	 */
	@SerializedName("slug")
	private String slug;

	@SerializedName("content")
	private Content content;

	@SerializedName("status")
	private String status;

	/**
	 * Ascending sort key; stays 0 when the JSON omits it.
	 */
	@SerializedName("suggested_order")
	private int suggestedOrder;

	public String getSlug() {
		return slug;
	}

	public void setSlug(String slug){
		this.slug=slug;
	}

	public String getDaysOfWeek(){
		return daysOfWeek;
	}

	public String getCalculatedStatus(){
		return calculatedStatus;
	}

	public String getCtaValue(){
		return ctaValue;
	}

	public String getPaymentFlow(){
		return paymentFlow;
	}

	public Content getContent(){
		return content;
	}

	public String getStatus(){
		return status;
	}

	public int getSuggestedOrder(){
		return suggestedOrder;
	}
}
