package com.galtador.gemalto.d1.messaging;

/** The messaging service of the core (D1Task.getMessagingService). */
public interface MessagingService {
}
