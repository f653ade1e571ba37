/*
 * Lists ShowInfo title/content pairs in layout_info_item rows. Items flagged by isPhoto show their
 * content in blue and dial it as a phone number on tap. The call happens only when CALL_PHONE is
 * already granted; the adapter never requests the permission, so without it the tap does nothing.
 * Other items are drawn in dark text with no click action.
 */
package dalrenix.sinforstaff.adapter;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.app.ActivityCompat;
import android.view.View;

import com.neo.duan.ui.adapter.base.XBaseAdapter;
import com.neo.duan.ui.adapter.base.XBaseViewHolder;

import dalrenix.sinforstaff.R;
import dalrenix.sinforstaff.domain.model.objectmodel.ShowInfo;

public class InfoAdapter extends XBaseAdapter<ShowInfo> {

    public InfoAdapter(Context context) {
        super(context);
    }

    @Override
    protected void convert(XBaseViewHolder holder, final ShowInfo item) {
        holder.setText(R.id.title, item.getTitle());
        holder.setText(R.id.content, item.getContent());
        if (item.isPhoto()) {
            holder.setTextColor(R.id.content, mContext.getResources().getColor(R.color.blue_text_color));
            holder.getView(R.id.content).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The content string is placed verbatim after the tel: scheme, so it must be a
                    // dialable number.
                    Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + item.getContent()));
                    // 检查是否获得了权限（Android6.0运行时权限）
                    if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                        // 没有获得授权，不拨打
                        return;
                    }
                    mContext.startActivity(intent);
                }
            });
        } else {
            holder.setTextColor(R.id.content, mContext.getResources().getColor(R.color.text_333));
            // Clearing the listener means that a view bound earlier to a phone item stops dialing
            // once it shows a plain item.
            holder.getView(R.id.content).setOnClickListener(null);
            if (holder.getAdapterPosition() == 2 || holder.getAdapterPosition() == 5) {

            } else if (holder.getAdapterPosition() == 1) {

            }
        }
    }

    @Override
    protected int getLayoutResId(int viewType) {
        return R.layout.layout_info_item;
    }

    /**
     * Returns true for every position, so all rows stay enabled.
     */
    protected boolean isItemEnabled(int postion) {
        return true;
    }
}
