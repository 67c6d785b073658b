/*
 * Runs an FAQ screen with two server-loaded lists: general FAQ subjects and the user's own
 * question entries with remarks. init wires the views and starts both Retrofit requests at once,
 * each behind its own blocking progress dialog; their callbacks fill faqDetailsArrayList,
 * faqFullList and faqDetailsAnswerArrayList and build fresh adapters. The highlight button filters
 * faqFullList into faqDetailsArrayList by subject and marks the matches in yellow, while the reset
 * animation clears the lists and search box and reloads both. Tapping a row replaces content_frame
 * with a detail fragment and adds that change to the back stack.
 */
package com.calrovik.making.fragment.faqfragment;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.BackgroundColorSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.calrovik.ClassGlobal;
import com.calrovik.R;
import com.calrovik.making.activity.ActHome;
import com.calrovik.model.BaseRetroResponse;
import com.calrovik.model.ModelFAQDetails;
import com.calrovik.model.ModelFAQDetailsAnswer;
import com.calrovik.model.ModelInsertFAQ;
import com.calrovik.utils.MyRetrofit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FragmentFAQ extends Fragment {

    View rootview;
    /**
     * The question list on screen; each successful load replaces this field with a new list, and a
     * search refills it in place.
     */
    ArrayList<ModelFAQDetails> faqDetailsArrayList = new ArrayList<>();
    /**
     * Copy of the last successful load and the source for every search, so a narrowing search
     * never loses rows for the next one.
     */
    private ArrayList<ModelFAQDetails> faqFullList = new ArrayList<>();
    ArrayList<ModelFAQDetailsAnswer> faqDetailsAnswerArrayList = new ArrayList<>();
    RecyclerView recyclerView, rvDescRemark;
    ImageView ivFragmentHeader, btn_highlight;
    LottieAnimationView reset_lottie;

    EditText et_text;
    TextView tv_faq_Question2, tv_faqQuestion, tv_faq_ans2, tvHeaderText, tvNo;

    LinearLayout ll_faq, ll_selfName, ll_selfFAQ, ll_typechat;
    SwipeRefreshLayout srl_faq;
    ProgressBar progressView;
    RecyclerView rvFAQ_Que;
    ImageView ivFaqSendMessage;
    EditText etFaqChatting;
    ModelFAQDetails modelFAQDetails;
    LinearLayoutManager layoutManager;
    ArrayList<ModelInsertFAQ> insertFAQArrayList = new ArrayList<>();
    ModelFAQDetailsAdapter modelFAQDetailsAdapter;
    ModelFAQDetailsAnswerAdapter modelFAQDetailsAdapterAnswer;
    /**
     * searchText holds the last trimmed text from the highlight button and stays null until the
     * first press; sentQuestion, receiveAns, faqTestDescQuestion and faqRemark are overwritten by
     * every row bind.
     */
    String status = "", insertfaqQue, sentQuestion = "", receiveAns = "", originalList, searchText, faqTestDescQuestion, faqRemark;
    String empId = " ", strUserId = "";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootview = inflater.inflate(R.layout.fragment_f_a_q, container, false);
        // The cast assumes an AppCompatActivity host; the layout supplies its own header views in
        // place of the action bar.
        ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
        ClassGlobal.getAppInfo(getActivity());
        // init starts both requests, so these preference reads run after the calls are issued; the
        // remark request takes its user id from ActHome.strUserId, not from these fields.
        init();

        // ActHome.MODE_PRIVATE is the inherited Context constant, so both reads open the same file
        // and key; only the defaults differ, "" here and "0" below.
        SharedPreferences pref = getActivity().getSharedPreferences("CalroVik", ActHome.MODE_PRIVATE);
        empId = pref.getString("user_id", "");

        SharedPreferences sp = getActivity().getSharedPreferences("CalroVik", Context.MODE_PRIVATE);
        strUserId = sp.getString("user_id", "0");

        return rootview;

    }

    private void init() {
        // Hides the in/out counter row that ActHome keeps in a static field.
        ActHome.tr_InoutCount.setVisibility(View.GONE);
        tvHeaderText = rootview.findViewById(R.id.tvHeaderText);
        tvHeaderText.setText("FAQs");
        reset_lottie = rootview.findViewById(R.id.reset_lottie);
        reset_lottie.setVisibility(View.VISIBLE);
        tv_faqQuestion = rootview.findViewById(R.id.tv_faq_Question);
        ll_faq = rootview.findViewById(R.id.cardview);
        ivFragmentHeader = rootview.findViewById(R.id.ivFragmentHeader);
        tv_faq_Question2 = rootview.findViewById(R.id.tv_faq_Question2);
        tv_faq_ans2 = rootview.findViewById(R.id.tv_faq_ans2);
        et_text = rootview.findViewById(R.id.et_text);
        btn_highlight = rootview.findViewById(R.id.btn_highlight);
        recyclerView = rootview.findViewById(R.id.rv_faq);
        rvDescRemark = rootview.findViewById(R.id.rv_faq_desc_remark);
        ll_selfName = rootview.findViewById(R.id.ll_selfName);
        ll_selfFAQ = rootview.findViewById(R.id.ll_selfFAQ);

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

        reset_lottie.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The clears below empty the list object the current question adapter holds;
                // getFAQDetails then swaps in the response list and builds a new adapter.
                reset_lottie.setAnimation("newreset.json");
                reset_lottie.playAnimation();

                faqDetailsArrayList.clear();
                faqDetailsAnswerArrayList.clear();

                et_text.setText("");
                getFAQDetails();
                getFAQDetailsAnswer();

                ClassGlobal.hideKeyboard(getActivity());
            }
        });

        // The initial load; the two requests run concurrently, so two progress dialogs can be
        // shown together.
        getFAQDetails();
        getFAQDetailsAnswer();

        btn_highlight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClassGlobal.hideKeyboard(getActivity());

                // Trimming makes "  reset " search for "reset"; blank input skips both blocks
                // below, leaving only the keyboard hidden.
                searchText = et_text.getText().toString().trim();

                if (!searchText.isEmpty()) {
                    ArrayList<ModelFAQDetails> filteredList = new ArrayList<>();
                    for (ModelFAQDetails faq : faqFullList) {
                        // Case-insensitive substring test on the subject: "RESET" matches "How to
                        // reset password".
                        if (faq.getFldSubjectName().toLowerCase().contains(searchText.toLowerCase())) {
                            filteredList.add(faq);
                        }
                    }

                    // With no match the shown rows stay as they were and only the box is cleared.
                    if (filteredList.isEmpty()) {
                        // Handle no matches found
                        et_text.setText("");
                        Toast.makeText(getContext(), "No Record Found...", Toast.LENGTH_SHORT).show();
                    } else {
                        // The filter replaces the contents of faqDetailsArrayList in place. The
                        // adapter holds this same list object, so the shown rows change with it.
                        // Each search scans the full loaded list.
                        faqDetailsArrayList.clear();
                        faqDetailsArrayList.addAll(filteredList);

                        recyclerView.setVisibility(View.VISIBLE);
                    }
                }

                // This pass also runs after a no-match search, over the rows still shown; each row
                // then carries a non-null highlighted text, so the adapter shows the subject
                // without the "Q. " prefix.
                if (!searchText.isEmpty()) {


                    for (int i = 0; i < faqDetailsArrayList.size(); i++) {
                        ModelFAQDetails receiveData = faqDetailsArrayList.get(i);
                        String fullAnswer = receiveData.getFldSubjectName();

                        SpannableString answer = highlightSearchText(fullAnswer, searchText);

                        // The highlight is stored on the model object itself, which faqFullList
                        // also references because its copy holds the same elements.
                        receiveData.setHighlightedText(answer);
                    }

                    // The adapter stays null until the first successful non-empty load.
                    if (modelFAQDetailsAdapter != null) {
                        modelFAQDetailsAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Empties the search box each time the fragment resumes, for example after coming back
        // from a detail screen.
        et_text.setText("");
    }

    private void getFAQDetails() {
        // The dialog cannot be cancelled by the user; it is dismissed first in both callbacks and
        // in the catch block.
        final ProgressDialog dialog = new ProgressDialog(getActivity());
        dialog.setTitle(R.string.app_name);
        dialog.setMessage("Loading please wait..");
        dialog.setCancelable(false);
        dialog.show();

        // The map stays empty, so the FAQ request sends no parameters.
        HashMap<String, String> params = new HashMap<>();

        try {
            MyRetrofit.getRetrofitAPI().getFaqDetails(params).enqueue(new Callback<BaseRetroResponse<ArrayList<ModelFAQDetails>>>() {
                @Override
                public void onResponse(Call<BaseRetroResponse<ArrayList<ModelFAQDetails>>> call, Response<BaseRetroResponse<ArrayList<ModelFAQDetails>>> response) {
                    dialog.dismiss();
                    // An unsuccessful HTTP code, a null body or a false status leaves the screen
                    // unchanged apart from dismissing the dialog.
                    if (response.isSuccessful()) {
                        if (response.body() != null && response.body().getStatus()) {
                            faqDetailsArrayList = response.body().getResult();

                            if (faqDetailsArrayList.size() > 0) {
                                Log.e("faqDetailsArrayList", faqDetailsArrayList.size() + "");
                                // Copies the element references so later in-place filtering of
                                // faqDetailsArrayList cannot shrink the search source.
                                faqFullList = new ArrayList<>(faqDetailsArrayList);
                                setAdapter();
                            } else {
                                Toast.makeText(getContext(), "Something Went Wrong...", Toast.LENGTH_SHORT).show();
                                if (modelFAQDetailsAdapter != null) {
                                    modelFAQDetailsAdapter.notifyDataSetChanged();
                                }
                            }

                        }
                    }
                }

                @Override
                public void onFailure(Call<BaseRetroResponse<ArrayList<ModelFAQDetails>>> call, Throwable t) {
                    dialog.dismiss();
                    // The error dialog shows the throwable's toString text.
                    ClassGlobal.showErrorDialog(getContext(), String.valueOf(t), null);
                }
            });

        } catch (Exception e) {
            // Catches exceptions thrown while building or enqueuing the call; network errors reach
            // onFailure instead.
            dialog.dismiss();
            e.printStackTrace();
            Toast.makeText(getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    private void getFAQDetailsAnswer() {
        final ProgressDialog dialog = new ProgressDialog(getActivity());
        dialog.setTitle(R.string.app_name);
        dialog.setMessage("Loading please wait..");
        dialog.setCancelable(false);
        dialog.show();

        HashMap<String, String> params = new HashMap<String, String>();
        params.put("userId", ActHome.strUserId);

        try {
            MyRetrofit.getRetrofitAPI().getFaqDetailsDescRemark(params).enqueue(new Callback<BaseRetroResponse<ArrayList<ModelFAQDetailsAnswer>>>() {
                @Override
                public void onResponse(Call<BaseRetroResponse<ArrayList<ModelFAQDetailsAnswer>>> call, Response<BaseRetroResponse<ArrayList<ModelFAQDetailsAnswer>>> response) {
                    dialog.dismiss();
                    // Unlike the question list, any failed, empty-body or false-status reply hides
                    // the remark list.
                    if (response.isSuccessful() && response.body() != null && response.body().getStatus()) {
                        faqDetailsAnswerArrayList = response.body().getResult();

                        if (faqDetailsAnswerArrayList.size() > 0) {
                            Log.e("faqDetailsArrayList", faqDetailsAnswerArrayList.size() + "");
                            // Only a non-empty result builds the adapter and reveals the list
                            // together with its two header sections.
                            setAdapterDescRemark();
                            rvDescRemark.setVisibility(View.VISIBLE);
                            ll_selfName.setVisibility(View.VISIBLE);
                            ll_selfFAQ.setVisibility(View.VISIBLE);
                        } else {
                            Toast.makeText(getContext(), "Something Went Wrong...", Toast.LENGTH_SHORT).show();
                            if (modelFAQDetailsAdapterAnswer != null) {
                                modelFAQDetailsAdapterAnswer.notifyDataSetChanged();
                            }
                        }
                    } else {
                        rvDescRemark.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onFailure(Call<BaseRetroResponse<ArrayList<ModelFAQDetailsAnswer>>> call, Throwable t) {
                    dialog.dismiss();
                    ClassGlobal.showErrorDialog(getContext(), String.valueOf(t), null);
                }
            });

        } catch (Exception e) {
            dialog.dismiss();
            e.printStackTrace();
            Toast.makeText(getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    private void setAdapter() {
        // Called on every successful load, so each load gets a new adapter bound to the list
        // object held at that moment.
        recyclerView.setHasFixedSize(true);
        // The layoutManager field is shared with setAdapterDescRemark and overwritten by whichever
        // runs last; each RecyclerView keeps its own instance.
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        // The fragment manager that hosts this fragment performs the replace transaction when a
        // row is tapped.
        modelFAQDetailsAdapter = new ModelFAQDetailsAdapter(getContext(), faqDetailsArrayList, getFragmentManager());
        recyclerView.setAdapter(modelFAQDetailsAdapter);
        modelFAQDetailsAdapter.notifyDataSetChanged();
    }

    private void setAdapterDescRemark() {
        rvDescRemark.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(getActivity());
        rvDescRemark.setLayoutManager(layoutManager);
        modelFAQDetailsAdapterAnswer = new ModelFAQDetailsAnswerAdapter(getContext(), faqDetailsAnswerArrayList, getFragmentManager());
        rvDescRemark.setAdapter(modelFAQDetailsAdapterAnswer);
        modelFAQDetailsAdapterAnswer.notifyDataSetChanged();
    }

    /**
     * Binds question rows from the list passed in and opens FragmentFAQAnswer for a tapped row.
     */
    private class ModelFAQDetailsAdapter extends RecyclerView.Adapter<RecyclerViewHolder> {


        private FragmentManager fragmentManager;
        private SpannableString highlightedAnswer;

        Context context;
        String faqQuestion, searchtext;
        String converteddata = "";
        private ArrayList<ModelFAQDetails> modelFAQDetails;

        public ModelFAQDetailsAdapter(Context context, ArrayList<ModelFAQDetails> modelFAQDetails, FragmentManager fragmentManager) {
            this.context = context;
            this.modelFAQDetails = modelFAQDetails;
            this.fragmentManager = fragmentManager;
        }

        @NonNull
        @Override
        public RecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ViewGroup view = (ViewGroup) LayoutInflater.from(parent.getContext()).inflate(R.layout.list_faq_question, parent, false);

            // Fills the adapter's own searchtext from this fragment's arguments; the click handler
            // passes the outer searchText instead.
            Bundle args = getArguments();
            if (args != null) {
                searchtext = args.getString("searchtext");
            }
            return new RecyclerViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerViewHolder holder, @SuppressLint("RecyclerView") int position) {

            ModelFAQDetails recieveData = modelFAQDetails.get(position);

            faqQuestion = recieveData.getFldSubjectName();
            recieveData.getFldFaqContent();
            // These outer fields end up holding the last bound row, not the one that was tapped.
            sentQuestion = recieveData.getFldSubjectName();
            receiveAns = recieveData.getFldFaqContent();

            // Text highlighted by a search takes precedence; rows without it show the subject
            // behind a "Q. " prefix.
            SpannableString answer = recieveData.getHighlightedText();

            if (answer != null) {
                holder.tv_faqQuestion.setText(answer);
            } else {
                holder.tv_faqQuestion.setText("Q. " + faqQuestion);
            }


            // The detail fragment receives the row model as a Serializable and the last search
            // text, which may be null; addToBackStack lets back return to this list.
            holder.tv_faqQuestion.setOnClickListener(view -> {

                FragmentFAQAnswer fragmentProject = new FragmentFAQAnswer();
                Bundle bundle = new Bundle();
                fragmentProject.setArguments(bundle);
                bundle.putSerializable("faqDetailsList", recieveData);
                bundle.putString("searchtext", searchText);

                FragmentTransaction ft = fragmentManager.beginTransaction();
                ft.replace(R.id.content_frame, fragmentProject);
                ft.addToBackStack(null);
                ft.commit();
            });

        }

        @Override
        public int getItemCount() {
            // A null list counts as zero rows.
            if (modelFAQDetails != null) {
                return modelFAQDetails.size();
            } else {
                return 0;
            }
        }
    }

    /**
     * Holds the question TextView of one row so binds skip findViewById.
     */
    private class RecyclerViewHolder extends RecyclerView.ViewHolder {
        TextView tv_faqQuestion;
        View view;

        public RecyclerViewHolder(@NonNull View itemView) {
            super(itemView);

            tv_faqQuestion = itemView.findViewById(R.id.tv_faq_Question);

        }
    }

    /**
     * Caches the views of one remark row: question text, remark text, "view remark" label, date
     * and the clickable card.
     */
    private class RecyclerViewHolderAnswer extends RecyclerView.ViewHolder {
        TextView tv_faqQuestion_Desc, tv_Desc_Remark, tvViewRemark, tvDate;
        RelativeLayout expandable_layout;
        CardView cvDescRemark;
        View view;

        public RecyclerViewHolderAnswer(@NonNull View itemView) {
            super(itemView);

            tv_faqQuestion_Desc = itemView.findViewById(R.id.tv_faq_Question_Desc);
            tv_Desc_Remark = itemView.findViewById(R.id.tvExpandAnsRemark);
            tvViewRemark = itemView.findViewById(R.id.tvViewRemark);
            expandable_layout = itemView.findViewById(R.id.expandable_layout);
            cvDescRemark = itemView.findViewById(R.id.cvDescRemark);
            tvDate = itemView.findViewById(R.id.tvDate);

        }
    }

    /**
     * Binds the user's question entries with their remarks and opens Fragment_FAQ_Desc_Remark when
     * an entry has a remark.
     */
    private class ModelFAQDetailsAnswerAdapter extends RecyclerView.Adapter<RecyclerViewHolderAnswer> {

        private FragmentManager fragmentManager;
        private SpannableString highlightedAnswer;

        Context context;
        String faqQuestion, faqAns, searchtext;
        String converteddata = "";
        private ArrayList<ModelFAQDetailsAnswer> modelFAQDetails;

        public ModelFAQDetailsAnswerAdapter(Context context, ArrayList<ModelFAQDetailsAnswer> modelFAQDetails, FragmentManager fragmentManager) {
            this.context = context;
            this.modelFAQDetails = modelFAQDetails;
            this.fragmentManager = fragmentManager;
        }

        @NonNull
        @Override
        public RecyclerViewHolderAnswer onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ViewGroup view = (ViewGroup) LayoutInflater.from(parent.getContext()).inflate(R.layout.list_faq_question_desc_remark, parent, false);

            Bundle args = getArguments();
            if (args != null) {
                searchtext = args.getString("searchtext");
            }
            return new RecyclerViewHolderAnswer(view);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerViewHolderAnswer holder, @SuppressLint("RecyclerView") int position) {

            ModelFAQDetailsAnswer recieveData = modelFAQDetails.get(position);

            faqTestDescQuestion = recieveData.getFld_test_desc();
            faqRemark = recieveData.getFld_remark();

            // Numbering is 1-based: position 0 shows "1. " before the question text.
            holder.tv_faqQuestion_Desc.setText(position + 1 + ". " + faqTestDescQuestion);
            holder.tv_Desc_Remark.setText(faqRemark);
            holder.tvDate.setText(recieveData.getFld_created_date());

            // Both branches set the label's visibility and the card's listener because holders are
            // recycled; skipping either would leave the previous row's state on the card.
            if (recieveData != null && recieveData.getFld_remark() != null && !recieveData.getFld_remark().isEmpty()) {
                holder.tvViewRemark.setVisibility(View.VISIBLE);
                holder.cvDescRemark.setOnClickListener(view -> {
                    Fragment_FAQ_Desc_Remark iamvariable = new Fragment_FAQ_Desc_Remark();

                    Bundle bundle = new Bundle();
                    bundle.putSerializable("faqDetailsList", recieveData);
                    iamvariable.setArguments(bundle);

                    FragmentTransaction ft = fragmentManager.beginTransaction();
                    ft.replace(R.id.content_frame, iamvariable);
                    ft.addToBackStack(null);
                    ft.commit();
                });
            } else {
                holder.tvViewRemark.setVisibility(View.GONE);
                // With a null or empty remark, tapping the card only shows a toast.
                holder.cvDescRemark.setOnClickListener(view -> {
                    Toast.makeText(context, "Answer is not available", Toast.LENGTH_SHORT).show();
                });
            }

        }

        @Override
        public long getItemId(int position) {

            return super.getItemId(position);
        }

        @Override
        public int getItemCount() {
            return modelFAQDetails.size();
        }
    }

    /**
     * Builds a spannable copy of text with a yellow background on every case-insensitive
     * occurrence of searchText; Pattern.quote makes characters such as "." match literally.
     */
    private SpannableString highlightSearchText(String text, String searchText) {
        SpannableString spannableString = new SpannableString(text);

        if (!searchText.isEmpty()) {
            // Case-insensitive pattern matching the searchText literally
            Pattern pattern = Pattern.compile(Pattern.quote(searchText), Pattern.CASE_INSENSITIVE);
            Matcher matcher = pattern.matcher(text);

            // Apply background color span for each occurrence of searchText
            while (matcher.find()) {
                // For "How to reset password" and "RESET" the single match spans 7 to 12, covering
                // "reset".
                int start = matcher.start();
                int end = matcher.end();
                // Set the background color
                spannableString.setSpan(new BackgroundColorSpan(Color.YELLOW), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }

        // When nothing matches, the result still has no spans but is non-null, so callers treat it
        // as highlighted text.
        return spannableString;
    }

}
