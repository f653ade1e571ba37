/*
 * Records real-name details for a MissionInfo passed in the intent: an ID card number, a name, a
 * value scanned into the anyidi field and one or more waybill numbers. Save checks the ID card
 * number, then sends everything with the mission's CALLID through ReceiveLogic.saveRealName. Two
 * scan buttons fill the anyidi field and the order field using request codes KEY_SCAN and
 * YUNDAN_SCAN. When the save succeeds, a single order number leads to a site check and then to the
 * no-order screen. Several comma-separated numbers close the screen instead.
 */
package dalrenix.sinforstaff.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.neo.duan.mvp.present.BasePresenter;
import com.neo.duan.ui.widget.ClearEditText;
import com.neo.duan.utils.ToastUtil;

import dalrenix.sinforstaff.IntentManager;
import dalrenix.sinforstaff.R;
import dalrenix.sinforstaff.domain.BaseLogic;
import dalrenix.sinforstaff.domain.ReceiveLogic;
import dalrenix.sinforstaff.domain.model.objectmodel.MissionInfo;
import dalrenix.sinforstaff.domain.model.objectmodel.RealNameDataInfo;
import dalrenix.sinforstaff.ui.BaseActivity;
import dalrenix.sinforstaff.utils.StringUtils;

public class RealNameActivity extends BaseActivity implements BaseLogic.KJLogicHandle{
	@BindView(R.id.idcard)
	ClearEditText mIdcard;
	@BindView(R.id.name)
	ClearEditText mName;
	@BindView(R.id.anyidi)
	TextView mAnyidi;
	@BindView(R.id.order_id)
	ClearEditText mOrderId;
	Bundle extras;
	/**
	 * The default empty MissionInfo gives getCALLID something to call when no extras arrive. It is
	 * replaced by the serialized "model" extra when extras exist.
	 */
	MissionInfo mModel = new MissionInfo();

	/**
	 * Request codes given to the scanning screen and matched again in onActivityResult.
	 */
	final static int KEY_SCAN = 1, YUNDAN_SCAN = 2;

	@Override
	public void initTop() {
		enableTop(true);
		enableTitle(true, "揽件实名制");
		enableBack(true);

	}

	@Override
	public void initLayouts() {
		setContentView(R.layout.activity_real_name);
	}

	@Override
	public void initViews() {
		httpClient = getHttpClient();
		extras = getIntent().getExtras();
		if(extras != null){
			mModel = (MissionInfo) extras.getSerializable("model");
			mName.setText(mModel.getSENDMAN());
		}
	}


	public boolean verifyIdcard(){
		// StringUtils.verifyIdcard returns a message. A blank message means the number passed, and
		// anything else is shown as a toast.
		String verify1 = StringUtils.verifyIdcard(mIdcard.getText().toString());
		if (StringUtils.isBlank(verify1)){
			return true;
		} else {
			ToastUtil.show(verify1);
			return false;
		}
	}

	public boolean valid() {
		// Accepts the input when both the ID number and the name are non-blank, or when the anyidi
		// field is non-blank. In either case verifyIdcard still decides the result.
		if(!(StringUtils.isBlank(mIdcard.getText().toString()) || StringUtils.isBlank(mName.getText().toString())) || !StringUtils.isBlank(mAnyidi.getText().toString())) {
			return verifyIdcard();
		}else {
			ToastUtil.show("'身份证姓名'或安易递key必须填一项");
			return false;
		}
	}

	@OnClick(R.id.btn_save)
	public void saveClick(){
		// Only the ID card check runs before the request is sent.
		if(!verifyIdcard()) return;
		showLoading("保存中");

		ReceiveLogic.Instance().saveRealName(this, httpClient, this, mOrderId.getText().toString(), mName.getText().toString(),
				mAnyidi.getText().toString(), mIdcard.getText().toString(), mModel.getCALLID());
	}
	@Override
	public void failed() {

	}
	@Override
	public void success(int flag, Object obj) {
		// Splitting on commas tells one number from several. "A1" gives length 1 and "A1,A2" gives
		// 2. Java drops trailing empty strings, so "A1," also gives 1.
		if (mOrderId.getText().toString().split(",").length == 1){
			// Declared final so the anonymous site-check handler can capture it.
			final RealNameDataInfo model = new RealNameDataInfo();
			model.setCARDKEY(mAnyidi.getText().toString());
			model.setCARDNO(mIdcard.getText().toString());
			model.setORDERID(mOrderId.getText().toString());
			model.setREALNAME(mName.getText().toString());
			model.setCALLID(mModel.getCALLID());
			showLoading();
			ReceiveLogic.Instance().checkSiteEnableFlag(mContext, httpClient, new BaseLogic.KJLogicHandle() {
				@Override
				public void success(int flag, Object obj) {
					// Navigation happens only after the site check succeeds. failed() leaves the
					// user on this screen.
					IntentManager.getInstance().goNoOrderActivity(mContext, model);
				}

				@Override
				public void failed() {

				}

				@Override
				public void loadFinish() {
					hideLoading();
				}
			});
		}else {

			closeActivity();
		}
	}

	@Override
	public void loadFinish() {
		hideLoading();
	}

	@OnClick(R.id.scan_1)
	public void scan1Click() {
		// The second argument is 0 here and 7 in scan2Click. The third is the request code matched
		// in onActivityResult.
		IntentManager.getInstance().goScanningActivity(this, 0, KEY_SCAN);
	}
	@OnClick(R.id.scan_2)
	public void scan2Click() {
		IntentManager.getInstance().goScanningActivity(this, 7, YUNDAN_SCAN);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch(requestCode) {
			case KEY_SCAN:
				// The result code is not checked. Any returned data overwrites the field with its
				// "result" extra.
				if (data != null) {
					mAnyidi.setText(data.getStringExtra("result"));
				}
				break;
			case YUNDAN_SCAN:
				if (data != null) {
					String result = data.getExtras().getString("result");
					mOrderId.setText(result);
					break;
				}
		}
		// super runs after the local handling, so BaseActivity also receives every result.
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void initData() {
	}

	@Override
	public BasePresenter initPresents() {
		return null;
	}

    @Override
    public void initListeners() {

    }
}
