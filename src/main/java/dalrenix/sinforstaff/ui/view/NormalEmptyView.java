/*
 * Placeholder for empty content, with a message and an image. startLoad shows a fixed loading
 * string, and loadFinish puts back the text last passed to setText.
 */
package dalrenix.sinforstaff.ui.view;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import dalrenix.sinforstaff.R;

public class NormalEmptyView extends RelativeLayout{
    private TextView contentTxt;
    /**
     * Stored apart from the label so that loadFinish can restore it after startLoad overwrites the
     * label. It is null until setText is called.
     */
    private String emptyText;
    private ImageView mImageView;

    public NormalEmptyView(Context context) {
        super(context);
        initView();

    }

    private void initView() {
        inflate(getContext(), R.layout.empty_view, this);
        contentTxt = (TextView) findViewById(R.id.content);
        mImageView=(ImageView)findViewById(R.id.no_data_img);


    }

    public void loadFinish(){
        contentTxt.setText(emptyText);

    }
    public void startLoad(){
        contentTxt.setText("数据加载中");
    }

    public String getText(){
        return  emptyText;
    }
    /**
     * GONE removes the image from the layout, so the message takes up its space.
     */
    public void hideImage(){
        mImageView.setVisibility(GONE);

    }

    public void setText(String emptyText){
        this.emptyText=emptyText;
        if(contentTxt!=null){
            contentTxt.setText(emptyText);
        }
    }
    public void setImageView(int source){
        if(mImageView!=null){
            mImageView.setImageResource(source);
        }
    }






}
