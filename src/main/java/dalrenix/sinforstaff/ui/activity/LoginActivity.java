/*
 * Runs the employee login screen. It restores the cached employee number and password, checks the
 * server for a newer build, and signs the user in. Sign-in results come back through this
 * activity's own success, failed and loadFinish callbacks; reference data is then fetched, and the
 * next screen opens once the last request returns. The privacy dialog appears only when no update
 * is pending and consent has not been stored. Update downloads report progress through a Handler
 * keyed by message code, and a downloaded package is installed only if its signature matches the
 * running app's.
 */
package dalrenix.sinforstaff.ui.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnFocusChange;

import cn.jpush.android.api.JPushInterface;

import com.neo.duan.manager.ScreenManager;
import com.neo.duan.mvp.present.BasePresenter;
import com.neo.duan.ui.widget.ClearEditText;
import com.neo.duan.ui.widget.app.XButton;
import com.neo.duan.utils.AppUtils;
import com.neo.duan.utils.ToastUtil;
import com.tencent.bugly.crashreport.CrashReport;
import com.yyh.lib.bsdiff.PatchUtils;

import io.realm.Realm;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import dalrenix.sinforstaff.AccountManager;
import dalrenix.sinforstaff.BaseApplication;
import dalrenix.sinforstaff.CacheManager;
import dalrenix.sinforstaff.IntentManager;
import dalrenix.sinforstaff.R;
import dalrenix.sinforstaff.config.Const;
import dalrenix.sinforstaff.domain.BaseLogic;
import dalrenix.sinforstaff.domain.CacheLogic;
import dalrenix.sinforstaff.domain.ScanningLogic;
import dalrenix.sinforstaff.domain.UserLogic;
import dalrenix.sinforstaff.domain.VersionLogic;
import dalrenix.sinforstaff.domain.model.VersionModel;
import dalrenix.sinforstaff.domain.model.objectmodel.LoginInfo;
import dalrenix.sinforstaff.domain.model.objectmodel.VersionInfo;
import dalrenix.sinforstaff.domain.model.objectmodel.VersionInfo2;
import dalrenix.sinforstaff.ui.BaseActivity;
import dalrenix.sinforstaff.ui.popupWindow.CommonDialog;
import dalrenix.sinforstaff.ui.popupWindow.PrivacyDialog;
import dalrenix.sinforstaff.ui.popupWindow.ProgressDialog;
import dalrenix.sinforstaff.utils.DownloadUtil;
import dalrenix.sinforstaff.utils.PreferencesUtils;
import dalrenix.sinforstaff.utils.StringUtils;

/**
 * Passed as the listener to its own CommonDialog in initViews, so ok() and cancel() below handle
 * that dialog's buttons unless another listener is registered on it.
 */
public class LoginActivity extends BaseActivity implements BaseLogic.KJLogicHandle,
		CommonDialog.OnButtonClickListener {

	@BindView(R.id.user_name)
	ClearEditText mUserName;
	@BindView(R.id.password)
	ClearEditText mPassword;
	@BindView(R.id.btn_login)
	XButton mLoginBtn;
	@BindView(R.id.version)
	TextView mVersionTv;
	@BindView(R.id.btn_request)
	XButton mRequestBtn;

	CommonDialog commonDialog;
	ProgressDialog progressDialog;
	private SharedPreferences.Editor editor;
	URLConnection connection;
	InputStream inputStream;
	OutputStream outputStream;
	/**
	 * FileLength is written by DownFile from the content length and read by the handler to set the
	 * progress maximum and compute the percentage.
	 */
	int FileLength;
	/**
	 * Running byte count that DownFile adds to after each read; it starts at 0 and the download
	 * loop stops once it reaches FileLength.
	 */
	int DownedFileLength = 0;
	VersionInfo model;
	VersionInfo2 model2;
	/**
	 * Set when the user accepts the update dialog; cancelling the progress dialog then finishes
	 * this screen instead of returning to login.
	 */
	boolean isForcedUpdate;
	private SharedPreferences sp;
	boolean isUpdate = false;
	// 手机内存存在的APK绝对路径
	private String destDir2 = Environment.getExternalStorageDirectory()
			.toString() + "/newDalrenix.apk";
	// 增量升级APK包存放路径
	private String dir = Environment.getExternalStorageDirectory().toString()
			+ "/dalrenix/downapp";
	/**
	 * DownFile writes the downloaded patch here, and PatchTask combines it with the installed APK
	 * to produce destDir2.
	 */
	private String patchDir = dir + "/patch.patch";
	private static final int WHAT_FAIL_PATCH = 0;
	private static final int WHAT_SUCCESS = 1;
	boolean isfirst = false;
	String password;
	int loginNum = 0;
    /**
     * Set by the progress dialog's cancel so onDownloadFailed can tell a user cancel apart from a
     * real failure.
     */
    private boolean isCancle;

    private PrivacyDialog privacyDialog;

    @Override
	public void initTop() {
		enableTop(false);
	}

	@Override
	public void initLayouts() {
		setContentView(R.layout.activity_login);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Runs on every resume, so the cached system settings are refreshed each time the screen
		// returns to the foreground.
		VersionLogic.Instance().getVersion(mContext, httpClient,
				new BaseLogic.KJLogicHandle() {
					@Override
					public void success(int failIndex, Object object) {
						VersionInfo model = VersionInfo.getData(
								object.toString(), VersionInfo.class);
						CacheManager.newInstance(mContext)
								.cacheSystemSetting(model);
					}

					@Override
					public void loadFinish() {
						hideLoading();
					}

					@Override
					public void failed() {
						// The null check covers a failure that arrives before initViews has
						// created the dialog.
						if (commonDialog != null) {
							commonDialog.setMessage("网络错误");
							commonDialog.show();
						}
					}
				});

	}

	@Override
	public void initViews() {
		httpClient = getHttpClient();
		// The flag defaults to true, so the first launch after install clears the cache once and
		// then stores false.
		if (PreferencesUtils.getBoolean(LoginActivity.this, "newInstall", true)) {
			CacheManager.newInstance(LoginActivity.this).clear();
			PreferencesUtils.putBoolean(LoginActivity.this, "newInstall", false);
		}
		if (!StringUtils.isBlank(CacheManager.newInstance(LoginActivity.this).getPassword())) {
			mPassword.setText(CacheManager.newInstance(LoginActivity.this).getPassword());
		} else {
			mPassword.setText("");
		}
		String name = AccountManager.newInstance(LoginActivity.this).getUserName();
		mUserName.setText(name);
		// A version name of exactly "3.0" is shown as "3.0.0"; every other name is shown
		// unchanged.
		if (AppUtils.getVersionName(LoginActivity.this).equals("3.0")) {
			mVersionTv.setText("当前版本号:"
					+ AppUtils.getVersionName(LoginActivity.this) + ".0");
		} else {
			mVersionTv.setText("当前版本号:"
					+ AppUtils.getVersionName(LoginActivity.this));
		}
		progressDialog = new ProgressDialog(mContext, progressButtonClick);
		commonDialog = new CommonDialog(mContext, this);
		checkPermission();

		privacyDialog = new PrivacyDialog(this);
		privacyDialog.setTitle("海岳隐私政策提示");
		privacyDialog.setMessage("亲爱的用户,感谢您一直以来的支持！为了更好地保护您的权益,同时遵守相关监管要求,请认真阅读《海岳物流隐私政策》,特向您说明如下:\n1.为向您提供基本的快递服务,我们会遵循正当、合法、必要的原则收集和使用必要的信息。\n2.基于您的授权我们可能会收集和使用您的相关信息，您有权拒绝或取消授权。\n3.未经您的授权同意,我们不会将您的信息共享给第三方或用于您未授权的其他用途。\n4.您可以对上述信息进行访问、更正、删除、以及注销账户。");
		privacyDialog.setMessageGravity(Gravity.LEFT);
		privacyDialog.setOnButtonClickListener(new PrivacyDialog.OnButtonClickListener() {
			@Override
			public void cancel() {
				// Declining the privacy policy pops every activity, which closes the app.
				ScreenManager.getInstance().popAllActivity();
			}

			@Override
			public void ok(boolean isChecked) {
				// Consent is stored only when the checkbox is ticked; otherwise the dialog stays
				// open and a prompt is shown.
				if (isChecked) {
					PreferencesUtils.putBoolean(mContext, Const.AGREE_PRIVACY, true);
					privacyDialog.dismiss();
				} else {
					ToastUtil.show("请阅读并同意隐私政策!");
				}
			}
		});
	}

	/**
	 * On API 23 and above, collects only the entries of BaseApplication.PERMISSIONS that are not
	 * yet granted and requests them in one batch. Below API 23, or when all are granted, nothing
	 * is requested and onRequestPermissionsResult is not called.
	 */
	private void checkPermission() {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			List<String> permissionsList = new ArrayList<>();
			for (int i = 0; i < BaseApplication.PERMISSIONS.length; i++) {
				if (checkSelfPermission(BaseApplication.PERMISSIONS[i]) != PackageManager.PERMISSION_GRANTED) {
					permissionsList.add(BaseApplication.PERMISSIONS[i]);
				}
			}
			if (permissionsList.size() > 0) {
				ActivityCompat.requestPermissions(this, permissionsList.toArray(new String[0]), Const.MY_PERMISSION_REQUEST_CAMERA);
			}
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);

		if (requestCode == Const.MY_PERMISSION_REQUEST_CAMERA) {
			boolean hasPermissionDismiss = false;
			for (int i = 0; i < grantResults.length; i++) {
				// -1 is PackageManager.PERMISSION_DENIED; one denial is enough to show the hint.
				if (grantResults[i] == -1) {
					hasPermissionDismiss = true;
					break;
				}
			}
			if (hasPermissionDismiss) {//存在拒绝的权限时候
				ToastUtil.show("请手动打开拒绝的权限, 否则影响部分功能使用!");
			}
		}

		// Runs for every request code and whether or not permissions were denied.
		BaseApplication.getInstance().initDeviceAndApp();
	}

	public ProgressDialog.OnButtonClickListener progressButtonClick = new ProgressDialog.OnButtonClickListener() {
		@Override
		public void ok() {
			if (progressDialog != null) {
				progressDialog.dismiss();
			}
		}

		@Override
		public void cancel() {
			// Must be set before cancelling the download, so the failure callback that follows
			// reports "cancelled" rather than "failed".
			isCancle = true;
			DownloadUtil.getInstance().cancleDownLoad();
			if(progressDialog != null) {
				progressDialog.dismiss();
			}
			if(isForcedUpdate) {
				finish();
			}
		}
	};

	@OnFocusChange(R.id.password)
	public void focusChange(View v, boolean hasFocus) {
		// Leaving the password field checks the registration code using the name and password
		// entered at that moment.
		if (!hasFocus) {
			getCode();
		}
	}

	public void getCode() {
		UserLogic.Instance().getregistrationCode(httpClient, new BaseLogic.KJLogicHandle() {
			@Override
			public void success(int failIndex, Object object) {
				// A blank code hides the login button and shows the request button; a non-blank
				// code leaves both unchanged.
				if (StringUtils.isBlank(object.toString())) {
					mLoginBtn.setVisibility(View.GONE);
					mRequestBtn.setVisibility(View.VISIBLE);
				}
			}

			@Override
			public void loadFinish() {
				hideLoading();
			}

			@Override
			public void failed() {

			}
		}, mUserName.getText().toString(), mPassword.getText().toString());

	}

	@OnClick(R.id.btn_login)
	public void onClickLogin(View view) {
		/* 用户名和密码 */
		String pwd = mPassword.getText().toString();
		String name = mUserName.getText().toString();

		// The name is checked first, so when both fields are empty only the employee-number prompt
		// appears.
		if (TextUtils.isEmpty(name)) {
			ToastUtil.show("请输入员工号!");
			return;
		}
		if (TextUtils.isEmpty(pwd)) {
			ToastUtil.show("请输入密码!");
			return;
		}

		showLoading("登录中");
		// The outcome arrives on this activity's success, failed and loadFinish methods.
		UserLogic.Instance().signIn(httpClient, this, name, pwd);
	}

	@OnClick(R.id.btn_request)
	public void onClickRequest(View view) {
		showLoading("申请中");
		UserLogic.Instance().registrationCode(httpClient, new BaseLogic.KJLogicHandle() {
			@Override
			public void success(int failIndex, Object object) {
				ToastUtil.show("申请成功，等待审核中");
				// After a successful application the login button returns and the request button
				// is hidden again.
				mLoginBtn.setVisibility(View.VISIBLE);
				mRequestBtn.setVisibility(View.GONE);
			}

			@Override
			public void loadFinish() {
				hideLoading();
			}

			@Override
			public void failed() {

			}
		}, mUserName.getText().toString(), mPassword.getText().toString());
	}

	@OnClick(R.id.tv_net_work)
	public void onSetNetWork(View v) {
		Intent dialogIntent = new Intent(mContext, NetWorkActivity.class);
		startActivity(dialogIntent);
	}

	@Override
	public void initData() {
		checkVersion();
	}

	/**
	 * Compares the server build number with the local version code. For example, server build 42
	 * against local 41 stores 42 under "newVersion" and shows an update dialog whose cancel closes
	 * the app. Equal or lower builds lead to the privacy dialog instead, if consent is missing.
	 */
	private void checkVersion() {
		VersionLogic.Instance().getVersion2(mContext, httpClient,
				new BaseLogic.KJLogicHandle() {
					@Override
					public void success(int failIndex, Object object) {
						VersionModel versionModel = VersionModel.getData(
								object.toString(), VersionModel.class);
						model2 = versionModel.getData();

						// Missing version data ends here, so the privacy dialog is not shown on
						// this path.
						if (model2 == null) {
							return;
						}

						int mServerVerCode = model2.getBuild();
						localVersion2 = AppUtils.getVersionCode(mContext);

						if (mServerVerCode > localVersion2) {
							com.neo.duan.utils.preferences.PreferencesUtils.putData(mContext,
									"newVersion", mServerVerCode);
							commonDialog.setTitle("发现新版本");
							commonDialog.setMessage(Html.fromHtml(model2
									.getDescription()));
							commonDialog.setMessageGravity(Gravity.LEFT);
							commonDialog.setCanceledOnOutside(false);
							commonDialog.setBtnOkText("立即更新");
							commonDialog.displayOkBtn();
							// This listener handles the update dialog's buttons: accepting starts
							// the download, and cancelling closes every activity.
							commonDialog
									.setOnButtonClickListener(new CommonDialog.OnButtonClickListener() {
										@Override
										public void ok() {
											isForcedUpdate = true;
											downLoadApk();
										}

										@Override
										public void cancel() {
											ScreenManager.getInstance().popAllActivity();
										}
									});
							commonDialog.show();
						} else {
							boolean isAgreePrivacy = PreferencesUtils.getBoolean(mContext, Const.AGREE_PRIVACY, false);
							if(privacyDialog != null && !isAgreePrivacy) {
								privacyDialog.show();
							}
						}
					}

					@Override
					public void failed() {
					}

					@Override
					public void loadFinish() {

					}
				});
	}

	protected void downLoadApk() {
		// Without a download address no progress dialog is shown and nothing is downloaded.
		if (model2 == null || TextUtils.isEmpty(model2.getDownload())) {
			ToastUtil.show("下载地址出错!");
			return;
		}

		progressDialog.show();
		progressDialog.setCanceledOnTouchOutside(false);
		// The package is saved under a "dalrenix" folder in external storage.
		DownloadUtil.getInstance().download(model2, Environment.getExternalStorageDirectory() .getAbsolutePath() + "/dalrenix", new DownloadUtil.OnDownloadListener() {
			@Override
			public void onDownloadSuccess(String path) {
				// A package whose signature or package name does not match the installed app is
				// never handed to the installer.
				if (!hasOwnSignature(path)) {
					ToastUtil.show("安装包校验失败!");
					return;
				}
				ToastUtil.show("下载成功, 正在安装...");
				File apkFile = new File(path);
				installApk(apkFile);
			}

			@Override
			public void onDownloading(int progress) {
				progressDialog.setProgress(progress);
				progressDialog.setText(progress);
			}

			@Override
			public void onDownloadFailed() {
				// The flag set by the progress dialog's cancel decides which message the user
				// sees.
				if(isCancle) {
					ToastUtil.show("下载已取消!");
				} else {
					ToastUtil.show("下载失败!");
				}
			}
		});
	}

	/**
	 * 忘记密码
	 */
	@OnClick(R.id.tv_forget_password)
	public void forgetPwdClick() {
		IntentManager.getInstance().goForgetPwd(mContext);
	}

	/**
	 * Caches the typed password before checking the response. A null token shows an error and
	 * stops. Otherwise push is resumed if onStart stopped it, and the account is saved. Salesmen,
	 * express types and number rules are then requested, with barcode rules last; only the barcode
	 * callback navigates. An identity value of 0 opens the main screen, any other value opens
	 * real-name registration with that value, and either way this screen closes.
	 */
	@Override
	public void success(int failIndex, Object object) {
		CacheManager.newInstance(LoginActivity.this).setPassword(mPassword.getText().toString());
		LoginInfo info = LoginInfo.getData(object.toString(), LoginInfo.class);
		if (info.getTokenID() != null) {
			if (JPushInterface.isPushStopped(mContext)) {
				JPushInterface.resumePush(mContext);
			}

			AccountManager.newInstance(LoginActivity.this).saveAccount(info);

			try {
				final int identityAuth = info.getIDENTITYAUTH();

				// One Realm instance is passed to both the salesman request and the barcode
				// request.
				Realm realm = Realm.getDefaultInstance();
				  /*获取业务员*/
				ScanningLogic.Instance().getSaleMan(LoginActivity.this, realm, null);
				/*获取快递类型*/
				ScanningLogic.Instance().getExpType(LoginActivity.this, null);
				/*获取逻辑运单规则*/
				CacheLogic.Instance().getNoRules(mContext, getHttpClient(), null);
				/*获取条码运单规则  放在最后才请求 初始化本地数据库*/
				ScanningLogic.Instance().getBarExp(LoginActivity.this, realm, new ScanningLogic.RequestCallBack() {
					@Override
					public void onResult(Object obj, int status) {
						if (identityAuth == 0) {
							IntentManager.getInstance().goMainActivity(mContext);
						} else {
							Intent intent = new Intent(mContext, RealNameRegistrationActivity.class);
							intent.putExtra("open_type", 0);
							intent.putExtra("identity_auth", identityAuth);
							startActivity(intent);
						}
						closeActivity();
					}
				});
			} catch (Exception e) {
				// Any exception is reported with its message to the crash reporter, and the user
				// stays on the login screen.
				CrashReport.postCatchedException(new Throwable("LoginActivity: " + e.getMessage()));
			}
		} else {
			ToastUtil.show("请求错误");
		}
	}

	@Override
	public void failed() {

	}

	@Override
	public void loadFinish() {
		hideLoading();
	}

	@Override
	public void cancel() {
		commonDialog.dismiss();
		if (model != null && model.isImportant()) {
			ScreenManager.getInstance().popAllActivity();
		}
	}

	/**
	 * Message codes: 0 sets the progress maximum, 1 updates the progress and percentage, 2 starts
	 * patching, 4 installs the patched APK, and 8 reports a download error. Any other code is
	 * ignored, and nothing is handled once the thread is interrupted.
	 */
	private Handler handler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			if (!Thread.currentThread().isInterrupted()) {
				switch (msg.what) {
					case 0:
						progressDialog.setMax(FileLength);
						break;
					case 1:
						progressDialog.setProgress(DownedFileLength);
						// Multiplies before dividing so integer division keeps the percentage; for
						// example, 2048 of 8192 bytes gives 2048 * 100 / 8192 = 25.
						int i = DownedFileLength * 100 / FileLength;
						progressDialog.setText(i);
						break;
					// 新安装包下载完成，即将安装
					case 2:
						Toast.makeText(getApplicationContext(), "下载完成,正在安装",
								Toast.LENGTH_LONG).show();
						new PatchTask().execute();
						break;
					case 4:
						install(destDir2);
						break;
					case 8:
						ToastUtil.show("下载出现问题");
						progressDialog.dismiss();
						break;
					default:
						break;
				}
			}
		};
	};
	int localVersion2;

	@Override
	public void ok() {
		if (model2 != null) {
			Uri uri = Uri.parse(model2.getDownload());
			startActivity(new Intent(Intent.ACTION_VIEW, uri));
		}
		commonDialog.setOnDismissListener(null);
		commonDialog.dismiss();
	}

	/**
	 * Routes the error through the handler, so the toast and the dialog dismissal run on the
	 * handler's thread.
	 */
	public void downloadError() {
		Message msg = new Message();
		msg.what = 8;
		handler.sendMessage(msg);
	}

	/**
	 * Streams the file at urlPath into patchDir. It posts code 0 once the length is known, code 1
	 * after each chunk and code 2 at the end, which starts PatchTask.
	 */
	private void DownFile(String urlPath) {
		try {
			URL url = new URL(urlPath);
			connection = url.openConnection();
			if (connection.getReadTimeout() == 5) {
				Log.i("---------->", "当前网络有问题");
				downloadError();
				return;
			}
			inputStream = connection.getInputStream();
		} catch (MalformedURLException e) {
			downloadError();
			e.printStackTrace();
		} catch (IOException e) {
			downloadError();
			e.printStackTrace();
		}
		// mkdir creates only the last folder of dir, so its parent must already exist.
		File file = new File(dir);
		if (!file.exists()) {
			file.mkdir();
		}
		File patchfile = new File(patchDir);
		if (!patchfile.exists()) {
			try {
				patchfile.createNewFile();
			} catch (IOException e) {
				downloadError();
				e.printStackTrace();
			}
		}
		Message m = new Message();
		try {
			outputStream = new FileOutputStream(patchfile);
			byte[] buffer = new byte[4 * 1024];
			FileLength = connection.getContentLength();
			m.what = 0;
			handler.sendMessage(m);
			while ((DownedFileLength < FileLength)) {
				outputStream.write(buffer);
				DownedFileLength += inputStream.read(buffer);
				Log.i("-------->", DownedFileLength + "");
				Message message = new Message();
				message.what = 1;
				handler.sendMessage(message);
			}
			Message m3 = new Message();
			m3.what = 2;
			handler.sendMessage(m3);
		} catch (FileNotFoundException e) {
			downloadError();
			e.printStackTrace();
		} catch (IOException e) {
			downloadError();
			e.printStackTrace();
		}

	}

	@Override
	protected void onStart() {
		super.onStart();
		// Push stays stopped while the login screen is showing, and success resumes it after a
		// valid token.
		JPushInterface.stopPush(mContext);
	}

	/**
	 * Returns true only when the archive parses, carries at least one signature, declares this
	 * app's package name and has exactly the same signature array as the installed app. An
	 * unparseable file yields null and therefore false.
	 */
	private boolean hasOwnSignature(String apkPath) {
		PackageManager pm = getPackageManager();
		try {
			PackageInfo archive = pm.getPackageArchiveInfo(apkPath, PackageManager.GET_SIGNATURES);
			PackageInfo own = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
			return archive != null && archive.signatures != null && archive.signatures.length > 0
					&& getPackageName().equals(archive.packageName)
					&& Arrays.equals(archive.signatures, own.signatures);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
			return false;
		}
	}

	/**
	 * Checks the signature first, then opens the file with the system package installer through a
	 * file URI and the APK MIME type. NEW_TASK is added on the intent.
	 */
	private void install(String path) {
		if (!hasOwnSignature(path)) {
			ToastUtil.show("安装包校验失败!");
			return;
		}
		// Widens the file's permissions so the installer can read it; if the command cannot run,
		// this is only logged and installation still proceeds.
		String command = "chmod 777 " + path;// 修改文件权限
		Runtime runtime = Runtime.getRuntime();
		try {
			runtime.exec(command);
		} catch (IOException e) {
			e.printStackTrace();
		}
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.setDataAndType(Uri.parse("file://" + path),
				"application/vnd.android.package-archive");
		startActivity(intent);
	}

	@Override
	public BasePresenter initPresents() {
		return null;
	}

	@Override
	public void initListeners() {

	}

	/**
	 * Runs the binary patch off the main thread. The installed APK plus the patch file produce
	 * destDir2, and a result of 0 posts code 4 so the handler installs it. Any other result, or an
	 * exception, returns 0 without installing, and onPostExecute ignores the returned value.
	 */
	private class PatchTask extends AsyncTask<String, Void, Integer> {
		@Override
		protected Integer doInBackground(String... params) {
			try {
				// The installed app's own APK is the base that the patch is applied to.
				String oldApkPath = getApplicationContext()
						.getPackageResourcePath();
				int result = PatchUtils.getInstance().patch(oldApkPath,
						destDir2, patchDir);
				if (result == 0) {
					handler.obtainMessage(4).sendToTarget();
					return 1;
				} else {
					handler.obtainMessage(5).sendToTarget();
					return 0;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			return 0;
		}

		@Override
		protected void onPostExecute(Integer integer) {
			super.onPostExecute(integer);

		}
	}
}
