/*
 * Callbacks reporting, by byte timer id, that a timer expired or failed.
 */
package com.inmobi.media;

public interface TimerManagerListener {
    void onTimerExpired(byte timerId);

    void onTimerFailed(byte timerId);
}
