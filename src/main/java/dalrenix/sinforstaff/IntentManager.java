/*
 * Central navigation helper: one lazily created instance builds an explicit Intent for each app
 * screen, attaches that screen's inputs as Bundle extras under fixed string keys, and launches it.
 * Most launches go through the package-private startActivity or the private
 * startAcitivityForResult, which both return without doing anything when the context is null. Some
 * methods call the context's own startActivity or startActivityForResult directly instead. Methods
 * that expect a reply take an Activity and a request code, often the same int sent as the open
 * type or scan mode, so the caller's onActivityResult can tell flows apart. Two launches wait on a
 * network check: goEntryActivity waits for ReceiveLogic's site check, and the four-argument
 * goPayActivity gives a PayLogicHandle to SendLogic to choose the pay screen.
 */
package dalrenix.sinforstaff;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import java.io.File;
import java.util.ArrayList;

import dalrenix.sinforstaff.config.ConstKey;
import dalrenix.sinforstaff.domain.BaseLogic;
import dalrenix.sinforstaff.domain.ReceiveLogic;
import dalrenix.sinforstaff.domain.model.ScanDataInfo;
import dalrenix.sinforstaff.domain.model.SiteModel;
import dalrenix.sinforstaff.domain.model.WrongSiteModel;
import dalrenix.sinforstaff.domain.model.objectmodel.ContactInfo;
import dalrenix.sinforstaff.domain.model.objectmodel.GoodsInfo;
import dalrenix.sinforstaff.domain.model.objectmodel.HistoryInfo;
import dalrenix.sinforstaff.domain.model.objectmodel.MissionInfo;
import dalrenix.sinforstaff.domain.model.objectmodel.OrderNewInfo;
import dalrenix.sinforstaff.domain.model.objectmodel.ProblemReasonInfo;
import dalrenix.sinforstaff.domain.model.objectmodel.QiandaoInfo;
import dalrenix.sinforstaff.domain.model.objectmodel.QuestionInfo;
import dalrenix.sinforstaff.domain.model.objectmodel.RealNameDataInfo;
import dalrenix.sinforstaff.domain.model.objectmodel.ReceiptStatisticsInfo;
import dalrenix.sinforstaff.domain.model.objectmodel.SendQuestionInfo;
import dalrenix.sinforstaff.domain.model.objectmodel.ServiceAreaInfo;
import dalrenix.sinforstaff.domain.model.objectmodel.ShimingFormInfo;
import dalrenix.sinforstaff.domain.model.objectmodel.TamllOrderInfo;
import dalrenix.sinforstaff.domain.SendLogic;
import dalrenix.sinforstaff.network.KJHttpClient;
import dalrenix.sinforstaff.ui.BaseActivity;
import dalrenix.sinforstaff.ui.activity.AddSendUserActivity;
import dalrenix.sinforstaff.ui.activity.AddressRecordActivity;
import dalrenix.sinforstaff.ui.activity.AreaDetailActivity;
import dalrenix.sinforstaff.ui.activity.AreaSelectActivity;
import dalrenix.sinforstaff.ui.activity.BalanceActivity;
import dalrenix.sinforstaff.ui.activity.BaseCheckInActivity;
import dalrenix.sinforstaff.ui.activity.BindPrintTableActivity;
import dalrenix.sinforstaff.ui.activity.BindingMethodActivity;
import dalrenix.sinforstaff.ui.activity.BlueToothActivity;
import dalrenix.sinforstaff.ui.activity.BossActivity;
import dalrenix.sinforstaff.ui.activity.BreakageActivity;
import dalrenix.sinforstaff.ui.activity.ChangePwdActivity;
import dalrenix.sinforstaff.ui.activity.CheckActivity;
import dalrenix.sinforstaff.ui.activity.CitySelectActivity;
import dalrenix.sinforstaff.ui.activity.CompanyNewsActivity;
import dalrenix.sinforstaff.ui.activity.ContactDetailActivity;
import dalrenix.sinforstaff.ui.activity.ContactsActivity;
import dalrenix.sinforstaff.ui.activity.DatoubiCheckActivity;
import dalrenix.sinforstaff.ui.activity.DetailDialogActivity;
import dalrenix.sinforstaff.ui.activity.EleBindActivity;
import dalrenix.sinforstaff.ui.activity.EleFunctionActivity;
import dalrenix.sinforstaff.ui.activity.ElePackageActivity;
import dalrenix.sinforstaff.ui.activity.EntryActivity;
import dalrenix.sinforstaff.ui.activity.ExchangedActivity;
import dalrenix.sinforstaff.ui.activity.FanhuiCheckActivity;
import dalrenix.sinforstaff.ui.activity.FanhuiOptionsActivity;
import dalrenix.sinforstaff.ui.activity.FanhuiQianshouActivity;
import dalrenix.sinforstaff.ui.activity.FanhuiQuestionActivity;
import dalrenix.sinforstaff.ui.activity.FankuanCheckActivity;
import dalrenix.sinforstaff.ui.activity.ForgetPwdActivity;
import dalrenix.sinforstaff.ui.activity.GonggaoActivity;
import dalrenix.sinforstaff.ui.activity.GuijiQiandaoActivity;
import dalrenix.sinforstaff.ui.activity.GuijiQiandaoCheckActivity;
import dalrenix.sinforstaff.ui.activity.HandWriteActivity;
import dalrenix.sinforstaff.ui.activity.LetterDetailActivity;
import dalrenix.sinforstaff.ui.activity.LetterNoticeActivity;
import dalrenix.sinforstaff.ui.activity.LettersActivity;
import dalrenix.sinforstaff.ui.activity.LoginActivity;
import dalrenix.sinforstaff.ui.activity.LogisticCheckActivity;
import dalrenix.sinforstaff.ui.activity.MainActivity;
import dalrenix.sinforstaff.ui.activity.MenuActivity;
import dalrenix.sinforstaff.ui.activity.MessageActivity;
import dalrenix.sinforstaff.ui.activity.MessageListActivity;
import dalrenix.sinforstaff.ui.activity.MessagesActivity;
import dalrenix.sinforstaff.ui.activity.MissionActivity;
import dalrenix.sinforstaff.ui.activity.MissionDetailActivity;
import dalrenix.sinforstaff.ui.activity.MyQrcodeActivity;
import dalrenix.sinforstaff.ui.activity.NewContactActivity;
import dalrenix.sinforstaff.ui.activity.NewGoodsActivity;
import dalrenix.sinforstaff.ui.activity.NewQuestionReasonActivity;
import dalrenix.sinforstaff.ui.activity.NewScanActivity;
import dalrenix.sinforstaff.ui.activity.NewsActivity;
import dalrenix.sinforstaff.ui.activity.NoOrderReceiveActivity;
import dalrenix.sinforstaff.ui.activity.NoticeActivity;
import dalrenix.sinforstaff.ui.activity.OaNoticeActivity;
import dalrenix.sinforstaff.ui.activity.OfflineDownloadActivity;
import dalrenix.sinforstaff.ui.activity.PaijianResultActivity;
import dalrenix.sinforstaff.ui.activity.PaijianpicActivity;
import dalrenix.sinforstaff.ui.activity.PayActivity;
import dalrenix.sinforstaff.ui.activity.PermissionsActivity;
import dalrenix.sinforstaff.ui.activity.PicGuijiQiandaoActivity;
import dalrenix.sinforstaff.ui.activity.PicQiandaoActivity;
import dalrenix.sinforstaff.ui.activity.PreferenceActivity;
import dalrenix.sinforstaff.ui.activity.PrintActivity;
import dalrenix.sinforstaff.ui.activity.ProblemReasonsActivity;
import dalrenix.sinforstaff.ui.activity.QiandaoActivity;
import dalrenix.sinforstaff.ui.activity.QiandaoCheckActivity;
import dalrenix.sinforstaff.ui.activity.QiandaosActivity;
import dalrenix.sinforstaff.ui.activity.QianshouCheckActivity;
import dalrenix.sinforstaff.ui.activity.QianshoupicActivity;
import dalrenix.sinforstaff.ui.activity.QuestionDetailActivity;
import dalrenix.sinforstaff.ui.activity.RealNameActivity;
import dalrenix.sinforstaff.ui.activity.ReceiptStatisticsActivity;
import dalrenix.sinforstaff.ui.activity.ReceiveCheckActivity;
import dalrenix.sinforstaff.ui.activity.ReceiveFailedCheckActivity;
import dalrenix.sinforstaff.ui.activity.ReceiveQuestionActivity;
import dalrenix.sinforstaff.ui.activity.ReceiveResultActivity;
import dalrenix.sinforstaff.ui.activity.ReceiveUnbinCheckActivity;
import dalrenix.sinforstaff.ui.activity.RejectReceiveCheckActivity;
import dalrenix.sinforstaff.ui.activity.ReplyQuestionActivity;
import dalrenix.sinforstaff.ui.activity.ScanActivity;
import dalrenix.sinforstaff.ui.activity.ScanHistoryActivity;
import dalrenix.sinforstaff.ui.activity.SearchActivity;
import dalrenix.sinforstaff.ui.activity.SearchSiteActivity;
import dalrenix.sinforstaff.ui.activity.SearchWrongSiteActivity;
import dalrenix.sinforstaff.ui.activity.SelectProblemReasonActivity;
import dalrenix.sinforstaff.ui.activity.SendCheckActivity;
import dalrenix.sinforstaff.ui.activity.SendMessageActivity;
import dalrenix.sinforstaff.ui.activity.SendQuestionActivity;
import dalrenix.sinforstaff.ui.activity.SendQuestionDetailActivity;
import dalrenix.sinforstaff.ui.activity.ServiceAreasActivity;
import dalrenix.sinforstaff.ui.activity.ShiMingActivity;
import dalrenix.sinforstaff.ui.activity.StudyActivity;
import dalrenix.sinforstaff.ui.activity.SystemSettingActivity;
import dalrenix.sinforstaff.ui.activity.TakePhotoActivity;
import dalrenix.sinforstaff.ui.activity.ThingsActivity;
import dalrenix.sinforstaff.ui.activity.TuijianCheckActivity;
import dalrenix.sinforstaff.ui.activity.TuijianQianshouActivity;
import dalrenix.sinforstaff.ui.activity.UfoActivity;
import dalrenix.sinforstaff.ui.activity.UnInputListActivity;
import dalrenix.sinforstaff.ui.activity.UnprintsActivity;
import dalrenix.sinforstaff.ui.activity.UnreceiveMissionDetailActivity;
import dalrenix.sinforstaff.ui.activity.UnsendActivity;
import dalrenix.sinforstaff.ui.activity.UnsendCheckActivity;
import dalrenix.sinforstaff.ui.activity.UserReceiptStatisticsActivity;
import dalrenix.sinforstaff.ui.activity.WeijinpinCheckActivity;
import dalrenix.sinforstaff.ui.activity.WeilanCheckActivity;
import dalrenix.sinforstaff.ui.activity.WentiFankuiActivity;
import dalrenix.sinforstaff.ui.activity.WriteLetterActivity;
import dalrenix.sinforstaff.ui.activity.WrongAreaActivity;
import dalrenix.sinforstaff.ui.activity.YundanDetailActivity;
import dalrenix.sinforstaff.ui.activity.ZhuandanActivity;
import dalrenix.sinforstaff.ui.activity.ZyGonggaoActivity;
import dalrenix.sinforstaff.utils.FileUtils;
import dalrenix.sinforstaff.utils.PreferencesUtils;
import dalrenix.sinforstaff.utils.SPUtils;

/**
 * 描述: activity 页面跳转管理
 */
public class IntentManager {

    private final String TAG = IntentManager.class.getSimpleName();

    /**
     * Private constructor; the only instance is the one the holder class creates, reached through
     * getInstance.
     */
    private IntentManager() {
    }

    public static final IntentManager getInstance() {
        return IntentManagerHolder.instance;
    }

    /**
     * Initialization-on-demand holder: the JVM loads this nested class, and so builds the
     * instance, the first time getInstance reads it. Class initialization runs once, so creation
     * is lazy and needs no locking.
     */
    private static class IntentManagerHolder {
        private static final IntentManager instance = new IntentManager();
    }


    /**
     * Shared launch path for most navigation methods and for PayLogicHandle, which is why it is
     * package-private rather than private. A null context is ignored silently, so the caller gets
     * neither an exception nor a screen. The method adds no flags, so an intent started from a
     * non-Activity context must already carry FLAG_ACTIVITY_NEW_TASK.
     */
    void startActivity(Context context, Intent intent) {
        if (context == null)
            return;
        context.startActivity(intent);
    }

    /**
     * Convenience for screens that take no extras: it builds an explicit intent for the class and
     * goes through the null-checked path above.
     */
    public void startActivity(Context context, Class activity) {
        startActivity(context, new Intent(context, activity));
    }


    /**
     * Result-returning counterpart of startActivity, with the same null guard. The request code
     * comes back unchanged in the caller's onActivityResult, and a negative code means no result
     * is delivered.
     */
    private void startAcitivityForResult(Activity context, Intent intent, int requestCode) {
        if (context == null)
            return;
        context.startActivityForResult(intent, requestCode);
    }

    /*******************
     * 通用页面跳转
     ********************/
    public void goActivity(Context context, Intent intent) {
        // Launches a caller-built intent unchanged, for targets whose extras or flags no dedicated
        // method here sets.
        startActivity(context, intent);
    }

    /**
     * Delegates to PermissionsActivity's own launcher, passing the app-wide permission list from
     * BaseApplication; the outcome returns under requestCode.
     */
    public void goPermissionsActivity(Activity context, int requestCode) {
        PermissionsActivity.startActivityForResult(context, requestCode, BaseApplication.PERMISSIONS);
    }

    /*******************
     * 主流程界面
     ********************/
    public void goLoginActivity(Context context) {
        startActivity(context, LoginActivity.class);
    }

    public void goUnreceiveMissionDetailActivity(Context context) {
        startActivity(context, UnreceiveMissionDetailActivity.class);
    }

    public void goMissionActivity(Context context) {
        Intent intent = new Intent(context, MissionActivity.class);
        // If MissionActivity is already in the task, CLEAR_TOP finishes every screen above it and
        // SINGLE_TOP hands this intent to the existing instance instead of creating another.
        // Returning to the mission list therefore does not stack copies of it.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(context, intent);
    }

    public void goMissionActivity(Context context, int tabIndex) {
        Intent intent = new Intent(context, MissionActivity.class);
        // Because of the flags set next, an existing MissionActivity receives tab_index through
        // onNewIntent rather than onCreate, so the tab choice has to be read on that path as well.
        intent.putExtra("tab_index", tabIndex);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(context, intent);
    }

    /**
     * This overload opens EntryActivity, not NoOrderReceiveActivity, with the data under key
     * model. Unlike goEntryActivity(Context, RealNameDataInfo), it launches at once without
     * waiting for the site check.
     */
    public void goNoOrderActivity(Context context, RealNameDataInfo model) {
        Intent intent = new Intent(context, EntryActivity.class);
        // Extras go into a fresh Bundle that putExtras copies into the intent. The model must be
        // Serializable, and it is serialized when the intent passes through the system, so the
        // target screen works on its own copy and not on the caller's object.
        Bundle bundle = new Bundle();
        bundle.putSerializable("model", model);
        intent.putExtras(bundle);
        startActivity(context, intent);
    }

    public void goNoOrderActivity(Context context) {
        startActivity(context, NoOrderReceiveActivity.class);
    }

    public void goShiMingActivity(Context context) {
        startActivity(context, ShiMingActivity.class);
    }

    public void goShiMingActivity(Context context, ShimingFormInfo model) {
        Intent intent = new Intent(context, ShiMingActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("model", model);
        intent.putExtras(bundle);
        startActivity(context, intent);
    }

    public void goShiMingActivity(Context context, String model) {
        Intent intent = new Intent(context, ShiMingActivity.class);
        Bundle bundle = new Bundle();
        // The string is stored under code rather than model, so the ShimingFormInfo and String
        // overloads can be told apart by key. A String is Serializable, which is why
        // putSerializable accepts it.
        bundle.putSerializable("code", model);
        intent.putExtras(bundle);
        startActivity(context, intent);
    }

    public void goOAMessageActivity(Activity context) {
        // Calls the activity directly rather than through the null-guarded helper, so context must
        // be non-null. The caller's onActivityResult receives request code 0.
        context.startActivityForResult(new Intent(context, SendMessageActivity.class), 0);
    }

    public void goOAMessageListActivity(Context context) {
        startActivity(context, MessageListActivity.class);
    }

    public void goRealNameActivity(Context context) {
        startActivity(context, RealNameActivity.class);
    }

    public void goBlueToothActivity(Context context, boolean isconnected) {
        Intent intent = new Intent(context, BlueToothActivity.class);
        Bundle bundle = new Bundle();
        // The caller's connection state travels as a boolean under the upper-case key ISCONNECTED.
        bundle.putBoolean("ISCONNECTED", isconnected);
        intent.putExtras(bundle);
        // Starts through the context directly instead of the null-checked helper, so context must
        // not be null here.
        context.startActivity(intent);
    }

    public void goSearchSiteActivity(BaseActivity context, SiteModel model) {
        Intent intent = new Intent(context, SearchSiteActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(ConstKey.MODEL, model);
        intent.putExtras(bundle);
        // Request code 1 identifies the site-search result in the caller's onActivityResult; the
        // model travels under ConstKey.MODEL.
        context.startActivityForResult(intent, 1);
    }

    public void goSearchWrongSiteActivity(BaseActivity context, WrongSiteModel model) {
        Intent intent = new Intent(context, SearchWrongSiteActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(ConstKey.MODEL, model);
        intent.putExtras(bundle);
        // Same screen and extras as goSearchRightSiteActivity below. The two differ only in
        // request code, 1 here and 2 there, which is how the caller tells the two searches apart
        // when the result returns.
        context.startActivityForResult(intent, 1);
    }

    public void goSearchRightSiteActivity(BaseActivity context, WrongSiteModel model) {
        Intent intent = new Intent(context, SearchWrongSiteActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(ConstKey.MODEL, model);
        intent.putExtras(bundle);
        // Request code 2 marks this search; see goSearchWrongSiteActivity for code 1.
        context.startActivityForResult(intent, 2);
    }

    public void goUfoActivity(Context context) {
        startActivity(context, UfoActivity.class);
    }

    public void goWrongAreaActivity(Context context) {
        startActivity(context, WrongAreaActivity.class);
    }

    /**
     * Coordinates arrive and are stored as strings, so no parsing or rounding happens here; the
     * target receives exactly what the caller formatted.
     */
    public void goPicQiandaoActivity(Context context, String lat, String lon, String address) {
        Intent intent = new Intent(context, PicQiandaoActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("lat", lat);
        bundle.putString("lon", lon);
        bundle.putString("address", address);
        intent.putExtras(bundle);
        startActivity(context, intent);
    }

    public void goPicGuijiQiandaoActivity(Context context, String begintime, String endtime, String address, String detailaddr) {
        Intent intent = new Intent(context, PicGuijiQiandaoActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("begintime", begintime);
        bundle.putString("endtime", endtime);
        bundle.putString("address", address);
        // The detail address goes under key address2, next to the shorter address under address.
        bundle.putString("address2", detailaddr);
        intent.putExtras(bundle);
        startActivity(context, intent);
    }

    public void goBossActivity(Context context) {
        startActivity(context, BossActivity.class);
    }

    /**
     * The mission goes under key model; the one-argument overload opens RealNameActivity without
     * any extras.
     */
    public void goRealNameActivity(Context context, MissionInfo model) {
        Intent intent = new Intent(context, RealNameActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("model", model);
        intent.putExtras(bundle);
        startActivity(context, intent);
    }

    public void goLetterDetail(Context context, String id) {
        Intent intent = new Intent(context, LetterDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        intent.putExtras(bundle);
        startActivity(context, intent);
    }

    /**
     * Same ReceiveResultActivity as goReceiveActivity, but with type 1 in the extras and CLEAR_TOP
     * plus SINGLE_TOP. An instance already in the task is therefore reused and handed this order
     * list through onNewIntent.
     */
    public void goNoOrderResultAcitivty(Context context, ArrayList<String> orders) {
        Intent intent = new Intent(context, ReceiveResultActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        Bundle bundle = new Bundle();
        bundle.putInt("type", 1);
        bundle.putStringArrayList("orders", orders);
        intent.putExtras(bundle);
        startActivity(context, intent);
    }

    /**
     * The order number string and the full OrderNewInfo are both passed, under order and
     * ORDER_INFO; neither is checked here.
     */
    public void goYundanDetailActivity(Context context, String orderId, OrderNewInfo order) {
        Intent intent = new Intent(context, YundanDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("order", orderId);
        bundle.putSerializable("ORDER_INFO", order);
        intent.putExtras(bundle);
        startActivity(context, intent);
    }

    /**
     * Plain launch carrying only the order list; unlike the overload with a binding code, it adds
     * no flags.
     */
    public void goReceiveActivity(Context context, ArrayList<String> orders) {
        Intent intent = new Intent(context, ReceiveResultActivity.class);
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("orders", orders);
        intent.putExtras(bundle);
        startActivity(context, intent);
    }

    /**
     * Adds the binding code under key extras and the same CLEAR_TOP plus SINGLE_TOP flags as
     * goNoOrderResultAcitivty, so an existing result screen is reused instead of stacked.
     */
    public void goReceiveActivity(Context context, ArrayList<String> orders, String bindingcode) {
        Intent intent = new Intent(context, ReceiveResultActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("orders", orders);
        bundle.putString("extras", bindingcode);
        intent.putExtras(bundle);
        startActivity(context, intent);
    }

    public void goSelectProblemReasonActivity(Activity context, int requestCode) {
        // Calls the activity directly and bypasses the null guard; the caller chooses the request
        // code.
        context.startActivityForResult(new Intent(context, SelectProblemReasonActivity.class), requestCode);
    }

    public void goAreaSelectActivity(Context context) {
        startActivity(context, AreaSelectActivity.class);
    }

    public void goCitySelectActivity(Context context, String stateId) {
        Intent intent = new Intent(context, CitySelectActivity.class);
        Bundle bundle = new Bundle();
        // The selected state id goes under key id.
        bundle.putString("id", stateId);
        intent.putExtras(bundle);
        startActivity(context, intent);
    }


    public void goBaseCheckInActivity(Context context, int openType) {
        Intent intent = new Intent(context, BaseCheckInActivity.class);
        Bundle bundle = new Bundle();
        // open_type is the int that selects the screen's mode; this method passes it through
        // unchanged.
        bundle.putInt("open_type", openType);
        intent.putExtras(bundle);
        startActivity(context, intent);
    }

    public void goLogisticActivity(Context context) {
        startActivity(context, LogisticCheckActivity.class);
    }

    public void goPrintActivity(Context context) {
        startActivity(context, PrintActivity.class);
    }

    public void goBounceActivity(Context context) {
        startActivity(context, ExchangedActivity.class);
    }

    public void goBreakageActivity(Context context) {
        startActivity(context, BreakageActivity.class);
    }

    /**
     * Starts the in-app camera for the JIJIAN flow, using the image path from
     * FileUtils.paijianPath and request code 2. The preference write comes first, so the flag is
     * already stored when TakePhotoActivity returns its result.
     */
    public void goPaijianpicActivity(Activity activity) {
        String imagePath = FileUtils.paijianPath(activity);
        PreferencesUtils.putString(activity, "JIJIANORQIANSHOU", "JIJIAN");
        goCustomCameraActivity(activity, imagePath, 2);
    }

    /**
     * Same capture path as goPaijianpicActivity(Activity), but flagged DIANZI and returned under
     * request code 7. The caller's onActivityResult can therefore separate the two flows even
     * though both take their image path from FileUtils.paijianPath.
     */
    public void goDianziqianshouActivity(Activity activity) {
        String imagePath = FileUtils.paijianPath(activity);
        PreferencesUtils.putString(activity, "JIJIANORQIANSHOU", "DIANZI");
        goCustomCameraActivity(activity, imagePath, 7);
    }

    /**
     * Unlike the one-argument overload, this opens the PaijianpicActivity screen itself. It passes
     * an already captured image path and the order number under no, and it goes through the
     * null-checked helper without asking for a result.
     */
    public void goPaijianpicActivity(Activity context, String imagePath, String flagNo) {
        Intent intent = new Intent(context, PaijianpicActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("no", flagNo);
        bundle.putString("imagePath", imagePath);
        intent.putExtras(bundle);
        startActivity(context, intent);
    }

    /**
     * The order number goes under orderId; the one-argument overload opens the same screen with no
     * extras.
     */
    public void goLogisticActivity(Context context, String flagNo) {
        Intent intent = new Intent(context, LogisticCheckActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("orderId", flagNo);
        intent.putExtras(bundle);
        startActivity(context, intent);
    }

    public void goAreasActivity(Context context) {
        startActivity(context, ServiceAreasActivity.class);
    }

    public void goWriteLetterActivity(Context context) {
        startActivity(context, WriteLetterActivity.class);
    }

    public void goNewsActivity(Context context, String newsId, int requestType) {
        Intent intent = new Intent(context, NewsActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("id", newsId);
        bundle.putInt("type", requestType);
        intent.putExtras(bundle);
        // Android refuses to start an activity from a non-Activity context unless
        // FLAG_ACTIVITY_NEW_TASK is set, so the flag is added only in that case.
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK); // a push opens it from the receiver
        startActivity(context, intent);
    }

    /**
     * Same id and type pair as goNewsActivity, but with no NEW_TASK fallback for a non-Activity
     * context.
     */
    public void goLetterNoticeActivity(Context context, String noticeId, int requestType) {
        Intent intent = new Intent(context, LetterNoticeActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("id", noticeId);
        bundle.putInt("type", requestType);
        intent.putExtras(bundle);
        startActivity(context, intent);
    }

    public void goOaNoticeActivity(Context context, String noticeId) {
        Intent intent = new Intent(context, OaNoticeActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("id", noticeId);
        intent.putExtras(bundle);
        startActivity(context, intent);
    }

    public void goNewContactActivity(Context context, ContactInfo model) {
        Intent intent = new Intent(context, NewContactActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("model", model);
        intent.putExtras(bundle);
        startActivity(context, intent);
    }

    public void goNewGoodsActivity(Context context, GoodsInfo goodsInfo) {
        Intent intent = new Intent(context, NewGoodsActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("model", goodsInfo);
        intent.putExtras(bundle);
        startActivity(context, intent);
    }

    public void goMessageActivity(Context context, String itemId) {
        Intent intent = new Intent(context, MessageActivity.class);
        Bundle bundle = new Bundle();
        // The item id string goes in with putSerializable under ConstKey.ITEMID; this works
        // because a String is Serializable.
        bundle.putSerializable(ConstKey.ITEMID, itemId);
        intent.putExtras(bundle);
        startActivity(context, intent);
    }

    public void goMessagesActivity(Context context) {
        startActivity(context, MessagesActivity.class);
    }


    public void goSettingActivity(Context context) {
        startActivity(context, SystemSettingActivity.class);
    }

    public void goQrcodeActivity(Context context) {
        startActivity(context, MyQrcodeActivity.class);
    }

    public void goChangePwdActivity(Context context) {
        startActivity(context, ChangePwdActivity.class);
    }

    public void goContactsActivity(Context context) {
        startActivity(context, ContactsActivity.class);
    }

    public void goGoodsActivity(Context context) {
        startActivity(context, ThingsActivity.class);
    }

    public void goDownloadOffline(Context context) {
        startActivity(context, OfflineDownloadActivity.class);
    }

    public void goBindPrintTable(Context context) {
        startActivity(context, BindPrintTableActivity.class);
    }

    public void goBalanceActivity(Context context) {
        startActivity(context, BalanceActivity.class);
    }

    public void goEleFunctionActivity(Context context) {
        startActivity(context, EleFunctionActivity.class);
    }

    /**
     * Shares its name with the one-argument goQiandaoActivity but opens a different screen. This
     * one opens QiandaoCheckActivity with the record under ConstKey.MODEL, while the other opens
     * QiandaoActivity with no extras.
     */
    public void goQiandaoActivity(Context context, QiandaoInfo model) {
        Intent intent = new Intent(context, QiandaoCheckActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(ConstKey.MODEL, model);
        intent.putExtras(bundle);
        startActivity(context, intent);
    }


    public void goGuijiQiandaoCheckActivity(Context context, QiandaoInfo model) {
        Intent intent = new Intent(context, GuijiQiandaoCheckActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(ConstKey.MODEL, model);
        intent.putExtras(bundle);
        startActivity(context, intent);
    }

    public void goSearchActivity(BaseActivity context, String city, String keyword) {
        Intent intent = new Intent(context, SearchActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(ConstKey.KEYWORD, keyword);
        bundle.putSerializable(ConstKey.CITY, city);
        intent.putExtras(bundle);
        // Keyword and city go in under ConstKey.KEYWORD and ConstKey.CITY, and the chosen result
        // returns with request code 1.
        context.startActivityForResult(intent, 1);
    }

    public void goQiandaoActivity(Context mContext) {
        startActivity(mContext, QiandaoActivity.class);
    }

    public void goWentiFankuiActivity(Context context) {
        startActivity(context, WentiFankuiActivity.class);
    }

    public void goGuijiActivity(Context context) {
        startActivity(context, GuijiQiandaoActivity.class);
    }

    public void goCameraActivity(Activity context, String imagePath) {
        // Uses 2 as the default request code for the system camera.
        goCameraActivity(context, imagePath, 2);
    }

    /**
     * Opens the in-app TakePhotoActivity and passes the target path as a plain String under
     * MediaStore.EXTRA_OUTPUT, where goCameraActivity passes a Uri. CLEAR_TOP plus SINGLE_TOP
     * reuse a TakePhotoActivity already in the task. The activity is called directly, so context
     * must be non-null.
     */
    public void goCustomCameraActivity(Activity context, String imagePath, int requestCode) {
        Intent intent = new Intent(context, TakePhotoActivity.class);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imagePath);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivityForResult(intent, requestCode);
    }

    /**
     * Hands capture to whichever system camera app answers ACTION_IMAGE_CAPTURE and tells it to
     * write the full image to imagePath; the result arrives under requestCode.
     */
    public void goCameraActivity(Activity context, String imagePath, int requestCode) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        File out = new File(imagePath);
        // A file Uri is accepted only below API 24, so it stays the default for older devices.
        Uri uri = Uri.fromFile(out);
        // From API 24, passing a file Uri to another app throws FileUriExposedException, so the
        // path is wrapped in a content Uri from FileProvider instead. The authority string must
        // match the provider declared in the manifest, and the file must lie in a directory that
        // provider exposes. The grant flag lets the camera app open that content Uri.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            uri = FileProvider.getUriForFile(context, "dalrenix.sinforstaff.fileProvider", out);
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        context.startActivityForResult(intent, requestCode);
    }

    public void goQiandaoListActivity(Context context) {
        startActivity(context, QiandaosActivity.class);
    }

    public void goContactActivity(Context context, ContactInfo model) {
        Intent intent = new Intent(context, ContactDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("model", model);
        intent.putExtras(bundle);
        startActivity(context, intent);
    }


    /**
     * Opens NewQuestionReasonActivity with only the id under ConstKey.SID; the other overload
     * passes the whole ProblemReasonInfo under model.
     */
    public void goProblemReasonActivity(Context context, String sid) {
        Intent intent = new Intent(context, NewQuestionReasonActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(ConstKey.SID, sid);
        intent.putExtras(bundle);
        startActivity(context, intent);
    }

    public void goProblemReasonActivity(Context context, ProblemReasonInfo model) {
        Intent intent = new Intent(context, NewQuestionReasonActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("model", model);
        intent.putExtras(bundle);
        startActivity(context, intent);
    }

    /**
     * Id-only variant of goContactActivity: it uses putString under ConstKey.SID, while the model
     * overload uses putSerializable under model.
     */
    public void goContactActivity(Context context, String sid) {
        Intent intent = new Intent(context, ContactDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(ConstKey.SID, sid);
        intent.putExtras(bundle);
        startActivity(context, intent);
    }

    public void goWeijinActivity(Context context) {
        startActivity(context, WeijinpinCheckActivity.class);
    }

    public void goMyLettersActivity(Context context) {
        startActivity(context, LettersActivity.class);
    }

    public void goWeilanActivity(Context context) {
        startActivity(context, WeilanCheckActivity.class);
    }

    public void goNoticeActivity(Context context) {
        startActivity(context, NoticeActivity.class);
    }

    public void goNewActivity(Context context) {
        startActivity(context, CompanyNewsActivity.class);
    }

    public void goZyGgActivity(Context context) {
        startActivity(context, ZyGonggaoActivity.class);
    }

    public void goGgActivity(Context context, String gid) {
        Intent intent = new Intent(context, GonggaoActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("id", gid);
        intent.putExtras(bundle);
        startActivity(context, intent);
    }

    public void goStudyActivity(Context context) {
        startActivity(context, StudyActivity.class);
    }

    /**
     * Same target as goWeilanActivity; both open WeilanCheckActivity with no extras.
     */
    public void goWeilan(Context context) {
        startActivity(context, WeilanCheckActivity.class);
    }

    public void goReplyQuestionActivity(Activity context, String seqid) {
        Intent intent = new Intent(context, ReplyQuestionActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(ConstKey.SEQID, seqid);
        intent.putExtras(bundle);
        // Goes through the null-guarded result helper with request code 1, and the question id
        // travels under ConstKey.SEQID.
        startAcitivityForResult(context, intent, 1);
    }


    public void goReceiveQuestionActivity(Context context) {
        startActivity(context, ReceiveQuestionActivity.class);
    }

    public void goReceiveCheckActivity(Context context, int type) {
        Intent intent = new Intent(context, ReceiveCheckActivity.class);
        Bundle bundle = new Bundle();
        // type goes under the literal key type here, while the four-argument overload below uses
        // ConstKey.TYPE.
        bundle.putInt("type", type);
        intent.putExtras(bundle);
        startActivity(context, intent);
    }

    /**
     * Start and end times are passed through unchanged, as strings in whatever format the caller
     * built.
     */
    public void goReceiveCheckActivity(Context context, int type, String starttime, String endtime) {
        Intent intent = new Intent(context, ReceiveCheckActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt(ConstKey.TYPE, type);
        bundle.putString(ConstKey.STARTTIME, starttime);
        bundle.putString(ConstKey.ENDTIME, endtime);
        intent.putExtras(bundle);
        startActivity(context, intent);
    }

    public void goReceiveBindCheckActivity(Context context, int type) {
        // Opens ReceiveUnbinCheckActivity. Both overloads put type under the literal key type; the
        // time range uses the ConstKey names.
        Intent intent = new Intent(context, ReceiveUnbinCheckActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        intent.putExtras(bundle);
        startActivity(context, intent);
    }

    public void goReceiveBindCheckActivity(Context context, int type, String starttime, String endtime) {
        Intent intent = new Intent(context, ReceiveUnbinCheckActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putString(ConstKey.STARTTIME, starttime);
        bundle.putString(ConstKey.ENDTIME, endtime);
        intent.putExtras(bundle);
        startActivity(context, intent);
    }

    public void goReceiveFailedActivity(Context context, String starttime, String endtime) {
        Intent intent = new Intent(context, ReceiveFailedCheckActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(ConstKey.STARTTIME, starttime);
        bundle.putString(ConstKey.ENDTIME, endtime);
        intent.putExtras(bundle);
        startActivity(context, intent);
    }

    /**
     * Opens TuijianCheckActivity. ConstKey.STARTTIME and ConstKey.ENDTIME are the time-range keys
     * used by every range-filtered check launch in this class.
     */
    public void goReturnSignActivity(Context context, String starttime, String endtime) {
        Intent intent = new Intent(context, TuijianCheckActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(ConstKey.STARTTIME, starttime);
        bundle.putString(ConstKey.ENDTIME, endtime);
        intent.putExtras(bundle);
        startActivity(context, intent);
    }

    public void goRejectReceiveActivity(Context context, String starttime, String endtime) {
        Intent intent = new Intent(context, RejectReceiveCheckActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(ConstKey.STARTTIME, starttime);
        bundle.putString(ConstKey.ENDTIME, endtime);
        intent.putExtras(bundle);
        startActivity(context, intent);
    }

    public void goSendCheckActivity(Context context, String starttime, String endtime) {
        Intent intent = new Intent(context, SendCheckActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(ConstKey.STARTTIME, starttime);
        bundle.putString(ConstKey.ENDTIME, endtime);
        intent.putExtras(bundle);
        startActivity(context, intent);
    }

    public void goUnSendCheckActivity(Context context, String starttime, String endtime) {
        Intent intent = new Intent(context, UnsendCheckActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(ConstKey.STARTTIME, starttime);
        bundle.putString(ConstKey.ENDTIME, endtime);
        intent.putExtras(bundle);
        startActivity(context, intent);
    }

    public void goQianshouCheckActivity(Context context, String starttime, String endtime) {
        Intent intent = new Intent(context, QianshouCheckActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(ConstKey.STARTTIME, starttime);
        bundle.putString(ConstKey.ENDTIME, endtime);
        intent.putExtras(bundle);
        startActivity(context, intent);
    }

    public void goSendQuestionDetailActivity(Context context, SendQuestionInfo model) {
        Intent intent = new Intent(context, SendQuestionDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("model", model);
        intent.putExtras(bundle);
        startActivity(context, intent);
    }

    public void goSendQuestionDetailActivity(Context context, String id) {
        Intent intent = new Intent(context, SendQuestionDetailActivity.class);
        Bundle bundle = new Bundle();
        // The id string goes in under ConstKey.ID with putSerializable; the model overload uses
        // key model instead.
        bundle.putSerializable(ConstKey.ID, id);
        intent.putExtras(bundle);
        startActivity(context, intent);
    }

    public void goQuestionDetailActivity(Context context, QuestionInfo model) {
        Intent intent = new Intent(context, QuestionDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("model", model);
        intent.putExtras(bundle);
        startActivity(context, intent);
    }

    /**
     * Camera launch for the QIANSHOU flow, with its path from FileUtils.qianshouPath and request
     * code 5. As in the other two camera shortcuts, the flag is written before the launch.
     */
    public void goQianshoupicActivity(Activity context) {
        String imagePath = FileUtils.qianshouPath(context);
        PreferencesUtils.putString(context, "JIJIANORQIANSHOU", "QIANSHOU");
        goCustomCameraActivity(context, imagePath, 5);
    }

    /**
     * Opens the QianshoupicActivity screen for an image already captured, with the order number
     * under no.
     */
    public void goQianshoupicActivity(Activity context, String imagePath, String flagNo) {
        Intent intent = new Intent(context, QianshoupicActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("no", flagNo);
        bundle.putString("imagePath", imagePath);
        intent.putExtras(bundle);
        startActivity(context, intent);
    }

    public void goQuestionDetailActivity(Context context, String id) {
        Intent intent = new Intent(context, QuestionDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(ConstKey.ID, id);
        intent.putExtras(bundle);
        startActivity(context, intent);
    }

    public void goAreaDetailActivity(Context context, ServiceAreaInfo model) {
        Intent intent = new Intent(context, AreaDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("model", model);
        intent.putExtras(bundle);
        startActivity(context, intent);
    }

    public void goSendQuestionActivity(Context context) {
        startActivity(context, SendQuestionActivity.class);
    }

    public void goProblemReasonsActivity(Context context) {
        startActivity(context, ProblemReasonsActivity.class);
    }

    /**
     * openType serves two purposes: it is sent as extra open_type and also used as the request
     * code. For openType 3, the target sees open_type 3 and the caller's onActivityResult sees
     * requestCode 3. A negative openType would mean no result is delivered.
     */
    public void goCommActivity(Activity context, Class targetCLS, int openType) {
        Intent intent = new Intent(context, targetCLS);
        intent.putExtra("open_type", openType);
        startAcitivityForResult(context, intent, openType);
    }

    /**
     * Uses openType twice, as goCommActivity does; select_type and seqid are sent along as plain
     * intent extras.
     */
    public void goAddressActivity(Activity context, int selectType, int openType, String seqid) {
        Intent intent = new Intent(context, AddSendUserActivity.class);
        intent.putExtra("select_type", selectType);
        intent.putExtra("open_type", openType);
        intent.putExtra("seqid", seqid);
        startAcitivityForResult(context, intent, openType);
    }

    public void goAddressRecordActivity(Context context) {
        startActivity(context, AddressRecordActivity.class);
    }

    public void goPaijianActivity(Context context, ArrayList<String> orders) {
        Intent intent = new Intent(context, PaijianResultActivity.class);
        Bundle bundle = new Bundle();
        // The order list goes under orders, the same key the receive result launches use.
        bundle.putStringArrayList("orders", orders);
        intent.putExtras(bundle);
        startActivity(context, intent);
    }

    public void goUnsendActivity(Context context, String order) {
        Intent intent = new Intent(context, UnsendActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("order", order);
        intent.putExtras(bundle);
        startActivity(context, intent);
    }

    public void goFandanQianshouActivity(Context context) {
        startActivity(context, FanhuiQianshouActivity.class);
    }

    public void goFandanOptionsActivity(Context context) {
        startActivity(context, FanhuiOptionsActivity.class);
    }

    /**
     * NewScanActivity receives scan_model and the ScanDataInfo under data, and the result returns
     * under request code 1 through the null-guarded helper.
     */
    public void goNewScanActivity(Activity context, int scanModel, ScanDataInfo model) {
        Intent intent = new Intent(context, NewScanActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("scan_model", scanModel);
        bundle.putSerializable("data", model);
        intent.putExtras(bundle);
        startAcitivityForResult(context, intent, 1);
    }

    public void goFandanQuestionActivity(Context context) {
        startActivity(context, FanhuiQuestionActivity.class);
    }

    public void goFandanCheckActivity(Context context) {
        startActivity(context, FanhuiCheckActivity.class);
    }

    public void goHandWriteActivity(Context context) {
        startActivity(context, HandWriteActivity.class);
    }

    public void goHandWriteActivity(Context context, String orderid, int type, String seqid) {
        Intent intent = new Intent(context, HandWriteActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("orderId", orderid);
        bundle.putString("seqId", seqid);
        // type is put on the intent first and the bundle is merged in afterwards. putExtras adds
        // keys rather than replacing the existing extras, so type, orderId and seqId all arrive.
        intent.putExtra(ConstKey.TYPE, type);
        intent.putExtras(bundle);
        startActivity(context, intent);
    }

    public void goFankuanCheckActivity(Context context) {
        startActivity(context, FankuanCheckActivity.class);
    }

    public void goUnprintCheckActivity(Context context) {
        startActivity(context, UnprintsActivity.class);
    }

    public void goReceiptStatisticsActivity(Context context) {
        startActivity(context, ReceiptStatisticsActivity.class);
    }

    public void goUserReceiptStatisticsActivity(Context context) {
        startActivity(context, UserReceiptStatisticsActivity.class);
    }

    /**
     * Always adds FLAG_ACTIVITY_NEW_TASK, whatever the context, so the screen can also be started
     * from a non-Activity context. The statistics object travels under ReceiptStatisticsInfo and
     * the class type string under classType.
     */
    public void goUserReceiptStatisticsActivity(Context mContext, ReceiptStatisticsInfo info, String classtype) {
        Intent intent = new Intent(mContext, UserReceiptStatisticsActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Bundle bundle = new Bundle();
        bundle.putString("classType", classtype);
        bundle.putSerializable("ReceiptStatisticsInfo", info);
        intent.putExtras(bundle);
        startActivity(mContext, intent);
    }

    public void goCheckActivity(Context context) {
        startActivity(context, CheckActivity.class);
    }

    /**
     * The request code equals scanMode, so the caller can route results by scan mode. Of the
     * scanning launches, only this overload adds CLEAR_TOP plus SINGLE_TOP, which reuses a
     * ScanActivity already in the task.
     */
    public void goScanningActivity(Activity context, int scanMode) {
        Intent intent = new Intent(context, ScanActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt(ConstKey.SCANMODE, scanMode);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtras(bundle);
        startAcitivityForResult(context, intent, scanMode);
    }

    /**
     * Sends scan mode and type; the result comes back under scanMode.
     */
    public void goScanningActivity(Activity context, int scanMode, int type, String title) {
        Intent intent = new Intent(context, ScanActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt(ConstKey.SCANMODE, scanMode);
        bundle.putInt(ConstKey.TYPE, type);
        intent.putExtras(bundle);
        startAcitivityForResult(context, intent, scanMode);
    }

    /**
     * Puts only type, directly on the intent under ConstKey.TYPE, the same key the four-argument
     * overload uses.
     */
    public void goHandWriteActivity(Context context, int type) {
        Intent intent = new Intent(context, HandWriteActivity.class);
        intent.putExtra(ConstKey.TYPE, type);
        startActivity(context, intent);
    }

    /**
     * The order list goes under key data, and the request code is still scanMode.
     */
    public void goScanningActivity(Activity context, int scanMode, ArrayList<String> orders) {
        Intent intent = new Intent(context, ScanActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt(ConstKey.SCANMODE, scanMode);
        bundle.putStringArrayList("data", orders);
        intent.putExtras(bundle);
        startAcitivityForResult(context, intent, scanMode);
    }

    /**
     * Adds the binding code under extras, the same key the ReceiveResultActivity launches use for
     * it.
     */
    public void goScanningActivity(Activity context, int scanMode, ArrayList<String> orders, String bindingcode) {
        Intent intent = new Intent(context, ScanActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt(ConstKey.SCANMODE, scanMode);
        bundle.putStringArrayList("data", orders);
        bundle.putString("extras", bindingcode);
        intent.putExtras(bundle);
        startAcitivityForResult(context, intent, scanMode);
    }

    public void goScanningActivity(Activity context, int scanMode, ArrayList<String> orders, String bindingcode, int type) {
        Intent intent = new Intent(context, ScanActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt(ConstKey.SCANMODE, scanMode);
        bundle.putInt(ConstKey.TYPE, type);
        bundle.putStringArrayList("data", orders);
        bundle.putString("extras", bindingcode);
        intent.putExtras(bundle);
        startAcitivityForResult(context, intent, scanMode);
    }

    public void goScanningActivity(Activity context, int scanMode, String bindingcode) {
        Intent intent = new Intent(context, ScanActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt(ConstKey.SCANMODE, scanMode);
        bundle.putString("extras", bindingcode);
        intent.putExtras(bundle);
        startAcitivityForResult(context, intent, scanMode);
    }

    public void goScanningActivity(Activity context, int scanMode, String bindingcode, int type) {
        Intent intent = new Intent(context, ScanActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt(ConstKey.SCANMODE, scanMode);
        bundle.putInt(ConstKey.TYPE, type);
        bundle.putString("extras", bindingcode);
        intent.putExtras(bundle);
        startAcitivityForResult(context, intent, scanMode);
    }

    /**
     * Overloads with an explicit requestCode decouple it from scanMode. For example, scanMode 4
     * with requestCode 9 puts 4 in the extras and returns under 9.
     */
    public void goScanningActivity(Activity context, int scanMode, int requestCode) {
        Intent intent = new Intent(context, ScanActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt(ConstKey.SCANMODE, scanMode);
        intent.putExtras(bundle);
        startAcitivityForResult(context, intent, requestCode);
    }

    public void goScanningActivity(Activity context, int scanMode, int requestCode, int type) {
        Intent intent = new Intent(context, ScanActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt(ConstKey.SCANMODE, scanMode);
        bundle.putInt(ConstKey.TYPE, type);
        intent.putExtras(bundle);
        startAcitivityForResult(context, intent, requestCode);
    }

    /**
     * Sends a title under ConstKey.TITLE, and the request code is scanMode.
     */
    public void goScanningActivity2(Activity context, int scanMode, String title) {
        Intent intent = new Intent(context, ScanActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt(ConstKey.SCANMODE, scanMode);
        bundle.putString(ConstKey.TITLE, title);
        intent.putExtras(bundle);
        startAcitivityForResult(context, intent, scanMode);
    }

    /**
     * Fullest variant: scan mode, type and title go in the extras, with a separate request code.
     */
    public void goScanningActivity(Activity context, int scanMode, int requestCode, int type, String title) {
        Intent intent = new Intent(context, ScanActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt(ConstKey.SCANMODE, scanMode);
        bundle.putInt(ConstKey.TYPE, type);
        bundle.putString(ConstKey.TITLE, title);
        intent.putExtras(bundle);
        startAcitivityForResult(context, intent, requestCode);
    }

    public void goEntryActivity(Activity context) {
        startActivity(context, EntryActivity.class);
    }

    public void goReturnActivity(Activity context) {
        startActivity(context, TuijianQianshouActivity.class);
    }

    public void goWeightScanActivity(Activity context) {
        startActivity(context, ScanHistoryActivity.class);
    }

    public void goDatoubiActivity(Activity context) {
        startActivity(context, DatoubiCheckActivity.class);
    }

    public void goEntryActivity(Context context, RealNameDataInfo model) {
        // Asks ReceiveLogic.checkSiteEnableFlag first and opens EntryActivity only from its
        // success callback, so the launch is asynchronous and follows the network reply. failed
        // and loadFinish are empty, so no screen opens on failure.
        ReceiveLogic.Instance().checkSiteEnableFlag(context, new KJHttpClient(context), new BaseLogic.KJLogicHandle() {
            @Override
            public void success(int requestType, Object obj) {
                // context and model are captured by the anonymous handler, and the result object
                // obj is not read.
                Intent intent = new Intent(context, EntryActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("model", model);
                intent.putExtras(bundle);
                startActivity(context, intent);
            }

            @Override
            public void failed() {

            }

            @Override
            public void loadFinish() {

            }
        });
    }

    /**
     * Short form: sends only orderid, with no time or openType, and does no pay-log lookup.
     */
    public void goPayActivity(Activity context, String orderid) {
        Intent intent = new Intent(context, PayActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("orderid", orderid);
        intent.putExtras(bundle);
        startActivity(context, intent);
    }

    /**
     * Looks up the order's pay logs first; PayLogicHandle opens PayCreateLogActivity or PayActivity.
     */
    public void goPayActivity(Activity context, String orderid, String time, int openType) {
        // The handler receives this manager, so its launches use the same null-guarded
        // startActivity. orderid and openType are also sent to getPayInfoLog with the request.
        SendLogic.Instance().getPayInfoLog(context, new KJHttpClient(context), new PayLogicHandle(this, context, orderid, openType, time), orderid, openType);
    }

    public void goUninputListActivity(Context context, String callid) {
        Intent intent = new Intent(context, UnInputListActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("callid", callid);
        intent.putExtras(bundle);
        startActivity(context, intent);
    }

    public void goMainActivity(Context context) {
        startActivity(context, MainActivity.class);
    }

    /**
     * Same model key as goUnbindMissionDetail; the two differ only in the target screen.
     */
    public void goMissionDetail(Context context, MissionInfo model) {
        Intent intent = new Intent(context, MissionDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("model", model);
        intent.putExtras(bundle);
        startActivity(context, intent);
    }

    public void goUnbindMissionDetail(Context context, MissionInfo model) {
        Intent intent = new Intent(context, UnreceiveMissionDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("model", model);
        intent.putExtras(bundle);
        startActivity(context, intent);
    }

    public void goEleBind(Context context, RealNameDataInfo model) {
        // A null context falls back to the application object, which is not an Activity, so the
        // check below adds FLAG_ACTIVITY_NEW_TASK. An Activity context gets only CLEAR_TOP plus
        // SINGLE_TOP.
        if (context == null) {
            context = BaseApplication.getInstance();
        }
        Intent intent = new Intent(context, EleBindActivity.class);
        Bundle bundle = new Bundle();
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        bundle.putSerializable("model", model);
        intent.putExtras(bundle);
        startActivity(context, intent);
    }

    /**
     * Same fallback and flags as the two-argument goEleBind, plus the order under key TamllOrder.
     */
    public void goEleBind(Context context, RealNameDataInfo model, TamllOrderInfo tamllOrder) {
        if (context == null) {
            context = BaseApplication.getInstance();
        }
        Intent intent = new Intent(context, EleBindActivity.class);
        Bundle bundle = new Bundle();
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        bundle.putSerializable("model", model);
        bundle.putSerializable("TamllOrder", tamllOrder);
        intent.putExtras(bundle);
        startActivity(context, intent);
    }

    /**
     * Passes a history record under history alongside the data under model, with CLEAR_TOP plus
     * SINGLE_TOP.
     */
    public void goEleBind(Context context, HistoryInfo model, RealNameDataInfo company_model) {
        Intent intent = new Intent(context, EleBindActivity.class);
        Bundle bundle = new Bundle();
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        bundle.putSerializable("history", model);
        bundle.putSerializable("model", company_model);
        intent.putExtras(bundle);
        startActivity(context, intent);
    }

    public void goElePackage(Context context, RealNameDataInfo model) {
        Intent intent = new Intent(context, ElePackageActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("model", model);
        intent.putExtras(bundle);
        startActivity(context, intent);
    }

    public void goBindingMethodActivity(Context context, MissionInfo model) {
        Intent intent = new Intent(context, BindingMethodActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("model", model);
        intent.putExtras(bundle);
        startActivity(context, intent);
    }

    public void goForgetPwd(Context context) {
        startActivity(context, ForgetPwdActivity.class);
    }

    /**
     * Opens MenuActivity with OPEN_TYPE and the badge count under the key BAGE, spelled as is.
     */
    public void openScanServiceActivity(Activity activity, int openType, int badge) {
        Intent intent = new Intent(activity, MenuActivity.class);
        intent.putExtra("OPEN_TYPE", openType);
        intent.putExtra("BAGE", badge);
        startActivity(activity, intent);
    }

    public void openScanServiceActivity(Activity activity, int openType) {
        Intent intent = new Intent(activity, MenuActivity.class);
        intent.putExtra("OPEN_TYPE", openType);
        startActivity(activity, intent);
    }

    /**
     * Generic launch that tags the target with scan_type, not the open_type key that openActivity
     * uses, and reuses an existing instance through CLEAR_TOP plus SINGLE_TOP.
     */
    public void openScanServiceActivity(Context context, int openType, Class targetCLS) {
        Intent intent = new Intent(context, targetCLS);
        intent.putExtra("scan_type", openType);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(context, intent);
    }

    /**
     * Same shape as openScanServiceActivity(Context, int, Class) but with the int under open_type.
     * Unlike goCommActivity, it asks for no result.
     */
    public void openActivity(Context context, int openType, Class targetCLS) {
        Intent intent = new Intent(context, targetCLS);
        intent.putExtra("open_type", openType);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(context, intent);
    }

    public void goPreferenceActivity(Context context) {
        startActivity(context, new Intent(context, PreferenceActivity.class));
    }

    public void goDialogActivity(Context context, MissionInfo model, int position) {
        Intent intent = new Intent(context, DetailDialogActivity.class);

        Bundle bundle = new Bundle();
        bundle.putSerializable("model", model);
        // position is stored under the key postion, spelled as is, so any reader must use that
        // exact string.
        bundle.putInt("postion", position);
        intent.putExtras(bundle);
        startActivity(context, intent);
    }

    public void goZhuanDanActivity(Context context, MissionInfo model, int position) {
        Intent intent = new Intent(context, ZhuandanActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("model", model);
        bundle.putInt("postion", position);
        intent.putExtras(bundle);
        // Writes TANCHUANG as the string 1 through SPUtils before starting ZhuandanActivity, so
        // the value is already stored by the time that screen is created.
        SPUtils.put(context, "TANCHUANG", "1");
        startActivity(context, intent);
    }
}
