/*
 * Backs the personal page: it shows the employee's name and initial, opens other screens, logs
 * out, and checks for, downloads and installs app updates. updateClick fetches the latest build
 * and stores it in model, then shows commonDialog. The dialog's ok() downloads only while model is
 * still set, so the "already latest" path clears model. downLoadApk reports progress in
 * progressDialog. The APK is installed only after isSignedAsThisApp accepts it. isCancle is shared
 * between the progress dialog's cancel button and the download failure callback. The Realm
 * instance opened in initData is used and closed by logOutClick.
 */
package dalrenix.sinforstaff.ui.fragment;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.neo.duan.AppBaseApplication;
import com.neo.duan.mvp.present.BasePresenter;
import com.neo.duan.ui.widget.ClickItemView;
import com.neo.duan.utils.ToastUtil;
import com.neo.duan.utils.preferences.PreferencesUtils;
import com.thinkcool.circletextimageview.CircleTextImageView;

import io.realm.Realm;

import java.io.File;
import java.util.Arrays;

import dalrenix.sinforstaff.AccountManager;
import dalrenix.sinforstaff.BaseApplication;
import dalrenix.sinforstaff.CacheManager;
import dalrenix.sinforstaff.IntentManager;
import dalrenix.sinforstaff.R;
import dalrenix.sinforstaff.domain.BaseLogic;
import dalrenix.sinforstaff.domain.VersionLogic;
import dalrenix.sinforstaff.domain.model.VersionModel;
import dalrenix.sinforstaff.domain.model.objectmodel.AddressInfo;
import dalrenix.sinforstaff.domain.model.objectmodel.ScanCarLineInfo;
import dalrenix.sinforstaff.domain.model.objectmodel.ScanSaleManInfo;
import dalrenix.sinforstaff.domain.model.objectmodel.ScanSiteInfo;
import dalrenix.sinforstaff.domain.model.objectmodel.VersionInfo2;
import dalrenix.sinforstaff.listener.QiandaoListener;
import dalrenix.sinforstaff.network.KJHttpClient;
import dalrenix.sinforstaff.ui.activity.BasicDataActivity;
import dalrenix.sinforstaff.ui.activity.SignMenuActivity;
import dalrenix.sinforstaff.ui.fragment.base.BaseFragment;
import dalrenix.sinforstaff.ui.popupWindow.CommonDialog;
import dalrenix.sinforstaff.ui.popupWindow.ProgressDialog;
import dalrenix.sinforstaff.ui.popupWindow.QiandaoPop2;
import dalrenix.sinforstaff.utils.DownloadUtil;
import dalrenix.sinforstaff.utils.SPUtils;

public class MeFragment extends BaseFragment implements CommonDialog.OnButtonClickListener, QiandaoListener {

    @BindView(R.id.tv_business_header_username)
    TextView mUsername;
    @BindView(R.id.iv_business_header_head)
    CircleTextImageView mHeadImg;
    @BindView(R.id.clv_update)
    ClickItemView mUpdateCiv;
    @BindView(R.id.tv_data)
    ClickItemView mUpData;
    @BindView(R.id.sign)
    Button mSignBtn;
    @BindView(R.id.view_main)
    LinearLayout mainView;
    CommonDialog commonDialog;
    QiandaoPop2 qiandaoPop;
    /**
     * The installed versionCode. initData sets it, and updateClick compares the server build
     * against it.
     */
    int localVersion;
    KJHttpClient httpClient;
    /**
     * Newest version info from updateClick. It stays non-null only when a newer build was offered,
     * and ok() uses that as its condition for downloading.
     */
    VersionInfo2 model;
    public static int REQUEST_CODE;
    /**
     * Opened in initData. logOutClick uses it and closes it, so logout depends on initData having
     * run.
     */
    public Realm mRealm;
    ProgressDialog progressDialog;
    /**
     * Set by the progress dialog's cancel button and reset after a download finishes.
     * onDownloadFailed reads it to choose which toast to show.
     */
    private boolean isCancle; //判断是否取消下载
    @Override
    public void initTop() {
        enableTop(true);
        enableBack(false);
        enableTitle(true, "我");
    }

    @Override
    public void initLayouts() {
        setContentView(R.layout.fragment_me);
    }

    @Override
    public void initViews() {
        httpClient = new KJHttpClient(mContext);
        commonDialog = new CommonDialog(mContext, this);
        qiandaoPop = new QiandaoPop2(mContext, this);
        mUsername.setText(AccountManager.newInstance(mContext).getEmpName());
        // The avatar shows the first character of the employee name, so the name needs at least
        // one character.
        mHeadImg.setText(AccountManager.newInstance(mContext).getEmpName().substring(0,1));
        // This relies on ClickItemView's layout: its first child is a LinearLayout whose fourth
        // child is a TextView. That TextView gets the "new function" icon on its left side.
        LinearLayout upDateView = (LinearLayout)mUpData.getChildAt(0);
        ((TextView)upDateView.getChildAt(3)).setCompoundDrawablesWithIntrinsicBounds(R.mipmap.new_function, 0, 0, 0);
        progressDialog = new ProgressDialog(mContext, progressButtonClick);
        // A temporary value of 1 hides the ele_setting and clv_qrcode rows together with their
        // divider views.
        if(AccountManager.newInstance(mContext).getTemporary() == 1){
            //临时账号隐藏
            findView(R.id.ele_setting).setVisibility(View.GONE);
            findView(R.id.v_order_line).setVisibility(View.GONE);
            findView(R.id.clv_qrcode).setVisibility(View.GONE);
            findView(R.id.v_order_ewm).setVisibility(View.GONE);
        }
    }
    @OnClick(R.id.sign)
    public void signBtn(){
        // 地图签到 / 轨迹签到: the choice answers through map() and guiji().
        qiandaoPop.showAtLocation(mainView, Gravity.BOTTOM, 0, 0);
    }
    @Override
    public void initListeners() {

    }

    @Override
    public BasePresenter initPresents() {
        return null;
    }

    /**
     * Shows the "new version" badge when the version saved in preferences is higher than the
     * installed versionCode.
     */
    @Override
    public void initData() {
        // 检查新版本
        try {
            // The app info may not be filled in yet, so it is initialised on demand before
            // versionCode is read.
            if (AppBaseApplication.mAppInfo == null) {
                BaseApplication.getInstance().initDeviceAndApp();
            }
            localVersion = AppBaseApplication.mAppInfo.versionCode;
            // Dots are removed before parsing, so "3.1.2" becomes 312 and is compared with the
            // integer versionCode. When nothing is stored, the default is localVersion itself, so
            // no badge appears. A value that fails to parse ends in the empty catch, and the badge
            // is skipped.
            String newVersion = PreferencesUtils.getData(mContext, "newVersion", localVersion).toString().replace(".", "");
            if(Integer.parseInt(newVersion) > localVersion){
                mUpdateCiv.setLeftText("有新版本");
                LinearLayout upDateView = (LinearLayout)mUpdateCiv.getChildAt(0);
                ((TextView)upDateView.getChildAt(3)).setCompoundDrawablesWithIntrinsicBounds(R.mipmap.new_function, 0, 0, 0);
            }
        } catch (Exception e) {
        }
        // This runs outside the try block, so Realm opens even when the version check throws.
        mRealm = Realm.getDefaultInstance();
    }

    @OnClick(R.id.tv_data)
    public void upDataClick() {
        IntentManager.getInstance().goActivity(mContext, new Intent(mContext, BasicDataActivity.class));
    }

    @OnClick(R.id.clv_about)
    public void aboutClick() {
        Intent it = new Intent(mContext, BasicDataActivity.class);
        it.putExtra("openType", 1);
        IntentManager.getInstance().goActivity(mContext, it);
    }

    @OnClick(R.id.clv_message)
    public void messageClick() {
        IntentManager.getInstance().goMessagesActivity(mContext);
    }

    @OnClick(R.id.clv_setting)
    public void settingClick() {
        IntentManager.getInstance().goSettingActivity(mContext);
    }
    @OnClick(R.id.ele_setting)
    public void print_setting(){
        IntentManager.getInstance().goEleFunctionActivity(mContext);
    }
    @OnClick(R.id.clv_qrcode)
    public void qrcodeClick() {
        IntentManager.getInstance().goQrcodeActivity(mContext);
    }

    @OnClick(R.id.clv_questions)
    public void questionClick() {
        IntentManager.getInstance().goWentiFankuiActivity(mContext);
    }

    @OnClick(R.id.clv_update)
    public void updateClick() {

        VersionLogic.Instance().getVersion2(mContext, httpClient, new BaseLogic.KJLogicHandle() {
            @Override
            public void success(int methodCode, Object obj) {
                // The server's build number is compared with localVersion to decide which dialog
                // to show.
                VersionModel versionModel = VersionModel.getData(obj.toString(), VersionModel.class);
                model = versionModel.getData();
                int newVersion = model.getBuild();
                // The reply can arrive after the user has left the screen. Returning here avoids
                // showing a dialog on a finishing or detached activity.
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                // Same build or older: the current version name is shown, with "3.0" displayed as
                // "3.0.0". model is cleared so that pressing OK starts no download.
                if(newVersion <= localVersion){
                    commonDialog.setMessage("当前版本" + ((AppBaseApplication.mAppInfo.versionName.equals("3.0")) ? "3.0.0" : AppBaseApplication.mAppInfo.versionName) + "为最新版本!");
                    model = null;
                    commonDialog.show();
                }else {
                    // Newer build: the HTML description is shown left-aligned and the OK button
                    // reads "update now". model stays set, so ok() goes on to downLoadApk.
                    commonDialog.setTitle("发现新版本");
                    commonDialog.setMessage(Html.fromHtml(model.getDescription()));
                    commonDialog.setMessageGravity(Gravity.LEFT);
                    commonDialog.setBtnOkText("立即更新");
                    commonDialog.displayOkBtn();
                    commonDialog.show();
                }

            }

            @Override
            public void loadFinish() {
            }

            @Override
            public void failed() {
                // Network failures get the same lifecycle guard before "network error" is shown.
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                commonDialog.setMessage("网络错误");
                commonDialog.show();
            }
        });
    }


    @OnClick(R.id.clv_change_pwd)
    public void changePwdClick() {
        IntentManager.getInstance().goChangePwdActivity(mContext);
    }

    @OnClick(R.id.clv_qiandao)
    public void qiandaoClick(){
        IntentManager.getInstance().startActivity(mContext, SignMenuActivity.class);
    }

    /**
     * Clears the account, the cached password, the cache and the SPUtils preferences. It then
     * deletes four Realm tables in one transaction, closes Realm, opens the login screen and
     * finishes this activity.
     */
    @OnClick(R.id.btn_logout)
    public void logOutClick() {
        AccountManager.newInstance(getContext()).logout(false);
        CacheManager.newInstance(mContext).setPassword("");
        CacheManager.newInstance(mContext).clear();
        SPUtils.clear(mContext);
        mRealm.beginTransaction();
        mRealm.delete(ScanSaleManInfo.class);
        mRealm.delete(ScanSiteInfo.class);
        mRealm.delete(ScanCarLineInfo.class);
        mRealm.delete(AddressInfo.class);
        mRealm.commitTransaction();
        mRealm.close();

        IntentManager.getInstance().goLoginActivity(mContext);
        getActivity().finish();
    }


    @Override
    public void ok() {
        // model is non-null only after a newer build was offered, so OK in the "already latest"
        // dialog does nothing.
        if (model != null) {
            downLoadApk();
        }

    }

    @Override
    public void cancel() {

    }

    /**
     * Downloads the APK into /dalrenix on external storage. It is installed only if its signature
     * matches the running app.
     */
    protected void downLoadApk() {

        // A missing model or an empty download URL stops here with an error toast, and no progress
        // dialog is shown.
        if (model == null || TextUtils.isEmpty(model.getDownload())) {
            ToastUtil.show("下载地址出错!");
            return;
        }
        progressDialog.show();
        // Touching outside does not close the dialog, so the download can only be left through
        // progressButtonClick.
        progressDialog.setCanceledOnTouchOutside(false);

        DownloadUtil.getInstance().download(model, Environment.getExternalStorageDirectory().getAbsolutePath() + "/dalrenix", new DownloadUtil.OnDownloadListener() {
            @Override
            public void onDownloadSuccess(String path) {
                File apkFile = new File(path);
                // A file that fails the signature check is reported as a failed download and is
                // not installed.
                if (!isSignedAsThisApp(apkFile)) {
                    ToastUtil.show("下载失败!");
                    isCancle = false;
                    return;
                }
                ToastUtil.show("下载成功, 正在安装...");
                installApk(apkFile);
                isCancle = false;
            }

            @Override
            public void onDownloading(int progress) {
                // The same percentage drives both the progress bar and its text.
                progressDialog.setProgress(progress);
                progressDialog.setText(progress);
            }

            @Override
            public void onDownloadFailed() {
                // The cancel button sets isCancle before it cancels the download. This lets a
                // failure caused by cancelling show "download cancelled" rather than "download
                // failed".
                if(isCancle) {
                    ToastUtil.show("下载已取消!");
                }else {
                    ToastUtil.show("下载失败!");
                }
            }
        });

    }

    /**
     * The file is rejected if the archive can't be read, carries no signatures, or has a package
     * name different from this app's. Otherwise it must equal the installed package's signature
     * array exactly, in count and in order. Any exception counts as a rejection.
     */
    private boolean isSignedAsThisApp(File file) {
        try {
            PackageManager pm = mContext.getPackageManager();
            PackageInfo archive = pm.getPackageArchiveInfo(file.getAbsolutePath(), PackageManager.GET_SIGNATURES);
            if (archive == null || archive.signatures == null || archive.signatures.length == 0
                    || !mContext.getPackageName().equals(archive.packageName)) {
                return false;
            }
            PackageInfo installed = pm.getPackageInfo(mContext.getPackageName(), PackageManager.GET_SIGNATURES);
            return installed.signatures != null && Arrays.equals(installed.signatures, archive.signatures);
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * From API 24 on, the APK is passed as a FileProvider content URI with a read grant, using the
     * fragment's provider authority. Older versions get a plain file URI.
     */
    protected void installApk(File file) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        Uri uri;
        if (Build.VERSION.SDK_INT >= 24) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            //兼容Android7.0
            uri = FileProvider.getUriForFile(mContext, "dalrenix.sinforstaff.fileProvider", file);
        } else {
            uri = Uri.fromFile(file);
        }
        // The account is logged out with flag true before the package installer starts.
        AccountManager.newInstance(mContext).logout(true);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        startActivity(intent);
        hideLoading();

    }

    /**
     * QiandaoListener callback, raised by qiandaoPop after signBtn opens it.
     */
    @Override
    public void map() {
        IntentManager.getInstance().goQiandaoActivity(mContext);
    }

    @Override
    public void guiji() {
        IntentManager.getInstance().goGuijiActivity(mContext);
    }


    /**
     * Built in a field initializer, so it already exists when initViews passes it to the
     * ProgressDialog constructor.
     */
    public ProgressDialog.OnButtonClickListener progressButtonClick = new ProgressDialog.OnButtonClickListener() {
        @Override
        public void ok() {
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
        }

        //取消下载
        @Override
        public void cancel() {
            // The flag is set before cancleDownLoad so that onDownloadFailed can see that the user
            // cancelled.
            isCancle = true;
            DownloadUtil.getInstance().cancleDownLoad();
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
        }
    };


}
