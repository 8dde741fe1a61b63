/*
 * Client account model filled from the login JSON response, passed between Android components as a
 * Parcelable and stored with Java serialization. Jackson annotations map Portuguese and Spanish
 * response keys onto the private fields here, and onto inherited ClientAccount fields through
 * overridden accessors. The Parcel constructor and writeToParcel must keep the same order. The
 * segment setter routes the raw code through EAccountSegment, and the copy constructor lifts a
 * plain ClientAccount into this type.
 */
package br.com.bb.segmentation.client;

import android.os.Parcel;
import android.os.Parcelable;

import br.com.bb.android.accountmanager.ClientAccount;
import br.com.bb.android.accountmanager.TransferedAccount;
import br.com.bb.android.error.ReportErrorBuilder;
import br.com.bb.android.session.SessionClientAccount;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonRootName;

import java.io.Serializable;
import java.util.Map;

/**
 * With Jackson root wrapping enabled, the object is read from and written under the key login.
 */
@JsonRootName("login")
public class SegmentedClientAccount extends ClientAccount implements SessionClientAccount, Serializable {

  /**
   * Changing this value makes instances serialized under the old value fail to deserialize.
   */
  private static final long serialVersionUID = 2988448498783933219L;

  /**
   * Typed on ClientAccount, so unparceling yields a ClientAccount whose runtime class is
   * SegmentedClientAccount.
   */
  public static final Parcelable.Creator<ClientAccount> CREATOR =
      new Parcelable.Creator<ClientAccount>() {
        @Override
        public ClientAccount createFromParcel(Parcel in) {
          return new SegmentedClientAccount(in);
        }

        @Override
        public ClientAccount[] newArray(int size) {
          return new ClientAccount[size];
        }
      };

  @JsonProperty("mensagemDeErro")
  private String mErrorMessage;

  @JsonProperty("codigo")
  private String mCodigo;

  @JsonProperty("mensaje")
  private String mMensaje;

  @JsonProperty("onBoarding")
  private boolean mOnBoarding;

  @JsonProperty("esClaveATM")
  private boolean mEsClaveATM;

  @JsonProperty("claveMigrada")
  private boolean mClaveMigrada;

  @JsonProperty("tyC")
  private boolean mTyC;

  @JsonProperty("eMail")
  private String mEmailAddress;

  @JsonProperty("nombreApellido")
  private String mNameSurname;

  @JsonProperty("excepcion")
  private String mException;

  @JsonProperty("key")
  private String mCuilKey;

  @JsonProperty("pais")
  private String mCountryCode;

  @JsonProperty("tipoDocumentoBanelco")
  private String mTipoDocumentoBanelco;

  @JsonProperty("nroDocumentoBanelco")
  private String mNroDocumentoBanelco;

  private ReportErrorBuilder mReportErrorBuilder;

  /**
   * Held in this class rather than the superclass, because getEndpoints and setEndpoints are
   * overridden to use this field.
   */
  @JsonProperty("endpoints")
  private Map<String, String> endpoints;

  public SegmentedClientAccount() {}

  public SegmentedClientAccount(Parcel in) {

    super(in);

    // Must come after super(in), because writeToParcel writes the superclass data first and
    // mErrorMessage last. mErrorMessage is the only field of this class that crosses the parcel,
    // so mCodigo, the boolean flags and the rest come back at their defaults.
    this.mErrorMessage = in.readString();
  }

  public SegmentedClientAccount(ClientAccount client) {

    super();
    // Copies field by field through accessors. The segment goes through setClientSegment, so it
    // keeps the source's enum value instead of passing through retrieveAccountSegmentFrom.
    this.setIdentifier(client.getIdentifier());
    this.setAccountNumber(client.getAccountNumber());
    this.setClientBranch(client.getClientBranch());
    this.setHolder(client.getHolder());
    this.setClientImage(client.getClientImage());
    this.setClientName(client.getClientName());
    this.setClientSegment(client.getClientSegment());
    this.setLastAccess(client.getLastAccess());
    // Lands in this class's endpoints field because setEndpoints is overridden below.
    this.setEndpoints(client.getEndpoints());
  }

  /**
   * Superclass data first, then mErrorMessage: the order the Parcel constructor reads them back.
   */
  @Override
  public void writeToParcel(Parcel parcel, int flags) {

    super.writeToParcel(parcel, flags);
    parcel.writeString(mErrorMessage);
  }

  @Override
  @JsonProperty("nomeCliente")
  public String getClientName() {
    return super.getClientName();
  }

  @Override
  @JsonProperty("nomeCliente")
  public void setClientName(String name) {
    super.setClientName(name);
  }

  @Override
  @JsonProperty("titularidade")
  public Integer getHolder() {
    // A missing holder reads as -1; for example, a response without titularidade gives getHolder()
    // == -1 rather than null.
    return mHolder != null ? mHolder : -1;
  }

  @Override
  @JsonProperty("titularidade")
  public void setHolder(Integer holder) {
    this.mHolder = holder;
  }

  @Override
  @JsonProperty("dependenciaOrigem")
  public String getClientBranch() {
    return mClientBranch;
  }

  @Override
  @JsonProperty("dependenciaOrigem")
  public void setClientBranch(String clientBranch) {
    this.mClientBranch = clientBranch;
  }

  /**
   * The key numeroContratoOrigem is read into and written from the inherited mAccountNumber field.
   */
  @JsonProperty("numeroContratoOrigem")
  public String getContractNumber() {
    return this.mAccountNumber;
  }

  @JsonProperty("numeroContratoOrigem")
  public void setContractNumber(String accountNumber) {
    this.mAccountNumber = accountNumber;
  }

  @JsonProperty("segmento")
  public EAccountSegment getEAccountSegment() {

    return super.getClientSegment();
  }

  @JsonProperty("segmento")
  public void setEAccountSegment(String segment) {

    // retrieveAccountSegmentFrom returns ESTILO for every input, so any segmento value from JSON,
    // such as PRIVATE, is stored as ESTILO.
    super.setClientSegment(EAccountSegment.retrieveAccountSegmentFrom(segment));
  }

  /**
   * imagemCliente is stored directly in the inherited mClientImage field.
   */
  @JsonProperty("imagemCliente")
  public String getClientPicture() {
    return this.mClientImage;
  }

  @JsonProperty("imagemCliente")
  public void setClientPicture(String clientPicture) {
    this.mClientImage = clientPicture;
  }

  /**
   * habilitadoParaAtendimentoRemoto sets the inherited mBBMessageEnable flag, which is read back
   * through isBBMessageEnable; that getter has no JSON annotation.
   */
  @JsonProperty("habilitadoParaAtendimentoRemoto")
  public void setBBMessageEnable(boolean BBMessageEnable) {
    mBBMessageEnable = BBMessageEnable;
  }

  /**
   * clienteMigrado is bound to a TransferedAccount object and kept in the inherited field; there
   * is no getter here.
   */
  @JsonProperty("clienteMigrado")
  public void setTransferedAccount(TransferedAccount transferedAccount) {
    mTransferedAccount = transferedAccount;
  }

  public boolean isBBMessageEnable() {
    return mBBMessageEnable;
  }

  public String getErrorMessage() {
    return mErrorMessage;
  }

  public void setErrorMessage(String errorMessage) {
    mErrorMessage = errorMessage;
  }

  public String getCodigo() {
    return mCodigo;
  }

  public void setCodigo(String codigo) {
    mCodigo = codigo;
  }

  public String getMensaje() {
    return mMensaje;
  }

  public void setMensaje(String mensaje) {
    mMensaje = mensaje;
  }

  @Override
  public String getStringId() {
    // Expects mIdentifier to be set, and returns its toString.
    return this.mIdentifier.toString();
  }

  @Override
  public String getStringHolder() {
    // Converts the raw mHolder field, without the -1 fallback that getHolder applies.
    return this.mHolder.toString();
  }

  public ReportErrorBuilder getReportErrorBuilder() {
    return mReportErrorBuilder;
  }

  public void setReportErrorBuilder(ReportErrorBuilder reportErrorBuilder) {
    mReportErrorBuilder = reportErrorBuilder;
  }

  public String getCountryCode() {
    return mCountryCode;
  }

  public void setCountryCode(String countryCode) {
    mCountryCode = countryCode;
  }

  public String getException() {
    return mException;
  }

  public void setException(String exception) {
    mException = exception;
  }

  public String getNameSurname() {
    return this.mNameSurname;
  }

  public void setNameSurname(String nameSurname) {
    this.mNameSurname = nameSurname;
  }

  public String getEmailAddress() {
    return this.mEmailAddress;
  }

  public void setEmailAddress(String emailAddress) {
    this.mEmailAddress = emailAddress;
  }

  public String getmCuilKey() {
    return this.mCuilKey;
  }
  public void setmCuilKey(String mCuilKey) {
    this.mCuilKey = mCuilKey;
  }

  public boolean getEsClaveATM() {
    return this.mEsClaveATM;
  }

  public void setEsClaveATM(boolean esClaveATM) {
    this.mEsClaveATM = esClaveATM;
  }

  public boolean getOnBoarding() {
    return this.mOnBoarding;
  }

  public void setOnBoarding(boolean onBoarding) {
    this.mOnBoarding = onBoarding;
  }

  public boolean getClaveMigrada() {
    return this.mClaveMigrada;
  }

  public void setClaveMigrada(boolean claveMigrada) {
    this.mClaveMigrada = claveMigrada;
  }

  public boolean getTyC() {
    return this.mTyC;
  }

  public void setTyC(boolean TyC) {
    this.mTyC = TyC;
  }

  public String getTipoDocumentoBanelco() {
    return this.mTipoDocumentoBanelco;
  }

  public void setTipoDocumentoBanelco(String tipoDocumentoBanelco) {
    this.mTipoDocumentoBanelco = tipoDocumentoBanelco;
  }

  public String getNroDocumentoBanelco() {
    return this.mNroDocumentoBanelco;
  }

  public void setNroDocumentoBanelco(String nroDocumentoBanelco) {
    this.mNroDocumentoBanelco = nroDocumentoBanelco;
  }

  /**
   * Returns the stored map itself, so a caller's changes to it affect this account.
   */
  @Override
  public Map<String, String> getEndpoints() {
    return endpoints;
  }

  @Override
  public void setEndpoints(Map<String, String> endpoints) {
    this.endpoints = endpoints;
  }
}
