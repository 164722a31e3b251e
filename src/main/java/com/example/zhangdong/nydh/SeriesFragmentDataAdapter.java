/*
 * Fills a grid of recharge amounts, one cell per map, and highlights one cell. Each map's "lb"
 * decides whether the cell is labelled as message or phone credit and which pair of backgrounds it
 * uses. "ItemText", "Zs" and "Js" fill the amount, the bonus and the third label. The caller picks
 * the highlighted cell with clearSelection and must then call notifyDataSetChanged, because
 * selectedPosition is read only when cells are drawn.
 */
package com.example.zhangdong.nydh;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 充值金额adapter
 */
public class SeriesFragmentDataAdapter extends BaseAdapter {
	private ArrayList<HashMap<String, Object>> numberList = new ArrayList<>();
	private LayoutInflater inflater;
	/**
	 * Starts at 0, so the first cell is highlighted until clearSelection is called. A value
	 * outside the list highlights no cell.
	 */
	private int selectedPosition = 0;// 选中的位置

	public SeriesFragmentDataAdapter(Context context, ArrayList<HashMap<String, Object>> numberList) {
		this.inflater = LayoutInflater.from(context);
		this.numberList = numberList;
	}

	public int getCount() {
		return numberList.size();
	}

	public Object getItem(int position) {
		return numberList.get(position);
	}

	/**
	 * 设置布局样式
	 * @param position
	 */
	public void clearSelection(int position) {
		// Despite its name, this stores the position to highlight. It does not redraw anything by
		// itself.
		selectedPosition = position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// Recycled cells get their holder back from the tag. Every text, colour and background
		// below is set on each call, so a reused cell keeps nothing from its previous position.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = inflater.inflate(R.layout.pay_activity_gridview_item, null);
			holder.textview = convertView.findViewById(R.id.i_pay_name);
			holder.pay_bgs = convertView.findViewById(R.id.pay_bg);
			holder.textviews = convertView.findViewById(R.id.TotalNum_Amount);
			holder.name = convertView.findViewById(R.id.i_pay_names);
			convertView.setTag(holder);
		} else {
			holder = (SeriesFragmentDataAdapter.ViewHolder) convertView.getTag();
		}
		// Example: {lb=2, ItemText=50, Zs=5} shows "短信:50元" and "送5元". Any "lb" other than "2"
		// gets the phone label.
		if(numberList.get(position).get("lb").equals("2")){    //2短信
			holder.textview.setText("短信:"+numberList.get(position).get("ItemText")+"元");
		}else{
			holder.textview.setText("电话:"+numberList.get(position).get("ItemText")+"元");
		}
		holder.name.setText("送"+numberList.get(position).get("Zs")+"元");
		// The cast requires "Js" to be a String. Any other type throws a ClassCastException.
		holder.textviews.setText((String) numberList.get(position).get("Js"));

		// Both kinds use the same selected and unselected text colours. Only the backgrounds
		// differ: bg_line_pay2 and bg_line_pay1 for messages, bg_line_pay4 and bg_line_pay3 for
		// phone credit.
		if(numberList.get(position).get("lb").equals("2")){    //2短信
			if (selectedPosition == position) {
				holder.textview.setTextColor(Color.parseColor("#009787"));
				holder.textviews.setTextColor(Color.parseColor("#009787"));
				holder.name.setTextColor(Color.parseColor("#FB3C3D"));
				holder.pay_bgs.setBackgroundResource(R.drawable.bg_line_pay2);
			}
			else {
				holder.name.setTextColor(Color.parseColor("#404040"));
				holder.textview.setTextColor(Color.parseColor("#404040"));
				holder.textviews.setTextColor(Color.parseColor("#404040"));
				holder.pay_bgs.setBackgroundResource(R.drawable.bg_line_pay1);
			}
		}else{
			if (selectedPosition == position) {
				holder.textview.setTextColor(Color.parseColor("#009787"));
				holder.textviews.setTextColor(Color.parseColor("#009787"));
				holder.name.setTextColor(Color.parseColor("#FB3C3D"));
				holder.pay_bgs.setBackgroundResource(R.drawable.bg_line_pay4);
			}
			else {
				holder.name.setTextColor(Color.parseColor("#404040"));
				holder.textview.setTextColor(Color.parseColor("#404040"));
				holder.textviews.setTextColor(Color.parseColor("#404040"));
				holder.pay_bgs.setBackgroundResource(R.drawable.bg_line_pay3);
			}
		}
		return convertView;
	}

	public class ViewHolder {
		public TextView name;
		public TextView textviews;
		public TextView textview;
		public LinearLayout pay_bgs;
	}
}
