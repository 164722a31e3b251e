/*
 * Streams a URL through a BaseDownload object created by DownloadUtil, then polls its progress on
 * a Handler every DELAY_TIME milliseconds. Each poll below PLAY_PERCENT reports elapsed time,
 * progress and rate to the download listener and schedules the next poll. The first poll at or
 * above the threshold passes the download's play URL to the URL listener through playVideo and
 * reports the total elapsed time. play always calls closeDownload first, which stops and releases
 * the previous download, clears queued polls and sets isStop so a poll already in flight does
 * nothing.
 */
package com.cyviria.player.ui;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Message;

import com.cyviria.download.BaseDownload;
import com.cyviria.download.DownloadUtil;

public class SinglePlayer {

	public static final String TAG = "SinglePlayer";

	private static final String RK3028_SDKA = "rk3028sdk";
	private static final String GL7029_SDKA = "Full AOSP on Leopard SOC";

	/**
	 * Delay in milliseconds between progress polls.
	 */
	private static final long DELAY_TIME = 50;

	private static final int MSG_FLV = 3;

	/**
	 * Progress threshold for handing off the play URL: a progress of 29 keeps polling, while 30
	 * starts playback.
	 */
	private static int PLAY_PERCENT = 30;


	BaseDownload db;
	DownloadUtil downloadUtil;
	Context mContext;

	OnDownloadChangeListener onDownloadChangeListener;
	OnSingleUrlChangeListener onUrlChangeListener;
	
	/**
	 * Read by each poll so that nothing is reported or played after closeDownload.
	 */
	boolean isStop = false;
	
	/**
	 * Set only when a download listener is present, so the elapsed times passed to that listener
	 * are always measured from this value.
	 */
	long startDownload = 0L;

	public interface OnDownloadChangeListener {
		public void onStartDownload();
		public void onChange(long time, int progress, int rate);
		public void onAfterDownload(long time);
	}

	public interface OnSingleUrlChangeListener {
		public void onUrlChange(String url);
	}

	Handler mHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case MSG_FLV:
				if(!isStop){
					int progress = db.getProgress();
					if (progress < PLAY_PERCENT) {
						if(onDownloadChangeListener!= null){
							onDownloadChangeListener.onChange(System.currentTimeMillis() - startDownload, progress, db.getRate());
						}

						// Clearing queued polls before scheduling keeps a single poll chain
						// running.
						while (mHandler.hasMessages(MSG_FLV)) {
							mHandler.removeMessages(MSG_FLV);
						}
						mHandler.sendEmptyMessageDelayed(MSG_FLV, DELAY_TIME);
					} else {
						String url = db.getPlayUrl();
						playVideo(url);
						// On this device model the block is set to 1 for buffering in play and
						// raised to 5 once playback starts.
						if (RK3028_SDKA.equals(Build.MODEL)) {
							db.setBlock(5);
						}
						if(onDownloadChangeListener!= null){
							onDownloadChangeListener.onAfterDownload(System.currentTimeMillis() - startDownload);
						}
					}
				}
				break;
			}
		}
	};

	public SinglePlayer(Context context) {
		mContext = context;
		downloadUtil = new DownloadUtil(mContext);
	}

	public void setOnDownloadChangeListener(OnDownloadChangeListener onDownloadChangeListener) {
		this.onDownloadChangeListener = onDownloadChangeListener;
	}

	public void setOnSingleUrlChangeListener(OnSingleUrlChangeListener onUrlChangeListener) {
		this.onUrlChangeListener = onUrlChangeListener;
	}

	public void playVideo(String url){
		if(onUrlChangeListener != null){
			onUrlChangeListener.onUrlChange(url);
		}
	}

	public void closeDownload(){
		if (db != null) {
			db.stop();
			db.release();
		}

		// Drops queued polls so the released download is not queried again.
		while (mHandler.hasMessages(MSG_FLV)) {
			mHandler.removeMessages(MSG_FLV);
		}
		isStop = true;
	}

	int ifengId = 0;
	String[] ifengArray = new String[] { "http://61.155.167.140", "http://61.155.167.141", "http://61.155.167.142" };
	
	public void play(String url, int type) {
		if (url != null){
			// Rotate the ifeng live host over the fixed server addresses
			if (url.indexOf("http://live.3gv.ifeng.com") == 0){
				// The counter is incremented before use, so successive calls pick array index 1,
				// then 2, then 0.
				ifengId ++;
				url = url.replace("http://live.3gv.ifeng.com", ifengArray[ifengId % 3]);
			}
		}
		// A null URL still stops the current download but starts nothing new.
		closeDownload();
		if (url != null) {
			db = downloadUtil.createDB(type);
			if (RK3028_SDKA.equals(Build.MODEL)) {
				db.setBlock(1);
			}
			if(onDownloadChangeListener!= null){
				startDownload = System.currentTimeMillis();
				onDownloadChangeListener.onStartDownload();
			}
			// Reset here because closeDownload has just set it to true.
			isStop = false;			
			db.start(url);
			mHandler.sendEmptyMessageDelayed(MSG_FLV, DELAY_TIME);
		}
	}

	public void stop() {
		closeDownload();
	}
}
