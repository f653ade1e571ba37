/*
 * Receives messages for PushService on the service's thread and dispatches them by what code:
 * connection events posted by ConnectionWorker, request tracking, network changes, status reports
 * and stop requests. The service is held through a WeakReference, and messages that arrive after
 * it has been collected are dropped with a warning. Several codes schedule other codes on this
 * same handler, such as 1006 and 1007 delaying 1011 and 1010, so these codes form a small state
 * machine driven by timing.
 */
package cn.jpush.android.service;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import cn.jpush.android.helpers.ConnectingHelper;
import cn.jpush.android.helpers.StatusReporter;
import cn.jpush.android.util.AndroidUtil;
import cn.jpush.android.util.Logger;
import cn.jpush.proto.common.packet.JPacket;

import java.lang.ref.WeakReference;

final class PushServiceHandler extends Handler {
    private static final String[] STRINGS;
    /**
     * Weak so that pending or delayed messages in the queue do not keep a destroyed PushService
     * alive.
     */
    private final WeakReference<PushService> serviceRef;

    // Decodes the obfuscated string table
    static {
        // Stage -1 fills slot 0, stage 0 fills slot 1, stage 1 fills slot 2 and publishes; each
        // character is XORed with a key chosen by its position mod 5.
        String[] decoded = new String[3];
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
                                key = 26;
                                break;
                            case 1:
                                key = 102;
                                break;
                            case 2:
                                key = 4;
                                break;
                            case 3:
                                key = 47;
                                break;
                            default:
                                key = 96;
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
                            slot = 2;
                            encoded = "";
                            stage = 1;
                            break;
                        case 1:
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

    public PushServiceHandler(final PushService service) {
        this.serviceRef = new WeakReference<>(service);
    }

    @Override
    public final void handleMessage(final Message message) {
        super.handleMessage(message);
        new StringBuilder(STRINGS[1]).append(message.toString());
        Logger.verbose();
        final PushService pushService = this.serviceRef.get();
        // A null here means the service has been garbage collected; the message is dropped and
        // nothing else is touched.
        if (pushService == null) {
            Logger.warn();
            return;
        }

        final Context applicationContext = pushService.getApplicationContext();
        final int what = message.what;
        // The nested switches dispatch as one flat table keyed by what; a code not listed in any
        // of them falls to the innermost default and is only logged.
        switch (what) {
            default:
                switch (what) {
                    default:
                        switch (what) {
                            default:
                                new StringBuilder(STRINGS[0]).append(message.what);
                                Logger.verbose();
                                return;
                            // 7403 and 7404 carry a boxed Long in obj; without a request tracker
                            // the message is ignored with a warning.
                            case 7403:
                                if (pushService.requestTracker == null) {
                                    Logger.warn();
                                    return;
                                }
                                pushService.requestTracker.onRequestTimeout((Long) message.obj);
                                return;
                            case 7404:
                                if (pushService.requestTracker == null) {
                                    Logger.warn();
                                    return;
                                }
                                pushService.requestTracker.onRequestSent((Long) message.obj);
                                return;
                            // Connection codes read the handle as a long from the message data
                            // under STRINGS[2]; 7306 also passes arg2.
                            case 7306:
                                PushService.access$3200(pushService, message.getData().getLong(STRINGS[2]),
                                        message.arg2);
                                return;
                            case 7307:
                                // Clears the flag that closeConnection() in ConnectionWorker sets
                                // around Close.
                                ConnectionWorker.closing.set(false);
                                return;
                        }
                    // Stops the service, refreshes its state and broadcasts DISCONNECTED;
                    // ConnectionWorker posts this after a registration failure with code 86400.
                    case 1001:
                        Logger.debug();
                        pushService.stopSelf();
                        AndroidUtil.updateServiceState(pushService.getApplicationContext());
                        ConnectingHelper.sendConnectionChanged(applicationContext,
                                ConnectionState.DISCONNECTED);
                        return;
                    // Reports status using the values held in PushService's static report fields
                    // at the moment of handling.
                    case 1002:
                        StatusReporter.report(applicationContext, true, PushService.reportTag, PushService.reportExtra,
                                PushService.reportValue);
                        return;
                    case 1003:
                        pushService.stopSelf();
                        return;
                    case 1004:
                        PushService.access$3400(pushService, true);
                        return;
                    case 1005:
                        PushService.access$3400(pushService, false);
                        return;
                    case 1006:
                        // Debounce: only the last of several quick events is handled
                        removeMessages(1011);
                        removeMessages(1010);
                        // Example: 1006 at 0 s schedules 1011 for 3 s; another 1006 at 1 s cancels
                        // it and reschedules for 4 s, also cancelling any pending 1010.
                        sendEmptyMessageDelayed(1011, 3000L);
                        return;
                    case 1007:
                        // 1007 does not cancel a pending 1011, so a 1010 scheduled here can run
                        // before an earlier 1011 fires.
                        sendEmptyMessageDelayed(1010, 200L);
                        return;
                    case 1009:
                        if (pushService.requestTracker == null) {
                            Logger.warn();
                            return;
                        }
                        // Sends the JPacket in obj on the handle current at handling time, which
                        // may differ from the one current when the message was posted.
                        pushService.requestTracker.sendRequest(ConnectionWorker.connectionHandle.get(),
                                (JPacket) message.obj);
                        return;
                    case 1010:
                        // Passes the networkState held by the service at handling time, not the
                        // state when 1007 was posted.
                        PushService.access$3300(pushService,
                                pushService.networkState);
                        return;

                    case 1011:
                        pushService.onNetworkDisconnected();
                        return;
                }
            // 7301 follows every closeConnection(), 7303 a control packet with action 2, and 7304
            // a successful login; each passes the handle from the message data.
            case 7301:
                PushService.access$3600(pushService, message.getData()
                        .getLong(STRINGS[2]));
                return;
            case 7303:
                PushService.access$3800(pushService, message.getData()
                        .getLong(STRINGS[2]));
                return;
            case 7304:
                PushService.access$3100(pushService, message.getData()
                        .getLong(STRINGS[2]));
                return;
            case 1031:
                AndroidUtil.updateServiceState(pushService.getApplicationContext());
                return;
            case 1022:
                PushService.access$3700(pushService);
                return;
        }

    }

}
