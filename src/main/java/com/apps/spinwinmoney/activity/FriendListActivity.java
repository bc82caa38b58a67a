/*
 * Shows the user's team. onCreate sets up the bar and list, then asks FriendListImpl for the
 * friends, passing this activity as the FriendListView that receives the results. showFriendList
 * turns each FriendList into a name/email row on the platform's two-line item, and the progress
 * methods cover the wait with a dialog the user cannot cancel.
 */
package com.apps.spinwinmoney.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.apps.spinwinmoney.R;
import com.apps.spinwinmoney.fragment.friend_list.FriendListImpl;
import com.apps.spinwinmoney.fragment.friend_list.FriendListView;
import com.apps.spinwinmoney.models.FriendList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * My Team: the friends who entered the user's invitation code, each with name and email.
 */
public class FriendListActivity extends Activity implements FriendListView {

    /**
     * Holds one dialog at a time; hideProgressDialog clears it so the next show starts a fresh
     * one.
     */
    ProgressDialog pd;
    ListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.listview_credit_history);
        ((TextView) findViewById(R.id.txtAppbarList)).setText("My Team");
        findViewById(R.id.imgBackList).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        listView = findViewById(R.id.listView);
        new FriendListImpl(this, this).getFriendList();
    }

    @Override
    public void showFriendList(ArrayList<FriendList> arrayListFriendList) {
        // One map per friend, keyed "name" and "email" to match the from-array below; an empty
        // list leaves the ListView empty.
        List<Map<String, String>> rows = new ArrayList<>();
        for (FriendList friend : arrayListFriendList) {
            Map<String, String> row = new HashMap<>();
            row.put("name", friend.getStrName());
            row.put("email", friend.getStrEmailId());
            rows.add(row);
        }
        listView.setAdapter(new SimpleAdapter(this, rows, android.R.layout.simple_list_item_2,
                new String[]{"name", "email"}, new int[]{android.R.id.text1, android.R.id.text2}));
    }

    @Override
    public void showProgressDialog() {
        pd = new ProgressDialog(this);
        pd.setMessage(getString(R.string.please_wait));
        pd.setIndeterminate(false);
        pd.setCancelable(false);
        pd.setCanceledOnTouchOutside(false);
        pd.show();
    }

    @Override
    public void hideProgressDialog() {
        // dismiss can throw if the window is already gone, so errors are only printed. The finally
        // makes repeated hides into no-ops.
        try {
            if (pd != null && pd.isShowing()) {
                pd.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            pd = null;
        }
    }
}
