/*
 * Stand-in for Firebase, which is not served here: the messaging host delivers nothing by itself;
 * whatever starts the service (a test, as the host would) calls onMessageReceived or onNewToken.
 */
package com.google.firebase.messaging;

import java.util.Map;

public class RemoteMessage {
    private final Map<String, String> data;

    public RemoteMessage(Map<String, String> data) {
        this.data = data;
    }

    public Map<String, String> getData() {
        return data;
    }
}
