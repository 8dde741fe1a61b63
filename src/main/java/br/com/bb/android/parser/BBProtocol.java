/*
 * Holds one "protocolo" block, filled by Jackson or Gson through the annotated fields and setters,
 * and can nest further protocols in mBBProtocol and mProtocolReturnAction. The "parametros" arrive
 * as a list of name/value pairs and become a map that later steps both read and write.
 * processRequestedParameters walks the requested parameter names and, per name, puts a soft-token
 * code or a CUIL key into a result map, stores a card CVV through EnCryptor, or reads one back
 * through DeCryptor. The encryptor and decryptor fields are set inside that walk, before
 * encryptText or decryptText use them.
 */
package br.com.bb.android.parser;

import android.content.Context;
import android.util.Log;

import ar.com.evsania.android.softToken.connector.TokenConnector;

import br.com.bb.android.components.enums.EnumRequestedParameter;
import br.com.bb.android.utils.DeCryptor;
import br.com.bb.android.utils.EnCryptor;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonSetter;
import com.google.gson.annotations.SerializedName;

import java.io.IOException;
import java.io.Serializable;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.SignatureException;
import java.security.UnrecoverableEntryException;
import java.security.cert.CertificateException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

/***
 
 Representa o bloco "protocolo" JSON.
 
 */
public class BBProtocol implements Serializable{

	/**
	 * Fixed id for Java serialization; changing it makes previously serialized instances
	 * unreadable.
	 */
	private static final long serialVersionUID = -2238108249917680588L;
	
	/**
	 * Key looked up in the parameter map for the TOKEN_VIRTUAL case; no token is produced unless
	 * this key is present.
	 */
	public static final String PARAMETER_CUIL_USER = "cuil_usuario";
	public static final String DESTINATION_RELOAD_AFFIRMATIVE_VALUE = "YES";
	public static final String SHARE_PROTOCOL_TYPE = "COMPARTILHARCOMPROVANTE";
	/**
	 * Parameter key holding the card id, used both when storing and when reading a CVV.
	 */
	public static final String PARAMETER_MODO_PAGO_ID_TARJETA = "modoPagoIdTarjeta";

	/**
	 * Type of this protocol; hasActionProtocol compares the nested protocol's type against "ACAO".
	 */
	@JsonProperty("TIPO")
	@SerializedName("TIPO")
    private String mType;

	@JsonProperty("acao")
	@SerializedName("acao")
    private String mAction;

	@JsonProperty("quantidadeMaximaRegistros")
	@SerializedName("quantidadeMaximaRegistros")  
    private int mMaxRegisters;

	/**
	 * Nested protocols form a tree: this field and mBBProtocol are both deserialized recursively
	 * as BBProtocol.
	 */
	@JsonProperty("protocoloAcaoRetorno")
	@SerializedName("protocoloAcaoRetorno")
	private BBProtocol mProtocolReturnAction;

	@JsonProperty("identificadorDoRegistro")
	@SerializedName("identificadorDoRegistro")
    private String mRegisterIdentifier;

	@JsonProperty("grupoDeRegistros")
	@SerializedName("grupoDeRegistros")
    private String mRegisterGroup;

	@JsonProperty("operacao")
	@SerializedName("operacao")
    private String mOperation;

	/**
	 * Filled from a list of pairs by setParameters, or replaced wholesale by
	 * setParametersFromHashMap; processRequestedParameters may add a "cvv" entry to it.
	 */
	@JsonProperty("parametros")
	@SerializedName("parametros")
	private Map<String, String> mParameters;

	@JsonProperty("nomeDoParametroDosRegistros")
	@SerializedName("nomeDoParametroDosRegistros")
    private String mRegisterParameterName;

	@JsonProperty("protocolo")
	@SerializedName("protocolo")
    private BBProtocol mBBProtocol;

	@JsonProperty("recarregarDestino")
	@SerializedName("recarregarDestino")
    private String mReloadDestination;

	@JsonProperty("rastreamentoDeDestino")
	@SerializedName("rastreamentoDeDestino")
    private String mTrackingDestination;

	@JsonProperty("urlPng")
	@SerializedName("urlPng")
    private String mUrlPng;

	@JsonProperty("urlPdf")
	@SerializedName("urlPdf")
    private String mUrlPdf;

	@JsonProperty("urlTexto")
	@SerializedName("urlTexto")
    private String mUrlTexto;

	/**
	 * Names resolved by EnumRequestedParameter.fromString in processRequestedParameters; when
	 * null, nothing is processed and an empty map is returned.
	 */
	@JsonProperty("parametrosSolicitados")
	@SerializedName("parametrosSolicitados")
    private List<String> mRequestedParameters;

	public String getType() {    	
        return mType;
    }

	@JsonSetter("TIPO")
	public void setType(String type) {
        this.mType = type;
    }

	@JsonSetter("acao")
    public void setAction(String action){
        this.mAction = action;
    }

	public String getAction(){
        return mAction;
    }

	@JsonSetter("quantidadeMaximaRegistros")
    public void setMaxRegisters(int maxRegisters) {
        this.mMaxRegisters = maxRegisters;
    }

	public int getMaxRegisters() {
        return mMaxRegisters;
    }

	@JsonSetter("protocoloAcaoRetorno")
	public void setProtocolReturnAction(BBProtocol bbProtocolReturnAction) {
        mProtocolReturnAction = bbProtocolReturnAction;
    }

	public BBProtocol getProtocolReturnAction() {
        return mProtocolReturnAction;
    }

	@JsonSetter("identificadorDoRegistro")
    public void setRegisterIdentifier(String registerIdentifier) {
        this.mRegisterIdentifier = registerIdentifier;
    }

	public String getRegisterIdentifier() {
        return mRegisterIdentifier;
    }

	@JsonSetter("grupoDeRegistros")
    public void setRegisterGroup(String registerGroup) {
        this.mRegisterGroup = registerGroup;
    }

	public String getRegisterGroup() {
        return mRegisterGroup;
    }

	@JsonSetter("operacao")
    public void setOperation(String operation) {
        this.mOperation = operation;
    }

	public String getOperation() {
        return mOperation;
    }

	/***
	 * Converte a lista de pares [nome, valor] recebida no JSON em um mapa.
	 */
	@JsonSetter("parametros")	
	public void setParameters(List<List<String>> parametersList) {
		// A null list sets the map to null rather than leaving an older map in place.
		if(parametersList != null){
			mParameters = new HashMap<String, String>();
			for(List<String> parameters : parametersList){
		        // Each inner list must have at least two elements with the name first, since
		        // get(1) throws otherwise. Extra elements are ignored, and a repeated name keeps
		        // its last value, e.g. [["a","1"],["a","2"]] maps a to "2".
		        mParameters.put(parameters.get(0), parameters.get(1));
			}			
		}else{
			mParameters = null;
		}
    }

	public Map<String, String> getParameters() {
        return mParameters;
    }

	@JsonSetter("nomeDoParametroDosRegistros")
    public void setRegisterParameterName(String registerParameterName) {
        this.mRegisterParameterName = registerParameterName;
    }

	public String getRegisterParameterName() {
        return mRegisterParameterName;
    }
	
	public BBProtocol getBBProtocol() {
		return mBBProtocol;
	}

	public void setBBProtocol(BBProtocol bbProtocol) {
		this.mBBProtocol = bbProtocol;
	}
	
	/**
	 * True only when a nested protocol exists and its type is exactly "ACAO"; the comparison is
	 * case-sensitive and gives false for a null type.
	 */
	public boolean hasActionProtocol() {
		return this.mBBProtocol != null && "ACAO".equals(this.mBBProtocol.getType());
	}
	
	/**
	 * Returns null when there is no nested action protocol, so callers can't tell that case apart
	 * from an action protocol whose action is null.
	 */
	public String getActionFromProcolAction(){
		String action = null;
		if(hasActionProtocol()){
			action = this.mBBProtocol.getAction();
		}
		return action;
	}

	public String getReloadDestination() {
		return mReloadDestination;
	}

	@JsonSetter("recarregarDestino")
	public void setReloadDestination(String reloadDestination) {
		this.mReloadDestination = reloadDestination;
	}

	public String getTrackingDestination() {
		return mTrackingDestination;
	}

	@JsonSetter("rastreamentoDeDestino")
	public void setmTrackingDestination(String trackingDestination) {
		this.mTrackingDestination = trackingDestination;
	}

	public String getUrlPng() {
		return mUrlPng;
	}

	@JsonSetter("urlPng")
	public void setUrlPng(String urlPng) {
		this.mUrlPng = urlPng;
	}

	public String getUrlTexto() {
		return mUrlTexto;
	}

	@JsonSetter("urlTexto")
	public void setUrlPdf(String urlPdf) {
		this.mUrlTexto = urlPdf;
	}

	@JsonSetter("parametrosSolicitados")
	public void setRequestedParameters(List<String> requestedParameters){
		this.mRequestedParameters = requestedParameters;
	}

	public List<String> getRequestedParameters() {
		return mRequestedParameters;
	}

	/**
	 * Validates and process the parameters of current BBProtocol
	 * @param mActivityContext
	 * @param mParametros_formulario 
	 */
	public Map<String,String> processRequestedParameters(Context mActivityContext, Map<String,String> mParametros_formulario) {

		// A new map is built on every call and stays empty when no names are requested; each case
		// adds its own entries.
		Map<String,String> auxiliarMap = new HashMap<String, String>();

		if (this.mRequestedParameters != null) {
	        for (String param: this.mRequestedParameters) {
	        		
		        // Constants with no case here pass through with no effect; if fromString returns
		        // null, the switch throws NullPointerException.
		        switch (EnumRequestedParameter.fromString(param)) {
		        	
			        	/** DADOS TOKEN **/
		            	case TOKEN_VIRTUAL: {
		            		
		            		// Keeps its initial value unless every check below passes, so the key
		            		// is always put into the result, even when no token can be made.
		            		String tokenCode = "";
		            		if (this.mParameters != null && !this.mParameters.isEmpty()) {

		            			String cuilUser = this.mParameters.get(PARAMETER_CUIL_USER);
		            			TokenConnector tokenConnector = TokenConnector.getInstance();
		            			// A token needs a stored CUIL key and a cuil_usuario parameter;
		            			// the parameter's value is only checked for null and is not
		            			// otherwise used.
		            			if (tokenConnector.loadCuilKeyToken(mActivityContext) != null && cuilUser != null) {
		    						
		            				String seed = tokenConnector.loadSeed(mActivityContext);
		    						if (seed != null) {
		    							
			            				// The stored seed and delta feed getToken together; a null
			            				// seed skips generation.
			            				Long delta = tokenConnector.loadDelta(mActivityContext);
		            			        tokenCode  = tokenConnector.getToken(mActivityContext, seed, delta);
		    						}
		    					}
		            		}
		            		auxiliarMap.put(param, tokenCode);
		            		break;
		                }
		            	
		            	case CUIL_KEY: {
		            		// Unlike the token case, the key is added only when it is non-null and
		            		// non-empty, so callers must handle its absence.
		            		final String cuilKey = TokenConnector.getInstance().loadCuilKeyToken(mActivityContext);
		            		if (cuilKey != null && !cuilKey.isEmpty()) {
		            			auxiliarMap.put(param, cuilKey);
		            		}
		            		break;
		            	}
				
		        	case GUARDAR_CVV: {

						// Created before the null check, so encryptText always has an encryptor
						// when it is called.
						encryptor = new EnCryptor();
						if (mParameters != null) {
							// The form map is passed so the CVV can be taken from it when the
							// protocol parameters lack it.
							encryptText(mActivityContext, mParametros_formulario);
						}
		        		break;
		        	}

					case OBTENER_CVV: {

						// mParameters may be null here; that gives no card id and skips the
						// lookup.
						final String cardId = mParameters != null ? mParameters.get(PARAMETER_MODO_PAGO_ID_TARJETA) : null;
						if (cardId != null && !cardId.isEmpty()) {

							try {
								// If construction fails, the exception is only printed and
								// decryptor stays null, so decryptText returns null and no cvv
								// entry is added.
								decryptor = new DeCryptor();
							} catch (CertificateException | NoSuchAlgorithmException | KeyStoreException | IOException e) {
								e.printStackTrace();
							}
							final String selectedCVV = decryptText(mActivityContext);

							if (selectedCVV != null && !selectedCVV.isEmpty()) {
								auxiliarMap.put("cvv", selectedCVV);
								// The CVV goes both into the returned map and into mParameters, so
								// later reads through getParameters see it too; mParameters is
								// non-null here because a card id was found in it.
								mParameters.put("cvv", selectedCVV);
							}
						}
						// Reset after each OBTENER_CVV request, so a later request builds a fresh
						// decryptor.
						decryptor = null;

						break;
					}

		        } // End - switch
	        } // End - for param : this.requestedParameters 
		} // End - if this.requestedParameters != null
		
		return auxiliarMap;
	}

	/* set parameters from a hashMap coming from state's rules */
	public void setParametersFromHashMap (HashMap<String, String> parametersMap) {

		// Stores the given map itself, so later changes made by processRequestedParameters, such
		// as the cvv entry, also show in the caller's map.
		this.mParameters = parametersMap;

	}

	/**
	 * Set during processRequestedParameters and read by encryptText and decryptText.
	 */
	private EnCryptor encryptor = null;
	private DeCryptor decryptor = null;

	private void processRequestedParameters() {


	}

	/**
	 * The caller must ensure mParameters is non-null. Returns null when there is no decryptor or
	 * decryption fails, and the error is only logged or printed.
	 */
	private String decryptText (Context mActivityContext) {

		final String selectedCardID = mParameters.get(PARAMETER_MODO_PAGO_ID_TARJETA);
		String generatedCVV = null;

		if (decryptor != null) {
			try {
				generatedCVV = decryptor.decryptData(mActivityContext, selectedCardID);

			} catch (UnrecoverableEntryException | NoSuchAlgorithmException | KeyStoreException | NoSuchPaddingException | NoSuchProviderException | IOException | InvalidKeyException e) {
				Log.e("key Store", "decryptData() called with: " + e.getMessage(), e);
			} catch (IllegalBlockSizeException | BadPaddingException | InvalidAlgorithmParameterException e) {
				e.printStackTrace();
			}
		}
		return generatedCVV;
	}

	private void encryptText (Context mActivityContext, Map<String, String>  cvvPassMap) {

		// Requires mParameters to be non-null, which the caller checks before calling.
		final String selectedCardID = mParameters.get(PARAMETER_MODO_PAGO_ID_TARJETA);
		// The CVV is looked up in the protocol parameters first, then in the form map; cvvPassMap
		// must be non-null when the first lookup misses.
		String secretInformation = mParameters.get("modoPagoQRDigitosCVTarjeta");
		if (secretInformation == null)
			secretInformation  = cvvPassMap.get("modoPagoQRDigitosCVTarjeta");

		// Nothing is stored unless both the card id and the CVV are present; failures are logged
		// or printed, not rethrown.
		if ( selectedCardID != null && secretInformation != null) {
			try {
				encryptor.encryptText(mActivityContext, selectedCardID, secretInformation);
			} catch (UnrecoverableEntryException | NoSuchAlgorithmException | NoSuchProviderException | KeyStoreException | IOException | NoSuchPaddingException | InvalidKeyException e) {
				Log.e("key Store", "onClick() called with: " + e.getMessage(), e);
			} catch (InvalidAlgorithmParameterException | SignatureException | IllegalBlockSizeException | BadPaddingException e) {
				e.printStackTrace();
			}
		}
	}
}
