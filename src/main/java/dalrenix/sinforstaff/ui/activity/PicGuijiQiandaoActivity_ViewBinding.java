/*
 * Binds PicGuijiQiandaoActivity's remark field, picture grid, address views and save button, and
 * reverses this on unbind. The grid view is looked up once, stored in the target's field, and also
 * kept privately because it carries an item-click listener that forwards to addPhoto. The save
 * button gets a debounced click that forwards to savePic. unbind nulls the target fields, removes
 * both listeners and clears target, so a second call throws.
 */
package dalrenix.sinforstaff.ui.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import dalrenix.sinforstaff.R;

public class PicGuijiQiandaoActivity_ViewBinding<T extends PicGuijiQiandaoActivity> implements Unbinder {
    private View gvPictures;
    private View save;
    protected T target;

    public PicGuijiQiandaoActivity_ViewBinding(final T t, Finder finder, Object obj) {
        this.target = t;
        t.mRemarkEdit = finder.findRequiredViewAsType(obj, R.id.remark, "field 'mRemarkEdit'", EditText.class);
        // A single lookup serves both the gvpictures field and the addPhoto handler.
        View findRequiredView = finder.findRequiredView(obj, R.id.gv_pictures, "field 'gvpictures' and method 'addPhoto'");
        t.gvpictures = finder.castView(findRequiredView, R.id.gv_pictures, "field 'gvpictures'", GridView.class);
        this.gvPictures = findRequiredView;
        ((AdapterView) findRequiredView).setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override // android.widget.AdapterView.OnItemClickListener
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
                t.addPhoto(adapterView, view, i, j);
            }
        });
        t.mAddress = finder.findRequiredViewAsType(obj, R.id.address, "field 'mAddress'", TextView.class);
        t.mAddress2 = finder.findRequiredViewAsType(obj, R.id.address2, "field 'mAddress2'", TextView.class);
        // btn_save has no target field; save holds the view only so unbind can detach its
        // listener.
        View findRequiredView2 = finder.findRequiredView(obj, R.id.btn_save, "method 'savePic'");
        this.save = findRequiredView2;
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view) {
                t.savePic();
            }
        });
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        T t = this.target;
        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        t.mRemarkEdit = null;
        t.gvpictures = null;
        t.mAddress = null;
        t.mAddress2 = null;
        ((AdapterView) this.gvPictures).setOnItemClickListener(null);
        this.gvPictures = null;
        this.save.setOnClickListener(null);
        this.save = null;
        this.target = null;
    }
}
