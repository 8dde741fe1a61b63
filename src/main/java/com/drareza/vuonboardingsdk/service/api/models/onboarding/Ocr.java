package com.drareza.vuonboardingsdk.service.api.models.onboarding;

/**
 * The text read from the document when an operation ends. The app reads none of its fields, so
 * none are mapped.
 */
public class Ocr {
}
