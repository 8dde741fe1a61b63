package com.drareza.vuonboardingsdk.service.api.models;

/** Answer of face/login-multiple: the shared code and message. */
public class UserLoginGenericResponseMultiple extends GenericResponse {
}
