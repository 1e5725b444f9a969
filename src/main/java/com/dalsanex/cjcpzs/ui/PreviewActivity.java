/*
 * Lists the entries from the intent's "items" extra through PreviewAdapter. The previewClose
 * button closes the screen via CloseClickListener.
 */
package com.dalsanex.cjcpzs.ui;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ListView;

import com.nanianshiba.yhq.R;

import java.util.List;

/**
 * 已选项预览；intent的"items"为带moduleText和value的Map列表
 */
public class PreviewActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.l_preview);
		// This is null when the extra is absent, and the adapter then receives null.
		List items = (List) getIntent().getSerializableExtra("items");
		((ListView) findViewById(R.id.previewList)).setAdapter(new PreviewAdapter(this, this, items));
		findViewById(R.id.previewClose).setOnClickListener(new CloseClickListener(this));
	}
}
