/*
 * Everything comes from the intent extras. initTop stores url and ID and, for deletable pictures,
 * adds the 删除 button whose handler returns them. initViews loads url into the ImageView with
 * Glide.
 */
package dalrenix.sinforstaff.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.neo.duan.mvp.present.BasePresenter;
import com.neo.duan.ui.widget.CommonTitleBarView;

import dalrenix.sinforstaff.R;
import dalrenix.sinforstaff.ui.BaseActivity;

/**
 * Full-screen view of one picture ("url"). Unless "onlyShow" is set, 删除 hands the picture back
 * with RESULT_OK, "ID" (its position, when given) and "url", and the caller drops it.
 */
public class PhotoActivity extends BaseActivity {
    @BindView(R.id.image)
    ImageView mImage;
    String url;
    /**
     * Echoed back unchanged on delete. It defaults to 0 when ID is absent, so a caller that omits
     * it gets 0.
     */
    int id;

    @Override
    public void initTop() {
        enableTop(true);
        enableTitle(true, "查看图片");
        enableBack(true);
        Bundle bundle = getIntent().getExtras();
        // Without extras, url stays null and no delete button is shown.
        if (bundle != null) {
            url = bundle.getString("url");
            id = bundle.getInt("ID", 0);
            if (!bundle.getBoolean("onlyShow", false)) {
                enableRightNav(true, "删除");
                setOnNavRightListener(new CommonTitleBarView.OnNavRightListener() {
                    @Override
                    public void onNavRight() {
                        Intent data = new Intent();
                        data.putExtra("ID", id);
                        data.putExtra("url", url);
                        // Callers must check for RESULT_OK. Leaving with back returns without
                        // these extras.
                        setResult(RESULT_OK, data);
                        finish();
                    }
                });
            }
        }
    }

    @Override
    public void initLayouts() {
        setContentView(R.layout.activity_photo);
    }

    @Override
    public void initViews() {
        Glide.with(this).load(url).into(mImage);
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
