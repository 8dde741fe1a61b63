// Stand-in for the monitoring agent (no registry serves it): remembers its configuration and the
// identified user; it sends nothing.
package com.dynatrace.android.agent;

import android.content.Context;

import com.dynatrace.android.agent.conf.Configuration;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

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

    /** Business events reported since start (type and attributes), kept in memory. */
    private static final List<Object[]> BIZ_EVENTS = new ArrayList<>();

    public static synchronized void sendBizEvent(String type, JSONObject attributes) {
        BIZ_EVENTS.add(new Object[]{type, attributes});
    }
}
