/*
 * Looks up the thirteen views ProblemDetailActivity declares with BindView and stores each in its
 * field. No click handlers are bound, so unbind only nulls the fields. Every lookup is required,
 * so a layout that lacks one of these ids fails at bind time rather than later with a null field.
 * The quoted field names in each call are used only in that failure message.
 */
package dalrenix.sinforstaff.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import dalrenix.sinforstaff.R;

public class ProblemDetailActivity_ViewBinding<T extends ProblemDetailActivity> implements Unbinder {
  protected T target;

  public ProblemDetailActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.tvLinkName = finder.findRequiredViewAsType(source, R.id.tv_link_name, "field 'tvLinkName'", TextView.class);
    target.tvLink = finder.findRequiredViewAsType(source, R.id.tv_link, "field 'tvLink'", TextView.class);
    target.tvSituationName = finder.findRequiredViewAsType(source, R.id.tv_situation_name, "field 'tvSituationName'", TextView.class);
    target.tvSituation = finder.findRequiredViewAsType(source, R.id.tv_situation, "field 'tvSituation'", TextView.class);
    target.tvDiscLable = finder.findRequiredViewAsType(source, R.id.tv_disc_lable, "field 'tvDiscLable'", TextView.class);
    target.tvDisc = finder.findRequiredViewAsType(source, R.id.tv_disc, "field 'tvDisc'", TextView.class);
    // Uses rv_picture2 and tv_dept2 rather than similarly named ids that the activity itself hides
    // with findViewById.
    target.rvPicture = finder.findRequiredViewAsType(source, R.id.rv_picture2, "field 'rvPicture'", RecyclerView.class);
    target.tvPerson = finder.findRequiredViewAsType(source, R.id.tv_person, "field 'tvPerson'", TextView.class);
    target.tvDept = finder.findRequiredViewAsType(source, R.id.tv_dept2, "field 'tvDept'", TextView.class);
    target.tvDate = finder.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvModifyPerson = finder.findRequiredViewAsType(source, R.id.tv_modify_person, "field 'tvModifyPerson'", TextView.class);
    target.tvModifyDpt = finder.findRequiredViewAsType(source, R.id.tv_modify_dept, "field 'tvModifyDpt'", TextView.class);
    target.tvModifyDate = finder.findRequiredViewAsType(source, R.id.tv_modify_date, "field 'tvModifyDate'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Throws if unbind runs twice; otherwise the activity's view fields are nulled so they no
    // longer point at the layout.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvLinkName = null;
    target.tvLink = null;
    target.tvSituationName = null;
    target.tvSituation = null;
    target.tvDiscLable = null;
    target.tvDisc = null;
    target.rvPicture = null;
    target.tvPerson = null;
    target.tvDept = null;
    target.tvDate = null;
    target.tvModifyPerson = null;
    target.tvModifyDpt = null;
    target.tvModifyDate = null;

    this.target = null;
  }
}
