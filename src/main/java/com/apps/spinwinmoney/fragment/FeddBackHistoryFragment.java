/*
 * Shows the user's support requests as an expandable list with a banner ad below it. Each subject
 * is a group whose single child shows the question, the answer and a pending or solved status.
 * onCreateView calls getHistoryList, which posts the stored token and unique id and passes any
 * reply body to parseResponce. parseResponce rebuilds parallel lists indexed by entry position.
 * The inner adapter reads these lists by group position, including the fragment's own answer and
 * status lists, while a blocking progress dialog spans the request.
 */
package com.apps.spinwinmoney.fragment;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.apps.spinwinmoney.Application;
import com.apps.spinwinmoney.R;
import com.apps.spinwinmoney.models.FeedbackHistory;
import com.apps.spinwinmoney.retrofit.RetroClient;
import com.apps.spinwinmoney.utils.NetworkConnection;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/*

This class : is used for feedback history
View_file : faq_activity.xml

*/


public class FeddBackHistoryFragment extends Fragment {

    private static final String TAG="FeddBackActivity";

    Unbinder unbinder;

    @BindView(R.id.layoutAppbar)
    LinearLayout layoutAppbar;


    /**
     * Full records parsed from the latest reply; replaced on each parseResponce call.
     */
    ArrayList<FeedbackHistory> arrayListFeedback;
    ExpandableListAdapter listAdapter;
    ExpandableListView expListView;
    /**
     * Parallel lists: index i in the header, answer and status lists holds the subject, answer and
     * status of the i-th entry of the reply's data array, and the adapter reads them by group
     * position.
     */
    List<String> listDataHeader;
    List<String>listDataAnswer;
    List<String>listDataStatus;
    /**
     * Maps a group position written as a decimal string, such as "0", to a one-item list holding
     * that entry's description.
     */
    HashMap<String, List<String>> listDataChild;
    /**
     * The progress dialog now on screen, or null once hideProgressDialog has run.
     */
    ProgressDialog pd;
    boolean mAdIsLoading;
    AdView mAdView;
     HashMap<List<String>, List<FeedbackHistory>> listDataChild1;
    public FeddBackHistoryFragment() {
    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.faq_activity,container,false);
        // Binding must come before layoutAppbar is used; the Unbinder is kept so onDestroyView can
        // release the bound views.
        unbinder= ButterKnife.bind(this,view);
        layoutAppbar.setVisibility(View.GONE);

        // The list must be found before the request starts, since parseResponce sets its adapter
        // when the reply arrives.
        expListView=view.findViewById(R.id.lvExp);
        getHistoryList();

        //Get adds from adMobBanner1 to adMobBanner4 randomly.
        int adMoAdIndex = new Random().nextInt(4);
        // banner addds.
        mAdView = new AdView(getActivity());
        mAdView.setAdSize(AdSize.BANNER);
        LinearLayout linearLayout = view.findViewById(R.id.layoutViewAdd);
        // nextInt(4) yields 0 to 3, so each value picks one of the first four banner unit ids from
        // the stored preferences; for example 2 selects banner 3.
        if (adMoAdIndex == 0) {
            mAdView.setAdUnitId(Application.preferences.getAdMobBanner1());
        } else if (adMoAdIndex == 1) {
            mAdView.setAdUnitId(Application.preferences.getAdMobBanner2());
        } else if (adMoAdIndex == 2) {
            mAdView.setAdUnitId(Application.preferences.getAdMobBanner3());
        } else if (adMoAdIndex == 3) {
            mAdView.setAdUnitId(Application.preferences.getAdMobBanner4());
        } else {
            mAdView.setAdUnitId(Application.preferences.getAdMobBanner5());
        }
        // The banner is built in code and placed into the layoutViewAdd container before it is
        // loaded.
        linearLayout.addView(mAdView);

        // Requests from the listed device are marked as test ad requests.
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("923C1F7C6097AB8C96724D049C2A431E")                                        .build();
        mAdView.loadAd(adRequest);
        // end baner adds



        return view;
    }

    @Override
    public void onDestroyView() {
        // Destroys the banner and clears the bound views before handing over to super; mAdView is
        // set in onCreateView, so this depends on that having run.
        mAdView.destroy();
        unbinder.unbind();
        super.onDestroyView();
    }

    /*

  This method : is used for get feedback history list.

 */

    private void getHistoryList(){
        // With no connection no request is made; a full-screen translucent dialog shows the
        // check-connection message and its OK button only dismisses it.
        if (NetworkConnection.isNetworkAvailable(getActivity())) {
            // The dialog cannot be cancelled by the user, so it stays until onResponse or
            // onFailure calls hideProgressDialog.
            showProgressDialog();
            JSONObject jsonObject =new JSONObject();
            try {
                // The request body is a JSON object with two string fields, token and uniqueId,
                // both taken from Application.preferences.
                jsonObject.put("token", Application.preferences.getToken());
                jsonObject.put("uniqueId", Application.preferences.getUniqueId());
                RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
                // enqueue runs the call in the background, and Retrofit on Android delivers the
                // callback on the main thread, so the callback can update views.
                RetroClient.getApiService().getSupportHistory(body).enqueue(new Callback<String>() {
                    @Override
                    public void onResponse( Call<String> call, Response<String> response) {
                        hideProgressDialog();
                        Log.e(TAG, "onResponse--: "+response.body());
                        // body() is null for an unsuccessful HTTP reply; then only the dialog is
                        // closed and the list keeps what it showed before.
                        if (response.body() != null) {
                            parseResponce(response.body());
                        }

                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        hideProgressDialog();

                    }
                });
            } catch (JSONException e) {
                e.printStackTrace();
            }

        } else {

            final Dialog dialog = new Dialog(getActivity(), android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.layout_dialog);
            TextView taxtMessage = dialog.findViewById(R.id.taxtMessage);
            taxtMessage.setText(R.string.check_connection);
            dialog.show();
            TextView txtOk = dialog.findViewById(R.id.txtOk);
            txtOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
        }

    }
/*

  This method : is used for parse getHistoryList response.

 */

    private void parseResponce(String object) {

        // All collections are replaced rather than appended to, so each call reflects only the
        // latest reply.
        listDataAnswer=new ArrayList<>();
        listDataStatus=new ArrayList<>();
        listDataHeader=new ArrayList<>();
        listDataChild=new HashMap<>();

        try {
            JSONObject jsonObject =new JSONObject(object);
            // optBoolean gives false when the key is missing, and optString gives an empty string
            // for any missing field below.
            boolean response = jsonObject.optBoolean("response");
            String message = jsonObject.optString("message");

            arrayListFeedback=new ArrayList<>();
            // getJSONArray throws when data is absent or not an array; the catch then skips
            // setting any adapter.
            JSONArray jsonArray =jsonObject.getJSONArray("data");
            for (int i=0;i<jsonArray.length();i++){
                FeedbackHistory feedbackHistory =new FeedbackHistory();
                JSONObject jsonObject1 =jsonArray.getJSONObject(i);
                feedbackHistory.setSupport_id(jsonObject1.optString("support_id"));
                feedbackHistory.setDescription(jsonObject1.optString("description"));
                feedbackHistory.setEmail_id(jsonObject1.optString("email_id"));
                feedbackHistory.setSubject(jsonObject1.optString("subject"));
                feedbackHistory.setUnique_id(jsonObject1.optString("unique_id"));
                feedbackHistory.setAnswer(jsonObject1.optString("answer"));
                feedbackHistory.setStatus(jsonObject1.optString("status"));
                arrayListFeedback.add(feedbackHistory);

                // Example: data [{subject A, status 0}, {subject B, status 1}] gives headers [A,
                // B], statuses [0, 1] and child keys "0" and "1", each holding one description.
                listDataHeader.add(jsonObject1.optString("subject"));
                String description =jsonObject1.optString("description");
                List<String> list =new ArrayList<>();
                list.add(description);
                listDataStatus.add(jsonObject1.optString("status"));
                listDataAnswer.add(jsonObject1.optString("answer"));
                // Children are keyed by group position, so entries that share a subject each keep
                // their own description.
                listDataChild.put(String.valueOf(i), list);
            }
            // Only a true response flag builds a new adapter; when it is false, setAdapter
            // receives whatever listAdapter already held, which is null on the first call.
            if (response){
                listAdapter = new ExpandableListAdapter(getActivity(), listDataHeader, listDataChild);

            }
            expListView.setAdapter(listAdapter);


        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Each call creates a new dialog and overwrites pd; back press and outside touches do not
     * close it.
     */
    public void showProgressDialog() {
        pd = new ProgressDialog(getActivity());
        pd.setMessage(getString(R.string.please_wait));
        pd.setIndeterminate(false);
        pd.setCancelable(false);
        pd.setCanceledOnTouchOutside(false);
        pd.show();
    }

    /**
     * dismiss can throw IllegalArgumentException when the dialog's window is no longer attached;
     * every exception is swallowed, and the finally block clears pd so repeat calls do nothing.
     */
    public void hideProgressDialog() {
        try {
            if (pd != null && pd.isShowing()) {
                pd.dismiss();
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (Exception exception) {

        } finally {
            pd = null;
        }
    }

    /*
  This Class : is used for set expandable listview adapter.
 */

    public class ExpandableListAdapter extends BaseExpandableListAdapter {

        /**
         * Used only to obtain the layout inflater for new rows.
         */
        private Context _context;
        private List<String> _listDataHeader; // header titles
        private HashMap<String, List<String>> _listDataChild;

        /**
         * Keeps the given list and map themselves, so the adapter sees any later change made to
         * those objects.
         */
        public ExpandableListAdapter(Context context, List<String> listDataHeader,
                                     HashMap<String, List<String>> listChildData) {
            this._context = context;
            this._listDataHeader = listDataHeader;
            this._listDataChild = listChildData;
        }

        @Override
        public Object getChild(int groupPosition, int childPosititon) {
            // Expects every group position to have an entry in the map, and parseResponce puts one
            // in for each header.
            return this._listDataChild.get(String.valueOf(groupPosition))
                    .get(childPosititon);
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            // Ids are just positions, consistent with hasStableIds returning false.
            return childPosition;
        }

        @Override
        public View getChildView(int groupPosition, final int childPosition,
                                 boolean isLastChild, View convertView, ViewGroup parent) {

            // The child is the entry's description, the only item in its list.
            final String childText = (String) getChild(groupPosition, childPosition);

            // A null convertView means no recycled row is available; otherwise the old row is
            // reused and its texts are overwritten.
            if (convertView == null) {
                LayoutInflater infalInflater = (LayoutInflater) this._context
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = infalInflater.inflate(R.layout.expandable_list_item, null);
            }
            LinearLayout layoutStatus=convertView.findViewById(R.id.layoutStatus);
           layoutStatus.setVisibility(View.VISIBLE);

            TextView txtListChild = convertView
                    .findViewById(R.id.lblListItem);

            TextView lblStatus = convertView
                    .findViewById(R.id.lblStatus);

            TextView lblAnswer = convertView
                    .findViewById(R.id.lblAnswer);
            // Answer and status come from the fragment's parallel lists, not from the adapter's
            // own fields, and are indexed by group position.
            lblAnswer.setText("Answer : "+listDataAnswer.get(groupPosition));
            Log.e(TAG,"getChildView data answer: "+listDataAnswer.get(groupPosition));
            txtListChild.setText("Question : " + childText);
            // Only the status values "0" and "1" set the label text and colour; any other value
            // sets neither.
            if (listDataStatus.get(groupPosition).equalsIgnoreCase("0")){
                lblStatus.setText("Pending");
                lblStatus.setTextColor(getResources().getColor(R.color.colorRed));
            }else if (listDataStatus.get(groupPosition).equalsIgnoreCase("1")){
                lblStatus.setText("Solved");
                lblStatus.setTextColor(getResources().getColor(R.color.color_Green));
            }

            return convertView;
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            // parseResponce puts exactly one description in each list, so this is 1 for every
            // group it builds.
            return this._listDataChild.get(String.valueOf(groupPosition))
                    .size();
        }

        @Override
        public Object getGroup(int groupPosition) {
            return this._listDataHeader.get(groupPosition);
        }

        @Override
        public int getGroupCount() {
            // One group per entry of the reply's data array.
            return this._listDataHeader.size();
        }

        @Override
        public long getGroupId(int groupPosition) {
            return groupPosition;
        }

        @Override
        public View getGroupView(int groupPosition, boolean isExpanded,
                                 View convertView, ViewGroup parent) {
            String headerTitle = (String) getGroup(groupPosition);
            if (convertView == null) {
                LayoutInflater infalInflater = (LayoutInflater) this._context
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = infalInflater.inflate(R.layout.list_group, null);
            }

            TextView lblListHeader = convertView
                    .findViewById(R.id.lblListHeader);
            // Headers are drawn bold; the null typeface keeps the default font family.
            lblListHeader.setTypeface(null, Typeface.BOLD);
            lblListHeader.setText(headerTitle);

            return convertView;
        }

        @Override
        public boolean hasStableIds() {
            return false;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            return true;
        }
    }
}
