/*
 * Lets the user fill the address box by typing or from a picture, and submits the text for
 * recognition. The commit button sends the typed text to OCRRecognitionReq.getOCR together with i.
 * The picture path runs from the UploadImagePop popup to IPhotoUtils (gallery or camera), then
 * through the crop in onActivityResult. UploadFileUtils uploads the cropped bitmap, and listener
 * passes the first uploaded path to AddressRecognitionReq.getImageAddress. EvenType events of the
 * two picture-recognition types reach picRecognition through EventBus, which is registered in
 * onCreate and unregistered in onDestroy, and refill the text box.
 */
package dalrenix.sinforstaff.ui.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.DialogFragment;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.LinearLayout;

import com.classichu.lineseditview.LinesEditView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import dalrenix.sinforstaff.R;
import dalrenix.sinforstaff.domain.AddressRecognitionReq;
import dalrenix.sinforstaff.domain.OCRRecognitionReq;
import dalrenix.sinforstaff.domain.model.AddressRecognitionModel;
import dalrenix.sinforstaff.listener.FinishUploadListener;
import dalrenix.sinforstaff.listener.UploadImageListener;
import dalrenix.sinforstaff.ui.BaseActivity;
import dalrenix.sinforstaff.ui.popupWindow.UploadImagePop;
import dalrenix.sinforstaff.utils.EvenType;
import dalrenix.sinforstaff.utils.IPhotoUtils;
import dalrenix.sinforstaff.utils.UploadFileUtils;

/**
 * 地址识别
 */
public class ShibieFragment extends DialogFragment {
    private View mLayout;
    private LayoutInflater mInflater;
    private Context mContext;
    private Button comm_bt;
    private LinesEditView comm_et;
    final int TAKE_PICTURE = 1;
    final int PHOTO1 = 6;
    final int PHOTO2 = 8;
    Context context;
    String imagePath;
    /**
     * Starts at 0 and is set only by the argument constructors. It is passed unchanged to getOCR
     * and getImageAddress, and in photo() only the values 1 and 2 open the gallery.
     */
    int i=0;
    public ShibieFragment() {

    }

    /**
     * State is kept only in fields. An instance rebuilt by the system through the no-argument
     * constructor therefore has i back at 0 and context null.
     */
    @SuppressLint("ValidFragment")
    public ShibieFragment(int i) {
        this.i = i;
    }

    @SuppressLint("ValidFragment")
    public ShibieFragment(Context context,int i) {
        this.context = context;
        this.i = i;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed so that picRecognition receives events. The matching unregister is in onDestroy,
        // so each created instance registers exactly once.
        EventBus.getDefault().register(this);
        // Called here because a DialogFragment style must be set before its dialog is created.
        setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_Holo_Light_DialogWhenLarge_NoActionBar);
    }

    /**
     * 自动弹出软键盘
     */
    private void autoFocus() {
        InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        mLayout = inflater.inflate(R.layout.layout_identificationpop, container);
        comm_bt = (Button) mLayout.findViewById(R.id.commit_btn);
        comm_et = (LinesEditView) mLayout.findViewById(R.id.message);
        // Clears the window background so only the inflated layout's own drawing shows around the
        // dialog.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.transparent)));
        comm_bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The emptiness test trims the text, but the untrimmed text is sent. Input of only
                // spaces keeps the dialog open and sends nothing.
                if (!TextUtils.isEmpty(comm_et.getContentText().trim())) {
                    OCRRecognitionReq.getOCR(comm_et.getContentText(),i);

                    dismiss();
                }
            }
        });
        mLayout.findViewById(R.id.cancel_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        final UploadImageListener mFirstPicUpload = new UploadImageListener() {
            @Override
            public void photo() {
                // Both branches make the same gallery call. Any other value of i makes photo() do
                // nothing, while camera() runs regardless of i.
                if(i==1) {
                    //从相册选择图片
                    IPhotoUtils.getInstance().choosePicture(ShibieFragment.this);
                }else if(i==2){
                    IPhotoUtils.getInstance().choosePicture(ShibieFragment.this);
                }

            }


            @Override
            public void camera() {
                //拍照
                   IPhotoUtils.getInstance().takePhoto(ShibieFragment.this);
            }
        };
        final LinearLayout linearLayout = (LinearLayout) mLayout.findViewById(R.id.ll_popup);
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new popup is built on each tap, and it calls back into mFirstPicUpload for the
                // gallery or camera choice.
                UploadImagePop menuWindow = new UploadImagePop(getActivity(), linearLayout, mFirstPicUpload);
                //显示窗口，设置layout在PopupWindow中显示的位置
                menuWindow.showAtLocation(linearLayout, Gravity.TOP, 0, 0);
                //隐藏软键盘
                ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).
                        hideSoftInputFromWindow(getView().getWindowToken(), 0);
            }
        });
        return mLayout;

    }
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Matches literal request codes: 1 is a camera shot, cropped with a null source; 3 is a
        // gallery pick, cropped from the returned URI; 2 is a finished crop. Results that are not
        // RESULT_OK do nothing.
        switch (requestCode) {
            case 1://拍照
                if (resultCode == Activity.RESULT_OK) {
                    //裁剪照片
                    IPhotoUtils.getInstance().cropPhoto(this, null);
                }
                break;
            case 3://从相册选择图片
                if (resultCode == Activity.RESULT_OK) {
                    if (intent != null&&intent.getData()!=null) {
                        //裁剪图片
                        IPhotoUtils.getInstance().cropPhoto(this, intent.getData());
                    }
                }
                break;
            case 2://裁剪完成，上传图片
                if(resultCode==Activity.RESULT_OK) {
                    String filepath = IPhotoUtils.getInstance().getCropImgUri().toString();
                    Bitmap photo = IPhotoUtils.getInstance().getCropImage(getActivity());
                    // Uploads only when the crop URI string is non-empty and the cropped bitmap
                    // could be read back.
                    if (!TextUtils.isEmpty(filepath)&&photo!=null) {
                        // The host activity must be a BaseActivity, or the cast throws. The upload
                        // result arrives in listener.finish.
                        new UploadFileUtils((BaseActivity)getActivity(),listener).uploadFileShibie(photo);
                    } else {
                        return;
                    }

                }
                break;
        }

    }
    FinishUploadListener listener =  new FinishUploadListener() {
        @Override
        public void finish(List<String> imagePathList) {
            // Only the first uploaded path is used. A null list or an empty first path stops the
            // flow without recognition.
            if (imagePathList == null || TextUtils.isEmpty(imagePathList.get(0))) {
                return;
            }else{
                AddressRecognitionReq.getImageAddress(imagePathList.get(0),i);
            }

        }
    };
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void picRecognition(EvenType evenType) {
        // Runs on the main thread, so the view can be updated directly. Both event types are
        // handled the same way.
        if(evenType.getType()==EvenType.TUPIANSHIBIE||evenType.getType()==EvenType.TUPIANSHIBIE2){
            if (evenType.getObj() != null) {
                final AddressRecognitionModel.DataBean myOrderModel = ((AddressRecognitionModel) evenType.getObj()).getData();
                // An empty mobile is replaced by the phone value before the text is built. With
                // name A, mobile B and the four address parts P, C, D, X, the box shows
                // "A,B,PCDX": commas only after the name and the mobile. Any exception while
                // reading the model is caught, and the box keeps its old text.
                try{if(TextUtils.isEmpty(myOrderModel.getMobile())){
                    myOrderModel.setMobile(myOrderModel.getPhone());
                }
                    comm_et.setContentText( myOrderModel.getName()+","+myOrderModel.getMobile()+","+myOrderModel.getProvince_name()+myOrderModel.getCity_name()+myOrderModel.getCounty_name()+myOrderModel.getDetail());
                }catch (Exception e){}
            }
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances the register call in onCreate, so the destroyed fragment no longer receives
        // events.
        EventBus.getDefault().unregister(this);
    }
}
