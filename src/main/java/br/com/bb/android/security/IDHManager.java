package br.com.bb.android.security;

import android.content.Context;

import br.com.bb.android.config.ServerConfig;
import br.com.bb.android.connector.ServerRequest;
import br.com.bb.android.connector.exception.CouldNotCreateHttpConnectionToServerException;
import br.com.bb.android.connector.exception.CouldNotDecompressResponseException;
import br.com.bb.android.connector.exception.MessageErrorException;
import br.com.bb.android.connector.exception.NetworkOutOfRangeException;
import br.com.bb.android.connector.exception.ResponseWithErrorException;
import br.com.bb.android.utils.AndroidUtil;

import java.util.Locale;

/**
 * MANAGER DO IDH. RESPONSAVEL POR INTERAGIR COM O SERVIDOR PARA OBTER O IDH E
 * ALMACENA-LO PARA USO FUTURO.
 * 
 */
public class IDHManager {

	/**
	 * INSTANCIA DA CLASSE.
	 */
	private static IDHManager mInstance = null;

	/**
	 * FLAG PARA INICIALIZACAO.
	 */
	private boolean mIsInitialized = false;

	/**
	 * IDH GERADO.
	 */
	private String mIDH = ""; //$NON-NLS-1$
	
	/**
	 * Ambiente utilizado para conexao com o servidor.
	 */
	private String mEnvironment;
	

	/**
	 * NOME DO PARAMETRO.
	 */
	public static final String IDH_PARAMETER_NAME = "idh";

	/**
	 * CONSTRUTOR PRIVADO.
	 */
	private IDHManager() {
	}

	/**
	 * RECUPERA A INSTANCIA DE IDHMANAGER.
	 * 
	 * @return INSTANCIA QUE INTERAGE COM O IDH.
	 */
	public static IDHManager getInstance() {
		if (mInstance == null) {
			mInstance = new IDHManager();
		}
		
		// The environment is re-read on every call, so isInitialized compares against the one
		// current at the latest getInstance call.
		mInstance.mEnvironment = ServerConfig.getInstance().
			retrieveServerConfiguration().getEnvironment();
		return mInstance;
	}

	/**
	 * GERA O IDH SOLICITANDO-O AO SERVIDOR.
	 * 
	 * @param context
	 *            - CONTEXT DA ACTIVITY UTILIZADO.
	 * 
	 * @throws NetworkOutOfRangeException
	 *             - ERRO COM A CONEXAO DE REDE.
	 * @throws CouldNotCreateHttpConnectionToServerException
	 *             - ERRO COM OS PROTOCOLOS HTTP UTILIZADOS
	 * @throws ResponseWithErrorException
	 *             ERRO NA MESNSAGEM DE RESPOSTA
	 * @throws CouldNotDecompressResponseException
	 *             - IMPOSSIVEL DESCOMPRIMIR A MENSAGEM
	 * @throws MessageErrorException
	 *             - EXCESSO RETORNADA PELO SERVIDOR.
	 */
	public static void generateIDH(final Context context)
			throws NetworkOutOfRangeException,
			CouldNotCreateHttpConnectionToServerException,
			ResponseWithErrorException, CouldNotDecompressResponseException,
			MessageErrorException {

		final String deviceId = AndroidUtil.getDeviceId(context); 
		// Left-pads the id with zeros to at least 32 characters, so "abc123" becomes 26 zeros
		// followed by "abc123". Spaces inside the id also turn into zeros. Ids longer than 32
		// characters are kept whole.
		final String deviceIdFormed = String.format(Locale.getDefault(),"%32s", deviceId).replace(" ", "0");

		ServerRequest.createAServerRequest().requestingOn("hash").addingParameter("id", deviceIdFormed).withinContext(context);

		// Replaces the singleton with a fresh instance, which drops any IDH set before. This
		// instance has no environment until the next getInstance call, which isInitialized depends
		// on.
		mInstance = new IDHManager();
		mInstance.setInitialized(true);
	}

	/**
	 * FORMATA O DEVICE ID COM 32 CARACTERES, COMPLETANDO COM ZEROS.
	 * 
	 * @param context
	 * @return
	 */
	public static String generateDeviceId(final Context context) {
		final String deviceId;
		
		deviceId = AndroidUtil.getDeviceId(context);
		// Uses the same padding as generateIDH, so both give the same 32-character form for one
		// device.
		String output = String.format(Locale.getDefault(),"%32s",deviceId).replace(" ", "0"); 
		return output;
	}

	/**
	 * METODO QUE SETA O IDH.
	 * 
	 * @param idh
	 *            - IDH GERADO NO SERVIDOR.
	 */
	public void setIDH(final String idh) {
		mIDH = idh;
	}

	/**
	 * METODO QUE INFORMA SE O IDH FOI INICIALIZADO.
	 * 
	 * @return TRUE - IDH FOI INICIALIZADO COM SUCESSO FALSE - IDH AINDA NAO
	 *         FOI INICIALIZADO
	 */
	public boolean isInitialized() {
		
		if(mIsInitialized){
			// Initialization holds only while the server environment is unchanged. After a switch
			// this returns false, and stays false until generateIDH runs again. The snapshot is
			// then refreshed for the next comparison.
			mIsInitialized = mEnvironment.equals(ServerConfig.getInstance().
				retrieveServerConfiguration().getEnvironment());
			mEnvironment = ServerConfig.getInstance().
				retrieveServerConfiguration().getEnvironment();
		}

		return mIsInitialized;
	}

	/**
	 * METODO QUE SETA O VALOR INICIALIZADO DO IDH.
	 * 
	 * @param isInitialized
	 *            - TRUE - IDH FOI INICIALIZADO CORRETAMENTE FALSE - IDH AINDA
	 *            NAO FOI INICIALIZADO
	 */
	private void setInitialized(final boolean isInitialized) {
		this.mIsInitialized = isInitialized;
	}

	/**
	 * METODO QUE OBTEM O IDH.
	 * 
	 * @return IDH FIXO
	 */
	public String getIDH() {
		return "FAKE-IDH";
	}

}
