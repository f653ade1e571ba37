/*
 * Binds a PaySelectOrderActivity's view fields and click handlers, then releases them. The
 * constructor finds each required view in source through the Finder and casts it into a target
 * field. For four views it also installs a listener that calls a target method, and keeps the view
 * so unbind can detach that listener. unbind clears it all and nulls target, so a second call
 * throws.
 */
package dalrenix.sinforstaff.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.neo.duan.ui.widget.recyclerview.XRecyclerView;
import com.neo.duan.ui.widget.refreshlayout.XRefreshLayout;

import dalrenix.sinforstaff.R;

public class PaySelectOrderActivity_ViewBinding<T extends PaySelectOrderActivity>
		implements Unbinder {
	/**
	 * Set to null by unbind, and a null value marks the bindings as already cleared.
	 */
	protected T target;

	/**
	 * Held only so unbind can remove the click listener set on each of these views.
	 */
	private View qrcodeView;
	private View optionsPickerView;
	private View btnPayView;
	private View btnSetView;

	public PaySelectOrderActivity_ViewBinding(final T target, Finder finder, Object source) {
		this.target = target;

		View view;
		// The description string names the field and method, so it can appear in Finder's error if
		// the view is absent.
		view = finder.findRequiredView(source, R.id.qrcode, "field 'mPreviewTxt' and method 'previewClick'");
		target.mPreviewTxt = finder.castView(view, R.id.qrcode, "field 'mPreviewTxt'",
				TextView.class);
		qrcodeView = view;
		// The debouncing listener ignores a click that arrives before the previous one has been
		// handled, so a double tap calls previewClick once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.previewClick();
			}
		});

		view = finder.findRequiredView(source, R.id.optionspicker, "field 'mNextTxt' and method 'nextClick'");
		target.mNextTxt = finder.castView(view, R.id.optionspicker, "field 'mNextTxt'",
				TextView.class);
		optionsPickerView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.nextClick();
			}
		});

		// Views with no click handler need no saved reference, so they are found and cast in one
		// call.
		target.mNowTxt = finder.findRequiredViewAsType(source, R.id.nolight,
				"field 'mNowTxt'", TextView.class);

		target.mRecyclerView = finder.findRequiredViewAsType(source,
				R.id.rv_rcv_order, "field 'mRecyclerView'",
				XRecyclerView.class);

		target.mRefreshLayout = finder.findRequiredViewAsType(source,
				R.id.searchresult_refreshLayout, "field 'mRefreshLayout'",
				XRefreshLayout.class);

		view = finder.findRequiredView(source, R.id.btn_pay, "field 'btnNext' and method 'onNext'");
		target.btnNext = finder.castView(view, R.id.btn_pay, "field 'btnNext'",
				Button.class);
		btnPayView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onNext();
			}
		});

		target.etSearch = finder.findRequiredViewAsType(source,
				R.id.fee, "field 'etSearch'", EditText.class);

		target.tvPrice = finder.findRequiredViewAsType(source,
				R.id.tv_shoujian, "field 'tvPrice'", TextView.class);

		target.cbSure = finder.findRequiredViewAsType(source,
				R.id.center_horizontal, "field 'cbSure'", CheckBox.class);

		// btn_set gets a handler but no target field, so the view is kept only for unbind.
		view = finder.findRequiredView(source, R.id.btn_set, "method 'onSearch'");
		btnSetView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onSearch();
			}
		});

	}

	@Override
	public void unbind() {
		T target = this.target;
		// A second unbind fails here instead of reaching the view fields that were already nulled.
		if (target == null)
			throw new IllegalStateException("Bindings already cleared.");

		target.mPreviewTxt = null;
		target.mNextTxt = null;
		target.mNowTxt = null;
		target.mRecyclerView = null;
		target.mRefreshLayout = null;
		target.btnNext = null;
		target.etSearch = null;
		target.tvPrice = null;
		target.cbSure = null;

		// Removing the listeners stops these views from calling back into the released target.
		qrcodeView.setOnClickListener(null);
		qrcodeView = null;
		optionsPickerView.setOnClickListener(null);
		optionsPickerView = null;
		btnPayView.setOnClickListener(null);
		btnPayView = null;
		btnSetView.setOnClickListener(null);
		btnSetView = null;


		this.target = null;
	}
}
