// Stand-in for the IBT realtime messaging SDK (no registry serves it).
package ibt.ortc.extensibility;

public class OrtcFactory {
    public OrtcClient createClient() {
        return new OrtcClient();
    }
}
