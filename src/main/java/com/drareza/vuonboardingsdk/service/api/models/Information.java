package com.drareza.vuonboardingsdk.service.api.models;

/**
 * The person's data the onboarding service returns when an operation ends. The app reads none of
 * its fields, so none are mapped.
 */
public class Information {
}
