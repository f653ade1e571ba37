/*
 * Relays the GetPayOrderInfo response from SendLogic.getPayOrderInfo to the caller's
 * KJLogicHandle. Success passes the status code and body through, finish calls loadFinish, and
 * failure does nothing.
 */
package dalrenix.sinforstaff.domain;

import dalrenix.sinforstaff.network.KJHttpClient;

class SendLogicHandler17 implements KJHttpClient.DHResponseHandler {
    final SendLogic sendLogic;
    final BaseLogic.KJLogicHandle handler;

    SendLogicHandler17(final SendLogic sendLogic, final BaseLogic.KJLogicHandle handler) {
        this.sendLogic = sendLogic;
        this.handler = handler;
    }

    public void dhfailed() {
    }

    public void dhsuccess(int statusCode, final String result) {
        this.handler.success(statusCode, result);
    }

    public void dhfinish() {
        handler.loadFinish();
    }
}
