/*
 * Maps the active network to one of three codes: none, WIFI or mobile. A missing
 * ConnectivityManager, no active network, or an unconnected one all return 0.
 */
package dalrenix.sinforstaff.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Network type: 1 WIFI, 2 mobile data, 0 none (or another type).
 */
public class NetUtils {
    public static final int NETTYPE_NONE = 0;
    public static final int NETTYPE_WIFI = 1;
    public static final int NETTYPE_MOBILE = 2;

    public static int GetNetype(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return NETTYPE_NONE;
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return NETTYPE_WIFI;
        }
        // Any other connected type, such as Ethernet or Bluetooth, is reported as 0, the same as
        // no network.
        return info.getType() == ConnectivityManager.TYPE_MOBILE ? NETTYPE_MOBILE : NETTYPE_NONE;
    }
}
