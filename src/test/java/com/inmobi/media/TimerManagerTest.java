/*
 * Checks under Robolectric that timers report expiry on the main looper, that rescheduling an id
 * yields one expiry, and that cancelled or unknown ids yield none.
 */
package com.inmobi.media;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TimerManagerTest {
    private final StringBuilder expired = new StringBuilder();
    private final TimerManager timerManager = new TimerManager(new TimerManagerListener() {
        public void onTimerExpired(byte timerId) {
            assertSame(Looper.getMainLooper(), Looper.myLooper());
            expired.append(timerId);
        }

        public void onTimerFailed(byte timerId) {
        }
    });

    @Test
    public void timersFireOnMainThreadUnlessReplacedOrCancelled() throws Exception {
        timerManager.schedule((byte) 1, 20);
        assertTrue(timerManager.schedule((byte) 1, 20));
        timerManager.schedule((byte) 2, 20);
        timerManager.cancel((byte) 2);
        timerManager.cancel((byte) 3);
        timerManager.schedule((byte) 4, 1000);
        // Polls at most 500 times at 10 ms, running queued main-looper tasks, until timer 4
        // expires.
        for (int i = 0; i < 500 && expired.indexOf("4") < 0; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Timer 1 fired once despite two schedules, and timer 2 never fired.
        assertEquals("14", expired.toString());
    }
}
