/*
 * ButterKnife entry point for PicGuijiQiandaoActivity: bind passes the finder, activity and view
 * source to PicGuijiQiandaoActivity_ViewBinding, which performs every lookup and is returned as
 * the Unbinder.
 */
package dalrenix.sinforstaff.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PicGuijiQiandaoActivity_ViewBinder implements ViewBinder<PicGuijiQiandaoActivity> {
    @Override // butterknife.internal.ViewBinder
    public Unbinder bind(Finder finder, PicGuijiQiandaoActivity picGuijiQiandaoActivity, Object obj) {
        return new PicGuijiQiandaoActivity_ViewBinding<>(picGuijiQiandaoActivity, finder, obj);
    }
}
