package com.lanviza.myCollege.activity.uRegister;

import com.lanviza.myCollege.bean.listside.RecmdEntity;
import com.lanviza.myCollege.dialog.AdapterListener;

final class RecommendItemSelectListener implements AdapterListener {
    final RecommendActivity activity;

    RecommendItemSelectListener(RecommendActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSelectChanged(int position, boolean select) {
        ((RecmdEntity) activity.recmdList.get(position)).setSelected(select);
        activity.refreshList();
    }
}
