/*
 * A single-column picker over a list of StatusInfo. initData copies the given list, save stores
 * the chosen position, and getText and getValue read the name and code at that position.
 * showDialog loads the list into the picker and preselects the stored position.
 */
package dalrenix.sinforstaff.ui.popupWindow;

import android.content.Context;

import com.bigkoo.pickerview.OptionsPickerView;

import java.util.ArrayList;
import java.util.List;

import dalrenix.sinforstaff.domain.model.objectmodel.StatusInfo;

/**
 *
 *  状态选择
 */

public class CheckPop extends OptionsPickerView {
    /**
     * 可选状态
     */
    private ArrayList<StatusInfo> options1Items = new ArrayList<>();

    /**
     * Index into options1Items; getText() and getValue() need initData to have put at least
     * position + 1 items there.
     */
    private int position = 0;

    private OnOptionsSelectListener mListener;
    /**
     * 状态选择器
     *
     * @param context
     */
    public CheckPop(Context context) {
        super(context);
    }

    public void initData(List<StatusInfo> infos){
        // Builds a new list, so later changes to the caller's list do not reach the picker.
        options1Items = new ArrayList<>();
        for (int i = 0; i < infos.size(); i++) {
            options1Items.add(infos.get(i));
        }
    }

    public String getText(int options1){
        String tx = options1Items.get(options1).getName();
        return tx;
    }

    public String getText(){
        String tx = options1Items.get(position).getName();
        return tx;
    }

    public String getValue(){

        // Returns the code, not the name, of the saved entry.
        return  options1Items.get(position).getCode();
    }

    public void save(int i){
        this.position = i;
    }

    /**
     * Returns the internal list itself, not a copy.
     */
    public List<StatusInfo> getData(){
        return options1Items;
    }


    public void setListener(OnOptionsSelectListener mListener) {
        this.mListener = mListener;
    }
    public void showDialog() {
        setPicker(options1Items);
        setTitle("选择");
        setCyclic(false);
        setSelectOptions(position);
        setOnoptionsSelectListener(mListener);
        show();
    }
}
