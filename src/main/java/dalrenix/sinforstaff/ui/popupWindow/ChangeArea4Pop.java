/*
 * Shows a two-column picker of the third and fourth levels of a CountryItem tree, below one node
 * fixed by proid and cityid. showDialog lists that node's children in the first column and their
 * children in the second. It then opens at twonid and streetid, which save() updates. getCountry
 * and getStreet read names from the tree by all four indexes, falling back to twonName and
 * streetName. getArea reads the option lists instead and blanks a "--" second entry.
 */
package dalrenix.sinforstaff.ui.popupWindow;

import android.content.Context;
import android.text.TextUtils;

import com.bigkoo.pickerview.OptionsPickerView;

import java.util.ArrayList;

import dalrenix.sinforstaff.domain.model.objectmodel.AreaItem;
import dalrenix.sinforstaff.domain.model.objectmodel.CityItem;
import dalrenix.sinforstaff.domain.model.objectmodel.CountryItem;
import dalrenix.sinforstaff.domain.model.objectmodel.ProvinceItem;
import dalrenix.sinforstaff.domain.model.objectmodel.StreetItem;

/**
 * 区县街道选择
 */
public class ChangeArea4Pop extends com.bigkoo.pickerview.OptionsPickerView {
    
    /**
     * County names under the node at proid and cityid. Index i matches options2Items.get(i).
     */
    private ArrayList<String> options1Items = new ArrayList<>();

    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();

    Context context;

    private com.bigkoo.pickerview.OptionsPickerView.OnOptionsSelectListener mListener;



    public ChangeArea4Pop(Context context) {
        super(context);
        this.context = context;

    }
    /**
     * Field initializers run before this body, so the passed indexes replace the -1 defaults
     * declared below.
     */
    public ChangeArea4Pop(Context context,int proid, int cityid,int twonid, int streetid) {
        super(context);
        this.proid = proid;
        this.cityid = cityid;
        this.twonid = twonid;
        this.streetid = streetid;
        this.context = context;
    }
    /**
     * -1 means unset. proid and cityid must be set before showDialog runs.
     */
    int proid = -1;
    int cityid = -1;
    int twonid = -1;
    int streetid = -1;
    String twonName = "";
    String streetName = "";


    public void setDefaultSelect(int proid, int cityid,int twonid, int streetid) {
        this.proid = proid;
        this.cityid = cityid;
        this.twonid = twonid;
        this.streetid = streetid;
    }
    /**
     * The first argument becomes the county fallback and the second the street fallback. Null or
     * empty values are ignored.
     */
    public void setDefaultName(String provinceName ,String cityName){
        if(!TextUtils.isEmpty(provinceName)){
            this.twonName = provinceName;
        }
        if(!TextUtils.isEmpty(cityName)){
            this.streetName = cityName;
        }
    }

    /**
     * Only the final lookup is inside the try. An out-of-range proid or cityid in the condition
     * throws past this method, while a bad twonid is printed and gives twonName.
     */
    public String getCountry() {
        if(item!=null) {
            String area = twonName;
            if (proid != -1 && cityid !=-1 && twonid != -1)
                if (item.getItems().get(proid).getItems().get(cityid).getItems() != null)
                    try {
                        area = item.getItems().get(proid).getItems().get(cityid).getItems().get(twonid).getName();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
            return  area;
        }else
            return  twonName;
    }
    public String getStreet() {
        if(item!=null) {
            String area = streetName;
            // Every index must be set, and the county and its street list must be non-empty.
            // Otherwise streetName is returned.
            if (proid != -1 && cityid !=-1 && twonid != -1 &&streetid != -1)
                if (item.getItems().get(proid).getItems().get(cityid).getItems()!= null
                        &&    item.getItems().get(proid).getItems().get(cityid).getItems().size() != 0
                        && item.getItems().get(proid).getItems().get(cityid).getItems().get(twonid).getItems()!= null
                        && item.getItems().get(proid).getItems().get(cityid).getItems().get(twonid).getItems().size() != 0)
                    try {
                        area = item.getItems().get(proid).getItems().get(cityid).getItems().get(twonid).getItems().get(streetid).getName();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
            return  area;
        }else
            return  streetName;
    }


    /**
     * Updates only the two picker indexes. proid and cityid stay as they were.
     */
    public void save(int twonid, int streetid) {
        this.twonid = twonid;
        this.streetid = streetid;
    }

    public void setListener(com.bigkoo.pickerview.OptionsPickerView.OnOptionsSelectListener mListener) {
        this.mListener = mListener;
    }

    public String getArea() {
        String first = "";
        String second = "";
        if (options1Items.size() > 0 && twonid != -1)
            first = options1Items.get(twonid);
        // The second part is read only when county and street indexes are set and the county has
        // streets.
        if (options2Items.size() > 0 && twonid != -1 && streetid != -1 && options2Items.get(twonid).size() > 0 && options2Items.get(twonid).size() >= (streetid - 1) )
            second = options2Items.get(twonid).get(streetid);
        // A "--" entry counts as no street, so "X" with "--" gives "X".
        if(second.equals("--"))
            second = "";
        return  first+second;
    }

    CountryItem item;
    public CountryItem getItem() {
        return item;
    }

    public void setItem(CountryItem item) {
        this.item = item;
    }
    public void showDialog(CountryItem item) {
        this.item = item;
        // Nothing here checks proid or cityid. They must already point into the tree, or the get
        // calls fail before any list is built.
        if (this.item != null && this.item.getItems() != null  && this.item.getItems().get(proid).getItems().get(cityid).getItems() != null) {
            for (int i = 0; i < this.item.getItems().get(proid).getItems().get(cityid).getItems().size(); i++) {
                if (!options1Items.contains(this.item.getItems().get(proid).getItems().get(cityid).getItems().get(i).getName())) {
                    options1Items.add(this.item.getItems().get(proid).getItems().get(cityid).getItems().get(i).getName());
                    ArrayList<String> items = new ArrayList<>();
                    if (this.item.getItems().get(proid).getItems().get(cityid).getItems().get(i).getItems() != null) {
                        for (int j = 0; j < this.item.getItems().get(proid).getItems().get(cityid).getItems().get(i).getItems().size(); j++) {
                            if (!items.contains(this.item.getItems().get(proid).getItems().get(cityid).getItems().get(i).getItems().get(j).getName()))
                                items.add(this.item.getItems().get(proid).getItems().get(cityid).getItems().get(i).getItems().get(j).getName());
                        }
                    }
                    options2Items.add(items);
                }
            }
        }
        if (options1Items.size() > 0) {
            // Only the first county is padded. When it has no streets, an empty entry gives the
            // second column something to show.
            if(options2Items.get(0).size() == 0){
                options2Items.get(0).add("");
            }
            setPicker(options1Items, options2Items, true);
            setTitle("选择城市");
            setCyclic(false, false, true);//循环与否
            try {
                // If selecting the stored indexes throws, the picker opens at the first county and
                // street instead.
                setSelectOptions(twonid, streetid);
            }catch (Exception ex){
                setSelectOptions(0, 0);
            }
            setOnoptionsSelectListener(mListener);
            show();
        }

    }

}
