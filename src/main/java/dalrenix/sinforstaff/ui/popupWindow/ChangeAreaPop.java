/*
 * A two-level province and city picker built on OptionsPickerView. initData (all areas) or
 * initActiveData (active areas) reads the area model from CacheManager. If that model holds no
 * data, they start a BaseDataLogic request with this class as its handler, and success calls the
 * same init method again. Otherwise they fill the province list and a parallel list of city lists
 * and hand both to the picker. province_id and city_id are the current selection. setDefaultSelect
 * and save set them, and showDialog and the getters read them. The getters give "" or an empty
 * list while nothing is loaded.
 */
package dalrenix.sinforstaff.ui.popupWindow;

import android.content.Context;

import com.bigkoo.pickerview.OptionsPickerView;
import com.neo.duan.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import dalrenix.sinforstaff.CacheManager;
import dalrenix.sinforstaff.domain.BaseDataLogic;
import dalrenix.sinforstaff.domain.BaseLogic;
import dalrenix.sinforstaff.domain.model.AreaModel;
import dalrenix.sinforstaff.domain.model.objectmodel.AreaInfo;
import dalrenix.sinforstaff.listener.LoadedListener;
import dalrenix.sinforstaff.network.KJHttpClient;

/**
 *
 *  城市选择
 */

public class ChangeAreaPop extends OptionsPickerView implements BaseLogic.KJLogicHandle {
    // 省
    private ArrayList<AreaInfo> options1Items = new ArrayList<>();

    /**
     * The model both init methods read; getCountry and getCountryIndex look up county lists in it,
     * so they need an init to have found data first.
     */
    AreaModel areas;
    /**
     * 市
     */
    private ArrayList<ArrayList<AreaInfo>> options2Items = new ArrayList<>();

    KJHttpClient httpClient;
    /**
     * Both are positions in options1Items and options2Items.get(province_id), not area ids; 0
     * selects the first entry.
     */
    private int city_id = 0;
    private int province_id = 0;

    private OnOptionsSelectListener mListener;
    private LoadedListener mLoadedListener;

    private Context context;
    /**
     * Records which init method started the network request, so success can call that same one
     * again.
     */
    private boolean activeOnly;

    /**
     * 地区选择器
     *
     * @param context
     */
    public ChangeAreaPop(Context context) {
        super(context);
        this.context = context;
        httpClient = new KJHttpClient(context);
    }

    public void initData() {

        areas = CacheManager.newInstance(context).getChangeAreas();

        // The request starts on a missing model, null data or zero provinces, and no lists are
        // built; here the loaded listener is told through loadFinish, not below.
        if (areas == null || areas.getData() == null || areas.getProvinceList().size() == 0) {
            activeOnly = false;
            BaseDataLogic.Instance().newAreaData(context, httpClient, this);
        } else {
            options1Items.addAll(areas.getProvinceList());
            // Builds one city list per province, in province order, which keeps the two lists
            // parallel.
            for (int i = 0; i < options1Items.size(); i++) {
                ArrayList<AreaInfo> options2 = new ArrayList<>();
                options2.addAll(areas.getCityList(options1Items.get(i).getAREAID()));
                options2Items.add(options2);
            }
            setPicker(options1Items, options2Items,true);

            if (mLoadedListener != null) {
                mLoadedListener.complete();
            }
        }
    }



    public void initActiveData() {

        areas = CacheManager.newInstance(context).getChangeAreas();

        // Unlike initData, an empty province list does not trigger a request; it builds an empty
        // picker and still calls complete.
        if (areas == null || areas.getData() == null ) {
            activeOnly = true;
            BaseDataLogic.Instance().newAreaData(context, httpClient, this);
        } else {
            areas = CacheManager.newInstance(context).getChangeAreas();
            // Same build as initData, but only from the active province and city lists.
            options1Items.addAll(areas.getActiveProvinceList());
            for (int i = 0; i < options1Items.size(); i++) {
                ArrayList<AreaInfo> options2 = new ArrayList<>();
                options2.addAll(areas.getActiveCityList(options1Items.get(i).getAREAID()));
                options2Items.add(options2);
            }
            setPicker(options1Items, options2Items,true);

            if (mLoadedListener != null) {
                mLoadedListener.complete();
            }
        }
    }

    /**
     * Matches by display text and the last match wins; with no match province_id keeps its value,
     * and city_id is never touched.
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


    /**
     * The city name is searched in the given province, or in every province when it is null, and
     * the last match sets city_id. When province is null, province_id comes from the province
     * holding that matching city.
     */
    public void setDefaultSelect(String province, String city) {
        if (options1Items.size() > 0) {
            for (int i = 0; i < options1Items.size(); i++) {
                if (province != null && options1Items.get(i).getPickerViewText().equals(province)) {
                    province_id = i;
                }
                for (int j = 0; j < options2Items.get(i).size(); j++) {
                    if (options2Items.get(i).get(j).getPickerViewText().equals(city)
                            && (province == null || options1Items.get(i).getPickerViewText().equals(province))) {
                        city_id = j;
                        if (province == null) {
                            province_id = i;
                        }
                    }
                }

            }
        }
    }

    public void setListener(OnOptionsSelectListener mListener) {
        this.mListener = mListener;
    }

    public void setLoadedListener(LoadedListener mParamsLoadListener) {
        this.mLoadedListener = mParamsLoadListener;
    }

    /**
     * Does nothing until provinces are loaded, so calling it before an init finishes shows no
     * picker; each call pushes the stored indexes into the picker again.
     */
    public void showDialog() {
        if (options1Items.size() > 0) {
            setPicker(options1Items, options2Items,true);
            setTitle("选择城市");
            setCyclic(false, false, true);
            setSelectOptions(province_id, city_id);
            setOnoptionsSelectListener(mListener);
            show();
        }
    }

    /**
     * Takes the indexes as given, such as the options1 and options2 values the picker's listener
     * reports.
     */
    public void save(int province, int city) {
        this.province_id = province;
        this.city_id = city;
    }

    /**
     * Names that match nothing leave the stored indexes as they were. A matched province with an
     * unmatched city takes its first city.
     */
    public void save(String province, String city) {
        int temp = 0;
        for (AreaInfo area : options1Items) {
            if (area.getPickerViewText().equals(province)) {
                temp = options1Items.indexOf(area);
                this.province_id = temp;
                this.city_id = 0;
                for (AreaInfo city1 : options2Items.get(temp)) {
                    if (city1.getPickerViewText().equals(city)) {
                        this.city_id = options2Items.get(temp).indexOf(city1);
                    }
                }
            }
        }
    }

    /**
     * Gives the names of the counties under the selected city, looked up in the model by that
     * city's area id; empty when no cities are loaded.
     */
    public List<String> getCountry() {
        List<String> countrys = new ArrayList<>();
        if (options2Items.size() == 0 || options2Items.get(province_id).size() == 0 || options2Items.get(province_id).get(city_id) == null) {
            return countrys;
        }
        List<AreaInfo> areas1 = areas.getCountryList(options2Items.get(province_id).get(city_id).getAREAID());
        for (int i = 0; i < areas1.size(); i++) {
            countrys.add(areas1.get(i).getAREANAME());
        }
        return countrys;
    }

    /**
     * Returns the area id of the first county under the selected city whose name equals
     * countryName; "" for a blank name, nothing loaded, or no match.
     */
    public String getCountryIndex(String countryName) {
        if (StringUtils.isBlank(countryName)) {
            return "";
        }
        if (options2Items.size() == 0 || options2Items.get(province_id).size() == 0 || options2Items.get(province_id).get(city_id) == null) {
            return "";
        }
        List<AreaInfo> areas1 = areas.getCountryList(options2Items.get(province_id).get(city_id).getAREAID());
        for (int i = 0; i < areas1.size(); i++) {
            if(areas1.get(i).getAREANAME().equals(countryName)){
                return areas1.get(i).getAREAID();
            }
        }
        return "";
    }

    /**
     * Joins province and city text with no separator, e.g. "A" and "B" give "AB"; the city part is
     * "" when that province has no cities.
     */
    public String getArea(int options1, int option2) {
        String tx = options1Items.size() > 0 ? options1Items.get(options1).getPickerViewText() : "";
        tx = tx + (options2Items.size() > 0 && options2Items.get(options1).size() > 0 ? options2Items.get(options1).get(option2).getPickerViewText() : "");
        return tx;
    }

    /**
     * Same as getArea(int, int) but uses the stored province_id and city_id.
     */
    public String getArea() {
        String tx = options1Items.size() > 0 ? options1Items.get(province_id).getPickerViewText() : "";
        tx = tx + (options2Items.size() > 0 && options2Items.get(province_id).size() > 0 ? options2Items.get(province_id).get(city_id).getPickerViewText() : "");
        return tx;
    }

    public String getProvince(int options1) {
        String tx = "";
        if (options1Items.size() == 0) {
            return tx;
        }
        tx = options1Items.get(options1).getPickerViewText();
        return tx;
    }

    /**
     * Any exception, such as a province_id past the end of the list, yields "".
     */
    public String getProvince() {
        try{
            String tx = "";
            if (options1Items.size() == 0) {
                return tx;
            }
            tx = options1Items.get(province_id).getPickerViewText();
            return tx;
        }catch (Exception e){
            return "";
        }

    }

    /**
     * Area id of the selected province, or "" before provinces are loaded.
     */
    public String getProvinceId() {
        String tx = "";
        if (options1Items.size() == 0) {
            return tx;
        }
        tx = options1Items.get(province_id).getAREAID();
        return tx;
    }


    /**
     * Area id of the selected city, or "" when no cities are loaded for the selected province.
     */
    public String getCityId() {
        String tx = "";
        if (options2Items.size() == 0 || options2Items.get(province_id).size() == 0) {
            return tx;
        }
        tx = options2Items.get(province_id).get(city_id).getAREAID();
        return tx;
    }

    /**
     * Display text of the selected city; an index past the end of the list is caught and gives "".
     */
    public String getCity() {
        try{
            String tx = "";
            if (options2Items.size() == 0 || options2Items.get(province_id).size() == 0) {
                return tx;
            }
            tx = options2Items.get(province_id).get(city_id).getPickerViewText();
            return tx;
        }catch (Exception e){
            return "";
        }
    }

    /**
     * what and object are ignored. initData or initActiveData, whichever made the request,
     * re-reads the areas from CacheManager.
     */
    @Override
    public void success(int what, Object object) {

        if (activeOnly) {
            initActiveData();
        } else {
            initData();
        }
    }

    @Override
    public void loadFinish() {
        if (mLoadedListener != null) {
            mLoadedListener.complete();
        }
    }

    /**
     * Does nothing, so after a failed request the lists stay empty and showDialog shows nothing.
     */
    @Override
    public void failed() {

    }
}
