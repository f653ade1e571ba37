/*
 * Shows call and SMS dialogs for a list of phone items held on the instance. One of the
 * setPhoneItems overloads must run before any show method, because it stores the list and builds
 * the ItemAdapter that each dialog binds to. show() dials at once when there is a single item;
 * otherwise it lists the items and dials the chosen one. show(listener) passes row clicks to the
 * caller, and showMore maps rows 0 and 1 to calling or texting mPhone. Each dialog shown replaces
 * the stored alertDialog.
 */
package dalrenix.sinforstaff.utils;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.widget.TextView;

import com.neo.duan.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import dalrenix.sinforstaff.adapter.ItemAdapter;
import dalrenix.sinforstaff.domain.model.objectmodel.ItemInfo;

public class CallUtils {
    Context mContext;
    private AlertDialog alertDialog;
    /**
     * Starts as an empty list, so the size checks in the show methods return early instead of
     * failing when setPhoneItems has not been called.
     */
    List<ItemInfo> phoneItems = new ArrayList<>();
    private ItemAdapter itemAdapter;
    /**
     * Counts calls started from the multi-number dialog in show(); it is incremented only after
     * startActivity returns.
     */
    int click;
    int type;
    String mPhone;

    public CallUtils(Context context) {
        this.mContext = context;
    }


    public void setPhoneItems(List<ItemInfo> itemInfos) {
        this.phoneItems = itemInfos;
        // The adapter is rebuilt on every call, so later dialogs list exactly the items passed
        // here.
        itemAdapter = new ItemAdapter(mContext, phoneItems);
    }

    public void show() {
        if (mContext == null || phoneItems.size() == 0) {
            return;
        }

        // With exactly one item no dialog appears, and that item's name is used directly as the
        // number to dial.
        if (phoneItems.size() == 1) {
            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phoneItems.get(0).getItemName()));
            // If CALL_PHONE has not been granted, the method returns silently with no prompt or
            // toast.
            if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            mContext.startActivity(intent);
            return;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        TextView textView = new TextView(mContext);
        textView.setText("呼叫号码");
        textView.setTextColor(Color.parseColor("#262626"));
        textView.setTextSize(16);
        textView.setPadding(42, 32, 42, 0);
        builder.setCustomTitle(textView);
        builder.setNegativeButton("取消", null);
        builder.setAdapter(itemAdapter, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // which is the adapter row index; the bound check keeps get() inside phoneItems.
                if (which < phoneItems.size()) {
                    String name = phoneItems.get(which).getItemName();
                    // A row with an empty name is ignored, so no call is placed with a bare "tel:"
                    // URI.
                    if (TextUtils.isEmpty(name)) {
                        return;
                    }
                    Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + name));
                    if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                        return;
                    }
                    mContext.startActivity(intent);
                    click++;
                }
            }
        });

        alertDialog = builder.create();
        alertDialog.show();
    }

    public void show(DialogInterface.OnClickListener onClickListener) {
        if (mContext == null || phoneItems.size() == 0) {
            return;
        }
        // Unlike show(), a missing SMS permission is reported with a toast before any dialog is
        // built.
        if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.SEND_SMS) != PackageManager.PERMISSION_GRANTED) {
            ToastUtil.show("请手动开启短信权限");
            return;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        TextView textView = new TextView(mContext);
        textView.setText("发送短信");
        textView.setTextColor(Color.parseColor("#262626"));
        textView.setTextSize(16);
        textView.setPadding(42, 32, 42, 0);
        builder.setCustomTitle(textView);
        builder.setNegativeButton("取消", null);
        // Row clicks go straight to the caller's listener, and this class takes no action on the
        // selection itself.
        builder.setAdapter(itemAdapter, onClickListener);
        alertDialog = builder.create();
        alertDialog.show();
    }


    public void setPhoneItems(List<ItemInfo> itemInfos, String phone) {
        this.phoneItems = itemInfos;
        // mPhone is the number that showMore calls or texts; the list only supplies the row labels
        // shown in the dialog.
        this.mPhone = phone;
        itemAdapter = new ItemAdapter(mContext, phoneItems);
    }

    public void showMore() {
        // showMore also needs a non-empty mPhone, which only this two-argument overload sets.
        if (mContext == null || phoneItems.size() == 0 || TextUtils.isEmpty(mPhone)) {
            return;
        }
        if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.SEND_SMS) != PackageManager.PERMISSION_GRANTED) {
            ToastUtil.show("请手动开启短信权限");
            return;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        TextView textView = new TextView(mContext);
        textView.setText("请选择");
        textView.setTextColor(Color.parseColor("#262626"));
        textView.setTextSize(16);
        textView.setPadding(42, 32, 42, 0);
        builder.setCustomTitle(textView);
        builder.setNegativeButton("取消", null);
        builder.setAdapter(itemAdapter, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {

                // Actions depend on row position, not on item content: row 0 calls mPhone, row 1
                // texts it, and any other row does nothing.
                if (which == 0) {
                    Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + mPhone));
                    if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                        return;
                    }
                    mContext.startActivity(intent);
                }

                if (which == 1) {
                    Uri smsToUri = Uri.parse("smsto:" + mPhone);
                    Intent sendIntent = new Intent(Intent.ACTION_SENDTO, smsToUri);
                    // ACTION_SENDTO opens a message composer with this text filled in through the
                    // sms_body extra; nothing is sent automatically.
                    sendIntent.putExtra("sms_body", "【示例快运】您好， ");
                    mContext.startActivity(sendIntent);
                }

            }
        });

        alertDialog = builder.create();
        alertDialog.show();
    }
}
