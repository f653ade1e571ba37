/*
 * Two-level province and city picker built on OptionsPickerView from the area data cached by
 * CacheManager. initData loads all areas and initActiveData loads only the active ones. On a cache
 * miss either one starts a BaseDataLogic fetch and records its choice in activeOnly, so that
 * success() rebuilds with the same filter. province_id and city_id hold the selection: save() and
 * setDefaultSelect() write them, showDialog() preselects them, and the getters resolve names and
 * IDs through them. A LoadedListener is told when a build completes and when loading finishes.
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

public class AreaPop extends OptionsPickerView implements BaseLogic.KJLogicHandle {
    private ArrayList<AreaInfo> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<AreaInfo>> options2Items = new ArrayList<>();
    private Context context;
    private OnOptionsSelectListener mListener;
    /**
     * Can be notified by a finished build and again by loadFinish(), so one load may call
     * complete() more than once.
     */
    private LoadedListener mLoadedListener;

    private int city_id = 0;

    private int province_id = 0;
    KJHttpClient httpClient;
    AreaModel areas;
    private boolean process;
    /**
     * Set just before a fetch so that success() calls the same initializer that requested it.
     */
    private boolean activeOnly;


    public AreaPop(Context context) {
        super(context);
        this.context = context;
        httpClient = new KJHttpClient(context);
    }

    /**
     * On a cache miss it starts a request and returns. success() calls initData or initActiveData,
     * whichever started the request. The lists are appended to, never cleared.
     */
    public void initData() {
        areas = CacheManager.newInstance(context).getAreas();
        if (areas == null|| areas.getData() == null){
            activeOnly = false;
            BaseDataLogic.Instance().areaData(context,httpClient,this);
            return;
        }

        // No placeholder entry is added here, so index 0 is the first real province.
        options1Items.addAll(areas.getProvinceList());
        // options2Items.get(i) holds the cities of province i, and the index pairs match the
        // picker's first and second columns.
        for (int i = 0; i < options1Items.size(); i++) {
            ArrayList<AreaInfo> city = new ArrayList<>();
            List<AreaInfo> citys = areas.getCityList(options1Items.get(i).getAREAID());
            city.addAll(citys);
            options2Items.add(city);
        }
        setPicker(options1Items, options2Items,true);
        if (mLoadedListener!= null)
            mLoadedListener.complete();
    }

    /**
     * Same flow as initData, but it uses AreaModel's active province and city lists. On a miss it
     * sets activeOnly to true, so success() returns here.
     */
    public void initActiveData() {
        areas = CacheManager.newInstance(context).getAreas();
        if (areas == null|| areas.getData() == null){
            activeOnly = true;
            BaseDataLogic.Instance().areaData(context,httpClient,this);
            return;
        }
        areas = CacheManager.newInstance(context).getAreas();
        options1Items.addAll(areas.getActiveProvinceList());
        for (int i = 0; i < options1Items.size(); i++) {
            ArrayList<AreaInfo> city = new ArrayList<>();
            List<AreaInfo> citys = areas.getActiveCityList(options1Items.get(i).getAREAID());
            city.addAll(citys);
            options2Items.add(city);
        }
        setPicker(options1Items, options2Items,true);
        if (mLoadedListener!= null)
            mLoadedListener.complete();
    }

    /**
     * The last province whose text matches wins, and city_id is reset to 0 so it can't point past
     * the new province's city list. With no match, both indices keep their values.
     */
    public void setDefaultSelect(String provinceName) {
        if (options1Items.size() > 0) {
            for (int i = 0; i < options1Items.size(); i++) {
                if (options1Items.get(i).getPickerViewText().equals(provinceName)) {
                    province_id = i;
                    city_id = 0;
                }
            }
        }
    }

    /**
     * With provinceName null, the province is taken from whichever province's city list holds
     * cityName, and cities are matched across all provinces' lists; otherwise only the named
     * province's cities match. The last match sets city_id.
     */
    public void setDefaultSelect(String provinceName,String cityName) {
        if (options1Items.size() > 0) {
            for (int i = 0; i < options1Items.size(); i++) {
                if (provinceName!=null){
                    if (options1Items.get(i).getPickerViewText().equals(provinceName)) {
                        province_id = i;
                    }
                }
                // Example with a null provinceName: if cityName is at index 5 in province 3's
                // list, the result is province_id 3 and city_id 5. If a non-null provinceName
                // matches no province, neither index changes.
                for (int j = 0; j < options2Items.get(i).size(); j++) {
                    if (options2Items.get(i).get(j).getPickerViewText().equals(cityName)
                            && (provinceName == null || options1Items.get(i).getPickerViewText().equals(provinceName))){
                        city_id = j;
                        if (provinceName == null){
                            province_id = i;
                        }
                    }
                }
            }
        }
    }

    /**
     * 设置选牌事件监听
     * @param mListener
     */
    public void setListener(OnOptionsSelectListener mListener) {
        this.mListener = mListener;
    }

    public void setLoadedListener(LoadedListener loadedListener){
        this.mLoadedListener = loadedListener;
    }

    /**
     * 弹出城市选择框
     */
    public void showDialog() {
        // The call is ignored until one of the initializers has built the lists.
        if (options1Items.size() > 0) {
            setPicker(options1Items, options2Items,true);
            setTitle("选择城市");
            setCyclic(false, false, true);
            // Reopens on the indices last set by save() or setDefaultSelect().
            setSelectOptions(province_id,city_id);
            setOnoptionsSelectListener(mListener);
            show();
        }
    }

    /**
     * No range check is made; the getters index the lists with these values directly.
     */
    public void save(int province_id,int city_id){
        this.province_id = province_id;
        this.city_id = city_id;
    }

    /**
     * An unknown province leaves both indices unchanged. The city is looked up only within the
     * matched province, and an unknown city resets city_id to 0.
     */
    public void save(String provinceName,String cityName){
        for (AreaInfo area:options1Items) {
            if (area.getPickerViewText().equals(provinceName)) {
                province_id = options1Items.indexOf(area);
                city_id = 0;
                for (AreaInfo city:options2Items.get(province_id)) {
                    if (city.getPickerViewText().equals(cityName)) {
                        city_id = options2Items.get(province_id).indexOf(city);
                    }
                }
            }
        }
    }

    /**
     * Districts are read from AreaModel for the selected city, not from the picker lists. The
     * result is empty when nothing is loaded or the province has no cities. The null check tests
     * for a null element, not for an index out of range.
     */
    public List<String> getCountry(){
        List<String> countrys = new ArrayList<>();
        if (options2Items.size() == 0||options2Items.get(province_id).size() == 0||options2Items.get(province_id).get(city_id) == null)return countrys;
        List<AreaInfo> infos = areas.getCountryList(options2Items.get(province_id).get(city_id).getAREAID());
        for (int i = 0; i < infos.size(); i++) {
            countrys.add(infos.get(i).getAREANAME());
        }
        return countrys;
    }

    /**
     * Returns the AREAID, not a position, of the district named name within the selected city. A
     * blank name, no loaded data or no match gives "".
     */
    public String getCountryIndex(String name){
        if (StringUtils.isBlank(name))return "";
        if (options2Items.size() == 0||options2Items.get(province_id).size() == 0||options2Items.get(province_id).get(city_id) == null)return "";
        List<AreaInfo> infos = areas.getCountryList(options2Items.get(province_id).get(city_id).getAREAID());
        for (int i = 0; i < infos.size(); i++) {
            if (infos.get(i).getAREANAME().equals(name)){
                return infos.get(i).getAREAID();
            }
        }
        return "";
    }

    /**
     * Joins the province and city texts with no separator. If the province has no cities, only the
     * province text is returned.
     */
    public String getArea(int provinceIndex,int cityIndex){
        return (options1Items.size() > 0 ?
                options1Items.get(provinceIndex).getPickerViewText() : "")
                + (options2Items.size() > 0&&options2Items.get(provinceIndex).size() > 0 ?
                options2Items.get(provinceIndex).get(cityIndex).getPickerViewText() : "");
    }

    /**
     * Same as the two-index form but uses the saved province_id and city_id.
     */
    public String getArea(){
        return (options1Items.size() > 0 ?
                options1Items.get(province_id).getPickerViewText() : "")
                + (options2Items.size() > 0&&options2Items.get(province_id).size() > 0 ?
                options2Items.get(province_id).get(city_id).getPickerViewText() : "");
    }

    /**
     * Only emptiness is checked; the index must be in range.
     */
    public String getProvince(int index) {
        if (options1Items.size() == 0) return "";
        return options1Items.get(index).getPickerViewText();
    }

    public String getProvince() {
        if (options1Items.size() == 0) return "";
        return options1Items.get(province_id).getPickerViewText();
    }

    /**
     * Returns "" until data is loaded.
     */
    public String getProvinceId() {
        if (options1Items.size() == 0) return "";
        return options1Items.get(province_id).getAREAID();
    }

    /**
     * Returns "" when nothing is loaded or the selected province has no cities.
     */
    public String getCityId() {
        if (options2Items.size() == 0||options2Items.get(province_id).size() == 0) return "";
        return options2Items.get(province_id).get(city_id).getAREAID();
    }

    public String getCity() {
        if (options2Items.size() == 0||options2Items.get(province_id).size() == 0) return "";
        return options2Items.get(province_id).get(city_id).getPickerViewText();
    }

    /**
     * The response is not read; the chosen initializer reads the cache again.
     */
    @Override
    public void success(int requestCode, Object response) {
        if (activeOnly)
            initActiveData();
        else
            initData();
    }

    @Override
    public void failed() {

    }

    /**
     * Tells the listener that loading finished, even when no build happened.
     */
    @Override
    public void loadFinish() {
        if (mLoadedListener!=null)
            mLoadedListener.complete();
    }
}
