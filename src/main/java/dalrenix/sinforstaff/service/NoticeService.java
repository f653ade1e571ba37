/*
 * Android service that uploads images in the background when an event-bus message asks for it.
 * onCreate builds the HTTP client and subscribes to the bus, and onDestroy unsubscribes. Each of
 * the two subscriber methods copies an event's image list and order fields into shared fields,
 * then starts a worker thread that passes each image in turn to FileUploadLogic. Upload results
 * come back through the KJLogicHandle callbacks, where success only logs.
 */
package dalrenix.sinforstaff.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import com.neo.duan.utils.EventBusUtil;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;

import dalrenix.sinforstaff.domain.BaseLogic;
import dalrenix.sinforstaff.domain.FileUploadLogic;
import dalrenix.sinforstaff.domain.model.objectmodel.UploadBreakImageInfo;
import dalrenix.sinforstaff.domain.model.objectmodel.UploadUfoImageInfo;
import dalrenix.sinforstaff.event.UploadBreakageEvent;
import dalrenix.sinforstaff.event.UploadUfoEvent;
import dalrenix.sinforstaff.network.KJAsyncHttpClient;
import dalrenix.sinforstaff.utils.LogUtils;

/**
 * 通知服务
 */
public class NoticeService extends Service implements BaseLogic.KJLogicHandle {
    private static final long NOTIFY_DELAYED = 30000L;
    /**
     * Shared by every upload thread this service starts.
     */
    private KJAsyncHttpClient httpClient;
    ArrayList<String> images = new ArrayList<String>();
    ArrayList<String> breakimages = new ArrayList<String>();
    String orderid, seqid, uploadtype;

	@Override
	public void onCreate() {
		super.onCreate();
		httpClient = new KJAsyncHttpClient(this.getApplication());
        // Registered only after the client exists, so no upload thread can run with a null client.
        EventBusUtil.register(this);
	}
	
	@Override
	public IBinder onBind(Intent arg0) {
		LogUtils.d("Service onBind");
		// Returning null means clients cannot bind, so the service is only ever started.
		return null;
	}
	
	@Override
	public void onDestroy() {
		LogUtils.d("Service onDestroy");
		super.onDestroy();
        // Unsubscribing stops the bus from delivering events to a destroyed service.
        EventBusUtil.unregister(this);
	}
	
	public int onStartCommand(Intent intent, int flags, int startId) {
		LogUtils.d("Service onStartCommand");
		return super.onStartCommand(intent, flags, startId);
	}
	
	public boolean onUnbind(Intent intent) {
		LogUtils.d("Service onUnbind");
		return super.onUnbind(intent);
	}
	
	@Subscribe
	public void uploadListener(UploadUfoEvent event){
	    // The cast requires the event's data to be an UploadUfoImageInfo; any other type throws
	    // ClassCastException.
	    UploadUfoImageInfo info = (UploadUfoImageInfo)event.getData();
	    images = info.getImages();
	    orderid = info.getOrderId();
	    seqid = info.getSeqid();
	    uploadtype = info.getUploadType();
	    uploadImages();
	}
	
	@Subscribe
	public void uploadBreakAgeListener(UploadBreakageEvent event){
	    UploadBreakImageInfo info = (UploadBreakImageInfo) event.getData();
	    breakimages = info.getImages();
	    orderid = info.getOrderId();
	    seqid = info.getSeqid();
	    uploadtype = info.getUploadType();
	    uploadBreakAgeImages();
	}
	
	private void uploadImages() {
		final ArrayList<String> imageList = images;
		// The shared fields are read into locals before the thread starts, so a later event that
		// reassigns them does not change the arguments of this upload.
		final String oid = orderid, sid = seqid, utype = uploadtype;
		new Thread() {
			public void run() {
				for (int i = 0; i < imageList.size(); i++) {
					FileUploadLogic.Instance().uploadMoreImageBackup(NoticeService.this, httpClient, NoticeService.this, imageList.get(i), 
							oid, sid, utype);
				}
			};
		}.start();
	}
	
	private void uploadBreakAgeImages(){
		final ArrayList<String> breakList = breakimages;
		final String oid = orderid, sid = seqid, utype = uploadtype;
		new Thread() {
			public void run() {
				// With three images, the loop sends types "01", "02", "02".
				for (int i = 0; i < breakList.size(); i++) {
					// first image is type "01", the rest "02"
					String breakageType = "02";				 
					if (i == 0) {
						breakageType = "01";
					}
					else {
						breakageType = "02";
					}
					// This call takes an extra breakageType argument that the image upload does
					// not pass.
					FileUploadLogic.Instance().uploadMoreImageBackup(NoticeService.this, httpClient, NoticeService.this, breakList.get(i), 
							oid, sid, utype, breakageType);
				}
			};
		}.start();
	}
	
	@Override
	public void success(int type, Object obj) {
		// The callback's type and obj are ignored.
		Log.i("upload_image", "上传照片成功");
	}

	@Override
	public void failed() {

	}

	@Override
	public void loadFinish() {
	}
}
