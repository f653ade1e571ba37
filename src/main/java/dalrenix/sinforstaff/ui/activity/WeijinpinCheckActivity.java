/*
 * Reads the three goods lists once from their text views. On each search action from the keyboard,
 * it redraws all three from those saved originals, with KeywordUtils marking the trimmed query in
 * the common red colour.
 */
package dalrenix.sinforstaff.ui.activity;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnEditorAction;

import com.neo.duan.mvp.present.BasePresenter;

import dalrenix.sinforstaff.R;
import dalrenix.sinforstaff.ui.BaseActivity;
import dalrenix.sinforstaff.utils.KeywordUtils;

/**
 * 违禁品查询: the three lists of goods that may not (or only conditionally) be sent are shown as
 * given in the layout; a search marks the typed word in red wherever it occurs in them.
 */
public class WeijinpinCheckActivity extends BaseActivity {
    @BindView(R.id.text_1)
    TextView mText1;
    @BindView(R.id.text_2)
    TextView mText2;
    @BindView(R.id.text_3)
    TextView mText3;
    @BindView(R.id.search)
    EditText mSearchTxt;
    String[] texts;

    @Override
    public void initTop() {
        enableTop(true);
        enableTitle(true, "违禁品查询");
        enableBack(true);
    }

    @Override
    public void initLayouts() {
        setContentView(R.layout.activity_weijinpin_check);
    }

    @Override
    public void initViews() {
        // Saved before any search, so each later search starts from the plain layout text and
        // marks from an earlier query never pile up. Index i here matches the order of the views
        // array in searchAction.
        texts = new String[]{mText1.getText().toString(), mText2.getText().toString(), mText3.getText().toString()};
    }

    @OnEditorAction(R.id.search)
    public boolean searchAction(TextView v, int actionId, KeyEvent event) {
        // Only the search or done IME actions, or an Enter key event, start a search; anything
        // else returns false so the editor handles the action as usual.
        if (actionId != EditorInfo.IME_ACTION_SEARCH && actionId != EditorInfo.IME_ACTION_DONE
                && (event == null || event.getKeyCode() != KeyEvent.KEYCODE_ENTER)) {
            return false;
        }
        hideKeyboard();
        String key = mSearchTxt.getText().toString().trim();
        int red = getResources().getColor(R.color.common_red);
        TextView[] views = {mText1, mText2, mText3};
        for (int i = 0; i < views.length; i++) {
            views[i].setText(KeywordUtils.matcherSearchTitle(red, texts[i], key));
        }
        // True tells the editor that the action was consumed.
        return true;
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
