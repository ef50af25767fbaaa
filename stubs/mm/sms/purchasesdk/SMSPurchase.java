// Stand-in for the MM SMS billing SDK: it charges nothing and answers every order unpaid (code 1101) on the
// main looper. Only a test's own call to setPaid(true) makes it answer paid (1001).
package mm.sms.purchasesdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

public class SMSPurchase {
	private static SMSPurchase instance;
	private boolean paid;

	public static SMSPurchase getInstance() {
		if (instance == null)
			instance = new SMSPurchase();
		return instance;
	}

	public void setPaid(boolean paid) {
		this.paid = paid;
	}

	public void setAppInfo(String appId, String appKey) {
	}

	public void smsInit(Context context, OnSMSPurchaseListener listener) {
		listener.onInitFinish(100);
	}

	public void smsOrder(Context context, String payCode, final OnSMSPurchaseListener listener) {
		final int code = paid ? 1001 : 1101;
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				listener.onBillingFinish(code, new HashMap());
			}
		});
	}
}
