// Stand-in for the IBT realtime messaging SDK (no registry serves it).
package ibt.ortc.extensibility;

public interface OnDisconnected {
    void run(OrtcClient sender);
}
