/*
 * A compound view for choosing a province and city, then a county within that city. Tapping the
 * province field opens a two-level picker pop; its listener saves the chosen indices, shows the
 * area name and reloads the county list, which the county field opens only once a province is
 * shown. Getters read names and ids back from the pops and return empty strings while placeholder
 * text is shown, and outside listeners hear of each selection and of loading.
 */
package dalrenix.sinforstaff.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.OptionsPickerView;
import com.neo.duan.utils.ToastUtil;

import dalrenix.sinforstaff.R;
import dalrenix.sinforstaff.listener.LoadedListener;
import dalrenix.sinforstaff.ui.popupWindow.ChangeArea2Pop;
import dalrenix.sinforstaff.ui.popupWindow.OptionPop;
import dalrenix.sinforstaff.utils.StringUtils;

public class AreaLocationPicker extends LinearLayout implements View.OnClickListener {
    private TextView mProvinceTxt;
    private TextView mCountryTxt;
    ChangeArea2Pop pop;
    ChangeArea2Pop pop2;
    ChangeArea2Pop popArea;
    private String province;
    private String city;
    private String country;

    LoadedListener mLoadedListener;
    /**
     * Instance field initializers, including the selection listeners, run after super() and before
     * initView(), so the listeners handed to the pops there are already non-null.
     */
    public AreaLocationPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }
    private void initView() {
        inflate(getContext(), R.layout.custom_location_picker, this);
        mProvinceTxt = (TextView) findViewById(R.id.province);
        mCountryTxt = (TextView) findViewById(R.id.country);
        mProvinceTxt.setOnClickListener(this);
        mCountryTxt.setOnClickListener(this);

        pop = new ChangeArea2Pop(getContext());
        pop2 = new ChangeArea2Pop(getContext());
        optionPopArea = new OptionPop(getContext());
        pop.setLoadedListener(loadedListener);
        pop2.setLoadedListener(loadedListener);
        pop.setListener(addressOptionListener);
        pop2.setListener(addressOptionListener);
        optionPopArea.setListener(areaOptionListener);
    }

    public void initData(){
        pop.initData();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.province:
                pop.showDialog();
                break;
            case R.id.country:
                // The county list depends on the chosen city, so it stays closed until
                // provincePresent() is true.
                if (provincePresent()) {
                    optionPopArea.showDialog();
                } else {
                    ToastUtil.show("请先选择省市");
                }
                break;
        }
    }

    /**
     * True only when the province field is non-blank and differs from the placeholder that
     * clearData() writes, so a cleared picker counts as empty.
     */
    public boolean provincePresent() {
        return !StringUtils.isBlank(mProvinceTxt.getText().toString()) && !mProvinceTxt.getText().toString().equals("请选择省市");
    }

    public String getProvince() {
        if (provincePresent()) {
            return pop.getProvince();
        } else {
            return "";
        }
    }

    public String getCity() {
        if (provincePresent()) {
            return pop.getCity();
        } else {
            return "";
        }
    }


    /**
     * Concatenates the three names without separators; with no province chosen the first two parts
     * are empty, so only the county, or nothing, remains.
     */
    public String getText(){
        return getProvince()+getCity()+getCountry();
    }

    public String getString(){
        return pop2.getProvince();
    }

    public String getCountry() {
        // The text clearData() writes here, like a blank field, yields an empty string; otherwise
        // the name comes from the county pop rather than from the view.
        if (mCountryTxt.getText().toString().equals("全部") || com.neo.duan.utils.StringUtils.isBlank(mCountryTxt.getText().toString())) {
            return "";
        } else {
            return optionPopArea.getText().toString();
        }
    }

    public String getProvinceId() {
        if (provincePresent()) {
            return pop.getProvinceId();
        } else {
            return "";
        }
    }

    public String getCityId() {
        if (provincePresent()) {
            return pop.getCityId();
        } else {
            return "";
        }
    }

    public LoadedListener getmLoadedListener() {
        return mLoadedListener;
    }

    public void setmLoadedListener(LoadedListener mLoadedListener) {
        this.mLoadedListener = mLoadedListener;
    }

    public String getCountryIndex() {
        return pop.getCountryIndex(getCountry());
    }

    /**
     * Resets only the displayed texts; selections saved inside the pops stay, but the getters
     * ignore them while the placeholders show.
     */
    public void clearData() {
        mProvinceTxt.setText("请选择省市");
        mCountryTxt.setText("全部");
    }

    OptionsPickerView.OnOptionsSelectListener mListener;
    OptionsPickerView.OnOptionsSelectListener mListener2;
    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int option2, int options3, int options4);
    }

    public OnOptionsSelectListener addressOptionListener2 = new OnOptionsSelectListener() {

        @Override
        public void onOptionsSelect(int options1, int options2, int options3, int options4) {
            // The first two positions go to the province pop and the last two to pop2, which is
            // then reloaded; the county text is cleared so getCountry() returns empty until a new
            // county is chosen.
            pop.save(options1, options2);
            mProvinceTxt.setText(pop.getArea());
            pop2.save(options3, options4);
            mCountryTxt.setText("");
            pop2.initData();
            if (mListener2 != null) mListener2.onOptionsSelect(options1, options2, options3);
        }
    };

    public OptionsPickerView.OnOptionsSelectListener addressOptionListener = new OptionsPickerView.OnOptionsSelectListener() {
        @Override
        public void onOptionsSelect(int options1, int option2, int options3) {
            //返回的分别是三个级别的选中位置
            pop.save(options1, option2);
            // pop.save() runs first so getArea() shows the new province and city; the county text
            // is then cleared and the county list rebuilt, so a county from the previous city
            // cannot stay selected.
            mProvinceTxt.setText(pop.getArea());
            mCountryTxt.setText("");
            optionPopArea.initData(pop.getCountry());
            if (mListener != null) {
                mListener.onOptionsSelect(options1, option2, options3);
            }
        }
    };

    OptionsPickerView.OnOptionsSelectListener mAreaListener;
    OptionPop optionPopArea;

    public OptionsPickerView.OnOptionsSelectListener areaOptionListener = new OptionsPickerView.OnOptionsSelectListener() {
        //返回的分别是三个级别的选中位置
        @Override
        public void onOptionsSelect(int options1, int option2, int options3) {
            // The index is saved before getText() is read, so the field shows the newly chosen
            // county.
            optionPopArea.save(options1);
            mCountryTxt.setText(optionPopArea.getText());
            if (mAreaListener != null) mAreaListener.onOptionsSelect(options1, option2, options3);
        }
    };

    LoadedListener loadedListener = new LoadedListener() {
        @Override
        public void complete() {
            // Once the province data is loaded, the county list is filled for the pop's current
            // city before outside listeners hear of completion.
            optionPopArea.initData(pop.getCountry());
            if (mLoadedListener != null) mLoadedListener.complete();
        }
    };



    public void setLocation(String province, String city, String country) {
        // Province and city are selected by name first, then the county list is rebuilt for that
        // city so the county name is saved against the right list before the fields are updated.
        pop.setDefaultSelect(province, city);
        optionPopArea.initData(pop.getCountry());
        optionPopArea.save(country);
        mProvinceTxt.setText(pop.getArea());
        mCountryTxt.setText(country);
    }

    public OptionsPickerView.OnOptionsSelectListener getmListener() {
        return mListener;
    }

    public void setmListener(OptionsPickerView.OnOptionsSelectListener mListener) {
        this.mListener = mListener;
    }

    public OptionsPickerView.OnOptionsSelectListener getmAreaListener() {
        return mAreaListener;
    }

    public void setmAreaListener(OptionsPickerView.OnOptionsSelectListener mAreaListener) {
        this.mAreaListener = mAreaListener;
    }
}
