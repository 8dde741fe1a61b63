package com.galtador.gemalto.d1;

/** Keys of the map that D1Task.processNotification answers with. */
public enum PushResponseKey {
    MESSAGE_TYPE
}
