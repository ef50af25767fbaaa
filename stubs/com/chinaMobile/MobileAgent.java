// Stand-in for China Mobile's analytics SDK: it records and sends nothing.
package com.chinaMobile;

import android.content.Context;

public class MobileAgent {
	public static void init(Context context, String appId, String channel) {
	}
}
