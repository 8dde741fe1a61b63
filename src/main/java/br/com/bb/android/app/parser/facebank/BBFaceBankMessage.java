/*
 * Holds one message entry as plain strings: image data, sender, recipient, date, time, last
 * message and action. Jackson fills it from the keys named in @JsonProperty, while
 * InfoListaDeUltimasMensagens.parseItem fills the same setters by hand. The two paths use
 * different keys for the action field.
 */
package br.com.bb.android.app.parser.facebank;

import com.fasterxml.jackson.annotation.JsonProperty;

public class BBFaceBankMessage extends GenericBean {

	@JsonProperty("imageData")
	private String mImageData;
	@JsonProperty("sender")
	private String mSender;
	@JsonProperty("recipient")
	private String mRecipient;
	@JsonProperty("date")
	private String mDate;
	@JsonProperty("time")
	private String mTime;
	@JsonProperty("lastMessage")
	private String mLastMessage;
	/**
	 * Jackson reads this field from "acao", while the manual parser in InfoListaDeUltimasMensagens
	 * reads "action".
	 */
	@JsonProperty("acao")
	private String mAction;
	public String getImageData() {
		return mImageData;
	}
	public void setImageData(String imageData) {
		this.mImageData = imageData;
	}
	public String getSender() {
		return mSender;
	}
	public void setSender(String sender) {
		this.mSender = sender;
	}
	public String getRecipient() {
		return mRecipient;
	}
	public void setRecipient(String recipient) {
		this.mRecipient = recipient;
	}
	public String getDate() {
		return mDate;
	}
	public void setDate(String date) {
		this.mDate = date;
	}
	public String getTime() {
		return mTime;
	}
	public void setTime(String time) {
		this.mTime = time;
	}
	public String getLastMessage() {
		return mLastMessage;
	}
	public void setLastMessage(String lastMessage) {
		this.mLastMessage = lastMessage;
	}
	/**
	 * The no-argument constructor lets Jackson create the object before setting its fields.
	 */
	public BBFaceBankMessage(){
		
	}
	/**
	 * All seven values go through the setters, in the same order as the parameters.
	 */
	public BBFaceBankMessage(String imageData, String sender, String recipient,
			String date, String time, String lastMessage, String action) {
		super();
		this.setImageData(imageData);
		this.setSender(sender);
		this.setRecipient(recipient);
		this.setDate(date);
		this.setTime(time);
		this.setLastMessage(lastMessage);
		this.setAction(action);
	}
	public String getAction() {
		return mAction;
	}
	public void setAction(String action) {
		mAction = action;
	}
	
	
}
