package com.drareza.vuonboardingsdk.service.api.models;

/** Answer of the face anti-spoofing upload: the shared code and message. */
public class FaceAntispoofGenericResponse extends GenericResponse {
}
