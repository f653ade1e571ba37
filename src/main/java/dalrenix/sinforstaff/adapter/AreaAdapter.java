/*
 * Renders service-area search results. The area name, the region and city line and the region list
 * have the search keyword marked in the common red color through KeywordUtils. For the long region
 * list only a window around the first keyword match is shown, or its first 30 characters when
 * there is no match. Tapping a row opens the area detail screen for that item through
 * IntentManager.
 */
package dalrenix.sinforstaff.adapter;

import android.content.Context;
import android.view.View;

import com.neo.duan.ui.adapter.base.XBaseAdapter;
import com.neo.duan.ui.adapter.base.XBaseViewHolder;

import dalrenix.sinforstaff.IntentManager;
import dalrenix.sinforstaff.R;
import dalrenix.sinforstaff.domain.model.objectmodel.ServiceAreaInfo;
import dalrenix.sinforstaff.ui.view.TitleTextView;
import dalrenix.sinforstaff.utils.KeywordUtils;

public class AreaAdapter extends XBaseAdapter<ServiceAreaInfo> {

    public AreaAdapter(Context context) {
        super(context);
    }

    @Override
    protected void convert(XBaseViewHolder holder, final ServiceAreaInfo info) {
        TitleTextView titleTextView = (TitleTextView) holder.getView(R.id.area);
        titleTextView.setTitleText(KeywordUtils.matcherSearchTitle(mContext.getResources().getColor(R.color.common_red),info.getOFAREA(),info.getKeyword()));
        holder.setText(R.id.daishou,"货款限额："+info.getDAISHOUMAX()+"元");
        holder.setText(R.id.site, KeywordUtils.matcherSearchTitle(mContext.getResources().getColor(R.color.common_red),info.getOFREGION()+"    "+info.getOFCITY(),info.getKeyword()));
        int start = 0;
        int end = 0;
        // indexOf of an empty keyword returns 0, so an empty keyword takes this branch with a
        // window from the start; a null keyword or null FLDREGIONS throws here.
        if(info.getFLDREGIONS().indexOf(info.getKeyword())!=-1) {

            // Show the keyword with up to 10 characters before and 30 after it
            int i = info.getFLDREGIONS().indexOf(info.getKeyword());
            // start stays 0 when the match lies within the first 10 characters; a match at index
            // 25 gives start 15.
            if(i>10) {
                start = i-10;
            }
            // With a 2-character keyword at index 25, the window ends at 57 in a 100-character
            // text; in a 40-character text 57 is not below 40, so end is clipped to 40.
            if((i+info.getKeyword().length()+30)<info.getFLDREGIONS().length()) {
                end = i+info.getKeyword().length()+30;
            }else {
                end = info.getFLDREGIONS().length();
            }

            String temp = info.getFLDREGIONS().substring(start,end);
            holder.setText(R.id.region,KeywordUtils.matcherSearchTitle(mContext.getResources().getColor(R.color.common_red),temp,info.getKeyword()));
        }else {
            // Without a match, texts longer than 30 characters are cut to their first 30
            // characters with no ellipsis.
            if(info.getFLDREGIONS().length()>30){
                holder.setText(R.id.region,info.getFLDREGIONS().substring(0,30));
            }else {
                holder.setText(R.id.region,info.getFLDREGIONS());
            }

        }


        holder.getView(R.id.ll_root).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentManager.getInstance().goAreaDetailActivity(mContext,info);
            }
        });
    }

    @Override
    protected int getLayoutResId(int viewType) {
        return R.layout.layout_area_item;
    }
}
