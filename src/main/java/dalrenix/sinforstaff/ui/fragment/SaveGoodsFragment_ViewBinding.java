/*
 * Binds the views of a SaveGoodsFragment to its fields through ButterKnife's Finder, and routes
 * clicks on the save button to the fragment's clickSave. The constructor looks up each required
 * view in source and assigns it to the matching field of target. unbind undoes this: it nulls each
 * field, removes the click listener and clears target. Because target is cleared, a second call to
 * unbind throws.
 */
package dalrenix.sinforstaff.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import dalrenix.sinforstaff.R;

public class SaveGoodsFragment_ViewBinding<T extends SaveGoodsFragment> implements Unbinder {
    protected T target;

    /**
     * Holds the save button as a plain View so unbind can still remove its click listener after
     * target.btnSave has been nulled.
     */
    private View view2131558626;

    public SaveGoodsFragment_ViewBinding(final T target, Finder finder, Object source) {
        this.target = target;

        // findRequiredViewAsType fails if source has no view with this id or the view is not of
        // the given class. The quoted text names the field in that error.
        target.rlTip = finder.findRequiredViewAsType(source, R.id.rl_tip, "field 'rlTip'", RelativeLayout.class);
        target.tvTip = finder.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
        target.llConn = finder.findRequiredViewAsType(source, R.id.ll_conn, "field 'llConn'", LinearLayout.class);
        target.tvGoodsId = finder.findRequiredViewAsType(source, R.id.tv_goods_id, "field 'tvGoodsId'", TextView.class);
        target.tvLink = finder.findRequiredViewAsType(source, R.id.tv_link, "field 'tvLink'", TextView.class);
        target.tvCarLine = finder.findRequiredViewAsType(source, R.id.tv_car_line, "field 'tvCarLine'", TextView.class);
        target.tvDisc = finder.findRequiredViewAsType(source, R.id.tv_disc, "field 'tvDisc'", TextView.class);
        target.tvPerson = finder.findRequiredViewAsType(source, R.id.tv_person, "field 'tvPerson'", TextView.class);
        target.tvDept = finder.findRequiredViewAsType(source, R.id.tv_dept, "field 'tvDept'", TextView.class);
        target.tvDate = finder.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        // Looked up once and then cast, so the same instance fills btnSave and receives the
        // listener. The description names both the field and the method because the view serves
        // both.
        view2131558626 = finder.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'clickSave'");
        target.btnSave = finder.castView(view2131558626, R.id.btn_save, "field 'btnSave'", Button.class);
        // ButterKnife's DebouncingOnClickListener suppresses repeated clicks in quick succession,
        // so a fast double tap runs clickSave once.
        view2131558626.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickSave();
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A null target means the bindings were already cleared, so calling unbind twice is an
        // error.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.rlTip = null;
        target.tvTip = null;
        target.llConn = null;
        target.tvGoodsId = null;
        target.tvLink = null;
        target.tvCarLine = null;
        target.tvDisc = null;
        target.tvPerson = null;
        target.tvDept = null;
        target.tvDate = null;
        target.btnSave = null;

        // Removing the listener drops the anonymous class's reference to the fragment, and the
        // view itself is then released.
        view2131558626.setOnClickListener(null);
        view2131558626 = null;

        this.target = null;
    }
}
