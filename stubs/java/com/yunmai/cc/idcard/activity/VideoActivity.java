// Stand-in for the Yunmai ID-card OCR's camera screen: the camera is a device, so it finishes at once with the card
// set in NEXT (RESULT_OK, extra "idcardinfo"), or cancelled when none is set.
package com.yunmai.cc.idcard.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.yunmai.cc.idcard.vo.IdCardInfo;

public class VideoActivity extends Activity {
    /** Stand-in hook: the card the next scan reads (used once). */
    public static IdCardInfo NEXT;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IdCardInfo card = NEXT;
        NEXT = null;
        if (card == null) setResult(RESULT_CANCELED);
        else setResult(RESULT_OK, new Intent().putExtra("idcardinfo", card));
        finish();
    }
}
