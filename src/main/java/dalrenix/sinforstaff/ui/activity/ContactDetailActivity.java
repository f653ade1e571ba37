/*
 * Reuses NewContactActivity's edit screen and overrides only initData. When the screen was opened
 * with just an SID, initData fetches the signee list for that SID, picks the matching row into
 * model, and reruns the view setup.
 */
package dalrenix.sinforstaff.ui.activity;

import android.os.Bundle;

import dalrenix.sinforstaff.domain.BaseLogic;
import dalrenix.sinforstaff.domain.ContactLogic;
import dalrenix.sinforstaff.domain.model.ContactModel;
import dalrenix.sinforstaff.domain.model.objectmodel.ContactInfo;
import dalrenix.sinforstaff.config.ConstKey;

/**
 * Opens one signee for editing. The edit screen is NewContactActivity's; it gets the contact either
 * as "model" or, from the list row, only as its ConstKey.SID, in which case it is looked up first.
 */
public class ContactDetailActivity extends NewContactActivity {

    @Override
    public void initData() {
        Bundle bundle = getIntent().getExtras();
        final String sid = bundle == null ? null : bundle.getString(ConstKey.SID);
        // A contact passed as model already fills the screen, and without an SID there is nothing
        // to look up. Either case skips the request.
        if (model != null || sid == null) {
            return;
        }
        // The SID goes as the filter, yet each returned row is still compared with it. If none
        // matches, model stays null and the views are not redone.
        ContactLogic.Instance().list(this, httpClient, new BaseLogic.KJLogicHandle() {
            @Override
            public void success(int code, Object data) {
                ContactModel m = ContactModel.getData(data.toString(), ContactModel.class);
                if (m == null || m.getData() == null) {
                    return;
                }
                for (ContactInfo info : m.getData()) {
                    if (sid.equals(info.getSID())) {
                        model = info;
                        // NewContactActivity's view setup runs again, now with model set.
                        initViews();
                        return;
                    }
                }
            }

            @Override
            public void failed() {

            }

            @Override
            public void loadFinish() {

            }
        }, sid);
    }
}
