/*
 * Three-level province, city and district picker built on OptionsPickerView and fed from the area
 * data held by CacheManager. initData builds three nested lists indexed by province, then city,
 * then district, and each level starts with a blank AreaInfo. On a cache miss it asks
 * BaseDataLogic to fetch the data, and success() rebuilds the lists. The indices province_id,
 * city_id and country_id are the shared selection state: save() writes them, showDialog()
 * preselects them, and the getters read names and IDs through them.
 */
package dalrenix.sinforstaff.ui.popupWindow;

import android.content.Context;

import com.bigkoo.pickerview.OptionsPickerView;

import java.util.ArrayList;
import java.util.List;

import dalrenix.sinforstaff.CacheManager;
import dalrenix.sinforstaff.domain.BaseDataLogic;
import dalrenix.sinforstaff.domain.BaseLogic;
import dalrenix.sinforstaff.domain.model.AreaModel;
import dalrenix.sinforstaff.domain.model.objectmodel.AreaInfo;
import dalrenix.sinforstaff.network.KJHttpClient;

public class Area2Pop extends OptionsPickerView implements BaseLogic.KJLogicHandle {
    private ArrayList<AreaInfo> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<AreaInfo>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<AreaInfo>>> options3Items = new ArrayList<>();
    private Context context;
    private OnOptionsSelectListener mListener;

    /**
     * Index into options2Items.get(province_id), not an area ID.
     */
    private int city_id = 0;

    private int province_id = 0;

    /**
     * Index into options3Items.get(province_id).get(city_id).
     */
    private int country_id = 0;
    AreaModel areas;
    private boolean process;
    private KJHttpClient httpClient;


    public Area2Pop(Context context) {
        super(context);
        this.context = context;
        httpClient = new KJHttpClient(context);
    }

    public void initData() {
        areas = CacheManager.newInstance(context).getAreas();
        // With no cached areas, nothing is built yet; the fetch's success() calls initData again.
        if (areas == null || areas.getData() == null){
            BaseDataLogic.Instance().areaData(context,httpClient,this);
            return;
        }
        areas = CacheManager.newInstance(context).getAreas();
        // Index 0 of each level is an empty AreaInfo placeholder, so the first real province sits
        // at index 1.
        options1Items.add(new AreaInfo());
        options1Items.addAll(areas.getProvinceList());
        // options2Items and options3Items grow in step with options1Items, so entry i of each
        // belongs to province i. Nothing is cleared first, so every call appends.
        for (int i = 0; i < options1Items.size(); i++) {
            ArrayList<AreaInfo> country = new ArrayList<>();
            ArrayList<ArrayList<AreaInfo>> city = new ArrayList<>();

            List<AreaInfo> citys = areas.getCityList(options1Items.get(i).getAREAID());
            country.add(new AreaInfo());
            country.addAll(citys);
            options2Items.add(country);

            // The blank city slot at j = 0 also gets a district list with its own blank head,
            // which keeps the third level aligned with the second.
            for (int j = 0; j < options2Items.get(i).size(); j++) {//该省的城市列表（第二级）
                ArrayList<AreaInfo> CityList = new ArrayList<>();//该城市的所有地区列表
                    CityList.add(new AreaInfo());
                    CityList.addAll(areas.getCountryList(options2Items.get(i).get(j).getAREAID()));
                city.add(CityList);//添加该省所有地区数据
            }
            options3Items.add(city);
        }
        setPicker(options1Items, options2Items, options3Items, true);
    }

    /**
     * Only province display texts are compared. The last match wins, and a name that matches
     * nothing leaves province_id unchanged. Before the data loads the call does nothing, and
     * city_id and country_id are never touched.
     */
    public void setDefaultSelect(String cityName) {
        if (options1Items.size() > 0) {
            for (int i = 0; i < options1Items.size(); i++) {
                if (options1Items.get(i).getPickerViewText().equals(cityName)) {
                    province_id = i;
                }
            }
        }
    }

    /**
     * 设置选牌事件监听
     *
     * @param mListener
     */
    public void setListener(OnOptionsSelectListener mListener) {
        this.mListener = mListener;
    }

    /**
     * 弹出城市选择框
     */
    public void showDialog() {
        // The call is ignored until the lists are loaded.
        if (options1Items.size() > 0) {
            setPicker(options1Items, options2Items, options3Items, true);
            setTitle("选择城市");
            setCyclic(false, false, false);
            // Reopens on the last indices passed to save().
            setSelectOptions(province_id, city_id, country_id);
            setOnoptionsSelectListener(mListener);
            show();
        }
    }

    /**
     * No range check is made; every getter indexes the lists with these values directly.
     */
    public void save(int province_id, int city_id, int country_id) {
        this.province_id = province_id;
        this.city_id = city_id;
        this.country_id = country_id;
    }

    /**
     * Districts come straight from AreaModel for the selected city, so this list has no blank
     * head. Example: city_id 1 is the first real city of the selected province, because slot 0 is
     * the placeholder. The null check tests for a null element, not for an index out of range.
     */
    public List<String> getCountry() {
        List<String> countrys = new ArrayList<>();
        if (options2Items.size() == 0 || options2Items.get(province_id).size() == 0 || options2Items.get(province_id).get(city_id) == null) {
            return countrys;
        }
        List<AreaInfo> infos = areas.getCountryList(options2Items.get(province_id).get(city_id).getAREAID());
        for (int i = 0; i < infos.size(); i++) {
            countrys.add(infos.get(i).getAREANAME());
        }
        return countrys;
    }

    /**
     * Joins the province and city texts with no separator. Only the outer lists are checked for
     * emptiness.
     */
    public String getArea(int provinceIndex,int cityIndex){
        return (options1Items.size() > 0 ?
                options1Items.get(provinceIndex).getPickerViewText() : "")
                + (options2Items.size() > 0 ?
                options2Items.get(provinceIndex).get(cityIndex).getPickerViewText() : "");
    }


    /**
     * Same as the two-index form but uses the saved indices and appends the district text.
     */
    public String getArea(){
        return (options1Items.size() > 0 ?
                options1Items.get(province_id).getPickerViewText() : "")
                + (options2Items.size() > 0 ?
                options2Items.get(province_id).get(city_id).getPickerViewText() : "")
                + (options3Items.size() > 0 ?
                options3Items.get(province_id).get(city_id).get(country_id).getPickerViewText() : "");
    }

    public String getProvince(int index) {
        if (options1Items.size() == 0) return "";
        return options1Items.get(index).getPickerViewText();
    }

    public String getProvince() {
        if (options1Items.size() == 0) return "";
        return options1Items.get(province_id).getPickerViewText();
    }

    public String getProvinceId() {
        if (options1Items.size() == 0) return "";
        return options1Items.get(province_id).getAREAID();
    }

    public String getCityId() {
        if (options2Items.size() == 0) return "";
        return options2Items.get(province_id).get(city_id).getAREAID();
    }

    public String getCity() {
        if (options2Items.size() == 0) return "";
        return options2Items.get(province_id).get(city_id).getPickerViewText();
    }

    public String getCountryName() {
        if (options3Items.size() == 0) return "";
        return options3Items.get(province_id).get(city_id).get(country_id).getPickerViewText();
    }

    /**
     * The response is not read; initData reads the cache again.
     */
    @Override
    public void success(int requestCode, Object response) {
        initData();
    }

    @Override
    public void loadFinish() {

    }

    @Override
    public void failed() {

    }
}
