/*
 * Adapter that relays the three KJHttpClient callbacks unchanged to a BaseLogic.KJLogicHandle:
 * success with its status and body, finish, and failure. It also keeps the CheckLogic it was built
 * with.
 */
package dalrenix.sinforstaff.domain;

import dalrenix.sinforstaff.network.KJHttpClient;

class CheckLogicResponseHandler implements KJHttpClient.DHResponseHandler {

	final CheckLogic logic;
	final BaseLogic.KJLogicHandle handler;

	CheckLogicResponseHandler(CheckLogic logic, BaseLogic.KJLogicHandle handler){
		this.logic = logic;
		this.handler = handler;
	}

	@Override
	public void dhsuccess(int statusCode, String res) {
		handler.success(statusCode, res);
	}

	@Override
	public void dhfinish() {
		handler.loadFinish();
	}

	@Override
	public void dhfailed() {
		handler.failed();
	}
}
