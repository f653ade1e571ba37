// Stand-in for Android-PickerView 2.x's OptionsPickerView: up to three linked option lists. show() opens a list
// dialog per level, starting at the preselected items; picking the last level calls the listener with the chosen
// indexes (levels not used are 0). select() makes the same choice without the dialogs.
package com.bigkoo.pickerview;

import android.app.AlertDialog;
import android.content.Context;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView<T> {
    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int option2, int options3);
    }

    private final Context context;
    private ArrayList<T> options1;
    private ArrayList<ArrayList<T>> options2;
    private ArrayList<ArrayList<ArrayList<T>>> options3;
    private final int[] selected = new int[3];
    private String title;
    private boolean cancelable = true;
    private OnOptionsSelectListener listener;
    private AlertDialog dialog;

    public OptionsPickerView(Context context) {
        this.context = context;
    }

    public void setPicker(ArrayList<T> options1) {
        setPicker(options1, null, null, false);
    }

    public void setPicker(ArrayList<T> options1, ArrayList<ArrayList<T>> options2, boolean linkage) {
        setPicker(options1, options2, null, linkage);
    }

    /**
     * linkage is ignored here: levels two and three are always read as linked to the choice above
     * them (see getOptions), unlike the library with linkage false.
     */
    public void setPicker(ArrayList<T> options1, ArrayList<ArrayList<T>> options2,
                          ArrayList<ArrayList<ArrayList<T>>> options3, boolean linkage) {
        this.options1 = options1;
        this.options2 = options2;
        this.options3 = options3;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Ignored here; in the library the wheels wrap round when cyclic is true.
     */
    public void setCyclic(boolean cyclic) {
    }

    public void setCyclic(boolean cyclic1, boolean cyclic2, boolean cyclic3) {
    }

    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }

    public void setSelectOptions(int option1) {
        setSelectOptions(option1, 0, 0);
    }

    public void setSelectOptions(int option1, int option2) {
        setSelectOptions(option1, option2, 0);
    }

    public void setSelectOptions(int option1, int option2, int option3) {
        selected[0] = option1;
        selected[1] = option2;
        selected[2] = option3;
    }

    public void setOnoptionsSelectListener(OnOptionsSelectListener listener) {
        this.listener = listener;
    }

    /** The items of a level (0..2) as shown, under the current choice of the levels above. */
    public List<String> getOptions(int level) {
        List<?> items = level == 0 ? options1
                : level == 1 ? at(options2, selected[0])
                : at(options3, selected[0]) == null ? null : at(at(options3, selected[0]), selected[1]);
        List<String> out = new ArrayList<>();
        if (items != null)
            for (Object o : items) out.add(o instanceof IPickerViewData ? ((IPickerViewData) o).getPickerViewText()
                    : String.valueOf(o));
        return out;
    }

    private static <E> E at(List<E> list, int i) {
        return list == null || i < 0 || i >= list.size() ? null : list.get(i);
    }

    public void show() {
        showLevel(0);
    }

    private void showLevel(final int level) {
        List<String> items = getOptions(level);
        int checked = selected[level] < items.size() ? selected[level] : -1;
        dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setCancelable(cancelable)
                .setSingleChoiceItems(items.toArray(new String[0]), checked, (d, which) -> {
                    d.dismiss();
                    selected[level] = which;
                    for (int k = level + 1; k < 3; k++) selected[k] = 0;
                    if (level < 2 && !getOptions(level + 1).isEmpty()) showLevel(level + 1);
                    else select(selected[0], selected[1], selected[2]);
                })
                .create();
        dialog.show();
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    public void dismiss() {
        if (dialog != null) dialog.dismiss();
    }

    /** Chooses these indexes, as a pick in the dialog does. */
    public void select(int option1, int option2, int option3) {
        setSelectOptions(option1, option2, option3);
        dismiss();
        if (listener != null) listener.onOptionsSelect(option1, option2, option3);
    }
}
