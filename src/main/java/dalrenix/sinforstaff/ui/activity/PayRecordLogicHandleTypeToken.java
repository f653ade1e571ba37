/*
 * Supplies PayInfo as a Gson type through a TypeToken subclass, whose type argument is read from
 * its superclass when it is constructed.
 */
package dalrenix.sinforstaff.ui.activity;

import com.google.gson.reflect.TypeToken;

import dalrenix.sinforstaff.domain.model.objectmodel.PayInfo;

class PayRecordLogicHandleTypeToken extends TypeToken<PayInfo> {

    final PayRecordLogicHandle outer;

    PayRecordLogicHandleTypeToken(PayRecordLogicHandle outer) {

        super();
        this.outer = outer;
    }
}
