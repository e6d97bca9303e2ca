/*
 * Runs one-shot delayed callbacks keyed by a byte id, each on its own java.util.Timer kept in a
 * map for cancelling or replacing. A fired timer posts to the main looper, so onTimerExpired runs
 * on the UI thread.
 */
package com.inmobi.media;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

public class TimerManager {
    private static final String tag = TimerManager.class.getSimpleName();
    private static byte invalidTimerId = -1;
    private HashMap<Byte, Timer> timers = new HashMap<>();
    TimerManagerListener timerManagerListener;

    public TimerManager(final TimerManagerListener timerManagerListener) {
        this.timerManagerListener = timerManagerListener;
    }

    public final boolean schedule(final byte timerId, long timerDuration) {
        // Scheduling an id already in the map cancels its old timer first, so one pending timer
        // exists per id.
        if (this.timers.containsKey(Byte.valueOf(timerId))) {
            cancel(timerId);
        }
        try {
            Timer timer = new Timer(tag);
            this.timers.put(Byte.valueOf(timerId), timer);
            timer.schedule(new TimerTask() {
                public final void run() {
                    // Notify the listener on the main thread.
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        public final void run() {
                            TimerManager.this.timerManagerListener.onTimerExpired(timerId);
                        }
                    });
                }
            }, timerDuration);
            return true;
        } catch (OutOfMemoryError e) {
            // Creating a Timer starts a thread; running out of memory there is reported to the
            // listener synchronously and false is returned.
            Logger.log((byte) 1, tag, "Could not execute timer due to OutOfMemory.");
            this.timerManagerListener.onTimerFailed(timerId);
            return false;
        }
    }

    public final void cancel(byte timerId) {
        Timer timer = this.timers.get(Byte.valueOf(timerId));
        if (timer != null) {
            // Stops the timer thread and any pending task; an unknown id does nothing.
            timer.cancel();
            this.timers.remove(Byte.valueOf(timerId));
        }
    }
}
