/*
 * Builds one label-and-spinner row per filter at run time. On OK it returns each spinner's
 * selected index plus the keyword. TITLES, OPTIONS and spinners share an index, so row i's spinner
 * picks from OPTIONS[i] and its position becomes values[i].
 */
package dalrenix.sinforstaff.ui.activity;

import android.content.Intent;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.neo.duan.mvp.present.BasePresenter;

import dalrenix.sinforstaff.R;
import dalrenix.sinforstaff.ui.BaseActivity;

/**
 * Filter of the e-waybill list. Returns RESULT_OK with "select_vule", the chosen option index of
 * each of the eight AutoGetOrderList filters in ThingLogic.getPrintList's order (0 = 全部), and
 * "keyword". The option lists follow EleBindActivity's (payment 寄付/到付/月结, transport
 * 空运/快运/货运); express types are a server tree, so only 全部 is offered for them.
 */
public class DataFilterActivity extends BaseActivity {
    @BindView(R.id.ll_filter)
    LinearLayout mFilterLl;
    @BindView(R.id.et_keyword)
    EditText mKeyword;
    static final String[] TITLES = {"付款方式", "代收货款", "代签回单", "隐私面单", "保价", "快件类型", "运输方式", "关键字类型"};
    /**
     * The position in each inner array is the number the caller receives, with 全部 always at 0.
     * Reordering entries changes what every caller decodes.
     */
    static final String[][] OPTIONS = {
            {"全部", "寄付", "到付", "月结"},
            {"全部", "有", "无"},
            {"全部", "有", "无"},
            {"全部", "是", "否"},
            {"全部", "是", "否"},
            {"全部"},
            {"全部", "空运", "快运", "货运"},
            {"全部", "运单号", "寄件人", "收件人"}};
    /**
     * Filled in initViews and read by okClick, which therefore depends on initViews having run.
     */
    Spinner[] spinners = new Spinner[TITLES.length];

    @Override
    public void initTop() {
        enableTop(true);
        enableTitle(true, "筛选");
        enableBack(true);
    }

    @Override
    public void initLayouts() {
        setContentView(R.layout.activity_data_filter);
    }

    @Override
    public void initViews() {
        for (int i = 0; i < TITLES.length; i++) {
            LinearLayout row = new LinearLayout(mContext);
            TextView title = new TextView(mContext);
            title.setText(TITLES[i]);
            // Weights 1 and 2 give the label a third of the row width and the spinner two thirds.
            row.addView(title, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            spinners[i] = new Spinner(mContext);
            spinners[i].setAdapter(new ArrayAdapter<>(mContext, android.R.layout.simple_spinner_dropdown_item, OPTIONS[i]));
            row.addView(spinners[i], new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 2));
            mFilterLl.addView(row);
        }
    }

    @OnClick(R.id.btn_ok)
    public void okClick() {
        int[] values = new int[spinners.length];
        for (int i = 0; i < spinners.length; i++) {
            // A spinner left untouched reports 0, so an unset filter returns 全部. For example,
            // choosing 到付 for payment gives values[0] = 2.
            values[i] = spinners[i].getSelectedItemPosition();
        }
        Intent data = new Intent();
        data.putExtra("select_vule", values);
        // Trimmed, so a field holding only spaces returns an empty string.
        data.putExtra("keyword", mKeyword.getText().toString().trim());
        setResult(RESULT_OK, data);
        finish();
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
}
