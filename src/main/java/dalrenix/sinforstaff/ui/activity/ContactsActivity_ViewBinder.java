/*
 * Answers Butter Knife's bind request for ContactsActivity by building a
 * ContactsActivity_ViewBinding as the returned Unbinder.
 */
package dalrenix.sinforstaff.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ContactsActivity_ViewBinder implements ViewBinder<ContactsActivity> {
  @Override
  public Unbinder bind(Finder finder, ContactsActivity target, Object source) {
    return new ContactsActivity_ViewBinding<>(target, finder, source);
  }
}
