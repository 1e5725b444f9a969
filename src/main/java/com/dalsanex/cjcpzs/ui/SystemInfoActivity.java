/*
 * Builds one of several settings-style screens inside a single activity. The "name" string extra
 * of the launching intent picks the screen, and the "title" extra sets its title. onCreate picks
 * the branch, inflates a layout or builds views in code, and hands clicks and background work to
 * listener and callback objects that receive this activity. showUpdateTip and showQunList add
 * views from JSON to the screen onCreate built, so the checkNew and qun branches must have set
 * their content first. A ParameterStore lives from onCreate to onDestroy, and onPause and onResume
 * report to the Baidu statistics service.
 */
package com.dalsanex.cjcpzs.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.mobstat.StatService;
import com.nanianshiba.yhq.R;
import com.dalsanex.common.core.task.TaskExecutor;
import com.dalsanex.util.AppUtils;
import com.dalsanex.util.JsonUtils;
import com.dalsanex.cjcpzs.config.AppConfig;
import com.dalsanex.cjcpzs.config2.ParameterStore;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 系统设置
 */
public class SystemInfoActivity extends Activity{
	/**
	 * Created in onCreate and cleared in onDestroy, so it exists for the whole visible life of the
	 * activity.
	 */
	ParameterStore parameterStore; 
	
	/**
	 * Built with this activity when the object is constructed, before onCreate runs.
	 */
	Handler updateHandler=new UpdateHandler(this);//更新处理器
	/**
	 * 显示更新提示
	 * @param updateServer
	 */
	void showUpdateTip(JSONObject updateServer){		
		// Any JSONException, such as a missing "version" key, is logged before any view is added,
		// so the screen stays unchanged.
		try {
			// The update prompt appears only when the server version is strictly newer than the
			// installed versionName, part by part: "1.10" is newer than "1.9", and an equal
			// version falls to the "latest version" branch.
			if(AppUtils.compareVersion(updateServer.getString("version"),AppUtils.getPackageInfo(this).versionName)>0){//有新版本
				// Casts the first child of the window content to LinearLayout; the checkNew screen
				// built in onCreate has that shape, and another root type would throw
				// ClassCastException. Each call appends more views, so calling it twice shows the
				// prompt twice.
				ViewGroup contentLayout = (ViewGroup)this.findViewById(android.R.id.content);
				LinearLayout contentView = ((LinearLayout)contentLayout.getChildAt(0));			
				
				LayoutParams sParam=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
				sParam.gravity=Gravity.CENTER_HORIZONTAL;//居中显示
				TextView statusTxt=new TextView(this);
				statusTxt.setText("检测到有新版本，是否立即下载？");
				// The 200-pixel top margin places the prompt well below the current-version line.
				sParam.setMargins(0, 200, 0, 0);	
				statusTxt.setTextSize(16);
				contentView.addView(statusTxt,sParam);
				
				LinearLayout curLayout=new LinearLayout(this);
				curLayout.setOrientation(LinearLayout.HORIZONTAL);
				LayoutParams cParam=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
				cParam.gravity=Gravity.CENTER_HORIZONTAL;//居中显示
				cParam.setMargins(0, 20, 0, 0);				
				Button confirmBtn=new Button(this);
				confirmBtn.setBackgroundResource(R.drawable.selector_roundcorner_btn);

				confirmBtn.setText("立刻下载");
				confirmBtn.setOnClickListener(new DownloadClickListener(this,updateServer));
				curLayout.addView(confirmBtn);
				
				Button cancelBtn=new Button(this);
				
				// Only the cancel button gets its own params, with a 20-pixel left margin that
				// spaces it from the download button; both sit in the horizontal row that cParam
				// centres.
				LinearLayout.LayoutParams cancelParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
				
				cancelParams.setMargins(20, 0, 0, 0);
				cancelBtn.setBackgroundResource(R.drawable.selector_roundcorner_btn);

				cancelBtn.setText("下次再说");
				cancelBtn.setOnClickListener(new LaterClickListener(this));
				curLayout.addView(cancelBtn,cancelParams);
				contentView.addView(curLayout,cParam);
			}else{
				// Reached when the server version is equal or older; only a status line is added,
				// with the same 200-pixel top margin.
				ViewGroup contentLayout = (ViewGroup)this.findViewById(android.R.id.content);
				LinearLayout contentView = ((LinearLayout)contentLayout.getChildAt(0));			
				
				LayoutParams sParam=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
				sParam.gravity=Gravity.CENTER_HORIZONTAL;//居中显示
				sParam.setMargins(0, 200, 0, 0);	
				TextView statusTxt=new TextView(this);
				statusTxt.setText("当前已是最新版本！");
				statusTxt.setTextSize(16);
				contentView.addView(statusTxt,sParam);
			}
		} catch (JSONException e) {
			Log.e("error", e.getMessage());
		}		
	}
	/**
	 * 显示Q群list
	 * @param jsonStr
	 */
	void showQunList(String jsonStr){
		// Expects an object with an "items" array whose entries carry "qun_name" and "qun_number",
		// plus a boolean "showQQTuiGuang".
		JSONObject json=JsonUtils.parseJson(jsonStr);
		try {
			//获取Q群元素
			LinearLayout qunsEle = ((LinearLayout)this.findViewById(R.id.quns));
			JSONArray items=json.getJSONArray("items");int qunCnt=items.length();
			// Cards are added one at a time, so a JSONException in a later entry leaves the
			// earlier cards on screen and skips the promotion check below. An empty array adds no
			// cards.
			for(int i=0;i<qunCnt;i++){
				JSONObject curQun=items.getJSONObject(i);
				
				LinearLayout qunEle=new LinearLayout(this);
				qunEle.setBackgroundResource(R.drawable.shape_border);
				// Padding is 15dp converted to pixels, while the topMargin below is a raw 15
				// pixels.
				int padding=AppUtils.dip2px(this, 15f);
				qunEle.setPadding(padding, padding, padding, padding);
				qunEle.setOrientation(LinearLayout.VERTICAL);
				LayoutParams qunParam=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
				qunParam.topMargin=15;
				
				
				TextView qunTitleEle=new TextView(this);
				qunTitleEle.setText(curQun.getString("qun_name"));
				qunTitleEle.setTextSize(16);
				qunTitleEle.getPaint().setFakeBoldText(true);
				LayoutParams qunTitleParam=new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				qunTitleParam.gravity=Gravity.CENTER_HORIZONTAL;
				qunTitleEle.setLayoutParams(qunTitleParam);
				qunEle.addView(qunTitleEle);
				
				
				// A 2-pixel gray rule separates the title from the details.
				View hr=new View(this);
				LayoutParams hrParam=new LayoutParams(LayoutParams.MATCH_PARENT, 2);
				hr.setBackgroundColor(Color.GRAY);
				qunEle.addView(hr,hrParam);
				
				TextView qunNoEle=new TextView(this);
				qunNoEle.setTextSize(16);
				qunNoEle.setText("qq群号："+curQun.getString("qun_number"));
				qunEle.addView(qunNoEle);
				
				TextView qunRemarkEle=new TextView(this);
				// A group without "remarks" shows no remarks line.
				if(curQun.opt("remarks")!=null){
					qunRemarkEle.setTextSize(16);
					qunRemarkEle.setText("群宣言："+curQun.getString("remarks"));
					qunEle.addView(qunRemarkEle);
				}
				
				Button qunBtn=new Button(this);
				qunBtn.setText("进入该群>>");
				qunBtn.setTextColor(Color.WHITE);
				qunBtn.setBackgroundColor(Color.rgb(180, 2, 2));
				LayoutParams qunBtnParam=new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
				qunBtnParam.topMargin=10;
				// Each button's listener holds its own group object, so a click acts on the card
				// the button sits in.
				qunBtn.setOnClickListener(new JoinGroupClickListener(this,curQun));
				qunEle.addView(qunBtn,qunBtnParam);
				
				qunsEle.addView(qunEle,qunParam);
			}
			// getBoolean throws when the key is missing, which ends the method here after all
			// cards are built and leaves the promotion link untouched.
			if(json.getBoolean("showQQTuiGuang")){
				TextView tuiGuangEle=(TextView)this.findViewById(R.id.tuiGuang);
				tuiGuangEle.setVisibility(View.VISIBLE);
				//给textview中的文本加上下划线  
				tuiGuangEle.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); 
				tuiGuangEle.setOnClickListener(new TuiGuangClickListener(this));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/****************************************************
		功能：唤起手Q加群
		参数：加群key
		返回：是否成功打开QQ
	*****************************************************/
	public boolean joinQqGroup(String key) {

		// Returns true only when startActivity did not throw. With no app able to handle the
		// mqqopensdkapi scheme it throws, a toast is shown and false is returned.
		boolean result=false;
	    Intent intent = new Intent();
	    // The prefix already holds a URL-encoded qm.qq.com address ending in k=, and key is
	    // appended as is, so it must contain no characters that need encoding.
	    intent.setData(Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3D" + key));
	    try {           
	    	startActivity(intent);  
	    	result=true;
	    } catch (Exception e) {
	    	Toast.makeText(this, "进群失败，您的手机可能未安装QQ！", Toast.LENGTH_SHORT).show();
	    }
	    return result;
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getActionBar().setDisplayHomeAsUpEnabled(true);
		getActionBar().setDisplayShowHomeEnabled(false);
		// Created before the branch so onDestroy can clear it whichever screen, if any, was built;
		// a missing or unknown name matches no branch and sets no content view.
		parameterStore=new ParameterStore(this);
		Intent intent=getIntent();
		this.setTitle(intent.getStringExtra("title"));
		String name=intent.getStringExtra("name");
		if("autoCheckNew".equals(name)){
			setContentView(R.layout.l_settings);
			CheckBox autoCheckCk=(CheckBox)this.findViewById(R.id.autoCheckNew);
			// The setting must be present and parse as an integer. Values of 5 or more show as
			// checked, so "5" checks the box and "4" leaves it clear.
			autoCheckCk.setChecked(Integer.parseInt(AppConfig.settings.get("autoCheckNew").toString())>=5);
			autoCheckCk.setOnCheckedChangeListener(new AutoCheckChangeListener(this));
			Button cancelSettingBtn=(Button)this.findViewById(R.id.settingCancel);
			cancelSettingBtn.setOnClickListener(new SettingCancelClickListener(this));
		}else if("about".equals(name)){
			setContentView(R.layout.l_about);
			TextView appNameVersion=(TextView)this.findViewById(R.id.appNameAndVersion);
			String appName=AppUtils.getPackageInfo(this).applicationInfo.loadLabel(this.getPackageManager()).toString();
			appNameVersion.setText(appName+" v"+AppUtils.getPackageInfo(this).versionName);
			String aboutText;
			
			if("Android_gprmxg".equals("Android_nn_yhq")){
				aboutText="        "+appName+"是基于云计算和人工智能技术的新一代股票系统软件，旨在为提供优质、高效、实用的选股工具，具有以下特点：\n"
						+"        一、从市场全局的角度出发，对股票各个专业维度进行分析计算和统计监测，让股民把握整个股市的格局，了解实时热点以及行情。\n"
						+"        二、从量价分析、技术指标分析等专业股票分析手段对数据批量进行实时分析，监视满足各种重要技术形态的股票，如KDJ金叉、MACD金叉等，让股民随时随刻抓住满足各种重要技术形态的股票。\n"
						+"        三、采用云计算技术，数据都在云端处理，不像传统客户端软件那样需要都要花1个小时以上下载和更新最新数据。数据实时云端处理，实时监测异动，第一时间抓住牛股。\n"
						+"        四、提供条件选股功能，用户可根据自己的条件选出满足条件的股票，无需每天人工复盘3000多支股票。此功能对技术性股民尤为实用。\n"
						+"        五、提供证券要闻、炒股技术等实用信息，让你真正地学会炒股，而不再瞎买瞎卖、跟买跟卖，完全听天由命靠运气，选股、买卖点自己把握。\n"
						+"        股市赢在选股！选牛股就用"+appName+"。";
			}else{
				aboutText="        "+appName+"是一个网购打折返现系统，基于阿里巴巴开放平台，消费者购买本站精选的商品，或者在淘宝天猫选好商品后，复制商品标题粘贴到本站首页进行搜索，再跳转到淘宝天猫购买即可获得返现，从而变相实现折扣。\n"
				+"        "+appName+"本质属于导购网，从本站进入到淘宝后，所有购物流程、细节等跟淘宝购物流程完全一致，享受所有淘宝消费者权益保障，相关售后服务等权益保障由淘宝天猫卖家提供。\n"
				+"        "+appName+"与各种导购网不同，一键返现不受商品的限制，消费者在淘宝天猫看中的商品基本都可以支持返现，不支持的商品会有相关提示。\n"
				+"        我们的宗旨是：为网购打折省钱。\n"
				+"        真正给网民带来实惠！";
			}
			TextView aboutUs=(TextView)findViewById(R.id.aboutUs);
			aboutUs.setText(aboutText);
			if("Android_jrng".equals("Android_nn_yhq")){
				findViewById(R.id.copyright).setVisibility(View.VISIBLE);
			}
			TextView customerService=(TextView)findViewById(R.id.kfQQ);
			TextView errQQ=(TextView)findViewById(R.id.swQQ);
			TextView email=(TextView)findViewById(R.id.kfEmail);
			// The customer-service QQ fills both the service and error-report lines; absent
			// settings leave the layout's own text.
			if(AppConfig.settings.get("kfQQ")!=null){
				customerService.setText("QQ："+AppConfig.settings.get("kfQQ"));
				errQQ.setText("QQ："+AppConfig.settings.get("kfQQ"));
			}
			if(AppConfig.settings.get("kfEmail")!=null){
				email.setText("Email："+AppConfig.settings.get("kfEmail"));
			}
		}else if("checkNew".equals(name)){
			// Built in code as a vertical LinearLayout; this is the view showUpdateTip finds as
			// the first child of the window content.
			LinearLayout contentView=new LinearLayout(this);
			contentView.setOrientation(LinearLayout.VERTICAL);
			contentView.setPadding(20, 100, 20, 20);
			
			LayoutParams sParam=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			sParam.gravity=Gravity.CENTER_HORIZONTAL;//居中显示
			TextView currentVersionTxt=new TextView(this);
			currentVersionTxt.setText("当前版本： v"+AppUtils.getPackageInfo(this).versionName);
			currentVersionTxt.setTextSize(16);
			contentView.addView(currentVersionTxt,sParam);
			
			// Set before the background task starts, so the layout already exists whenever the
			// task finishes.
			this.setContentView(contentView);
			
			TaskExecutor.execute(new CheckNewCallback(this));
		}else if("feedback".equals(name)){	
			LinearLayout contentView=new LinearLayout(this);
			contentView.setOrientation(LinearLayout.VERTICAL);
			contentView.setPadding(50, 100, 50, 50);
			
			LayoutParams sParam=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			TextView currentVersionTxt=new TextView(this);
			currentVersionTxt.setText("您的宝贵意见：");
			currentVersionTxt.setTextSize(16);
			contentView.addView(currentVersionTxt,sParam);
			
			final EditText contentEt = new EditText(this);
			
			contentView.addView(contentEt);
			
			Button submitBtn=new Button(this);
			submitBtn.setBackgroundResource(R.drawable.selector_roundcorner_btn1);
			submitBtn.setTextColor(Color.WHITE);
			submitBtn.setText("立即反馈");
			// The button fills the width and is 40dp high, converted to pixels.
			LayoutParams btnParam=new LayoutParams(LayoutParams.MATCH_PARENT, AppUtils.dip2px(this, 40));
			btnParam.gravity=Gravity.CENTER_HORIZONTAL;
			int top=100;
			btnParam.setMargins(0, top, 0, 0);
			contentView.addView(submitBtn,btnParam);
			
			// A one-element array serves as a mutable holder shared with the click listener, since
			// captured locals must be final; it starts at 0.
			final int[] submitting=new int[]{0};
			LayoutParams progressParam=new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			progressParam.gravity=Gravity.CENTER_HORIZONTAL;
			top=50;
			progressParam.setMargins(0, top, 0, 0);
			
			submitBtn.setOnClickListener(new FeedbackClickListener(this,contentEt,submitting));
			this.setContentView(contentView);
		}else if("qun".equals(name)){
			// l_qqgroup must contain the quns container and the tuiGuang view that showQunList
			// looks up.
			this.setContentView(R.layout.l_qqgroup);
			TaskExecutor.execute(new QunCallback(this));
		}else if("donar".equals(name)){
			this.setContentView(R.layout.l_donar);
			final Button zfbBtn=(Button)findViewById(R.id.zfbButton);
			Button yuan5=(Button)findViewById(R.id.yuan5);
			Button yuan8=(Button)findViewById(R.id.yuan8);
			Button yuan18=(Button)findViewById(R.id.yuan18);
			Button yuan28=(Button)findViewById(R.id.yuan28);
			Button yuan38=(Button)findViewById(R.id.yuan38);
			Button yuan58=(Button)findViewById(R.id.yuan58);
			Button yuan68=(Button)findViewById(R.id.yuan68);
			Button yuan88=(Button)findViewById(R.id.yuan88);
			Button yuan188=(Button)findViewById(R.id.yuan188);
			Button yuan288=(Button)findViewById(R.id.yuan288);
			Button yuan388=(Button)findViewById(R.id.yuan388);
			Button yuan688=(Button)findViewById(R.id.yuan688);
			Button yuan888=(Button)findViewById(R.id.yuan888);
			Button yuanX=(Button)findViewById(R.id.yuanX);
			// Fourteen amount buttons, the last for a custom amount. Each gets a selection
			// listener built over this whole array.
			final Button[] yuanArr=new Button[]{yuan5,yuan8,yuan18,yuan28,yuan38,yuan58,yuan68,yuan88,yuan188,yuan288,yuan388,yuan688,yuan888,yuanX};
			
			// Shared by the amount listeners and both payment listeners as a mutable holder; it
			// starts at -1 before any button is pressed.
			final int[] donarAmount=new int[]{-1};
			//支付宝二维码mapping
			final Map<Integer, String> zfbQrcodeMap=new HashMap<Integer, String>();
			// Keyed by the button's view id rather than by amount, so the id a click reports is
			// enough for a lookup.
			zfbQrcodeMap.put(R.id.yuan5, "ALIPAY_QR_CODE_5");
			zfbQrcodeMap.put(R.id.yuan8, "ALIPAY_QR_CODE_8");
			zfbQrcodeMap.put(R.id.yuan18, "ALIPAY_QR_CODE_18");
			zfbQrcodeMap.put(R.id.yuan28, "ALIPAY_QR_CODE_28");
			zfbQrcodeMap.put(R.id.yuan38, "ALIPAY_QR_CODE_38");
			zfbQrcodeMap.put(R.id.yuan58, "ALIPAY_QR_CODE_58");
			zfbQrcodeMap.put(R.id.yuan68, "ALIPAY_QR_CODE_68");
			zfbQrcodeMap.put(R.id.yuan88, "ALIPAY_QR_CODE_88");
			zfbQrcodeMap.put(R.id.yuan188, "ALIPAY_QR_CODE_188");
			zfbQrcodeMap.put(R.id.yuan288, "ALIPAY_QR_CODE_288");
			zfbQrcodeMap.put(R.id.yuan388, "ALIPAY_QR_CODE_388");
			zfbQrcodeMap.put(R.id.yuan688, "ALIPAY_QR_CODE_688");
			zfbQrcodeMap.put(R.id.yuan888, "ALIPAY_QR_CODE_888");
			zfbQrcodeMap.put(R.id.yuanX, "ALIPAY_QR_CODE_X");
			
			//微信捐赠金额mapping
			final Map<Integer, String> wxQrcodeMap=new HashMap<Integer, String>();
			wxQrcodeMap.put(R.id.yuan5, "5");
			wxQrcodeMap.put(R.id.yuan8, "8");
			wxQrcodeMap.put(R.id.yuan18, "18");
			wxQrcodeMap.put(R.id.yuan28, "28");
			wxQrcodeMap.put(R.id.yuan38, "38");
			wxQrcodeMap.put(R.id.yuan58, "58");
			wxQrcodeMap.put(R.id.yuan68, "68");
			wxQrcodeMap.put(R.id.yuan88, "88");
			wxQrcodeMap.put(R.id.yuan188, "188");
			wxQrcodeMap.put(R.id.yuan288, "288");
			wxQrcodeMap.put(R.id.yuan388, "388");
			wxQrcodeMap.put(R.id.yuan688, "688");
			wxQrcodeMap.put(R.id.yuan888, "888");
			// The custom-amount button maps to "x" rather than a number.
			wxQrcodeMap.put(R.id.yuanX, "x");
			
			for(int i=0;i<yuanArr.length;i++){
				Button yuanBtn=yuanArr[i];
				yuanBtn.setBackgroundResource(R.drawable.selector_exit);
				yuanBtn.setOnClickListener(new DonarAmountClickListener(this,yuanArr,donarAmount));				
			}
			
			//支付宝捐赠按钮点击事件
			zfbBtn.setOnClickListener(new ZfbDonateClickListener(this,donarAmount,zfbQrcodeMap));
			
			Button wxBtn=(Button)findViewById(R.id.wxButton);
			wxBtn.setOnClickListener(new WxDonateClickListener(this,donarAmount,wxQrcodeMap));
			
			// An identity check: only the shared Boolean.TRUE instance passes, which is what
			// autoboxing true and Boolean.valueOf produce. Otherwise both payment buttons keep the
			// visibility their layout gives them.
			if(AppConfig.settings.get("showDonar")==Boolean.TRUE){
				zfbBtn.setVisibility(View.VISIBLE);
				wxBtn.setVisibility(View.VISIBLE);
			}
		}else if("warning".equals(name)){
			this.setContentView(R.layout.l_warning);
			Button knowBtn=(Button)findViewById(R.id.iKnow);
			knowBtn.setOnClickListener(new KnowClickListener(this));
		}
	}
	

	@Override
	public void onDestroy() {
		// Cleared before super.onDestroy on every screen, since onCreate creates it whichever
		// branch runs.
		parameterStore.clear();
		super.onDestroy();
	}
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		// The home id is the up arrow enabled in onCreate; it closes this screen rather than
		// navigating to a parent.
		if (id == android.R.id.home) {
			finish();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
	@Override
	public void onPause() {
		 super.onPause();
		 // Paired with the onResume call so the statistics service records the span during which
		 // this screen is visible.
		 StatService.onPause(this);
		 }

	@Override
	public void onResume() {
		 super.onResume();
		 StatService.onResume(this);
	}
	
}
