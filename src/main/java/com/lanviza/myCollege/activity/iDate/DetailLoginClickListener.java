/*
 * A dialog button handler. When the pressed label matches the text given at construction, it opens
 * BindPhoneActivity from IDateDetailActivity for a result under request code 112. Any other label
 * is ignored.
 */
package com.lanviza.myCollege.activity.iDate;

import com.lanviza.myCollege.activity.uLogin.BindPhoneActivity;
import com.lanviza.myCollege.dialog.DialogButtonListener;
import com.lanviza.myCollege.util.IntentUtils;

final class DetailLoginClickListener implements DialogButtonListener
{
    final IDateDetailActivity detailActivity;

    private final String expectedText;

    DetailLoginClickListener(IDateDetailActivity detailActivity, String expectedText)
    {
        this.detailActivity = detailActivity;
        this.expectedText = expectedText;
    }

    @Override
    public void onBtnClick(String btnName)
    {
        if (expectedText.equals(btnName))
        {
            IntentUtils.startActivityForResult(detailActivity, BindPhoneActivity.class, 112);
        }
    }

}
