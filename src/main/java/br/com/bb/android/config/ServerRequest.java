package br.com.bb.android.config;

/**
 * Server address of one environment, as registered through
 * {@link ServerConfig.ServerConfigPrototyper}: protocol, domain, optional port and deploy context,
 * plus the marketing and virtual token servers of that environment.
 */
public class ServerRequest {

	private final String mEnvironment;
	private String mProtocol;
	private String mDomain;
	private String mPort;
	private String mContext;
	private String mPowerMarketingServer;
	private String mTokenServer;

	public ServerRequest(String environment) {
		mEnvironment = environment;
	}

	public String getEnvironment() {
		return mEnvironment;
	}

	public String getProtocol() {
		return mProtocol;
	}

	public void setProtocol(String protocol) {
		mProtocol = protocol;
	}

	public String getDomain() {
		return mDomain;
	}

	public void setDomain(String domain) {
		mDomain = domain;
	}

	public String getPort() {
		return mPort;
	}

	public void setPort(String port) {
		mPort = port;
	}

	public String getContext() {
		return mContext;
	}

	public void setContext(String context) {
		mContext = context;
	}

	public String getPowerMarketingServer() {
		return mPowerMarketingServer;
	}

	public void setPowerMarketingServer(String powerMarketingServer) {
		mPowerMarketingServer = powerMarketingServer;
	}

	public String getTokenServer() {
		return mTokenServer;
	}

	public void setTokenServer(String tokenServer) {
		mTokenServer = tokenServer;
	}
}
