/*
 * Wraps connectivity queries, a one-time mobile-data flag in default shared preferences, and a
 * connectivity broadcast receiver for one video view. After registerReceiver, each connectivity
 * broadcast except the first is debounced into a delayed MSG_NET_CHANGE message. That message goes
 * to a handler holding the ICling weakly, and handling it calls the ICling's checkNetWork.
 * registerReceiver must come before unRegisterReceiver and removeMessage, which act only once the
 * receiver and handler it creates exist.
 */
package com.lorverio.lib.ijkplayer.support;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.text.Html;
import android.util.Log;
import android.view.Gravity;
import android.widget.Toast;

import com.lorverio.lib.ijkplayer.ICling;
import com.lorverio.lib.ijkplayer.R;

import java.lang.ref.WeakReference;

/**
 * 网络连接管理
 */
public class VideoManager {
	/**
	 * Preference key for the flag. The flag lives in default shared preferences, so once set it
	 * holds for every manager and persists across app restarts.
	 */
	public static final String MOBILE_NETWORK = "ijkplayer_mobile_network";
	private Context mContext;
	private WeakHandler mHandler;
	private final SharedPreferences mPreferenceManager;

	private VideoManager(Context context) {
		super();
		this.mContext = context;
		mPreferenceManager = PreferenceManager
				.getDefaultSharedPreferences(context);
	}

	public static VideoManager get(Context context) {
		// Each call makes a new instance bound to the application context, so the receiver,
		// handler and first-broadcast flag are not shared between callers.
		return new VideoManager(context.getApplicationContext());
	}

	/* 网络变化 */
	public static final int MSG_NET_CHANGE = 0x67;

	/**
	 * 消息处理
	 */
	public void handleDefMsg(Message msg, ICling cling) {
		// Only MSG_NET_CHANGE is handled; any other message code is ignored.
		switch (msg.what) {
		case MSG_NET_CHANGE:
			cling.checkNetWork();
			break;
		}
	}

	private BroadcastReceiver receiver;

	public void registerReceiver(ICling cling) {
		if (null == receiver)
			receiver = new NetworkBroadcastReceiver();
		// A new handler is made on each registration and holds the given ICling only weakly, so
		// the manager does not keep the view reachable.
		mHandler = new WeakHandler(cling);
		IntentFilter filter = new IntentFilter();
		filter.addAction(android.net.ConnectivityManager.CONNECTIVITY_ACTION);
		mContext.registerReceiver(receiver, filter);
	}

	public void unRegisterReceiver() {
		if (null != receiver) {
			mContext.unregisterReceiver(receiver);
		}

	}

	/* 使用移动网络提示 */
	public void showToast() {
		String mark = mContext
				.getString(R.string.ijkplayer_player_use_mobile_network);
		Toast toast = Toast.makeText(mContext, Html.fromHtml(mark),
				Toast.LENGTH_LONG);
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.show();
	}

	/**
	 * 判断网络是否可用
	 */
	public boolean isConnected() {
		ConnectivityManager conManager = (ConnectivityManager) mContext
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = conManager.getActiveNetworkInfo();
		if (networkInfo != null) { // 判断当前是否有网络在使用
			return networkInfo.isConnected();
		}
		return false;
	}

	/**
	 * 判断移动数据是否可用
	 */
	public boolean isMobileConnected() {
		boolean result = false;
		try {
			ConnectivityManager conManager = (ConnectivityManager) mContext
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo mobileNetInfo = conManager
					.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
			// If the lookup throws, including when getNetworkInfo returns null on a device without
			// mobile data, the catch leaves the result false.
			result = mobileNetInfo.isConnected();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * 已提示过移动网络播放
	 */
	public void applyMobileNetwork() {
		mPreferenceManager.edit().putBoolean(MOBILE_NETWORK, true).apply();
	}

	/************ 移动网络判断 *****************/
	public boolean isShownMobileNetwork() {
		return mPreferenceManager.getBoolean(MOBILE_NETWORK, false);
	}

	/**
	 * 广播监听网络变化
	 * 
	 */
	class NetworkBroadcastReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {

			if (intent.getAction().equals(
					ConnectivityManager.CONNECTIVITY_ACTION)) {
				/*背景切换或者开机首次注册正在执行 网络改变自动创建的消息，则检测到网络变化不处理
				 * isFirstRegNetReceiver添加用来过滤这一特殊的网络改变*/
				Log.d("NetworkReceiver", "网络改变》》》》》》》》》》》isFirstRegNetReceiver="+isFirstRegNetReceiver());
				// The first broadcast this instance receives is dropped and clears the flag; every
				// later broadcast is handled.
				if (isFirstRegNetReceiver()) {
					setFirstRegNetReceiver(false);
				} else {
					if (mHandler != null) {
						Log.e("NetworkReceiver", "网络改变@@@@@@@@@@@@@发送消息isFirstRegNetReceiver=" + isFirstRegNetReceiver());
						// Removing before resending debounces the changes. For example, broadcasts
						// at 0 ms, 800 ms and 1500 ms leave a single message that fires at 4000
						// ms, 2500 ms after the last one.
						mHandler.removeMessages(MSG_NET_CHANGE);
						mHandler.sendEmptyMessageDelayed(MSG_NET_CHANGE, 2500);
					}
				}

			}

		}
	}
	/**
	 *标识网络改变Receiver是否首次注册
	 */
	private boolean isFirstRegNetReceiver = true;
	public boolean isFirstRegNetReceiver() {
		return isFirstRegNetReceiver;
	}

	public void setFirstRegNetReceiver(boolean firstRegNetReceiver) {
		isFirstRegNetReceiver = firstRegNetReceiver;
	}
	/**
	 * 消息
	 * 
	 */
	public class WeakHandler extends Handler {
		private final WeakReference<ICling> mCling;

		public WeakHandler(ICling iCling) {
			this.mCling = new WeakReference<ICling>(iCling);
		}

		@Override
		public final void handleMessage(Message msg) {
			// If the ICling has already been garbage-collected, the message is dropped.
			ICling iCling = mCling.get();
			if (iCling != null) {
				handleDefMsg(msg, iCling);
			}
		}
	}

	public void removeMessage() {
		if (mHandler != null) {
			mHandler.removeMessages(VideoManager.MSG_NET_CHANGE);
		}
	}
	
	
}
