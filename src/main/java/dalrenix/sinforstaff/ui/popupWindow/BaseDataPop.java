/*
 * Single-column picker over DataInfo dictionary entries, looked up by dictionary ID in
 * CacheManager. When nothing usable is cached, initData asks BaseDataLogic to fetch the list, and
 * success() parses the response into a DataModel and appends its entries. position holds the
 * selection: save(), setPosition() and setText() write it, and showDialog() and the getters read
 * it.
 */
package dalrenix.sinforstaff.ui.popupWindow;

import android.content.Context;

import com.bigkoo.pickerview.OptionsPickerView;

import java.util.ArrayList;
import java.util.List;

import dalrenix.sinforstaff.CacheManager;
import dalrenix.sinforstaff.domain.BaseDataLogic;
import dalrenix.sinforstaff.domain.BaseLogic;
import dalrenix.sinforstaff.domain.model.DataModel;
import dalrenix.sinforstaff.domain.model.objectmodel.DataInfo;
import dalrenix.sinforstaff.network.KJHttpClient;
import dalrenix.sinforstaff.utils.StringUtils;

public class BaseDataPop extends OptionsPickerView implements BaseLogic.KJLogicHandle {
    private ArrayList<DataInfo> options1Items = new ArrayList<>();
    private Context context;
    private OnOptionsSelectListener mListener;

    private int position = 0;
    private KJHttpClient httpClient;


    public BaseDataPop(Context context) {
        super(context);
        this.context = context;
        httpClient = new KJHttpClient(context);
    }

    /**
     * Replaces the list but keeps the current position.
     */
    public void initData(String dictId) {
        options1Items = new ArrayList<>();
        DataModel baseData = (DataModel)CacheManager.newInstance(context).getBaseData(dictId);
        List<DataInfo> list = baseData != null?baseData.getData():null;
        if (list!= null){
            // For dictionary "1004", a cached list of exactly two entries is discarded, which
            // forces the fetch below.
            if (dictId.equals("1004")&&list.size() == 2){
                list = null;
            }
        }
        List<DataInfo> dataInfoList = new ArrayList<DataInfo>();
        if (list != null){
            if (dictId.equals("1016")){
                //只保留DICTID小于"2"的项
                for (int i = 0; i< list.size();i++){
                    final DataInfo info = list.get(i);
                    // This is a string comparison, so "10" is kept because '1' sorts before '2',
                    // while "2" and "3" are dropped.
                    if (info.getDICTID().compareTo("2") < 0)
                        dataInfoList.add(list.get(i));
                }
            }else {
                // Other dictionaries take the cached entries unfiltered.
                dataInfoList.addAll(CacheManager.newInstance(context).getBaseData(dictId).getData());
            }
            turnListToArrayList(dataInfoList);
        }
        // Also fetches when the "1016" filter removed every cached entry.
        if (options1Items.size() == 0)
            BaseDataLogic.Instance().baseData(context,httpClient,this,dictId);
    }

    /**
     * Replaces the list without resetting position.
     */
    public void initData(List<? extends DataInfo> list) {
        options1Items = new ArrayList<>();
        turnListToArrayList(list);
    }

    public void turnListToArrayList(List<? extends DataInfo> list) {
        if (list == null) return;
        for (int i = 0; i < list.size(); i++) {
            options1Items.add(list.get(i));
        }
    }

    public String getText(int index){
        return options1Items.get(index).getDICTNAME();
    }

    /**
     * There is no empty-list guard: the list must be loaded and position must be in range.
     */
    public String getValue(){
        return options1Items.get(position).getDICTID();
    }

    /**
     * The first entry whose DICTNAME equals name wins; no match gives "".
     */
    public String getValueForName(String name){
        for (DataInfo info:options1Items){
            if (StringUtils.nullToString(name).equals(info.getDICTNAME()))
                return info.getDICTID();
        }
        return "";
    }

    public String getText(){
        return options1Items.get(position).getDICTNAME();
    }

    public void save(int position){
        this.position = position;
    }

    /**
     * Unlike save(), this also calls the listener with (index, 0, 0), as if the user had picked
     * that entry.
     */
    public void setPosition(int index){
        this.position = index;

        if (mListener!= null)
            mListener.onOptionsSelect(position, 0, 0);
    }

    public List<DataInfo> getData(){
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
        }
    }

    /**
     * Compares only the part after the first "-" when one is present; for example, "A-B-C" is
     * compared as "B". The last matching entry sets position.
     */
    public void setText(String name){
        for (int i = 0;i<options1Items.size();i++){
            String text = options1Items.get(i).getDICTNAME();
            if (text.indexOf("-") != -1){
                text = text.split("-")[1];
            }
            if (text.equals(name))
                save(i);
        }
    }

    /**
     * Parses the response and appends its entries without clearing the list. The picker itself is
     * refreshed only when showDialog() calls setPicker.
     */
    @Override
    public void success(int requestCode, Object response) {
        final DataModel dataModels = DataModel.getData(response.toString(), DataModel.class);
        turnListToArrayList(dataModels.getData());
    }

    @Override
    public void failed() {

    }

    @Override
    public void loadFinish() {

    }
}
