/*
 * Shows the credit history list. onCreateView inflates the list layout, wires the back arrow to
 * the host activity's back handling and asks CreaditHistoryImpl for the entries, with this
 * fragment as the CreaditHistoryView that receives them. showCreaditHistory reverses the list and
 * maps each entry to name, credit and date rows for the item layout. The progress methods cover
 * the wait with a dialog the user cannot cancel.
 */
package com.apps.spinwinmoney.fragment;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.apps.spinwinmoney.R;
import com.apps.spinwinmoney.fragment.creadit_history.CreaditHistoryImpl;
import com.apps.spinwinmoney.fragment.creadit_history.CreaditHistoryView;
import com.apps.spinwinmoney.models.CreaditHistory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The credit history as a fragment of MainActivity: the list of CreaditHistoyActivity, newest
 * first.
 */
public class CreaditHistoyFragment extends Fragment implements CreaditHistoryView {

    ProgressDialog pd;
    ListView listView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.listview_credit_history, container, false);
        ((TextView) view.findViewById(R.id.txtAppbarList)).setText("Credit History");
        view.findViewById(R.id.imgBackList).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A fragment cannot finish itself, so the arrow defers to the host activity's
                // onBackPressed.
                getActivity().onBackPressed();
            }
        });
        listView = view.findViewById(R.id.listView);
        new CreaditHistoryImpl(getActivity(), this).getCreaditHistoryList();
        return view;
    }

    @Override
    public void showCreaditHistory(ArrayList<CreaditHistory> arrayCreaditHistory) {
        // Reverses the caller's list in place, so [A, B, C] is shown as C, B, A, and the caller
        // sees the reversed order too.
        Collections.reverse(arrayCreaditHistory);
        List<Map<String, String>> rows = new ArrayList<>();
        for (CreaditHistory creaditHistory : arrayCreaditHistory) {
            Map<String, String> row = new HashMap<>();
            row.put("name", creaditHistory.getTagName());
            // The row map holds only strings, so the credit is converted with String.valueOf.
            row.put("credit", String.valueOf(creaditHistory.getTagCredit()));
            row.put("date", creaditHistory.getDate());
            rows.add(row);
        }
        listView.setAdapter(new SimpleAdapter(getActivity(), rows, R.layout.tascreadit_history_item,
                new String[]{"name", "credit", "date"}, new int[]{R.id.txtviewAdd, R.id.txtPoint, R.id.txtviewDate}));
    }

    @Override
    public void showProgressDialog() {
        // Needs the fragment to be attached, since both getActivity and getString rely on the
        // host.
        pd = new ProgressDialog(getActivity());
        pd.setMessage(getString(R.string.please_wait));
        pd.setIndeterminate(false);
        pd.setCancelable(false);
        pd.setCanceledOnTouchOutside(false);
        pd.show();
    }

    @Override
    public void hideProgressDialog() {
        try {
            // pd is cleared in finally, so the next showProgressDialog builds a new dialog and
            // repeated hides do nothing.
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
