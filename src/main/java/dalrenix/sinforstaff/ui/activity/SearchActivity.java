/*
 * Lets the user look up an address with the Baidu map search services and returns the choice to
 * the calling activity as a result. Each edit of the search box requests place suggestions for the
 * city given in the intent, and the suggestion listener fills the list with only the entries that
 * have coordinates. Pressing the button or the keyboard's done action returns the first listed
 * suggestion. If the list is empty, it geocodes the typed text instead and returns it with
 * whatever coordinates come back. An ItemEvent received from the event bus is handled like the
 * first-row path. The bus is registered in initListeners and unregistered in onDestroy, which also
 * releases both search clients.
 */
package dalrenix.sinforstaff.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeOption;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.sug.OnGetSuggestionResultListener;
import com.baidu.mapapi.search.sug.SuggestionResult;
import com.baidu.mapapi.search.sug.SuggestionSearch;
import com.baidu.mapapi.search.sug.SuggestionSearchOption;
import com.neo.duan.mvp.present.BasePresenter;
import com.neo.duan.ui.widget.ClearEditText;
import com.neo.duan.ui.widget.recyclerview.DividerItemDecoration;
import com.neo.duan.ui.widget.recyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

import dalrenix.sinforstaff.R;
import dalrenix.sinforstaff.adapter.BaiduSuggestAdapter;
import dalrenix.sinforstaff.config.ConstKey;
import dalrenix.sinforstaff.event.ItemEvent;
import dalrenix.sinforstaff.ui.BaseActivity;
import dalrenix.sinforstaff.utils.StringUtils;

public class SearchActivity extends BaseActivity {

    /**
     * city comes from the CITY extra and scopes both the suggestion and the geocode request; when
     * blank, both requests use the same fixed default city instead.
     */
    String keyword, city;

    // 百度地址
    SuggestionSearch mSuggestionSearch;
    /**
     * Holds only suggestions that have coordinates; searchClick reads its first row, so an empty
     * adapter sends the search to the geocoder.
     */
    BaiduSuggestAdapter mAdapter;
    GeoCoder mSearch;

    // UI
    @BindView(R.id.edit_search)
    ClearEditText mSearchEdit;

    @BindView(R.id.cancel_btn)
    TextView mSearchBtn;

    @BindView(R.id.rlv_search)
    XRecyclerView mRecyclerView;

    @Override
    public void initData() {
    }

    @Override
    public void initTop() {
        enableTop(false);
        enableBack(false);
    }

    @Override
    public void initLayouts() {
        setContentView(R.layout.activity_search);
    }

    @Override
    public void initViews() {
        // Both search clients are created here and destroyed in onDestroy, so textChange and
        // searchClick depend on initViews having run first.
        mSuggestionSearch = SuggestionSearch.newInstance();
        mSuggestionSearch.setOnGetSuggestionResultListener(listener);

        // The launching intent must carry an extras bundle, since it is read here without a check.
        Bundle bundle = getIntent().getExtras();
        keyword = bundle.getString(ConstKey.KEYWORD);
        city = bundle.getString(ConstKey.CITY);
        mSearchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returns true for every action so the editor treats each one as handled; only the
                // unspecified and done actions start a search.
                if (actionId == EditorInfo.IME_ACTION_UNSPECIFIED || actionId == EditorInfo.IME_ACTION_DONE) {
                    searchClick();
                }
                return true;
            }
        });

        mSearch = GeoCoder.newInstance();
        mSearch.setOnGetGeoCodeResultListener(search_listener);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(mContext, 1, R.drawable.line_divider));
        mRecyclerView.setAdapter(mAdapter = new BaiduSuggestAdapter(mContext));
    }


    @Override
    public void initListeners() {
        registerEventBus();
    }

    @OnTextChanged(R.id.edit_search)
    public void textChange() {
        // A blank box hides the button and sends no request; the rows from the last suggestion
        // result stay in the list.
        if (StringUtils.isBlank(getKeyword())) {
            mSearchBtn.setVisibility(View.GONE);
        } else {
            mSearchBtn.setVisibility(View.VISIBLE);
            // Every nonblank keystroke sends a new request; its answer reaches listener, which
            // replaces the list contents.
            mSuggestionSearch.requestSuggestion(new SuggestionSearchOption().keyword(getKeyword()).city((StringUtils.isBlank(city)) ? "广州市" : city));
        }
    }

    public String getKeyword() {
        return mSearchEdit.getText().toString();
    }

    @OnClick(R.id.cancel_btn)
    public void searchClick() {
        showLoading();
        //没有搜地址直接就根据地址来搜经纬度
        if (mAdapter.getData().size() > 0) {
            // Example: with rows [A, B] shown, row A is returned exactly as if it had been picked
            // from the list.
            selectSuggest(new ItemEvent(1, mAdapter.getItem(0)));
        } else {
            mSearch.geocode(new GeoCodeOption().address(getKeyword()).city((StringUtils.isBlank(city)) ? "广州市" : city));
        }

    }

    OnGetGeoCoderResultListener search_listener = new OnGetGeoCoderResultListener() {
        // 获取地理编码结果
        public void onGetGeoCodeResult(GeoCodeResult result) {
            hideLoading();
            // A null or failed result still finishes with RESULT_OK, carrying only the typed
            // ADDRESS, so the caller must treat LAT and LON as optional.
            if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
                // 详情请查看类SearchResult
                //即使有检所结果没有经纬度
                Intent it = new Intent();
                it.putExtra(ConstKey.ADDRESS, getKeyword());
                setResult(RESULT_OK, it);
                closeActivity();
                return;
            } else {
                Intent intent = new Intent();
                intent.putExtra(ConstKey.ADDRESS, getKeyword());
                // On success the typed text, not a geocoded address, is returned beside the
                // latitude and longitude.
                intent.putExtra(ConstKey.LAT, result.getLocation().latitude);
                intent.putExtra(ConstKey.LON, result.getLocation().longitude);
                setResult(RESULT_OK, intent);
                closeActivity();
            }
        }

        // 获取反向地理编码结果
        public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
            if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
                // 详情请查看类SearchResult
            }
        }
    };

    OnGetSuggestionResultListener listener = new OnGetSuggestionResultListener() {
        public void onGetSuggestionResult(SuggestionResult res) {
            // A null result or list leaves the previous rows in place rather than clearing them.
            if (res == null || res.getAllSuggestions() == null) {
                return;
            }
            List<SuggestionResult.SuggestionInfo> list = new ArrayList<>();
            for (int i = 0; i < res.getAllSuggestions().size(); i++) {
                // Entries without a point are dropped; for example, three suggestions where one
                // has pt null give two rows.
                if (res.getAllSuggestions().get(i).pt != null) {
                    list.add(res.getAllSuggestions().get(i));
                }
            }

            mAdapter.update(list);
        }
    };


    //返回按钮
    @OnClick(R.id.back_icon)
    public void backClick() {
        closeActivity();
    }

    @Override
    public void onDestroy() {
        mSuggestionSearch.destroy();
        mSearch.destroy();
        unRegisterEventBus();
        // The suggestion path of searchClick closes through selectSuggest without hiding the
        // loading indicator, so it is hidden here.
        hideLoading();
        super.onDestroy();
    }

    @Override
    public BasePresenter initPresents() {
        // No presenter is used; the search goes directly through the two map clients.
        return null;
    }

    @Subscribe
    public void selectSuggest(ItemEvent event) {
        Intent it = new Intent();
        // Here the caller receives a SuggestionInfo under MODEL, while the geocode path sends
        // ADDRESS with optional LAT and LON; event data of any other type makes the cast throw.
        it.putExtra(ConstKey.MODEL, (SuggestionResult.SuggestionInfo) event.getData());
        setResult(RESULT_OK, it);
        closeActivity();
    }

}
