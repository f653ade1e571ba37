/*
 * Forwards debounced clicks on HandWriteActivity's SMS icon to its sendSms method, keeping the
 * binding and activity it was given at construction.
 */
package dalrenix.sinforstaff.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SendSmsClickListener extends DebouncingOnClickListener {

  final HandWriteActivity_ViewBinding binding;

  final HandWriteActivity target;

  SendSmsClickListener(HandWriteActivity_ViewBinding binding, HandWriteActivity target) {
    super();
    this.binding = binding;
    this.target = target;
  }

  @Override
  public void doClick(View p0) {
    target.sendSms();
  }
}
