/*
 * Hosts one web view driven by a five-button bottom bar. Two buttons load fixed pages directly;
 * the other three each toggle a popup menu whose entries load a page and close that popup.
 * popDismiss is the shared hub: it keeps at most one popup open, restores the unselected
 * background of each button whose popup it closes, and tells the button handlers whether to close
 * or open. The back key and the options-menu exit item use the same shared state. onCreate must
 * find the buttons and build the popups before the width setup, the listeners or the back key
 * touch them.
 */
package com.mellador.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.webkit.WebSettings;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.mellador.app.ProgressWebView;
import com.mellador.app.R;

public class MainActivity extends Activity {
	
	
	ProgressWebView browser;
	/**
	 * Inflated content roots for the three popups; the menu entry TextViews are looked up inside
	 * these, not in the activity layout.
	 */
	View view;
	View viewzc;
	View viewhd;
	private Button sy;
	private Button zx;
	private Button zc;
	private Button cx;
	private Button hd;
	
   /* ============== 运行时就控制好弹出框的状态 ============== */
	
	TextView	tpxw;	//头版新闻
	TextView	zxdt  ;	//中心动态
	TextView	qxxw  ;	//区县新闻	
	TextView	gsgg  ;	//公示公告	
	
	/**
	 * One popup per menu button: pop belongs to zx, popzc to zc and pophd to hd. All three are
	 * built in initPopupWindow and read by onKeyDown and popDismiss.
	 */
	PopupWindow pop;
	/* ============== 运行时就控制好弹出框的状态 ============== */
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);

	
		browser = findViewById(R.id.webview);
		sy=findViewById(R.id.sy);
		zx=findViewById(R.id.zx);
		zc=findViewById(R.id.zc);
		cx=findViewById(R.id.cx);
		hd=findViewById(R.id.hd);
		
		
		// The settings are applied before loadUrl, so the first page already runs with JavaScript
		// on and with form data and passwords not saved.
		WebSettings webSettings = browser.getSettings();
		/* 设置不用系统密码保存 */
		webSettings.setSavePassword(false);
		
		/*不保存填写的密码、文件*/
		webSettings.setSaveFormData(false);
		
		
		 /*   启用JavaScript*/
		webSettings.setJavaScriptEnabled(true);
		/*   设置支持文件访问*/
		webSettings.setAllowFileAccess(true);
		/*   不支持缩放*/
		webSettings.setSupportZoom(false);
		
		
		// Order matters: inintwh and inintOnClick dereference the buttons found above, and the
		// popups must exist before any click or back key calls isShowing on them.
		inintwh();
		
		initPopupWindow();
		
		inintOnClick();
		/* 加载网页 */
		browser.loadUrl("http://www.jsszhrss.gov.cn/szwzweb/mobile/indexapp.html");
		
	}
	

	
	PopupWindow popzc;
	PopupWindow pophd;
	private void initPopupWindow() 
	{				
		//初始化popup
				view=this.getLayoutInflater().inflate(R.layout.popup_window, null);
				viewzc=this.getLayoutInflater().inflate(R.layout.popup_zcwindow, null);
				viewhd=this.getLayoutInflater().inflate(R.layout.popup_hdwindow, null);

				// Each popup spans the full width and wraps the height of its inflated menu.
				pop=	new PopupWindow(view,LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
				popzc=	new PopupWindow(viewzc,LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
				pophd=	new PopupWindow(viewhd,LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
				
				
				pop.setOutsideTouchable(true);
				popzc.setOutsideTouchable(true);
				pophd.setOutsideTouchable(true);
				
				//对于pop组件的初始化
					tpxw	= view.findViewById(R.id.tpxw);    //头版新闻
					zxdt  	= view.findViewById(R.id.zxdt);	  //中心动态
					qxxw  	= view.findViewById(R.id.qxxw);	  //区县新闻	
					gsgg  	= view.findViewById(R.id.gsgg);	  //公示公告	
				
					//对于政策组件的初始化
					zcjd  	= viewzc.findViewById(R.id.zcjd);     //政策解读	
					zcfgk  	= viewzc.findViewById(R.id.zcfgk);	  //政策法规库	
					ajfx  	= viewzc.findViewById(R.id.ajfx);	  //案件分析	
					

					//对于互动popuwindow的初始化
				    rdzx  	= viewhd.findViewById(R.id.rdzx);	  //热点投票
					wssy  	= viewhd.findViewById(R.id.wssy);	  //微声访谈	
					
	}
   
	
	/* ===================================== 底部的弹绑定点击事件================= */
	TextView	zcjd  ;	//政策解读	
	TextView	zcfgk  ;	//政策法规库	
	TextView	ajfx  ;	//案件分析	
	
	
	TextView	rdzx  ;	//热点投票
	TextView	wssy  ;	//微声访谈
	
	
	@Override 
	public boolean onCreateOptionsMenu(Menu menu) {  
		  // The single item uses Menu.FIRST as its id, which onOptionsItemSelected matches in
		  // order to exit.
		  menu.add(Menu.NONE, Menu.FIRST, Menu.NONE, "退出程序");  
		  return super.onCreateOptionsMenu(menu);  
		   
		 }  
		   
		 @Override  
		 public boolean onOptionsItemSelected(MenuItem item) {  
		  if (item.getItemId() == Menu.FIRST) {  
		   // The web view is destroyed before System.exit ends the process; any other item falls
		   // through to the default handling.
		   browser.destroy();  
		   System.exit(0);  
		  }  
		  return super.onOptionsItemSelected(item);  
		 }  
		   
		
	/*监听回退键*/ 	
	 @Override  
	 public boolean onKeyDown(int keyCode, KeyEvent event) {  
	  // Consumes only a first, non-repeated back press, and only when there is web history or a
	  // popup is open; it then closes every popup and steps the web view back. Otherwise the
	  // default handling runs.
	  if ((keyCode == KeyEvent.KEYCODE_BACK) &&  
	    event.getRepeatCount() == 0 &&
	    (browser.canGoBack() || pop.isShowing() || popzc.isShowing() || pophd.isShowing())) {  
	  
		  popDismiss("sy");//关闭弹出
		  browser.goBack();
	   return true;  
	  }  
	  return super.onKeyDown(keyCode, event);  
	 }  
	 
	    /* =================== 点击之后可以对底部的popwindow进行关闭和打开操作==========*/

	 private boolean popDismiss(String arg)
	 {
		 // For sy or cx it closes all three popups and returns true. For pop, popzc or pophd it
		 // closes the other two and returns whether the named one is still showing, so the caller
		 // toggles: true means close it, false means open it. Example: with pop open, tapping zc
		 // passes popzc, closes pop, sets zx back to zx1 and returns false, so popzc opens. Any
		 // other arg changes nothing and returns true.
		 boolean isflg=true;
		  if("sy".equals(arg)||"cx".equals(arg))//关闭所有弹出框
			{
				if(pop.isShowing()){
					pop.dismiss();
					zx.setBackgroundResource(R.drawable.zx1);
				}
				if(popzc.isShowing())
				{
					popzc.dismiss();
					zc.setBackgroundResource(R.drawable.zc1);
				}
				if(pophd.isShowing())
				{
					pophd.dismiss();
					hd.setBackgroundResource(R.drawable.hd1);
				}
			}
		  
			if("popzc".equals(arg))//关闭其他弹出框
			{
				if(pop.isShowing()){
					pop.dismiss();
					zx.setBackgroundResource(R.drawable.zx1);
				}
				if(pophd.isShowing())
				{
					pophd.dismiss();
					hd.setBackgroundResource(R.drawable.hd1);
				}
				isflg= popzc.isShowing();
			}else if("pop".equals(arg))//
			{
				if(popzc.isShowing()){
					popzc.dismiss();
					zc.setBackgroundResource(R.drawable.zc1);
				}
				if(pophd.isShowing())
				{
					pophd.dismiss();
					hd.setBackgroundResource(R.drawable.hd1);
				}
				isflg=pop.isShowing();
			}else if("pophd".equals(arg))//
			{
				if(popzc.isShowing()){
					popzc.dismiss();
					zc.setBackgroundResource(R.drawable.zc1);
				}
				if(pop.isShowing())
				{
					pop.dismiss();
					zx.setBackgroundResource(R.drawable.zx1);
				}
				isflg=pophd.isShowing();//判断要执行的操作
			}
		return isflg;
	 }
	private void inintwh() {

		//将底部按钮按一定宽度进行适配
		DisplayMetrics dm= new DisplayMetrics();
		// Each of the five bar buttons gets a fifth of the screen width in pixels, truncated: at
		// 1080 px each is 216, and at 1079 each is 215, leaving 4 px unused.
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		int width=dm.widthPixels;
		sy.setWidth(width/5);
		zx.setWidth(width/5);
		zc.setWidth(width/5);
		cx.setWidth(width/5);
		hd.setWidth(width/5);

	};

	private void inintOnClick() {
		
		sy.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Home clears all highlights, closes any popup and reloads the same start page
				// that onCreate loaded.
				zc.setBackgroundResource(R.drawable.zc1);
				zx.setBackgroundResource(R.drawable.zx1);
				hd.setBackgroundResource(R.drawable.hd1);
				popDismiss("sy");//关闭弹出
				browser.loadUrl("http://www.jsszhrss.gov.cn/szwzweb/mobile/indexapp.html");
			}
		});
		
		
		cx.setOnClickListener(new OnClickListener() {

			@SuppressLint("NewApi")
			@Override
			public void onClick(View v) {
				zc.setBackgroundResource(R.drawable.zc1);
				zx.setBackgroundResource(R.drawable.zx1);
				hd.setBackgroundResource(R.drawable.hd1);
				popDismiss("cx");//关闭弹出

				// This page, unlike the others, is requested over https.
				browser.loadUrl("https://www.jsszhrss.gov.cn/szwzweb/mobile/pages/grcx/login.html");

				
			}
		});
		
		
		zx.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				
				// The button is highlighted before the toggle check; the close branch below sets
				// it back to zx1.
				zx.setBackgroundResource(R.drawable.zx2);
				zc.setBackgroundResource(R.drawable.zc1);
				hd.setBackgroundResource(R.drawable.hd1);

				if(popDismiss("pop"))//关闭弹出
				{
					pop.dismiss();
					zx.setBackgroundResource(R.drawable.zx1);
				}else{

					// With bottom gravity the y offset is counted up from the window's bottom
					// edge, so the popup sits one button height above it.
					pop.showAtLocation(v, Gravity.BOTTOM, 40 , v.getHeight());

					// These listeners are set each time the popup opens, replacing the previous
					// ones; each entry closes the popup and then loads its page.
					tpxw.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View v) {
							pop.dismiss();
							browser.loadUrl("http://www.jsszhrss.gov.cn/szwzweb/mobile/pages/zxzx/app/apptpxw.html");
						}
					});
					zxdt.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View v) {
							pop.dismiss();
							browser.loadUrl("http://www.jsszhrss.gov.cn/szwzweb/mobile/pages/zxzx/app/appzxdt.html");

						}
					});

					qxxw.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View v) {
							pop.dismiss();
							browser.loadUrl("http://www.jsszhrss.gov.cn/szwzweb/mobile/pages/zxzx/app/appqxxw.html");

						}
					});

					gsgg.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View v) {
							pop.dismiss();
							browser.loadUrl("http://www.jsszhrss.gov.cn/szwzweb/mobile/pages/zxzx/app/appgsgg.html");

						}
					});
				}


			}
		});
		
		
		/* ====================打开政策对应的页面================= */
		zc.setOnClickListener(new OnClickListener() {

			@SuppressLint("NewApi")
			@Override
			public void onClick(View v) {
				zc.setBackgroundResource(R.drawable.zc2);
				zx.setBackgroundResource(R.drawable.zx1);
				hd.setBackgroundResource(R.drawable.hd1);

				// Same toggle as the zx handler: popDismiss returns true only if popzc is already
				// showing, and it has already closed pop and pophd.
				if(popDismiss("popzc"))//关闭弹出
				{
					popzc.dismiss();
					zc.setBackgroundResource(R.drawable.zc1);
				}else{

					// Placed the same way as pop, one button height above the bottom of the
					// window.
					popzc.showAtLocation(v, Gravity.BOTTOM, 40 , v.getHeight());

					

					zcjd.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View v) {
							popzc.dismiss();
							browser.loadUrl("http://www.jsszhrss.gov.cn/szwzweb/mobile/pages/zcwj/app/zcjd.html");
						}
					});

					zcfgk.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View v) {
							popzc.dismiss();
							browser.loadUrl("http://www.jsszhrss.gov.cn/szwzweb/mobile/pages/zcwj/app/zcfgk.html");

						}
					});

					ajfx.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View v) {
							popzc.dismiss();
							browser.loadUrl("http://www.jsszhrss.gov.cn/szwzweb/mobile/pages/zcwj/app/ajfx.html");

						}
					});

				}


			}
		});
		//互动中心的点击事件
		hd.setOnClickListener(new OnClickListener() {

			@SuppressLint("NewApi")
			@Override
			public void onClick(View v) {

				hd.setBackgroundResource(R.drawable.hd2);
				zc.setBackgroundResource(R.drawable.zc1);
				zx.setBackgroundResource(R.drawable.zx1);

				// popDismiss closes pop and popzc first, so opening this popup never stacks it
				// over another.
				if(popDismiss("pophd"))//关闭弹出
				{
					pophd.dismiss();
					hd.setBackgroundResource(R.drawable.hd1);
				}else{
					pophd.showAtLocation(v, Gravity.BOTTOM, 40 , v.getHeight());

					// Each entry closes pophd before loading its page in the shared web view.
					rdzx.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View v) {
							pophd.dismiss();
							browser.loadUrl("http://www.jsszhrss.gov.cn/szwzweb/mobile/pages/hdfw/app/rdzx.html");
						}
					});

					wssy.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View v) {
							pophd.dismiss();
							browser.loadUrl("http://www.jsszhrss.gov.cn/szwzweb/mobile/pages/hdfw/app/wssy.html");

						}
					});

				}
			}
		});

	};

}
