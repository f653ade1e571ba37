/*
 * Letter-writing form: the user picks one of five fixed letter types from a BaseDataPop and fills
 * in title, content, email and phone. Up to numphoto images can be attached; each is uploaded as
 * soon as it is picked, and the returned URLs are kept in image. initData prefills phone and email
 * through WriteLogic.getPhoneEmail. submit() runs verify() and, if it passes, sends a
 * CeoRequestObject through CeoLogic with this activity as the handler. Image handling runs from a
 * grid tap through UploadImagePop, photo() or camera(), onActivityResult and the uploader to
 * finish(); a PhotoActivity result removes an image.
 */
package dalrenix.sinforstaff.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.louisgeek.multiedittextviewlib.MultiEditInputView;
import com.neo.duan.mvp.present.BasePresenter;
import com.neo.duan.utils.ToastUtil;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import me.nereo.multi_image_selector.MultiImageSelector;

import dalrenix.sinforstaff.IntentManager;
import dalrenix.sinforstaff.R;
import dalrenix.sinforstaff.adapter.NineImageByUrl2Adapter;
import dalrenix.sinforstaff.domain.BaseLogic;
import dalrenix.sinforstaff.domain.CeoLogic;
import dalrenix.sinforstaff.domain.WriteLogic;
import dalrenix.sinforstaff.domain.model.WriteModel;
import dalrenix.sinforstaff.domain.model.objectmodel.BaseModel;
import dalrenix.sinforstaff.domain.model.objectmodel.CeoRequestObject;
import dalrenix.sinforstaff.domain.model.objectmodel.DataInfo;
import dalrenix.sinforstaff.domain.model.objectmodel.WriteInfo;
import dalrenix.sinforstaff.listener.FinishUploadListener;
import dalrenix.sinforstaff.listener.UploadImageListener;
import dalrenix.sinforstaff.ui.BaseActivity;
import dalrenix.sinforstaff.ui.popupWindow.BaseDataPop;
import dalrenix.sinforstaff.ui.popupWindow.UploadImagePop;
import dalrenix.sinforstaff.ui.view.NormalFormInputView;
import dalrenix.sinforstaff.ui.view.NormalFormSelectView;
import dalrenix.sinforstaff.ui.view.NormalFormTextAreaView;
import dalrenix.sinforstaff.utils.EmojiFilter;
import dalrenix.sinforstaff.utils.FileUtils;
import dalrenix.sinforstaff.utils.StringUtils;
import dalrenix.sinforstaff.utils.UploadFileUtils;

public class WriteLetterActivity extends BaseActivity implements BaseLogic.KJLogicHandle,FinishUploadListener,UploadImageListener, OptionsPickerView.OnOptionsSelectListener {
    @BindView(R.id.letter_content)
    NormalFormTextAreaView mLetterContent;
    @BindView(R.id.letter_title)
    NormalFormInputView mLetterTitle;
    @BindView(R.id.letter_type)
    NormalFormSelectView mLetterType;
    @BindView(R.id.email)
    NormalFormInputView mEmail;
    @BindView(R.id.telephone)
    NormalFormInputView mTelephone;

    NineImageByUrl2Adapter mAdapter;
    /**
     * One limit shared by the adapter's maximum and the picker count in photo().
     */
    int numphoto=3;
    @BindView(R.id.gv_pictures)
    GridView gvpictures;


    /**
     * Holds the chosen letter type: onOptionsSelect records the selection in it and getLetterType
     * reads pop.getValue().
     */
    BaseDataPop pop;
    List<DataInfo> typeData;

    @Override
    public void initTop() {
        enableTop(true);
        enableTitle(true,"我要写信");
        enableBack(true);
    }

    @Override
    public BasePresenter initPresents() {
        return null;
    }

    @Override
    public void initLayouts() {
        setContentView(R.layout.activity_write_letter);
    }

    @Override
    public void initViews() {
        typeData=new ArrayList<>();
        uploadTools=new UploadFileUtils(this,this);
        gvpictures.setSelector(new ColorDrawable(Color.TRANSPARENT));//选中的时候去除selector
        gvpictures.setColumnWidth(15);
        // The limits of 15 and 30 match the length checks in verify().
        mTelephone.setPhoneType();
        mTelephone.setInputLenth(15);
        mEmail.setInputLenth(30);
        // image is initialized where it is declared, and field initializers run before any method,
        // so it is non-null here although it appears later in the class.
        mAdapter=new NineImageByUrl2Adapter(this,image);
        //给信件内容添加限制
        MultiEditInputView editInputView=((MultiEditInputView)mLetterContent.getMinput());
        // The content view's inner EditText is reached by reflection through the private field
        // "id_et_input", and gets an emoji filter plus a 300-character cap; if the lookup fails,
        // the exception is only printed and the content stays unfiltered.
        try{
            Field field=editInputView.getClass().getDeclaredField("id_et_input");
            field.setAccessible(true);
            ((EditText)field.get(editInputView)).setFilters(new InputFilter[]{new EmojiFilter(),new InputFilter.LengthFilter(300)});
        }catch (Exception e){
            e.printStackTrace();
        }
        mAdapter.setMaxImages(numphoto);
        gvpictures.setAdapter(mAdapter);
        // The popup reports selections back to onOptionsSelect because this activity is set as its
        // listener.
        pop=new BaseDataPop(mContext);
        pop.setListener(this);
        // The type list is fixed here rather than fetched, and pop.initData loads these five
        // entries into the picker.
        typeData.add(new DataInfo("1","建议/意见","1111"));
        typeData.add(new DataInfo("2","投诉","1111"));
        typeData.add(new DataInfo("3","诉求","1111"));
        typeData.add(new DataInfo("4","咨询","1111"));
        typeData.add(new DataInfo("5","其他","1111"));
        pop.initData(typeData);
    }

    @Override
    public void initListeners() {
        // The type field only opens the popup; the chosen text is written back in onOptionsSelect.
        mLetterType.setmClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop.showDialog();
            }
        });
    }

    @Override
    public void initData() {
        // submit() uses this client, so the prefill step has to run before a letter is sent.
        httpClient=getHttpClient();
        // A separate handler is used so that the prefill reply does not reach this activity's
        // success(), which would close the screen.
        WriteLogic.Instance().getPhoneEmail(mContext, httpClient, new BaseLogic.KJLogicHandle() {
            @Override
            public void success(int whichInterface, Object message) {
                WriteModel model= WriteModel.getData(message.toString(),WriteModel.class);
                // Only the first record fills phone and email; a null model or an empty list
                // leaves both fields as they are.
                if (model!=null&&model.getData()!=null&&!model.getData().isEmpty()){
                    mTelephone.setText(((WriteInfo) model.getData().get(0)).getCELLPHONE());
                    mEmail.setText(((WriteInfo) model.getData().get(0)).getEMAIL());
                }
            }

            @Override
            public void failed() {

            }

            @Override
            public void onError(String message) {
                BaseLogic.KJLogicHandle.super.onError(message);
            }

            @Override
            public void loadFinish() {

            }
        });
    }
    @OnClick(R.id.btn_save)
    public void submit(){
        if (verify()){
            // The loading indicator is hidden again in loadFinish() once CeoLogic finishes.
            showLoading();
            CeoRequestObject requestObject=new CeoRequestObject();
            requestObject.setContent(getLetterContent());
            requestObject.setEmail(getEmail());
            requestObject.setTelephone(getTelephone());
            requestObject.setType(getLetterType());
            requestObject.setTitle(getLetterTitle());
            // Unlike the feedback screen, this uses the one-argument joinString overload, with no
            // separator given here.
            requestObject.setPics(StringUtils.joinString(image));
            CeoLogic.Instance().save(this, httpClient, requestObject, this);
        }
    }
    /**
     * Checks run in a fixed order and the first failure shows its toast and returns false. Email
     * is optional and only its length is checked, while the phone is required and must be at most
     * 15 characters: a 16-digit number passes the empty check and fails the last one.
     */
    public boolean verify(){
        if (TextUtils.isEmpty(getLetterType())){
            ToastUtil.show("信件类型为必选");
            return false;
        }
        if (TextUtils.isEmpty(getLetterTitle())){
            ToastUtil.show("信件标题必填");
            return false;
        }
        if (TextUtils.isEmpty(getLetterContent())){
            ToastUtil.show("信件内容必填");
            return false;
        }
        if (TextUtils.isEmpty(getTelephone())){
            ToastUtil.show("联系电话必填");
            return false;
        }
        if (getEmail().length()>30){
            ToastUtil.show("电子邮箱不能超过30个字");
            return false;
        }
        if (getTelephone().length()>15){
            ToastUtil.show("电话号码不能超过15个数字");
            return false;
        }
        return true;
    }
    public String getLetterType(){
        return pop.getValue();
    }
    public String getLetterTitle(){
        return mLetterTitle.getText().toString();
    }
    public String getLetterContent(){
        return mLetterContent.getText().toString();
    }
    public String getEmail(){
        return mEmail.getText().toString();
    }
    public String getTelephone(){
        return mTelephone.getText().toString();
    }

    @OnItemClick(R.id.gv_pictures)
    public void addPhoto(AdapterView<?> parent, View view, int position, long id) {
        // A position inside the list with a non-blank URL opens the viewer; any other position,
        // such as the add cell, opens the upload popup.
        if (position < image.size()&&!StringUtils.isBlank(image.get(position))) {
            Intent intent = new Intent(this, PhotoActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt("ID", position);
            bundle.putString("url", image.get(position));
            intent.putExtras(bundle);
            startActivityForResult(intent, 99);
        } else {
            new UploadImagePop(this, gvpictures,this);
        }
    }

    @Override
    public void success(int whichInterface, Object message) {
        // The reply is parsed as a BaseModel and the screen closes only if isSuccess() is true;
        // otherwise it stays open with no message.
        BaseModel baseModel=BaseModel.getData(message.toString(),BaseModel.class);
        if (baseModel.isSuccess())
            closeActivity();
    }

    @Override
    public void failed() {
        ToastUtil.show("返回失败");
    }

    @Override
    public void onError(String message) {
        BaseLogic.KJLogicHandle.super.onError(message);
    }

    @Override
    public void loadFinish() {
        hideLoading();
    }
    ArrayList<String> image=new ArrayList<>(); //上传返回的图片路径

    @Override
    public void finish(List<String> data) {
        image.addAll(data);
        mAdapter.notifyDataSetChanged();
    }
    UploadFileUtils uploadTools;
    @Override
    public void photo() {
        // The picker allows only the free slots, so with two images attached and numphoto at 3,
        // one more can be chosen.
        MultiImageSelector.create(this)
                .count(numphoto - image.size())
                .start(this,3);
    }


    String imagePath;//保存图片的名称
    @Override
    public void camera() {
        // A random UUID gives each shot its own file name, and the path is kept so the request 2
        // branch can upload it.
        imagePath=FileUtils.getTempFileUrl(mContext)+ UUID.randomUUID()+".png";
        IntentManager.getInstance().goCameraActivity(this,imagePath);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode){
            case 3:
                if (resultCode == RESULT_OK) {

                    List<String> paths = data.getStringArrayListExtra("select_result");
                    List<Bitmap> bitmaps = new ArrayList<>();

                    for (int i = 0; i < paths.size(); i++) {
                        bitmaps.add(BitmapFactory.decodeFile(paths.get(i)));
                    }
                    uploadTools.uploadFile(paths,true);

                }
                break;

            case 2:

                // The camera branch uploads only the file written at imagePath; camera() must have
                // set the path for anything to be sent.
                if (resultCode == RESULT_OK&&!com.neo.duan.utils.StringUtils.isBlank(imagePath)){
                    List<String> list=new ArrayList<>();
                    list.add(imagePath);
                    uploadTools.uploadFile(list,true);
                }
                break;

            case 99:
                if (resultCode == RESULT_OK)
                {
                    Bundle bunde = data.getExtras();
                    // 0 is used if the viewer omits "ID", and the int-index remove then drops that
                    // position.
                    int position = bunde.getInt("ID", 0);
                    image.remove(position);
                    mAdapter.notifyDataSetChanged();  //图片更新
                }
                break;
        }
    }

    @Override
    public void onOptionsSelect(int options1, int option2, int options3) {
        // Only the first picker column is used: its index is stored in pop, and the matching label
        // is shown in the type field.
        pop.save(options1);
        mLetterType.setContentText(pop.getText());
    }
}
