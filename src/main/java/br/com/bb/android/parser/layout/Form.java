package br.com.bb.android.parser.layout;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonSetter;

/**
 * Groups the optional child styles of a form, at most one of each kind. Each child stays null when
 * its key is missing, so callers must check before use.
 */
public class Form implements UIStyle {

	@JsonProperty("row")
	private Row mRow;

	@JsonProperty("informationText")
	private InformationText mInformationText;
	
	@JsonProperty("textField")
	private TextField mTextField;
	
	/**
	 * The JSON key is "buttom", spelled like the class, so input must use that exact key.
	 */
	@JsonProperty("buttom")
	private Buttom mButtom;
	
	@JsonProperty("text")
	private Text mText;
	
	@JsonProperty("sessionHeader")
	private SessionHeader mSessionHeader;
	
	@JsonProperty("session")
	private Session mSession;
	
	/**
	 * "switch" is a Java keyword, hence the field name mSwitch and the setter parameter theSwitch.
	 */
	@JsonProperty("switch")
	private Switch mSwitch;
	
	@JsonProperty("progressIndicator")
	private ProgressIndicator mProgressIndicator;
	
	/**
	 * The four paddings default to "0dp" and are bound through these field annotations. Each keeps
	 * its unit in the text.
	 */
	@JsonProperty ("paddingTop")
	private String mPaddingTop = "0dp";
	
	@JsonProperty ("paddingBottom")
	private String mPaddingnBottom = "0dp";
	
	@JsonProperty ("paddingLeft")
	private String mPaddingLeft = "0dp";
	
	@JsonProperty ("paddingRight")
	private String mPaddingRight = "0dp";
	
	public String getPaddingTop() {
		return mPaddingTop;
	}

	@JsonSetter("paddingTop")
	public void setPaddingTop(String mPaddingTop) {
		this.mPaddingTop = mPaddingTop;
	}
	
	public String getPaddingBottom() {
		return mPaddingnBottom;
	}
	
	@JsonSetter("paddingBottom")
	public void setPaddingBottom(String mPaddingnBottom) {
		this.mPaddingnBottom = mPaddingnBottom;
	}
	
	public String getPaddingLeft() {
		return mPaddingLeft;
	}

	@JsonSetter("paddingLeft")
	public void setPaddingLeft(String paddingLeft) {
		this.mPaddingLeft = paddingLeft;
	}
	
	public String getPaddingRight() {
		return mPaddingRight;
	}

	@JsonSetter("paddingRight")
	public void setPaddingRight(String paddingRight) {
		this.mPaddingRight = paddingRight;
	}

	/**
	 * @return the row
	 */
	public Row getRow() {
		return mRow;
	}

	/**
	 * @param row the row to set
	 */
	@JsonSetter("row")
	public void setRow(Row row) {
		this.mRow = row;
	}
	
	/**
	 * @return the informationText
	 */
	public InformationText getInformationText() {
		return mInformationText;
	}

	/**
	 * @param informationText the informationText to set
	 */
	@JsonSetter("informationText")
	public void setInformationText(InformationText informationText) {
		this.mInformationText = informationText;
	}
	
	/**
	 * @return the textField
	 */
	public TextField getTextField() {
		return mTextField;
	}

	/**
	 * @param textField the textField to set
	 */
	@JsonSetter("textField")
	public void setTextField(TextField textField) {
		this.mTextField = textField;
	}
	
	/**
	 * @return the buttom
	 */
	public Buttom getButtom() {
		return mButtom;
	}

	/**
	 * @param buttom the buttom to set
	 */
	@JsonSetter("buttom")
	public void setButtom(Buttom buttom) {
		this.mButtom = buttom;
	}

	/**
	 * @return the text
	 */
	public Text getText() {
		return mText;
	}

	/**
	 * @param text the text to set
	 */
	@JsonSetter("text")
	public void setText(Text text) {
		this.mText = text;
	}
	
	/**
	 * @return the sessionHeader
	 */
	public SessionHeader getSessionHeader() {
		return mSessionHeader;
	}

	/**
	 * @param sessionHeader the sessionHeader to set
	 */
	@JsonSetter("sessionHeader")
	public void setSessionHeader(SessionHeader sessionHeader) {
		this.mSessionHeader = sessionHeader;
	}

	/**
	 * @return the session
	 */
	public Session getSession() {
		return mSession;
	}

	/**
	 * @param session the session to set
	 */
	@JsonSetter("session")
	public void setSession(Session session) {
		this.mSession = session;
	}

	/**
	 * @return the Switch
	 */
	public Switch getSwitch() {
		return mSwitch;
	}

	/**
	 * @param theSwitch the switch to set
	 */
	@JsonSetter("switch")
	public void setSwitch(Switch theSwitch) {
		this.mSwitch = theSwitch;
	}

	/**
	 * @return the progressIndicator
	 */
	public ProgressIndicator getProgressIndicator() {
		return mProgressIndicator;
	}

	/**
	 * @param progressIndicator the progressIndicator to set
	 */
	@JsonSetter("progressIndicator")
	public void setProgressIndicator(ProgressIndicator progressIndicator) {
		this.mProgressIndicator = progressIndicator;
	}

	/**
	 * Always FORM, regardless of which children are present.
	 */
	@Override
	public UIStyleTypes getType() {
		return UIStyleTypes.FORM;
	}
}
