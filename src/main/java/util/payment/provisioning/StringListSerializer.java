package util.payment.provisioning;

import com.google.gson.reflect.TypeToken;
import java.util.List;

/**
 * Type token for a list of strings.
 */
public final class StringListSerializer extends TypeToken<List<String>> {
}
