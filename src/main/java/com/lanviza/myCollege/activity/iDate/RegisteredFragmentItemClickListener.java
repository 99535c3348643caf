/*
 * Turns a tap on a row of MyIDateRegisteredFragment's list into opening IDateDetailActivity with
 * that entry and its index. The index stays in selectedPosition for the fragment's
 * onActivityResult.
 */
package com.lanviza.myCollege.activity.iDate;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.lanviza.myCollege.bean.iDate.IDateInfo;

final class RegisteredFragmentItemClickListener implements AdapterView.OnItemClickListener
{
    final MyIDateRegisteredFragment fragment;

    RegisteredFragmentItemClickListener(MyIDateRegisteredFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, final View view, final int position, long id)
    {
        // Positions include header views. With 2 headers, position 5 selects dateList index 3;
        // positions 0 and 1 are headers and are ignored.
        int headerCount = fragment.listView.getHeaderViewsCount();
        fragment.selectedPosition = position - headerCount;
        // Out-of-range taps start nothing, though selectedPosition has already been overwritten.
        if (fragment.dateList != null && position >= headerCount && fragment.selectedPosition < fragment.dateList.size())
        {
            IDateInfo date = fragment.dateList.get(fragment.selectedPosition);
            if (date != null)
            {
                Intent intent = new Intent(fragment.activity, IDateDetailActivity.class);
                intent.putExtra("bundle_integer", fragment.selectedPosition);
                Bundle bundle = new Bundle();
                bundle.putSerializable("bundle_serializable", date);
                intent.putExtras(bundle);
                fragment.startActivityForResult(intent, 112);
            }
        }
    }
}
