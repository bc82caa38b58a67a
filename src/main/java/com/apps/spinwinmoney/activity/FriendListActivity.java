package com.apps.spinwinmoney.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.apps.spinwinmoney.R;
import com.apps.spinwinmoney.fragment.friend_list.FriendListImpl;
import com.apps.spinwinmoney.fragment.friend_list.FriendListView;
import com.apps.spinwinmoney.models.FriendList;

import java.util.ArrayList;

/**
 * My Team: the friends who entered the user's invitation code, each with name and email.
 */
public class FriendListActivity extends Activity implements FriendListView {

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
        listView = (ListView) findViewById(R.id.listView);
        new FriendListImpl(this, this).getFriendList();
    }

    @Override
    public void showFriendList(final ArrayList<FriendList> arrayListFriendList) {
        listView.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return arrayListFriendList.size();
            }

            @Override
            public Object getItem(int position) {
                return arrayListFriendList.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                if (convertView == null) {
                    convertView = LayoutInflater.from(FriendListActivity.this).inflate(android.R.layout.simple_list_item_2, parent, false);
                }
                ((TextView) convertView.findViewById(android.R.id.text1)).setText(arrayListFriendList.get(position).getStrName());
                ((TextView) convertView.findViewById(android.R.id.text2)).setText(arrayListFriendList.get(position).getStrEmailId());
                return convertView;
            }
        });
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
