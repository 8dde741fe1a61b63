// Stand-in for the monitoring agent (no registry serves it): remembers its configuration and the
// identified user; it sends nothing.
package com.dynatrace.android.agent;

import android.content.Context;

import com.dynatrace.android.agent.conf.Configuration;

public final class Dynatrace {

    private static Configuration configuration;
    private static String user;

    private Dynatrace() {
    }

    public static void startup(Context context, Configuration conf) {
        configuration = conf;
    }

    public static void identifyUser(String userTag) {
        user = userTag;
    }
}
