/*
 * Form for adding or renaming a goods entry. An optional GoodsInfo from the extras fills the name
 * field and picks the title. save sends the name and the entry's SID through ThingLogic and closes
 * the screen on success.
 */
package dalrenix.sinforstaff.ui.activity;

import android.os.Bundle;

import butterknife.BindView;
import butterknife.OnClick;

import com.neo.duan.mvp.present.BasePresenter;
import com.neo.duan.ui.widget.ClearEditText;
import com.neo.duan.utils.ToastUtil;

import dalrenix.sinforstaff.R;
import dalrenix.sinforstaff.domain.BaseLogic;
import dalrenix.sinforstaff.domain.ThingLogic;
import dalrenix.sinforstaff.domain.model.objectmodel.GoodsInfo;
import dalrenix.sinforstaff.ui.BaseActivity;
import dalrenix.sinforstaff.utils.StringUtils;

public class NewGoodsActivity extends BaseActivity implements BaseLogic.KJLogicHandle{
	@BindView(R.id.name)
	ClearEditText mName;

	/**
	 * Replaced by the "model" extra when extras exist, and then null if that key is missing; null
	 * means add with an empty SID, otherwise update.
	 */
	GoodsInfo model = new GoodsInfo();

	@Override
	public void initTop() {
		enableTop(true);
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			model = (GoodsInfo) bundle.getSerializable("model");
		}
		enableBack(true);
	}

	@Override
	public void initLayouts() {
		setContentView(R.layout.activity_new_goods);
	}

	@Override
	public void initViews() {
		httpClient = getHttpClient();
		if(model != null){
			enableTitle(true,"更新物品名称");
		}else {
			enableTitle(true,"添加物品名称");
		}

		if (model != null) {
			mName.setText(model.getGOODSNAME());
		}
	}

	@Override
	public void initData() {

	}

	@Override
	public void initListeners() {

	}

	@Override
	public BasePresenter initPresents() {
		return null;
	}

	/**
	 * An empty result means valid; a blank name gives the goods-name label followed by the
	 * not-empty text, which save shows as a toast.
	 */
	public String validInput() {
		String msg = "";
		if (StringUtils.isBlank(mName.getText().toString()))
			msg += "物品名称";
		if (!StringUtils.isBlank(msg))
			msg += "不能为空";
		return msg;
	}

	@OnClick(R.id.btn_save)
	public void save() {
		if (StringUtils.isBlank(validInput())) {
			showLoading("保存中");
			ThingLogic.Instance().newData(this, httpClient, this,mName.getText().toString(), model == null ? "" : model.getSID());
		}else {
			ToastUtil.show(validInput());
		}
	}

	@Override
	public void failed() {

	}

	@Override
	public void success(int id, Object data) {
		closeActivity();
	}

	@Override
	public void loadFinish() {
		hideLoading();
	}

}
