// Stand-in for the marketing SDK's public chat API (outside code, not in the tree): observer of a marketing event code.
package co.rallafen.pmsdk;

import java.util.Map;

public interface PmEvent {
    void onPmEvent(Map data);
}
