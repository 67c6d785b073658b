/*
 * Shows one FAQ entry passed in the fragment arguments, with its question and HTML answer, and
 * lets the user either accept the answer or send a follow-up question with image attachments.
 * init() wires every button and renders the entry. The Yes button ends in a dialog that opens
 * ActHome, while No reveals a typing area whose send button calls insertFAQDetails. Attachments
 * come back through onActivityResult from either the gallery activity or the camera, are
 * compressed, and are collected into the static mCropResults list, which insertFAQDetails then
 * uploads as multipart parts. The static imageStoragePath holds the picture shown in the preview
 * and in the full-image dialog, so the picker result, the preview and the upload all share this
 * static state.
 */
package com.calrovik.making.fragment.faqfragment;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.BackgroundColorSpan;
import android.util.Log;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.calrovik.ClassGlobal;
import com.calrovik.R;
import com.calrovik.adapters.GalleryCategorynewAdapter;
import com.calrovik.making.activity.ActHome;
import com.calrovik.making.activity.GallerynewActivity;
import com.calrovik.model.FaqResponse;
import com.calrovik.model.ModelFAQDetailsAnswer;
import com.calrovik.model.ModelInsertFAQ;
import com.calrovik.utils.CameraUtils;
import com.calrovik.utils.MyRetrofit;
import com.github.chrisbanes.photoview.PhotoView;

import id.zelory.compressor.Compressor;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import me.shaohui.advancedluban.Luban;
import me.shaohui.advancedluban.OnCompressListener;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Fragment_FAQ_Desc_Remark extends Fragment {
    View rootview;
    TextView tvYes,tvNo, tvHeaderText, tv_faqQuestion1, tv_faqAnswer;
    ModelFAQDetailsAnswer modelFaqDetailslist;
    RecyclerView rvFAQ_Que;
    LinearLayoutManager layoutManager;
    ModelinsertFAQAdapter2  modelinsertFAQAdapter2;
    ArrayList<ModelInsertFAQ> insertFAQArrayList = new ArrayList<>();
    ImageView ivFaqSendMessage,ivFragmentHeader,ivfaqSetImage,ivCancel;
    ImageView ivFaqAttachment;
    String htmlData;
    TextView tvDate,tvAnswerDate;
    String insertfaqQue;
    EditText etFaqChatting;
    String converteddata = "";
    /**
     * Path of the picture currently previewed. It is static, so it outlives this fragment
     * instance. After a camera capture it first holds the captured file and then the compressed
     * one.
     */
    public static String imageStoragePath ="";
    private Uri filePathUri;
    Dialog dialogGallery;
    private String commonAttachmentPath = "";
    private final int CAMERA_CAPTURE_IMAGE_REQUEST_CODE = 110000;
    TextView tvAttachment;
    String strfirstselectImage = "";
    public static boolean isSelfieTaken;
    LinearLayout ll_typechat,llCamera;
    /**
     * Static, so it is shared by every instance of this fragment. init() clears it so a newly
     * opened entry starts with no attachments.
     */
    public static ArrayList<String> mResults = new ArrayList<>();
    /**
     * Absolute paths of the compressed images that insertFAQDetails sends, one multipart part per
     * entry. Both picker paths refill it, and the cancel button clears it.
     */
    public static ArrayList<String> mCropResults = new ArrayList<>();
    /**
     * compressedImageFile is set by openCamera before the camera starts, so onActivityResult can
     * find the captured file once the camera returns.
     */
    private File file,compressedImageFile;
    /**
     * Comma-joined file names of the gallery picks. Each pick appends ",name" to the value already
     * held.
     */
    public static String path_images = "";
    private String file_extension;
    private ScaleGestureDetector scaleGestureDetector;
    private GestureDetector gestureDetector;
    private Matrix matrix = new Matrix();
    private boolean isZoomed = false;
    private SpannableString highlightedAnswer; // Store the highlighted answer
    String searchtext;
    /**
     * Replaced in onCreateView with the stored user_id, which defaults to an empty string when
     * none is saved.
     */
    String empId = " ";

    public Fragment_FAQ_Desc_Remark() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootview=inflater.inflate(R.layout.fragment__f_a_q__desc__remark, container, false);
        // init() runs before empId is loaded below. It only registers listeners that read empId
        // later, on a send click, so the order is harmless.
        init();
        SharedPreferences pref = getActivity().getSharedPreferences("CalroVik", Context.MODE_PRIVATE);
        empId = pref.getString("user_id", "");
        return rootview;
    }

    private void init() {

        // Hides a view owned by the host activity through its static field, so this fragment can
        // only be hosted where ActHome has already set that field.
        ActHome.tr_InoutCount.setVisibility(View.GONE);
        tvHeaderText = rootview.findViewById(R.id.tvHeaderText);
        tvHeaderText.setText("FAQs");
        tv_faqAnswer = rootview.findViewById(R.id.tv_faqAnswer);
        tvNo = rootview.findViewById(R.id.tvNo);
        tvYes = rootview.findViewById(R.id.tvYes);
        ivFragmentHeader = rootview.findViewById(R.id.ivFragmentHeader);

        tv_faqQuestion1 = rootview.findViewById(R.id.tv_faqQuestion1);
        rvFAQ_Que = rootview.findViewById(R.id.rvFAQ_Que);

        ll_typechat = rootview.findViewById(R.id.ll_typechat);
        llCamera = rootview.findViewById(R.id.llCamera);

        etFaqChatting = rootview.findViewById(R.id.etFaqChatting);
        ivFaqSendMessage = rootview.findViewById(R.id.ivFaqSendMessage);

        ivFaqAttachment = rootview.findViewById(R.id.ivFaqAttachment);
        ivfaqSetImage = rootview.findViewById(R.id.ivfaqSetImage);
        ivCancel = rootview.findViewById(R.id.ivCancel);
        tvDate = rootview.findViewById(R.id.tvDate);
        tvAnswerDate = rootview.findViewById(R.id.tvAnswerDate);

        tvAttachment = rootview.findViewById(R.id.tvAttachment);

        // Drops any images left over from a previous use of this screen, because the list is
        // static.
        mCropResults.clear();

        // The header icon toggles the host activity's left navigation drawer.
        ivFragmentHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ActHome.drawer.isDrawerOpen(Gravity.LEFT)) {
                    ActHome.drawer.closeDrawer(Gravity.LEFT);
                } else {
                    ActHome.drawer.openDrawer(Gravity.LEFT);
                }
            }
        });

        // Tapping the preview opens imageStoragePath in a zoomable dialog.
        ivfaqSetImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showFullImageDialog();
            }
        });

        // The typing area starts hidden and appears only after the user taps No.
        ll_typechat.setVisibility(View.GONE);
        // Works as a toggle. The first tap shows the typing area, tints No green and tries to open
        // the keyboard. A second tap hides the keyboard, clears the tint and hides the area again.
        // Either way the Yes tint is cleared.
        tvNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tvYes.getBackground().clearColorFilter();
                if (ll_typechat.getVisibility() == View.VISIBLE) {
                    ClassGlobal.hideKeyboard(getActivity());
                    tvNo.getBackground().clearColorFilter();
                    ll_typechat.setVisibility(View.GONE);
                } else {
                    ll_typechat.setVisibility(View.VISIBLE);
                    tvNo.getBackground().setColorFilter(getResources().getColor(R.color.greenbutton), PorterDuff.Mode.SRC_ATOP);
                    // The keyboard is requested only when the field actually took focus, because
                    // showSoftInput targets the focused view.
                    boolean success = etFaqChatting.requestFocus();
                    if (success) {
                        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.showSoftInput(etFaqChatting, InputMethodManager.SHOW_IMPLICIT);
                    }
                }

            }
        });


        // Marks Yes as chosen and opens the closing dialog. No request is sent on this path.
        tvYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                 tvNo.getBackground().clearColorFilter();
                 tvYes.getBackground().setColorFilter(getResources().getColor(R.color.greenbutton), PorterDuff.Mode.SRC_ATOP);
                 showDialog();

            }
        });

        // Sending needs non-empty text, and images alone are not enough. The preview views are
        // hidden, but mCropResults is kept so insertFAQDetails can still attach the selected
        // images.
        ivFaqSendMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(etFaqChatting.getText().toString().equals("")){
                    Toast.makeText(getActivity(), "Please Type Message....", Toast.LENGTH_SHORT).show();
                }else{
                    ClassGlobal.hideKeyboard(getActivity());
                    tvAttachment.setText("");
                    tvAttachment.setVisibility(View.GONE);
                    ivCancel.setVisibility(View.GONE);
                    ivfaqSetImage.setVisibility(View.GONE);
                    // The text is copied before the field is cleared, because insertFAQDetails and
                    // its callback use this copy.
                    insertfaqQue = etFaqChatting.getText().toString();
                    etFaqChatting.setText("");
                    insertFAQDetails(empId,insertfaqQue);
                }

            }
        });

        ivFaqAttachment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tvAttachment.setText("");
                launchImagePicker();
            }
        });

        // Removes the selected attachments, so the next send carries zero picture parts and the
        // full-image dialog has no path to show.
        ivCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mCropResults.clear();
                llCamera.setVisibility(View.GONE);
                imageStoragePath = "";
            }
        });


        // The arguments must carry a ModelFAQDetailsAnswer under "faqDetailsList", because the
        // lines below read its getters directly.
        Bundle bundle = getArguments();
        if (bundle != null) {
            modelFaqDetailslist = (ModelFAQDetailsAnswer) bundle.getSerializable("faqDetailsList");
        }

        tvDate.setText(modelFaqDetailslist.getFld_created_date());
        tvAnswerDate.setText(modelFaqDetailslist.getFld_solved_date());
        // The remark is HTML and is rendered through Html.fromHtml below. For example, remark
        // "Restart the app" with solved date D shows as a bold, larger "Ans. " followed by
        // "Restart the app (D)".
        htmlData = modelFaqDetailslist.getFld_remark();
        String fld_test_desc = modelFaqDetailslist.getFld_test_desc();

        // Set the received text or content to your TextView
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            tv_faqAnswer.setText(Html.fromHtml("<b><big>Ans. </big></b>" + htmlData + " (" + modelFaqDetailslist.getFld_solved_date() + ")", Html.FROM_HTML_MODE_COMPACT));
            // A plain-text copy of the remark with the tags removed, so search matches run on
            // visible characters rather than on markup.
            converteddata = String.valueOf(Html.fromHtml(htmlData, Html.FROM_HTML_MODE_COMPACT));
            tv_faqQuestion1.setText(Html.fromHtml(fld_test_desc + " (" + modelFaqDetailslist.getFld_created_date() + ")", Html.FROM_HTML_MODE_COMPACT));

            // Highlighting runs only when searchtext holds text. Otherwise the question is
            // rendered again with its created date appended.
            if (searchtext != null && !searchtext.isEmpty()) {
                // Highlight the searched text in the answer
                highlightedAnswer = highlightSearchText(converteddata, searchtext);
                SpannableString highlightedQuestion = highlightSearchText(fld_test_desc, searchtext);
                tv_faqAnswer.setText("<b><big>Ans. </big></b>" + highlightedAnswer);
                tv_faqQuestion1.setText(highlightedQuestion);
            }
            else {
                tv_faqQuestion1.setText(Html.fromHtml(fld_test_desc+ " (" + modelFaqDetailslist.getFld_created_date() + ")",Html.FROM_HTML_MODE_COMPACT));
            }
        }else {
            tv_faqAnswer.setText(Html.fromHtml("<b><big>Ans. </big></b>" + htmlData + " (" + modelFaqDetailslist.getFld_solved_date() + ")"));
            tv_faqQuestion1.setText(Html.fromHtml(fld_test_desc));
        }



    }

    /**
     * Highlight spans are removed whenever the screen stops being active.
     */
    @Override
    public void onPause() {
        super.onPause();
        // Clear the highlight color when the fragment is paused (e.g., when it's not active)
        clearHighlightColor();
    }

    /**
     * Only highlightedAnswer is cleaned, and it stays null unless highlighting ran. Removing the
     * spans changes that SpannableString object itself, not the text already set on the views.
     */
    private void clearHighlightColor() {
        // Clear the highlight color from the answer text
        if (highlightedAnswer != null) {
            // Collect all background color spans over the whole text
            int length = highlightedAnswer.length();
            // Asking for spans over 0..length returns every BackgroundColorSpan in the text, so
            // one pass removes all highlights.
            BackgroundColorSpan[] spans = highlightedAnswer.getSpans(0, length, BackgroundColorSpan.class);

            // Remove each span that sets the background color
            for (BackgroundColorSpan span : spans) {
                highlightedAnswer.removeSpan(span);
            }


        }
    }

    /**
     * Sends the follow-up question and any images, and shows a blocking progress dialog until the
     * call ends. On success the question is listed once in rvFAQ_Que and the fragment is popped
     * off the back stack.
     */
    private void insertFAQDetails(String empId, String insertfaqQue) {
        ProgressDialog dialog = new ProgressDialog(getContext());
        dialog.setTitle(R.string.app_name);
        dialog.setMessage("Please Wait...");
        dialog.setCancelable(false);
        dialog.show();
        try {
            // One part per path in mCropResults. With no attachments the array is empty and only
            // the text fields go out.
            MultipartBody.Part[] surveyImagesParts = new MultipartBody.Part[mCropResults.size()];

            for (int index = 0; index < mCropResults.size(); index++) {
                File file = new File(mCropResults.get(index));

                RequestBody surveyBody = RequestBody.create(MediaType.parse("image/*"), file);
                // Every image goes under the same form field "pictures" with its own file name, so
                // the server receives them as a repeated field.
                surveyImagesParts[index] = MultipartBody.Part.createFormData("pictures", file.getName(), surveyBody);
            }
            HashMap<String, String> map = new HashMap<>();
            map.put("userId", empId);
            map.put("faqQuestion", insertfaqQue);

            for (Map.Entry<String, String> entry : map.entrySet()) {
                Log.e("TAG", "Key : " + entry.getKey() + " : " + entry.getValue());
            }

            Call<FaqResponse> call = MyRetrofit.getRetrofitAPI().insertFaqDetailsDescRemark(map,surveyImagesParts);
            // The call runs asynchronously. The progress dialog cannot be cancelled, so each
            // callback branch has to dismiss it.
            call.enqueue(new Callback<FaqResponse>() {
                @Override
                public void onResponse(Call<FaqResponse> call, Response<FaqResponse> response) {
                    dialog.dismiss();
                    // The list is rebuilt on each response, so it holds at most the one question
                    // just sent.
                    insertFAQArrayList.clear();

                    try {
                        // If the body is null, reading its status throws inside this try, and the
                        // catch only dismisses the dialog. A false status leaves the screen
                        // unchanged with no message.
                        if (response.body().isStatus()) {
                            // The first constructor argument is left empty. Only the question text
                            // is shown by the adapter.
                            ModelInsertFAQ data = new ModelInsertFAQ("", insertfaqQue);
                            // Add the data to insertFAQArrayList
                            insertFAQArrayList.add(data);
                            System.out.println("count" + insertFAQArrayList.size());

                            // Now, you can set up the RecyclerView
                            layoutManager = new LinearLayoutManager(getActivity());
                            rvFAQ_Que.setLayoutManager(layoutManager);
                            modelinsertFAQAdapter2 = new ModelinsertFAQAdapter2(getContext(),getFragmentManager(), insertFAQArrayList);
                            rvFAQ_Que.setAdapter(modelinsertFAQAdapter2);
                            modelinsertFAQAdapter2.notifyDataSetChanged();

                            Toast.makeText(getActivity(), "Record Inserted Successfully", Toast.LENGTH_SHORT).show();
                            // Returns to the previous screen right after listing the question, so
                            // the list is seen only briefly.
                            getActivity().getSupportFragmentManager().popBackStack();
                        }
                    } catch (Exception e) {
                        dialog.dismiss();
                        e.printStackTrace();
                    }
                }

                // A network failure only closes the dialog, and the typed question has already
                // been cleared from the field.
                @Override
                public void onFailure(Call<FaqResponse> call, Throwable t) {
                    dialog.dismiss();
                }
            });
        } catch (Exception e) {
            dialog.dismiss();
            e.printStackTrace();
        }
    }


    /**
     * Holds the single text view of a list_insert_faq_desc_ans row.
     */
    public class RecyclerViewHolder extends RecyclerView.ViewHolder {

        TextView tvFaqInsertQue;

        public RecyclerViewHolder(View itemView) {
            super(itemView);
            tvFaqInsertQue = itemView.findViewById(R.id.tvFaqInsertQue);
        }
    }

    /**
     * Shows each ModelInsertFAQ as one row with its question text. The adapter keeps the caller's
     * list object itself, so changes to insertFAQArrayList show up after a notify.
     */
    private class ModelinsertFAQAdapter2 extends RecyclerView.Adapter<RecyclerViewHolder> {
        private ArrayList<ModelInsertFAQ> modelInsertFAQArrayList;
        Context context;
        private FragmentManager fragmentManager;
        String converteddata = "";
        String searchtext;

        public ModelinsertFAQAdapter2(Context context,  FragmentManager fragmentManager,ArrayList<ModelInsertFAQ> modelInsertFAQArrayList) {
            this.context = context;
            this.fragmentManager = fragmentManager;
            this.modelInsertFAQArrayList = modelInsertFAQArrayList;
        }

        @NonNull
        @Override
        public RecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_insert_faq_desc_ans, parent, false);
            return new RecyclerViewHolder(v);
        }

        @Override
        public void onBindViewHolder(RecyclerViewHolder holder, final int position) {
            // Reads the item at the bound position and shows only its question text.
            String faqQuestion = modelInsertFAQArrayList.get(position).getFaqQuestion();
            holder.tvFaqInsertQue.setText(faqQuestion);
        }


        @Override
        public int getItemCount() {
            return  modelInsertFAQArrayList.size();
        }
        }


    /**
     * Returns a copy of the text with a yellow background over each case-insensitive occurrence of
     * searchText. For example, "Reset the Password" with "pass" gets one span over 10..14, the
     * letters "Pass".
     */
    private SpannableString highlightSearchText(String sopQuestion, String searchText) {
        SpannableString spannableString = new SpannableString(sopQuestion);

        // An empty search returns the text with no spans.
        if (!searchText.isEmpty()) {
            // The search text is matched literally, not as a regular expression
            Pattern pattern = Pattern.compile(Pattern.quote(searchText), Pattern.CASE_INSENSITIVE);
            Matcher matcher = pattern.matcher(sopQuestion);

            // find() resumes after the end of the previous match, so matches never overlap. For
            // example, "aaa" with "aa" gets a single span over 0..2.
            while (matcher.find()) {
                int startIndex = matcher.start();
                int endIndex = matcher.end();
                BackgroundColorSpan yellowBackground = new BackgroundColorSpan(Color.YELLOW);
                // EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge of a match outside the
                // highlight.
                spannableString.setSpan(yellowBackground, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }

        return spannableString;
    }

    /**
     * Offers the attachment sources. Gallery uses request ClassGlobal.FAQ_IMAGE with IMG_COUNT 2, and camera uses
     * request 25. onActivityResult matches on both codes.
     */
    private void launchImagePicker() {
        tvAttachment.setText("");
        // Built again on every tap. The dialog stays open on outside touches and closes only
        // through a choice or the close button.
        dialogGallery = new Dialog(getActivity(), android.R.style.Theme_Dialog);
        dialogGallery.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogGallery.setContentView(R.layout.custom_gallery_camera_pick);
        dialogGallery.setCanceledOnTouchOutside(false);
        AppCompatImageView btnClose = dialogGallery.findViewById(R.id.btnClose);
        LinearLayout linearGallery = dialogGallery.findViewById(R.id.linearGallery);
        LinearLayout linearCamera = dialogGallery.findViewById(R.id.linearCamera);
        LinearLayout linearVideos = dialogGallery.findViewById(R.id.linearVideos);
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogGallery.dismiss();
            }
        });

        linearGallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                tvAttachment.setText("");
                Intent intent1 = new Intent(getActivity(), GallerynewActivity.class);
                intent1.putExtra("IMG_COUNT",2);
                // The result returns to this fragment under ClassGlobal.FAQ_IMAGE, and
                // onActivityResult then reads the selection from
                // GalleryCategorynewAdapter.finallist, not from the result intent.
                intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivityForResult(intent1,ClassGlobal.FAQ_IMAGE);
                dialogGallery.dismiss();
            }
        });

        linearCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tvAttachment.setText("");
                try {
                    // A failure to create the output file is rethrown unchecked, so it is not
                    // handled here.
                    openCamera(25);
                    dialogGallery.dismiss();
                } catch (IOException e) {
                    throw new RuntimeException(e);
                }

            }
        });

        linearVideos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        dialogGallery.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialogGallery.show();

    }

    /**
     * The request code passed in is used, not the field of the same name. The camera writes to the
     * file created here, and that file is kept in compressedImageFile because the capture result
     * is read from disk afterwards, not from the result intent.
     */
    public void openCamera(int CAMERA_CAPTURE_IMAGE_REQUEST_CODE) throws IOException {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        compressedImageFile = CameraUtils.getOutputMediaFile(getActivity(), 1);

        intent.putExtra(MediaStore.EXTRA_OUTPUT, CameraUtils.getOutputMediaFileUri(getActivity(), compressedImageFile));
        intent.putExtra("android.intent.extras.CAMERA_FACING", 0);

        startActivityForResult(intent, CAMERA_CAPTURE_IMAGE_REQUEST_CODE);


    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK results reach the attachment handling below. Request 5001 just logs a
        // non-OK result code.
        Log.d("ContentValues", "onActivityResult: ");
        if (requestCode == 5001) {
            if (resultCode != Activity.RESULT_OK) {
                Log.d("UPDATE", "Update flow failed! Result code: " + resultCode);
            }
        }
        if (resultCode == Activity.RESULT_OK) {

            if (requestCode == ClassGlobal.FAQ_IMAGE) {
                try {

                    // The selection is read from the gallery adapter's static list, which the
                    // gallery activity fills. An empty list shows a toast and keeps the current
                    // attachments.
                    if (GalleryCategorynewAdapter.finallist.size() > 0) {

                        mCropResults.clear();
                        for (int i = 0; i < GalleryCategorynewAdapter.finallist.size(); i++) {

                            String URIPATH = GalleryCategorynewAdapter.finallist.get(i).getStrImagepath();


                            // Empty paths are skipped. For example, picks "/a/x.jpg" and
                            // "/b/y.jpg" append ",x.jpg,y.jpg" to path_images, and the first pick
                            // becomes the preview.
                            if (!URIPATH.equals("")) {
                                String[] split = URIPATH.split("/");
                                path_images = path_images + "," + split[split.length - 1];
                                if (i == 0) {
                                    imageStoragePath = URIPATH;

                                }

                                // Each pick is compressed with Compressor. If that throws an
                                // IOException, that image is left out of mCropResults and the rest
                                // are still processed.
                                compressedImageFile = new File(String.valueOf(URIPATH));
                                try {
                                    file = new Compressor(getActivity()).compressToFile(compressedImageFile);
                                } catch (IOException e) {
                                    file = null;
                                    e.printStackTrace();
                                }
                                if (file != null) {
                                    strfirstselectImage = "";
                                    strfirstselectImage = String.valueOf(file);
                                    mCropResults.add(strfirstselectImage);
                                }

                            }

                        }

                        // The preview shows the original first pick, while the upload uses the
                        // compressed copies in mCropResults.
                        tvAttachment.setVisibility(View.GONE);
                        tvAttachment.setText(path_images);
                        ivfaqSetImage.setVisibility(View.VISIBLE);
                        ivCancel.setVisibility(View.VISIBLE);
                        ivfaqSetImage.setImageURI(Uri.parse(imageStoragePath));
                        llCamera.setVisibility(View.VISIBLE);
                    } else {
                        Toast.makeText(getActivity(), "Image is not select", Toast.LENGTH_SHORT).show();
                    }

                } catch (Exception e) {
                    Toast.makeText(getActivity(), "Please select another images...selected images may be corrupted.", Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
            } else if (requestCode == 25) {

                // The captured file's own path becomes the preview path before compression starts.
                if (compressedImageFile != null) {
                    imageStoragePath = compressedImageFile.getAbsolutePath();
                    System.out.println( "imageStoragePath" + imageStoragePath);
                }
                // A camera capture replaces any earlier attachments, so at most the one compressed
                // capture is sent.
                mCropResults.clear();

                // Compression runs asynchronously. The preview and upload list are filled only
                // when it succeeds, and an error is reported with a toast.
                Luban.compress(getActivity(), compressedImageFile)
                    .setMaxSize(500)
                    .putGear(4)
                    .launch(new OnCompressListener() {
                        @Override
                        public void onStart() {
                        }

                        @Override
                        public void onSuccess(File result) {
                            // This callback runs only after compression succeeds. The preview is
                            // set up from the original capture first.
                            BitmapFactory.decodeFile(result.getAbsolutePath());
                            tvAttachment.setVisibility(View.GONE);
                            tvAttachment.setText(imageStoragePath);
                            ivfaqSetImage.setVisibility(View.VISIBLE);
                            ivCancel.setVisibility(View.VISIBLE);
                            llCamera.setVisibility(View.VISIBLE);
                            ivfaqSetImage.setImageURI(Uri.parse(imageStoragePath));
                            isSelfieTaken = true;

                            // refresh gallery and use the compressed file
                            if (result != null) {
                                // The gallery scan uses the original capture path, so it must run
                                // before imageStoragePath is switched to the compressed file on
                                // the next line.
                                CameraUtils.refreshGallery(getActivity(), imageStoragePath);
                                imageStoragePath = result.getAbsolutePath();
                                // The compressed file is what insertFAQDetails uploads and what
                                // the full-image dialog shows afterwards.
                                mCropResults.add(imageStoragePath);
                                System.out.println( "imageStoragePath==" + imageStoragePath);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // On a compression error the list stays empty, so a send afterwards
                            // carries no picture.
                            Toast.makeText(getActivity(), "Please capture the image again...", Toast.LENGTH_SHORT).show();
                        }
                    });

            }
        }
        // The superclass is called for every request code, after the handling above.
        super.onActivityResult(requestCode, resultCode, data);
    }

    public void refreshGallery(Context context, String imagePath) {
        String[] paths = {imagePath}; // Array of paths to media files

        MediaScannerConnection.scanFile(context, paths, null, new MediaScannerConnection.OnScanCompletedListener() {
            @Override
            public void onScanCompleted(String path, Uri uri) {
                // Scanning completed
            }
        });
    }

    /**
     * Opens imageStoragePath in a PhotoView, so it shows whichever picture was stored last: the
     * first gallery pick, or the compressed camera capture.
     */
    private void showFullImageDialog() {
        Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_full_image);

        PhotoView fullImageView = dialog.findViewById(R.id.fullImageView);
        fullImageView.setImageURI(Uri.parse(imageStoragePath));

        dialog.show();
    }

    public void showDialog() {

    // The dialog cannot be cancelled, so its button is the only way out, and that button starts
    // ActHome.
    Dialog dialog = new Dialog(getActivity());
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    dialog.setCancelable(false);
    dialog.setContentView(R.layout.dialog);
    final Button button = dialog.findViewById(R.id.btn_dialog);
    final ImageView ivThumb = dialog.findViewById(R.id.ivThumb);
    final LottieAnimationView lottieAnimationView = dialog.findViewById(R.id.lottie_main);
        lottieAnimationView.addAnimatorUpdateListener((animation) -> {

    });
        // The animation starts before the dialog is shown.
        lottieAnimationView.playAnimation();
        button.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            dialog.dismiss();
            // Opens ActHome as a new activity. This fragment's own activity is not finished here.
            Intent i = new Intent(getActivity(), ActHome.class);
            startActivity(i);
        }
    });
        dialog.show();
}

}
