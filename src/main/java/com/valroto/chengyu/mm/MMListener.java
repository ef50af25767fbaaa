/*
 * Turns SMS billing results into game actions by passing the id stored by the last SMSsend to
 * payOK or payFail; init results are ignored.
 */
package com.valroto.chengyu.mm;

import java.util.HashMap;

import mm.sms.purchasesdk.OnSMSPurchaseListener;

public class MMListener implements OnSMSPurchaseListener {
	@Override
	public void onBillingFinish(int code, HashMap result) {
		SMSPayDemo pay = SMSPayDemo.getIntence();
		int id = pay.getId();
		// 1001 和 1214 视为计费成功
		if(code == 1001 || code == 1214){
			pay.payOK(id);
		}else{
			pay.payFail(id);
		}
	}
	@Override
	public void onInitFinish(int code) {}
}
