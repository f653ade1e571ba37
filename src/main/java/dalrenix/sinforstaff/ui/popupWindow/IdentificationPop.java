/*
 * Popup with a multi-line text box and a commit button. On commit, the typed text and the type
 * given to the constructor go to OCRRecognitionReq.getOCR, and the popup closes. The constructor
 * inflates the layout, binds it with ButterKnife and starts the push_bottom_in_2 animation on the
 * ll_popup container. It then sets width and height to MATCH_PARENT, replacing the screen-fraction
 * sizes passed to the superclass. initViews looks up the text box and the button and sets the
 * commit listener.
 */
package dalrenix.sinforstaff.ui.popupWindow;

import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.classichu.lineseditview.LinesEditView;
import com.neo.duan.AppBaseApplication;
import com.neo.duan.ui.popupwindow.base.AppBasePopupWindow;
import com.neo.duan.ui.widget.recyclerview.XRecyclerView;

import dalrenix.sinforstaff.R;
import dalrenix.sinforstaff.domain.OCRRecognitionReq;
import dalrenix.sinforstaff.ui.activity.EleBindActivity;

public class IdentificationPop extends AppBasePopupWindow {

    LinesEditView contentTxt;
    XRecyclerView mRecyclerView;
    ImageView cancel;
    Button commit;
    EleBindActivity eleBindActivity;
    /**
     * Sent to getOCR with the text. It is stored after initViews runs, but the listener reads it
     * only on a tap, so it sees the constructor's value.
     */
    int type = 0;

    /**
     * Text sent by the last commit; each commit overwrites it.
     */
    String contain = "";

    public LinesEditView getContentTxt() {
        return contentTxt;
    }

    public XRecyclerView getItemView() {
        return mRecyclerView;
    }

    public ImageView getCancel() {
        return cancel;
    }

    public Button getCommit() {
        return commit;
    }

    public IdentificationPop(Context context, int type) {
        // The size arguments are a third of the screen width and half of the screen height.
        // setWidth and setHeight below change both to MATCH_PARENT.
        super(context, View.inflate(context, R.layout.layout_identificationpop, null),
                AppBaseApplication.mDeviceInfo.screenWith / 3,
                AppBaseApplication.mDeviceInfo.screenHeight / 2);
        ButterKnife.bind(this, mContentView);
        LinearLayout linearLayout = (LinearLayout) mContentView.findViewById(R.id.ll_popup);
        Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.push_bottom_in_2);
        linearLayout.startAnimation(animation);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        // Focusable so the text box can receive key input.
        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(false);

        // initViews needs mContentView, which the superclass constructor has set by this point.
        initViews();
        this.type = type;
    }

    @Override
    public void initLayouts() {

    }

    @Override
    public void initViews() {
        contentTxt = (LinesEditView) mContentView.findViewById(R.id.message);
        commit = (Button) mContentView.findViewById(R.id.commit_btn);
        commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is read at tap time and sent with type before the popup is dismissed.
                contain = contentTxt.getContentText();
                OCRRecognitionReq.getOCR(contain,type);
                dismiss();
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public void initEvents() {

    }

    @Override
    public void initListeners() {

    }
}
