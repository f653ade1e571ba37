/*
 * Handles push broadcasts. A received notification plays a ring chosen from its extras JSON. An
 * opened notification parses the same extras and starts the screen named by "type", passing along
 * "id". Registration and custom-message broadcasts are only logged. The notification manager is
 * looked up on the first broadcast and kept, and setSpeek builds its speech synthesizer once on
 * first use and reuses it.
 */
package dalrenix.sinforstaff.receiver;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.baidu.tts.client.SpeechError;
import com.baidu.tts.client.SpeechSynthesizer;
import com.baidu.tts.client.SpeechSynthesizerListener;
import com.baidu.tts.client.TtsMode;

import java.util.PriorityQueue;
import java.util.Queue;

import org.json.JSONException;
import org.json.JSONObject;

import dalrenix.sinforstaff.IntentManager;
import dalrenix.sinforstaff.R;
import dalrenix.sinforstaff.config.ConstKey;
import dalrenix.sinforstaff.ui.activity.GonggaoActivity;
import dalrenix.sinforstaff.ui.activity.MessageActivity;
import dalrenix.sinforstaff.ui.activity.MissionActivity;
import dalrenix.sinforstaff.ui.activity.OaNoticeActivity;
import dalrenix.sinforstaff.ui.activity.QuestionDetailActivity;
import dalrenix.sinforstaff.ui.activity.SendQuestionDetailActivity;
import dalrenix.sinforstaff.utils.LogUtils;
import dalrenix.sinforstaff.utils.MExoPlayer;

public class JpushReceiver extends BroadcastReceiver {
    private static final String TAG = "MyReceiver";
    private NotificationManager nm;

    private MediaPlayer mp;

    SpeechSynthesizer mSpeechSynthesizer;

    Queue<Integer> msgQueue = new PriorityQueue<>();

    @Override
    public void onReceive(Context context, Intent intent) {
        // Looked up once per receiver instance and reused for later broadcasts.
        if (nm == null) {
            //获取通知系统服务
            nm = (NotificationManager) context
                    .getSystemService(context.NOTIFICATION_SERVICE);
        }
        Bundle bundle = intent.getExtras();
        LogUtils.e("----接受到推送消息-----");
        // Each branch compares the constant against the action, so a null action matches none of
        // them and is logged by the final else.
        if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
            LogUtils.e("JPush用户注册成功");
        } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
            LogUtils.e("接受到推送下来的自定义消息");
        } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
            LogUtils.e("接受到通知: ");
            receivingNotification(context, bundle);
        } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
            LogUtils.e("用户点击打开了通知");
            // Runs before routing. It only reads a value and logs parse failures, so it cannot
            // stop the navigation below.
            openNotification(context, bundle);

            try {
                String extras = bundle.getString(JPushInterface.EXTRA_EXTRA);
                // A missing or empty extras string leaves nothing to route, so no screen opens.
                if (TextUtils.isEmpty(extras)) {
                    return;
                }
                JSONObject jsonObject = new JSONObject(extras);
                // get("type") throws JSONException when the key is absent, which lands in the
                // catch and opens nothing. Each branch adds FLAG_ACTIVITY_NEW_TASK because
                // startActivity is called from a receiver's context, not from an Activity. For
                // example, {"type":"sendproblem","id":42} opens SendQuestionDetailActivity with ID
                // "42". A type matching no branch opens nothing.
                if (jsonObject.get("type").toString().equals("msg")) {
                    Intent messageInent = new Intent(context, MessageActivity.class);
                    Bundle bd = new Bundle();
                    // The message screen receives the id under ITEMID. The other screens receive
                    // it under ID.
                    bd.putSerializable(ConstKey.ITEMID, jsonObject.get("id").toString());
                    messageInent.putExtras(bd);
                    messageInent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(messageInent);
                } else if (jsonObject.get("type").toString().equals("news")) {
                    // News opens through IntentManager rather than a direct Intent, with 0 as the
                    // last argument.
                    IntentManager.getInstance().goNewsActivity(context, jsonObject.get("id").toString(), 0);
                } else if (jsonObject.get("type").toString().equals("sendproblem")) {
                    Intent messageInent = new Intent(context, SendQuestionDetailActivity.class);
                    Bundle bd = new Bundle();
                    bd.putSerializable(ConstKey.ID, jsonObject.get("id").toString());
                    messageInent.putExtras(bd);
                    messageInent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(messageInent);
                } else if (jsonObject.get("type").toString().equals("getproblem")) {
                    Intent messageInent = new Intent(context, QuestionDetailActivity.class);
                    Bundle bd = new Bundle();
                    bd.putSerializable(ConstKey.ID, jsonObject.get("id").toString());
                    messageInent.putExtras(bd);
                    messageInent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(messageInent);
                } else if (jsonObject.get("type").toString().equals("getmessage")) {
                    Intent messageInent = new Intent(context, MissionActivity.class);
                    Bundle bd = new Bundle();
                    // Both mission types open MissionActivity with the id stored as a String.
                    // getmessage selects tab 1.
                    bd.putString(ConstKey.ID, jsonObject.get("id").toString());
                    bd.putInt("tab_index", 1);
                    messageInent.putExtras(bd);
                    messageInent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(messageInent);
                } else if (jsonObject.get("type").toString().equals("directnotice")) {
                    Intent messageInent = new Intent(context, GonggaoActivity.class);
                    Bundle bd = new Bundle();
                    bd.putSerializable(ConstKey.ID, jsonObject.get("id").toString());
                    messageInent.putExtras(bd);
                    messageInent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(messageInent);
                } else if (jsonObject.get("type").toString().equals("notice")) {
                    Intent messageInent = new Intent(context, OaNoticeActivity.class);
                    Bundle bd = new Bundle();
                    bd.putSerializable(ConstKey.ID, jsonObject.get("id").toString());
                    messageInent.putExtras(bd);
                    messageInent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(messageInent);
                } else if (jsonObject.get("type").toString().equals("cancelmessage")) {
                    Intent messageInent = new Intent(context, MissionActivity.class);
                    Bundle bd = new Bundle();
                    bd.putString(ConstKey.ID, jsonObject.get("id").toString());
                    // Opens the same screen as getmessage, but on tab 3.
                    bd.putInt("tab_index", 3);
                    messageInent.putExtras(bd);
                    messageInent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(messageInent);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            LogUtils.e("Unhandled intent - " + intent.getAction());
        }
    }

    /**
     * Logs the title, alert and extras, then picks a ring. Only the extras JSON decides which ring
     * plays.
     */
    private void receivingNotification(Context context, Bundle bundle) {
        LogUtils.e(" title : " + bundle.getString(JPushInterface.EXTRA_NOTIFICATION_TITLE));
        LogUtils.e("message : " + bundle.getString(JPushInterface.EXTRA_ALERT));
        String content = bundle.getString(JPushInterface.EXTRA_EXTRA);
        LogUtils.e("extras : " + content);

        // Without extras there is no audio code or type to choose from, so nothing plays.
        if (TextUtils.isEmpty(content)) {
            return;
        }

        try {
            if (msgQueue == null) {
                msgQueue = new PriorityQueue<>();
            }
            JSONObject json = new JSONObject(content);

            String strAudio = "";
            if (json.has("audio")) {
                strAudio = json.getString("audio");
            }
            // Read unconditionally, so a payload without "type" throws JSONException and plays
            // nothing, even when audio is set.
            String strType = json.get("type").toString();

            // 收到的声音：优先按 audio 选择铃声，没有 audio 时按 type 选择
            if (TextUtils.isEmpty(strAudio) && TextUtils.isEmpty(strType)) {
                return;
            } else {
                // Codes "1" to "8" each pick one ring. Any other non-empty code plays nothing and
                // does not fall back to type. For example, {"audio":"2","type":"getproblem"} plays
                // ring_dispatch, not ring_send.
                if (!TextUtils.isEmpty(strAudio)) {
                    if (strAudio.equals("1")) {
                        MExoPlayer.getInstance().playAudio(R.raw.ring_send);
                    } else if (strAudio.equals("2")) {
                        MExoPlayer.getInstance().playAudio(R.raw.ring_dispatch);
                    } else if (strAudio.equals("3")) {
                        MExoPlayer.getInstance().playAudio(R.raw.ring_receive);
                    } else if (strAudio.equals("4")) {
                        MExoPlayer.getInstance().playAudio(R.raw.ring_cancel);
                    } else if (strAudio.equals("5")) {
                        MExoPlayer.getInstance().playAudio(R.raw.ring_message);
                    } else if (strAudio.equals("6")) {
                        MExoPlayer.getInstance().playAudio(R.raw.ring_notice);
                    } else if (strAudio.equals("7")) {
                        MExoPlayer.getInstance().playAudio(R.raw.ring_sign);
                    } else if (strAudio.equals("8")) {
                        MExoPlayer.getInstance().playAudio(R.raw.ring_balance);
                    }
                } else if (!TextUtils.isEmpty(strType)) {
                    // The types map onto audio codes 1 to 6: getproblem is code 1, sendproblem 2,
                    // getmessage 3, cancelmessage 4, news and msg 5, and directnotice and notice
                    // 6. Codes 7 and 8 have no matching type. An unlisted type plays nothing.
                    if (strType.equals("getproblem")) {
                        MExoPlayer.getInstance().playAudio(R.raw.ring_send);
                    } else if (strType.equals("sendproblem")) {
                        MExoPlayer.getInstance().playAudio(R.raw.ring_dispatch);
                    } else if (strType.equals("getmessage")) {
                        MExoPlayer.getInstance().playAudio(R.raw.ring_receive);
                    } else if (strType.equals("cancelmessage")) {
                        MExoPlayer.getInstance().playAudio(R.raw.ring_cancel);
                    } else if (strType.equals("news") || strType.equals("msg")) {
                        MExoPlayer.getInstance().playAudio(R.raw.ring_message);
                    } else if (strType.equals("directnotice") || strType.equals("notice")) {
                        MExoPlayer.getInstance().playAudio(R.raw.ring_notice);
                    }
                }
            }


        } catch (JSONException e) {
            // Malformed extras are only printed, and no sound plays.
            e.printStackTrace();
        }
    }

    /**
     * Parses the extras and reads "myKey" with optString, which yields an empty string when the
     * key is absent. Any failure is only logged.
     */
    private void openNotification(Context context, Bundle bundle) {
        String myValue = "";
        String extraJson = bundle.getString(JPushInterface.EXTRA_EXTRA);
        try {
            JSONObject json = new JSONObject(extraJson);
            myValue = json.optString("myKey");
        } catch (Exception e) {
            LogUtils.e("JpushReceiver-- " + e.getMessage());
        }
    }

    /**
     * Builds the synthesizer once. It sets context and listener first, then app credentials,
     * speaker and PCM audio settings, then runs auth and initTts in online mode, all before the
     * first speak. Later calls reuse the same instance and only speak.
     */
    private void setSpeek(Context context, String content) {
        if (null == mSpeechSynthesizer) {
            mSpeechSynthesizer = SpeechSynthesizer.getInstance();
            mSpeechSynthesizer.setContext(context);
            mSpeechSynthesizer.setSpeechSynthesizerListener(getSpeechSynthesizerListener());
            // 请发布后，到网站上查看您的app id。
            mSpeechSynthesizer.setAppId("YOUR_APP_ID");
            // 请发布后，到网站上查看您的api key。
            mSpeechSynthesizer.setApiKey("YOUR_API_KEY", "YOUR_SECRET_KEY");
            //设置语音的发音人
            mSpeechSynthesizer.setParam(SpeechSynthesizer.PARAM_SPEAKER, "0");
            mSpeechSynthesizer.setParam(SpeechSynthesizer.PARAM_AUDIO_ENCODE, SpeechSynthesizer.AUDIO_ENCODE_PCM);
            mSpeechSynthesizer.setParam(SpeechSynthesizer.PARAM_AUDIO_RATE, SpeechSynthesizer.AUDIO_BITRATE_PCM);

            // 授权检测
            mSpeechSynthesizer.auth(TtsMode.ONLINE);

            // 初始化tts
            mSpeechSynthesizer.initTts(TtsMode.ONLINE);

        }
        mSpeechSynthesizer.speak(content);
    }

    /**
     * Every callback does nothing except onError, which logs its string argument.
     */
    private SpeechSynthesizerListener getSpeechSynthesizerListener() {
        return new SpeechSynthesizerListener() {

            @Override
            public void onSynthesizeStart(String s) {

            }

            @Override
            public void onSynthesizeDataArrived(String s, byte[] bytes, int i, int i1) {

            }

            @Override
            public void onSynthesizeFinish(String s) {

            }

            @Override
            public void onSpeechStart(String s) {

            }

            @Override
            public void onSpeechProgressChanged(String s, int i) {

            }

            @Override
            public void onSpeechFinish(String s) {

            }

            @Override
            public void onError(String s, SpeechError speechError) {
                LogUtils.e("Speech error-->" + s);
            }
        };
    }
}
