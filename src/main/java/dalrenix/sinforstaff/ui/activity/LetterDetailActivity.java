/*
 * Shows the details of one letter whose id arrives in the launching Intent. initViews reads the
 * id, labels each detail row and attaches an image adapter to the picture grid; initData then
 * requests the letter by that id, and on success setData fills the rows, colours the status and
 * hides the sections that the letter's FLAG rules out. A null, unparsable or empty response shows
 * a toast and closes the screen. Tapping a picture opens PhotoActivity with that picture's URL.
 */
package dalrenix.sinforstaff.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnItemClick;

import com.neo.duan.mvp.present.BasePresenter;
import com.neo.duan.utils.ToastUtil;

import java.util.ArrayList;

import dalrenix.sinforstaff.R;
import dalrenix.sinforstaff.adapter.NineImageByUrl2Adapter;
import dalrenix.sinforstaff.domain.BaseLogic;
import dalrenix.sinforstaff.domain.CeoLogic;
import dalrenix.sinforstaff.domain.model.CeoModel;
import dalrenix.sinforstaff.domain.model.objectmodel.CeoResponseInfo;
import dalrenix.sinforstaff.ui.BaseActivity;

public class LetterDetailActivity extends BaseActivity {

    /**
     * Letter id from the Intent extra "id"; stays empty when the extra is missing, and initData
     * sends whatever value it holds.
     */
    private String seqid = "";
    @BindView(R.id.ll_files)
    LinearLayout mLlFiles;
    @BindView(R.id.ll_detail)
    LinearLayout mLlDetail;
    @BindView(R.id.ll_process)
    LinearLayout mLlProcess;
    @BindView(R.id.ll_reply)
    LinearLayout mLlReply;
    @BindView(R.id.ll_myinfo)
    LinearLayout mLlMyinfo;
    @BindView(R.id.ll_code_and_status)
    LinearLayout mLlCodeDetail;
    /**
     * Row containers rather than TextViews: each holds child views with ids title and value, plus
     * title2 and value2 in the code-and-status row, which the setLeft/Right helpers look up.
     */
    @BindView(R.id.code_and_status)
    View mCodeDetail;
    @BindView(R.id.entry_time)
    View mEntryTime;
    @BindView(R.id.process_date)
    View mProcessDate;
    @BindView(R.id.telephone)
    View mTelephone;
    @BindView(R.id.email)
    View mEmail;
    @BindView(R.id.letter_title)
    View mTitle;
    @BindView(R.id.type)
    View mType;
    @BindView(R.id.content)
    View mContent;
    @BindView(R.id.reply_date)
    View mReplyDate;
    @BindView(R.id.reply_content)
    View mReplyContent;
    @BindView(R.id.gv_pictures)
    GridView gvpictures;
    NineImageByUrl2Adapter mAdapter;
    /**
     * Starting limit for the adapter; setData replaces it with the image count reported by the
     * server.
     */
    int numphoto = 3;
    ArrayList<String> image = new ArrayList<>();

    @Override
    public void initTop() {
        enableTop(true);
        enableTitle(true, "信件详情");
        enableBack(true);
    }

    @Override
    public void initLayouts() {
        setContentView(R.layout.activity_letter_detail);
    }

    @Override
    public void initViews() {
        // getExtras returns null when the Intent carries no extras, so both that case and a
        // missing key leave seqid empty.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null && bundle.containsKey("id")) {
            seqid = bundle.getString("id");
        }

        httpClient = getHttpClient();
        // The code-and-status row holds two label/value pairs, so its second label goes through
        // setLeftValue2.
        setLeftValue(mCodeDetail,"信件编码:");
        setLeftValue2(mCodeDetail,"状态:");
        setLeftValue(mEntryTime,"写信时间:");
        setLeftValue(mEmail,"电子邮箱:");
        setLeftValue(mTelephone,"联系电话:");
        setLeftValue(mType,"信件类型:");
        setLeftValue(mTitle,"信件标题:");
        setLeftValue(mContent,"信件内容:");
        setLeftValue(mProcessDate,"受理时间:");
        setLeftValue(mReplyDate,"回复时间:");
        setLeftValue(mReplyContent,"回复内容:");
        // A transparent selector removes the default highlight drawn on tapped grid cells.
        gvpictures.setSelector(new ColorDrawable(Color.TRANSPARENT));

        gvpictures.setColumnWidth(15);
        mAdapter = new NineImageByUrl2Adapter(this, image);
        mAdapter.setMaxImages(numphoto);
        gvpictures.setAdapter(mAdapter);
    }

    /**
     * Each helper finds a child TextView by a fixed id inside the given row; a row lacking that
     * child makes setText throw NullPointerException.
     */
    private void setLeftValue(View view, String value) {
        ((TextView) view.findViewById(R.id.title)).setText(value);
    }

    private void setRightValue(View view, String value) {
        ((TextView) view.findViewById(R.id.value)).setText(value);
    }

    private void setLeftValue2(View view, String value) {
        ((TextView) view.findViewById(R.id.title2)).setText(value);
    }

    private void setRightValue2(View view, String value) {
        ((TextView) view.findViewById(R.id.value2)).setText(value);
    }

    @Override
    public void initData() {
        showLoading();
        CeoLogic.Instance().getDetail(mContext, httpClient, seqid, new BaseLogic.KJLogicHandle() {
            @Override
            public void success(int what, Object msg) {
                // Parses the raw response text; a null model, a null list and an empty list are
                // all treated as failure, and only the first element is shown.
                CeoModel model = CeoModel.getData(msg.toString(), CeoModel.class);
                if (model == null || model.getData() == null || model.getData().size() <= 0) {
                    ToastUtil.show("获取数据失败");
                    closeActivity();
                } else {
                    setData((CeoResponseInfo) model.getData().get(0));
                }
            }

            @Override
            public void failed() {

            }

            @Override
            public void loadFinish() {
                hideLoading();
            }
        });
    }

    @Override
    public void initListeners() {

    }

    @Override
    public BasePresenter initPresents() {
        return null;
    }

    @OnItemClick(R.id.gv_pictures)
    public void addPhoto(AdapterView<?> arg0, View view, int position, long arg3) {
        Intent intent = new Intent(this, PhotoActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("ID", position);
        bundle.putString("url", image.get(position));
        bundle.putBoolean("onlyShow", true);
        intent.putExtras(bundle);
        startActivityForResult(intent, 99);
    }

    public void setData(CeoResponseInfo info) {
        setRightValue(mCodeDetail,info.getSEQID());//信件编号
        setRightValue2(mCodeDetail,info.getStatusStr());//状态

        // FLAG picks the status text colour and the field that fills the reply row: 2 uses
        // ACCEPTCONTENT, while 1, 3 and 4 use REPLYCONTENT; any other value leaves both the colour
        // and the reply row untouched.
        switch (info.getFLAG()) {
            case 1:
                ((TextView) mCodeDetail.findViewById(R.id.value2)).setTextColor(mContext.getResources().getColor(R.color.common_yellow));
                setRightValue(mReplyContent, info.getREPLYCONTENT());//回复内容
                break;
            case 2:
                ((TextView) mCodeDetail.findViewById(R.id.value2)).setTextColor(mContext.getResources().getColor(R.color.green));
                setRightValue(mReplyContent, info.getACCEPTCONTENT());//回复内容
                break;
            case 3:
                ((TextView) mCodeDetail.findViewById(R.id.value2)).setTextColor(mContext.getResources().getColor(R.color.blue));
                setRightValue(mReplyContent, info.getREPLYCONTENT());//回复内容
                break;
            case 4:
                ((TextView) mCodeDetail.findViewById(R.id.value2)).setTextColor(mContext.getResources().getColor(R.color.red_btn));
                setRightValue(mReplyContent, info.getREPLYCONTENT());//回复内容
                break;
        }

        setRightValue(mEntryTime,info.getENTERDATE());//发表时间
        setRightValue(mEmail,info.getEMAIL());//邮箱
        setRightValue(mTelephone,info.getCELLPHONE());//电话
        setRightValue(mType,info.getTYPE());//信件类型
        setRightValue(mTitle,info.getTITLE());//信件标题
        setRightValue(mContent,info.getCONTENTS());//信件内容
        setRightValue(mProcessDate,info.getACCEPTTIME());//受理时间
        setRightValue(mReplyDate,info.getENDTIME());//完结时间
        // The limit comes from imgcount before the URLs are appended; when imgcount is 0 the whole
        // files block is hidden, whatever getImgs returned.
        mAdapter.setMaxImages(info.getimgcount());// 设置最多可携带图片数
        mAdapter.appendList(info.getImgs());
        if (info.getimgcount() == 0) {
            mLlFiles.setVisibility(View.GONE);
        }

        // Sections by FLAG: 1 hides processing and reply, 2 hides only reply, and 3, 4 or any
        // other value keep both visible; nothing here makes a hidden section visible again.
        switch (info.getFLAG()) {
            case 1:
                hideProcessLl();
                hideReplyLl();
                break;
            case 2:
                hideReplyLl();
                break;
        }
    }

    private void hideReplyLl(){
        mLlReply.setVisibility(View.GONE);
    }

    private void hideProcessLl(){
        mLlProcess.setVisibility(View.GONE);
    }

}
