package br.com.bb.android.config;

import android.util.Log;

import br.com.bb.android.environment.EnumEnvironment;
import br.com.bb.android.utils.StringUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * Configurador do servidor da requisição. Configuração dos endereços servidores
 * que poderão servir as requisições.
 */
public class ServerConfig {

	// Inicio dos ambientes
	private static final String LOCAL = "1";
	private static final String DESARROLLO = "desamobile";
	private static final String HOMOLOGACION = "homomobile";
	private static final String TESTING = "mobiletesting";
	private static final String PIVOT = "pivotmobile";
	public static final String PRODUCCION = "mobilepersonas2";
	// Fim dos ambientes

	private static final ServerConfig SINGLETON = new ServerConfig();

	/**
	 * This flag is static, so build() takes effect once per process.
	 */
	private static boolean mBuilt = false;

	public static final String ENVIRONMENT_PRODUCAO = "producao";
	public static String ENVIRONMENT_BBINTERNATIONAL = "bbinternacional_producao";

	public static ServerConfigPrototyper BUILDER = new ServerConfigPrototyper();

	private static Map<String, ServerRequest> mServerConfigurations;

	private String ip;
	private EnumEnvironment mEnvironmentGroup = EnumEnvironment.PRODUCTION;
	private String mEnvironmentContext;

	private String ENVIRONMENT_LOCAL = "local";
	private String ENVIRONMENT_LOCAL_BBINTERNATIONAL = "bbinternacional_local";
	private String ENVIRONMENT_DESENVOLVIMENTO = "desenvolvimento";
	private String ENVIRONMENT_DESENVOLVIMENTO_BBINTERNATIONAL = "bbinternacional_desenv";
	private String ENVIRONMENT_HOMOLOGACAO = "homologacao";
	private String ENVIRONMENT_HOMOLOGACAO_BBINTERNATIONAL = "bbinternacional_homologa";
	private String ENVIRONMENT_TESTING = "testing";
	private String ENVIRONMENT_TESTING_BBINTERNATIONAL = "bbinternacional_testing";
	private String ENVIRONMENT_PIVOT = "pivot";
	private String ENVIRONMENT_PIVOT_BBINTERNATIONAL = "bbinternacional_pivot";

	/**
	 * This key is used until setEnvironment is called, so build() should register a "producao"
	 * configuration.
	 */
	private String mEnvironment = ENVIRONMENT_PRODUCAO;

	private ServerConfig() {

	}

	/**
	 * Retorna uma instância singleton desta classe.
	 * 
	 * @return instância singleton desta classe.
	 */
	public static ServerConfig getInstance() {
		return SINGLETON;
	}

	private static void setServerConfigurations(Map<String, ServerRequest> mServerConfigurations) {
		ServerConfig.mServerConfigurations = mServerConfigurations;
	}

	/**
	 * Grupo de ambiente a ser utilizado.
	 * 
	 * @param environmentGroup
	 *            the environmentGroup to set
	 */
	public void setEnvironmentGroup(EnumEnvironment environmentGroup) {
		mEnvironmentGroup = environmentGroup;
	}

	/**
	 * Define o grupo de configuração de endereço de servidor. Opcionalmente é
	 * passando o contexto a ser utilizado para montar a URL de acesso
	 * 
	 * @param environmentGroup
	 *            grupo de ambiente
	 * @param environmentContext
	 *            Contexto a ser utilizado
	 * @param ip
	 *            ip do servidor
	 */
	public void setEnvironmentGroup(EnumEnvironment environmentGroup, String environmentContext, String ip) {
		setEnvironmentGroup(environmentGroup);
		mEnvironmentContext = environmentContext;
		this.ip = ip;
	}

	/**
	 * Retorna o grupo de configuração de endereço de servidor.
	 */
	public EnumEnvironment getEnvironmentGroup() {
		return mEnvironmentGroup;
	}

	/**
	 * Retorna a URL para realizar a request para o servidor do ambiente
	 * configurado.
	 * 
	 * @return a url para se conectar ao servidor
	 */
	public String getURL() {
		StringBuilder url = new StringBuilder();

		ServerRequest serverConfig = retrieveServerConfiguration();
		// Format: protocol, protocol separator, domain, then the port separator and port only when
		// the port is non-empty, then path separator, context, path separator. The result always
		// ends with the path separator.
		url.append(serverConfig.getProtocol()).append(HostConfigurationSeparatorsEnum.PROTOCOL_SEPARATOR.toString())
				.append(serverConfig.getDomain())
				.append(StringUtil.isEmptyString(serverConfig.getPort()) ? "" : HostConfigurationSeparatorsEnum.PORT_SEPARATOR.toString() + serverConfig.getPort())
				.append(HostConfigurationSeparatorsEnum.PATH_SEPARATOR.toString()).append(serverConfig.getContext()).append(HostConfigurationSeparatorsEnum.PATH_SEPARATOR.toString());

		Log.d("URL", url.toString());
		return url.toString();
	}

	/**
	 * Retorna o TokenServer do ambiente configurado.
	 * 
	 * @return O tokenServer do ambiente configurado.
	 */
	public String getSoftTokenServer() {
		return retrieveServerConfiguration().getTokenServer();
	}

	/**
	 * Retorna o domínio do ambiente configurado.
	 * 
	 * @return O domínio do ambiente configurado.
	 */
	public String getDomainServer() {
		return retrieveServerConfiguration().getDomain();
	}

	/**
	 * Retorna o PowerMarketingServer do ambiente configurado.
	 * 
	 * @return O PowerMarketingServer do ambiente configurado.
	 */
	public String getPowerMarketingServer() {
		return retrieveServerConfiguration().getPowerMarketingServer();
	}

	/**
	 * Recupera a configuração de servidor utilizado para o ambiente configurado.
	 * 
	 * @return configuração de servidor ou {@code null} caso não exista.
	 */
	public ServerRequest retrieveServerConfiguration() {
		// This requires BUILDER.build() to have run. The result is null when no configuration was
		// registered under the current key.
		return mServerConfigurations.get(mEnvironment);
	}

	/**
	 * Ambiente a ser utilizado.
	 * 
	 * @param environment
	 *            the environment to set
	 */
	public void setEnvironment(String environment) {
		// The key is derived from the group as it is at call time. Set the group, and the context,
		// before calling this method, because changing them afterwards does not remap
		// mEnvironment. In each non-production group, only ENVIRONMENT_BBINTERNATIONAL selects the
		// international key, and every other value selects the plain key. environment must not be
		// null in those groups.
		if (mEnvironmentGroup == EnumEnvironment.DEVELOPMENT) {
			mEnvironment = getEnvironmentDevelopment(environment);
			configureEnvironmentContext();
		} else if (mEnvironmentGroup == EnumEnvironment.LOCAL) {
			mEnvironment = getEnvironmentLocal(environment);
			configureEnvironmentContext();
		} else if (mEnvironmentGroup == EnumEnvironment.TESTING) {
			mEnvironment = getEnvironmentTesting(environment);
			configureEnvironmentContext();
		} else if (mEnvironmentGroup == EnumEnvironment.HOMOLOGATION) {
			mEnvironment = getEnvironmentHomologa(environment);
			configureEnvironmentContext();
		} else if (mEnvironmentGroup == EnumEnvironment.PIVOT) {
			mEnvironment = getEnvironmentPivot(environment);
			configureEnvironmentContext();
		} else {
			// In PRODUCTION, or any group not listed above, the value is used verbatim as the map
			// key, and no context is applied.
			mEnvironment = environment;
		}
	}

	/**
	 * Configura o contexto de acesso da aplicação do ambiente a ser utilizado
	 */
	private void configureEnvironmentContext() {
		// This writes into the shared ServerRequest held in the map, so the new context stays in
		// effect for every later getURL call.
		if (isContextValid()) {
			retrieveServerConfiguration().setContext(mEnvironmentContext);
		}
	}

	/**
	 * Recupera o contexto de acesso da URL
	 * 
	 * @return O contexto de acesso da URL
	 */
	private String getEnviromentContext() {
		return mEnvironmentContext;
	}

	/**
	 * Verifica se tem algum ambiente valido
	 * 
	 * @return {@code true} se estiver com o ambiente não vazio senão
	 *         {@code false}
	 */
	private boolean isContextValid() {
		// An empty context, or the PRODUCTION group, leaves the context given to the builder
		// untouched.
		return (!StringUtil.isEmptyString(mEnvironmentContext) && !mEnvironmentGroup.equals(EnumEnvironment.PRODUCTION));
	}

	/**
	 * Recupera ambiente Testing
	 * 
	 * @return ambiente a ser utilizado
	 */
	private String getEnvironmentTesting(String environment) {
		if (environment.equals(ENVIRONMENT_BBINTERNATIONAL)) {
			return ENVIRONMENT_TESTING_BBINTERNATIONAL;
		}
		return ENVIRONMENT_TESTING;
	}

	/**
	 * Recupera ambiente Homologação
	 * 
	 * @return ambiente a ser utilizado
	 */
	private String getEnvironmentHomologa(String environment) {
		if (environment.equals(ENVIRONMENT_BBINTERNATIONAL)) {
			return ENVIRONMENT_HOMOLOGACAO_BBINTERNATIONAL;
		}
		return ENVIRONMENT_HOMOLOGACAO;
	}

	/**
	 * Recupera ambiente Local
	 * 
	 * @return ambiente a ser utilizado
	 */
	private String getEnvironmentLocal(String environment) {
		if (environment.equals(ENVIRONMENT_BBINTERNATIONAL)) {
			return ENVIRONMENT_LOCAL_BBINTERNATIONAL;
		}
		return ENVIRONMENT_LOCAL;
	}

	/**
	 * Recupera ambiente Desenvolvimento
	 * 
	 * @return ambiente a ser utilizado
	 */
	private String getEnvironmentDevelopment(String environment) {
		if (environment.equals(ENVIRONMENT_BBINTERNATIONAL)) {
			return ENVIRONMENT_DESENVOLVIMENTO_BBINTERNATIONAL;
		}
		return ENVIRONMENT_DESENVOLVIMENTO;
	}

	/**
	 * Recupera ambiente pivot
	 * 
	 * @return ambiente a ser utilizado
	 */
	private String getEnvironmentPivot(String environment) {
		if (environment.equals(ENVIRONMENT_BBINTERNATIONAL)) {
			return ENVIRONMENT_PIVOT_BBINTERNATIONAL;
		}
		return ENVIRONMENT_PIVOT;
	}
	
	/**
	 * Use to retrieve the environment by domain
	 * 
	 * @return Enum of type of environment
	 */
	public EnumEnvironment getEnvironmentByDomin() {
		// split takes a regular expression, so the dot is quoted. An unquoted "." would match
		// every character and leave no labels.
		String regex = Pattern.quote(".");
		// This needs a configuration for the current environment key. Without one, getDomainServer
		// has no ServerRequest to read.
		String s = getDomainServer();
		String[] domin = s.split(regex);

		// Only the first dot-separated label of the domain decides the group. For example,
		// "desamobile.example" gives "desamobile", which maps to DEVELOPMENT. Any label not
		// listed, including LOCAL, falls through to LOCAL.
		switch (domin[0]) {
		case PRODUCCION:
			return EnumEnvironment.PRODUCTION;
		case DESARROLLO:
			return EnumEnvironment.DEVELOPMENT;
		case TESTING:
			return EnumEnvironment.TESTING;
		case HOMOLOGACION:
			return EnumEnvironment.HOMOLOGATION;
		case PIVOT:
			return EnumEnvironment.PIVOT;
		case LOCAL:
		default:
			return EnumEnvironment.LOCAL;
		}
	}

	/**
	 * Classe que irá prototipar a configuração do servidor. Deve-se utilizar a
	 * {@link ServerConfigPrototyper#build()} para efetivar a configuração e
	 * disponibilizá-la para ser recuperada através da classe
	 * {@link ServerConfig}.
	 */
	public static class ServerConfigPrototyper {

		private boolean mStart = false;

		private Map<String, ServerRequest> mServerConfigurations;

		private ServerRequest mCurrentConfiguration;

		/**
		 * Informa o protocolo do servidor (HTTPS, HTTP, ...). Não se deve
		 * declarar separadores de protocolo ('://').
		 * 
		 * @param protocol
		 *            nome do protocolo.
		 * @return {@link ServerConfigPrototyper}.
		 */
		public ServerConfigPrototyper withProtocol(String protocol) {
			mCurrentConfiguration.setProtocol(protocol);
			return this;
		}

		/**
		 * Informa o domínio do servidor.
		 * 
		 * @param domain
		 *            domínio servidor.
		 * @return {@link ServerConfigPrototyper}.
		 */
		public ServerConfigPrototyper withDomain(String domain) {
			mCurrentConfiguration.setDomain(domain);
			return this;
		}

		/**
		 * Informa o início da configuração de um servidor a ser utilizado. Para
		 * encerrar esta configuração deve se utilizar o metodo
		 * {@link ServerConfigPrototyper#endServerConfiguration()}.
		 * 
		 * @param environment
		 *            ambiente ao qual a configuração de servidor será
		 *            associada.
		 * @return {@link ServerConfigPrototyper}.
		 */
		public ServerConfigPrototyper startServerConfiguration(String environment) {
			// This discards any configuration that was started but not ended. Every with* call
			// needs a configuration started here.
			mCurrentConfiguration = new ServerRequest(environment);
			return this;
		}

		/**
		 * Informa o encerramento da configuração de servidor.
		 * 
		 * @return {@link ServerConfigPrototyper}.
		 */
		public ServerConfigPrototyper endServerConfiguration() {
			// If startServerConfiguration was not called, nothing is stored.
			if (mCurrentConfiguration != null) {
				if (mServerConfigurations == null) {
					mServerConfigurations = new HashMap<String, ServerRequest>();
				}
				// A second configuration for the same environment replaces the first.
				mServerConfigurations.put(mCurrentConfiguration.getEnvironment(), mCurrentConfiguration);
			}
			mCurrentConfiguration = null;
			return this;
		}

		/**
		 * Informa o contexto da aplicação.
		 * 
		 * @param context
		 *            contexto de deploy da aplicação.
		 * @return {@link ServerConfigPrototyper}.
		 */
		public ServerConfigPrototyper withContext(String context) {
			mCurrentConfiguration.setContext(context);
			return this;
		}

		/**
		 * Informa a porta de acesso ao servidor.
		 * 
		 * @param port
		 *            porta de acesso.
		 * @return {@link ServerConfigPrototyper}.
		 */
		public ServerConfigPrototyper withPort(String port) {
			mCurrentConfiguration.setPort(port);
			return this;
		}

		/**
		 * Informa a URL do servidor de marketing.
		 * 
		 * @param powerMarketingServer
		 *            url do servidor de marketing.
		 * @return {@link ServerConfigPrototyper}.
		 */
		public ServerConfigPrototyper withPowerMarketingServer(String powerMarketingServer) {
			mCurrentConfiguration.setPowerMarketingServer(powerMarketingServer);
			return this;
		}

		/**
		 * Informa a URL do servidor de token virtual.
		 * 
		 * @param tokenServer
		 *            url do servidor de token virtual.
		 * @return {@link ServerConfigPrototyper}.
		 */
		public ServerConfigPrototyper withTokenServer(String tokenServer) {
			mCurrentConfiguration.setTokenServer(tokenServer);
			return this;
		}

		/**
		 * Sinaliza o início da definição da configuração do servidor.
		 * 
		 * @return {@link ServerConfigPrototyper}.
		 */
		public ServerConfigPrototyper start() {
			mStart = true;
			return this;
		}

		/**
		 * Efetiva a configuração de servidor.
		 */
		public void build() {
			// Nothing happens before start() or after a first successful build. The map is handed
			// over by reference, so entries that endServerConfiguration adds to the same map later
			// are visible too.
			if (!mBuilt && mStart) {
				ServerConfig.setServerConfigurations(mServerConfigurations);
				mBuilt = true;
			}
		}
	}
}
