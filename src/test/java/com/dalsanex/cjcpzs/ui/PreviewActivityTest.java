/*
 * Opens PreviewActivity with an items extra, a list of maps holding moduleText and value, and
 * checks the one row it lists and that previewClose finishes the screen.
 */
package com.dalsanex.cjcpzs.ui;

import static org.junit.Assert.*;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.nanianshiba.yhq.R;

import java.util.ArrayList;
import java.util.HashMap;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class PreviewActivityTest {
	// Each chosen item is listed with its module and value; close finishes.
	@Test
	public void listsChosenItemsAndCloses() {
		// ArrayList and HashMap are Serializable, which lets the list travel as an Intent extra.
		ArrayList<HashMap<String, String>> items = new ArrayList<>();
		items.add(new HashMap<>());
		items.get(0).put("moduleText", "尺码");
		items.get(0).put("value", "XL");
		PreviewActivity a = Robolectric.buildActivity(PreviewActivity.class, new Intent().putExtra("items", items)).setup().get();
		ListView list = (ListView) a.findViewById(R.id.previewList);
		assertEquals(1, list.getAdapter().getCount());
		View row = list.getAdapter().getView(0, null, list);
		// The label wraps moduleText in brackets and adds the fixed 已选: suffix.
		assertEquals("[尺码] 已选:", ((TextView) row.findViewById(R.id.indexTitle)).getText().toString());
		assertEquals("XL", ((TextView) row.findViewById(R.id.chosen)).getText().toString());
		a.findViewById(R.id.previewClose).performClick();
		assertTrue(a.isFinishing());
	}
}
