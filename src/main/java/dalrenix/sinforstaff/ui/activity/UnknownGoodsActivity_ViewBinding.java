/*
 * Connects an UnknownGoodsActivity to its layout. The constructor looks up each required view by
 * id through the Finder and stores it in the activity's fields. It also attaches debounced click
 * listeners that call onPrint and onCancel. The two clicked views are kept in private fields so
 * unbind() can detach their listeners, and after unbind() the activity's view fields are null.
 */
package dalrenix.sinforstaff.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import dalrenix.sinforstaff.R;

public class UnknownGoodsActivity_ViewBinding<T extends UnknownGoodsActivity> implements Unbinder {
    protected T target;

    private View view2131296369;

    private View view2131296349;

    /**
     * findRequiredViewAsType and castView take a description string that names the field or method
     * when a view is missing or of the wrong type. The print button is looked up once, then both
     * stored and wired.
     */
    public UnknownGoodsActivity_ViewBinding(final T target, Finder finder, Object source) {
        this.target = target;

        View view;
        target.mQrCode = finder.findRequiredViewAsType(source, R.id.qrcode, "field 'mQrCode'", ImageView.class);
        target.tvGoodsId = finder.findRequiredViewAsType(source, R.id.tv_goods_id, "field 'tvGoodsId'", TextView.class);
        target.tvDate = finder.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        target.tvClasses= finder.findRequiredViewAsType(source, R.id.tv_classes, "field 'tvClasses'", TextView.class);
        target.tvLocale= finder.findRequiredViewAsType(source, R.id.tv_locale, "field 'tvLocale'", TextView.class);
        target.tvCarLine = finder.findRequiredViewAsType(source, R.id.tv_car_line, "field 'tvCarLine'", TextView.class);
        target.tvPerson = finder.findRequiredViewAsType(source, R.id.tv_person, "field 'tvPerson'", TextView.class);
        target.tvDept = finder.findRequiredViewAsType(source, R.id.tv_dept, "field 'tvDept'", TextView.class);
        view = finder.findRequiredView(source, R.id.btn_print, "field 'btnPrint' and method 'onPrint'");
        target.btnPrint = finder.castView(view, R.id.btn_print, "field 'btnPrint'", Button.class);
        view2131296369 = view;
        // DebouncingOnClickListener filters repeated clicks before handing one to doClick, so
        // onPrint is not run twice by a quick double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPrint();
            }
        });
        // The cancel button is only wired to onCancel. No activity field holds it, so
        // view2131296349 is the only reference unbind() can use to detach it.
        view = finder.findRequiredView(source, R.id.btn_cancel, "method 'onCancel'");
        view2131296349 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCancel();
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second call finds target null and throws instead of working on fields that were
        // already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mQrCode = null;
        target.tvGoodsId = null;
        target.tvDate = null;
        target.tvClasses = null;
        target.tvLocale = null;
        target.tvCarLine= null;
        target.tvPerson = null;
        target.tvDept = null;
        target.btnPrint = null;

        // Removing the listeners drops the views' references to the anonymous listeners, which
        // capture target.
        view2131296369.setOnClickListener(null);
        view2131296369 = null;
        view2131296349.setOnClickListener(null);
        view2131296349 = null;

        this.target = null;
    }
}
