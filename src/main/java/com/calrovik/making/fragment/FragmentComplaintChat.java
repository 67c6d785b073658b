/*
 * Shows the message thread for one complaint, lets the user post text, and sends an open or close
 * status for it. onCreate starts a Runnable on handler that reschedules itself every 3 seconds and
 * calls getComplaintMessages, and onDestroy stops it. getComplaintMessages fetches the whole
 * thread and rebuilds the RecyclerView adapter when the message count differs from the last list
 * shown. init reads the user id from shared preferences and the complaint id, recipient name and
 * open/closed flags from the fragment arguments, then sets which controls are visible.
 * sendChatMessages posts the typed text with isStatusOpenClose; a sent message appears only once a
 * later poll returns it.
 */
package com.calrovik.making.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calrovik.ClassGlobal;
import com.calrovik.R;
import com.calrovik.adapters.AdapterComplaintChats;
import com.calrovik.making.activity.ActHome;
import com.calrovik.model.BaseRetroResponse;
import com.calrovik.model.ModelAchievement;
import com.calrovik.model.ModelComplaintChatDetails;
import com.calrovik.utils.ClassConnectionDetector;
import com.calrovik.utils.Interfaces;
import com.calrovik.utils.MyRetrofit;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FragmentComplaintChat extends Fragment implements Interfaces {
    public ImageView ivSetImage, ivImage;
    public EditText etChattingText;
    public static MultipartBody.Part multipartProfileImageData;
    public ClassConnectionDetector cd;
    View rootview;
    ImageView ivFragmentHeader;
    TextView tvHeaderText;
    String user_name;
    TableRow spStatus;
    String complaintId, statusIsCloseOpen;
    String strType, strPausestatusIs = "No", strPauseTime = "null";
    String txtMessage;
    Spinner spinnerType;
    ArrayAdapter<String> spinnerTypeArrayAdapter;
    int spinnerPosition;
    RecyclerView rvInsideChat;
    boolean status;
    LinearLayout llTextSend;
    AdapterComplaintChats adapterChat;
    ArrayList<ModelComplaintChatDetails> modelChatArrayList = new ArrayList<>();
    /**
     * The list last handed to the adapter. Its size is compared with each new response to decide
     * whether to rebuild, and it shares the reference of the list it came from.
     */
    ArrayList<ModelComplaintChatDetails> modelCompareNewChatArrayList = new ArrayList<>();
    /**
     * Stays false until the first fetch answers or fails, so only the first fetch shows a progress
     * dialog.
     */
    boolean isProgressDialogShown = false;
    ProgressDialog progressDialog;
    TextView tvOpen, tvClose;
    private TextView tvComplaintToName;
    Handler handler = new Handler();
    String user_id = "";
    /**
     * Sent as complaintStatus. It is empty until Open or Close is tapped, then holds "0" for Open
     * and "1" for Close, and later plain sends keep that value.
     */
    String isStatusOpenClose = "";
    private Uri uri;
    private ImageView ivSendMessage, ivSendedMessage;

    // Polls the server for new chat messages every 3 seconds
    private final Runnable sendData = new Runnable() {
        // A run that happens before init() has loaded user_id sees the empty id and skips the
        // fetch, and the short-circuit means the still-null cd is never touched.
        public void run() {
            try {
                if (user_id != null && !user_id.isEmpty() && cd.isConnectingToInternet()) {
                    getComplaintMessages();
                }
                // The next run is scheduled whether or not a fetch happened, so polling keeps
                // ticking while offline. An exception thrown before this line skips the reschedule
                // and ends the loop.
                handler.postDelayed(this, 3000);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    public void setUri(Uri uri) {
        this.uri = uri;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootview = inflater.inflate(R.layout.fragment_complaint_chat, container, false);
        ClassGlobal.getAppInfo(getActivity());
        cd = new ClassConnectionDetector(getActivity());
        init();
        return rootview;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Posting here starts the polling loop before the view exists.
        handler.post(sendData);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only stops future runs; requests already enqueued are not cancelled and their callbacks
        // still run.
        handler.removeCallbacks(sendData);
    }

    private void init() {
        // Missing keys come back as empty strings, which keeps the poller from fetching.
        SharedPreferences prefs = getActivity().getSharedPreferences("CalroVik", Context.MODE_PRIVATE);
        user_name = prefs.getString("user_name", "");
        user_id = prefs.getString("user_id", "");

        ivFragmentHeader = rootview.findViewById(R.id.ivFragmentHeader);
        tvHeaderText = rootview.findViewById(R.id.tvHeaderText);
        tvHeaderText.setText("Complaint Chat");
        ivFragmentHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the drawer held in ActHome's static drawer field: it closes if open,
                // otherwise it opens.
                if (ActHome.drawer.isDrawerOpen(Gravity.LEFT)) {
                    ActHome.drawer.closeDrawer(Gravity.LEFT);
                } else {
                    ActHome.drawer.openDrawer(Gravity.LEFT);
                }
            }
        });

        rvInsideChat = rootview.findViewById(R.id.rvInsideChat);
        tvComplaintToName = rootview.findViewById(R.id.tvComplaintToName);
        etChattingText = rootview.findViewById(R.id.etChattingText);
        ivSendMessage = rootview.findViewById(R.id.ivSendMessage);
        ivSendedMessage = rootview.findViewById(R.id.ivSendedMessage);
        ivImage = rootview.findViewById(R.id.ivImage);
        ivSetImage = rootview.findViewById(R.id.ivSetImage);
        llTextSend = rootview.findViewById(R.id.llTextSend);
        spStatus = rootview.findViewById(R.id.spStatus);

        spinnerType = rootview.findViewById(R.id.spinner_type_open_close);
        spinnerTypeArrayAdapter = new ArrayAdapter<String>(getActivity(), R.layout.spinner_dropdown);
        spinnerTypeArrayAdapter.setDropDownViewResource(R.layout.spinner_dropdown);
        spinnerTypeArrayAdapter.add("Open");
        spinnerTypeArrayAdapter.add("Close");

        tvOpen = rootview.findViewById(R.id.tvOpen);
        tvOpen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reopening shows the input row again and sends whatever text is in the box, even
                // empty text, with status "0".
                llTextSend.setVisibility(View.VISIBLE);
                isStatusOpenClose = "0";
                sendChatMessages();
            }
        });

        tvClose = rootview.findViewById(R.id.tvClose);
        tvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closing hides the input row and sends the current text with status "1".
                llTextSend.setVisibility(View.GONE);
                isStatusOpenClose = "1";
                sendChatMessages();
            }
        });

        ivSendMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty text only shows a toast. When there is text but no connection, the tap
                // does nothing and gives no message.
                if (etChattingText.getText().toString().isEmpty() || etChattingText.getText().toString().length() == 0) {
                    Toast.makeText(getActivity(), "Please add some text..!", Toast.LENGTH_SHORT).show();
                } else {
                    if (cd.isConnectingToInternet()) {
                        // The sent icon stays in place until a response or a failure restores the
                        // send icon.
                        ivSendMessage.setVisibility(View.GONE);
                        ivSendedMessage.setVisibility(View.VISIBLE);
                        sendChatMessages();
                    }
                }
            }
        });

        // Without arguments, complaintId stays null and status stays false, so every control below
        // is hidden.
        Bundle bundle = getArguments();
        if (bundle != null) {
            complaintId = bundle.getString("complaintId");
            statusIsCloseOpen = bundle.getString("statusIsCloseOpen");
            tvComplaintToName.setText(bundle.getString("complaintToName"));
            status = bundle.getBoolean("status");
        }

        // Open is shown whenever status is true. Close and the input row are hidden only when
        // statusIsCloseOpen is "1". For example, status true with "1" leaves just Open visible;
        // status true with "0" shows all three.
        if (status) {
            tvOpen.setVisibility(View.VISIBLE);
            tvClose.setVisibility(statusIsCloseOpen.equals("1") ? View.GONE : View.VISIBLE);
            llTextSend.setVisibility(statusIsCloseOpen.equals("1") ? View.GONE : View.VISIBLE);
        } else {
            tvOpen.setVisibility(View.GONE);
            tvClose.setVisibility(View.GONE);
            llTextSend.setVisibility(View.GONE);
        }
    }

    /**
     * Wraps a string as a text/plain request body.
     */
    public static RequestBody toRequestBody(String value) {
        return RequestBody.create(MediaType.parse("text/plain"), value);
    }

    /**
     * Posts the current text, complaint id, user id and isStatusOpenClose in one request. The
     * response only resets the input; the chat list itself is refreshed by the poller.
     */
    private void sendChatMessages() {
        // Kept in a field for the log line; the request below reads the EditText again.
        txtMessage = etChattingText.getText().toString();
        Log.d("TAG", "sendChatMessages: " + txtMessage);
        try {
            HashMap<String, String> requestData = new HashMap<>();
            requestData.put("userId", user_id);
            requestData.put("complaintId", complaintId);
            requestData.put("complaintsDetails", etChattingText.getText().toString());
            requestData.put("complaintStatus", isStatusOpenClose);

            Call<BaseRetroResponse<String>> call = MyRetrofit.getRetrofitAPI().saveComplaintMessages(requestData);
            call.enqueue(new Callback<BaseRetroResponse<String>>() {
                @Override
                public void onResponse(Call<BaseRetroResponse<String>> call, Response<BaseRetroResponse<String>> response) {
                    try {
                        // Success needs a non-null body whose status is true. When the body is
                        // null, the else branch first restores the icons, then getMessage() throws
                        // and the catch below shows the generic error toast.
                        if (response.body() != null && response.body().getStatus()) {
                            // Clearing the text happens only on success, so a failed send leaves
                            // the typed message in place for a retry.
                            etChattingText.setText("");
                            ivSendMessage.setVisibility(View.VISIBLE);
                            ivSendedMessage.setVisibility(View.GONE);
                            ClassGlobal.hideKeyboard(getActivity());
                        } else {
                            ivSendMessage.setVisibility(View.VISIBLE);
                            ivSendedMessage.setVisibility(View.GONE);
                            Toast.makeText(getActivity(), response.body().getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(getActivity(), R.string.error_message, Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<BaseRetroResponse<String>> call, Throwable t) {
                    ivSendMessage.setVisibility(View.VISIBLE);
                    ivSendedMessage.setVisibility(View.GONE);
                    // The fragment may be detached by the time the failure arrives, so the toast
                    // is shown only when an activity is present.
                    if (getActivity() != null) {
                        Toast.makeText(getActivity(), R.string.error_message, Toast.LENGTH_SHORT).show();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches the full thread for complaintId. Every poll asks for everything, and the count
     * comparison below decides whether the screen changes.
     */
    private void getComplaintMessages() {
        // A dialog is built and shown only until the first response or failure, and only when none
        // is already showing.
        // isProgressDialogShown turns true after the first response or failure, so the 3-second
        // polls run silently.
        if (!isProgressDialogShown && (progressDialog == null || !progressDialog.isShowing())) {
            progressDialog = new ProgressDialog(getActivity());
            progressDialog.setMessage(getString(R.string.loadApiMessage));
            progressDialog.show();
        }

        try {
            HashMap<String, String> requestData = new HashMap<>();
            requestData.put("userId", user_id);
            requestData.put("complaintId", complaintId);

            Call<BaseRetroResponse<ArrayList<ModelComplaintChatDetails>>> call = MyRetrofit.getRetrofitAPI().getComplaintChatDetailMessages(requestData);
            call.enqueue(new Callback<BaseRetroResponse<ArrayList<ModelComplaintChatDetails>>>() {
                @Override
                public void onResponse(Call<BaseRetroResponse<ArrayList<ModelComplaintChatDetails>>> call, Response<BaseRetroResponse<ArrayList<ModelComplaintChatDetails>>> response) {
                    try {
                        if (!isProgressDialogShown) {
                            // Only the first completed fetch dismisses the dialog and sets the
                            // flag. Later polls skip this, so they never touch a dialog.
                            progressDialog.dismiss();
                            isProgressDialogShown = true;
                        }
                        if (response.body() != null && response.body().getStatus()) {
                            // Replaces the held list with the server's; a null or empty result
                            // falls through and leaves the current adapter and snapshot unchanged.
                            modelChatArrayList = response.body().getResult();
                            if (modelChatArrayList != null && modelChatArrayList.size() > 0) {
                                if (modelCompareNewChatArrayList != null && modelCompareNewChatArrayList.size() > 0) {
                                    // Rebuild the list only when the message count changed
                                    if (modelChatArrayList.size() != modelCompareNewChatArrayList.size()) {
                                        // A new list with the same count as the snapshot is not
                                        // redrawn. For example, 12 messages followed by 12 edited
                                        // messages keeps the old view.
                                        modelCompareNewChatArrayList = modelChatArrayList;
                                        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
                                        rvInsideChat.setLayoutManager(layoutManager);
                                        adapterChat = new AdapterComplaintChats(getActivity(), modelChatArrayList, cd, FragmentComplaintChat.this);
                                        rvInsideChat.setAdapter(adapterChat);
                                        adapterChat.notifyDataSetChanged();
                                        rvInsideChat.scrollToPosition(modelChatArrayList.size() - 1);
                                    }
                                } else {
                                    // On the first non-empty result the adapter is built and the
                                    // view scrolls to the last message. For example, 12 messages
                                    // scroll to position 11. Later rebuilds above scroll likewise.
                                    modelCompareNewChatArrayList = modelChatArrayList;
                                    LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
                                    rvInsideChat.setLayoutManager(layoutManager);
                                    adapterChat = new AdapterComplaintChats(getActivity(), modelChatArrayList, cd, FragmentComplaintChat.this);
                                    rvInsideChat.setAdapter(adapterChat);
                                    adapterChat.notifyDataSetChanged();
                                    try {
                                        // The scroll is wrapped on its own, so a failure here does
                                        // not stop the rest of the response handling.
                                        rvInsideChat.getLayoutManager().scrollToPosition((modelChatArrayList.size()) - 1);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<BaseRetroResponse<ArrayList<ModelComplaintChatDetails>>> call, Throwable t) {
                    if (!isProgressDialogShown) {
                        progressDialog.dismiss();
                        isProgressDialogShown = true;
                    }
                    if (getActivity() != null) {
                        Toast.makeText(getActivity(), R.string.error_message, Toast.LENGTH_SHORT).show();
                    }
                }
            });
        } catch (Exception e) {
            // Dismisses the first-load dialog when building or enqueueing the request throws, so
            // it does not stay on screen.
            if (!isProgressDialogShown) {
                progressDialog.dismiss();
                isProgressDialogShown = true;
            }
            e.printStackTrace();
        }
    }

    @Override
    public void setAchievementDetails(boolean isVisibility, ArrayList<ModelAchievement> modelAchievementArrayList) {

    }

    @Override
    public void RefreshChatListOnPaymentDone(boolean isPaymentDone) {

    }

    @Override
    public void onResume() {
        ClassGlobal.getOnResumeBackground(getActivity());
        super.onResume();
    }

    @Override
    public void onPause() {
        ClassGlobal.getOnPouseBackground();
        super.onPause();
    }

}
