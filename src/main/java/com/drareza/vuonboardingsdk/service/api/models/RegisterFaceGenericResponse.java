package com.drareza.vuonboardingsdk.service.api.models;

/** Answer of face/register: the shared code and message. */
public class RegisterFaceGenericResponse extends GenericResponse {
}
