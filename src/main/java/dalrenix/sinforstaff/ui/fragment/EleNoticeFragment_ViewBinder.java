/*
 * Hands the fragment to a new EleNoticeFragment_ViewBinding, which performs the view lookups and
 * is returned as the Unbinder.
 */
package dalrenix.sinforstaff.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

@SuppressWarnings("unchecked")
public final class EleNoticeFragment_ViewBinder
    implements ViewBinder<EleNoticeFragment> {
  @Override
  public Unbinder bind(Finder finder, EleNoticeFragment target, Object source) {
    return new EleNoticeFragment_ViewBinding<>(target, finder, source);
  }
}
