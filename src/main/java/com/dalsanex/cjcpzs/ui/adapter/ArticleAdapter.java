/*
 * Binds a list of maps, one per article, to list rows and opens the tapped article in a web page.
 * getView fills each row from the map's title, releaseDate, readTimes and origin entries, adding
 * an icon when isNew is present. onItemClick reads the tapped map back through the parent's
 * adapter and starts WebViewActivity with its title and url. It then hands an ArticleReadTask
 * carrying the article's id to TaskExecutor.
 */
package com.dalsanex.cjcpzs.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.nanianshiba.yhq.R;
import com.dalsanex.common.core.task.TaskExecutor;
import com.dalsanex.cjcpzs.ui.WebViewActivity;

import java.util.List;
import java.util.Map;

public class ArticleAdapter extends BaseAdapter implements AdapterView.OnItemClickListener {

	private Context context;
	/**
	 * Each element must be a Map holding the keys read in getView and onItemClick, since both cast
	 * it without checking.
	 */
	private List items;
	private int layoutId;

	public ArticleAdapter(Context context, List items, int layoutId) {
		this.context = context;
		this.items = items;
		this.layoutId = layoutId;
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
		// Every row reports id 0, so rows are told apart only by position.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		LayoutInflater factory = LayoutInflater.from(context);
		// convertView is not reused, so a new row is inflated on every call.
		final View view = factory.inflate(layoutId, null);
		final Map map = (Map) items.get(position);
		TextView title = (TextView) view.findViewById(R.id.articleTitle);
		// Only the key's presence counts, so any non-null value, even false, shows the icon. The
		// bounds are set because setCompoundDrawables draws a drawable at its current bounds.
		if (map.get("isNew") != null) {
			Drawable d = context.getResources().getDrawable(R.drawable.isnew);
			d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
			title.setCompoundDrawables(null, null, d, null);
		}
		// title, releaseDate, readTimes and origin must all be non-null, or toString throws.
		title.setText(map.get("title").toString());
		((TextView) view.findViewById(R.id.articleReleaseDate)).setText(map.get("releaseDate").toString());
		((TextView) view.findViewById(R.id.articleReadTimes)).setText(map.get("readTimes").toString());
		((TextView) view.findViewById(R.id.articleOrigin)).setText(map.get("origin").toString());

		return view;
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		Intent intent = new Intent();
		Map article = (Map) parent.getAdapter().getItem(position);

		intent.putExtra("title", article.get("title").toString());
		intent.putExtra("webUrl", article.get("url").toString());
		intent.putExtra("description", article.get("title") == null ? "" : article.get("title").toString());

		intent.setClass(view.getContext(), WebViewActivity.class);
		context.startActivity(intent);
		final Object articleId = article.get("id");
		// The read report is queued after the activity start is requested, so the page opens
		// whether or not the report succeeds.
		TaskExecutor.execute(new ArticleReadTask(this, articleId));
	}

}
