/*
 * A list view that measures tall enough to show every row instead of scrolling itself, for use
 * inside a scroll view.
 */
package dalrenix.sinforstaff.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class CustomListView extends ListView {
    public CustomListView(Context context) {
        super(context);
    }

    public CustomListView(Context context, AttributeSet attrs) {
        super(context,attrs);
    }

    public CustomListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * 重写该方法，达到使ListView适应ScrollView的效果
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // 以最大可用高度 AT_MOST 测量，使全部条目都显示出来
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        // MeasureSpec keeps the mode in the top two bits, so the size is shifted right by two to
        // fit: 2147483647 >> 2 is 536870911.
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
