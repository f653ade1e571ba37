/*
 * Shows a two-column picker built from a CountryItem tree. showDialog(CountryItem) copies each
 * top-level node's name into options1Items and its children's names into options2Items, skipping
 * names already present, then opens the picker. The indexes province_id and city_id start at -1
 * for "none". Most getters either read the tree or the option lists with them, and fall back to
 * provName and cityName from setDefaultName when no index is set or a lookup throws. getCountry
 * casts the chosen child to CityItem to list its AreaItem children by name.
 */
package dalrenix.sinforstaff.ui.popupWindow;

import android.content.Context;
import android.text.TextUtils;

import com.bigkoo.pickerview.OptionsPickerView;

import java.util.ArrayList;
import java.util.List;

import dalrenix.sinforstaff.domain.model.objectmodel.AreaItem;
import dalrenix.sinforstaff.domain.model.objectmodel.CityItem;
import dalrenix.sinforstaff.domain.model.objectmodel.CountryItem;
import dalrenix.sinforstaff.domain.model.objectmodel.ProvinceItem;
import dalrenix.sinforstaff.network.KJHttpClient;

/**
 * 省市区选择
 */
public class ChangeArea3Pop extends com.bigkoo.pickerview.OptionsPickerView {

    /**
     * Filled only by showDialog(CountryItem). Its indexes match item.getItems() only while
     * top-level names are unique, because a repeated name is skipped.
     */
    private ArrayList<String> options1Items = new ArrayList<>();

    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();

    /**
     * -1 means nothing selected. showDialog(CountryItem) opens at 0 in that case.
     */
    private int province_id = -1;
    private int city_id = -1;
    /**
     * Fallback names returned by the getters when no index is set or a lookup fails.
     */
    private String provName = "";
    private String cityName = "";


    private Context context;

    private com.bigkoo.pickerview.OptionsPickerView.OnOptionsSelectListener mListener;


    KJHttpClient httpClient;




    public ChangeArea3Pop(Context context) {
        super(context);
        this.context = context;
        httpClient = new KJHttpClient(context);
    }

    /**
     * Searches options1Items, which stays empty until showDialog(CountryItem) has run, so earlier
     * calls change nothing. The last match wins.
     */
    public void setDefaultSelect(String province_name) {
        if (options1Items.size() > 0) {
            for (int i = 0; i < options1Items.size(); i++) {
                if (options1Items.get(i).equals(province_name)) {
                    province_id = i;
                }
            }
        }
    }

    /**
     * The values are stored as given. Passing -1 makes the getters use the fallback names.
     */
    public void setDefaultSelect(int province_id, int city_id) {
        this.province_id = province_id;
        this.city_id = city_id;
    }

    public void setListener(com.bigkoo.pickerview.OptionsPickerView.OnOptionsSelectListener mListener) {
        this.mListener = mListener;
    }

    /**
     * The tree that getProvince, getCity and getCountry read through the indexes.
     */
    CountryItem item;

    public CountryItem getItem() {
        return item;
    }

    public void setItem(CountryItem item) {
        this.item = item;
    }

    public void showDialog(CountryItem item) {
        this.item = item;
        if (this.item != null && this.item.getItems() != null) {
            for (int i = 0; i < this.item.getItems().size(); i++) {
                // The contains test means repeated calls with the same tree do not add entries
                // again.
                if (!options1Items.contains(this.item.getItems().get(i).getName())) {
                    options1Items.add(this.item.getItems().get(i).getName());
                    ArrayList<String> items = new ArrayList<>();
                    if (this.item.getItems().get(i).getItems() != null) {
                        for (int j = 0; j < this.item.getItems().get(i).getItems().size(); j++) {
                            if (!items.contains(this.item.getItems().get(i).getItems().get(j).getName()))
                                items.add(this.item.getItems().get(i).getItems().get(j).getName());
                        }
                    }
                    options2Items.add(items);
                }
            }
        }
        if (options1Items.size() > 0) {
            setPicker(options1Items, options2Items, true);
            setTitle("选择城市");
            setCyclic(false, false, true);//循环与否
            // Replaces an unset -1 index with 0 so the picker opens on the first entry.
            setSelectOptions(province_id == -1 ? 0 : province_id, city_id == -1 ? 0 : city_id);
            setOnoptionsSelectListener(mListener);
            show();
        }

    }

    /**
     * The lists passed in go only to the picker and are not stored, so the getters still read the
     * fields. province_id and city_id are passed as they stand.
     */
    public void showDialog(ArrayList<String> options1Items ,ArrayList<ArrayList<String>> options2Items ) {

        if (options1Items.size() > 0) {
            setPicker(options1Items, options2Items, true);
            setTitle("选择街道");
            setCyclic(false, false, true);//循环与否
            setSelectOptions(province_id, city_id);
            setOnoptionsSelectListener(mListener);
            show();
        }

    }

    public void save(int one, int two) {
        this.province_id = one;
        this.city_id = two;
    }


    /**
     * 所有区县（二级）
     *
     * @return
     */
    public List<String> getCountry() {
        // Returns an empty list while either index is -1 or no second-level names are loaded.
        List<String> all_country = new ArrayList<>();
        if (province_id == -1 || city_id == -1 || options2Items.size() == 0 || options2Items.get(province_id).size() == 0 || options2Items.get(province_id).size() < (city_id - 1) || options2Items.get(province_id).get(city_id) == null)
            return all_country;
        // Reads the tree, not the option lists. The second-level node must be a CityItem, or the
        // cast throws ClassCastException.
        List<AreaItem> areaInfos = ((CityItem) item.getItems().get(province_id).getItems().get(city_id)).getItems();
        for (int k = 0; k < areaInfos.size(); k++) {
            all_country.add(areaInfos.get(k).getName());
        }
        return all_country;
    }

    /**
     * Each part falls back to its default name. If a lookup throws, it is printed, and any part
     * already read is kept. For example, province 0 with a city index past the end gives the first
     * province's name followed by cityName.
     */
    public String getArea(int province_id, int city_id) {
        String area = provName;
        String city = cityName;
        try {
            if (options1Items.size() > 0 && province_id > -1)
                area = options1Items.get(province_id);

            if (options2Items.size() > 0 && province_id > -1 && city_id > -1)
                if (options2Items.get(province_id).size() > 0)
                    city = options2Items.get(province_id).get(city_id);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return area + city;
    }

    public String getArea() {
        String area = provName;
        String city = cityName;
        try {
            if (options1Items.size() > 0 && province_id > -1)
                area = options1Items.get(province_id);

            if (options2Items.size() > 0 && province_id > -1 && city_id > -1)
                if (options2Items.get(province_id).size() > 0 && options2Items.get(province_id).size() >= (city_id - 1))
                    city = options2Items.get(province_id).get(city_id);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return area + city;
    }


    /**
     * 获取省份
     *
     * @return
     */
    public String getProvince() {
        try {
            // Reads the tree rather than options1Items. An unset or out-of-range index gives
            // provName.
            if(item != null && item.getItems() != null && province_id > -1 && item.getItems().size() > province_id)
                return item.getItems().get(province_id).getName();
        }catch (Exception ex){
            ex.printStackTrace();
        }

        return provName;
    }

    /**
     * 获取城市
     *
     * @return
     */
    public String getCity() {
        try {
            // get(province_id) runs before the province_id > -1 test, so with -1 it throws. The
            // catch then leads to cityName.
            if( item != null && item.getItems() != null && item.getItems().get(province_id) != null &&  province_id > -1 && city_id > -1 &&
                    item.getItems().get(province_id).getItems() != null && item.getItems().get(province_id).getItems().size() > city_id)
                return item.getItems().get(province_id).getItems().get(city_id).getName();
        }catch (Exception ex){
            ex.printStackTrace();
        }

        return cityName;
    }

    /**
     * Null or empty arguments leave the current fallback names in place.
     */
    public void setDefaultName(String provinceName ,String cityName){
        if(!TextUtils.isEmpty(provinceName)){
            this.provName = provinceName;
        }
        if(!TextUtils.isEmpty(cityName)){
            this.cityName = cityName;
        }
    }
}
