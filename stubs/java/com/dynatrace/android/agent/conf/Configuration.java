// Stand-in for the monitoring agent's configuration (no registry serves the agent).
package com.dynatrace.android.agent.conf;

public final class Configuration {
    public final String appId;
    public final String beaconUrl;
    public final boolean startupLoadBalancing;

    Configuration(String appId, String beaconUrl, boolean startupLoadBalancing) {
        this.appId = appId;
        this.beaconUrl = beaconUrl;
        this.startupLoadBalancing = startupLoadBalancing;
    }
}
