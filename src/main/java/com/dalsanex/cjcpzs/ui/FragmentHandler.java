/*
 * Handler for MainFragment that turns message codes into UI actions. Code 0 shows a network-error
 * toast and code 1 parses the text and passes it to showResponse. Code 3 opens a JSONObject's url
 * in WebViewActivity, and code 9 fills the title view with a clickable news entry. Other codes do
 * nothing but close the dialog.
 */
package com.dalsanex.cjcpzs.ui;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.TextView;
import android.widget.Toast;

import com.dalsanex.util.JsonUtils;

import org.json.JSONException;
import org.json.JSONObject;

class FragmentHandler extends Handler {
    final MainFragment fragment;

    FragmentHandler(MainFragment mainFragment) {
        this.fragment = mainFragment;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 0) {
            Toast.makeText(fragment.getActivity(), "网络不给力！", Toast.LENGTH_SHORT).show();
        } else if (msg.what == 1) {
            fragment.showResponse(JsonUtils.parseJson(msg.obj.toString()));
        } else if (msg.what == 3) {
            // Code 3 expects msg.obj to be a JSONObject itself, unlike codes 1 and 9, which parse
            // its string form.
            JSONObject jsonObject = (JSONObject) msg.obj;
            try {
                Intent intent = new Intent();
                intent.putExtra("title", "智能推荐");
                intent.putExtra("webUrl", jsonObject.getString("url"));
                intent.setClass(fragment.getActivity(), WebViewActivity.class);
                fragment.startActivity(intent);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (msg.what == 9) {
            JSONObject jsonObject = JsonUtils.parseJson(msg.obj.toString());
            try {
                final String title = jsonObject.getString("title");
                final String url = jsonObject.getString("url");
                final Object id = jsonObject.get("id");
                TextView tip = fragment.titleView;
                tip.setText(title);
                // The listener keeps this handler to reach the fragment on click. A missing key
                // skips this update silently and leaves the previous title.
                tip.setOnClickListener(new NewsClickListener(this, title, url, id));
            } catch (JSONException e) {
            }
        }
        // Runs after every message code, so each posted result, success or error, closes the
        // loading dialog.
        fragment.progressDialog.dismiss();
    }
}
