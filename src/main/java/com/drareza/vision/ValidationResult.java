/*
 * Four outcomes: valid, invalid, still processing, or an alert.
 */
package com.drareza.vision;

public enum ValidationResult {
    Valid, Invalid, Processing, Alert
}
