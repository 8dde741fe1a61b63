package util.payment.provisioning;

import java.util.List;

/**
 * Type token for a list of strings.
 */
public final class StringListAdapter extends util.q.a.i.e<List<String>> {
}
