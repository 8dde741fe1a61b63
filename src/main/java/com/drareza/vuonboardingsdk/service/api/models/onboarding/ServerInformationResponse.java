package com.drareza.vuonboardingsdk.service.api.models.onboarding;

import com.drareza.vuonboardingsdk.service.api.models.GenericResponse;

/** Answer of the service root: the shared code and message. */
public class ServerInformationResponse extends GenericResponse {
}
