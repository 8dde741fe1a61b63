/*
 * Holds the string constants used for analytics tracking, in three groups: event names, property
 * keys and sample property values. The nested objects hold only compile-time constants, so each
 * use is inlined where it is referenced, and nothing here keeps state or needs calls in any order.
 * Event names are title-cased phrases, while property keys and sample values are lower-case
 * phrases with spaces. The strings, not the Kotlin names, are the values handed on, so renaming a
 * constant leaves the recorded data unchanged but editing a string changes it.
 */
package com.cynorix.main.data.constants

/**
 * Being internal, the object and its members can be referenced only from within the same module.
 */
internal object AmplitudeConstants {
  /**
   * Each value is a complete event name, and a shared leading phrase groups the events by feature:
   * the play SDK card flow, payments and QR scanning.
   */
  internal object AmplitudeEvent {
    const val MODO_PLAY_SDK_CARD_DISCOVERED = "Modo Play SDK Card Discovered"
    const val MODO_PLAY_SDK_CARD_SCRATCH = "Modo Play SDK Card Scratch"
    const val MODO_PLAY_SDK_ERROR = "Modo Play SDK Error"
    const val MODO_PLAY_SDK_EXIT_TAPPED = "Modo Play SDK Exit Tapped"
    /**
     * The value is split across two lines only for length; it is still a single string constant.
     */
    const val MODO_PLAY_SDK_EXIT_WARNING_HOME_BUTTON_TAPPED =
      "Modo Play SDK Exit Warning Home Button Tapped"
    const val MODO_PLAY_SDK_EXIT_WARNING_TAPPED = "Modo Play SDK Exit Warning Tapped"
    const val MODO_PLAY_SDK_HOME_BUTTON_TAPPED = "Modo Play SDK Home Button Tapped"
    const val MODO_PLAY_SDK_FTU_LATER_TAPPED = "Modo Play SDK FTU Later Tapped"
    const val MODO_PLAY_SDK_FTU_PLAY_TAPPED = "Modo Play SDK FTU Play Tapped"
    const val MODO_PLAY_SDK_TOOLTIP_SHOWED = "Modo Play SDK Tooltip Showed"
    const val MODO_PLAY_SDK_REDEEM_FAILED = "Modo Play SDK Redeem Failed"

    /**
     * Events along the payment path, from amount entry through method selection and CVV to the
     * confirmed, rejected or succeeded result.
     */
    const val PAYMENT_AMOUNT_INPUT_COMPLETED = "Payment Amount Input Completed"
    const val PAYMENT_CARD_CVV_COMPLETED = "Payment Card Cvv Completed"
    const val PAYMENT_CARD_CVV_REQUESTED = "Payment Card Cvv Requested"
    const val PAYMENT_CONFIRMED = "Payment Confirmed"
    const val PAYMENT_INTENTION_REQUIRED_SHOWED = "Payment Intention Required Showed"
    const val PAYMENT_INTENTION_ALREADY_WARNED = "Payment Intention Already Warned"
    const val PAYMENT_METHOD_SELECTED = "Payment Method Selected"
    const val PAYMENT_METHOD_SELECTOR_SHOWED = "Payment Method Selector Showed"
    const val PAYMENT_REJECTED_SHOWED = "Payment Rejected Showed"
    const val PAYMENT_SUCCEEDED_SHOWED = "Payment Succeeded Showed"

    /**
     * Events for the QR scanner, from opening it through a warning or interruption to a completed
     * scan.
     */
    const val QR_CODE_SCANNED = "QR Code Scanned"
    const val QR_CODE_SCANNER_OPENED = "QR Code Scanner Opened"
    const val QR_CODE_SCAN_INTERRUPTED = "QR Code Scan Interrupted"
    const val QR_CODE_SCAN_WARNING_SHOWED = "QR Code Scan Warning Showed"
  }

  /**
   * Property keys that accompany the events above. Some Kotlin names differ from their strings,
   * for example PAYMENT_METHOD_TYPE_AVAILABLE holds the plural "payment method types available"
   * and INSTALLMENT_FINANCING_ENABLED holds "installments financing enabled", so match recorded
   * data by the string.
   */
  internal object AmplitudeProperty {
    const val ACQUIRER = "acquirer"
    const val AMOUNT = "amount"
    const val APP_SOURCE = "app source"
    const val BANK_NAME = "bank name"
    const val BANK_PAYMENT_ID = "bank payment id"
    const val BALANCE_VISIBILITY = "balance visibility"
    const val BALANCE_VISIBILITY_INTERACTED = "balance visibility interacted"
    const val BALANCE_VISIBILITY_MODIFIED = "balance visibility modified"
    const val BALANCE_ON_PAYMENT_METHOD_SELECTOR_VISIBILITY = "balance on payment method selector visibility"
    const val BIN = "bin"
    const val BLOCKED_ACCOUNTS_BY_ACQUIRER = "blocked accounts by acquirer"
    const val BLOCKED_ACCOUNTS_BY_BANK = "blocked accounts by bank"
    const val BLOCKED_CARDS_BY_ACQUIRER = "blocked cards by acquirer"
    const val BLOCKED_CARDS_BY_BANK = "blocked cards by bank"
    const val BRAND = "brand"
    const val CVV = "cvv"
    const val COUNTER_UNIQUE_PAYMENT_METHODS_SELECTED =
      "counter unique payment methods selected"
    const val ERROR_CODE = "error code"
    const val ERROR_TYPE = "error type"
    const val INSTALLMENT_FINANCING_ENABLED = "installments financing enabled"
    const val MERCHANT_CUIT = "merchant cuit"
    const val MERCHANT_NAME = "merchant name"
    const val OPERATION_TYPE = "operation type"
    const val PAYMENT_METHOD_SUBTYPE = "payment method subtype"
    const val PAYMENT_METHOD_TYPE = "payment method type"
    const val PAYMENT_METHOD_POSITION = "payment method position"
    const val PAYMENT_FLOW = "payment flow"
    const val PAYMENT_ID = "payment id"
    const val PAYMENT_METHOD_TYPE_AVAILABLE = "payment method types available"
    const val PAYMENT_SOURCE = "payment source"
    const val PROMOTION_APPLIES = "promotion applies"
    const val PROMOTION_ID = "promotion id"
    const val QR_SCAN_ERROR = "qr scan error"
    const val QR_SCAN_WARNING = "qr scan warning"
    const val QR_TYPE = "qr type"
    const val RATIO_AVAILABLE_PAYMENT_METHODS = "ratio available payment methods"
    const val RAW_QR = "raw qr"
    const val SUFFICIENT_BALANCE = "sufficient balance"
    const val SUPPORTED_PAYMENT_METHODS = "supported payment methods"
    const val SWIPES_COUNTER = "swipes counter"
    const val TERMINAL_ID = "terminal id"
    const val TOTAL_AVAILABLE_ACCOUNTS = "total available accounts"
    const val TOTAL_AVAILABLE_CARDS = "total available cards"
    const val TOTAL_AVAILABLE_PAYMENT_METHODS = "total available payment methods"
    const val TOTAL_BLOCKED_ACCOUNTS = "total blocked accounts"
    const val TOTAL_BLOCKED_CARDS = "total blocked cards"
    const val TOTAL_BLOCKED_PAYMENT_METHODS = "total blocked payment methods"
    const val TOTAL_PROMOTION_PAYMENT_METHODS =
      "total promotion payment methods"
    const val TOTAL_UNAVAILABLE_ACCOUNTS = "total unavailable accounts"
    const val TOTAL_UNAVAILABLE_CARDS = "total unavailable cards"
    const val TOTAL_UNAVAILABLE_PAYMENT_METHODS = "total unavailable payment methods"

    /**
     * Its name pairs it with the MODO_PLAY_SDK_CARD_DISCOVERED event, but the key itself is just
     * "prize", with no feature prefix.
     */
    const val MODO_PLAY_SDK_CARD_DISCOVERED_PRIZE = "prize"
  }

  /**
   * Ready-made property values rather than keys, to be passed alongside a key from
   * AmplitudeProperty.
   */
  internal object AmplitudeSampleValue {
    const val HOME_PAYMENT_BUTTON = "home payment button"
    const val ONLINE_DEEPLINK = "online deeplink"
    const val ONLINE_PAYMENT_FLOW = "online"
    /**
     * It shares its name with AmplitudeProperty.PAYMENT_FLOW, yet it holds a value, not a key;
     * both compile because they sit in different objects.
     */
    const val PAYMENT_FLOW = "presencial"
  }
}
