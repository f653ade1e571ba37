/*
 * Lists saved signees. The activity is itself the KJLogicHandle that getdata passes to
 * ContactLogic.list, so success, loadFinish and failed below answer that request. onResume clears
 * the adapter before each reload, and success swaps in the server's list.
 */
package dalrenix.sinforstaff.ui.activity;

import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;

import com.neo.duan.mvp.present.BasePresenter;
import com.neo.duan.ui.widget.CommonTitleBarView;
import com.neo.duan.ui.widget.recyclerview.DividerItemDecoration;
import com.neo.duan.ui.widget.recyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

import dalrenix.sinforstaff.IntentManager;
import dalrenix.sinforstaff.R;
import dalrenix.sinforstaff.adapter.ContactAdapter;
import dalrenix.sinforstaff.domain.BaseLogic;
import dalrenix.sinforstaff.domain.ContactLogic;
import dalrenix.sinforstaff.domain.model.ContactModel;
import dalrenix.sinforstaff.domain.model.objectmodel.ContactInfo;
import dalrenix.sinforstaff.ui.BaseActivity;

/**
 * 常用签收人: the signee list, reloaded on every resume; the title-bar icon adds a new one.
 */
public class ContactsActivity extends BaseActivity implements BaseLogic.KJLogicHandle {

    @BindView(R.id.rlv_contacts)
    XRecyclerView mRecyclerView;
    ContactAdapter mAdapter;
    /**
     * The same list is passed to the adapter on every update. Both onResume and success clear it
     * before refilling it.
     */
    List<ContactInfo> datas = new ArrayList<>();
    int currentIndex = 1;

    @Override
    public void initData() {

    }

    @Override
    public void initLayouts() {
        setContentView(R.layout.activity_contacts);
    }

    @Override
    public void initListeners() {

    }

    @Override
    public void initTop() {
        enableTop(true);
        enableTitle(true, "常用签收人");
        enableBack(true);
        enableRightNav(true, R.mipmap.tianjia);
        setOnNavRightListener(new CommonTitleBarView.OnNavRightListener() {
            @Override
            public void onNavRight() {
                // Adding goes through IntentManager. On return, onResume reloads the list, so the
                // new signee shows.
                IntentManager.getInstance().goNewContactActivity(mContext, null);
            }
        });
    }

    @Override
    public BasePresenter initPresents() {
        return null;
    }

    @Override
    public void initViews() {
        httpClient = getHttpClient();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(
                mContext, 1, R.drawable.line_divider));
        // onResume calls update on mAdapter, which is only assigned here.
        mRecyclerView.setAdapter(mAdapter = new ContactAdapter(mContext));

    }

    @Override
    public void onError(String error) {
        // Delegates to the interface's default error handling.
        BaseLogic.KJLogicHandle.super.onError(error);
    }

    @Override
    public void onResume() {
        // Every resume empties the list and reloads it, so returning from the add screen never
        // shows stale signees.
        datas.clear();
        mAdapter.update(datas);
        // The clear above means the screen stays empty until success arrives.
        getdata();
        super.onResume();
    }

    public void getdata(){
        // The loading indicator shown here is hidden in loadFinish.
        showLoading("加载中");
        // ContactDetailActivity passes a signee's SID in this last argument; this list sends an
        // empty string.
        ContactLogic.Instance().list(this,httpClient,this,"");
    }

    @Override
    public void success(int loadID, Object t) {
        // A parse that yields null is caught by the check below.
        ContactModel model = ContactModel.getData(t.toString(), ContactModel.class);
        if(model!=null&&model.getData()!=null){
            // Replaces the list rather than appending; a null model or null data leaves the
            // current items untouched.
            datas.clear();
            datas.addAll(model.getData());
            mAdapter.update(datas);
        }
    }

    @Override
    public void loadFinish() {
        // Hides the dialog shown by getdata. success never hides it itself.
        hideLoading();
    }

    @Override
    public void failed() {

    }
}
