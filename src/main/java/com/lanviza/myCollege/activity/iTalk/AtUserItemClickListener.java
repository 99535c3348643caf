/*
 * Item click listener that ends AtUserListActivity with the tapped user as its result. It looks up
 * the FolwEntity by list position in the adapter, puts it in an Intent under the key "FolwEntity",
 * sets the result and finishes.
 */
package com.lanviza.myCollege.activity.iTalk;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.lanviza.myCollege.bean.listside.FolwEntity;

final class AtUserItemClickListener implements AdapterView.OnItemClickListener {
	final AtUserListActivity activity;

	AtUserItemClickListener(AtUserListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Without an adapter the tap is ignored and the activity stays open.
		if (activity.adapter != null) {
			FolwEntity entity = activity.adapter.getEntity(position);
			Intent intent = new Intent();
			intent.putExtra("FolwEntity", entity);
			// -1 is RESULT_OK, so the caller receives the picked entity.
			activity.setResult(-1, intent);
			activity.finish();
		}
	}
}
