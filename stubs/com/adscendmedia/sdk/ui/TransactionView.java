// Stand-in for Adscend's completed transaction row: the offer's name and its payout.
package com.adscendmedia.sdk.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.adscendmedia.sdk.rest.model.Transaction;

public class TransactionView extends TextView {

    public TransactionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setModel(Transaction transaction) {
        setText(transaction.getOfferName() + "  +" + transaction.currencyAdjustment);
    }
}
