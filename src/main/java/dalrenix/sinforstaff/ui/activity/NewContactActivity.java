/*
 * Form for adding or editing a contact. initTop takes an optional ContactInfo from the intent
 * extras, and initViews fills the fields from it. save validates the input and sends it through
 * ContactLogic, with the activity as handler. success closes the screen, loadFinish hides the
 * loading indicator, and choosing an area in the picker copies its text into the address field.
 */
package dalrenix.sinforstaff.ui.activity;

import android.os.Bundle;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.louisgeek.multiedittextviewlib.MultiEditInputView;
import com.neo.duan.mvp.present.BasePresenter;
import com.neo.duan.ui.widget.ClearEditText;
import com.neo.duan.utils.ToastUtil;

import dalrenix.sinforstaff.R;
import dalrenix.sinforstaff.domain.BaseLogic;
import dalrenix.sinforstaff.domain.ContactLogic;
import dalrenix.sinforstaff.domain.model.objectmodel.ContactInfo;
import dalrenix.sinforstaff.ui.BaseActivity;
import dalrenix.sinforstaff.ui.view.CustomLocationPicker;
import dalrenix.sinforstaff.utils.StringUtils;
import dalrenix.sinforstaff.utils.ValidUtils;

public class NewContactActivity extends BaseActivity implements BaseLogic.KJLogicHandle, OptionsPickerView.OnOptionsSelectListener{
	@BindView(R.id.telephone)
	ClearEditText telephoneEdit;
	@BindView(R.id.name)
	ClearEditText nameEdit;
	@BindView(R.id.address)
	ClearEditText addressEdit;
	@BindView(R.id.remark)
	MultiEditInputView remarkEdit;
	@BindView(R.id.area)
	CustomLocationPicker mAreaTxt;
	/**
	 * Starts as an empty ContactInfo. When extras exist it is replaced by the serialized "model"
	 * extra, and becomes null if that key is absent. A non-null value selects the update title and
	 * supplies the SID sent on save; null sends an empty SID.
	 */
	ContactInfo model = new ContactInfo();
	@Override
	public void initTop() {
		enableTop(true);
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			model = (ContactInfo) bundle.getSerializable("model");
		}
		enableBack(true);
	}

	@Override
	public void initLayouts() {
		setContentView(R.layout.activity_new_contact);
	}

	@Override
	public void initViews() {
		httpClient = getHttpClient();
		if(model != null){
			enableTitle(true,"更新签收人");
		}else {
			enableTitle(true,"添加签收人");
		}

		if (model != null) {
			telephoneEdit.setText(model.getCELLPHONE());
			nameEdit.setText(model.getREALNAME());
			addressEdit.setText(model.getADDRESS());
			remarkEdit.setContentText(model.getREMARK());
		}

		// The activity is registered on the area picker through both setters, serving as its logic
		// handler and its options listener.
		mAreaTxt.setmListener(this);
		mAreaTxt.setmAreaListener(this);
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
	 * Returns an empty string when the name is present; a blank name yields the field label
	 * followed by the not-empty text.
	 */
	public String validInput() {
		String msg = "";
		if (StringUtils.isBlank(nameEdit.getText().toString()))
			msg += "姓名";
		if (!StringUtils.isBlank(msg))
			msg += "不能为空";
		return msg;
	}

	@OnClick(R.id.btn_save)
	public void save() {
		if (StringUtils.isBlank(validInput())) {
			// The phone number is optional, but a non-blank one must pass ValidUtils before
			// anything is sent.
			if (!StringUtils.isBlank(telephoneEdit.getText().toString()) && !ValidUtils.isPhoneNumberValid(telephoneEdit.getText().toString())) {
				ToastUtil.show("电话号码格式不正确");
				return;
			}
			showLoading("保存中");
			ContactLogic.Instance().newData(this, httpClient, this,
					nameEdit.getText().toString(), telephoneEdit.getText().toString(),
					addressEdit.getText().toString(), model == null ? "" : model.getSID(),
					remarkEdit.getContentText().toString());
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

	@Override
	public void onOptionsSelect(int options1, int option2, int options3) {
		addressEdit.setText(mAreaTxt.getText());
	}
}
