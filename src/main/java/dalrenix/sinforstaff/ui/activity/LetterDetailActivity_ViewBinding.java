/*
 * Binds LetterDetailActivity's view fields and the picture grid's item-click handler to views
 * found in a layout source, and releases them in unbind. The constructor fills every field through
 * the Finder. The grid is the one view that also gets a listener, so it alone is kept in
 * view2131296632 for unbind to detach. unbind throws if called again after the target has been
 * cleared.
 */
package dalrenix.sinforstaff.ui.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import dalrenix.sinforstaff.R;

public class LetterDetailActivity_ViewBinding<T extends LetterDetailActivity> implements Unbinder {
  protected T target;

  /**
   * The picture grid, held as a plain View so unbind can remove its item-click listener.
   */
  private View view2131296632;

  public LetterDetailActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.mLlFiles = finder.findRequiredViewAsType(source, R.id.ll_files, "field 'mLlFiles'", LinearLayout.class);
    target.mLlDetail = finder.findRequiredViewAsType(source, R.id.ll_detail, "field 'mLlDetail'", LinearLayout.class);
    target.mLlProcess = finder.findRequiredViewAsType(source, R.id.ll_process, "field 'mLlProcess'", LinearLayout.class);
    target.mLlReply = finder.findRequiredViewAsType(source, R.id.ll_reply, "field 'mLlReply'", LinearLayout.class);
    target.mLlMyinfo = finder.findRequiredViewAsType(source, R.id.ll_myinfo, "field 'mLlMyinfo'", LinearLayout.class);
    target.mLlCodeDetail = finder.findRequiredViewAsType(source, R.id.ll_code_and_status, "field 'mLlCodeDetail'", LinearLayout.class);
    // Detail rows are bound as plain Views with no cast, since the activity reads their title and
    // value children itself.
    target.mCodeDetail = finder.findRequiredView(source, R.id.code_and_status, "field 'mCodeDetail'");
    target.mEntryTime = finder.findRequiredView(source, R.id.entry_time, "field 'mEntryTime'");
    target.mProcessDate = finder.findRequiredView(source, R.id.process_date, "field 'mProcessDate'");
    target.mTelephone = finder.findRequiredView(source, R.id.telephone, "field 'mTelephone'");
    target.mEmail = finder.findRequiredView(source, R.id.email, "field 'mEmail'");
    target.mTitle = finder.findRequiredView(source, R.id.letter_title, "field 'mTitle'");
    target.mType = finder.findRequiredView(source, R.id.type, "field 'mType'");
    target.mContent = finder.findRequiredView(source, R.id.content, "field 'mContent'");
    target.mReplyDate = finder.findRequiredView(source, R.id.reply_date, "field 'mReplyDate'");
    target.mReplyContent = finder.findRequiredView(source, R.id.reply_content, "field 'mReplyContent'");
    // Looked up once as a View, then cast to GridView for the field; a missing id or a view that
    // is not a GridView throws an exception quoting this description.
    view = finder.findRequiredView(source, R.id.gv_pictures, "field 'gvpictures' and method 'addPhoto'");
    target.gvpictures = finder.castView(view, R.id.gv_pictures, "field 'gvpictures'", GridView.class);
    view2131296632 = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        target.addPhoto(p0, p1, p2, p3);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLlFiles = null;
    target.mLlDetail = null;
    target.mLlProcess = null;
    target.mLlReply = null;
    target.mLlMyinfo = null;
    target.mLlCodeDetail = null;
    target.mCodeDetail = null;
    target.mEntryTime = null;
    target.mProcessDate = null;
    target.mTelephone = null;
    target.mEmail = null;
    target.mTitle = null;
    target.mType = null;
    target.mContent = null;
    target.mReplyDate = null;
    target.mReplyContent = null;
    target.gvpictures = null;

    ((AdapterView<?>) view2131296632).setOnItemClickListener(null);
    view2131296632 = null;

    this.target = null;
  }
}
