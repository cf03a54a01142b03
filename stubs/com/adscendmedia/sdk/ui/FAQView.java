// Stand-in for Adscend's FAQ row: a question whose answer shows or hides on toggle().
package com.adscendmedia.sdk.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class FAQView extends LinearLayout {
    private String question, answer;
    private boolean expanded;

    public FAQView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setModel(String question, String answer) {
        this.question = question;
        this.answer = answer;
    }

    public void refresh() {
        ((TextView) getChildAt(0)).setText(question);
        TextView answerView = (TextView) getChildAt(1);
        answerView.setText(answer);
        answerView.setVisibility(expanded ? View.VISIBLE : View.GONE);
    }

    public void toggle() {
        expanded = !expanded;
        refresh();
    }
}
