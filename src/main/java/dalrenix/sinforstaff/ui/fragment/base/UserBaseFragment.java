/*
 * Base fragment whose lifecycle hooks do nothing and whose presenter is null. It adds one helper
 * that turns a ValidUtils.ValidType result into an error shown on an EditText.
 */
package dalrenix.sinforstaff.ui.fragment.base;

import android.widget.EditText;

import com.neo.duan.mvp.present.BasePresenter;

import dalrenix.sinforstaff.R;
import dalrenix.sinforstaff.utils.ValidUtils;

public class UserBaseFragment extends BaseFragment {

    @Override
    public void initData() {

    }

    @Override
    public BasePresenter initPresents() {
        return null;
    }

    @Override
    public void initTop() {

    }

    @Override
    public void initLayouts() {

    }

    @Override
    public void initViews() {

    }

    @Override
    public void initListeners() {

    }

    /**
     * NULL and VOID each set an error message built from the field's tag and return false. Any
     * other type clears the error and returns true. A field with no tag shows the text "null" in
     * its message, because of Java string concatenation.
     */
    public boolean inputIsValid(ValidUtils.ValidType itype, EditText v){
        if (itype == ValidUtils.ValidType.NULL) {
            v.setError(v.getTag() + getString(R.string.error_not_null));
            return false;
        }else if (itype == ValidUtils.ValidType.VOID) {
            v.setError(getString(R.string.error_invalid) + v.getTag());
            return false;
        }

        v.setError(null);
        return true;
    }
}
