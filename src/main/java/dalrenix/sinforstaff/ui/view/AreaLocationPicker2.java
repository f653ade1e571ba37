/*
 * A compound view for choosing province and city, then county and street, backed by one shared
 * region tree. The tree comes from the shared constant when set; otherwise it is loaded on a pool
 * thread, from a serialized copy in preferences if one is stored or else by parsing a bundled XML
 * asset, and handed to both pops on the top activity's UI thread. Selections update the fields and
 * the index fields proid, cityid, countryid and streetid, from which the county pop is rebuilt on
 * each tap. setLocation() fills the fields from names and resolves those names to indices in the
 * tree.
 */
package dalrenix.sinforstaff.ui.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.OptionsPickerView;
import com.neo.duan.utils.LogUtils;
import com.neo.duan.utils.ToastUtil;
import com.tencent.bugly.crashreport.CrashReport;

import dalrenix.sinforstaff.BaseApplication;
import dalrenix.sinforstaff.R;
import dalrenix.sinforstaff.config.Const;
import dalrenix.sinforstaff.domain.model.objectmodel.CountryItem;
import dalrenix.sinforstaff.listener.LoadedListener;
import dalrenix.sinforstaff.ui.popupWindow.ChangeArea2Pop;
import dalrenix.sinforstaff.ui.popupWindow.ChangeArea3Pop;
import dalrenix.sinforstaff.ui.popupWindow.ChangeArea4Pop;
import dalrenix.sinforstaff.utils.SPUtils;
import dalrenix.sinforstaff.utils.StringUtils;
import dalrenix.sinforstaff.utils.ThreadPoolUtil;
import dalrenix.sinforstaff.utils.XmlUtils;

public class AreaLocationPicker2 extends LinearLayout implements View.OnClickListener {
    private TextView mProvinceTxt;
    private TextView mCountryTxt;
    ChangeArea2Pop pop;
    ChangeArea2Pop pop2;
    private String province;
    private String city;
    private String country;
    private String street;

    Context context;
    LoadedListener mLoadedListener;
    CountryItem item;
    ChangeArea3Pop area3Pop;
    ChangeArea4Pop area4Pop;

    int proid = -1;
    int cityid = -1;
    int countryid = -1;
    int streetid = -1;

    /**
     * The context is kept because the loading thread later uses it for preferences and assets.
     */
    public AreaLocationPicker2(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.custom_location_picker, this);
        mProvinceTxt = (TextView) findViewById(R.id.province);
        mCountryTxt = (TextView) findViewById(R.id.country);
        mProvinceTxt.setOnClickListener(this);
        mCountryTxt.setOnClickListener(this);

        area3Pop = new ChangeArea3Pop(getContext());
        // This first county pop is built with all indices at -1 and no listener; onClick()
        // replaces it with one built from the current indices.
        area4Pop = new ChangeArea4Pop(getContext(),proid,cityid,countryid,streetid);
        area3Pop.setListener(addressOptionListener);
    }

    public void initData(){
        // Unlike initData(LoadedListener), this path notifies no listener, and a freshly loaded
        // tree is not stored in Const.item here, so each call while it is unset loads again.
        if (Const.item == null) {
            ThreadPoolUtil.execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        XmlUtils xmlUtils = XmlUtils.getInstance();
                        if (SPUtils.get(context, "ADDRESSUPDATE", "").toString().equals("")) {
                            item = xmlUtils.startParsing(context.getAssets().open("areas_order.xml"));
                        } else {
                            item = (CountryItem) XmlUtils.String2Object((String) SPUtils.get(context, "ADDRESSUPDATE", ""));
                        }

                        Activity temActivity = BaseApplication.getInstance().getTopActivity();
                        // Without a top activity there is no UI thread to post to, so the pops are
                        // left without the tree, though the item field is already set.
                        if(temActivity == null) return;
                        temActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                area3Pop.setItem(item);
                                area4Pop.setItem(item);
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }else{
            item = Const.item;
            area3Pop.setItem(item);
            area4Pop.setItem(item);
        }

    }

    public void initData(LoadedListener loadedListener){
        mLoadedListener = loadedListener;
        if (Const.item == null) {
            loadAddress();
        }else{
            item = Const.item;
            area3Pop.setItem(item);
            area4Pop.setItem(item);
            // With the tree already available, completion is reported synchronously on the
            // caller's thread.
            if (loadedListener != null) {
                loadedListener.complete();
            }
        }
    }

    private void loadAddress() {
        ThreadPoolUtil.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    if (SPUtils.get(context, "ADDRESSUPDATE", "").toString().equals("")) {
                        XmlUtils xmlUtils = XmlUtils.getInstance();
                        item = xmlUtils.startParsing(context.getAssets().open("areas_order.xml"));
                    } else {
                        item = (CountryItem) XmlUtils.String2Object((String) SPUtils.get(context, "ADDRESSUPDATE", ""));
                    }

                    Activity temActivity = BaseApplication.getInstance().getTopActivity();
                    // This early return also skips the completion callback below, while a parsing
                    // failure is caught and still reaches it.
                    if(temActivity == null) return;
                    temActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            area3Pop.setItem(item);
                            area4Pop.setItem(item);
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // complete() runs on the pool thread, not the UI thread, and is not ordered after
                // the posted setItem() calls.
                if (mLoadedListener != null) {
                    mLoadedListener.complete();
                }
            }
        });
    }

    public CountryItem getItem(){
        return item;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.province:
                area3Pop.showDialog(item);
                hideKeyBoard(v);
                break;
            case R.id.country:
                hideKeyBoard(v);
                if (provincePresent()) {
                    // A new county pop is built on each tap from the current indices, which
                    // addressOptionListener and setLocation() keep up to date; any exception while
                    // showing it becomes a toast asking to choose the province again.
                    area4Pop = new ChangeArea4Pop(getContext(),proid,cityid,countryid,streetid);
                    area4Pop.setListener(addressOptionListener2);
                    try {
                        area4Pop.showDialog(item);
                    }catch (Exception e){
                        ToastUtil.show("请重新选择省市");
                    }
                } else {
                    ToastUtil.show("请先选择省市");
                }
                break;
        }
    }

    public void hideKeyBoard(View v) {
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    /**
     * True only when the province field is non-blank and is not the placeholder that clearData()
     * writes.
     */
    public boolean provincePresent() {
        return !StringUtils.isBlank(mProvinceTxt.getText().toString()) && !mProvinceTxt.getText().toString().equals("请选择省市");
    }

    public String getProvince() {
        if (provincePresent()) {
            return area3Pop.getProvince();
        } else {
            return "";
        }
    }

    public String getCity() {
        if (provincePresent()) {
            return area3Pop.getCity();
        } else {
            return "";
        }
    }

    public String getStreet() {
        // A "--" street from the pop yields an empty string, the other fixed marker falls back to
        // the street saved by setLocation() (null if never set), and any other value is returned
        // unchanged.
        return area4Pop.getStreet().equals("--")?"":("不存在".equals(area4Pop.getStreet())?street:area4Pop.getStreet());
    }

    public String getText(){
        return getProvince()+getCity()+getCountry()+getStreet();
    }

    public String getCountry() {
        // The placeholder text or a blank field gives an empty string; otherwise the pop's county
        // is used, falling back to the name saved by setLocation() when the pop reports its marker
        // value.
        if (mCountryTxt.getText().toString().equals("请选择区县") || com.neo.duan.utils.StringUtils.isBlank(mCountryTxt.getText().toString())) {
            return "";
        } else {
            return "不存在".equals(area4Pop.getCountry())?country:area4Pop.getCountry();
        }
    }

    public LoadedListener getmLoadedListener() {
        return mLoadedListener;
    }

    public void setmLoadedListener(LoadedListener mLoadedListener) {
        this.mLoadedListener = mLoadedListener;
    }

    public void clearData() {
        mProvinceTxt.setText("请选择省市");
        mCountryTxt.setText("请选择区县");
    }

    OptionsPickerView.OnOptionsSelectListener mListener;
    OptionsPickerView.OnOptionsSelectListener mListener2;
    public OptionsPickerView.OnOptionsSelectListener addressOptionListener2 = new OptionsPickerView.OnOptionsSelectListener() {
        @Override
        public void onOptionsSelect(int p, int c, int o) {
            //返回的分别是三个级别的选中位置
            area4Pop.save(p, c);
            // County and street positions are saved in the pop before its area text is read, then
            // recorded as countryid and streetid so the next county pop opens on them; the same
            // mListener as the province picker is notified.
            mCountryTxt.setText(area4Pop.getArea());
            countryid = p;
            streetid = c;
            if (mListener != null) {
                mListener.onOptionsSelect(p, c, o);
            }
        }
    };

    public OptionsPickerView.OnOptionsSelectListener addressOptionListener = new OptionsPickerView.OnOptionsSelectListener() {
        @Override
        public void onOptionsSelect(int p, int c, int o) {
            //返回的分别是三个级别的选中位置
            area3Pop.save(p, c);
            // Stores the province and city positions as proid and cityid for the next county pop,
            // and clears the county text so getCountry() returns empty until a county is chosen
            // again.
            mProvinceTxt.setText(area3Pop.getArea());
            mCountryTxt.setText("");
            proid = p;
            cityid = c;
            if (mListener != null) {
                mListener.onOptionsSelect(p, c, o);
            }
        }
    };

    LoadedListener loadedListener = new LoadedListener() {
        @Override
        public void complete() {
            if (mLoadedListener != null) mLoadedListener.complete();
        }
    };



    public void setLocation(String province, String city, String country,String street) {
        this.province = province;
        this.city = city;
        this.country = country;
        this.street = street;
        mProvinceTxt.setText(province + city);
        if (street!=null && street.equals("--")){
            // Appending "" then removing "null" hides null parts: country null and street "X"
            // gives "nullX", shown as "X".
            mCountryTxt.setText((country + "").replace("null",""));
        }else{
            mCountryTxt.setText((country + street).replace("null",""));
        }


        // Names are passed to both pops before the index lookup, so they are set even when the
        // lookup below throws.
        area3Pop.setDefaultName(province,city);
        area4Pop.setDefaultName(country,street);
        try {
            for (int i = 0; i < item.getItems().size(); i++) {
                // Matching keeps the last equal name; with no match proid keeps its earlier value,
                // and at -1 the next get() raises an index error that lands in the catch.
                if (item.getItems().get(i).getName().equals(province)) {
                    proid = i;
                }
                if (i == item.getItems().size()) {
                    area3Pop.setDefaultSelect(province);
                    return;
                }
            }

            for (int i = 0; i < item.getItems().get(proid).getItems().size(); i++) {
                if (city != null) {
                    if (item.getItems().get(proid).getItems().get(i).getName().equals(city)) {
                        cityid = i;
                    }
                }
            }

            if (country != null && !country.equals("")){
                for (int i = 0; i < item.getItems().get(proid).getItems().get(cityid).getItems().size(); i++) {
                    if (item.getItems().get(proid).getItems().get(cityid).getItems().get(i).getName().equals(country)) {
                        countryid = i;
                    }
                }
            }

            // The street is looked up only once a county index exists, since the street list hangs
            // under that county.
            if (countryid!=-1 && street != null && !street.equals("")){
                for (int i = 0; i < item.getItems().get(proid).getItems().get(cityid).getItems().get(countryid).getItems().size();
                     i++) {
                    if (item.getItems().get(proid).getItems().get(cityid).getItems().get(countryid).getItems().get(i).getName().equals(street)) {
                        streetid = i;
                    }
                }
            }

            area3Pop.setDefaultSelect(proid,cityid);
            area4Pop.setDefaultSelect(proid,cityid,countryid,streetid);

        }catch (Exception e){
            e.printStackTrace();
            LogUtils.e("area2Pop error",e.getMessage());
            // Besides logging, the failure is sent to Bugly crash reporting as a caught exception,
            // so the app keeps running with the names set above.
            CrashReport.postCatchedException(new Throwable("--setLocation: "+ e));

        }

    }

    public OptionsPickerView.OnOptionsSelectListener getmListener() {
        return mListener;
    }

    public void setmListener(OptionsPickerView.OnOptionsSelectListener mListener) {
        this.mListener = mListener;
    }

    public OptionsPickerView.OnOptionsSelectListener getmListener2() {
        return mListener2;
    }

    public void setmListener2(OptionsPickerView.OnOptionsSelectListener mListener2) {
        this.mListener2 = mListener2;
    }

    /**
     * Enables or disables both fields together; a disabled field does not react to taps, so
     * neither picker can be opened.
     */
    public void setEnable(boolean b) {
        mCountryTxt.setEnabled(b);
        mProvinceTxt.setEnabled(b);
    }

    /**
     * Returns an empty string whatever is selected, as do getCityId() and getCountryIndex().
     */
    public String getProvinceId() {
        return "";
    }

    public String getCityId() {
        return "";
    }

    public String getCountryIndex() {
        return "";
    }
}
