package com.google.firebase.messaging;

/**
 * Stand-in for a Firebase Cloud Messaging message, made from its notification title and body.
 */
public class RemoteMessage {
    private final Notification notification;

    /** A message whose notification part has this title and body; none when both are null. */
    public RemoteMessage(String title, String body) {
        notification = title == null && body == null ? null : new Notification(title, body);
    }

    /** The notification part, or null. */
    public Notification getNotification() {
        return notification;
    }

    /** Stand-in for a message's notification part. */
    public static class Notification {
        private final String title;
        private final String body;

        Notification(String title, String body) {
            this.title = title;
            this.body = body;
        }

        /** The body. */
        public String getBody() {
            return body;
        }

        /** The title. */
        public String getTitle() {
            return title;
        }
    }
}
