/*
 * Feeds banner images to a RollPagerView. setImgUrls replaces the list and refreshes. Each page is
 * a full-size ImageView loaded by Glide, whose tap opens WebActivity with the banner's link and
 * name. Pages are removed from the container when destroyed and are always rebuilt after a
 * refresh.
 */
package dalrenix.sinforstaff.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.jude.rollviewpager.RollPagerView;

import java.util.ArrayList;
import java.util.List;

import dalrenix.sinforstaff.domain.model.objectmodel.BannerInfo;
import dalrenix.sinforstaff.ui.activity.WebActivity;

/**
 * Banner pages of the tools tab: one image per BannerInfo (IMGURL); a tap opens its HTTPURL in
 * WebActivity. RollPagerView shows the pages; the view itself is not needed here.
 */
public class BannerAdapter extends PagerAdapter {
    private final Context mContext;
    /**
     * A private copy, so changes to the caller's list show only after the next setImgUrls.
     */
    private final List<BannerInfo> mInfos = new ArrayList<>();

    public BannerAdapter(RollPagerView rollPagerView, Context context) {
        this.mContext = context;
    }

    public void setImgUrls(List<BannerInfo> infos) {
        // A null list leaves the banner empty instead of failing.
        mInfos.clear();
        if (infos != null) {
            mInfos.addAll(infos);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mInfos.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        final BannerInfo info = mInfos.get(position);
        ImageView imageView = new ImageView(mContext);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Glide loads asynchronously, so the page is added at once and the image appears later.
        Glide.with(mContext).load(info.getIMGURL()).into(imageView);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Banners without a link do nothing when tapped.
                if (!TextUtils.isEmpty(info.getHTTPURL())) {
                    // The link and banner name go under the extras "URL" and "TITLE".
                    Intent intent = new Intent(mContext, WebActivity.class);
                    intent.putExtra("URL", info.getHTTPURL());
                    intent.putExtra("TITLE", info.getADSNAME());
                    mContext.startActivity(intent);
                }
            }
        });
        container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Pages are not reused; a destroyed page is simply removed.
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes ViewPager destroy and rebuild every page on notifyDataSetChanged;
        // without it, old images would stay after setImgUrls.
        return POSITION_NONE;
    }
}
