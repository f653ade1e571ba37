/*
 * Two-step location picker. Tapping the province label opens an AreaPop dialog, and tapping the
 * country label opens an OptionPop list built from pop.getCountry(). A first-step pick saves the
 * indexes into pop, shows pop.getArea(), blanks the country label and rebuilds the list. A
 * second-step pick saves its index and shows its text. Getters read the saved choices back through
 * pop and optionPopArea, and return empty strings while the labels show no selection. Caller
 * listeners are forwarded after each pick and after pop reports loading complete.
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
import dalrenix.sinforstaff.ui.popupWindow.AreaPop;
import dalrenix.sinforstaff.ui.popupWindow.OptionPop;
import dalrenix.sinforstaff.utils.StringUtils;

public class CustomLocationPicker extends LinearLayout implements View.OnClickListener {
    private TextView mProvinceTxt,mCountryTxt;
    private String province;
    private String city;
    private String country;
    /**
     * Shared by every getter and both selection callbacks; the second list is rebuilt from this
     * object's getCountry() each time the first choice or the default location changes.
     */
    AreaPop pop;
    OptionsPickerView.OnOptionsSelectListener  mListener;
    OptionsPickerView.OnOptionsSelectListener  mAreaListener;
    LoadedListener mLoadedListener;
    OptionPop optionPopArea;

    /**
     * Only the XML-inflation constructor is defined, and it builds the children and dialogs before
     * any caller listener can be set.
     */
    public CustomLocationPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();

    }

    private void initView() {
        inflate(getContext(), R.layout.custom_location_picker, this);
        mProvinceTxt = (TextView) findViewById(R.id.province);
        mCountryTxt = (TextView) findViewById(R.id.country);
        mProvinceTxt.setOnClickListener(this);
        mCountryTxt.setOnClickListener(this);
        pop = new AreaPop(getContext());
        optionPopArea = new OptionPop(getContext());
        // The loaded listener is attached before initData is called, so any completion that pop
        // reports from that call reaches loadedListener.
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
                // The second list is opened only once a province is shown; otherwise ToastUtil
                // shows the fixed prompt string instead of the dialog.
                if(provincePresent()){
                    optionPopArea.showDialog();
                }else{
                    ToastUtil.show("请先选择省市");
                }
                break;

        }

    }

    /**
     * True only when the province label is non-blank and differs from the placeholder that
     * clearData writes. For example, it is false right after clearData even if pop still holds an
     * earlier choice.
     */
    public boolean provincePresent(){
        return !StringUtils.isBlank(mProvinceTxt.getText().toString())&&!mProvinceTxt.getText().toString().equals("请选择省市");

    }

    /**
     * Gated on the label rather than on pop, so a cleared picker yields "" although pop keeps its
     * saved indexes.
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
     * Joins the three parts with no separator. For example, province "A", city "B" and an unset
     * country give "AB", and a cleared picker gives "".
     */
    public String getText(){
        return getProvince()+getCity()+getCountry()    ;
    }
    /**
     * Returns "" for the country placeholder set by clearData, and for a blank label, which is the
     * state right after a new province pick. Otherwise it reads optionPopArea's saved text, not
     * the label.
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
     * Looked up in pop using the result of getCountry(), so the lookup key is "" when no country
     * is chosen.
     */
    public String getCountryIndex(){
        return pop.getCountryIndex(getCountry());
    }

    /**
     * Resets only the two labels. The saved selections in pop and optionPopArea stay, but the
     * getters report empty values because of the placeholder checks.
     */
    public void clearData() {
        mProvinceTxt.setText("请选择省市");
        mCountryTxt.setText("全部");
    }
    /**
     * pop.save must run before getArea() and getCountry() so that the label and the rebuilt second
     * list reflect the new choice. options3 is only forwarded to mListener.
     */
    public OptionsPickerView.OnOptionsSelectListener  addressOptionListener = new OptionsPickerView.OnOptionsSelectListener() {
        @Override
        public void onOptionsSelect(int options1, int option2, int options3) {
            pop.save(options1,option2);
            mProvinceTxt.setText(pop.getArea());
            // Blanking the label makes getCountry() return "" until a new item is picked from the
            // rebuilt list.
            mCountryTxt.setText("");
            optionPopArea.initData(pop.getCountry());
            if(mListener!=null){
                mListener.onOptionsSelect(options1,option2,options3);
            }

        }
    };
    /**
     * Only options1 is saved because the second list has a single column. All three indexes are
     * still passed on to mAreaListener.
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
     * Fills the second list once pop has its data, then notifies the caller's listener if one is
     * set.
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
     * Follows the same order as a user pick. pop is selected by name first, then the second list
     * is rebuilt from that choice before the area is saved by name, and only then are the labels
     * set. mListener and mAreaListener are not called.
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
