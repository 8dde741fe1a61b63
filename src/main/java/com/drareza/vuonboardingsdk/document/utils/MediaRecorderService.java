/*
 * Foreground service that runs only while a screen recording is active: MediaRecordComponent
 * starts it before creating the media projection and stops it after the projection ends. On each
 * start command it posts a low-importance recording notification and moves the service into the
 * foreground; it does not support binding.
 */
package com.drareza.vuonboardingsdk.document.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

public class MediaRecorderService extends Service {

    /**
     * Builds and posts the recording notification, then moves the service into the foreground.
     */
    private void showRecordingNotification() {
        Notification.Builder builder = new Notification.Builder (this.getApplicationContext());
        builder.setContentText("Se está grabando la pantalla.").setWhen(System.currentTimeMillis());

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            // The channel id is set on the builder before the channel exists; this is fine because
            // the channel is created before build and startForeground.
            builder.setChannelId("mediaRecorder");
        }

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            // Creating a channel with an id that already exists does not add a second channel, so
            // repeated starts reuse it.
            NotificationChannel notificationChannel = new NotificationChannel("mediaRecorder", "Grabador de Pantalla", NotificationManager.IMPORTANCE_LOW);
            notificationManager.createNotificationChannel(notificationChannel);
        }

        Notification notification = builder.build();
        // Use the device's default notification sound
        notification.defaults = Notification.DEFAULT_SOUND;
        // A fixed id means each start command replaces the same notification instead of adding
        // another.
        int NOTIFICATION_ID = 110;
        startForeground(NOTIFICATION_ID, notification);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        showRecordingNotification();

        // Don't recreate the service if its process is killed
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients can only start this service, not bind to it.
        return null;
    }
}
