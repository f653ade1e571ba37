/*
 * Debounced click listener that stores a view binding and its activity, and hands every click that
 * DebouncingOnClickListener accepts to the activity's onClick(View).
 */
package dalrenix.sinforstaff.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PayActivityClickListener5 extends DebouncingOnClickListener {
  final PayActivity_ViewBinding binding;
  final PayActivity target;

  PayActivityClickListener5(PayActivity_ViewBinding binding, PayActivity target)
  {
    this.binding = binding;
    this.target = target;
  }
  
  @Override
  public void doClick(View view)
  {
    target.onClick(view);
  }
}
