/*
 * Robolectric tests that build the launcher-free MainActivity, then drive its bottom buttons,
 * popups, back key and menu. They check results through shadows: the last URL the browser loaded,
 * the drawable resource behind each button's background, and the most recent popup window shown.
 * Each test gets a fresh activity from setUp, so popup and history state never carry over between
 * tests.
 */
package com.mellador.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.webkit.WebChromeClient;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.mellador.app.ProgressWebView;
import com.mellador.app.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	static final String HOME = "http://www.jsszhrss.gov.cn/szwzweb/mobile/indexapp.html";
	/**
	 * Prefix that popup items append their relative page paths to. The query page uses the https
	 * form of this prefix instead.
	 */
	static final String PAGES = "http://www.jsszhrss.gov.cn/szwzweb/mobile/pages/";

	private MainActivity activity;
	private ProgressWebView browser;

	@Before
	public void setUp() {
		// The activity is made visible so its views are measured and laid out; the button width
		// checks read real layout widths.
		activity = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
		browser = activity.findViewById(R.id.webview);
	}

	private String url() {
		// The URL from the browser's most recent load call, as recorded by the Robolectric shadow.
		return shadowOf(browser).getLastLoadedUrl();
	}

	private int picture(int id) {
		// Resource id the view's background drawable was created from; this tells the open and
		// closed button images apart.
		return shadowOf(activity.findViewById(id).getBackground()).getCreatedFromResId();
	}

	/* 点击底部按钮, 返回最近弹出的窗口 */
	private PopupWindow click(int id) {
		activity.findViewById(id).performClick();
		// The latest popup shown anywhere in the app. After clicking a button that opens nothing,
		// this is an earlier popup, so callers ignore that result.
		return shadowOf(activity.getApplication()).getLatestPopupWindow();
	}

	@Test
	public void startLoadsHomeAboveFiveButtonsOfAFifth() {
		assertEquals(HOME, url());
		int width = activity.getResources().getDisplayMetrics().widthPixels;
		int[] ids = {R.id.sy, R.id.zx, R.id.zc, R.id.cx, R.id.hd};
		String[] words = {"首页", "资讯", "政策", "查询", "互动"};
		for (int i = 0; i < ids.length; i++) {
			Button button = activity.findViewById(ids[i]);
			assertEquals(words[i], button.getText().toString());
			// Integer division: on a 480-pixel-wide screen, each of the five buttons would have to
			// be 96 pixels wide.
			assertEquals(width / 5, button.getWidth());
		}
	}

	@Test
	public void progressBarFollowsLoadAndHidesAt100() {
		// The bar is child 0 because the ProgressWebView constructor adds it before anything else.
		ProgressBar bar = (ProgressBar) browser.getChildAt(0);
		WebChromeClient chrome = browser.getWebChromeClient();
		chrome.onProgressChanged(browser, 40);
		assertEquals(View.VISIBLE, bar.getVisibility());
		assertEquals(40, bar.getProgress());
		chrome.onProgressChanged(browser, 100);
		assertEquals(View.GONE, bar.getVisibility());
		chrome.onProgressChanged(browser, 10);
		assertEquals(View.VISIBLE, bar.getVisibility());
		// Returning false means the WebView loads the link itself rather than handing it
		// elsewhere.
		assertFalse(browser.getWebViewClient().shouldOverrideUrlLoading(browser, HOME));
	}

	@Test
	public void homeAndQueryCloseThePopupsAndLoadTheirPage() {
		PopupWindow zx = click(R.id.zx);
		click(R.id.sy);
		assertFalse(zx.isShowing());
		assertEquals(R.drawable.zx1, picture(R.id.zx));
		assertEquals(HOME, url());

		PopupWindow hd = click(R.id.hd);
		click(R.id.cx);
		assertFalse(hd.isShowing());
		assertEquals(R.drawable.hd1, picture(R.id.hd));
		// Only the query page goes to https; the popup items below stay on the http prefix.
		assertEquals(PAGES.replace("http:", "https:") + "grcx/login.html", url());
	}

	/* 打开, 再点关闭; 每一项关闭弹出框并打开自己的页面 */
	private void checkPopup(int button, int plain, int open, int[] items, String[] words, String[] pages) {
		PopupWindow pop = click(button);
		assertTrue(pop.isShowing());
		assertEquals(open, picture(button));
		// A second click on the same button closes its own popup and restores the plain image.
		click(button);
		assertFalse(pop.isShowing());
		assertEquals(plain, picture(button));
		for (int i = 0; i < items.length; i++) {
			// The popup is reopened for every item, because clicking an item closes it.
			click(button);
			TextView item = pop.getContentView().findViewById(items[i]);
			assertEquals(words[i], item.getText().toString());
			item.performClick();
			assertFalse(pop.isShowing());
			assertEquals(PAGES + pages[i], url());
		}
	}

	@Test
	public void newsPopup() {
		checkPopup(R.id.zx, R.drawable.zx1, R.drawable.zx2,
				new int[] {R.id.tpxw, R.id.zxdt, R.id.qxxw, R.id.gsgg},
				new String[] {"头版新闻", "中心动态", "区县新闻", "公示公告"},
				new String[] {"zxzx/app/apptpxw.html", "zxzx/app/appzxdt.html", "zxzx/app/appqxxw.html", "zxzx/app/appgsgg.html"});
	}

	@Test
	public void policyPopup() {
		checkPopup(R.id.zc, R.drawable.zc1, R.drawable.zc2,
				new int[] {R.id.zcjd, R.id.zcfgk, R.id.ajfx},
				new String[] {"政策解读", "政策法规库", "案件分析"},
				new String[] {"zcwj/app/zcjd.html", "zcwj/app/zcfgk.html", "zcwj/app/ajfx.html"});
	}

	@Test
	public void interactionPopup() {
		checkPopup(R.id.hd, R.drawable.hd1, R.drawable.hd2,
				new int[] {R.id.rdzx, R.id.wssy},
				new String[] {"热点投票", "微声访谈"},
				new String[] {"hdfw/app/rdzx.html", "hdfw/app/wssy.html"});
	}

	@Test
	public void openingOnePopupClosesTheOthers() {
		PopupWindow zx = click(R.id.zx);
		PopupWindow zc = click(R.id.zc);
		assertFalse(zx.isShowing());
		assertEquals(R.drawable.zx1, picture(R.id.zx));
		PopupWindow hd = click(R.id.hd);
		assertFalse(zc.isShowing());
		assertEquals(R.drawable.zc1, picture(R.id.zc));
		click(R.id.zx);
		assertFalse(hd.isShowing());
		assertEquals(R.drawable.hd1, picture(R.id.hd));
	}

	@Test
	public void backKeyClosesThePopupsAndGoesBackOnePage() {
		ShadowWebView web = shadowOf(browser);
		web.pushEntryToHistory(HOME);
		// Two history entries give goBack a previous page to return to.
		web.pushEntryToHistory(PAGES + "grcx/login.html");
		PopupWindow zc = click(R.id.zc);
		// This constructor sets a repeat count of 1. The test expects such a repeated press to
		// neither close the popup nor go back.
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(0, 0, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK, 1));
		assertTrue(zc.isShowing());
		assertEquals(0, web.getGoBackInvocations());
		// A first (non-repeat) press is consumed. It closes the open popup and also steps the
		// browser back from the login page to HOME.
		assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		assertFalse(zc.isShowing());
		assertEquals(R.drawable.zc1, picture(R.id.zc));
		assertEquals(HOME, browser.getUrl());
		PopupWindow zx = click(R.id.zx);
		back();
		assertFalse(zx.isShowing());
		assertFalse(activity.isFinishing());
		// With no popup open and the browser already at its first history entry, the back press
		// finishes the activity.
		back();
		assertTrue(activity.isFinishing());
	}

	/* 按下并松开返回键 */
	private void back() {
		// Sends a down and an up event through the activity's normal key dispatch, like a real
		// press.
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
	}

	@Test
	public void menuQuitDestroysTheBrowserAndExits() {
		assertNotNull(activity.getActionBar());
		Menu menu = new RoboMenu(activity);
		activity.onCreateOptionsMenu(menu);
		assertEquals("退出程序", menu.findItem(1).getTitle().toString());
		// A one-element array lets the anonymous security manager record the exit code.
		final int[] status = {-1};
		SecurityManager old = System.getSecurityManager();
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(java.security.Permission perm) {
			}

			@Override
			public void checkExit(int code) {
				status[0] = code;
				// Throwing here stops System.exit from ending the test JVM; the catch below
				// swallows this expected exception.
				throw new SecurityException("exit");
			}
		});
		try {
			activity.onOptionsItemSelected(menu.findItem(1));
		} catch (SecurityException e) {
		} finally {
			System.setSecurityManager(old);
		}
		// The code is still -1 if exit was never called, so this also proves the quit item exited.
		assertEquals(0, status[0]);
		assertTrue(shadowOf(browser).wasDestroyCalled());
	}
}
