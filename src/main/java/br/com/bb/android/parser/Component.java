/*
 * Holds one node of a screen description read from JSON by Jackson, mapping each Portuguese key to
 * a field, with custom deserializers converting some values. Nodes form a tree through the
 * componentes list, and the tabs and step lists hold more Component instances. setParentScreen can
 * be called only from this package; it walks down the componentes tree so every descendant points
 * to the same screen. Several getters fill in defaults on demand, and some store them. Identity
 * comes from a random UUID key per instance, not from field contents, so two components that look
 * alike stay distinct.
 */
package br.com.bb.android.parser;

import br.com.bb.android.components.ComponentType;
import br.com.bb.android.parser.deserializer.RuleDeserializer;
import br.com.bb.android.parser.deserializer.SizeDeserializer;
import br.com.bb.android.utils.StringUtil;

import com.fasterxml.jackson.annotation.JsonGetter;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonSetter;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class Component implements Serializable {
	
	/**
	 * Fixed id for Java serialization, so stored instances are checked against this value and not
	 * against an id computed from the class shape.
	 */
	private static final long serialVersionUID = -1975508491984779980L;
	
	@JsonProperty("icone")
	private String mIcon;
	
	/**
	 * Fields with initializers keep those defaults when the JSON omits their key, because Jackson
	 * only touches properties present in the input.
	 */
	@JsonProperty("posicaoIcone")
	private IconPosition mIconPosition = IconPosition.ESQUERDA; //Default
	
    @JsonProperty("exibir")
    private OrientationDisplay mDisplay = OrientationDisplay.ALL; //Default

	@JsonProperty("tipoDeBorda")
	private BorderType mBorderType = BorderType.SQUARE; //Default
	
	@JsonProperty("tipoDeDocumento")
	private DocumentType mDocumentType;
	
    @JsonProperty("tamanho")
    private Size mSize=Size.NORMAL;
    
    @JsonProperty("desenhaLinha")
    private boolean mDrawLine = true;
    
    /**
     * Boxed, unlike the primitive flags, so an explicit JSON null stores null here and
     * getVoltarNativo then returns null instead of false.
     */
    @JsonProperty("voltarNativo")
	private Boolean mVoltarNativo = false;
    
    /**
     * Starts at 3, and setAutoCompleteMinChars only replaces it with values from 3 to 32.
     */
    @JsonProperty("longitudeMinimaParaPesquisa")
    private int mAutoCompleteMinChars = 3;

	/**
	 * Child nodes; stays null until set or until getComponents creates an empty list.
	 */
	@JsonProperty("componentes")
	private List<Component> mComponents;
	
	@JsonProperty("acao")
	private String mAction;
	
	@JsonProperty("protocol")
	private BBProtocol mProtocol;
	
	@JsonProperty("esconderFundo")
	private boolean mHideBackground;
	
	@JsonProperty("contador")
	private int mCounter;
	
	/**
	 * Type string read by getValue and equals; starts as ComponentType.DEFAULT's type when the
	 * JSON has no TIPO key.
	 */
	@JsonProperty("TIPO")
	private String mType = ComponentType.DEFAULT.getType();
	
	@JsonProperty("visivel")
	private boolean mVisible = true;
	
	@JsonProperty("texto")
	private String mText;
	
	@JsonProperty("formato")
	private String mFormat;
	
	/**
	 * Null means no width was given; getWidth turns that into a stored 0.0.
	 */
	@JsonProperty("largura")
	private Double mWidth;
	
	@JsonProperty("tamanhoDoTexto")
	private String mTextSize;
	
	@JsonProperty("alinhamentoDoTexto")
	private String mTextAlign;
	
	@JsonProperty("corDoTexto")
	private String mTextColor;
	
	@JsonProperty("origem")
	private String mOrigin;
	
	@JsonProperty("hashEmHexa")
	private String mHashInHexa;
	
	@JsonProperty("cor")
	private String mColor;
	
	@JsonProperty("ativo")
	private boolean mActive;
	
	@JsonProperty("opcoesModal")
	private boolean	mModalOption;
	
	@JsonProperty("textoInformativo")
	private String mInformationText;
	
	@JsonProperty("valor")
	private String mValue;
	
	@JsonProperty("autoSkip")
	private boolean mAutoSkip;
	
	@JsonProperty("senha")
	private boolean mPassword;
	
	@JsonProperty("mascara")
	private String mMask;

	@JsonProperty("tipoDeTeclado")
	private String mKeyboardType;
	
	@JsonProperty("mensagemObrigatorio")
	private String mRequiredMessage;
	
	@JsonProperty("expressaoValidadora")
	private String mValidatorExpression;
	
	/**
	 * Options and bars are not created on demand, so their getters can return null.
	 */
	@JsonProperty("opcoes")
	private List<Option> mOptions;

	@JsonProperty("barras")
	private List<Option> mBars;

	@JsonProperty("validacoes")
	private List<Validation> mValidations;
	
	@JsonProperty("nome")
	private String mName;
	
	@JsonProperty("selecionado")
	private boolean mSelected;
	
	@JsonProperty("enabled")
	private boolean mEnabled;
	
	@JsonProperty("listaDeEventos")
	private List<Event> mEvents;

	@JsonProperty("conteudoDaImagem")
	private String mImageContent;
	
	@JsonProperty("urlDaImagemDeFundo")
	private String mBackgroundImageUrl;
	
	@JsonProperty("hashDaImagemDeFundoEmHexa")
	private String mBackgroundImageHashInHexa;

	@JsonProperty("executaValidacao")
	private boolean mExecuteValidation;
	
	@JsonProperty("dica")
	private String mHint;
	
	@JsonProperty("regra")
	private Rule mRule;
	
	@JsonProperty("abas")
	private List<Component> mTabs;

	@JsonProperty("titulo")
	private String mTitle;
	
	@JsonProperty("escala")
	private String mScale;
	
	@JsonProperty("listaDeEtapas")
	private List<Component> mStepsList;
	
	@JsonProperty("tag")
	private Integer tag;
	
	@JsonProperty("resolucao")
	private Resolucao mResolucao;
	
	@JsonProperty("altura")
	private Double mHeight;
	
	@JsonProperty("estilo")
	private String mStyle;
	
	@JsonProperty("url")
	private String mURL;
	
	@JsonProperty("html")
	private String mHTML;
	
	@JsonProperty("borda")
	private String mBorder;
	
	@JsonProperty("formatoDoPreview")
	private PreviewType mBorderPreview;
	
	@JsonProperty("corDaBorda")
	private String mBorderColor;
	
	@JsonProperty("limiteTotal")
	private Integer mTotalLimit;
	
	@JsonProperty("visualizavel")
	private boolean mViewable;
	
	@JsonProperty("espacamento")
	private String mSpacingBottom;
	
	@JsonProperty("alinhamento")
	private String mAlignment;
	
    @JsonProperty("protocoloSelecao")
    private BBProtocol mSelectedProtocol;

    @JsonProperty("mensagemNenhumResultado")
    private String mNoMatchesFoundLegend;

	@JsonProperty("servicoPesquisa")
	private String mSearchServiceUrl;

	@JsonProperty("parametroPesquisa")
	private String mSearchParameter;

	@JsonProperty("gradiente")
	private Gradient mGradient;
	
	@JsonProperty("coordenadas")
	private Coordinate mCoordinate;
	
	/**
	 * The field has no JSON annotation; it is filled through setTextFont, which is bound to the
	 * "fonte" key.
	 */
	private String mTextFont;
	
	/**
	 * No JSON annotation on the field; it is set through setResource and carried over by the copy
	 * constructor.
	 */
	private int mResource;
	
	@JsonProperty("quantidadeDeLinhas")
	private Integer mNumberLines;
	
	@JsonProperty("quantidadeDeCaracteres")
	private Integer mNumberCharacters;
	
	@JsonProperty("voltarLogin")
	private boolean mBackToLogin;
	
	@JsonProperty("legenda")
	private String mLabel;
	
	@JsonProperty("truncarTexto")
	private Boolean mTruncateText;
	
	@JsonProperty("interLineado")
	private String mInterLineado;
	
	@JsonProperty("aplicarFondo")
    private boolean mAplicarFondo;
	
	@JsonProperty("ratio")
	private Double mRatio;
	
    @JsonProperty("fechaDesde")
    private String fechaDesde;

    @JsonProperty("fechaHasta")
    private String fechaHasta;

    @JsonProperty("feriados")
    private List<String> feriados;
    
     @JsonProperty("tamanhoMaximo")
    private int mMaxLength;
    
    @JsonProperty("acessibilidade")
    private String mContentDescription;
	
	/**
	 * Not mapped from JSON; it is set only by setParentScreen, which also pushes it down to
	 * descendants.
	 */
	private Screen mParentScreen;
	
	/**
	 * Fresh random value per instance and the only input to hashCode. equals also requires the
	 * very same UUID object, so components match only when they share one key instance.
	 */
	protected UUID key=UUID.randomUUID();
	
	/**
	 * Leaves every field at its declared default and gives the instance a new key, which is the
	 * state deserialization fills in.
	 */
	public Component() { }
	
	/**
	 * Makes a shallow copy by reading the source through its getters, so getter defaults carry
	 * over: a null width becomes 0.0, a null mask becomes "", a null document type becomes
	 * DocumentType.PADRAO, and a checkbox value passes through getValue. Lists are the source's
	 * own objects, so changes through one component show in the other. Fields not listed, such as
	 * type, counter, hint, title and tabs, keep the new instance's defaults. The copy gets its own
	 * key, so right after construction it does not equal its source.
	 */
	public Component(Component component) {
		this();
		this.mAction = component.getAction();
		this.mProtocol = component.getProtocol();
		this.mActive = component.isActive();
		this.mModalOption = component.isModalOption();
		this.mAutoSkip = component.isAutoSkip();
		this.mBackgroundImageHashInHexa = component.getBackgroundImageHashInHexa();
		this.mBackgroundImageUrl = component.getBackgroundImageUrl();
		this.mBorderType = component.getBorderType();
		this.mColor = component.getColor();
		// getComponents stores a new empty list on the source when it had none, so from here on
		// source and copy share that one list.
		this.mComponents = component.getComponents();
		this.mDisplay = component.getDisplay();
		this.mEvents = component.getEvents();
		this.mExecuteValidation = component.isExecuteValidation();
		this.mFormat = component.getFormat();
		this.mHashInHexa = component.getHashInHexa();
		this.mIcon = component.getIcon();
		this.mIconPosition = component.getIconPosition();
		this.mHideBackground  =component.isHideBackground();
		this.mImageContent = component.getImageContent();
		this.mInformationText = component.getInformationText();
		this.mKeyboardType = component.getKeyboardType();
		this.mMask = component.getMask();
		this.mName = component.getName();
		this.mOptions = component.getOptions();
		this.mBars = component.getBars();
		// getValidations creates and stores an empty list on the source if needed; both objects
		// then share it.
		this.mValidations = component.getValidations();
		this.mOrigin = component.getOrigin();
		// Copied directly without calling setParentScreen, so the shared children are not
		// re-pointed.
		this.mParentScreen = component.getParentScreen();
		this.mPassword = component.isPassword();
		this.mRequiredMessage = component.getRequiredMessage();
		this.mResource = component.getResource();
		this.mSelected = component.isSelected();
		this.mEnabled = component.isEnabled();
		this.mSize = component.getSize();
		this.mText = component.getText();
		this.mTextAlign = component.getTextAlign();
		this.mTextColor = component.getTextColor();
		this.mTextSize = component.getTextSize();
		this.mValidatorExpression = component.getValidatorExpression();
		// The copy's type is still the default, but this reads the source's value through the
		// source's type. For a "caixaDeSelecao" source this stores "true" or the stored value when
		// selected, and null when not.
		this.mValue = component.getValue();
		this.mVisible = component.isVisible();
		this.mWidth = component.getWidth();
		this.mHeight = component.getHeight();
		this.mRatio = component.getRatio();
		this.mRule = component.getRule();
		// getStepsList creates and keeps an empty list on the source when absent, so it too ends
		// up shared.
		this.mStepsList = component.getStepsList();
		this.mStyle = component.getStyle();
		this.mURL = component.getURL();
		this.mHTML = component.getHTML();
		this.mDocumentType = component.getDocumentType();
		this.mBorder = component.getBorder();
		this.mBorderPreview = component.getBorderPreview();
		this.mBorderColor = component.getBorderColor();
		this.mTotalLimit = component.getTotalLimit();
		this.mCoordinate = component.getCoordinate();
	}
	
	public Integer getTotalLimit() {
		return mTotalLimit;
	}
	
	@JsonSetter("limiteTotal")
	public void setTotalLimit(Integer total) {
		mTotalLimit = total;
	}
	
	@JsonGetter("icone")
	public String getIcon() {
		return mIcon;
	}
	
	@JsonSetter("icone")
	public void setIcon(String icon) {
		this.mIcon = icon;
	}
	
	@JsonGetter("posicaoIcone")	
	public IconPosition getIconPosition() {
		return mIconPosition;
	}
	
	@JsonSetter("posicaoIcone")
	public void setIconPosition(IconPosition iconPosition) {
		this.mIconPosition = iconPosition;
	}
	
	/**
	 * Never returns null. The first call on a childless node stores a new empty list, and only
	 * setComponents(null) can make the field null again.
	 */
	public List<Component> getComponents() {
		if(mComponents == null)
			mComponents = new ArrayList<Component>();
		return mComponents;
	}
	
	@JsonSetter("componentes")
	public void setComponents(List<Component> components) {
		this.mComponents = components;
	}
	
	public String getAction() {
		return mAction;
	}
	
	
	@JsonSetter("acao")
	public void setAction(String action) {
		this.mAction = action;
	}
	
	public BBProtocol getProtocol() {
		return mProtocol;
	}
	
	@JsonSetter("protocolo")
	public void setProtocol(BBProtocol protocol) {
		this.mProtocol = protocol;
	}
	
	public boolean isHideBackground() {
		return mHideBackground;
	}
	
	@JsonSetter("esconderFundo")
	public void setHideBackground(boolean hideBackground) {
		this.mHideBackground = hideBackground;
	}
	
	public boolean isExecuteValidation() {
		return mExecuteValidation;
	}
	
	@JsonSetter("executaValidacao")
	public void setExecuteValidation(boolean executeValidation) {
		this.mExecuteValidation = executeValidation;
	}
	
	public int getCounter() {
		return mCounter;
	}
	
	@JsonSetter("contador")
	public void setCounter(int counter) {
		this.mCounter = counter;
	}
	
	public String getType() {
		return mType;
	}
	
	/**
	 * getValue compares this value with "caixaDeSelecao" by calling equals on it, so a null type
	 * makes getValue throw NullPointerException.
	 */
	@JsonSetter("TIPO")
	public void setType(String type) {
		this.mType = type;
	}
	
	public boolean isVisible() {
		return mVisible;
	}
	
	@JsonSetter("visivel")
	public void setVisible(boolean visible) {
		this.mVisible = visible;
	}
	
	public String getText() {
		return mText;
	}
	
	@JsonSetter("texto")
	public void setText(String text) {
		this.mText = text;
	}
	
	public String getFormat() {
		return mFormat;
	}
	
	@JsonSetter("formato")
	public void setFormat(String format) {
		this.mFormat = format;
	}
	
	/**
	 * Turns a missing width into 0.0 and stores it, so after one call the field is no longer null
	 * and an absent width can't be told apart from an explicit 0.
	 */
	public Double getWidth() {
		if (mWidth == null){
			mWidth = 0.0;
		}
		return mWidth;
	}
	
	@JsonSetter("largura")
	public void setWidth(Double width) {
		this.mWidth = width;
	}
	
	public String getTextSize() {
		return mTextSize;
	}
	
	@JsonSetter("tamanhoDoTexto")
	public void setTextSize(String textSize) {
		this.mTextSize = textSize;
	}
	
	public String getTextAlign() {
		return mTextAlign;
	}
	
	@JsonSetter("alinhamentoDoTexto")
	public void setTextAlign(String textAlign) {
		this.mTextAlign = textAlign;
	}
	
	public String getTextColor() {
		return mTextColor;
	}
	
	@JsonSetter("corDoTexto")
	public void setTextColor(String textColor) {
		this.mTextColor = textColor;
	}
	
	public String getOrigin() {
		return mOrigin;
	}
	
	@JsonSetter("origem")
	public void setOrigin(String origin) {
		this.mOrigin = origin;
	}
	
	public String getHashInHexa() {
		return mHashInHexa;
	}
	
	@JsonSetter("hashEmHexa")
	public void setHashInHexa(String hashInHexa) {
		this.mHashInHexa = hashInHexa;
	}
	
	public String getColor() {
		return mColor;
	}
	
	@JsonSetter("cor")
	public void setColor(String color) {
		this.mColor = color;
	}
	
	public boolean isActive() {
		return mActive;
	}
	
	@JsonSetter("ativo")
	public void setActive(boolean active) {
		this.mActive = active;
	}
	
	public boolean isModalOption() {
		return mModalOption;
	}
	
	@JsonSetter("opcoesModal")
	public void setModalOption(boolean modalOption) {
		this.mModalOption = modalOption;
	}
	
	public String getInformationText() {
		return mInformationText;
	}
	
	@JsonSetter("textoInformativo")
	public void setInformationText(String informationText) {
		this.mInformationText = informationText;
	}
	
	/**
	 * Checkbox components ("caixaDeSelecao") report a value only while selected. Selected with no
	 * stored value gives "true"; selected with "S" stored gives "S"; unselected gives null
	 * whatever is stored. Every other type returns the raw field. The type must be non-null here.
	 */
	public String getValue() {
		if (this.getType().equals("caixaDeSelecao")) {
			return this.isSelected() ? mValue == null ? "true" : mValue : null;
		}
		return mValue;
	}
	
	@JsonSetter("valor")
	public void setValue(String value) {
		this.mValue = value;
	}
	
	public boolean isAutoSkip() {
		return mAutoSkip;
	}
	
	@JsonSetter("autoSkip")
	public void setAutoSkip(boolean autoSkip) {
		this.mAutoSkip = autoSkip;
	}
	
	public boolean isPassword() {
		return mPassword;
	}
	
	@JsonSetter("senha")
	public void setPassword(boolean password) {
		this.mPassword = password;
	}
	
	/**
	 * A null mask reads as "" but is not stored; hasMask checks the raw field instead.
	 */
	public String getMask() {
		return mMask == null ? "" : mMask;
	}
	
	@JsonSetter("mascara")
	public void setMask(String mask) {
		this.mMask = mask;
	}
	
	public String getKeyboardType() {
		return mKeyboardType;
	}
	
	@JsonSetter("tipoDeTeclado")
	public void setKeyboardType(String keyboardType) {
		this.mKeyboardType = keyboardType;
	}
	
	public String getRequiredMessage() {
		return mRequiredMessage;
	}
	
	@JsonSetter("mensagemObrigatorio")
	public void setRequiredMessage(String requiredMessage) {
		this.mRequiredMessage = requiredMessage;
	}
	
	public String getValidatorExpression() {
		return mValidatorExpression;
	}
	
	@JsonSetter("expressaoValidadora")
	public void setValidatorExpression(String validatorExpression) {
		this.mValidatorExpression = validatorExpression;
	}
	
	/**
	 * Unlike getComponents, this returns null when no options were set.
	 */
	public List<Option> getOptions() {
		return mOptions;
	}
	
	@JsonSetter("barras")
	public void setBars(List<Option> bars) {
		this.mBars = bars;
	}
	
	public List<Option> getBars() {
		return mBars;
	}
	
	@JsonSetter("opcoes")
	public void setOptions(List<Option> options) {
		this.mOptions = options;
	}
	
	/**
	 * Same on-demand creation as getComponents: never returns null, and the created list is kept.
	 */
	public List<Validation> getValidations() {
		if(mValidations == null) {
			mValidations = new ArrayList<Validation>();
		}
		return mValidations;
	}
	
	@JsonSetter("validacoes")
	public void setValidations(List<Validation> validations) {
		this.mValidations = validations;
	}
	
	public String getName() {
		return mName;
	}
	
	@JsonSetter("nome")
	public void setName(String name) {
		this.mName = name;
	}

	/**
	 * Null until setParentScreen has run on this node or on an ancestor in the componentes tree.
	 */
	public Screen getParentScreen() {
		return mParentScreen;
	}
	
	/**
	 * For checkbox components this flag decides whether getValue returns a value or null.
	 */
	@JsonSetter("selecionado")
	public void setSelected(boolean selected) {
		this.mSelected = selected;
	}
	
	public boolean isSelected() {
		return mSelected;
	}
	
	public boolean isEnabled() {
		return mEnabled;
	}
	
	public void setEnabled(boolean enabled) {
		this.mEnabled = enabled;
	}
	
	/**
	 * May return null; no empty list is created here.
	 */
	public List<Event> getEvents() {
		return mEvents;
	}
	
	@JsonSetter("listaDeEventos")
	public void setEvents(List<Event> events) {
		this.mEvents = events;
	}
	
	public OrientationDisplay getDisplay() {
		return mDisplay;
	}

	/**
	 * The "exibir" value is converted by OrientationDisplayDeserializer before it reaches this
	 * setter; the border, size, rule, document and preview setters below work the same way with
	 * their own deserializers.
	 */
	@JsonSetter("exibir")
	@JsonDeserialize(using = OrientationDisplayDeserializer.class)
	public void setDisplay(OrientationDisplay display) {
		this.mDisplay = display;
	}
	
	public String getImageContent() {
		return mImageContent;
	}
	
	@JsonSetter("conteudoDaImagem")
	public void setImageContent(String imageContent) {
		this.mImageContent = imageContent;
	}
	
	public String getBackgroundImageUrl() {
		return mBackgroundImageUrl;
	}

	@JsonSetter("urlDaImagemDeFundo")
	public void setBackgroundImageUrl(String mBackgroundImageUrl) {
		this.mBackgroundImageUrl = mBackgroundImageUrl;
	}
	
	public String getBackgroundImageHashInHexa() {
		return mBackgroundImageHashInHexa;
	}

	@JsonSetter("hashDaImagemDeFundoEmHexa")
	public void setBackgroundImageHashInHexa(String backgroundImageHashInHexa) {
		this.mBackgroundImageHashInHexa = backgroundImageHashInHexa;
	}
	
	@JsonSetter("tipoDeBorda")
	@JsonDeserialize(using = BorderTypeDeserializer.class)
	public void setBorderType(BorderType borderType) {
		this.mBorderType = borderType;
	}
	
	public BorderType getBorderType() {
		return mBorderType;
	}

	@JsonSetter("tamanho")
	@JsonDeserialize(using = SizeDeserializer.class)
	public void setSize(Size size) {
		this.mSize=size;
	}
	
	public Size getSize() {
		return mSize;
	}
	
	@JsonSetter("dica")
	public void setHint(String mHint) {
		this.mHint = mHint;
	}
	
	public String getHint() {
		return mHint;
	}
	
	public Rule getRule() {
		return mRule;
	}
	
	@JsonSetter("regra")
	@JsonDeserialize(using = RuleDeserializer.class)
	public void setRule(Rule mRule) {
		this.mRule = mRule;
	}
	
	/**
	 * Can return null when the JSON had no abas key.
	 */
	public List<Component> getTabs() {
		return mTabs;
	}
	
	@JsonSetter("abas")
	public void setTabs(List<Component> tabs) {
		mTabs = tabs;
	}
	
	public String getTitle() {
		return mTitle;
	}
	
	@JsonSetter("titulo")
	public void setTitle(String mTitle) {
		this.mTitle = mTitle;
	}
	
	/**
	 * Package-private, so only code in this package links nodes to a screen. It sets this node's
	 * screen, then recurses through each child, so a call on a root reaches the whole componentes
	 * tree depth first. Tabs and steps lists are not walked.
	 */
	void setParentScreen(Screen parentScreen) {
		this.mParentScreen = parentScreen;
		defineParentScreenReferenceToChildComponents();
	}

	/**
	 * Reads the field directly instead of calling getComponents, so walking childless nodes does
	 * not create empty lists on them. Recursion depth equals tree depth.
	 */
	private void defineParentScreenReferenceToChildComponents() {
		if(mComponents != null && !mComponents.isEmpty()) {
			for (Component component : mComponents) {
				component.setParentScreen(this.mParentScreen);
			}
		}
	}
	
	/**
	 * True exactly when a protocol is set; the action string is not consulted.
	 */
	public boolean causeAction(){
		return this.getProtocol() != null;
	}
	
	/**
	 * Uses StringUtil.isEmptyString on the raw field to decide.
	 */
	public boolean hasInformationText() {
		return !StringUtil.isEmptyString(this.mInformationText);
	}
	
	/**
	 * Reads the raw field, not getMask, so the "" fallback there plays no part in this test.
	 */
	public boolean hasMask(){
		return !StringUtil.isEmptyString(this.mMask);
	}
	
	/**
	 * Goes through getComponents, so asking creates and stores an empty list on a childless node.
	 * It is true once at least one child exists.
	 */
	public boolean hasChildren(){
		return this.getComponents() != null && this.getComponents().size() > 0;
	}
	
	/**
	 * Returns 0 for a node without children, and like hasChildren it creates the empty list as a
	 * side effect.
	 */
	public int childCount(){
		return this.getComponents() != null ? this.getComponents().size() : 0;
	}
	
	public int getResource() {
		return mResource;
	}
	
	public void setResource(int resource) {
		this.mResource = resource;
	}
	
	public void setMaxLength(int maxLength){
		this.mMaxLength = maxLength;
	}
	
	public int getMaxLength(){
		return this.mMaxLength;
	}
	
	public String getScale() {
		return mScale;
	}
	
	@JsonSetter("escala")
	public void setScale(String mScale) {
		this.mScale = mScale;
	}
	
	public boolean isDrawLine() {
		return mDrawLine;
	}
	
	@JsonSetter("desenhaLinha")
	public void setDrawLine(boolean drawLine) {
		this.mDrawLine = drawLine;
	}
	
	/**
	 * Creates and keeps an empty list when none exists, so it never returns null.
	 */
	public List<Component> getStepsList() {
		if (mStepsList == null) {
			mStepsList = new ArrayList<>();
		}
		return mStepsList;
	}
	
	@JsonSetter("listaDeEtapas")
	public void setStepsList(List<Component> stepsList) {
		this.mStepsList = stepsList;
	}
	
	@JsonSetter("resolucao")
	public void setResolucao(Resolucao resolucao) {
		this.mResolucao = resolucao;
	}
	
	@JsonGetter("resolucao")
	public Resolucao getResolucao() {
		return mResolucao;
	}
	
	@JsonGetter("altura")
	public Double getHeight() {
		return mHeight;
	}
	
	@JsonSetter("altura")
	public void setHeight(Double height) {
		this.mHeight = height;
	}
	
	public String getStyle() {
		return mStyle;
	}
	
	@JsonSetter("estilo")
	public void setStyle(String mStyle) {
		this.mStyle = mStyle;
	}
	
	public String getURL() {
		return mURL;
	}
	
	@JsonGetter("html")
	public String getHTML() {
		return mHTML;
	}
	
	@JsonSetter("html")
	public void setHTML(String html) {
		this.mHTML = html;
	}
	
	@JsonGetter("tipoDeDocumento")
	public DocumentType getDocumentType() {
		// Falls back to DocumentType.PADRAO when unset without storing it, so the field itself can
		// stay null.
		return mDocumentType == null ? DocumentType.PADRAO : mDocumentType;
	}
	
	@JsonSetter("tipoDeDocumento")
	@JsonDeserialize(using = DocumentTypeDeserializer.class)
	public void setDocumentType(DocumentType documentType) {
		this.mDocumentType = documentType;
	}
	
	@JsonGetter("borda")
	public String getBorder() {
		return mBorder;
	}

	@JsonSetter("borda")
	public void setBorder(String border) {
		this.mBorder = border;
	}
	
	@JsonGetter("formatoDoPreview")
	public PreviewType getBorderPreview() {
		return mBorderPreview;
	}
	
	@JsonSetter("formatoDoPreview")
	@JsonDeserialize(using = PreviewTypeDeserializer.class)
	public void setBorderPreview(PreviewType borderPreview) {
		this.mBorderPreview = borderPreview;
	}
	
	@JsonGetter("corDaBorda")
	public String getBorderColor() {
		return mBorderColor;
	}
	
	@JsonSetter("corDaBorda")
	public void setBorderColor(String borderColor) {
		this.mBorderColor = borderColor;
	}
	
	@JsonGetter("visualizavel")
	public boolean isViewable() {
		return mViewable;
	}
	
	@JsonSetter("visualizavel")
	public void setViewable(boolean viewable) {
		this.mViewable = viewable;
	}
	
	/**
	 * Depends only on the key, so it stays fixed while other fields change and a component can
	 * still be found in hash-based collections after edits.
	 */
	@Override
	public int hashCode() {
		return key.hashCode();
	}
	
	/**
	 * Returns false for null and for any class other than exactly Component, subclasses included.
	 * Otherwise it is true only when both hold the same UUID object, compared with == rather than
	 * equals, and the types are non-null and equal. Two components decoded from identical JSON get
	 * different keys and are not equal. A component compared with itself is equal only if its type
	 * is non-null.
	 */
	@Override
	public boolean equals(Object object) {
		boolean retVal = false;
		if (object == null ||  object.getClass() != Component.class);
		else {
			Component c = (Component) object;
			if(c.key == key && (mType != null) && 
				mType.equals(c.mType)) {
				retVal = true;
			}
		}
		return retVal;
	}

	public String getSpacingBottom() {
		return mSpacingBottom;
	}

	@JsonSetter("espacamento")
	public void setSpacingBottom(String mSpacingBottom) {
		this.mSpacingBottom = mSpacingBottom;
	}

	public String getAlignment() {
		return mAlignment;
	}

	@JsonSetter("alinhamento")
	public void setAlignment(String mAlignment) {
		this.mAlignment = mAlignment;
	}

	@JsonSetter("voltarNativo")
	public void setVoltarNativo(Boolean back) {
		this.mVoltarNativo = back;
	}
	
	/**
	 * Returns false by default, but null if the JSON gave null explicitly.
	 */
	public Boolean getVoltarNativo() {
		return mVoltarNativo;
	}

	public int getAutoCompleteMinChars() {
		return mAutoCompleteMinChars;
	}

	/**
	 * Accepts only values from 3 to 32 inclusive; anything else is ignored and the previous value
	 * stays. Example: 5 sets 5, while 2 or 40 leave the default 3 in place.
	 */
	@JsonSetter("longitudeMinimaParaPesquisa")
	public void setAutoCompleteMinChars(int autoCompleteMinChars) {
		if (autoCompleteMinChars >= 3 && autoCompleteMinChars <= 32){
			this.mAutoCompleteMinChars = autoCompleteMinChars;
		}
	}

    @JsonSetter("mensagemNenhumResultado")
    public void setNoMatchesFoundLegend(String noMatchesFoundLegend) {
        mNoMatchesFoundLegend = noMatchesFoundLegend;
    }

    public String getNoMatchesFoundLegend() {
        return mNoMatchesFoundLegend;
    }

    @JsonSetter("protocoloSelecao")
    public BBProtocol getOnSelectedProtocol() {
        return mSelectedProtocol;
    }

	public String getSearchServiceUrl(){
		return mSearchServiceUrl;
	}

	@JsonSetter("servicoPesquisa")
	public void setSearchServiceUrl(String searchServiceUrl) {
		this.mSearchServiceUrl = searchServiceUrl;
	}

	public String getSearchParameter() {
		return mSearchParameter;
	}

	@JsonSetter("parametroPesquisa")
	public void setSearchParameter(String searchParameter) {
		this.mSearchParameter = searchParameter;
	}

	public Gradient getGradient() {
		return mGradient;
	}

	@JsonSetter("gradiente")
	public void setGradient(Gradient gradient) {
		this.mGradient = gradient;
	}
	
	public String getTextFont() {
		return mTextFont;
	}
	
	@JsonSetter("fonte")
	public void setTextFont(String textFont) {
		this.mTextFont = textFont;
	}
	
	public Coordinate getCoordinate() {
		return mCoordinate;
	}
	
	@JsonSetter("coordinate")
	public void setCoordinate(Coordinate coordinate) {
		this.mCoordinate = coordinate;
	}
	
	public void setNumberLines(Integer lines) {
		this.mNumberLines = lines;
	}
	
	public Integer getNumberLines() {
		return mNumberLines;
	}
	
	public void setNumberCharacters(Integer characters) {
		this.mNumberCharacters = characters;
	}
	
	public Integer getNumberCharacters() {
		return mNumberCharacters;
	}
	
	public boolean getBackToLogin() {
		return mBackToLogin;
	}

	public void setBackToLogin(boolean backToLogin) {
		this.mBackToLogin = backToLogin;
	}
	
	public String getLabel() {
		return mLabel;
	}
	
	public void setLabel(String label) {
		this.mLabel = label;
	}
	
	/**
	 * Boxed, so null means not given, as distinct from false.
	 */
	public Boolean getTruncateText() {
		return mTruncateText;
	}
	
	public void setTruncateText(Boolean truncate) {
		this.mTruncateText = truncate;
	}

	public String getInterLineado() {
		return mInterLineado;
	}
	
	public void setInterLineado(String interLineado) {
		this.mInterLineado = interLineado;
	}

	public boolean getApplyBackground() {
		return mAplicarFondo;
	}

	public void setApplyBackground(boolean applyBackground) {
		this.mAplicarFondo = applyBackground;
	}
	
	public Double getRatio() {
		return mRatio;
	}

	public void setRatio(Double ratio) {
		this.mRatio = ratio;
	}

    /**
     * The date bounds are kept as raw strings; nothing here parses them or checks that the start
     * comes before the end.
     */
    public String getFechaDesde() {
        return fechaDesde;
    }

    @JsonSetter("fechaDesde")
    public void setFechaDesde(String fechaDesde) {
        this.fechaDesde = fechaDesde;
    }

    public String getFechaHasta() {
        return fechaHasta;
    }

    @JsonSetter("fechaHasta")
    public void setFechaHasta(String fechaHasta) {
        this.fechaHasta = fechaHasta;
    }

    /**
     * Returns the stored list itself, or null when the JSON had no feriados key.
     */
    public List<String> getFeriados() {
        return feriados;
    }

    @JsonSetter("feriados")
    public void setFeriados(List<String> feriados) {
        this.feriados = feriados;
    }

    /**
     * Null when the JSON omits the key, since the field is boxed.
     */
    public Integer getTag() {
        return tag;
    }

    @JsonSetter("tag")
    public void setTag(Integer tag) {
        this.tag = tag;
    }
    
    public String getmContentDescription() {
		return mContentDescription;
	}

	public void setmContentDescription(String mContentDescription) {
		this.mContentDescription = mContentDescription;
	}

}
