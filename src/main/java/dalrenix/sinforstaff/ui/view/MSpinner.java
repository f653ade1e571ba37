/*
 * TextView that works as a drop-down selector. A click toggles a PopupWindow holding a ListView,
 * shown just below the text and resized to the view's width on each layout. Callers supply the
 * adapter and the item-click listener; item clicks go straight to that listener. The popup is
 * created only in onFinishInflate, so the view must be inflated from XML before setAdapter,
 * setOnItemSelectedListener, showPop or dismissPop are used.
 */
package dalrenix.sinforstaff.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import dalrenix.sinforstaff.R;

/**
 * 自定义MSpinner
 */

@SuppressLint("AppCompatCustomView")
public class MSpinner extends TextView {

    private Context mContext;
    private ListView popListView;
    private PopupWindow mDropView;
    private BaseAdapter adapter;
    private AdapterView.OnItemClickListener onItemClickListener;

    public MSpinner(Context context) {
        super(context);
        mContext = context;
        setParms();
    }

    public MSpinner(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        setParms();
    }

    public MSpinner(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        setParms();
    }

    /**
     * Keeps the popup as wide as the view. For example, left 40 and right 640 give a 600 px popup.
     * The null check covers layouts before the popup exists.
     */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (mDropView != null) {
            mDropView.setWidth(right - left);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initView();
    }

    /**
     * The padding values are pixels, so the same numbers look smaller on denser screens.
     */
    private void setParms() {
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        setPadding(20, 16, 20, 16);
        setSingleLine(true);
        setGravity(Gravity.CENTER_VERTICAL);

    }

    private void initView() {
        LinearLayout listLayout = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.layout_sp_list, null);
        popListView = (ListView) listLayout.findViewById(R.id.lv_item);
        mDropView = new PopupWindow(listLayout, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // An empty background is set so the PopupWindow can handle touches outside it and dismiss
        // itself, together with the focusable and outside-touchable flags.
        mDropView.setBackgroundDrawable(new BitmapDrawable());
        mDropView.setFocusable(true);
        mDropView.setOutsideTouchable(true);
        mDropView.setOutsideTouchable(true);
        mDropView.setTouchable(true);

        // A tap on the list container outside the rows closes the popup.
        listLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissPop();
            }
        });
        // A tap on the text toggles the popup, so a second tap closes it.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mDropView.isShowing()) {
                    dismissPop();
                } else {
                    showPop();
                }

            }
        });
        mDropView.update();
    }

    /**
     * Writes the hint as the actual text, not the TextView hint, so it stays until the caller
     * replaces it. A null hint is ignored.
     */
    public void setHint(String hint) {
        if (hint != null) {
            setText(hint);
        }
    }

    /**
     * A null adapter is ignored and the previous adapter is kept.
     */
    public void setAdapter(BaseAdapter adapter) {
        if (adapter != null) {
            this.adapter = adapter;
            this.popListView.setAdapter(this.adapter);
        }
    }

    /**
     * A null listener is ignored and any earlier listener stays attached to the list.
     */
    public void setOnItemSelectedListener(AdapterView.OnItemClickListener listener) {
        if (listener != null) {
            this.onItemClickListener = listener;
            this.popListView.setOnItemClickListener(onItemClickListener);
        }
    }

    // The selection is not applied to the drop-down list.
    public void setSelection(int i) {
    }

    public void dismissPop() {
        if (mDropView.isShowing()) {
            mDropView.dismiss();
        }
    }

    public void showPop() {
        // Places the popup at the view's left edge, 1 px below its bottom.
        mDropView.showAsDropDown(MSpinner.this, 0, 1);
    }
}
