/*
 * Shows the fox layout as a splash screen, then launches ChengyuActivity from a background thread
 * after about two seconds. It finishes itself so the back key does not return to the splash.
 */
package com.valroto.chengyu.mm;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class LogoActivity extends Activity {
	Runnable forwardRunnable = new Runnable() {

		@Override
		public void run() {
			try {
				Thread.sleep(2000);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			// If the sleep is interrupted, the wait is only shortened; forwarding still happens.
			forwardto();
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fox);
		new Thread(forwardRunnable).start();
	}

	private void forwardto() {
		Intent intent = new Intent(LogoActivity.this, ChengyuActivity.class);
		startActivity(intent);
		finish();
	}

}
