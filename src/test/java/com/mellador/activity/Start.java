/*
 * Opens the app the way a launcher would, by taking the launch intent that the package manager
 * finds for the package. It then prints the URL the web view loaded and the text of every bottom
 * button. It asserts nothing; it only shows what is on screen at start-up.
 */
package com.mellador.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mellador.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/* 启动: Robolectric 按清单的启动项打开应用, 打印屏幕上显示的内容 */
@RunWith(RobolectricTestRunner.class)
public class Start {

	@Test
	public void start() throws Exception {
		Intent intent = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.mellador.app");
		// The activity class is resolved by name from the intent, so whichever activity the
		// manifest marks as launcher is the one that gets built.
		Class<? extends Activity> launcher = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		Activity activity = Robolectric.buildActivity(launcher, intent).setup().visible().get();
		System.out.println("网页: " + shadowOf((android.webkit.WebView) activity.findViewById(R.id.webview)).getLastLoadedUrl());
		// The buttons are found through the parent of the home button; every child of that parent
		// is cast to TextView.
		ViewGroup buttons = (ViewGroup) activity.findViewById(R.id.sy).getParent();
		StringBuilder words = new StringBuilder("按钮:");
		for (int i = 0; i < buttons.getChildCount(); i++) {
			words.append(' ').append(((TextView) buttons.getChildAt(i)).getText());
		}
		System.out.println(words);
	}
}
