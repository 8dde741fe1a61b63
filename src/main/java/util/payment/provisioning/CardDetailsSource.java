package util.payment.provisioning;

import com.galtador.gemalto.d1.core.D1CCallback;

import java.util.List;

import util.payment.provisioning.model.types.OperationState;
import util.payment.provisioning.model.types.StateCode;
import util.sdk.secure.model.SettingGroup;

/**
 * Card view. The asset list is delivered asynchronously through the callback, not returned.
 */
public interface CardDetailsSource {
  String getCardId();
  String getText();
  String[] getTextValues();
  StateCode getStateCode();
  String getLast4Pan();
  String getExpiryDate();
  OperationState getActivityInfo();
  void fetchAssetList(D1CCallback<List<SettingGroup>> callBack);
}
