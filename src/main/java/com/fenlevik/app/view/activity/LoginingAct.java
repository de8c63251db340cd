/*
 * Shows the launch splash screen. On the very first launch it sends the user straight to StartAct.
 * On later launches it shows a splash image, taken from a saved URL or from the bundled image, and
 * a background thread opens MainActivity after three seconds. onDestroy interrupts that thread so
 * that leaving early cancels the switch.
 */
package com.fenlevik.app.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.fenlevik.app.MainActivity;
import com.fenlevik.app.R;
import com.fenlevik.app.utils.SPUtil;
import com.fenlevik.app.utils.StringUtil;

public class LoginingAct extends Activity {
	private ImageView qidongy_img;
	private SharedPreferences sp;
	private String startPUrl;
	private Thread timer;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.logining);
		qidongy_img = findViewById(R.id.qidongy_img);
		changeWindows();
		sp = getSharedPreferences("Login", MODE_PRIVATE);
		// Defaults to false, so a missing key means this is the first launch.
		boolean launchedBefore = sp.getBoolean("isFirst", false);

		SharedPreferences.Editor editor = sp.edit();
		// The flag is written before the branch, so StartAct is shown at most once even if it is
		// closed right away.
		editor.putBoolean("isFirst", true);
		editor.apply();
		if (!launchedBefore) {
			Intent intent = new Intent(getApplicationContext(),
					StartAct.class);
			startActivity(intent);
			finish();
			return;
		}

		startPUrl = (String) SPUtil.get(this, "startPUrl", "");
		if (!StringUtil.isEmpty(startPUrl)) {
			RequestOptions options = new RequestOptions();
			// If the saved URL fails to load, the bundled splash image is shown instead.
			options.error(R.mipmap.qidongye);

			Glide.with(this).load(startPUrl).apply(options).into(qidongy_img);
		} else {
			qidongy_img.setImageResource(R.mipmap.qidongye);
		}
		// The delay runs on a separate thread so that sleeping never blocks the UI thread.
		timer = new Thread(new OpenMainAfterDelay());
		timer.start();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Left within the three seconds: the main screen is not opened.
		if (timer != null) {
			timer.interrupt();
		}
	}

	private void changeWindows() {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			Window window = this.getWindow();
			// The full-screen flag is only added on KitKat or later.
			window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		}
	}

	// Shows the splash screen for three seconds, then opens the main screen
	public class OpenMainAfterDelay implements Runnable {
		@Override
		public void run() {

			try {
				Thread.sleep(3000);
				Intent intent = new Intent(LoginingAct.this, MainActivity.class);
				startActivity(intent);
				finish();
			} catch (InterruptedException e) {
				e.printStackTrace();
			}

		}
	}

}
