// Stand-in for the IBT realtime messaging SDK's entry point (co.realtime:messaging-android, whose client connects to the vendor's server).
package ibt.ortc.api;

import ibt.ortc.extensibility.OrtcFactory;

public class Ortc {
    public OrtcFactory loadOrtcFactory(String factoryName) throws ClassNotFoundException {
        if (!"IbtRealtimeSJ".equals(factoryName)) {
            throw new ClassNotFoundException(factoryName);
        }
        return new OrtcFactory();
    }
}
