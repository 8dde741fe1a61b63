package com.galtador.gemalto.d1.core;

/**
 * The screens the card core may show during login or provisioning (PaymentTokenService hands them in). The core's
 * client (TokenHelper) shows none here, so the type has no members.
 */
public interface D1CUiCallbacks {
}
