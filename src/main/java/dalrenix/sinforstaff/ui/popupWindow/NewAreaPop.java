/*
 * Builds a two-level province and city picker from cached area data and keeps the choice as a pair
 * of indices. initData or initActiveData puts the provinces in options1Items and one city list per
 * province, at the same index, in options2Items. With no cache they send a request, and this
 * class, as the KJLogicHandle, rebuilds through initData on success. setDefaultSelect and save set
 * province_id and city_id, showDialog opens the picker at them, and the getters turn the pair back
 * into names, area ids or the districts of the chosen city.
 */
package dalrenix.sinforstaff.ui.popupWindow;

import android.content.Context;

import com.bigkoo.pickerview.OptionsPickerView;
import com.neo.duan.utils.StringUtils;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.ArrayList;
import java.util.List;

import dalrenix.sinforstaff.CacheManager;
import dalrenix.sinforstaff.domain.BaseDataLogic;
import dalrenix.sinforstaff.domain.BaseLogic;
import dalrenix.sinforstaff.domain.model.AreaModel;
import dalrenix.sinforstaff.domain.model.objectmodel.AreaInfo;
import dalrenix.sinforstaff.listener.LoadedListener;
import dalrenix.sinforstaff.network.KJHttpClient;

public class NewAreaPop extends OptionsPickerView implements BaseLogic.KJLogicHandle {
    private Context context;
    private ArrayList<AreaInfo> options1Items = new ArrayList<>();
    /**
     * Parallel to options1Items: entry i holds the cities of province i, so both indices must stay
     * in range together.
     */
    private ArrayList<ArrayList<AreaInfo>> options2Items = new ArrayList<>();
    AreaModel areas;

    /**
     * These are list indices, not area ids. Both start at 0, which means the first province and
     * its first city.
     */
    private int city_id = 0;
    private int province_id = 0;

    private OnOptionsSelectListener mListener;
    private boolean process;

    KJHttpClient httpClient;

    public NewAreaPop(Context context) {
        super(context);
        this.context = context;
        httpClient = new KJHttpClient(context);

    }

    public void initData() {
        areas = CacheManager.newInstance(context).getNewAreas();
        if (areas != null && areas.getData() != null) {
            options1Items.addAll(areas.getProvinceList());
            for (int i = 0; i < options1Items.size(); i++) {
                ArrayList<AreaInfo> mList = new ArrayList<>();
                // Cities are fetched by the province's area id. A province with no cities still
                // gets an empty list, which keeps the two lists aligned.
                mList.addAll(areas.getCityList(options1Items.get(i).getAREAID()));
                options2Items.add(mList);
            }
            try {
                setPicker(options1Items, options2Items, true);
            } catch (Exception e) {
                // A failure while setting the picker is reported to Bugly with the list sizes, and
                // the loaded listener below is still notified.
                CrashReport.postCatchedException(new Throwable("areas->size: "+areas.getData().size()+" ,options2Items: "+options1Items.size()+" ,options2Items: "+options2Items.size()+" ,"+ e.getMessage()));
            }
            if (mLoadedListener != null) {
                mLoadedListener.complete();
            }
        } else {
            // On a first call the lists are empty, so every getter passed here returns an empty
            // string. success() then calls initData again.
            BaseDataLogic.Instance().sendNewArea(context, httpClient, this, getProvinceId(), getCityId(), getCity(), getArea());
        }
    }

    /**
     * Reads getAreas and the active province and city lists. When that cache is empty it sends the
     * same request as initData, and success() then fills the lists through initData.
     */
    public void initActiveData() {
        areas = CacheManager.newInstance(context).getAreas();
        if (areas != null && areas.getData() != null) {
            areas = CacheManager.newInstance(context).getAreas();
            options1Items.addAll(areas.getActiveProvinceList());
            for (int i = 0; i < options1Items.size(); i++) {
                ArrayList<AreaInfo> mList = new ArrayList<>();
                mList.addAll(areas.getActiveCityList(options1Items.get(i).getAREAID()));
                options2Items.add(mList);
            }
            setPicker(options1Items, options2Items, true);
            if (mLoadedListener != null) {
                mLoadedListener.complete();
            }
        } else {
            BaseDataLogic.Instance().sendNewArea(context, httpClient, this, getProvinceId(), getCityId(), getCity(), getArea());
        }
    }

    /**
     * The last province whose display text equals the argument wins. No match leaves province_id
     * as it was, and city_id is never changed.
     */
    public void setDefaultSelect(String province) {
        if (options1Items.size() > 0) {
            for (int i = 0; i < options1Items.size(); i++) {
                if (options1Items.get(i).getPickerViewText().equals(province)) {
                    province_id = i;
                }
            }
        }
    }

    //设置默认城市
    public void setDefaultSelect(String province, String city) {
        // The city is searched in the given province, or in every province when it is null, and
        // the last match sets city_id. A null province takes the province of that matching city.
        if (options1Items.size() > 0) {
            for (int i = 0; i < options1Items.size(); i++) {
                if (province != null)
                    if (options1Items.get(i).getPickerViewText().equals(province)) {
                        province_id = i;
                    }
                for (int j = 0; j < options2Items.get(i).size(); j++) {

                    if (options2Items.get(i).get(j).getPickerViewText().equals(city)
                            && (province == null || options1Items.get(i).getPickerViewText().equals(province))) {
                        city_id = j;
                        if (province == null)
                            province_id = i;
                    }

                }
            }
        }
    }

    public void setListener(OnOptionsSelectListener mListener) {
        this.mListener = mListener;
    }

    private LoadedListener mLoadedListener;

    public void setLoadedListener(LoadedListener listener) {
        mLoadedListener = listener;
    }

    /**
     * Does nothing until data is loaded. Otherwise it reapplies the lists and opens the picker at
     * the saved indices, with the listener from setListener.
     */
    public void showDialog() {
        if (options1Items.size() > 0) {
            setPicker(options1Items, options2Items, true);
            setTitle("选择城市");
            setCyclic(false, false, true);
            setSelectOptions(province_id, city_id);
            setOnoptionsSelectListener(mListener);
            show();
        }
    }

    /**
     * Stores the indices without a range check. The getters index the lists with them, so
     * out-of-range values throw IndexOutOfBoundsException.
     */
    public void save(int province, int city) {
        province_id = province;
        city_id = city;
    }

    /**
     * Matches by display name. An unknown province leaves both indices unchanged. A known province
     * with an unknown city takes its first city.
     */
    public void save(String shen, String shi) {
        for (AreaInfo info : options1Items) {
            if (info.getPickerViewText().equals(shen)) {
                int proId = options1Items.indexOf(info);
                province_id = proId;
                city_id = 0;
                for (AreaInfo city : options2Items.get(proId)) {
                    if (city.getPickerViewText().equals(shi)) {
                        int shi_id = options2Items.get(proId).indexOf(city);
                        city_id = shi_id;
                    }
                }
            }
        }
    }

    /**
     * Returns the district names of the current city from the AreaModel kept by the last init
     * call. The list is empty when no provinces are loaded or the chosen province has no cities.
     */
    public List<String> getCountry() {
        List<String> countrys = new ArrayList<>();
        if (options2Items.size() == 0 || options2Items.get(province_id).size() == 0 || options2Items.get(province_id).get(city_id) == null)
            return countrys;
        List<AreaInfo> currentCountryList = areas.getCountryList(options2Items.get(province_id).get(city_id).getAREAID());
        for (int i = 0; i < currentCountryList.size(); i++) {
            countrys.add(currentCountryList.get(i).getAREANAME());
        }
        return countrys;
    }

    /**
     * Finds the area id of a district of the current city by exact name. A blank name, no loaded
     * data or no match all return an empty string.
     */
    public String getCountryIndex(String countryName) {
        if (StringUtils.isBlank(countryName)) {
            return "";
        }
        if (options2Items.size() == 0 || options2Items.get(province_id).size() == 0 || options2Items.get(province_id).get(city_id) == null)
            return "";
        List<AreaInfo> currentCountryList = areas.getCountryList(options2Items.get(province_id).get(city_id).getAREAID());
        for (int i = 0; i < currentCountryList.size(); i++) {
            if (currentCountryList.get(i).getAREANAME().equals(countryName)) {
                return currentCountryList.get(i).getAREAID();
            }
        }
        return "";
    }

    /**
     * Joins the province and city display texts with no separator, so province A and city B give
     * "AB". A province with no cities gives its own text alone.
     */
    public String getArea(int province_id, int city_id) {
        return (options1Items.size() > 0 ? options1Items.get(province_id).getPickerViewText() : "") + (options2Items.size() > 0 && options2Items.get(province_id).size() > 0 ? options2Items.get(province_id).get(city_id).getPickerViewText() : "");
    }

    /**
     * Same join as getArea(int, int), but at the saved indices; initData also sends this value
     * with its request.
     */
    public String getArea() {
        return (options1Items.size() > 0 ? options1Items.get(province_id).getPickerViewText() : "") + (options2Items.size() > 0 && options2Items.get(province_id).size() > 0 ? options2Items.get(province_id).get(city_id).getPickerViewText() : "");
    }

    public String getProvince(int province_id) {
        if (options1Items.size() == 0)
            return "";
        return options1Items.get(province_id).getPickerViewText();
    }

    public String getProvince() {
        if (options1Items.size() == 0)
            return "";
        return options1Items.get(province_id).getPickerViewText();
    }

    public String getProvinceId() {
        if (options1Items.size() == 0)
            return "";
        return options1Items.get(province_id).getAREAID();
    }

    /**
     * Empty when no data is loaded or the chosen province has no cities; otherwise the area id at
     * city_id.
     */
    public String getCityId() {
        if (options2Items.size() == 0 || options2Items.get(province_id).size() == 0)
            return "";
        return options2Items.get(province_id).get(city_id).getAREAID();
    }

    public String getCity() {
        if (options2Items.size() == 0 || options2Items.get(province_id).size() == 0)
            return "";
        return options2Items.get(province_id).get(city_id).getPickerViewText();
    }

    /**
     * Any successful response, whatever its code, rebuilds the lists from the cache through
     * initData.
     */
    @Override
    public void success(int code, Object result) {
        initData();
    }

    /**
     * Notifies the loaded listener when the request ends, in addition to the notice initData gives
     * after it fills the lists.
     */
    @Override
    public void loadFinish() {
        if (mLoadedListener != null) {
            mLoadedListener.complete();
        }
    }

    /**
     * A failed request leaves the lists unchanged and notifies nobody.
     */
    @Override
    public void failed() {
    }

    @Override
    public void onError(String message) {
        BaseLogic.KJLogicHandle.super.onError(message);
    }
}
