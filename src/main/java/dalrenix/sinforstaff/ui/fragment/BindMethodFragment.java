/*
 * Shows a dialog with two ways to bind an order: by scanning a code or by the electronic binding
 * screen. The scan button starts ScanActivity for a result and dismisses the dialog.
 * onActivityResult then builds a RealNameDataInfo from the scanned text, runs ReceiveLogic's site
 * check and opens the entry screen on success. The electronic button builds the same record from
 * info's order and call ids, runs the same check and opens the electronic binding screen. A
 * NormalEvent on the bus closes the dialog.
 */
package dalrenix.sinforstaff.ui.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.DialogFragment;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.neo.duan.utils.EventBusUtil;
import com.neo.duan.utils.ToastUtil;

import org.greenrobot.eventbus.Subscribe;

import dalrenix.sinforstaff.IntentManager;
import dalrenix.sinforstaff.R;
import dalrenix.sinforstaff.config.ConstKey;
import dalrenix.sinforstaff.domain.BaseLogic;
import dalrenix.sinforstaff.domain.ReceiveLogic;
import dalrenix.sinforstaff.domain.model.objectmodel.CheckTaskOrderItemInfo;
import dalrenix.sinforstaff.domain.model.objectmodel.MissionInfo;
import dalrenix.sinforstaff.domain.model.objectmodel.RealNameDataInfo;
import dalrenix.sinforstaff.event.NormalEvent;
import dalrenix.sinforstaff.network.KJHttpClient;
import dalrenix.sinforstaff.ui.activity.ScanActivity;

public class BindMethodFragment extends DialogFragment {
    /**
     * Set only by the two data constructors; it is the origin of the ScanActivity intent.
     */
    Context context;
    /**
     * Each data constructor sets just one of these two records, and call ids are read from info
     * when it is non-null, otherwise from checkTaskOrderItemInfo.
     */
    MissionInfo info;
    CheckTaskOrderItemInfo checkTaskOrderItemInfo;
    private View mLayout;

    /**
     * Sets no fields; the constructors below are the ones that supply the context and the record.
     */
    public BindMethodFragment() {
    }

    /**
     * Sets info and leaves checkTaskOrderItemInfo null, so both the scan path and the electronic
     * path read their ids from info.
     */
    @SuppressLint("ValidFragment")
    public BindMethodFragment(Context context, MissionInfo info, String keyword) {
        this.context = context;
        this.info = info;
    }

    /**
     * Only checkTaskOrderItemInfo is set by this constructor, so info stays null and the call id
     * comes from checkTaskOrderItemInfo.
     */
    @SuppressLint("ValidFragment")
    public BindMethodFragment(Context context, CheckTaskOrderItemInfo checkTaskOrderItemInfo, String keyword) {
        this.context = context;
        this.checkTaskOrderItemInfo = checkTaskOrderItemInfo;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pairs with the unregister in onDestroy, so bindSuccess can receive NormalEvent posts
        // while the fragment exists.
        EventBusUtil.register(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Kept as a field because the electronic-path callbacks look up the button through mLayout
        // after this method has returned.
        mLayout = inflater.inflate(R.layout.activity_bindingmethod, container);
        // A transparent window background lets the inflated layout's own look show instead of the
        // dialog window's background.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.transparent)));

        mLayout.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        mLayout.findViewById(R.id.classical).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ScanActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt(ConstKey.SCANMODE, 6);
                bundle.putInt(ConstKey.TYPE, 3);
                // The call id goes to ScanActivity under "extras", and the scanned text comes back
                // in onActivityResult under "result".
                bundle.putString("extras", info != null ? info.getCALLID() : checkTaskOrderItemInfo.getCALLID());
                intent.putExtras(bundle);
                // Starting from the fragment routes the result to this fragment's
                // onActivityResult, which does not look at the request code.
                startActivityForResult(intent, 3);
                dismiss();
            }
        });
        mLayout.findViewById(R.id.ele_print).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RealNameDataInfo realNameDataInfo = new RealNameDataInfo();
                // Only info's order id is used, so a dialog built from checkTaskOrderItemInfo has
                // a null info and always shows the toast on this path.
                if (info != null && info.getORDERID() != null) {
                    // Block repeated taps until the site check finishes
                    mLayout.findViewById(R.id.ele_print).setClickable(false);
                    realNameDataInfo.setORDERID(info.getORDERID());
                    realNameDataInfo.setCALLID(info.getCALLID());
                    // The outcome arrives through the handler, and success opens the electronic
                    // binding screen with the order and call ids just set.
                    ReceiveLogic.Instance().checkSiteEnableFlag(getActivity(), new KJHttpClient(getActivity()), new BaseLogic.KJLogicHandle() {
                        @Override
                        public void success(int type, Object obj) {
                            IntentManager.getInstance()
                                    .goEleBind(getActivity(), realNameDataInfo);
                        }

                        @Override
                        public void failed() {

                        }

                        @Override
                        public void loadFinish() {
                            // loadFinish, not success, turns the button back on and closes the
                            // dialog, and failed adds nothing of its own.
                            mLayout.findViewById(R.id.ele_print).setClickable(true);
                            dismiss();
                        }
                    });
                } else {
                    ToastUtil.show("单号为空!");
                }
            }
        });
        return mLayout;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK with data goes on, so a cancelled scan does nothing. The scanned text
        // becomes the order id, and the call id comes from info or checkTaskOrderItemInfo.
        if (resultCode == Activity.RESULT_OK && data != null) {
            final String result = data.getStringExtra("result");
            RealNameDataInfo realNameDataInfo = new RealNameDataInfo();
            realNameDataInfo.setORDERID(result);
            realNameDataInfo.setCALLID(info != null ? info.getCALLID() : checkTaskOrderItemInfo.getCALLID());
            ReceiveLogic.Instance().checkSiteEnableFlag(getActivity(), new KJHttpClient(getActivity()), new BaseLogic.KJLogicHandle() {
                @Override
                public void success(int type, Object obj) {
                    // Only success moves on to the entry screen and closes the dialog; the other
                    // two callbacks leave the dialog as it is.
                    IntentManager.getInstance().goEntryActivity(getActivity(), realNameDataInfo);
                    dismiss();
                }

                @Override
                public void failed() {

                }

                @Override
                public void loadFinish() {

                }
            });
        }
    }

    @Subscribe
    public void bindSuccess(NormalEvent normalEvent) {
        dismiss();
    }

    @Override
    public void onDestroy() {
        // Unregistering before super.onDestroy ends event delivery to this fragment.
        EventBusUtil.unregister(this);
        super.onDestroy();
    }
}
