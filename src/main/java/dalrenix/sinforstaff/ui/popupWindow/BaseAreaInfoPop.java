/*
 * Single-column picker over a caller-supplied AreaInfoInfo list. initData replaces the list and
 * resets position, save() stores the picked index, and the getters read the name, ID or site at
 * that index. showDialog() shows a toast instead of the picker when the list is empty.
 */
package dalrenix.sinforstaff.ui.popupWindow;

import android.content.Context;

import com.bigkoo.pickerview.OptionsPickerView;
import com.neo.duan.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import dalrenix.sinforstaff.domain.model.objectmodel.AreaInfoInfo;

public class BaseAreaInfoPop extends OptionsPickerView {
    private ArrayList<AreaInfoInfo> options1Items = new ArrayList<>();
    private Context context;
    private OnOptionsSelectListener mListener;

    private int position = 0;



    public BaseAreaInfoPop(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Starts a fresh list and resets position, so earlier data and selection don't carry over. A
     * null list leaves the picker empty.
     */
    public void initData(List<AreaInfoInfo> list) {
        options1Items = new ArrayList<>();
        position = 0;
        turnListToArrayList(list);
    }

    /**
     * Appends to the current list, so calling it directly adds to whatever is already loaded.
     */
    public void turnListToArrayList(List<AreaInfoInfo> list) {
        if (list == null) return;
        for (int i = 0; i < list.size(); i++) {
            options1Items.add(list.get(i));
        }
    }

    /**
     * Unlike the no-argument getters, this has no empty-list guard; index must be in range.
     */
    public String getText(int index){
        return options1Items.get(index).getAREANAME();
    }

    public String getValue(){
        if (options1Items.size() == 0) return "";
        return options1Items.get(position).getAREAID();
    }

    public String getSite(){
        if (options1Items.size() == 0) return "";
        return options1Items.get(position).getOFSITE();
    }

    public String getText(){
        if (options1Items.size() == 0) return "";
        return options1Items.get(position).getAREANAME();
    }

    public void save(int position){
        this.position = position;
    }

    /**
     * Returns the live list field, so changes made by the caller affect the picker.
     */
    public List<AreaInfoInfo> getData(){
        return options1Items;
    }


    /**
     * 设置选牌事件监听
     * @param mListener
     */
    public void setListener(OnOptionsSelectListener mListener) {
        this.mListener = mListener;
    }

    /**
     * 弹出选择框
     */
    public void showDialog() {
        if (options1Items.size() > 0) {
            setPicker(options1Items);
            setTitle("选择");
            setCyclic(false);
            setSelectOptions(position);
            setOnoptionsSelectListener(mListener);
            show();
        }else {
            ToastUtil.show("没有数据");
        }
    }
}
