/*
 * Shows the user's notifications in a RecyclerView. init reads the user id, user type and login
 * flag from the CalroVik SharedPreferences. When a connection is reported, getNotificationList
 * posts those values with Volley to the notification endpoint. parseResponse turns the JSON array
 * reply into Notifications objects in notificationsArrayList, which the inner
 * RecyclerViewAdapterGrid reads directly. An empty list or a request error pops the fragment off
 * the back stack with a toast, and the "no records" text stays visible until data arrives.
 */
package com.calrovik.making.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.calrovik.ClassGlobal;
import com.calrovik.R;
import com.calrovik.making.activity.ActHome;
import com.calrovik.model.Notifications;
import com.calrovik.utils.ClassConnectionDetector;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class FragmentNotifications extends Fragment {

    ImageView imgShare, ivFragmentHeader;
    TextView tvNoRecords, tvHeaderText;
    RecyclerView recyclerView;
    /**
     * Refilled by parseResponse and read directly by RecyclerViewAdapterGrid, which keeps no copy
     * of its own.
     */
    ArrayList<Notifications> notificationsArrayList = new ArrayList<>();
    ClassConnectionDetector connectionDetector;
    String userId, userType;
    boolean isLogin;
    View rootview;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootview = inflater.inflate(R.layout.xml_notifications, container, false);
        ClassGlobal.getAppInfo(getActivity());

        // init looks views up in rootview, so it runs after the inflate above.
        init();

        return rootview;
    }

    //intIt
    public void init() {
        ivFragmentHeader = rootview.findViewById(R.id.ivFragmentHeader);
        tvHeaderText = rootview.findViewById(R.id.tvHeaderText);
        tvHeaderText.setText("Notifications");
        ivFragmentHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (ActHome.drawer.isDrawerOpen(Gravity.LEFT)) {
                    ActHome.drawer.closeDrawer(Gravity.LEFT);

                } else {
                    ActHome.drawer.openDrawer(Gravity.LEFT);
                }

            }

        });

        connectionDetector = new ClassConnectionDetector(getActivity());
        // Missing keys fall back to empty strings and false, and the request is still sent with
        // those defaults.
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("CalroVik", Context.MODE_PRIVATE);
        userId = sharedPreferences.getString("user_id", "");
        userType = sharedPreferences.getString("user_type", "");
        isLogin = sharedPreferences.getBoolean("is_login", false);

        recyclerView = rootview.findViewById(R.id.recyclerView);
        tvNoRecords = rootview.findViewById(R.id.tvNoRecords);
        // Starts with the empty-state text showing and the list hidden; parseResponse swaps them
        // only when at least one notification is parsed.
        tvNoRecords.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);

        // Without a connection no request is made and only the "no records" text is shown.
        if (connectionDetector.isConnectingToInternet()) {
            getNotificationList();
        }
    }

    //GetNotificationList
    private void getNotificationList() {

        // Non-cancelable, so the user waits until the request succeeds or fails; both listeners
        // dismiss it.
        final ProgressDialog progressDialog = new ProgressDialog(getActivity());
        progressDialog.setTitle(R.string.app_name);
        progressDialog.setMessage("Loading Notifications...");
        progressDialog.setCancelable(false);
        progressDialog.show();

        // A new RequestQueue is created on every call and stopped once its request finishes.
        final RequestQueue requestQueue = Volley.newRequestQueue(getActivity());

        // POST with form fields from getParams; the reply arrives as a raw string and is parsed as
        // JSON afterwards.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, ClassGlobal.Base_Url + "getNotificationList",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        progressDialog.dismiss();
                        // Stopping the queue after its single request ends its worker threads,
                        // since this queue is not used again.
                        requestQueue.stop();
                        parseResponse(response);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressDialog.dismiss();
                requestQueue.stop();
                // On any Volley error the fragment is popped off the back stack, leaving this
                // screen, and a toast asks the user to retry.
                getActivity().getSupportFragmentManager().popBackStack();
                Toast.makeText(getActivity(), "Internal server error..\nPlease try again..", Toast.LENGTH_SHORT).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> map = new HashMap<>();
                map.put("userId", userId);
                map.put("userType", userType);
                // The login flag is sent as the text "true" or "false".
                map.put("isLogin", String.valueOf(isLogin));
                return map;
            }
        };
        // 25000 ms timeout per attempt, with Volley's default retry count and backoff multiplier.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                25000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        requestQueue.add(stringRequest);
    }

    //ParseResponse
    private void parseResponse(String response) {
        try {
            // Clearing first means a repeated load replaces the list instead of appending to it.
            notificationsArrayList.clear();
            // The reply must be a top-level JSON array; an object or malformed text throws and
            // reaches the catch.
            JSONArray jsonArray = new JSONArray(response);
            for (int i = 0; i < jsonArray.length(); i++) {
                // Each element needs all five keys; a missing one throws JSONException after
                // earlier entries were added, and the views are left unchanged.
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                Notifications notifications = new Notifications();
                notifications.setFld_notification_id(jsonObject.getString("fld_notification_id"));
                notifications.setFld_title(jsonObject.getString("fld_title"));
                notifications.setFld_message(jsonObject.getString("fld_message"));
                notifications.setNotificationDate(jsonObject.getString("notificationDate"));
                notifications.setNotificationTime(jsonObject.getString("notificationTime"));
                notificationsArrayList.add(notifications);
            }
            if (notificationsArrayList.size() > 0) {
                tvNoRecords.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                // A fresh adapter, linear layout manager and default animator are set on every
                // non-empty load.
                RecyclerViewAdapterGrid adapterGrid = new RecyclerViewAdapterGrid(getActivity());
                RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
                recyclerView.setLayoutManager(layoutManager);
                recyclerView.setItemAnimator(new DefaultItemAnimator());
                recyclerView.setAdapter(adapterGrid);
                adapterGrid.notifyDataSetChanged();
            } else {
                // An empty array closes this screen the same way a network error does.
                getActivity().getSupportFragmentManager().popBackStack();
                Toast.makeText(getActivity(), "No notifications found..!", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception ex) {
            Toast.makeText(getActivity(), "Internal Server Error.!" + "\nPlease Try Later.!", Toast.LENGTH_SHORT).show();
        }
    }

    //RecyclerViewAdapter
    public class RecyclerViewAdapterGrid extends RecyclerView.Adapter<RecyclerViewHolder> {

        private Context context;

        //RecyclerViewAdapterGrid
        public RecyclerViewAdapterGrid(Context context) {
            this.context = context;
        }

        //GetItemCount
        @Override
        public int getItemCount() {
            // Returns 0 when the list is null and its size otherwise, so five parsed entries give
            // five rows.
            return (null != notificationsArrayList ? notificationsArrayList.size() : 0);
        }

        //OnBindViewHolder
        @Override
        public void onBindViewHolder(final RecyclerViewHolder holder, final int position) {
            // Serial numbers are 1-based: position 0 shows "1".
            holder.tv_sr_no.setText(String.valueOf(position + 1));
            // Date and time are joined with one space, as received from the server.
            holder.tv_noti_date.setText(notificationsArrayList.get(position).getNotificationDate() + " " + notificationsArrayList.get(position).getNotificationTime());
            holder.tv_noti_title.setText(notificationsArrayList.get(position).getFld_title());
            holder.tv_noti.setText(notificationsArrayList.get(position).getFld_message());
        }

        @Override
        public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_notifications, parent, false);
            RecyclerViewHolder recyclerViewHolder = new RecyclerViewHolder(view);
            return recyclerViewHolder;
        }

        @Override
        public int getItemViewType(int position) {
            // Returning the position makes every row its own view type, so a holder is reused only
            // for the same position.
            return position;
        }
    }

    //RecyclerViewHolder
    class RecyclerViewHolder extends RecyclerView.ViewHolder {

        View view;
        TextView tv_sr_no, tv_noti_date, tv_noti_title, tv_noti;

        /**
         * Looks up the four text views once per holder so onBindViewHolder can set them without
         * repeated lookups.
         */
        public RecyclerViewHolder(View itemView) {
            super(itemView);

            //Typecasting & InIt
            tv_sr_no = itemView.findViewById(R.id.tv_sr_no);
            tv_noti_date = itemView.findViewById(R.id.tv_noti_date);
            tv_noti_title = itemView.findViewById(R.id.tv_noti_title);
            tv_noti = itemView.findViewById(R.id.tv_noti);

            view = itemView;
        }
    }
}
