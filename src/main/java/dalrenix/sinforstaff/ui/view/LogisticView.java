/*
 * Compound view showing a titled list of logistics trace entries below a six-node timeline.
 * initView creates the LogisticAdapter that holds the rows, and setData and clear replace its
 * contents.
 */
package dalrenix.sinforstaff.ui.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.neo.duan.ui.widget.recyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

import dalrenix.sinforstaff.R;
import dalrenix.sinforstaff.adapter.LogisticAdapter;
import dalrenix.sinforstaff.domain.model.objectmodel.LogisticInfo;
import dalrenix.sinforstaff.ui.view.recyclerview.WuliuDividerItemDecoration;

public class LogisticView extends LinearLayout{

    @BindView(R.id.tv_timelines)
    TimeLineView timeLine;
    @BindView(R.id.list_order_logistics)
    XRecyclerView mRecyclerView;
    @BindView(R.id.title_ttv)
    TitleTextView mTitle;
    LogisticAdapter mAdapter;
    /**
     * Only a code constructor is defined, so this view is created in code rather than inflated
     * from XML.
     */
    public LogisticView(Context context) {
        super(context);
        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.logistic_view, this);
        timeLine=(TimeLineView)findViewById(R.id.tv_timelines);
        mRecyclerView=(XRecyclerView)findViewById(R.id.list_order_logistics);
        mTitle=(TitleTextView)findViewById(R.id.title_ttv);

        timeLine.setTimelineCount(6);//6个圆圈
        timeLine.setTimelineHeadRadius(10);//设置头部圆圈尺寸
        timeLine.setTimelineRadius(8);//设置中间节点圆圈尺寸
        timeLine.setTimelineWidth(3);
        timeLine.setTimelineRadiusDistance(80);
        timeLine.setTimelineHeadRadius(10);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // Each row gets the line_divider drawable between entries.
        mRecyclerView.addItemDecoration(new WuliuDividerItemDecoration(getContext(), 1, R.drawable.line_divider));
        mRecyclerView.setAdapter(mAdapter = new LogisticAdapter(getContext()));
        // Inflated with no parent and handed to the XRecyclerView as its empty view.
        View emptyView = View.inflate(getContext(), R.layout.empty_view, null);
        mRecyclerView.setEmptyView(emptyView);
    }
    /**
     * Passes a fresh empty list rather than null to the adapter.
     */
    public void clear(){
        mAdapter.update(new ArrayList<>());

    }
    public void setTitle(String str){
        mTitle.setTitleText(str);;

    }
    /**
     * The given list is handed to the adapter as is.
     */
    public void setData(List<LogisticInfo.TraceInfo> traceInfos){

        mAdapter.update(traceInfos);

    }

}
