/*
 * Binds a list of record maps to rows showing an image, a recognition status, a processed flag, a
 * time and content. Rows are recycled through `ViewHolder`, so every call resets what a reused row
 * may still show. Each map must hold non-null "img", "zt" and "chulizt" values, plus "id", "sj",
 * "nr", and "ydhs" when "zt" is "5". Tapping a row's checkbox commits that row's id and map text
 * to the "idd" preferences and then calls the registered `ItemOnClickListener`. Tapping the image
 * opens `Xssbtp` with the full image URL.
 */
package com.example.zhangdong.nydh;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class correctionAdapter extends BaseAdapter {
	private ArrayList<HashMap<String, Object>> imageInfoMap = new ArrayList<HashMap<String, Object>>();
	private ItemOnClickListener mItemOnClickListener;
	private Map<Integer, Boolean> map = new HashMap<Integer, Boolean>();
	/**
	 * Reads the `state` field of the first object in a JSON array reply. Parse errors are only
	 * printed.
	 */
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			String result = msg.obj + "";//获取信息
			try {
				JSONArray jsonarray = new JSONArray(result);
				JSONObject jsonObject1 = jsonarray.getJSONObject(0);
				String b = jsonObject1.getString("state");
				b.equals("1001");
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	};

	public correctionAdapter(Context context, ArrayList<HashMap<String, Object>> params) {
		this.context = context;
		this.imageInfoMap = params;

	}

	private Context context;

	public interface ItemOnClickListener {
		public void itemOnClickListener(View view);
	}

	@Override
	public int getCount() {
		// A null list counts as empty, but `getItem` and `getView` still index into it directly.
		return imageInfoMap == null ? 0 : imageInfoMap.size();
	}

	@Override
	public Object getItem(int position) {
		return imageInfoMap.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// Inflated without a parent, so the item layout's own root layout parameters are not
			// applied against the list.
			convertView = inflater.inflate(R.layout.correction_activity_item, null);
			holder = new ViewHolder();
			holder.imageView = (ImageView) convertView.findViewById(R.id.i_fileurl);
			holder.processStatusText = (TextView) convertView.findViewById(R.id.i_clzt);
			holder.createTime = (TextView) convertView.findViewById(R.id.i_createdate);
			holder.content = (TextView) convertView.findViewById(R.id.i_content);
			holder.processedText = (TextView) convertView.findViewById(R.id.i_iocn_TuiGaoChuLi);
			holder.processedCheckBox = (CheckBox) convertView.findViewById(R.id.i_TuiGaoChuLi);
			holder.waybillNumber = (TextView) convertView.findViewById(R.id.ydh);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		String img = imageInfoMap.get(position).get("img").toString();
		// Relative names get the server's image base prepended, so "a.jpg" becomes that base
		// followed by "a.jpg". Full http or https URLs are used as is.
		if (!img.startsWith("http"))
			img = "http://www.service.example/shibie/"+img;
		final ViewHolder holder1 = holder;
		// Picasso fills the image view asynchronously and shows `item_a` if loading fails.
		Picasso.with(context).load(img).error(R.drawable.item_a).into(holder.imageView);

		//zt==5的状态   运单号出现
		holder1.waybillNumber.setVisibility(View.GONE);
		// `zt` is compared as a string, so a numeric 5 in the map would not match.
		if(imageInfoMap.get(position).get("zt").equals("5")){
			holder1.processStatusText.setText("退稿");
			holder1.processStatusText.setTextColor(Color.parseColor("#FF3030"));
			holder1.waybillNumber.setVisibility(View.VISIBLE);
			holder1.waybillNumber.setText("运单号："+imageInfoMap.get(position).get("ydhs"));
		}else if (imageInfoMap.get(position).get("zt").equals("4") || imageInfoMap.get(position).get("zt").equals("6")) {

			holder1.processStatusText.setText("识别中");
			holder1.processStatusText.setTextColor(Color.parseColor("#46aa3c"));

		}else if (imageInfoMap.get(position).get("zt").equals("3")) {
			holder1.processStatusText.setText("识别成功");
			holder1.processStatusText.setTextColor(Color.parseColor("#46aa3c"));

		}else if(imageInfoMap.get(position).get("zt").equals("2")){
			holder1.processStatusText.setText("未识别");
			holder1.processStatusText.setTextColor(Color.parseColor("#46aa3c"));

		}
		final String id = (String) imageInfoMap.get(position).get("id");


		// 先清除旧的监听器，再设置新的
		holder.processedCheckBox.setOnCheckedChangeListener(null);
		// Updates only the label when the box toggles. It is also fired by the `setChecked` call
		// below, and both paths produce the same text.
		holder.processedCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (isChecked) {
					holder1.processedText.setText("已处理");
					holder1.processedText.setTextColor(Color.parseColor("#46aa3c"));
				} else {
					holder1.processedText.setText("未处理");
					holder1.processedText.setTextColor(Color.parseColor("#FF3030"));

				}
			}
		});
		// 标记箭头点击事件
		holder.processedCheckBox.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// Committed synchronously before the callback runs, so the listener can read the
				// row's id and the `toString` of its map back from "idd".
				SharedPreferences sp = context.getSharedPreferences("idd", Context.MODE_PRIVATE);
				SharedPreferences.Editor editor = sp.edit();// 获取编辑器
				editor.putString("idd", ""+imageInfoMap.get(position).get("id"));
				editor.putString("wzz", ""+imageInfoMap.get(position));
				editor.commit();
				// Throws if `setmItemOnClickListener` has not been called before a checkbox is
				// tapped.
				mItemOnClickListener.itemOnClickListener(v);
			}
		});
		// 根据chulizt的值进行初始化，2为未处理，其余为已处理
		if (imageInfoMap.get(position).get("chulizt").equals("2")) {
			holder.processedText.setText("未处理");
			holder.processedText.setTextColor(Color.parseColor("#FF3030"));

			holder.processedCheckBox.setChecked(false);
		} else {
			holder.processedText.setText("已处理");
			holder.processedText.setTextColor(Color.parseColor("#46aa3c"));
			holder.processedCheckBox.setChecked(true);
		}
		holder.imageView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Rebuilds the URL the same way as above, so the viewer gets the same address that
				// was loaded into the row.
				String img = imageInfoMap.get(position).get("img").toString();
				if (!img.startsWith("http"))
					img = "http://www.service.example/shibie/"+img;
				Intent intent = new Intent(context, com.example.zhangdong.nydh.Xssbtp.class);
				intent.putExtra("img", ""+img);
				context.startActivity(intent);
			}
		});
		// The "" concatenation shows a missing value as the text "null" instead of throwing.
		holder.createTime.setText(""+imageInfoMap.get(position).get("sj"));
		holder.content.setText(""+imageInfoMap.get(position).get("nr"));
		return convertView;

	}

	/**
	 * Cached on the row view's tag so `findViewById` runs only when a row is first inflated.
	 */
	private class ViewHolder {
		private ImageView imageView;
		private TextView processStatusText;// 识别状态text
		private TextView processedText;// 已处理text
		private TextView waybillNumber;// 运单号
		private TextView content;// 内容
		private TextView createTime;// 生成时间
		private CheckBox processedCheckBox;// 箭头

	}

	/**
	 * Must be called before any checkbox can be tapped. Only one listener is kept, and a later
	 * call replaces the earlier one.
	 */
	public void setmItemOnClickListener(ItemOnClickListener listener) {
		this.mItemOnClickListener = listener;

	}


}
