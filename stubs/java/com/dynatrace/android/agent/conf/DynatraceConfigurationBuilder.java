// Stand-in for the monitoring agent's configuration builder (no registry serves the agent).
package com.dynatrace.android.agent.conf;

public class DynatraceConfigurationBuilder {
    private final String appId;
    private final String beaconUrl;
    private boolean startupLoadBalancing;

    public DynatraceConfigurationBuilder(String appId, String beaconUrl) {
        this.appId = appId;
        this.beaconUrl = beaconUrl;
    }

    public DynatraceConfigurationBuilder withStartupLoadBalancing(boolean enabled) {
        this.startupLoadBalancing = enabled;
        return this;
    }

    public Configuration buildConfiguration() {
        return new Configuration(appId, beaconUrl, startupLoadBalancing);
    }
}
