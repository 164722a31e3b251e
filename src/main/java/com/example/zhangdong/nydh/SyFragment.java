/*
 * Shows a home dashboard whose tiles start other activities, some carrying a tiaojian extra and
 * some after writing SharedPreferences flags. Server data is fetched on background threads with
 * HttpURLConnection, and each body is read through GetJson.readStream. Each fetch posts its raw
 * string to its own Handler, which runs on the main thread, parses the first object of a JSON
 * array and updates views or opens a screen. onCreateView starts the version check and the banner
 * fetch once. Every onResume refreshes the marquee text, the counters, the sbtg badge and a pop-up
 * notice. A newer server version leads to an APK download, a signature comparison and the system
 * installer.
 */
package com.example.zhangdong.nydh;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.dalong.marqueeview.MarqueeView;
import com.example.zhangdong.nydh.base.BaseFragment;
import com.example.zhangdong.nydh.cons.GetJson;
import com.example.zhangdong.nydh.xxx.activity.ChukuHistoryActivity;
import com.example.zhangdong.nydh.xxx.network.activity.ExpressStationOpeningActivity;
import com.example.zhangdong.nydh.xxx.network.activity.PackageManagerActivity;
import com.google.zxing.client.android.CaptureActivity;
import com.google.zxing.client.android.ScanActivity;
import com.google.zxing.client.android.ScanTakeActivity;
import com.google.zxing.client.android.SignTakeActivity;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;
import java.util.HashSet;

import org.json.JSONArray;
import org.json.JSONObject;

public class SyFragment extends BaseFragment{
	/**
	 * Request code passed with both camera permission requests, from the scan tile and from the zt
	 * "5" branch of handler.
	 */
	private static final int REQUEST_CAMERA = 0;
	/**
	 * Cached root view. onCreateView returns it unchanged on later calls, so listeners, view
	 * lookups and the banner and version fetches run only for the first inflation.
	 */
	private View view;
	private TextView expandLayout, scanButton, todayTotalCount, pendingCountView, todaySuccessCount, todayUnknownCount, todayFailCount, todayReplyCount, unsentCountView;
	private LinearLayout todayLayout,successLayout,unknownLayout,failureLayout,replyLayout,
			cardPackageLayout,correctionLayout,packageManager,qjgl,templateLayout,draftLayout
			,noticeLayout,smsSendLayout,callRecordLayout, phoneLayout,scanItemLayout,noticeBarLayout,signLayout,chukuLayout,stationOpeningLayout;
	private ImageView noticeImage;
	private MarqueeView marqueeView;
	/**
	 * Written by updateHandler from the installed package; nativeVversionCode is then compared
	 * with the server's version code.
	 */
	private PackageInfo packageInfo;
	private int nativeVversionCode;
	/**
	 * Absolute path of the downloaded APK, shared by the download callbacks and the pre-24 install
	 * intent; every download overwrites the same file.
	 */
	private String target;
	/**
	 * Set to 1 by marqueeHandler when the marquee response is "[null]", so onPause skips
	 * stopScroll on a marquee that was never started; nothing shown here sets it back to 0.
	 */
	int state=0;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		// Second and later calls return the cached view without rebinding anything, so each click
		// listener stays registered exactly once.
		if (null != view) {
			return view;
		}
		// Inflated with a null parent, so the root takes no layout params from container; the
		// fragment machinery attaches the returned view itself.
		view = inflater.inflate(R.layout.business_activirty, null);
		// update() only starts a thread; its result reaches updateHandler later on the main
		// thread, so calling it before the view lookups below does no harm.
		update();

		marqueeView= (MarqueeView) view.findViewById(R.id.runarun);
		noticeBarLayout= (LinearLayout) view.findViewById(R.id.i_PaiHang_btn);
		todayTotalCount= (TextView) view.findViewById(R.id.i_usableNum);
		todaySuccessCount= (TextView) view.findViewById(R.id.i_usableNum2);
		todayUnknownCount= (TextView) view.findViewById(R.id.i_jrfs);
		todayFailCount= (TextView) view.findViewById(R.id.i_sb);
		todayReplyCount= (TextView) view.findViewById(R.id.i_hf);
		todayLayout= (LinearLayout) view.findViewById(R.id.jr);
		successLayout= (LinearLayout) view.findViewById(R.id.cg);
		unknownLayout= (LinearLayout) view.findViewById(R.id.wz);
		failureLayout= (LinearLayout) view.findViewById(R.id.sb);
		replyLayout= (LinearLayout) view.findViewById(R.id.hf);
		expandLayout = (TextView) view.findViewById(R.id.ss);
		scanButton = (TextView) view.findViewById(R.id.sm);
		correctionLayout= (LinearLayout) view.findViewById(R.id.sbtg_item);
        scanItemLayout= (LinearLayout) view.findViewById(R.id.smssend_itemtm);


		signLayout= (LinearLayout) view.findViewById(R.id.signLayout);
		// Each navigation tile follows the same pattern: look up the layout, then start a fixed
		// activity on click with no extras.
		signLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Intent intent = new Intent(context, SignTakeActivity.class);
				startActivity(intent);
			}
		});
		chukuLayout= (LinearLayout) view.findViewById(R.id.chukuLayout);
		chukuLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Intent intent = new Intent(context, ChukuHistoryActivity.class);
				startActivity(intent);
			}
		});

		stationOpeningLayout= (LinearLayout) view.findViewById(R.id.dsgl);
		stationOpeningLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Intent intent = new Intent(context, ExpressStationOpeningActivity.class);
				startActivity(intent);
			}
		});


		packageManager= (LinearLayout) view.findViewById(R.id.packageManager);
		packageManager.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Intent intent = new Intent(context, PackageManagerActivity.class);
				startActivity(intent);
			}
		});

        // Opens Notice with the same tiaojian value that onActivityResult uses after a successful
        // scan, so Notice is reached with one condition from two entry points.
        expandLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setClass(context, Notice.class);
                intent.putExtra("tiaojian", "展开");
                startActivity(intent);
            }
        });
        scanButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When the camera permission is missing, only the system request is made; the
                // scanner does not open on this tap, so the user reaches gotoScan on a later tap
                // once the permission is granted.
                if (ActivityCompat.checkSelfPermission(context, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    // Casts the fragment's context to Activity, so the host must be an Activity or
                    // this throws ClassCastException.
                    ActivityCompat.requestPermissions((Activity) context, new String[]{ Manifest.permission.CAMERA}, REQUEST_CAMERA);
                } else {
                    // 符合权限，进行操作
                    gotoScan();
                }
            }
        });
        // The counter tiles below each open Notice and differ only in the tiaojian value they
        // pass; the reply tile opens Huifu instead.
        todayLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setClass(context, Notice.class);
                intent.putExtra("tiaojian", "今天");
                startActivity(intent);
            }
        });
        successLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setClass(context, Notice.class);
                intent.putExtra("tiaojian", "成功");
                startActivity(intent);
            }
        });

        unknownLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setClass(context, Notice.class);
                intent.putExtra("tiaojian", "未知");
                startActivity(intent);
            }
        });
        failureLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setClass(context, Notice.class);
                intent.putExtra("tiaojian", "失败");
                startActivity(intent);
            }
        });
        replyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setClass(context, Huifu.class);
                intent.putExtra("tiaojian", "回复");
                startActivity(intent);
            }
        });


		//代办数据
		unsentCountView = (TextView)view.findViewById(R.id.stay_hmd_msgs);
		pendingCountView = (TextView)view.findViewById(R.id.stay_hmd_msg);
		noticeImage= (ImageView) view.findViewById(R.id.i_GetZhuYeXiaoGuangGao);



        // Fetches the banner data once per view creation. Only an HTTP 200 body is posted to
        // bannerHandler; any other status or any exception leaves noticeImage with its layout
        // image and no click listener.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try{
                    URL url=new URL("http://www.notice-app.example/api/appnotice/xgg");
                    HttpURLConnection conn=(HttpURLConnection) url.openConnection();
                    conn.setRequestMethod("GET");
                    // Only the connect timeout is set to 5000 ms; reading the body has no timeout
                    // of its own here.
                    conn.setConnectTimeout(5000);
                    int code=conn.getResponseCode();
                    if(code==200){
                        InputStream in=conn.getInputStream();
                        String result=GetJson.readStream(in);
                        // The handlers read only obj and never check what, so each Handler must
                        // receive messages from a single kind of request.
                        Message message=new Message();
                        message.obj = result;
                        bannerHandler.sendMessage(message);



                    }
                }catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();


        correctionLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(context, Correction.class));//跳转到短信修正
            }
        });
        templateLayout= (LinearLayout) view.findViewById(R.id.correction_item);
        templateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // xzmbs is committed before Template is started. mblxzt is committed after the
                // startActivity call, but because startActivity only queues the launch, both
                // synchronous commits finish before Template's onCreate runs on this thread.
                SharedPreferences settings = context.getSharedPreferences("xzmbs", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = settings.edit();
                editor.putString("xzmbs", "false");
                editor.commit();
                startActivity(new Intent(context, Template.class));//跳转到短信模板
                SharedPreferences settingss = context.getSharedPreferences("mblxzt", Context.MODE_PRIVATE);
                SharedPreferences.Editor editorz = settingss.edit();
                editorz.putString("mblxzt", "fl");
                editorz.commit();
            }
        });

        // The templateLayout field is reused for a second tile, so it ends up holding the receipt
        // layout; the listener set on the first view stays attached to that view.
        templateLayout= (LinearLayout) view.findViewById(R.id.receipt_item);
        templateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(context, Customer_filing.class));//跳转到客户备案
            }
        });

        draftLayout= (LinearLayout) view.findViewById(R.id.shiBai_item);
        draftLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(context, SMS_draft.class));//跳转到草稿箱
            }
        });
        qjgl= (LinearLayout) view.findViewById(R.id.staysend_item);
        qjgl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setClass(context, Pickup.class);
                intent.putExtra("tiaojian", "正常");
                startActivity(intent);//跳转到取件管理
            }
        });
        // qjgl is reassigned in the same way; each of its two views keeps its own listener.
        qjgl= (LinearLayout) view.findViewById(R.id.staysend_hmd);
        qjgl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(context, Intercept.class));//跳转到拦截记录
            }
        });

        // Sends a permission check with zt=3 for the stored user. handler then picks the screen
        // from the zt echoed in the reply, not from which tile was tapped.
        callRecordLayout= (LinearLayout) view.findViewById(R.id.respondmanagement_item);
        callRecordLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SharedPreferences settings = context.getSharedPreferences("user", Context.MODE_PRIVATE);
                // The user key comes from the "user" prefs under "names" and goes into the query
                // string as stored, without encoding.
                String name = settings.getString("names", "");
                String PATH = "http://www.notice-app.example/api/consumer/grqx?tel="+name+"&zt="+ "3";//接口地址
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            URL url = new URL(PATH);
                            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                            conn.setRequestMethod("GET");
                            conn.setConnectTimeout(5000);
                            int code = conn.getResponseCode();
                            if (code == 200) {
                                InputStream in = conn.getInputStream();
                                String result = GetJson.readStream(in);
                                Message message = new Message();
                                message.obj = result;
                                handler.sendMessage(message);//数据发到handler中处理
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }).start();
            }
        });
        // Same permission check as the call-record tile but with zt=4; a reply of state "1001" and
        // zt "4" opens Card_package.
        cardPackageLayout= (LinearLayout) view.findViewById(R.id.tem_item);
        cardPackageLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SharedPreferences settings = context.getSharedPreferences("user", Context.MODE_PRIVATE);
                String name = settings.getString("names", "");
                String PATH = "http://www.notice-app.example/api/consumer/grqx?tel="+name+"&zt="+ "4";//接口地址
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            URL url = new URL(PATH);
                            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                            conn.setRequestMethod("GET");
                            conn.setConnectTimeout(5000);
                            int code = conn.getResponseCode();
                            if (code == 200) {
                                InputStream in = conn.getInputStream();
                                String result = GetJson.readStream(in);
                                Message message = new Message();
                                message.obj = result;
                                handler.sendMessage(message);//数据发到handler中处理
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }).start();
            }
        });





        // smsSendLayout is looked up here but only gets its listener further down, after
        // noticeLayout is wired.
        smsSendLayout= (LinearLayout) view.findViewById(R.id.smssend_item);
       noticeLayout= (LinearLayout) view.findViewById(R.id.smsmain_item);
       noticeLayout.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View view) {
               Intent intent = new Intent();
               intent.setClass(context, Notice.class);
               intent.putExtra("tiaojian", "正常");
               startActivity(intent);
           }
       });


        // Resets mod to "list" and clears idd before opening Smssend_activity; the phone path in
        // handler writes the same pair.
        smsSendLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
				SharedPreferences settings = context.getSharedPreferences("mod", Context.MODE_PRIVATE);
				SharedPreferences.Editor editor = settings.edit();
				editor.putString("mod", "list");
				editor.putString("idd", "");
				editor.commit();
                startActivity(new Intent(context, Smssend_activity.class));//跳转到群发短信
            }
        });
        // Writes the same mod/idd reset, then shows a prompt; ScanActivity opens only from the
        // positive button, and closing the dialog any other way opens nothing.
        scanItemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
				SharedPreferences settings = context.getSharedPreferences("mod", Context.MODE_PRIVATE);
				SharedPreferences.Editor editor = settings.edit();
				editor.putString("mod", "list");
				editor.putString("idd", "");
				editor.commit();
                new AlertDialog.Builder(context)
                        .setTitle("提示")
                        .setIcon(R.drawable.ic_success)
                        .setMessage("请使用快递客栈的入库扫码拍照")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Intent intent = new Intent(context, ScanActivity.class);
                                startActivity(intent);//跳转到扫码界面
                            }
                        })
                        .show();

            }


        });

        // Third permission-check tile, zt=2; a granted reply writes mod/idd and opens
        // Phone_activity.
        phoneLayout= (LinearLayout) view.findViewById(R.id.scan_item);
        phoneLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                SharedPreferences settings = context.getSharedPreferences("user", Context.MODE_PRIVATE);
                String name = settings.getString("names", "");
                String PATH = "http://www.notice-app.example/api/consumer/grqx?tel="+name+"&zt="+ "2";//接口地址
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            URL url = new URL(PATH);
                            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                            conn.setRequestMethod("GET");
                            conn.setConnectTimeout(5000);
                            int code = conn.getResponseCode();
                            if (code == 200) {
                                InputStream in = conn.getInputStream();
                                String result = GetJson.readStream(in);
                                Message message = new Message();
                                message.obj = result;
                                handler.sendMessage(message);//数据发到handler中处理
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }).start();

            }
        });






        return view;
	}
	/**
	 * Handles the permission-check replies from the three tiles. State "1001" commits ysb="fl" and
	 * then branches on zt; "1003" and every other state only show a toast. Example:
	 * [{"state":"1001","zt":"3"}] writes ysb and opens call_records. A body that is not a JSON
	 * array, an empty array or a missing key throws inside the try, which is caught and printed,
	 * so the tap has no visible effect.
	 */
	Handler handler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			String messge = msg.obj + "";
			JSONObject jsonObject;
			try {
				jsonObject = new JSONArray(messge).getJSONObject(0);
				// With state "1001" and a zt matching no branch, ysb is still written but no
				// screen opens.
				if (jsonObject.getString("state").equals("1001")){
					SharedPreferences settings = context.getSharedPreferences("ysb", Context.MODE_PRIVATE);
					SharedPreferences.Editor editor = settings.edit();
					editor.putString("ysb", "fl");
					editor.commit();
					if (jsonObject.getString("zt").equals("2")){
						SharedPreferences settings1 = context.getSharedPreferences("mod", Context.MODE_PRIVATE);
						SharedPreferences.Editor editor1 = settings1.edit();
						editor1.putString("mod", "list");
						editor1.putString("idd", "");
						editor1.commit();
						startActivity(new Intent(context, Phone_activity.class));//跳转到电话
					}else if (jsonObject.getString("zt").equals("3")){
						startActivity(new Intent(context, call_records.class));//跳转到通话记录
					}else if (jsonObject.getString("zt").equals("4")){
						startActivity(new Intent(context, Card_package.class));//跳转到卡包
					}else if (jsonObject.getString("zt").equals("5")){
						// Same camera check as the scan button, but the granted path opens
						// ScanTakeActivity directly instead of going through gotoScan.
						if (ActivityCompat.checkSelfPermission(context, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
							ActivityCompat.requestPermissions((Activity) context, new String[]{ Manifest.permission.CAMERA}, REQUEST_CAMERA);
						} else {
							// 符合权限，进行操作
							Intent intent = new Intent(context, ScanTakeActivity.class);
							startActivity(intent);
						}
					}
				}else if (jsonObject.getString("state").equals("1003")){
					Toast.makeText(context,"系统紧急维护中，暂停使用，请联系客服!", Toast.LENGTH_LONG).show();
				}else {
					Toast.makeText(context,"请联系客服为您开启权限!", Toast.LENGTH_LONG).show();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	};
	/**
	 * Shows a notice dialog from onResume's request. A body of exactly "[null]" means there is
	 * nothing to show, and it is skipped before any JSON parsing.
	 */
	Handler alertHandler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			String messge = msg.obj + "";
			// The "[null]" case is handled by an empty block, so no dialog appears.
			if (messge.equals("[null]")){

			}else {
				JSONObject jsonObject;
				try {
					jsonObject = new JSONArray(messge).getJSONObject(0);
					AlertDialog.Builder builder=new AlertDialog.Builder(context);
					builder.setMessage(jsonObject.getString("notice_info")+"");
					// Both buttons have empty listeners; AlertDialog dismisses itself on any
					// button press, so either one just closes it.
					builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
						}
					});
					builder.setNegativeButton("关闭", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
						}
					});
					// Runs on every onResume that gets a non-"[null]" reply, so the same notice
					// can appear each time the fragment resumes.
					builder.show();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

		}
	};
	/**
	 * Shows or hides the sbtg badge. The value is compared as text: "0" hides it, and any other
	 * string is shown verbatim. For example "5" makes the badge visible with the text 5.
	 */
	Handler unsentCountHandler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			String messge = msg.obj + "";
			JSONObject jsonObject;
			try {
				jsonObject = new JSONArray(messge).getJSONObject(0);
				if (!jsonObject.getString("sbtg").equals("0")){
					unsentCountView.setVisibility(View.VISIBLE);
					unsentCountView.setText("" + jsonObject.getString("sbtg"));
				}else {
					unsentCountView.setVisibility(View.GONE);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	};
	/**
	 * Sets the banner image and what tapping it does. For "[null]" it loads the bundled drawable
	 * and the tap only shows a toast. For any other body it loads notice_img from the first array
	 * element.
	 */
	Handler bannerHandler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			String messge = msg.obj + "";
			if ("[null]".equals(""+messge)){
				RequestOptions options = new RequestOptions()
						.diskCacheStrategy(DiskCacheStrategy.RESOURCE);
				Glide.with(context).load(R.drawable.business_iocn).apply(options).into(noticeImage);
                noticeImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Toast.makeText(context,"暂无通知！", Toast.LENGTH_LONG).show();
                    }
                });
			}else {
                // This listener is set before the JSON is parsed, so even when parsing fails the
                // tap still opens Zyxgg while the image keeps its previous content.
                noticeImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        startActivity(new Intent(context, Zyxgg.class));//跳转到公告详情
                    }
                });
				JSONObject jsonObject;
				try {
					jsonObject = new JSONArray(messge).getJSONObject(0);
					// DiskCacheStrategy.RESOURCE stores the decoded and transformed image on disk,
					// so later loads of the same URL can skip decoding.
					RequestOptions options = new RequestOptions()
							.diskCacheStrategy(DiskCacheStrategy.RESOURCE);
					Glide.with(context).load(jsonObject.getString("notice_img")).apply(options).into(noticeImage);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}


		}
	};

	/*** 短信统计数据*/
	Handler statsHandler = new Handler() {
		// Fills the five counters from zs, cg, wz, sb and hf, then handles the ljwcl badge.
		// getString throws on the first missing key, so the counters set before it keep their new
		// text and the rest, including the badge, keep their old state.
		public void handleMessage(android.os.Message msg) {
			String messge = msg.obj + "";
			JSONObject jsonObject;
			try {
				jsonObject = new JSONArray(messge).getJSONObject(0);
				todayTotalCount.setText("" + jsonObject.getString("zs"));
				todaySuccessCount.setText("" + jsonObject.getString("cg"));
				todayUnknownCount.setText("" + jsonObject.getString("wz"));
				todayFailCount.setText("" + jsonObject.getString("sb"));
				todayReplyCount.setText("" + jsonObject.getString("hf"));
				// Same rule as the sbtg badge: only the exact string "0" hides pendingCountView.
				if (!jsonObject.getString("ljwcl").equals("0")){
					pendingCountView.setVisibility(View.VISIBLE);
					pendingCountView.setText("" + jsonObject.getString("ljwcl"));
				}else {
					pendingCountView.setVisibility(View.GONE);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	};

	Handler marqueeHandler = new Handler() {
		// A "[null]" body leaves the marquee bar hidden and sets state to 1 so onPause does not
		// stop it. Otherwise notice_bt becomes the scrolling text and the bar is shown after
		// scrolling starts.
		public void handleMessage(android.os.Message msg) {
			String messge = msg.obj + "";
			if ("[null]".equals(""+messge)){
				state=1;
			}else {
				JSONObject jsonObject;
				try {
					jsonObject = new JSONArray(messge).getJSONObject(0);
					marqueeView.setText("" + jsonObject.getString("notice_bt"));
					marqueeView.startScroll();
					noticeBarLayout.setVisibility(View.VISIBLE);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	};
	@Override
	public void onResume() {
		super.onResume();

        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    URL url = new URL("http://www.notice-app.example/api/appnotice/gdbt");
                    HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                    conn.setRequestMethod("GET");
                    conn.setConnectTimeout(5000);
                    int code = conn.getResponseCode();
                    if (code == 200) {
                        InputStream in = conn.getInputStream();
                        String result = GetJson.readStream(in);
                        Message message = new Message();
                        message.obj = result;
                        marqueeHandler.sendMessage(message);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();

        // The stored user key is read once and shared by the stats and sbtg requests.
        SharedPreferences settings = context.getSharedPreferences("user", Context.MODE_PRIVATE);
		String name = settings.getString("names", "");
		String PATH = "http://www.notice-app.example/api/jl/sytj?tel=" + name;//接口地址
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					URL url = new URL(PATH);
					HttpURLConnection conn = (HttpURLConnection) url.openConnection();
					conn.setRequestMethod("GET");
					conn.setConnectTimeout(5000);
					int code = conn.getResponseCode();
					if (code == 200) {
						InputStream in = conn.getInputStream();
						String result = GetJson.readStream(in);
						Message message = new Message();
						message.obj = result;
						statsHandler.sendMessage(message);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}).start();

		// Counts behind the sbtg badge; the reply goes to unsentCountHandler.
		String PATHs = "http://www.notice-app.example/api/jl/sbtgsl?tel="+name;//接口地址
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					URL url = new URL(PATHs);
					HttpURLConnection conn = (HttpURLConnection) url.openConnection();
					conn.setRequestMethod("GET");
					conn.setConnectTimeout(5000);
					int code = conn.getResponseCode();
					if (code == 200) {
						InputStream in = conn.getInputStream();
						String result = GetJson.readStream(in);
						Message message = new Message();
						message.obj = result;
						unsentCountHandler.sendMessage(message);//数据发到handler中处理
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}).start();

		// Pop-up notice request; alertHandler decides from the body whether a dialog appears.
		new Thread(new Runnable() {
			@Override
			public void run() {
				try{
					URL url=new URL("http://www.notice-app.example/api/appnotice/jjtz");
					HttpURLConnection conn=(HttpURLConnection) url.openConnection();
					conn.setRequestMethod("GET");
					conn.setConnectTimeout(5000);
					int code=conn.getResponseCode();
					if(code==200){
						InputStream in=conn.getInputStream();
						String result=GetJson.readStream(in);
						Message message=new Message();
						message.obj = result;
						alertHandler.sendMessage(message);//数据发到handler中处理
					}
				}catch (Exception e) {
					e.printStackTrace();
				}
			}
		}).start();
	}


	@Override
	public void onPause() {
		super.onPause();
		try {
			if (state!=1){
				if (marqueeView!=null){
					marqueeView.stopScroll();
				}
			}
		}catch (Exception e){
			e.printStackTrace();
		}
	}


	/**
	 * Downloads the version descriptor on a worker thread and passes the raw text to
	 * updateHandler. It is called only from the first onCreateView.
	 */
	public void update() {
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					URL url = new URL("http://www.notice-app.example/api/dow/banb");
					HttpURLConnection conn = (HttpURLConnection) url.openConnection();
					conn.setRequestMethod("GET");
					conn.setConnectTimeout(5000);
					int code = conn.getResponseCode();
					if (code == 200) {
						InputStream in = conn.getInputStream();
						String result = GetJson.readStream(in);
						Message message = new Message();
						message.obj = result;
						updateHandler.sendMessage(message);//数据发到handler中处理
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}).start();
	}

	/**
	 * Compares the server version with the installed one and, if newer, downloads and installs the
	 * APK. The body must be comma-separated, with the version code in field 0 and a mode in field
	 * 1. Example: "12,3" with installed 10 downloads at once with no prompt, "12,1" asks for
	 * confirmation first, and "10,3" with installed 10 does nothing.
	 */
	Handler updateHandler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			// The reply can arrive after the fragment lost its context, and every step below needs
			// it, so the handler stops here in that case.
			if (context == null){
				return;
			}
			String message = msg.obj + "";
			String[] arr = message.split(",");
			int newVersionCode = Integer.parseInt("" + arr[0]);//服务器上的最新版本号
			PackageManager pm = context.getPackageManager();
			try {
				packageInfo = pm.getPackageInfo(context.getPackageName(), 0);
			} catch (PackageManager.NameNotFoundException e) {
				e.printStackTrace();
			} finally {
				// The installed versionCode is read in a finally block, so it runs after the
				// lookup whether or not that lookup threw.
				nativeVversionCode = packageInfo.versionCode;
			}
			if (newVersionCode > nativeVversionCode) {
				// Mode "3" is the forced path: the progress dialog cannot be cancelled and the
				// download starts right away.
				if (arr[1].equals("3")){
					//更新版本不需要确定
					final ProgressDialog progressDialog = new ProgressDialog(context);
					progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
					progressDialog.setTitle("APP更新中请稍后...");
					progressDialog.setCancelable(false);// 不能手动取消下载进度对话框
					progressDialog.show();
					// The APK goes to a fixed file name in the public Downloads directory,
					// replacing any earlier download.
					target = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/ydh.apk";
					HttpUtils http = new HttpUtils();
					http.download("http://www.notice-app.example/gx/ydh.apk", target, new RequestCallBack<File>() {
						@Override
						public void onFailure(HttpException arg0, String arg1) {
							progressDialog.dismiss();
							Toast.makeText(context, "下载失败", Toast.LENGTH_SHORT).show();
						}
						//下载成功的回调
						@Override
						public void onSuccess(ResponseInfo<File> arg0) {
							//取消进度条
							progressDialog.dismiss();
							// Installation proceeds only if the downloaded archive is the same
							// package with the same signing certificates; otherwise the user sees
							// the same toast as a failed download.
							if (!matchesInstalledSignature(new File(target))) {
								Toast.makeText(context, "下载失败", Toast.LENGTH_SHORT).show();
								return;
							}
							if (Build.VERSION.SDK_INT >= 24) {
								Uri contentUri;
								File downLoadPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
								String fileName = "ydh.apk";
								// Rebuilds the same path as target from the Downloads directory
								// and the fixed file name.
								File file = new File(downLoadPath,fileName);
								contentUri = FileProvider.getUriForFile(context, "com.example.nydh.fileProvider", file);
								Intent intent2 = new Intent(Intent.ACTION_VIEW);
								intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
								intent2.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
								intent2.setDataAndType(contentUri, "application/vnd.android.package-archive");
								startActivity(intent2);
								((Activity) context).finish();
								return;
							}else{
								Intent intent = new Intent();
								intent.setAction("android.intent.action.VIEW");
								intent.addCategory("android.intent.category.DEFAULT");
								//安装的路径
								intent.setDataAndType(Uri.parse("file://" + target), "application/vnd.android.package-archive");
								startActivity(intent);
								((Activity) context).finish();
							}
						}
						//更新进度条的数据
						@Override
						public void onLoading(long total, long current, boolean isUploading) {
							super.onLoading(total, current, isUploading);
							// current and total are longs narrowed to int, so values above
							// Integer.MAX_VALUE would wrap.
							progressDialog.setProgress((int) current);
							progressDialog.setMax((int) total);
						}

					});
				}else {
					//更新版本需要确定
					AlertDialog.Builder builder = new AlertDialog.Builder(context)
							.setTitle("系统提示").setMessage("发现新的版本，确认更新吗？")
							.setNegativeButton("取消", null)
							.setPositiveButton("确认", new DialogInterface.OnClickListener() {
								// The confirmed path repeats the download, signature check and
								// install of the forced path, but only after the user presses the
								// positive button.
								@Override
								public void onClick(DialogInterface dialogInterface, int i) {
									final ProgressDialog progressDialog = new ProgressDialog(context);
									progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
									progressDialog.setTitle("APP更新中请稍后...");
									progressDialog.setCancelable(false);// 不能手动取消下载进度对话框
									progressDialog.show();
									target = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/ydh.apk";
									HttpUtils http = new HttpUtils();
									http.download("http://www.notice-app.example/gx/ydh.apk", target, new RequestCallBack<File>() {
										@Override
										public void onFailure(HttpException arg0, String arg1) {
											progressDialog.dismiss();
											Toast.makeText(context, "下载失败", Toast.LENGTH_SHORT).show();
										}
										//下载成功的回调
										@Override
										public void onSuccess(ResponseInfo<File> arg0) {
											//取消进度条
											progressDialog.dismiss();
											if (!matchesInstalledSignature(new File(target))) {
												Toast.makeText(context, "下载失败", Toast.LENGTH_SHORT).show();
												return;
											}
											if (Build.VERSION.SDK_INT >= 24) {
												Uri contentUri;
												File downLoadPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
												String fileName = "ydh.apk";
												File file = new File(downLoadPath,fileName);
												contentUri = FileProvider.getUriForFile(context, "com.example.nydh.fileProvider", file);
												Intent intent2 = new Intent(Intent.ACTION_VIEW);
												intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
												intent2.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
												intent2.setDataAndType(contentUri, "application/vnd.android.package-archive");
												// Unlike the forced path, this API 24+ branch
												// returns without finishing the host activity; the
												// pre-24 branch below does finish it.
												startActivity(intent2);
												return;
											}else{
												Intent intent = new Intent();
												intent.setAction("android.intent.action.VIEW");
												intent.addCategory("android.intent.category.DEFAULT");
												//安装的路径
												intent.setDataAndType(Uri.parse("file://" + target), "application/vnd.android.package-archive");
												startActivity(intent);
												((Activity) context).finish();
											}
										}
										//更新进度条的数据
										@Override
										public void onLoading(long total, long current, boolean isUploading) {
											super.onLoading(total, current, isUploading);
											progressDialog.setProgress((int) current);
											progressDialog.setMax((int) total);
										}

									});
								}
							});
					AlertDialog dialog = builder.create();
					dialog.show();
				}
			}
		}
	};

	/**
	 * Returns true only when the APK parses, has at least one signature, has the same package name
	 * as this app, and its signatures equal the installed ones. The comparison uses sets, so order
	 * and duplicates are ignored. Any failed condition, or a missing installed package, returns
	 * false.
	 */
	private boolean matchesInstalledSignature(File apk) {
		PackageManager pm = context.getPackageManager();
		PackageInfo archiveInfo = pm.getPackageArchiveInfo(apk.getAbsolutePath(), PackageManager.GET_SIGNATURES);
		if (archiveInfo == null || archiveInfo.signatures == null || archiveInfo.signatures.length == 0
				|| !context.getPackageName().equals(archiveInfo.packageName)) {
			return false;
		}
		try {
			PackageInfo installedInfo = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
			return installedInfo.signatures != null
					&& new HashSet<>(Arrays.asList(installedInfo.signatures)).equals(new HashSet<>(Arrays.asList(archiveInfo.signatures)));
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	/**
	 * Opens the barcode scanner with a title extra and request code 1, which onActivityResult
	 * checks for.
	 */
	private void gotoScan() {
		Intent intent = new Intent(context, CaptureActivity.class);
		intent.putExtra("title","请对准条码扫描");
		startActivityForResult(intent, 1);
	}


	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only a successful result for request code 1 is handled; cancelled scans and other
		// request codes fall through silently.
		if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
			String result = data.getStringExtra("result");
			// The scanned text is committed under ydhvalue before Notice starts, so Notice can
			// read it when it opens with the same tiaojian as the expand tile.
			SharedPreferences settings = context.getSharedPreferences("smydh", Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = settings.edit();
			editor.putString("ydhvalue", result);
			editor.commit();
			Intent intent = new Intent();
			intent.setClass(context, Notice.class);
			intent.putExtra("tiaojian", "展开");
			startActivity(intent);
		}
	}
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
		if (marqueeView != null) {
			marqueeView.setVisibility(hidden ? View.GONE : View.VISIBLE);
			if (!hidden) {
				marqueeView.stopScroll();
				marqueeView.startScroll();
			}
		}
	    if (!hidden) {
			final Index index = (Index) getActivity();
			// posts a Runnable on handler only to delay the call; a posted Runnable runs on its
			// own, so handler's handleMessage is not invoked. After 500 ms it calls setTab(2) on
			// the activity captured here, which must be an Index.
			handler.postDelayed(new Runnable() {
				@Override
				public void run() {
					index.setTab(2);
				}
			}, 500);
		}
    }
}
