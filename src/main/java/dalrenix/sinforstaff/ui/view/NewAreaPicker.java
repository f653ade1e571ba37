/*
 * Two-level location picker. The province label opens a NewAreaPop dialog, and the country label
 * opens an OptionPop list whose items come from pop.getCountry(). Picking in the first dialog
 * saves the indexes, updates the province label, blanks the country label and reloads the second
 * list; picking in the second saves one index and shows its text. Getters return the saved values,
 * or "" while the labels show no choice. Caller listeners are forwarded after each pick and after
 * pop reports loading complete.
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
import dalrenix.sinforstaff.ui.popupWindow.NewAreaPop;
import dalrenix.sinforstaff.ui.popupWindow.OptionPop;
import dalrenix.sinforstaff.utils.StringUtils;

public class NewAreaPicker extends LinearLayout implements View.OnClickListener {
    private TextView mProvinceTxt,mCountryTxt;
    private String province;
    private String city;
    private String country;
    /**
     * Holds the first-level selection that every getter and both callbacks read. The second list
     * is always reloaded from its getCountry().
     */
    NewAreaPop pop;
    OptionsPickerView.OnOptionsSelectListener  mListener;
    OptionsPickerView.OnOptionsSelectListener  mAreaListener;
    LoadedListener mLoadedListener;
    OptionPop optionPopArea;

    /**
     * Only the XML-inflation constructor is defined, and it sets up both dialogs before any caller
     * listener exists.
     */
    public NewAreaPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();

    }

    private void initView() {
        inflate(getContext(), R.layout.custom_location_picker, this);
        mProvinceTxt = (TextView) findViewById(R.id.province);
        mCountryTxt = (TextView) findViewById(R.id.country);
        mProvinceTxt.setOnClickListener(this);
        mCountryTxt.setOnClickListener(this);
        pop = new NewAreaPop(getContext());
        optionPopArea = new OptionPop(getContext());
        // The loaded listener is registered before initData is called, so a completion reported
        // from that call still reaches loadedListener.
        pop.setLoadedListener(loadedListener);
        pop.initData();
        pop.setListener(addressOptionListener);
        optionPopArea.setListener(areaOptionListener);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.province:
                pop.showDialog();
                break;
            case R.id.country:
                // The second list cannot be opened until a province is shown; before that,
                // ToastUtil shows the fixed prompt string.
                if(provincePresent()){
                    optionPopArea.showDialog();
                }else{
                    ToastUtil.show("请先选择省市");
                }
                break;

        }

    }

    /**
     * False when the province label is blank or still shows the placeholder written by clearData.
     * For example, after clearData it is false even though pop keeps its last selection.
     */
    public boolean provincePresent(){
        return !StringUtils.isBlank(mProvinceTxt.getText().toString())&&!mProvinceTxt.getText().toString().equals("请选择省市");

    }


    /**
     * Checks the label rather than pop, so after clearData this returns "" despite pop still
     * holding a choice.
     */
    public String getProvince(){
        if(provincePresent()){
            return  pop.getProvince();
        }else{
            return "";
        }
    }

    public String getCity() {
        if(provincePresent()){
            return  pop.getCity();
        }else{
            return "";
        }
    }

    /**
     * Returns "" when the label shows the placeholder from clearData or is blank, as it is just
     * after a new province pick. Otherwise it returns optionPopArea's saved text.
     */
    public String getCountry() {
        if(mCountryTxt.getText().toString().equals("全部")||com.neo.duan.utils.StringUtils.isBlank(mCountryTxt.getText().toString())){
            return "";

        }else{
            return  optionPopArea.getText().toString();
        }

    }
    public String getProvinceId(){
        if(provincePresent()){
            return  pop.getProvinceId();
        }else{
            return "";
        }
    }
    public String getCityId(){
        if(provincePresent()){
            return  pop.getCityId();
        }else{
            return "";
        }
    }




    public LoadedListener getmLoadedListener() {
        return mLoadedListener;
    }

    public void setmLoadedListener(LoadedListener mLoadedListener) {
        this.mLoadedListener = mLoadedListener;
    }

    /**
     * Uses the result of getCountry() as the lookup key, so the key is "" when no country is
     * chosen.
     */
    public String getCountryIndex(){
        return pop.getCountryIndex(getCountry());
    }

    /**
     * Resets only the two labels; the getters then report empty values through the placeholder
     * checks.
     */
    public void clearData() {
        mProvinceTxt.setText("请选择省市");
        mCountryTxt.setText("全部");
    }
    /**
     * pop.save runs first so that getArea() and getCountry() already describe the new choice when
     * the label and the second list are refreshed.
     */
    public OptionsPickerView.OnOptionsSelectListener  addressOptionListener = new OptionsPickerView.OnOptionsSelectListener() {
        @Override
        public void onOptionsSelect(int options1, int option2, int options3) {
            pop.save(options1,option2);
            mProvinceTxt.setText(pop.getArea());
            // With the label blank, getCountry() returns "" until the user picks from the reloaded
            // list.
            mCountryTxt.setText("");
            optionPopArea.initData(pop.getCountry());
            if(mListener!=null){
                mListener.onOptionsSelect(options1,option2,options3);
            }

        }
    };
    /**
     * The second list has one column, so only options1 is saved; all three indexes are still
     * forwarded to mAreaListener.
     */
    public OptionsPickerView.OnOptionsSelectListener  areaOptionListener = new OptionsPickerView.OnOptionsSelectListener() {
        @Override
        public void onOptionsSelect(int options1, int option2, int options3) {
            optionPopArea.save(options1);
            mCountryTxt.setText(optionPopArea.getText());
            if(mAreaListener!=null){
                mAreaListener.onOptionsSelect(options1,option2,options3);
            }

        }
    };
    /**
     * Once pop has finished loading, the second list is filled and then the caller is notified.
     */
    LoadedListener loadedListener = new LoadedListener() {
        @Override
        public void complete() {
             optionPopArea.initData(pop.getCountry());
            if(mLoadedListener!=null){
                mLoadedListener.complete();
            }

        }
    };

    /**
     * Same order as a user pick: select pop by name, rebuild the second list from that choice,
     * save the area by name, then set the labels. No caller listener fires.
     */
    public void setLocation(String companyProvince, String companyCity, String companyArea) {
        pop.setDefaultSelect(companyProvince,companyCity);
        optionPopArea.initData(pop.getCountry());
        optionPopArea.save(companyArea);
        mProvinceTxt.setText(pop.getArea());
        mCountryTxt.setText(optionPopArea.getText());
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
