/*
 * Shows a confirmation dialog that compares an order's stored values with the values a staff
 * member entered, and lists only the fields that differ. The arguments are set by one of two
 * newInstance factories and copied into fields in onCreate; onCreateView inflates the layout,
 * wires the buttons and binds the views. onResume then picks one of three sources (MissionInfo,
 * AppOrderInfo or OrderNewInfo) and passes each expected/entered pair through setDta and and. When
 * every compared pair matches, or no source was given, it posts EleEvent(true) and dismisses
 * without waiting. Otherwise the user decides: cancel posts EleEvent(false), and next posts
 * EleEvent(true) and saves a preference flag, while showTip can hold next disabled behind a
 * three-tick Handler countdown.
 */
package dalrenix.sinforstaff.ui.fragment;

import android.app.DialogFragment;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.neo.duan.utils.EventBusUtil;

import java.math.BigDecimal;
import java.math.RoundingMode;

import dalrenix.sinforstaff.CommonType;
import dalrenix.sinforstaff.R;
import dalrenix.sinforstaff.domain.model.objectmodel.AppOrderInfo;
import dalrenix.sinforstaff.domain.model.objectmodel.MissionInfo;
import dalrenix.sinforstaff.domain.model.objectmodel.OrderNewInfo;
import dalrenix.sinforstaff.event.EleEvent;
import dalrenix.sinforstaff.utils.SPUtils;

public class EleNoticeFragment extends DialogFragment {

    /**
     * Binding returned by ButterKnife.bind in onCreateView; its unbind clears every bound view
     * field.
     */
    Unbinder unbinder;
    @BindView(R.id.weight)
    TextView weight;
    @BindView(R.id.count)
    TextView count;
    @BindView(R.id.transport)
    TextView transport;
    @BindView(R.id.paytype)
    TextView paytype;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.money)
    TextView money;
    @BindView(R.id.backorder)
    TextView backorder;
    @BindView(R.id.baojiafee)
    TextView baojiafee;
    @BindView(R.id.cancel)
    TextView cancel;
    @BindView(R.id.next)
    TextView next;
    /**
     * Root view inflated in onCreateView; initView looks up the buttons in it before ButterKnife
     * binding has run.
     */
    private View mLayout;

    /**
     * Static, so it is shared by all instances and holds whichever Context the latest newInstance
     * call passed; the next button uses it to write the preference flag.
     */
    static Context mContext;

    @BindView(R.id.weight_ll)
    LinearLayout weightLl;
    @BindView(R.id.count_ll)
    LinearLayout countLl;
    @BindView(R.id.transport_ll)
    LinearLayout transportLl;
    @BindView(R.id.paytype_ll)
    LinearLayout paytypeLl;
    @BindView(R.id.price_ll)
    LinearLayout priceLl;
    @BindView(R.id.money_ll)
    LinearLayout moneyLl;
    @BindView(R.id.backorder_ll)
    LinearLayout backorderLl;
    @BindView(R.id.baojia_ll)
    LinearLayout baojiaLl;
    @BindView(R.id.hide_tel_ll)
    LinearLayout hideTel;
    /**
     * Set only by the second newInstance factory; it selects the third comparison branch in
     * onResume.
     */
    private OrderNewInfo newInfo;

    /**
     * Copies the arguments into fields for onResume to compare; keys the chosen factory did not
     * put read from the Bundle as null, 0 or 0f.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        missionInfo = (MissionInfo) getArguments().getSerializable("missionInfo");
        data = (AppOrderInfo) getArguments().getSerializable("data");
        newInfo = (OrderNewInfo) getArguments().getSerializable("OrderNewInfo");
        mWeight = getArguments().getString("weight");
        mCount = getArguments().getString("count");
        mTranport = getArguments().getString("transport");
        mPaytype = getArguments().getString("paytype");
        mYunfee = getArguments().getString("yunfee");
        mGoodsmoney = getArguments().getString("goodsmoney");
        mBack = getArguments().getString("back");
        mBaojiafee = getArguments().getString("baojiafee");
        // The second factory stores no rate, so it reads as 0f there; only the MissionInfo and
        // AppOrderInfo branches use it.
        rate = getArguments().getFloat("rate");
        // An ishide of 1 turns the entered privacy label into 是; any other value leaves the 否
        // default from the field.
        vPrivacy = getArguments().getInt("ishide");
        if (vPrivacy == 1) {
            mPrivacy = "是";
        }
        // 设置为无菜单样式
        setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_Holo_Light_DialogWhenLarge_NoActionBar);
    }

    /**
     * Factory for the MissionInfo or AppOrderInfo flow; onResume checks missionInfo first and data
     * second, so only one of them decides the branch, and the entered values are kept as text for
     * textual comparison.
     */
    public static EleNoticeFragment newInstance(Context context, MissionInfo missionInfo, AppOrderInfo data, String weight, String count, String transport, String paytype,
                                                String yunfee, String goodsmoney, String back, String baojiafee, Float rate, int ishide) {
        EleNoticeFragment f = new EleNoticeFragment();
        Bundle args = new Bundle();
        args.putSerializable("missionInfo", missionInfo);
        args.putSerializable("data", data);
        args.putString("weight", weight);
        args.putString("count", count);
        args.putString("transport", transport);
        args.putString("paytype", paytype);
        args.putString("yunfee", yunfee);
        args.putString("goodsmoney", goodsmoney);
        args.putString("back", back);
        args.putString("baojiafee", baojiafee);
        args.putFloat("rate", rate);
        args.putInt("ishide", ishide);
        // Kept in the static field, not in the Bundle, so it is not part of the saved arguments.
        mContext = context;
        f.setArguments(args);
        return f;
    }

    /**
     * Factory for the OrderNewInfo flow; it omits transport, rate, ishide and baojiafee, whose
     * rows that branch hides, and takes count before weight, unlike the first factory.
     */
    public static EleNoticeFragment newInstance(Context context, OrderNewInfo newInfo, String count, String weight, String paytype,
                                                String yunfee, String goodsmoney, String back) {
        EleNoticeFragment f = new EleNoticeFragment();
        Bundle args = new Bundle();
        args.putSerializable("OrderNewInfo", newInfo);
        args.putString("count", count);
        args.putString("weight", weight);
        args.putString("paytype", paytype);
        args.putString("yunfee", yunfee);
        args.putString("goodsmoney", goodsmoney);
        args.putString("back", back);
        mContext = context;
        f.setArguments(args);
        return f;
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        mLayout = inflater.inflate(R.layout.layout_elenoticepop, container);
        // Replaces the dialog window's default background with the transparent color resource, so
        // only the inflated layout is visible.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.transparent)));
        // Runs before ButterKnife.bind, which is why initView finds the buttons through
        // findViewById instead of the bound cancel and next fields.
        initView();

        // After this the annotated fields are set; onResume and showTip, which run later in the
        // lifecycle, rely on them.
        unbinder = ButterKnife.bind(this, mLayout);
        return mLayout;
    }

    /**
     * Source objects for onResume: missionInfo is checked first, then data; both come from the
     * first factory.
     */
    MissionInfo missionInfo;
    AppOrderInfo data;
    /**
     * Entered values as text; onResume overwrites mBack with its display label before comparing,
     * and sets mBaojiafee to 0.0 when it is null or empty.
     */
    String mWeight, mCount, mTranport, mPaytype, mYunfee, mGoodsmoney, mBack, mBaojiafee;

    @BindView(R.id.tv_hide_tel)
    TextView tvHideTel;
    @BindView(R.id.tv_weight_tip)
    TextView tvWeightTip;
    /**
     * Entered privacy label; vPrivacy holds the raw ishide argument it is derived from.
     */
    String mPrivacy = "否";
    int vPrivacy;

    /**
     * Wires both buttons: cancel posts EleEvent(false), next posts EleEvent(true) and sets the
     * ELEFRAGMENT preference to true; both then dismiss.
     */
    private void initView() {

        TextView cancel = (TextView) mLayout.findViewById(R.id.cancel);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventBusUtil.postEvent(new EleEvent(false));
                dismiss();
            }
        });
        TextView yes = (TextView) mLayout.findViewById(R.id.next);
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventBusUtil.postEvent(new EleEvent(true));
                // Only an explicit next press records the flag; the automatic confirmations in
                // onResume post the same event without writing it.
                SPUtils.put(mContext, "ELEFRAGMENT", true);
                dismiss();
            }
        });
    }

    /**
     * Multiplier applied to the goods value to get the insurance fee in the first two branches of
     * onResume.
     */
    Float rate;
    /**
     * Computed fee for the MissionInfo branch; as a field it keeps its value across onResume
     * calls, while the AppOrderInfo branch uses a local of the same name.
     */
    String fee = "";

    /**
     * Fills the rows each time the dialog resumes: each branch builds expected labels from its
     * source, feeds every expected/entered pair to setDta, runs showTip, and auto-confirms when
     * all pairs match. Integer.parseInt and Float.parseFloat on mCount and mWeight throw unless
     * both arguments are numeric text.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (missionInfo != null) {
            // A missing entered fee counts as 0.0, so it can match the 0.0 the calculation yields
            // for a zero fee.
            if (mBaojiafee == null || mBaojiafee.length() < 1) {
                mBaojiafee = "0.0";
            }
            if (missionInfo.getGOODSVALUE() != null) {
                String goodsvalue = missionInfo.getGOODSVALUE();
                if (!TextUtils.isEmpty(goodsvalue)) {
                    // Goods value times rate, rounded up to a whole number and printed as a
                    // double; for example 5000 at rate 0.5 gives 2500.0.
                    fee = String.valueOf(Math.ceil(Float.parseFloat(goodsvalue) * rate));
                    // Leading zeros are stripped only to measure the length below; fee was already
                    // computed from the unstripped text.
                    goodsvalue = goodsvalue.replaceAll("^(0+)", "");
                    // A value shorter than four characters after stripping, such as 500 or 0
                    // (which strips to empty), gets the 3.0 minimum whatever the rate; .0, left
                    // from 0.0, is exempt.
                    if (goodsvalue.length() < 4 && !".0".equals(goodsvalue)) {
                        fee = "3.0";
                    }
                    // A nonzero fee below 3 is raised to 3.0; a zero fee, such as 5000 at rate 0,
                    // is normalised to 0.0 next.
                    if (Float.parseFloat(fee) < 3f && Float.parseFloat(fee) != 0f) {
                        fee = "3.0";
                    }
                    if (Float.parseFloat(fee) == 0f) {
                        fee = "0.0";
                    }
                } else {
                    // The fee row is hidden here, but setDta below sets its visibility again from
                    // the fee comparison.
                    baojiaLl.setVisibility(View.GONE);
                }
            }
            // When GOODSVALUE is null, fee keeps its previous value, or becomes 0.0 if it is still
            // empty.
            if (fee == null || fee.length() < 1) {
                fee = "0.0";
            }
            setDta(fee, mBaojiafee, baojiaLl, baojiafee);
            String pay;
            pay = "";
            // Maps the payment code to the label the entered paytype is compared with: P01 and P02
            // get their own labels, any other non-empty code gets the third, and an empty code
            // stays empty.
            if ("P01".equals(missionInfo.getPAYMENTID())) {
                pay = "寄付";
            } else if ("P02".equals(missionInfo.getPAYMENTID())) {
                pay = "到付";
            } else if (!TextUtils.isEmpty(missionInfo.getPAYMENTID())) {
                pay = "月结";
            }
            String sBack;
            sBack = "否";
            // Only a GOODSFLAG of 1 gives 是. The entered 1 and 2 map below to 是 with a suffix, so
            // they never equal this plain 是 and keep the row visible.
            if (missionInfo.getGOODSFLAG() == 1) {
                sBack = "是";
            }
            if ("2".equals(mBack)) {
                mBack = "是, 电子单";
            } else if ("1".equals(mBack)) {
                mBack = "是, 纸质";
            } else {
                mBack = "否";
            }
            // A stored count of 0 or 0.0 is rewritten to 1 on the MissionInfo object, so an
            // entered count of 1 matches it.
            if ("0".equals(missionInfo.getPACKNUM()) || "0.0".equals(missionInfo.getPACKNUM())) {
                missionInfo.setPACKNUM("1");
            }
            String sPrivacy = "否";
            if (missionInfo != null && missionInfo.getvPrivacy() == 1) {
                sPrivacy = "是";
            }

            setDta(missionInfo.getWEIGHT(), mWeight, weightLl, weight);
            setDta(missionInfo.getPACKNUM(), mCount, countLl, count);
            setDta(pay, mPaytype, paytypeLl, paytype);
            // This flow always expects 0.0 freight and the 快运 transport label, so any other
            // entered freight or transport shows as a difference.
            setDta("0.0", mYunfee, priceLl, price);
            setDta(missionInfo.getGOODSMONEY(), mGoodsmoney, moneyLl, money);
            setDta(sBack, mBack, backorderLl, backorder);
            setDta("快运", mTranport, transportLl, transport);
            setDta(sPrivacy, mPrivacy, hideTel, tvHideTel);
            // Runs before the match test, so a low-weight warning can start its countdown even
            // when the dialog then dismisses itself.
            showTip(Integer.parseInt(mCount), Float.parseFloat(mWeight));
            // The same pairs as the setDta calls above, including the fee; all must be textually
            // equal for the dialog to skip user confirmation.
            if (and(missionInfo.getWEIGHT(), mWeight) &&
                    and(missionInfo.getPACKNUM(), mCount) &&
                    and(pay, mPaytype) &&
                    and(sBack, mBack) &&
                    and("0.0", mYunfee) &&
                    and(missionInfo.getGOODSMONEY(), mGoodsmoney) &&
                    and(sPrivacy, mPrivacy) &&
                    and(fee, mBaojiafee) &&
                    and("快运", mTranport)) {
                EventBusUtil.postEvent(new EleEvent(true));
                dismiss();
            }
        } else if (data != null) {
            // A local fee, so this branch starts from an empty value on every resume whatever the
            // field holds.
            String fee = "";
            if (mBaojiafee == null || mBaojiafee.length() < 1) {
                mBaojiafee = "0.0";
            }
            if (data.getvInsuranceFee() != null) {
                String goodsvalue = data.getvInsuranceFee();
                if (!TextUtils.isEmpty(goodsvalue)) {
                    fee = String.valueOf(Math.ceil(Float.parseFloat(goodsvalue) * rate));
                    goodsvalue = goodsvalue.replaceAll("^(0+)", "");
                    if (goodsvalue.length() < 4 && !".0".equals(goodsvalue)) {
                        fee = "3.0";
                    }
                    if (Float.parseFloat(fee) < 3f && Float.parseFloat(fee) != 0f) {
                        fee = "3.0";
                    }
                    if (Float.parseFloat(fee) == 0f) {
                        fee = "0.0";
                    }
                } else {
                    baojiaLl.setVisibility(View.GONE);
                }
            }
            if (fee == null || fee.length() < 1) {
                fee = "0.0";
            }
            setDta(fee, mBaojiafee, baojiaLl, baojiafee);
            String sPaytype;
            sPaytype = "";
            // Payment codes here are 1 and 2 rather than P01 and P02, mapped to the same three
            // labels.
            if ("1".equals(data.getvPaytype())) {
                sPaytype = "寄付";
            } else if ("2".equals(data.getvPaytype())) {
                sPaytype = "到付";
            } else if (!TextUtils.isEmpty(data.getvPaytype())) {
                sPaytype = "月结";
            }
            String sBack;
            sBack = "否";
            if ("1".equals(data.getvOrderFlag())) {
                sBack = "是";
            }
            // Only an entered 1 becomes 是, without a suffix, so it can match the expected 是 from
            // vOrderFlag.
            if ("1".equals(mBack)) {
                mBack = "是";
            } else {
                mBack = "否";
            }
            String transway = "";
            // T01, T02 and T03 map to labels; any other code leaves an empty label, which matches
            // only an empty or blank entered transport.
            if ("T01".equals(data.getvTranWay())) {
                transway = "空运";
            } else if ("T02".equals(data.getvTranWay())) {
                transway = "快运";
            } else if ("T03".equals(data.getvTranWay())) {
                transway = "货运";
            }
            if ("0".equals(data.getvPacknum()) || "0.0".equals(data.getvPacknum())) {
                data.setvPacknum("1");
            }
            String sPrivacy = "否";
            if (data != null && data.getvPrivacy() == 1) {
                sPrivacy = "是";
            }

            setDta(data.getvPayWeight(), mWeight, weightLl, weight);
            setDta(data.getvPacknum(), mCount, countLl, count);
            setDta(sPaytype, mPaytype, paytypeLl, paytype);
            setDta(data.getvFreight(), mYunfee, priceLl, price);
            setDta(sBack, mBack, backorderLl, backorder);
            setDta(transway, mTranport, transportLl, transport);
            setDta(data.getvGoodsMoney(), mGoodsmoney, moneyLl, money);
            setDta(sPrivacy, mPrivacy, hideTel, tvHideTel);
            showTip(Integer.parseInt(mCount), Float.parseFloat(mWeight));
            if (and(data.getvPayWeight(), mWeight) &&
                    and(data.getvPacknum(), mCount) &&
                    and(sPaytype, mPaytype) &&
                    and(data.getvFreight(), mYunfee) &&
                    and(sBack, mBack) &&
                    and(transway, mTranport) &&
                    and(data.getvGoodsMoney(), mGoodsmoney) &&
                    and(sPrivacy, mPrivacy) &&
                    and(fee, mBaojiafee)) {
                EventBusUtil.postEvent(new EleEvent(true));
                dismiss();
            }
        } else if (newInfo != null) {
            setDta(newInfo.getReadweight(), mWeight, weightLl, weight);
            setDta(newInfo.getPacknum(), mCount, countLl, count);
            // The stored payment id and the entered paytype both go through CommonType.getByCode,
            // so they are compared after the same lookup.
            setDta(CommonType.getByCode(newInfo.getPaymentid()), CommonType.getByCode(mPaytype), paytypeLl, paytype);
            setDta(newInfo.getMoney(), mYunfee, priceLl, price);
            setDta(newInfo.getGoodsmoney(), mGoodsmoney, moneyLl, money);
            setDta(newInfo.getGoodsid(), mBack, backorderLl, backorder);
            setDta(0, 0, transportLl, transport);
            setDta(0, 0, hideTel, tvHideTel);
            setDta(0, 0, baojiaLl, baojiafee);
            showTip(Integer.parseInt(mCount), Float.parseFloat(mWeight));
            if (and(newInfo.getReadweight(), mWeight) &&
                    and(newInfo.getPacknum(), mCount) &&
                    and(CommonType.getByCode(newInfo.getPaymentid()), CommonType.getByCode(mPaytype)) &&
                    and(newInfo.getMoney(), mYunfee) &&
                    and(newInfo.getGoodsid(), mBack) &&
                    and(newInfo.getGoodsmoney(), mGoodsmoney)) {
                EventBusUtil.postEvent(new EleEvent(true));
                dismiss();
            }
        } else {
            // With no source object there is nothing to compare, so the dialog confirms and closes
            // at once.
            EventBusUtil.postEvent(new EleEvent(true));
            dismiss();
        }
    }

    /**
     * Compares the trimmed String.valueOf forms, so the test is textual: null equals null or the
     * text null, 2.5 differs from 2.50, and 1 differs from 1.0.
     */
    public boolean and(Object key, Object value) {
        return String.valueOf(key).trim().equals(String.valueOf(value).trim());
    }

    /**
     * Hides the row when expected and entered agree by and; otherwise shows it as the expected
     * value, an arrow and the entered value in red, e.g. 2.5 → 3.0.
     */
    public void setDta(Object key, Object value, LinearLayout ll, TextView tv) {
        String text1 = String.valueOf(key);
        String text2 = String.valueOf(value);
        if (and(text1, text2)) {
            ll.setVisibility(View.GONE);
        } else {
            ll.setVisibility(View.VISIBLE);
            tv.setText(Html.fromHtml(text1 + " → <font color='#ff0000'>" + text2 + "</font>"));
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Number shown on the next button in the current tick.
     */
    private int textTime = 0;
    /**
     * Countdown start; showTip resets it to 3, and each tick copies it into textTime and then
     * decrements it.
     */
    private int maxTime = 3;
    /**
     * Created with the Looper of the thread that constructs the fragment, so every tick runs on
     * that thread.
     */
    private Handler mHandler = new Handler();

    /**
     * One countdown tick. The first runs at once from showTip and the rest follow every second,
     * showing 3, 2 and 1; at 0 the button is re-enabled in red with no number.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // handler自带方法实现定时器
            mHandler.postDelayed(this, 1000);
            // Post-decrement: textTime takes the current maxTime, e.g. 3, while maxTime drops to
            // 2, so the first tick shows 3.
            textTime = maxTime--;
            if (next != null) {
                next.setText("继续,下一步(" + textTime + ")");
            }
            if (textTime == 0) {
                // This run already scheduled the next tick at its start, so removing it here is
                // what ends the chain.
                mHandler.removeCallbacks(runnable);
                next.setText("继续,下一步");
                next.setTextColor(Color.parseColor("#FF3333"));
                next.setEnabled(true);
            }
        }
    };

    /**
     * 预警提示
     *
     * @param packNum 件数
     * @param weight  重量
     */
    private void showTip(int packNum, float weight) {
        // Hidden first, so an earlier warning disappears when the current values no longer trigger
        // it.
        tvWeightTip.setVisibility(View.GONE);

        // Warns only for more than one package weighing under 2 kg in total, e.g. 3 packages at
        // 1.0 kg.
        if (packNum > 1 && weight < 2.0f) {
            // Average per package rounded half-up to one decimal: 1.0 / 3 gives 0.3.
            String avgWeight = new BigDecimal(weight / packNum).setScale(1, RoundingMode.HALF_UP).toString();
            tvWeightTip.setVisibility(View.VISIBLE);
            tvWeightTip.setText("预警提示: 当前件数" + packNum + "、重量" + weight + "kg，平均每件重量不足" + avgWeight + "kg，请确认录入信息是否无误！");
            // Shows next greyed out with the countdown's starting text until the runnable enables
            // it again.
            next.setText("继续,下一步(3)");
            next.setTextColor(Color.parseColor("#999999"));
            next.setEnabled(false);
            // Cancels a tick still pending from an earlier resume and resets maxTime, so only one
            // chain runs and it restarts from 3.
            mHandler.removeCallbacks(runnable);
            maxTime = 3;
            mHandler.post(runnable);
        }
    }

}
