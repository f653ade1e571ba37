/*
 * Shows the statistics layout as a full dialog with no action bar.
 */
package dalrenix.sinforstaff.ui.fragment;

import android.app.DialogFragment;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import dalrenix.sinforstaff.R;

public class StatisticsFragment extends DialogFragment {
    public  View mLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set in onCreate, because the style must be chosen before the dialog is created.
        setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_Holo_Light_DialogWhenLarge_NoActionBar);
    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is also kept in the public mLayout field, so callers can reach it
        // after onCreateView.
        mLayout=inflater.inflate(R.layout.layout_statistic_pop, container);
        return mLayout;
    }
}
