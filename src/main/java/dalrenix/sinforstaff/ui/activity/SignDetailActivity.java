/*
 * Shows one record fetched by its id. The id arrives as the "SEQID" intent extra, and the request
 * goes through QiandaoLogic. The first record of the reply fills the text views and a three-column
 * picture grid. The activity is its own KJLogicHandle, so success, failed and loadFinish receive
 * the reply. seqid must be read in initTop before initData sends the request with it.
 */
package dalrenix.sinforstaff.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;

import com.neo.duan.mvp.present.BasePresenter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import dalrenix.sinforstaff.R;
import dalrenix.sinforstaff.adapter.ImageAdapter;
import dalrenix.sinforstaff.domain.BaseLogic;
import dalrenix.sinforstaff.domain.QiandaoLogic;
import dalrenix.sinforstaff.domain.model.SignRecordModel;
import dalrenix.sinforstaff.domain.model.objectmodel.SignRecordInfo;
import dalrenix.sinforstaff.ui.BaseActivity;
import dalrenix.sinforstaff.ui.view.adapter.BaseRecyclerAdapter;
import dalrenix.sinforstaff.ui.view.recyclerview.UniversalItemDecoration;

public class SignDetailActivity extends BaseActivity implements BaseLogic.KJLogicHandle {
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_disc)
    TextView tvDisc;
    @BindView(R.id.ll_extra)
    RecyclerView llExtra;
    @BindView(R.id.tv_result)
    TextView tvResult;
    @BindView(R.id.tv_reson)
    TextView tvReson;
    @BindView(R.id.tv_endtime)
    TextView tvEndTime;
    /**
     * Record id read in initTop from the "SEQID" extra; null when the extra is absent, and then
     * passed as is to the request.
     */
    private String seqid;
    private ImageAdapter adapter;
    /**
     * Picture URLs shown in the grid; the adapter is built on this list, and success appends to it
     * before calling setData.
     */
    List<String> list = new ArrayList<>();

    @Override
    public BasePresenter initPresents() {
        return null;
    }

    @Override
    public void initLayouts() {
        setContentView(R.layout.activity_sign_detail);
    }

    @Override
    public void initTop() {
        enableTop(true);
        enableTitle(true, "补签记录详情");
        enableBack(true);
        seqid=getIntent().getStringExtra("SEQID");
    }


    @Override
    public void initViews() {
        // Three pictures per row, so five URLs fill two rows.
        llExtra.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new ImageAdapter(this, list, R.layout.layout_image);
        // Every cell gets the same white bottom gap of 10, whatever its position.
        llExtra.addItemDecoration(new UniversalItemDecoration() {
            @Override
            public Decoration getItemOffsets(int position) {
                ColorDecoration decoration = new ColorDecoration();
                decoration.decorationColor = Color.WHITE;
                decoration.bottom = 10;
                return decoration;
            }
        });
        // Hands the tapped item's URL to PhotoActivity under "url", with "type" set to 1.
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<String>() {
            @Override
            public void onItemClick(int position, String item) {
                Intent intent = new Intent(SignDetailActivity.this, PhotoActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("url", item);
                bundle.putInt("type", 1);
                intent.putExtras(bundle);
                startActivity(intent);

            }
        });
        llExtra.setAdapter(adapter);
    }

    @Override
    public void initData() {
        // This activity is passed both as the context and as the handler that gets the reply.
        QiandaoLogic.Instance().supplySignDetail(this, getHttpClient(), this,seqid);
    }

    @Override
    public void initListeners() {

    }

    @Override
    public void success(int code, Object response) {
        // Parses the raw reply as a SignRecordModel; a null model or a null or empty data list
        // leaves every view unchanged.
        SignRecordModel model = SignRecordModel.getData(response.toString(), SignRecordModel.class);
        if (model!=null && model.getData()!=null && !model.getData().isEmpty()) {
            // Only the first record is shown; any further ones are ignored.
            SignRecordInfo info = model.getData().get(0);
            if (info!=null) {
               tvTime.setText(info.getEntertime());
               tvDisc.setText(info.getRemark());
               // Picture URLs come as one comma-separated string, so "a.jpg,b.jpg" yields two grid
               // cells; an empty or null string adds none.
               if (!TextUtils.isEmpty(info.getPicurls())){
                   String[] pics = info.getPicurls().split(",");
                   list.addAll(Arrays.asList(pics));
                   adapter.setData(list);
               }
                // The result, reason and end-time views keep their layout text when the matching
                // field is empty or null, unlike time and remark above, which are always set.
                if (!TextUtils.isEmpty(info.getStatusdes())){
                    tvResult.setText(info.getStatusdes());
                }
                if (!TextUtils.isEmpty(info.getCheckmsg())){
                    tvReson.setText(info.getCheckmsg());
                }
                if (!TextUtils.isEmpty(info.getChecktime())){
                    tvEndTime.setText(info.getChecktime());
                }

            }

        }
    }

    /**
     * A failed request changes nothing on screen.
     */
    @Override
    public void failed() {

    }

    @Override
    public void loadFinish() {
        hideLoading();
    }
}
