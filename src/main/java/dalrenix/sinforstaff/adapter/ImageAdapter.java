/*
 * Shows each string in the list as an image in the row's iv_pic view. The string is first set on
 * the view as a parsed URI. It is then passed to Glide, which loads it into the same ImageView
 * asynchronously.
 */
package dalrenix.sinforstaff.adapter;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.List;

import dalrenix.sinforstaff.R;
import dalrenix.sinforstaff.ui.view.adapter.BViewHolder;
import dalrenix.sinforstaff.ui.view.adapter.BaseRecyclerAdapter;

public class ImageAdapter extends BaseRecyclerAdapter<String> {
    Context context;

    public ImageAdapter(Context context, List<String> datas, int layoutId) {
        super(context, datas, layoutId);
        this.context = context;
    }

    @Override
    public void convert(BViewHolder holder, final String item, final OnItemChildClickListener
            listener) {
        ImageView imageView = holder.getView(R.id.iv_pic);
        imageView.setImageURI(Uri.parse(item));
        Glide.with(context).load(item).into(imageView);
    }


}
