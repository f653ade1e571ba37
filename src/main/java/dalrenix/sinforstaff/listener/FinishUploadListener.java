/*
 * Callback that receives a list of image path strings when finish is invoked.
 */
package dalrenix.sinforstaff.listener;

import java.util.List;

public interface FinishUploadListener {
    public void finish(List<String> imgPathList);
}
