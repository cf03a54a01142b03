// Stand-in for Adscend's answer picker: lists "data_source" under the "question" title and returns the tapped position as "selected_answer".
package com.adscendmedia.sdk.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

public class AnswersListActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent in = getIntent();
        setTitle(in.getStringExtra("question"));
        ListView list = new ListView(this);
        list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_single_choice,
                in.getStringArrayListExtra("data_source")));
        list.setItemChecked(in.getIntExtra("selected_answer", -1), true);
        list.setOnItemClickListener((parent, view, position, id) -> {
            setResult(RESULT_OK, new Intent().putExtra("selected_answer", position));
            finish();
        });
        setContentView(list);
    }
}
