// Stand-in for zxinglibrary's BeepManager: counts the beeps (BEEPS) and vibrates briefly; plays no sound.
package com.yzq.zxinglibrary.android;

import android.app.Activity;
import android.content.Context;
import android.os.Vibrator;

public class BeepManager {
    public static int BEEPS;
    private final Activity activity;
    private boolean playBeep = true;

    public BeepManager(Activity activity) {
        this.activity = activity;
    }

    public void setPlayBeep(boolean playBeep) {
        this.playBeep = playBeep;
    }

    public void updatePrefs() {
    }

    public synchronized void playBeepSoundAndVibrate() {
        if (playBeep) BEEPS++;
        // Vibrates on every call, whatever playBeep says, whereas the library ties vibrating to a
        // separate setting.
        Vibrator v = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        if (v != null) v.vibrate(200);
    }

    public void close() {
    }
}
