/*
 * Lets the user enter a vehicle plate through an on-screen key grid instead of the system
 * keyboard, and returns it to the caller as the "car_no" result extra. Three edit fields hold the
 * province character, the letter after it and the remaining characters. When one of them gains
 * focus, onFocusChange loads the matching key set into the one shared grid adapter. Tapping a key
 * fills the field that matches the key's type, and for the first two fields it moves focus onward,
 * which swaps the key set again. The OK button checks all three parts before setting RESULT_OK and
 * finishing.
 */
package dalrenix.sinforstaff.ui.activity;

import android.content.Intent;
import android.os.Build;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.neo.duan.mvp.present.BasePresenter;
import com.neo.duan.utils.ToastUtil;

import java.lang.reflect.Method;
import java.util.ArrayList;

import dalrenix.sinforstaff.R;
import dalrenix.sinforstaff.adapter.CarNoAdapter;
import dalrenix.sinforstaff.domain.model.Item;
import dalrenix.sinforstaff.ui.BaseActivity;
import dalrenix.sinforstaff.ui.view.recyclerview.UniversalItemDecoration;

/**
 * 车牌选择界面
 */
public class SelectCarNoActivity extends BaseActivity implements View.OnFocusChangeListener {

    @BindView(R.id.et_no_1)
    EditText tvProv;
    @BindView(R.id.et_no_2)
    EditText tvOrg;
    @BindView(R.id.et_no_3)
    EditText tvNo;
    @BindView(R.id.rv)
    RecyclerView mRview;

    /**
     * Field that most recently gained focus, set only by onFocusChange; the clear button empties
     * it and does nothing while it is still null.
     */
    EditText tvFocuse;
    /**
     * Single adapter behind the grid; setProvence, setJG and setNO replace its data, so the keys
     * shown follow the last focus change.
     */
    private CarNoAdapter adapter;

    @Override
    public void initTop() {
        enableBack(true);
        enableTitle(true, "选择车牌");
    }

    @Override
    public void initLayouts() {
        setContentView(R.layout.activity_select_car_no);
    }

    @Override
    public BasePresenter initPresents() {
        return null;
    }

    @Override
    public void initViews() {
        // The fields take input only from the grid, so the system keyboard is kept from opening
        // when they gain focus.
        disableShowSoftInput(tvProv);
        disableShowSoftInput(tvOrg);
        disableShowSoftInput(tvNo);
        tvProv.setOnFocusChangeListener(this);
        tvOrg.setOnFocusChangeListener(this);
        tvNo.setOnFocusChangeListener(this);
        // Seven keys per row: the 34 province keys fill five rows (the last holds six), the 26
        // letters four rows and the 37 plate keys six rows.
        GridLayoutManager manager = new GridLayoutManager(this, 7);
        mRview.setLayoutManager(manager);
        // Each key gets an offset of 10 on its left and bottom, with a colour value of 0.
        mRview.addItemDecoration(new UniversalItemDecoration() {
            @Override
            public Decoration getItemOffsets(int position) {
                ColorDecoration decoration = new ColorDecoration();
                decoration.decorationColor = 0;
                decoration.bottom = 10;
                decoration.left = 10;
                return decoration;
            }
        });
        // The adapter must exist before setProvence runs, because that method skips setting data
        // while adapter is null; this makes the province keys the first set shown.
        adapter = new CarNoAdapter(this);
        setProvence();
        setListener();
        mRview.setAdapter(adapter);
        // Clearing empties the whole focused field, since none of the key sets has a key that
        // removes a single character.
        findViewById(R.id.btn_clear).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tvFocuse != null) {
                    tvFocuse.setText("");
                }
            }
        });
        findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String prov = tvProv.getText().toString().trim();
                String org = tvOrg.getText().toString().trim();
                String no = tvNo.getText().toString().trim();
                // The last part must hold 5 or 6 characters after trimming; whitespace alone
                // counts as empty, and an empty province or letter is rejected here too.
                if (TextUtils.isEmpty(prov) || TextUtils.isEmpty(org) || TextUtils.isEmpty(no) || no.length() < 5 || no.length() > 6) {
                    ToastUtil.show("请填写完整的车牌号码!");
                    return;
                } else {
                    // Five characters means four capital letters or digits, then a fifth that may
                    // also be 挂, 港 or 澳; for example "1234挂" passes and "挂1234" fails.
                    if (no.length() == 5) {
                        if (!no.matches("^[A-Z0-9]{4}[A-Z0-9挂港澳]$")) {
                            ToastUtil.show("车牌号填写错误!");
                            return;
                        }
                    }
                    // Six characters must all be capital letters or digits, so "A12345" passes and
                    // "12345挂" fails.
                    if (no.length() == 6) {
                        if (!no.matches("^[A-Z0-9]{6}$")) {
                            ToastUtil.show("车牌号填写错误!");
                            return;
                        }
                    }
                }
                // The parts are joined without separators, so 京 + A + 12345 gives "京A12345".
                Intent intent = new Intent();
                intent.putExtra("car_no", prov + org + no);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    /**
     * Routes each key tap by the type number its Item was built with: 1 for province keys, 2 for
     * letter keys, and anything else for the remaining plate keys.
     */
    private void setListener() {
        adapter.setListener(new CarNoAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(Item item) {
                if (item.getType() == 1) {
                    // Names are trimmed, so a key label built with padding, such as "I ", is
                    // written without the padding.
                    tvProv.setText(item.getName().trim());
                    tvProv.setSelection(tvProv.getText().length());
                    // Moving focus fires onFocusChange, which loads the next field's keys, so the
                    // user steps through the plate without tapping the fields.
                    tvOrg.requestFocus();
                } else if (item.getType() == 2) {
                    tvOrg.setText(item.getName().trim());
                    tvOrg.setSelection(tvOrg.getText().length());
                    tvNo.requestFocus();
                } else {
                    // Plate keys append rather than replace, and they stop at six characters, the
                    // longest length the OK check accepts.
                    if (tvNo.getText().length() < 6) {
                        tvNo.setText(tvNo.getText().append(item.getName().trim()));
                        // setText puts the caret back at the start, so it is moved to the end
                        // after each key.
                        tvNo.setSelection(tvNo.getText().length());
                    }
                }
            }
        });

    }

    /**
     * Only the three plate fields register this listener, so any view other than the first two is
     * handled as the last-part field.
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Losing focus changes nothing, and the grid keeps its keys until another field gains
        // focus.
        if (hasFocus) {
            if (v.getId() == R.id.et_no_1) {
                tvFocuse = tvProv;
                setProvence();
            } else if (v.getId() == R.id.et_no_2) {
                tvFocuse = tvOrg;
                setJG();
            } else {
                tvFocuse = tvNo;
                setNO();
            }
        }
    }

    private void setProvence() {
        ArrayList<Item> data = new ArrayList<>();
        data.add(new Item("京", 1));
        data.add(new Item("沪", 1));
        data.add(new Item("浙", 1));
        data.add(new Item("苏", 1));
        data.add(new Item("粤", 1));
        data.add(new Item("鲁", 1));
        data.add(new Item("晋", 1));
        data.add(new Item("冀", 1));
        data.add(new Item("豫", 1));
        data.add(new Item("渝", 1));
        data.add(new Item("川", 1));
        data.add(new Item("辽", 1));
        data.add(new Item("吉", 1));
        data.add(new Item("黑", 1));
        data.add(new Item("皖", 1));
        data.add(new Item("鄂", 1));
        data.add(new Item("津", 1));
        data.add(new Item("贵", 1));
        data.add(new Item("云", 1));
        data.add(new Item("桂", 1));
        data.add(new Item("琼", 1));
        data.add(new Item("青", 1));
        data.add(new Item("新", 1));
        data.add(new Item("藏", 1));
        data.add(new Item("蒙", 1));
        data.add(new Item("陕", 1));
        data.add(new Item("甘", 1));
        data.add(new Item("宁", 1));
        data.add(new Item("闽", 1));
        data.add(new Item("赣", 1));
        data.add(new Item("湘", 1));
        data.add(new Item("港", 1));
        data.add(new Item("澳", 1));
        data.add(new Item("台", 1));
        if (adapter != null) {
            adapter.setData(data);
        }
    }

    private void setJG() {
        ArrayList<Item> data = new ArrayList<>();
        data.add(new Item("A", 2));
        data.add(new Item("B", 2));
        data.add(new Item("C", 2));
        data.add(new Item("D", 2));
        data.add(new Item("E", 2));
        data.add(new Item("F", 2));
        data.add(new Item("G", 2));
        data.add(new Item("H", 2));
        data.add(new Item("I ", 2));
        data.add(new Item("J", 2));
        data.add(new Item("K", 2));
        data.add(new Item("L", 2));
        data.add(new Item("M", 2));
        data.add(new Item("N", 2));
        data.add(new Item("O", 2));
        data.add(new Item("P", 2));
        data.add(new Item("Q", 2));
        data.add(new Item("R", 2));
        data.add(new Item("S", 2));
        data.add(new Item("T", 2));
        data.add(new Item("U", 2));
        data.add(new Item("V", 2));
        data.add(new Item("W", 2));
        data.add(new Item("X", 2));
        data.add(new Item("Y", 2));
        data.add(new Item("Z", 2));
        if (adapter != null) {
            adapter.setData(data);
        }
    }

    private void setNO() {
        ArrayList<Item> data = new ArrayList<>();
        data.add(new Item("A", 3));
        data.add(new Item("B", 3));
        data.add(new Item("C", 3));
        data.add(new Item("D", 3));
        data.add(new Item("E", 3));
        data.add(new Item("F", 3));
        data.add(new Item("G", 3));
        data.add(new Item("H", 3));
        data.add(new Item("J", 3));
        data.add(new Item("K", 3));
        data.add(new Item("L", 3));
        data.add(new Item("M", 3));
        data.add(new Item("N", 3));
        data.add(new Item("P", 3));
        data.add(new Item("Q", 3));
        data.add(new Item("R", 3));
        data.add(new Item("S", 3));
        data.add(new Item("T", 3));
        data.add(new Item("U", 3));
        data.add(new Item("V", 3));
        data.add(new Item("W", 3));
        data.add(new Item("X", 3));
        data.add(new Item("Y", 3));
        data.add(new Item("Z", 3));
        data.add(new Item("0", 3));
        data.add(new Item("1", 3));
        data.add(new Item("2", 3));
        data.add(new Item("3", 3));
        data.add(new Item("4", 3));
        data.add(new Item("5", 3));
        data.add(new Item("6", 3));
        data.add(new Item("7", 3));
        data.add(new Item("8", 3));
        data.add(new Item("9", 3));
        data.add(new Item("港", 3));
        data.add(new Item("澳", 3));
        data.add(new Item("挂", 3));
        if (adapter != null) {
            adapter.setData(data);
        }
    }

    /**
     * On API level 10 and below the input type is cleared. On later levels two setter names are
     * tried by reflection, each in its own try block, so a name missing on the running platform
     * throws an exception that is ignored and the other attempt still runs.
     */
    public void disableShowSoftInput(EditText editText) {
        if (Build.VERSION.SDK_INT <= 10) {
            editText.setInputType(InputType.TYPE_NULL);
        } else {
            try {
                Class<EditText> cls = EditText.class;
                Method method = cls.getMethod("setShowSoftInputOnFocus",
                        boolean.class);
                method.setAccessible(true);
                method.invoke(editText, false);
            } catch (Exception e) {
            }
            try {
                Class<EditText> cls = EditText.class;
                Method method = cls.getMethod("setSoftInputShownOnFocus",
                        boolean.class);
                method.setAccessible(true);
                method.invoke(editText, false);
            } catch (Exception e2) {
            }
        }
    }

    /**
     * Nothing to load here, because all key sets are built locally.
     */
    @Override
    public void initData() {

    }

    @Override
    public void initListeners() {

    }


}
