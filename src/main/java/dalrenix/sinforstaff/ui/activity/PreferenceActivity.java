/*
 * Turns three stored preference strings into spinner selections, and writes back the chosen
 * position whenever a spinner reports a selection. For each spinner, bind sets the adapter,
 * restores the stored index, then attaches the listener.
 */
package dalrenix.sinforstaff.ui.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import butterknife.BindView;

import com.neo.duan.mvp.present.BasePresenter;

import dalrenix.sinforstaff.R;
import dalrenix.sinforstaff.ui.BaseActivity;
import dalrenix.sinforstaff.utils.SPUtils;

/**
 * 偏好设置 of the task screen, stored as the option index: DEFAULTINFO (the tab MissionActivity
 * opens on: "0" today, "1" unreceived, "2" received, "3" cancelled), PRINTBACKINFO (where a
 * finished print returns: "0" home, "1".."4" those task tabs) and SHOWPERINFO (page size index:
 * 10/20/30 per page). Each choice is saved at once.
 */
public class PreferenceActivity extends BaseActivity {
    @BindView(R.id.sp_default_tab)
    Spinner mDefaultTab;
    @BindView(R.id.sp_print_back)
    Spinner mPrintBack;
    @BindView(R.id.sp_page_size)
    Spinner mPageSize;

    @Override
    public void initTop() {
        enableTop(true);
        enableTitle(true, "偏好设置");
        enableBack(true);
    }

    @Override
    public void initLayouts() {
        setContentView(R.layout.activity_preference);
    }

    @Override
    public void initViews() {
        // The defaults differ: the task tab starts on 未揽收 (index 1), while print-back and page
        // size start at index 0.
        bind(mDefaultTab, "DEFAULTINFO", "1", new String[]{"今日任务", "未揽收", "已揽收", "已取消"});
        bind(mPrintBack, "PRINTBACKINFO", "0", new String[]{"首页", "今日任务", "未揽收", "已揽收", "已取消"});
        bind(mPageSize, "SHOWPERINFO", "0", new String[]{"10条", "20条", "30条"});
    }

    /**
     * Stores the option's position under key as text. def is used when nothing has been stored
     * yet.
     */
    private void bind(Spinner spinner, final String key, String def, String[] items) {
        ArrayAdapter<String> adapter = new ArrayAdapter<>(mContext, android.R.layout.simple_spinner_item, items);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
        // Whatever SPUtils.get returns is turned to text and parsed. A non-numeric value prints
        // the trace and leaves index at 0, the first option.
        int index = 0;
        try {
            index = Integer.parseInt(String.valueOf(SPUtils.get(mContext, key, def)));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        // An index outside the list, such as "5" for the three page sizes, leaves the spinner's
        // selection untouched.
        if (index >= 0 && index < items.length) {
            spinner.setSelection(index);
        }
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Each selection overwrites the key with its position as text; for example,
                // choosing 30条 stores "2".
                SPUtils.put(mContext, key, String.valueOf(position));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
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
