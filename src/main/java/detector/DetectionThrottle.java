/*
 * Per-package alert throttle shared by the hook: it keeps the last alert time for each package, a
 * fixed 4000 ms cooldown, and a clock that reads the current wall-clock time in milliseconds.
 */
package detector;

import java.util.concurrent.ConcurrentHashMap;

public final class DetectionThrottle {
    public final long cooldownMillis;
    public final functions.Supplier clock;
    /**
     * Maps package name to the Long time of its last detection; it is a ConcurrentHashMap because
     * hooked calls can arrive on several binder threads.
     */
    public final ConcurrentHashMap lastAlertTimes;

    public DetectionThrottle() {
        ValueSupplier valueSupplier = new ValueSupplier(0);
        this.cooldownMillis = 4000L;
        this.clock = valueSupplier;
        this.lastAlertTimes = new ConcurrentHashMap();
    }
}
