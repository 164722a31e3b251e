/*
 * Binds a list of maps, one map per record, to grid rows that show a phone number, content, time,
 * waybill number, serial number, count, recognition image, SMS and call status and a pickup icon.
 * getView reads each row's map by position and sets text, colour and visibility from its string
 * fields. The image tap opens Xssbtp with the image URL. The icon tap saves the record id in
 * SharedPreferences and then calls the listener given through setmItemOnClickListener, which must
 * be set before any icon is tapped.
 */
package com.example.zhangdong.nydh;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 接收短信
 */

public class PickupGridDataAdapter extends BaseAdapter {
	private Context context;
	private ItemOnClickListener mItemOnClickListener;
	/**
	 * Holds the caller's list itself, so edits the caller makes later show up after the adapter is
	 * notified.
	 */
	private ArrayList<HashMap<String, Object>> imageInfoMap = new ArrayList<HashMap<String, Object>>();
	public PickupGridDataAdapter(Context context, ArrayList<HashMap<String, Object>> imageInfoMap) {
		this.context = context;
		this.imageInfoMap = imageInfoMap;
	}
	@Override
	public int getCount() {
		return imageInfoMap.size();
	}

	@Override
	public Object getItem(int position) {
		return  imageInfoMap.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * Views keyed by position; getView inflates a new row whenever this map has no view for the
	 * position.
	 */
	HashMap<Integer,View> lmap=new HashMap<Integer, View>();
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (lmap.get(position)==null){
			// Builds the row and caches its child views in a ViewHolder on the tag, so the else
			// branch can read them back without more lookups.
			convertView = LayoutInflater.from(context).inflate(R.layout.receipt_activity_item, null);
			holder = new ViewHolder();
			holder.text4 = (TextView) convertView.findViewById(R.id.i_scontent);
			holder.tel = (TextView) convertView.findViewById(R.id.i_phonenum);
			holder.sj = (TextView) convertView.findViewById(R.id.i_Senddate);
			holder.yydiv = (LinearLayout) convertView.findViewById(R.id.s);
			holder.wzzt = (TextView) convertView.findViewById(R.id.i_TuiGaoChuLi);
			holder.dx = (ImageView) convertView.findViewById(R.id.i_iocn_TuiGaoChuLi);
			holder.yyzt = (TextView) convertView.findViewById(R.id.i_TuiGaoChuLi1);
			holder.sl = (TextView) convertView.findViewById(R.id.cfsl);
			holder.sjzt = (ImageView) convertView.findViewById(R.id.i_shoujian);
			holder.qjzt = (ImageView) convertView.findViewById(R.id.i_shoujian);
			holder.sbimg = (ImageView) convertView.findViewById(R.id.tp);
			holder.bh = (TextView) convertView.findViewById(R.id.bhs);
			holder.ydhs=(TextView) convertView.findViewById(R.id.ydh);
			holder.sx=convertView.findViewById(R.id.sx);
			convertView.setTag(holder);
		} else{
			holder = (ViewHolder) convertView.getTag();
		}

		holder.tel.setText(""+imageInfoMap.get(position).get("title"));
		// The count must be a numeric String, or the cast or parseInt throws; "3" is shown as "3",
		// while "1" or "0" hides the count view.
		if(Integer.parseInt((String) imageInfoMap.get(position).get("sl"))>1){
			holder.sl.setText(""+imageInfoMap.get(position).get("sl"));
		}else {
			holder.sl.setVisibility(View.GONE);
		}
		// Both "null" as text and an empty string mean there is no serial number; otherwise the
		// serial number and the view with id sx are both shown.
		if (!imageInfoMap.get(position).get("bh").equals("null")&&!imageInfoMap.get(position).get("bh").equals("")){
			holder.bh.setVisibility(View.VISIBLE);
			holder.sx.setVisibility(View.VISIBLE);
			holder.bh.setText(""+imageInfoMap.get(position).get("bh"));
		}
		holder.text4.setText(""+imageInfoMap.get(position).get("nr"));
		if (!imageInfoMap.get(position).get("sj").equals("null") && !imageInfoMap.get(position).get("sj").equals("")) {
			String sj = (String) imageInfoMap.get(position).get("sj");
			// Drops the first five characters of the time text, so a value in the form "YYYY-MM-DD
			// hh:mm" shows as "MM-DD hh:mm"; a value shorter than five characters throws.
			sj = sj.substring(5);
			holder.sj.setText("" + sj);
		} else {
			holder.sj.setText("");
		}

		// An empty value, "n" or "null" leaves the label with no waybill number after it.
		if (imageInfoMap.get(position).get("sbydh").equals("") || imageInfoMap.get(position).get("sbydh").equals("n") || imageInfoMap.get(position).get("sbydh").equals("null")){
			holder.ydhs.setText("运单号：");
		}else{
			holder.ydhs.setText("运单号："+imageInfoMap.get(position).get("sbydh"));
		}
		if (!imageInfoMap.get(position).get("sbimg").equals("") && !imageInfoMap.get(position).get("sbimg").equals("null"))
		{
			holder.sbimg.setVisibility(View.VISIBLE);
		}
		// position is final, so each listener reads the map of its own row when tapped.
		holder.sbimg.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String imageurl = imageInfoMap.get(position).get("sbimg").toString();
				// A bare file name gets a fixed server path in front; a value that already starts
				// with "http" is passed on unchanged.
				if (!imageurl.startsWith("http")){
					imageurl="http://www.pickup.example/shibie/"+imageurl;
				}

				Intent intent=new Intent(context,Xssbtp.class);
				intent.putExtra("img",imageurl);
				context.startActivity(intent);
			}
		});

		// SMS status: "0" leaves the status views as they are. "2" shows sending in orange, "3"
		// received, "4" sent in green, "5" failed in red and "8" voided in red; any other code
		// shows sending.
		if (!imageInfoMap.get(position).get("wzzt").equals("0")) {
			if (imageInfoMap.get(position).get("wzzt").equals("2")){
				holder.dx.setVisibility(View.VISIBLE);
				holder.wzzt.setText("发送中");
				holder.wzzt.setTextColor(Color.parseColor("#FE8900"));
			}else if (imageInfoMap.get(position).get("wzzt").equals("3")){
				holder.dx.setVisibility(View.VISIBLE);
				holder.wzzt.setText("已收到");
				holder.wzzt.setTextColor(Color.parseColor("#272727"));
			}else if (imageInfoMap.get(position).get("wzzt").equals("4")){
				holder.dx.setVisibility(View.VISIBLE);
				holder.wzzt.setText("已发送");
				holder.wzzt.setTextColor(Color.parseColor("#46aa3c"));
			}else if (imageInfoMap.get(position).get("wzzt").equals("5")){
				holder.dx.setVisibility(View.VISIBLE);
				holder.wzzt.setText("失败");
				holder.wzzt.setTextColor(Color.parseColor("#FA6352"));
			}else if (imageInfoMap.get(position).get("wzzt").equals("8")){
				holder.dx.setVisibility(View.VISIBLE);
				holder.wzzt.setText("作废");
				holder.wzzt.setTextColor(Color.parseColor("#FA6352"));
			}else{
				holder.dx.setVisibility(View.VISIBLE);
				holder.wzzt.setText("发送中");
				holder.wzzt.setTextColor(Color.parseColor("#FE8900"));
			}
		}

		// Call status: "0" leaves the call block as it is. "2" shows calling, "3" connected and
		// "4" not connected; any other code shows voided.
		if (!imageInfoMap.get(position).get("yyzt").equals("0")) {
			if (imageInfoMap.get(position).get("yyzt").equals("2")){
				holder.yydiv.setVisibility(View.VISIBLE);
				holder.yyzt.setText("呼叫中");
				holder.yyzt.setTextColor(Color.parseColor("#FE9309"));
			}else if (imageInfoMap.get(position).get("yyzt").equals("3")){
				holder.yydiv.setVisibility(View.VISIBLE);
				holder.yyzt.setText("已接通");
				holder.yyzt.setTextColor(Color.parseColor("#272727"));
			}else if (imageInfoMap.get(position).get("yyzt").equals("4")){
				holder.yydiv.setVisibility(View.VISIBLE);
				holder.yyzt.setText("未接通");
				holder.yyzt.setTextColor(Color.parseColor("#46aa3c"));
			}else{
				holder.yydiv.setVisibility(View.VISIBLE);
				holder.yyzt.setText("作废");
				holder.yyzt.setTextColor(Color.parseColor("#46aa3c"));
			}
		}

		// Picks the pickup icon from "sfqj": "2" loads no_qujian, and any other value loads
		// is_qujian.
		if (imageInfoMap.get(position).get("sfqj").equals("2")){
			Picasso.with(context).load(R.drawable.no_qujian).into(holder.qjzt);
		}else{
			Picasso.with(context).load(R.drawable.is_qujian).into(holder.qjzt);
		}
		holder.sjzt.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// commit writes synchronously, so the id is already saved under "idds" by the time
				// the listener runs and reads it.
				SharedPreferences preferences = context.getSharedPreferences("idds", Context.MODE_PRIVATE);
				SharedPreferences.Editor editor = preferences.edit();
				editor.putString("idds", ""+imageInfoMap.get(position).get("id"));
				editor.commit();
				mItemOnClickListener.itemOnClickListener(v);
			}
		});

		return convertView;
	}
	private class ViewHolder {
		private View sx;
		private TextView tel;
		private TextView sj;
		private TextView sl;
		private TextView text4;
		private TextView wzzt;
		private TextView yyzt;
		private TextView bh;
		private TextView ydhs;
		private ImageView sbimg;
		private LinearLayout yydiv;
		private ImageView dx;
		private ImageView sjzt;
		private ImageView qjzt;
	}

	/**
	 * 取件状态
	 */
	public interface ItemOnClickListener{
		public void itemOnClickListener(View v);
	}
	/**
	 * 点击设置监听
	 * @param mItemOnClickListener
	 */
	public void setmItemOnClickListener(ItemOnClickListener mItemOnClickListener){
		this.mItemOnClickListener = mItemOnClickListener;
	}
}
