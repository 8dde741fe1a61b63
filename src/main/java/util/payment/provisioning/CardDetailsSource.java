package util.payment.provisioning;

import com.galtador.gemalto.d1.core.D1CCallback;

import java.util.List;

/**
 * Card view. Flag messages are delivered asynchronously through the callback, not returned.
 */
public interface CardDetailsSource {
  String getCardId();
  String getText();
  String[] getTextValues();
  CardMetadata.StateCode getStateCode();
  String getLast4Pan();
  String getExpiryDate();
  CardMetadata.ActivityInfo2 getActivityInfo();
  void requestFlagMessages(D1CCallback<List<FlagMessage>> callBack);
}
