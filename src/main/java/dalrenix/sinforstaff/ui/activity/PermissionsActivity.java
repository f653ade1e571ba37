/*
 * Callers start it only through the static startActivityForResult, which packs the permission list
 * into the intent. initData reads the list back and either returns at once or asks the system.
 * onRequestPermissionsResult then turns the grant array into a single result code.
 */
package dalrenix.sinforstaff.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;

import com.neo.duan.mvp.present.BasePresenter;

import dalrenix.sinforstaff.ui.BaseActivity;

/**
 * Asks for the given runtime permissions and returns RESULT_OK when all are granted, otherwise
 * RESULT_CANCELED, to the caller's onActivityResult under its request code.
 */
public class PermissionsActivity extends BaseActivity {
    private static final String EXTRA_PERMISSIONS = "permissions";

    public static void startActivityForResult(Activity activity, int requestCode, String... permissions) {
        Intent intent = new Intent(activity, PermissionsActivity.class);
        intent.putExtra(EXTRA_PERMISSIONS, permissions);
        ActivityCompat.startActivityForResult(activity, intent, requestCode, null);
    }

    @Override
    public void initTop() {
        // No title bar and no layout; the screen only hosts the system permission dialog.
        enableTop(false);
    }

    @Override
    public void initLayouts() {

    }

    @Override
    public void initViews() {

    }

    @Override
    public void initData() {
        String[] permissions = getIntent().getStringArrayExtra(EXTRA_PERMISSIONS);
        // An empty or missing list counts as granted.
        if (permissions == null || permissions.length == 0) {
            setResult(RESULT_OK);
            finish();
            return;
        }
        // This request code is internal. The caller's own code was fixed by
        // startActivityForResult.
        ActivityCompat.requestPermissions(this, permissions, 0);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        int result = RESULT_OK;
        // One denial is enough. For example, grants {GRANTED, DENIED} give RESULT_CANCELED, while
        // an empty array leaves RESULT_OK.
        for (int grant : grantResults) {
            if (grant != PackageManager.PERMISSION_GRANTED) {
                result = RESULT_CANCELED;
            }
        }
        setResult(result);
        finish();
    }

    @Override
    public void initListeners() {

    }

    @Override
    public BasePresenter initPresents() {
        return null;
    }
}
