/*
 * Binds a list of maps, one per sent notice, to dialog rows that show the notice type, serial
 * number, waybill number, send time and a pickup icon. getView sets the row from the map at the
 * position. A tap on the icon passes the view and position to the optional listener.
 * updateItemStatus flips a row's "qjzt" value in the shared list and redraws, so the icon changes.
 */
package com.example.zhangdong.nydh;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.zhangdong.nydh.Utils.StringUtil;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 推出来短信
 */

public class PickuptcGridDataAdapter extends BaseAdapter {
	private Context context;
	private ItemOnClickListener mItemOnClickListener;
	private ArrayList<HashMap<String, Object>> imageInfoMap = new ArrayList<HashMap<String, Object>>();
	public PickuptcGridDataAdapter(Context context, ArrayList<HashMap<String, Object>> imageInfoMap) {
		this.context = context;
		this.imageInfoMap = imageInfoMap;
	}
	@Override
	public int getCount() {
		return imageInfoMap.size();
	}

	public void updateItemStatus(int position) {
		String currentValue = "" + imageInfoMap.get(position).get("qjzt");
		// Toggles between "2" and "1": "2" becomes "1", and any other value, including a missing
		// one that becomes "null" through the concatenation, becomes "2".
		String newValue = "2".equals(currentValue) ? "1" : "2";
		imageInfoMap.get(position).put("qjzt", newValue);
		notifyDataSetChanged();
	}

	@Override
	public Object getItem(int position) {
		return  imageInfoMap.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		// Inflates a row only when the list gives no view to reuse; a reused row gets its
		// ViewHolder back from the tag.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.customdialog2_item, null);
			holder = new ViewHolder();
			holder.text4 = (TextView) convertView.findViewById(R.id.i_content);
			holder.bhs = (TextView) convertView.findViewById(R.id.bh);
			holder.sj = (TextView) convertView.findViewById(R.id.i_content1);
			holder.zt= (ImageView) convertView.findViewById(R.id.sjs);
			holder.ydhh = (TextView) convertView.findViewById(R.id.ydh);
			convertView.setTag(holder);
		}else {
			holder= (ViewHolder) convertView.getTag();
		}
		HashMap<String, Object> stringObjectHashMap = imageInfoMap.get(position);
		// "zt" gives the notice type: "2" is SMS, "3" is phone, and anything else is phone plus
		// SMS. In each case "null" as text in "bh" blanks the serial number.
		if (stringObjectHashMap.get("zt").equals("2")){
			if (imageInfoMap.get(position).get("bh").equals("null")){
				holder.text4.setText("短信通知");
				holder.bhs.setText("");
			}else{
				holder.text4.setText("短信通知");
				holder.bhs.setText("编号:"+imageInfoMap.get(position).get("bh"));
			}
		}else if (imageInfoMap.get(position).get("zt").equals("3")){
			if (imageInfoMap.get(position).get("bh").equals("null")){
				holder.text4.setText("电话通知");
				holder.bhs.setText("");
			}else{
				holder.text4.setText("电话通知");
				holder.bhs.setText("编号:"+imageInfoMap.get(position).get("bh"));
			}
		}else{
			if (imageInfoMap.get(position).get("bh").equals("null")){
				holder.text4.setText("电话+短信通知");
				holder.bhs.setText("");
			}else{
				holder.text4.setText("电话+短信通知");
				holder.bhs.setText("编号:"+imageInfoMap.get(position).get("bh"));
			}
		}
		String ydhs = (String) stringObjectHashMap.get("ydhs");
		// An empty waybill number shows a "not entered" placeholder in its place.
		if (StringUtil.isEmpty(ydhs)){
			ydhs="未录入运单号";
		}
		holder.ydhh.setText("运单号："+ydhs);
		if (!imageInfoMap.get(position).get("sj").equals("null")){
			holder.sj.setText("发送时间："+imageInfoMap.get(position).get("sj"));
		}else{
			holder.sj.setText("发送时间：");
		}
		// "qjzt" of "2" loads the wqjs icon, and any other value loads yqjs; updateItemStatus
		// flips this value.
		if (imageInfoMap.get(position).get("qjzt").equals("2")){
			Picasso.with(context).load(R.drawable.wqjs).into(holder.zt);
		}else{
			Picasso.with(context).load(R.drawable.yqjs).into(holder.zt);
		}
		holder.zt.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The listener is optional here, so a tap before setmItemOnClickListener is called
				// does nothing.
				if (mItemOnClickListener!= null){
					mItemOnClickListener.itemOnClickListener(v,position);
				}
			}
		});



		return convertView;
	}
	private class ViewHolder {
		private TextView text4;
		private TextView sj;
		private TextView bhs;
		private TextView ydhh;
		private ImageView zt;
	}
	
	/**
	 * 取件状态
	 */
	public interface ItemOnClickListener{
		public void itemOnClickListener(View v,int position);
	}
	/**
	 * 点击设置监听
	 * @param mItemOnClickListener
	 */
	public void setmItemOnClickListener(ItemOnClickListener mItemOnClickListener){
		this.mItemOnClickListener = mItemOnClickListener;
	}
}
