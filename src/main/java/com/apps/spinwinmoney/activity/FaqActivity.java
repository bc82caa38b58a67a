/*
 * Builds a static FAQ screen. The two string arrays are zipped by index into group and child maps
 * for a SimpleExpandableListAdapter, with one question per group and exactly one answer beneath
 * it, and the back arrow closes the activity.
 */
package com.apps.spinwinmoney.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.SimpleExpandableListAdapter;
import android.widget.TextView;

import com.apps.spinwinmoney.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Questions and answers from the faq_questions and faq_answers string arrays, in an expandable
 * list (each answer's status line stays hidden).
 */
public class FaqActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.faq_activity);
        ((TextView) findViewById(R.id.txtAppbarList)).setText("FAQ");
        findViewById(R.id.imgBackList).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        String[] questions = getResources().getStringArray(R.array.faq_questions);
        String[] answers = getResources().getStringArray(R.array.faq_answers);
        List<Map<String, String>> groups = new ArrayList<>();
        List<List<Map<String, String>>> children = new ArrayList<>();
        // Pairs entries by position, so answers needs at least as many items as questions. Extra
        // answers are ignored, and an empty questions array gives an empty list.
        for (int i = 0; i < questions.length; i++) {
            // The keys "question" and "answer" are the from-names the adapter maps onto
            // lblListHeader and lblListItem, so renaming one means renaming it in both places.
            groups.add(Collections.singletonMap("question", questions[i]));
            children.add(Collections.singletonList(Collections.singletonMap("answer", answers[i])));
        }
        ((ExpandableListView) findViewById(R.id.lvExp)).setAdapter(new SimpleExpandableListAdapter(this,
                groups, R.layout.list_group, new String[]{"question"}, new int[]{R.id.lblListHeader},
                children, R.layout.expandable_list_item, new String[]{"answer"}, new int[]{R.id.lblListItem}));
    }
}
