/*
 * Video view that layers loading, error and mobile-network overlays over the IjkVideoView player
 * and gates playback on network state. Player callbacks hide the overlays when preparation
 * finishes or buffering nears completion, and show the error overlay on failure. Before playing,
 * checkNetWork asks VideoManager about connectivity and, on mobile data, prompts once before
 * allowing play. While the view is attached, the manager's receiver calls back into checkNetWork
 * after network changes, and any visible overlay blocks touch handling.
 */
package com.lorverio.lib.ijkplayer;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.lorverio.lib.ijkplayer.support.VideoManager;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public class VideoView extends IjkVideoView implements ICling {
	private TextView mBtnRefreshButton;
	private TextView mContinueButton;
	private AspectRatioLayout mMobileNetView;
	private AspectRatioLayout mErrorView;
	private AspectRatioLayout mLoadingView;
	private String videoUrl;
	private VideoManager mVideoManager;

	public VideoView(Context context) {
		this(context, null);
	}

	public VideoView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public VideoView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		// These three layouts add the overlay children that initView looks up by id.
		inflate(context, R.layout.ijkplayer_loading, this);
		inflate(context, R.layout.ijkplayer_play_error, this);
		inflate(context, R.layout.ijkplayer_mobile_network, this);
		AndroidMediaController mediaController = new AndroidMediaController(
				context);
		setMediaController(mediaController);
		mVideoManager = VideoManager.get(context);
		// Set up here, not in onFinishInflate, so a view built in code gets its overlays too.
		initView();
		// Must run after initView, because it sets listeners on the buttons that initView looked
		// up.
		bindListener();
	}

	private void initView() {
		mLoadingView = (AspectRatioLayout) findViewById(R.id.player_loading_conatiner);
		mErrorView = (AspectRatioLayout) findViewById(R.id.palyer_error_container);
		mBtnRefreshButton = (TextView) findViewById(R.id.player_refresh_tv);
		mMobileNetView = (AspectRatioLayout) findViewById(R.id.player_mobile_network_container);
		mContinueButton = (TextView) findViewById(R.id.player_continue_tv);
	}

	private void bindListener() {
		mBtnRefreshButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Retry re-checks connectivity itself: when offline it only shows a toast and
				// leaves the error overlay up.
				if (!mVideoManager.isConnected()) {
					Toast.makeText(getContext(),
							R.string.ijkplayer_player_network_error,
							Toast.LENGTH_SHORT).show();
				} else {
					showLoading();
					openVideoView();
				}

			}
		});
		mContinueButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Continue skips the network check here. showMobileView has already stored the
				// flag, so if openVideoView reaches openIJkVideoView, its checkNetWork lets
				// playback through with a toast.
				showLoading();
				openVideoView();
			}
		});
		setOnPreparedListener(new IMediaPlayer.OnPreparedListener() {
			@Override
			public void onPrepared(IMediaPlayer iMediaPlayer) {
				hideAll();
			}
		});
		setOnBufferingUpdateListener(new IMediaPlayer.OnBufferingUpdateListener() {
			@Override
			public void onBufferingUpdate(IMediaPlayer iMediaPlayer, int percent) {
				// Treats 99 percent or more as fully buffered: 99 or 100 clears the overlays,
				// while 98 leaves them.
				if (percent >= 99) {
					hideAll();
				}
			}
		});
		setOnErrorListener(new IMediaPlayer.OnErrorListener() {
			@Override
			public boolean onError(IMediaPlayer iMediaPlayer, int i, int i2) {
				showErrorView();
				return false;
			}
		});
	}

	@Override
	protected void setVideoSize(int videoWidth, int videoHeight) {
		super.setVideoSize(videoWidth, videoHeight);
		mLoadingView.setVideoSize(videoWidth, videoHeight);
		mErrorView.setVideoSize(videoWidth, videoHeight);
		mMobileNetView.setVideoSize(videoWidth, videoHeight);
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		mVideoManager.registerReceiver(this);
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		mVideoManager.unRegisterReceiver();
		// Also drops any pending delayed network-change message, so checkNetWork does not run
		// after the view detaches.
		mVideoManager.removeMessage();
	}

	/**
	 * 打开视频播放
	 */
	public void openVideoView() {
		// A position of zero or less with a known URL means nothing has played yet, so the source
		// is opened anew. Otherwise playback resumes through start, which skips the network check.
		int position = getCurrentPosition();
		if (position <= 0 && !TextUtils.isEmpty(videoUrl)) {
			openIJkVideoView(videoUrl);
		} else {
			start();
		}
	}

	/**
	 * 打开视频播放
	 */
	public void openIJkVideoView(String url) {
		videoUrl = url;
		if (checkNetWork()) {
			showLoading();
			if (!TextUtils.isEmpty(url)) {
				setVideoPath(url);
			}
			start();
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// While any overlay is visible, returns false without passing the event to the superclass.
		return isIllegalState() ? false : super.onTouchEvent(ev);
	}

	@Override
	public boolean checkNetWork() {
		// True means playback may go ahead. Offline gives a pause, the error overlay and false.
		// Mobile with the flag set and no error overlay gives a toast and true. Mobile with the
		// flag unset and no error overlay pauses, shows the prompt and returns false. Mobile with
		// the error overlay showing does nothing and returns false. A connection that is not
		// mobile gives true.
		boolean result = false;
		if (!mVideoManager.isConnected()) { // 网络不可用
			 pause();
			// 提示播放失败，点击重试
			showErrorView();
		} else { // 网络可用
			if (mVideoManager.isMobileConnected()) { // 移动网络状态
				// 视频还未走到错误视图
				if (mVideoManager.isShownMobileNetwork()
						&& mErrorView.getVisibility() != View.VISIBLE) {
					result = true;
					mVideoManager.showToast();
				} else if (mErrorView.getVisibility() != View.VISIBLE) {
					pause();
					showMobileView();
				}
			} else { // 仅是wifi网络状态
				result = true;
			}
		}
		return result;
	}

	public void release() {
		stopPlayback();
		release(true);
		stopBackgroundPlay();
	}

	private void showLoading() {
		hideAll();
		mMediaController.hide();
		show(mLoadingView);
	}

	private void showErrorView() {
		hideAll();
		mMediaController.hide();
		show(mErrorView);
	}

	private void showMobileView() {
		// Records that the prompt was shown, so the next checkNetWork on mobile data plays with a
		// toast instead of prompting again.
		mVideoManager.applyMobileNetwork();
		mMediaController.hide();
		hideAll();
		show(mMobileNetView);
	}

	private void hideAll() {
		hide(mLoadingView);
		hide(mErrorView);
		hide(mMobileNetView);
	}

	private void show(View view) {
		if (view.getVisibility() != View.VISIBLE) {
			view.setVisibility(View.VISIBLE);
		}
	}

	private void hide(View view) {
		if (view.getVisibility() != View.GONE) {
			view.setVisibility(View.GONE);
		}
	}

	private boolean isIllegalState() {
		return (mErrorView != null && mErrorView.getVisibility() == View.VISIBLE)
				|| (mLoadingView != null && mLoadingView.getVisibility() == View.VISIBLE)
				|| (mMobileNetView != null && mMobileNetView.getVisibility() == View.VISIBLE);
	}

}
