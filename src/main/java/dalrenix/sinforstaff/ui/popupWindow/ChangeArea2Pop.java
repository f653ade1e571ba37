/*
 * Shows a two-column province and city picker, using area data from the cache or requested over
 * the network when the cache is empty. initData or initActiveData fill options1Items with
 * provinces and options2Items with each province's cities at the same index. On the network path
 * this class is the callback, and success() re-runs the same init. The choice is held as two
 * indexes, province_id and city_id. setDefaultSelect, save and the picker listener set them, and
 * the getters turn them into names, ids or the county list of the chosen city.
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
 * 省市区选择
 */
public class ChangeArea2Pop extends OptionsPickerView implements BaseLogic.KJLogicHandle {

    /**
     * First picker column. Index i here matches options2Items.get(i), so both lists must be filled
     * together and kept in the same order.
     */
    private ArrayList<AreaInfo> options1Items = new ArrayList<>();

    /**
     * One city list per province. For provinces [A, B], get(0) holds A's cities and get(1) holds
     * B's cities.
     */
    private ArrayList<ArrayList<AreaInfo>> options2Items = new ArrayList<>();

    /**
     * Both indexes start at 0, so before any selection the getters report the first province and
     * its first city.
     */
    private int city_id = 0;
    private int province_id = 0;
    private Context context;

    private OnOptionsSelectListener mListener;
    /**
     * The model that filled the lists. getCountry and getCountryIndex use it only after their
     * guards find options2Items non-empty, and that list is filled only in the branch where this
     * model was non-null.
     */
    AreaModel areas;
    KJHttpClient httpClient;
    private LoadedListener mLoadedListener;

    public ChangeArea2Pop(Context context) {
        super(context);
        this.context = context;
        httpClient=new KJHttpClient(context);
    }

    /**
     * Records which init made the request, so success() can re-run the same one.
     */
    private boolean activeOnly;

    /**
     * 初始化全部地区
     */
    public void initData() {
        // The lists are appended to and not cleared, so each successful call adds the provinces
        // again after any already present.
        areas = CacheManager.newInstance(context).getAreas();
        if (areas != null && areas.getData() != null) {
            options1Items.addAll(areas.getProvinceList());

            for (int i = 0; i < options1Items.size(); i++) {// 遍历省份
                ArrayList<AreaInfo> items = new ArrayList<>();
                items.addAll(areas.getCityList(options1Items.get(i).getAREAID()));
                options2Items.add(items);
            }
            // The final true links the two columns, so the city column follows the province chosen
            // in the first.
            setPicker(options1Items, options2Items, true);
            // On the cached path the loaded listener is told here that the picker has data.
            if (mLoadedListener != null)
                mLoadedListener.complete();
        } else {
            activeOnly = false;
            // The cache held no data, so the request goes out with this object as the handle.
            // Nothing is filled until success() re-enters initData.
            BaseDataLogic.Instance().areaData(context, httpClient, this);
        }
    }

    /**
     * 初始化启用的地区
     */
    public void initActiveData() {
        areas = CacheManager.newInstance(context).getAreas();
        if (areas != null && areas.getData() != null) {
            areas = CacheManager.newInstance(context).getAreas();
            options1Items.addAll(areas.getActiveProvinceList());
            for (int i = 0; i < options1Items.size(); i++) {// 遍历省份
                ArrayList<AreaInfo> items = new ArrayList<>();
                items.addAll(areas.getActiveCityList(options1Items.get(i).getAREAID()));
                options2Items.add(items);
            }
            setPicker(options1Items, options2Items, true);
            if (mLoadedListener != null)
                mLoadedListener.complete();
        } else {
            // This is the same request initData() makes. success() calls initActiveData() again
            // once it arrives, so only the active areas are listed.
            activeOnly = true;
            BaseDataLogic.Instance().areaData(context, httpClient, this);
        }
    }

    /**
     * Only the province index changes. The last province whose text equals the name wins, and no
     * match leaves province_id as it was. For provinces [X, Y], "Y" gives 1.
     */
    public void setDefaultSelect(String province_name) {
        if (options1Items.size() > 0) {
            for (int i = 0; i < options1Items.size(); i++) {
                if (options1Items.get(i).getPickerViewText().equals(province_name)) {
                    province_id = i;
                }
            }
        }
    }

    /**
     * 设置默认地区
     *
     * @param province_name 省份
     * @param city_name     城市
     */
    public void setDefaultSelect(String province_name, String city_name) {
        // Cities are searched in the named province, or in every province when province_name is
        // null, and the last match wins. With a null province_name the province is taken from the
        // matched city.
        if (options1Items.size() > 0) {
            for (int i = 0; i < options1Items.size(); i++) {
                if (province_name != null && options1Items.get(i).getPickerViewText().equals(province_name)) {
                    province_id = i;
                }
                // If no city matches, city_id keeps its previous value.
                for (int j = 0; j < options2Items.get(i).size(); j++) {
                    if (options2Items.get(i).get(j).getPickerViewText().equals(city_name)
                            && (province_name == null || options1Items.get(i).getPickerViewText().equals(province_name))) {
                        city_id = j;
                        if (province_name == null)
                            province_id = i;
                    }
                }
            }
        }
    }

    public void setListener(OnOptionsSelectListener mListener) {
        this.mListener = mListener;
    }

    public void setLoadedListener(LoadedListener mLoadedListener) {
        this.mLoadedListener = mLoadedListener;
    }

    /**
     * Does nothing until a province list is loaded. Otherwise it re-applies the lists and opens
     * the picker at province_id and city_id.
     */
    public void showDialog() {
        if (options1Items.size() > 0) {
            setPicker(options1Items, options2Items, true);
            setTitle("选择城市");
            // Neither of the two columns used here cycles.
            setCyclic(false, false, true);//循环与否
            setSelectOptions(province_id, city_id);
            setOnoptionsSelectListener(mListener);
            show();
        }
    }

    /**
     * The indexes are stored unchecked. getCity, getCityId and the no-argument getArea test
     * city_id against the list size, but getProvince and getProvinceId index with province_id
     * directly.
     */
    public void save(int one, int two) {
        this.province_id = one;
        this.city_id = two;
    }

    /**
     * Selection is by displayed names. A province that does not match leaves both indexes
     * unchanged, and a city that does not match in the matched province gives its first city.
     */
    public void save(String one, String two) {
        for (AreaInfo area : options1Items) {
            if (area.getPickerViewText().equals(one)) {// 获取一级
                // indexOf returns the first element equal to area, so with equal entries the
                // earliest position is used.
                province_id = options1Items.indexOf(area);
                city_id = 0;
                int onePostion = options1Items.indexOf(area);
                for (AreaInfo city : options2Items.get(onePostion)) {
                    if (city.getPickerViewText().equals(two)) {
                        city_id = options2Items.get(onePostion).indexOf(city);
                    }
                }
            }
        }
    }

    /**
     * 所有区县（二级）
     *
     * @return
     */
    public List<String> getCountry() {
        // Gives an empty list when nothing is loaded, when the chosen province has no cities, or
        // when city_id is past its end. For example, city_id 3 with 2 cities returns empty.
        List<String> all_country = new ArrayList<>();
        if (options2Items.size() == 0 || options2Items.get(province_id).size() == 0 || options2Items.get(province_id).size() <= city_id || options2Items.get(province_id).get(city_id) == null)
            return all_country;
        // The counties come from the model, keyed by the selected city's AREAID, and only their
        // names are returned.
        List<AreaInfo> areaInfos = areas.getCountryList(options2Items.get(province_id).get(city_id).getAREAID());
        for (int k = 0; k < areaInfos.size(); k++) {
            all_country.add(areaInfos.get(k).getAREANAME());
        }

        return all_country;
    }

    /**
     * 根据区县名称获取区县id
     *
     * @return
     */
    public String getCountryIndex(String areaName) {
        // A blank name returns "" straight away. After that it returns the id of the first county
        // in the selected city whose name matches exactly, or "" when none matches.
        if (StringUtils.isBlank(areaName))
            return "";
        List<AreaInfo> areaInfos = new ArrayList<>();
        if (options2Items.size() == 0 || options2Items.get(province_id).size() == 0 || options2Items.get(province_id).size() <= city_id || options2Items.get(province_id).get(city_id) == null)
            return "";
        areaInfos = areas.getCountryList(options2Items.get(province_id).get(city_id).getAREAID());

        for (int k = 0; k < areaInfos.size(); k++) {


            if (areaInfos.get(k).getAREANAME().equals(areaName))
                return areaInfos.get(k).getAREAID();

        }
        return "";
    }

    /**
     * Joins province and city text with no separator, so "A" and "B" give "AB". Unlike getArea(),
     * it does not check city_id against the list size.
     */
    public String getArea(int province_id, int city_id) {
        String area = "";

        if (options1Items.size() > 0)
            area += options1Items.get(province_id).getPickerViewText();

        if (options2Items.size() > 0)
            if (options2Items.get(province_id).size() > 0)
                area += options2Items.get(province_id).get(city_id).getPickerViewText();

        return area;
    }

    /**
     * Uses the stored indexes. The city part is left out when city_id is at or past the city
     * count.
     */
    public String getArea() {
        return (options1Items.size() > 0 ? options1Items.get(province_id).getPickerViewText() : "")//省份
                + (options2Items.size() > 0 && options2Items.get(province_id).size() > 0 && options2Items.get(province_id).size() > city_id ? options2Items.get(province_id).get(city_id).getPickerViewText() : "")//市
                ;
    }

    /**
     * pro is used as given, with no range check.
     */
    public String getProvince(int pro) {
        if (options1Items.size() == 0)
            return "";
        return options1Items.get(pro).getPickerViewText();
    }

    public String getProvince() {
        if (options1Items.size() == 0)
            return "";
        return options1Items.get(province_id).getPickerViewText();
    }

    /**
     * 获取省份Id
     *
     * @return
     */
    public String getProvinceId() {
        if (options1Items.size() == 0)
            return "";
        // Returns the AREAID of the selected province, not its display text.
        return options1Items.get(province_id).getAREAID();
    }

    /**
     * 获取城市id
     *
     * @return
     */
    public String getCityId() {
        // Returns "" when there is no city at city_id, rather than failing.
        if (options2Items.size() == 0 || options2Items.get(province_id).size() == 0 || options2Items.get(province_id).size() <= city_id)
            return "";
        return options2Items.get(province_id).get(city_id).getAREAID();
    }

    /**
     * 获取城市
     *
     * @return
     */
    public String getCity() {
        if (options2Items.size() == 0 || options2Items.get(province_id).size() == 0 || options2Items.get(province_id).size() <= city_id)
            return "";
        return options2Items.get(province_id).get(city_id).getPickerViewText();
    }


    /**
     * Any successful response re-runs initData() or initActiveData(), whichever made the request,
     * and it reads the areas from the cache.
     */
    @Override
    public void success(int action, Object obj) {
        if (activeOnly)
            initActiveData();
        else
            initData();
    }

    @Override
    public void loadFinish() {
        // complete() is called whatever the request's outcome.
        if (mLoadedListener != null)
            mLoadedListener.complete();
    }

    @Override
    public void failed() {

    }
}
