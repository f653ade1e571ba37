/*
 * Uploads a fragment's image paths one at a time. uploadImageFile sends the item at currentPos,
 * and its callbacks advance currentPos and call uploadImageFile again. The chain stops once
 * currentPos passes the end of the list; the collected URLs then go to the listener and currentPos
 * returns to 0. A failed item is skipped and adds no URL, so the URL list can be shorter than the
 * input. uploadDamagedGoodsCharg instead shrinks every image path and sends the whole list in one
 * request with the caller's handle.
 */
package dalrenix.sinforstaff.utils;

import com.neo.duan.utils.ListUtils;
import com.neo.duan.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import dalrenix.sinforstaff.domain.BaseLogic;
import dalrenix.sinforstaff.domain.FileUploadLogic;
import dalrenix.sinforstaff.domain.model.objectmodel.ImageInfo;
import dalrenix.sinforstaff.listener.FinishUploadListener;
import dalrenix.sinforstaff.network.KJHttpClient;
import dalrenix.sinforstaff.ui.fragment.base.BaseFragment;

public class UploadFileForFragmentUtils {
    BaseFragment mFragment;
    /**
     * Index of the item in flight. Every recursive call shares it, so two batches must not run on
     * one instance at the same time.
     */
    int currentPos = 0;
    FinishUploadListener listener = null;
    private List<String> mIamgeUrl = new ArrayList<String>();

    public UploadFileForFragmentUtils(BaseFragment Fragment, FinishUploadListener listener) {
        this.mFragment = Fragment;
        this.listener = listener;
    }

    public void uploadImageFile(final List<String> pathList, boolean initial, final String orderid, final String seqid, final String uploadtype, final String nodeType, final String flag) {
        if (mFragment == null) {
            return;
        }
        // Callers pass true to start a batch. The callbacks pass false so that the position and
        // the collected URLs carry over between items.
        if (initial) {
            currentPos = 0;
            mIamgeUrl.clear();
        }
        if (ListUtils.isEmpty(pathList)) {
            ToastUtil.show("你未选择图片");
            return;
        }
        if (currentPos >= pathList.size()) {
            currentPos = 0;
            mFragment.hideLoading();
            if (listener != null) {
                listener.finish(mIamgeUrl);
            }
            return;
        }
        String path = pathList.get(currentPos);
        if (path.endsWith(".png") || path.endsWith(".jpg") || path.endsWith(".jpeg")) {
            path = ImageUtils.getSmallBitmap(path.replace("file:///", "/"));
        }
        ToastUtil.show("第" + (currentPos + 1) + "个文件正在上传");
        final String finalPath = path;
        FileUploadLogic.Instance().uploadRegisterImage(mFragment.mContext, new KJHttpClient(mFragment.mContext), new BaseLogic.KJLogicHandle() {
            @Override
            public void success(int errCode, Object obj) {
                ImageInfo info = ImageInfo.getData(obj.toString(), ImageInfo.class);
                mIamgeUrl.add(info.getImgUrl());
                currentPos++;
                uploadImageFile(pathList, false, orderid, seqid, uploadtype, nodeType, "1");
            }

            @Override
            public void failed() {
                ToastUtil.show("第" + (currentPos + 1) + "个文件上传失败");
                // Only a failure of the first item makes the next request carry flag "0". Every
                // other continuation, success or failure, sends "1".
                if (currentPos == 0) {
                    currentPos++;
                    uploadImageFile(pathList, false, orderid, seqid, uploadtype, nodeType, "0");
                } else {
                    currentPos++;
                    uploadImageFile(pathList, false, orderid, seqid, uploadtype, nodeType, "1");
                }

            }

            @Override
            public void loadFinish() {
                if (mFragment != null) {
                    mFragment.hideLoading();
                }
            }
        }, finalPath, orderid, seqid, uploadtype, nodeType,flag);

    }

    /**
     * 货损处理上传图片
     */
    public void uploadDamagedGoodsCharg(final List<String> pathList, boolean initial, final String orderid, final String seqid, final String uploadtype, final String nodeType, BaseLogic.KJLogicHandle handle) {
        if (mFragment == null) {
            return;
        }
        List<String> lisst = new ArrayList();
        for (int i=0;i<pathList.size();i++) {
            String path = pathList.get(i);
            if (path.endsWith(".png") || path.endsWith(".jpg") || path.endsWith(".jpeg")) {
                path = ImageUtils.getSmallBitmap(path.replace("file:///", "/"));
                // Only image paths are added to the list. Other files are left out of the request
                // rather than sent unshrunk.
                lisst.add(path);
            }
        }
        ToastUtil.show("文件正在上传");
        FileUploadLogic.Instance().UploadDamagedGoodsCharg(mFragment.mContext, new KJHttpClient(mFragment.mContext), handle, lisst, orderid, seqid, uploadtype, nodeType);
    }

}
