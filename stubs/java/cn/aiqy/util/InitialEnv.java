// Stand-in for the ID-card OCR's InitialEnv: prepares the recogniser; "" means ready, else the error text, taken
// from the system property idcard.env (default "").
package cn.aiqy.util;

import android.content.Context;

public class InitialEnv {
    public static String initialEnv(Context context) {
        return System.getProperty("idcard.env", "");
    }
}
