/*
 * Wakes a list of service components that AndroidUtil finds for this app, at most once per
 * maxDrift seconds. The time of the last wakeup is kept in JPushSettings, so the throttle holds
 * across task runs and service restarts. It runs as a Runnable and swallows SecurityException from
 * starting a service, so a refused start never reaches the caller.
 */
package cn.jpush.android.service;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Build;

import cn.jpush.android.JPushSettings;
import cn.jpush.android.util.AndroidUtil;
import cn.jpush.android.util.Logger;

import java.util.List;

final class ServiceWakeupTask implements Runnable {
    private static final String[] STRINGS;
    final PushService service;
    /**
     * In seconds, because it is compared with differences of epoch seconds in run().
     */
    final long maxDrift;

    // Decodes the obfuscated string table
    static {
        // Stage -1 fills slot 0, and each later stage fills the next slot until stage 3 fills slot
        // 4 and publishes; characters are XORed with a key cycled by position mod 5.
        String[] decoded = new String[5];
        String encoded = "";
        int stage = -1;
        int slot = 0;
        decode: while (true) {
            char[] chars = encoded.toCharArray();
            int length = chars.length;
            int pos;
            int pending;
            if (length <= 1) {
                pos = 0;
                pending = 1;
            } else {
                pos = 0;
                pending = 0;
            }
            while (true) {
                if (pending != 0) {
                    int keyIndex = pos;
                    while (true) {
                        char ch = chars[pos];
                        int key;
                        switch (keyIndex % 5) {
                            case 0:
                                key = 1;
                                break;
                            case 1:
                                key = 75;
                                break;
                            case 2:
                                key = 16;
                                break;
                            case 3:
                                key = 89;
                                break;
                            default:
                                key = 55;
                                break;
                        }
                        chars[pos] = (char) (ch ^ key);
                        keyIndex++;
                        if (length != 0) {
                            break;
                        }
                        pos = length;
                    }
                    pos = keyIndex;
                    pending = 0;
                    continue;
                }
                if (length <= pos) {
                    String value = new String(chars).intern();
                    switch (stage) {
                        case 0:
                            decoded[slot] = value;
                            encoded = "";
                            slot = 2;
                            stage = 1;
                            break;
                        case 1:
                            decoded[slot] = value;
                            encoded = "";
                            stage = 2;
                            slot = 3;
                            break;
                        case 2:
                            decoded[slot] = value;
                            slot = 4;
                            encoded = "";
                            stage = 3;
                            break;
                        case 3:
                            decoded[slot] = value;
                            STRINGS = decoded;
                            break decode;
                        default:
                            decoded[slot] = value;
                            encoded = "";
                            stage = 0;
                            slot = 1;
                            break;
                    }
                    break;
                }
                pending = 1;
            }
        }
    }

    ServiceWakeupTask(final PushService service, final long maxDrift) {
        this.service = service;
        this.maxDrift = maxDrift;
    }

    @Override
    public final void run() {
        try {
            // Epoch seconds; lastWakeup is -1 when no wakeup has been recorded.
            final long now = System.currentTimeMillis() / 1000L;
            final long lastWakeup = JPushSettings.getLastWakeupTime();
            new StringBuilder(ServiceWakeupTask.STRINGS[3]).append(now).append(ServiceWakeupTask.STRINGS[2])
                    .append(lastWakeup);
            Logger.debug();
            // Skip the wakeup when the last one is recent enough
            if (-1L != lastWakeup) {
                // Math.abs also throttles when the clock moved backwards. Example: maxDrift 3600,
                // last 10000, now 13000 gives drift 3000 and skips; now 14000 gives 4000 and
                // wakes.
                final long drift = now - lastWakeup;
                if (Math.abs(drift) <= this.maxDrift) {
                    new StringBuilder(ServiceWakeupTask.STRINGS[1]).append(drift);
                    Logger.verbose();
                    return;
                }
            }

            // A null list is treated as empty, yet the time below is still recorded, so the next
            // attempt is throttled anyway.
            final List<ComponentName> components = AndroidUtil.getServiceComponents(this.service.getApplicationContext());
            // Recorded before any start, so a SecurityException midway still leaves the throttle
            // in place.
            JPushSettings.setLastWakeupTime(now);
            int size;
            if (components != null) {
                size = components.size();
            } else {
                size = 0;
            }
            for (int n = 0; n < size; n++) {
                final Intent intent = new Intent();
                intent.setComponent(components.get(n));
                // Flag 32 is Intent.FLAG_INCLUDE_STOPPED_PACKAGES, which exists from API 12, so
                // the target can be reached even in a stopped package.
                if (Build.VERSION.SDK_INT >= 12) {
                    intent.setFlags(32);
                }
                this.service.startService(intent);
            }
        } catch (SecurityException e) {
            Logger.warn(ServiceWakeupTask.STRINGS[4], ServiceWakeupTask.STRINGS[0]);
            e.printStackTrace();
        }
    }
}
