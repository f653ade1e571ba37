/*
 * Offers a single-column picker over a list of strings, optionally headed by an empty entry, and
 * remembers one selected index. initData or addData fills options1Items, save records the choice
 * by index or by text, getText reads it back, and showDialog opens the picker at it.
 * Integer.MAX_VALUE marks that nothing is selected.
 */
package dalrenix.sinforstaff.ui.popupWindow;

import android.content.Context;

import com.bigkoo.pickerview.OptionsPickerView;

import java.util.ArrayList;
import java.util.List;

public class OptionPop extends OptionsPickerView {

    private ArrayList<String> options1Items = new ArrayList<>();

    /**
     * Sentinel for no selection: getText returns an empty string for it, and showDialog opens at
     * index 0.
     */
    final int invalid_position = Integer.MAX_VALUE;
    private int position = invalid_position;
    private boolean blankOption;

    private OnOptionsSelectListener mListener;

    public OptionPop(Context context) {
        super(context);
    }

    /**
     *
     * @param context 上下文
     * @param blankOption 是否添加空选项
     */
    public OptionPop(Context context,boolean blankOption) {
        super(context);
        this.blankOption = blankOption;
    }

    /**
     * Replaces the list. An empty input leaves it empty even when blankOption is set, so the blank
     * entry appears only alongside real items.
     */
    public void initData(List<String> data) {
        options1Items = new ArrayList<>();
        if(data.size() == 0){
            return;
        }
        if (blankOption) {
            options1Items.add("");
        }
        for (int i = 0; i < data.size(); i++) {
            options1Items.add(data.get(i));
        }
    }

    /**
     * Appends to the current list; the blank entry is added only when the list is null.
     */
    public void addData(List<String> data){
        if(options1Items == null){
            options1Items = new ArrayList<>();
            if (blankOption) {
                options1Items.add("");
            }
        }
        if(data.size() == 0){
            return;
        }
        for(int i=0;i<data.size();i++){
            options1Items.add(data.get(i));
        }
    }

    /**
     * Only the sentinel and an empty list are guarded; any other out-of-range index throws
     * IndexOutOfBoundsException.
     */
    public String getText(int position) {
        if(options1Items.size()==0 || position == invalid_position){
            return "";
        }
        return options1Items.get(position);
    }

    public String getText(){
        if(options1Items.size()==0 || position == invalid_position){
            return "";
        }
        return options1Items.get(position);
    }

    public void save(int index){
        position = index;
    }

    /**
     * indexOf returns the first equal entry, so with items "", "a", "a", saving "a" gives 1. An
     * absent item resets the position to the sentinel.
     */
    public void save(String item){
        if(!options1Items.contains(item)){
            position = invalid_position;
            return;
        }
        for(String opt:options1Items){
            if(opt.equals(item)){
                position = options1Items.indexOf(opt);
            }
        }
    }
    public boolean isBlank(){
        return options1Items.size()==0;
    }

    /**
     * Returns the live list, not a copy.
     */
    public List<String> getData() {
        return options1Items;
    }

    public void setListener(OnOptionsSelectListener listener) {
        mListener = listener;
    }

    public void showDialog() {
        if(options1Items.size()==0){
            return;
        }
        if (options1Items.size() > 0) {
            setPicker(options1Items);
            setTitle("选择");
            setCyclic(false);
            setSelectOptions(position==invalid_position?0:position);
            setOnoptionsSelectListener(mListener);
            show();
        }
    }
}
