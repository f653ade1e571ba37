package dalrenix.sinforstaff;

import org.junit.Test;

import dalrenix.sinforstaff.domain.model.objectmodel.BaseModel;
import dalrenix.sinforstaff.domain.model.objectmodel.PaijianCheckInfo;
import dalrenix.sinforstaff.domain.model.objectmodel.ShimingFormInfo;
import dalrenix.sinforstaff.domain.type.ERule;
import dalrenix.sinforstaff.utils.CustomUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The rules the jobs rest on: the server envelope, and waybill numbers checked against the rules fetched at login. */
public class RulesTest extends AppTestBase {
    @Test
    public void envelopeIsReadAndBadRepliesFallBackToE1002() {
        BaseModel ok = BaseModel.getData("{\"Result\":\"S\",\"ErrorCode\":\"\",\"ResponseData\":\"x\"}", BaseModel.class);
        assertTrue(ok.isSuccess());
        assertEquals("x", ok.getResponseData());
        assertFalse(BaseModel.getData("{\"Result\":\"F\"}", BaseModel.class).isSuccess());
        assertEquals("E1002", BaseModel.getData("<html>", BaseModel.class).getErrorCode());
        assertEquals("E1002", BaseModel.getData("", BaseModel.class).getErrorCode());
    }

    @Test
    public void waybillNumbersFollowTheRulesFetchedAtLogin() throws Exception {
        login(toLogin(), "1001", "123456");
        assertTrue(CustomUtils.isDalrenixOrder(context(), "T10000000001"));
        assertTrue(CustomUtils.isDalrenixOrder(context(), "880000000001"));
        assertFalse(CustomUtils.isDalrenixOrder(context(), "8800000000019"));
        assertEquals(ERule.ALL_RULE.getMsg(), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    /** The unsigned-parcel list shows the reason after the type's "-"; a type that ends with "-" gives an empty reason. */
    @Test
    public void failedDeliveryReasonFollowsItsType() {
        PaijianCheckInfo info = new PaijianCheckInfo();
        info.setQSTTYPENAME("");
        info.setREASONTYPE("客户原因-地址不详");
        assertEquals("地址不详", info.getReason());
        info.setREASONTYPE("客户原因-");
        assertEquals("", info.getReason());
    }

    /** The real-name form hides a card number between its first and last four, and leaves unset parts out of the receiver's address. */
    @Test
    public void realNameFormMasksTheCardAndJoinsTheAddress() {
        ShimingFormInfo form = new ShimingFormInfo();
        form.setCard_id("440301199001011234");
        assertEquals("4403**********1234", form.getSecretCard_id());
        form.setCard_id("A123456");
        assertEquals("A123456", form.getSecretCard_id());
        form.setRec_city("广州市");
        form.setRec_address("体育西路2号");
        assertEquals("广州市体育西路2号", form.getRecFullAddress());
    }

    /** A print canvas is cropped to what was drawn: a blank one to a strip, and drawing past its foot to its own height. */
    @Test
    public void printCanvasCropsToItsDrawnHeight() {
        com.jalvabex.android_print_sdk.PrintGraphics canvas = new com.jalvabex.android_print_sdk.PrintGraphics();
        canvas.initCanvas(384);
        assertEquals(1, canvas.getCanvasImage().getHeight());
        canvas.drawImage(0, 1900, android.graphics.Bitmap.createBitmap(384, 100, android.graphics.Bitmap.Config.ARGB_8888));
        assertEquals(1920, canvas.getCanvasImage().getHeight());
    }
}
