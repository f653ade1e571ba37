/*
 * Searches service areas by province, city and keyword, one page at a time, and shows them in a
 * load-more list. The area picker sets province and city. The query button or the search key
 * restarts at page 1, and the list footer asks for the next page. All three end in check, and its
 * results come back to success and loadFinish, since this activity is the result handler. success
 * either replaces the list or, for later pages, appends to the model held in area_model.
 */
package dalrenix.sinforstaff.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.neo.duan.mvp.present.BasePresenter;
import com.neo.duan.ui.widget.ClearEditText;
import com.neo.duan.ui.widget.recyclerview.DividerItemDecoration;
import com.neo.duan.ui.widget.recyclerview.XRecyclerView;
import com.neo.duan.utils.ToastUtil;

import java.util.ArrayList;

import dalrenix.sinforstaff.R;
import dalrenix.sinforstaff.adapter.AreaAdapter;
import dalrenix.sinforstaff.domain.BaseLogic;
import dalrenix.sinforstaff.domain.ServiceAreaLogic;
import dalrenix.sinforstaff.domain.model.ServiceAreaModel;
import dalrenix.sinforstaff.ui.BaseActivity;
import dalrenix.sinforstaff.ui.popupWindow.AreaPop;

/**
 * Serves both as the picker's selection listener and as the callback for ServiceAreaLogic
 * requests.
 */
public class ServiceAreasActivity extends BaseActivity implements OptionsPickerView.OnOptionsSelectListener, BaseLogic.KJLogicHandle {


    @BindView(R.id.rlv_areas)
    XRecyclerView mRecyclerView;

    @BindView(R.id.area)
    TextView mArea;

    @BindView(R.id.keyword)
    ClearEditText mKeyword;

    AreaAdapter mAdapter;

    /**
     * Built once in initViews and reused each time the area label is tapped.
     */
    AreaPop pop;

    /**
     * Preselected in the picker. city stays empty until the user picks an area.
     */
    String province = "广东省";
    String city = "";

    /**
     * Page numbers start at 1. The query button resets to 1 and load-more increments.
     */
    int currentpage = 1;

    /**
     * The list shown last. Later pages are merged into it, so it grows as the user scrolls.
     */
    ServiceAreaModel area_model;

    @Override
    public void initTop() {
        enableTop(true);
        enableTitle(true, "服务区域查询");
        enableBack(true);
    }

    @Override
    public void initLayouts() {
        setContentView(R.layout.activity_service_areas3);
    }

    @Override
    public void initViews() {
        // The client fetched here is used by every check call.
        httpClient = getHttpClient();

        pop = new AreaPop(this);
        // The picker data is loaded before the default province is selected in it.
        pop.initData();
        pop.setDefaultSelect(province);
        pop.setListener(this);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayout.VERTICAL, false));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(mContext, LinearLayout.VERTICAL, R.drawable.line_divider));
        mAdapter = new AreaAdapter(mContext);
        mRecyclerView.setAdapter(mAdapter);

        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onLoadMore() {
                // The page number rises before the request is sent; for example, from page 2 the
                // footer asks for page 3.
                currentpage++;
                check();
            }
        });

        mKeyword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int action, KeyEvent keyEvent) {
                // IME_ACTION_UNSPECIFIED also covers the Enter key. Like the query button, this
                // path restarts from the first page. Returning true consumes every editor action.
                if (action == EditorInfo.IME_ACTION_UNSPECIFIED || action == EditorInfo.IME_ACTION_SEARCH) {
                    currentpage = 1;
                    check();
                }
                return true;
            }

        });

    }

    @OnClick(R.id.area)
    public void areaClick() {
        // Opens the picker, whose choice comes back through onOptionsSelect.
        pop.showDialog();
    }


    /**
     * 选择地址
     */
    @Override
    public void onOptionsSelect(int options1, int options2, int options3) {
        // Only the first two picker columns are used; options3 is ignored.
        pop.save(options1, options2);
        // The label shows the picker's own text for the area, while province and city are stored
        // separately for the query.
        mArea.setText(pop.getArea());

        // Choosing an area starts no search; the new values take effect on the next query.
        province = pop.getProvince();
        city = pop.getCity();
    }

    /**
     * 查询
     */
    @OnClick(R.id.btn_check)
    public void checkClick() {
        currentpage = 1;
        check();
    }


    public void check() {
        // The loading indicator shown here is hidden again in loadFinish.
        showLoading("查询中");

        // The keyword is sent exactly as typed, untrimmed.
        ServiceAreaLogic.Instance().checkList(httpClient, this, province, city, currentpage, mKeyword.getText().toString());
    }


    @Override
    public void success(int code, Object data) {
        // The model from before this response is kept so that a later page can be added to it.
        ServiceAreaModel previous = area_model;
        area_model = ServiceAreaModel.getData(data.toString(), ServiceAreaModel.class);

        // Later pages are appended to the rows already shown.
        if (currentpage > 1 && previous != null && previous.getData() != null) {
            // A missing or empty later page counts as 0 added rows, which also switches load-more
            // off.
            int added = (area_model == null || area_model.getData() == null) ? 0 : area_model.getData().size();
            if (added > 0) {
                previous.getData().addAll(area_model.getData());
            }
            // The merged rows stay in the earlier model, so area_model keeps every page; for
            // example, 10 rows plus 4 gives 14 rows, with load-more off because 4 < 10.
            area_model = previous;
            // updateKeyword gets the box's current text, which may differ from the text sent if it
            // was edited while the request ran.
            area_model.updateKeyword(mKeyword.getText().toString());
            mAdapter.update(area_model.getData());
            // Only the size of the newest page decides whether more pages are offered.
            mRecyclerView.setLoadingMoreEnabled(added >= 10);
            return;
        }

        // A missing model or missing list clears the adapter and shows the no-data toast.
        if (area_model == null || area_model.getData() == null) {
            mAdapter.update(new ArrayList<>());
            ToastUtil.show(getResources().getString(R.string.no_data));
        } else {
            // A first page replaces whatever the adapter showed before.
            area_model.updateKeyword(mKeyword.getText().toString());
            mAdapter.update(area_model.getData());

            // Fewer than 10 rows is taken as the last page. For example, 7 rows disables
            // load-more, while 10 keeps it on.
            mRecyclerView.setLoadingMoreEnabled(area_model.getData().size() < 10 ? false : true);
        }
    }


    /**
     * Nothing is reset on failure, so the rows already shown stay.
     */
    @Override
    public void failed() {

    }

    /**
     * Called after both success and failure. It stops the spinner and the load-more footer
     * together.
     */
    @Override
    public void loadFinish() {
        hideLoading();
        mRecyclerView.loadMoreComplete();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListeners() {

    }

    @Override
    public BasePresenter initPresents() {
        return null;
    }
}
