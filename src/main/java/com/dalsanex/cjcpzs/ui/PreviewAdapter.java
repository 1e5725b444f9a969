/*
 * Adapts a list of maps into read-only preview rows: each row shows the map's moduleText in
 * brackets followed by a chosen label, with the map's value beneath it.
 */
package com.dalsanex.cjcpzs.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.nanianshiba.yhq.R;

import java.util.List;
import java.util.Map;

class PreviewAdapter extends BaseAdapter {
	
	final PreviewActivity activity;
	private Context context;
	private List items;

	public PreviewAdapter(PreviewActivity activity, Context context, List items) {
		super();
		this.activity = activity;
		this.context = context;
		this.items = items;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	/**
	 * A new row is inflated on every call and convertView is ignored, so no view is recycled; each
	 * item map must hold a CharSequence under value or the cast throws, and a missing moduleText
	 * prints as null.
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		convertView = LayoutInflater.from(context).inflate(R.layout.l_preview_item, null);
		Map data = (Map)items.get(position);
		TextView indexTitle = (TextView)convertView.findViewById(R.id.indexTitle);
		indexTitle.setText("["+data.get("moduleText")+"] 已选:");
		TextView chosenTextView = (TextView)convertView.findViewById(R.id.chosen);
		chosenTextView.setText((CharSequence)data.get("value"));
		return convertView;
	}

	/**
	 * Returning false for every position makes all rows non-clickable.
	 */
	@Override
	public boolean isEnabled(int position) {
		return false;
	}
}
