// Stand-in for Adscend's open offer row: the offer's name and the help button a.
package com.adscendmedia.sdk.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.adscendmedia.sdk.rest.model.Transaction;

public class OpenOfferView extends LinearLayout {
    public View a;

    public OpenOfferView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        a = getChildAt(1);
    }

    public void setModel(Transaction transaction) {
        ((TextView) getChildAt(0)).setText(transaction.getOfferName());
    }
}
