/*
 * Shows one FAQ entry's question and HTML answer, with any search term from the arguments
 * highlighted, and lets the user either confirm the answer helped or send a follow-up question.
 * "Yes" shows a thank-you dialog that starts ActHome; "No" reveals a typing box where images can
 * be attached from the camera or the gallery picker. Attached images are compressed in
 * onActivityResult and their paths collected in the static mCropResults list, which
 * insertFAQDetails uploads as multipart "pictures" parts along with the user id and the question.
 * The static imageStoragePath holds the path used for the small preview and the full-screen image
 * dialog, and the "Cancel" icon clears both.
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
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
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
import com.calrovik.model.ModelFAQDetails;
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

/**
 * Fragment for one FAQ answer. Its static fields outlive the instance and are shared with any
 * other code that reads them, so this class clears or overwrites them at each new pick or at init.
 */
public class FragmentFAQAnswer extends Fragment {

    RecyclerView rvFAQ_Que;
    TextView tvHeaderText, tv_faqQuestion1, tv_faqAnswer, tvNo, tvYes, tvAttachment;
    ImageView ivFragmentHeader, ivfaqSetImage, ivFaqSendMessage, ivFaqAttachment, ivCancel;
    LinearLayout ll_typechat, llCamera;
    EditText etFaqChatting;
    String insertfaqQue;
    /**
     * Set to true once a captured photo has finished compressing.
     */
    public static boolean isSelfieTaken;
    /**
     * For a camera photo this first holds the camera output path and is then replaced by the
     * compressed file path. For a gallery pick it holds the path of the image at index 0. It is
     * reset to "" by the cancel icon.
     */
    public static String imageStoragePath = "";
    /**
     * Each gallery image appends "," plus its file name, so two picks a.jpg and b.jpg give
     * ",a.jpg,b.jpg".
     */
    public static String path_images = "";
    Dialog dialogGallery;
    View rootview;
    String empId, htmlData, searchtext;
    String strfirstselectImage = "";
    private SpannableString highlightedAnswer;
    private File compressedImageFile, file;
    public static ArrayList<String> mResults = new ArrayList<String>();
    /**
     * File paths uploaded with the next question, one "pictures" part each. It is emptied at init,
     * on cancel and before every new camera or gallery pick, so only the latest attachment is
     * sent.
     */
    public static ArrayList<String> mCropResults = new ArrayList<String>();
    ArrayList<ModelInsertFAQ> insertFAQArrayList = new ArrayList<>();
    ModelinsertFAQAdapter2 modelinsertFAQAdapter2;
    LinearLayoutManager layoutManager;
    String converteddata = "";
    ModelFAQDetails modelFaqDetailslist;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // init runs before empId is read, which is fine because empId is only used when the send
        // icon is tapped.
        rootview = inflater.inflate(R.layout.fragment_f_a_q_answer, container, false);
        init();
        ActHome.Flag = 0;
        // The user id comes from the "CalroVik" preferences, defaulting to "", and is sent trimmed
        // as "userId".
        SharedPreferences pref = getActivity().getSharedPreferences("CalroVik", Context.MODE_PRIVATE);
        empId = pref.getString("user_id", "");
        return rootview;
    }

    private void init() {
        // Hides a view owned by the host activity while this screen is shown.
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
        etFaqChatting = rootview.findViewById(R.id.etFaqChatting);
        ivFaqSendMessage = rootview.findViewById(R.id.ivFaqSendMessage);
        llCamera = rootview.findViewById(R.id.llCamera);
        ivFaqAttachment = rootview.findViewById(R.id.ivFaqAttachment);
        ivfaqSetImage = rootview.findViewById(R.id.ivfaqSetImage);
        ivCancel = rootview.findViewById(R.id.ivCancel);
        tvAttachment = rootview.findViewById(R.id.tvAttachment);
        // Cleared here because the list is static: paths left by an earlier instance would
        // otherwise be uploaded with this question.
        mCropResults.clear();
        ivFragmentHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The header icon toggles the host activity's left drawer.
                if (ActHome.drawer.isDrawerOpen(Gravity.LEFT)) {
                    ActHome.drawer.closeDrawer(Gravity.LEFT);
                } else {
                    ActHome.drawer.openDrawer(Gravity.LEFT);
                }
            }
        });
        // The typing box stays hidden until "No" is tapped.
        ll_typechat.setVisibility(View.GONE);
        // "No" toggles the typing box. Opening it tints the button green and raises the keyboard;
        // closing it hides the keyboard and removes the tint.
        tvNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActHome.Flag = 1;
                // The "Yes" tint is removed first so that only one of the two buttons appears
                // selected.
                tvYes.getBackground().clearColorFilter();
                if (ll_typechat.getVisibility() == View.VISIBLE) {
                    ClassGlobal.hideKeyboard(getActivity());
                    tvNo.getBackground().clearColorFilter();
                    ll_typechat.setVisibility(View.GONE);
                } else {
                    ll_typechat.setVisibility(View.VISIBLE);
                    tvNo.getBackground().setColorFilter(getResources().getColor(R.color.greenbutton),
                            PorterDuff.Mode.SRC_ATOP);
                    // The soft keyboard is requested only when the edit text actually takes focus.
                    // SHOW_IMPLICIT lets the system decline if it considers the request
                    // unprompted.
                    if (etFaqChatting.requestFocus()) {
                        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.showSoftInput(etFaqChatting, InputMethodManager.SHOW_IMPLICIT);
                    }
                }
            }
        });
        // "Yes" tints itself, clears the "No" tint and opens the thank-you dialog.
        tvYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvNo.getBackground().clearColorFilter();
                tvYes.getBackground().setColorFilter(getResources().getColor(R.color.greenbutton), PorterDuff.Mode.SRC_ATOP);
                showDialog();
            }
        });


        ivfaqSetImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showFullImageDialog();
            }
        });
        ivFaqAttachment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The attachment label is cleared before the picker opens so an old name is not
                // shown next to a new pick.
                tvAttachment.setText("");
                launchImagePicker();
            }
        });

        // Send validates the text, resets the attachment widgets, empties the box and starts the
        // upload. Images still in mCropResults are sent even though their preview is hidden here.
        ivFaqSendMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only an exactly empty box is rejected. The text is trimmed later, when it is put
                // into the request.
                if (etFaqChatting.getText().toString().equals("")) {
                    Toast.makeText(getActivity(), "Please Type Message....", Toast.LENGTH_SHORT).show();
                } else {
                    ClassGlobal.hideKeyboard(getActivity());
                    tvAttachment.setText("");
                    tvAttachment.setVisibility(View.GONE);
                    ivCancel.setVisibility(View.GONE);
                    ivfaqSetImage.setVisibility(View.GONE);
                    // The question is kept in a field because the response callback reads it to
                    // build the list row after the box has been cleared.
                    insertfaqQue = etFaqChatting.getText().toString();
                    etFaqChatting.setText("");
                    insertFAQDetails(empId, insertfaqQue);
                }
            }
        });

        // Cancel hides the preview row and forgets both the preview path and the queued paths, so
        // the next send carries no image.
        ivCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                llCamera.setVisibility(View.GONE);
                imageStoragePath = "";
                mCropResults.clear();
            }
        });

        // "faqDetailsList" carries the ModelFAQDetails shown here, and "searchtext" is an optional
        // term to highlight. The code below requires the first to be present.
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            modelFaqDetailslist = (ModelFAQDetails) bundle.getSerializable("faqDetailsList");
            searchtext = bundle.getString("searchtext");
        }
        // The answer content and the subject name are both treated as HTML.
        htmlData = modelFaqDetailslist.getFldFaqContent();
        String faqQuestion = modelFaqDetailslist.getFldSubjectName();
        // API 24 and later use the flagged fromHtml with compact mode; older devices use the
        // single-argument form further down.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // A bold, enlarged "Ans. " prefix is rendered in front of the answer HTML.
            tv_faqAnswer.setText(Html.fromHtml("<b><big>Ans. </big></b>" + htmlData, Html.FROM_HTML_MODE_COMPACT));
            tv_faqQuestion1.setText(Html.fromHtml(faqQuestion, Html.FROM_HTML_MODE_COMPACT));
            // Highlight the search text
            if (searchtext != null && !searchtext.isEmpty()) {
                // Highlighting is applied to the already-parsed Spanned, so the bold and size
                // styling from the HTML is kept and the yellow background is added on top.
                highlightedAnswer = highlightSpanned(Html.fromHtml("<b><big>Ans. </big></b>" + htmlData, Html.FROM_HTML_MODE_COMPACT), searchtext);
                SpannableString highlightedQuestion = highlightSpanned(Html.fromHtml(faqQuestion, Html.FROM_HTML_MODE_COMPACT), searchtext);
                String answer = "<b><big>Ans. </big></b>" + htmlData;

                // Set the answer and question text
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    tv_faqAnswer.setText(highlightedAnswer);
                } else {
                    tv_faqAnswer.setText(Html.fromHtml(answer));
                }

                // Set highlighted question text
                tv_faqQuestion1.setText(highlightedQuestion);
            } else {
                // With no search term, the plain answer set above stays and only the question is
                // set again.
                tv_faqQuestion1.setText(Html.fromHtml(faqQuestion, Html.FROM_HTML_MODE_COMPACT));
            }
        } else {
            // Handle case for devices running Android versions below N
            tv_faqAnswer.setText(Html.fromHtml("<b><big>Ans. </big></b>" + htmlData));
            // Older devices get the same text without any highlighting.
            tv_faqQuestion1.setText(Html.fromHtml(faqQuestion));
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Opens a title-less dialog with a zoomable PhotoView showing imageStoragePath. The plain file
     * path is parsed as a Uri, which is the same way the small preview loads it.
     */
    private void showFullImageDialog() {
        // Create a Dialog
        Dialog fullImageDialog = new Dialog(getActivity());
        fullImageDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        fullImageDialog.setContentView(R.layout.dialog_full_image);

        // Find the PhotoView in the custom layout
        PhotoView fullImageView = fullImageDialog.findViewById(R.id.fullImageView);

        fullImageView.setImageURI(Uri.parse(imageStoragePath));

        // Show the Dialog
        fullImageDialog.show();
    }

    /**
     * Strips every yellow BackgroundColorSpan from the stored answer in place. It does nothing
     * when no search term was highlighted, because highlightedAnswer is then null.
     */
    private void clearHighlightColor() {
        if (highlightedAnswer != null) {
            // Clear existing highlights
            int spanStart = 0;
            int spanEnd = highlightedAnswer.length();
            BackgroundColorSpan[] spans = highlightedAnswer.getSpans(spanStart, spanEnd, BackgroundColorSpan.class);
            for (BackgroundColorSpan span : spans) {
                highlightedAnswer.removeSpan(span);
            }
        }
    }

    /**
     * Sends the question with any queued images under a non-cancelable progress dialog. On success
     * it shows the question in the list, toasts, pops this fragment off the back stack and hides
     * the keyboard.
     */
    private void insertFAQDetails(String userId, String faq_que) {
        ProgressDialog dialog = new ProgressDialog(getContext());
        dialog.setTitle(R.string.app_name);
        dialog.setMessage("Please Wait...");
        dialog.setCancelable(false);
        dialog.show();
        try {
            // One part is built per queued path, all under the same field name "pictures". An
            // empty list gives an empty array, so the request then carries only the text fields.
            MultipartBody.Part[] imageBodyparts = new MultipartBody.Part[mCropResults.size()];
            for (int i = 0; i < mCropResults.size(); i++) {
                File file = new File(mCropResults.get(i));

                // Create a request body from the file
                RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), file);

                // Create a multipart body part from the request body
                MultipartBody.Part imageBodyPart = MultipartBody.Part.createFormData("pictures", file.getName(), requestFile);

                // Add the image body part to the array
                imageBodyparts[i] = imageBodyPart;
            }

            // The text fields travel as a map of parts, with both values trimmed.
            Map<String, String> data = new HashMap<>();
            data.put("userId", userId.trim());
            data.put("faqQuestion", faq_que.trim());
            for (Map.Entry<String, String> entry : data.entrySet()) {
                // Each field is logged at error level as "Key : name : value".
                Log.e("TAG", "Key : " + entry.getKey() + " : " + entry.getValue());
            }
            // Use the API service to make the multipart request
            MyRetrofit.getRetrofitAPI().insertFaqDetailsDescRemark(data, imageBodyparts)
                    .enqueue(new Callback<FaqResponse>() {
                        @Override
                        public void onResponse(Call<FaqResponse> call, Response<FaqResponse> response) {
                            // The dialog is dismissed first so it closes whatever the body
                            // contains.
                            dialog.dismiss();
                            // The list is cleared so that only the question just sent is shown.
                            insertFAQArrayList.clear();
                            try {
                                FaqResponse faqResponse = response.body();
                                System.out.println("respose--" + response.body());
                                // A null body, as Retrofit gives for non-2xx responses, produces
                                // no message: the dialog simply closes.
                                if (response.body() != null) {
                                    if (faqResponse.isStatus()) {
                                        // The row model is built from the saved question text, not
                                        // from the server response.
                                        ModelInsertFAQ modelInsertFAQ = new ModelInsertFAQ("", insertfaqQue);
                                        insertFAQArrayList.add(modelInsertFAQ);
                                        // A fresh layout manager and adapter are installed on
                                        // every success, bound to the fragment's own list.
                                        layoutManager = new LinearLayoutManager(getActivity());
                                        rvFAQ_Que.setLayoutManager(layoutManager);
                                        modelinsertFAQAdapter2 = new ModelinsertFAQAdapter2(getContext(), getFragmentManager(), insertFAQArrayList);
                                        rvFAQ_Que.setAdapter(modelinsertFAQAdapter2);
                                        modelinsertFAQAdapter2.notifyDataSetChanged();
                                        Toast.makeText(getActivity(), "Record Inserted Successfully", Toast.LENGTH_SHORT).show();
                                        // Remove the fragment from the back stack
                                        getActivity().getSupportFragmentManager().popBackStack();
                                        ClassGlobal.hideKeyboard(getActivity());
                                    } else {
                                        Toast.makeText(getContext(), "Something Went Wrong..!", Toast.LENGTH_SHORT).show();
                                    }

                                }
                            } catch (Exception e) {
                                System.out.println("REsponse is :" + e);
                                dialog.dismiss();
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onFailure(Call<FaqResponse> call, Throwable t) {
                            System.out.println("REsponse is :" + t);
                            dialog.dismiss();
                        }
                    });
        } catch (Exception e) {
            // Any exception while building the parts or the call is printed and the dialog closed,
            // so the screen is not left blocked.
            dialog.dismiss();
            e.printStackTrace();
        }
    }

    /**
     * Holds the text view of one list_insert_faq row.
     */
    public class RecyclerViewHolder extends RecyclerView.ViewHolder {
        TextView tvFaqInsertQue;

        public RecyclerViewHolder(View itemView) {
            super(itemView);
            tvFaqInsertQue = itemView.findViewById(R.id.tvFaqInsertQue);
        }
    }

    /**
     * Adapter that shows the question text of each ModelInsertFAQ. It keeps a reference to the
     * list it is given rather than a copy, so clearing the fragment's list also affects it.
     */
    private class ModelinsertFAQAdapter2 extends RecyclerView.Adapter<RecyclerViewHolder> {
        private ArrayList<ModelInsertFAQ> modelInsertFAQArrayList;
        Context context;
        String converteddata = "";
        String searchtext;
        private FragmentManager fragmentManager;

        public ModelinsertFAQAdapter2(Context context, FragmentManager fragmentManager, ArrayList<ModelInsertFAQ> modelInsertFAQArrayList) {
            this.context = context;
            this.fragmentManager = fragmentManager;
            this.modelInsertFAQArrayList = modelInsertFAQArrayList;
        }

        @Override
        public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_insert_faq, parent, false);
            return new RecyclerViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerViewHolder holder, int position) {
            // Each row shows only the question text of its model.
            String faqQuestion = modelInsertFAQArrayList.get(position).getFaqQuestion();
            holder.tvFaqInsertQue.setText(faqQuestion);
        }

        @Override
        public int getItemCount() {
            return modelInsertFAQArrayList.size();
        }
    }

    /**
     * Returns the text with a yellow background on every case-insensitive match of searchText.
     * Pattern.quote makes characters such as "." or "?" match literally. Matches do not overlap,
     * so "Leave leave" searched for "LEAVE" marks 0 to 5 and 6 to 11. CASE_INSENSITIVE without
     * UNICODE_CASE folds only ASCII letters, and an empty searchText returns the text unmarked.
     */
    private SpannableString highlightSearchText(String text, String searchText) {
        SpannableString spannableString = new SpannableString(text);
        if (!searchText.isEmpty()) {
            // Search text is matched literally, not as a regular expression
            Pattern pattern = Pattern.compile(Pattern.quote(searchText), Pattern.CASE_INSENSITIVE);
            Matcher matcher = pattern.matcher(text);
            while (matcher.find()) {
                int start = matcher.start();
                int end = matcher.end();
                BackgroundColorSpan backgroundColorSpan = new BackgroundColorSpan(Color.YELLOW);
                spannableString.setSpan(backgroundColorSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return spannableString;
    }

    /**
     * Copies the styled text with its existing spans, finds matches on its plain characters, and
     * moves each yellow span onto the copy at the same offsets. The offsets line up because
     * toString keeps the same characters as the Spanned: searching "apply" in "Ans. Apply leave"
     * marks 5 to 10.
     */
    private SpannableString highlightSpanned(Spanned text, String searchText) {
        SpannableString result = new SpannableString(text);
        SpannableString marks = highlightSearchText(text.toString(), searchText);
        for (BackgroundColorSpan span : marks.getSpans(0, marks.length(), BackgroundColorSpan.class)) {
            result.setSpan(span, marks.getSpanStart(span), marks.getSpanEnd(span), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return result;
    }


    /**
     * Shows a custom dialog offering gallery, camera and video. Tapping outside does not close it,
     * but the close button, a choice or the back key does. The transparent window lets the
     * layout's own background shape show.
     */
    private void launchImagePicker() {
        tvAttachment.setText("");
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
            public void onClick(View v) {
                dialogGallery.dismiss();
            }
        });

        // Gallery clears the queued paths and starts GallerynewActivity with IMG_COUNT 2. The
        // selection is read back from GalleryCategorynewAdapter.finallist in onActivityResult.
        linearGallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvAttachment.setText("");
                mCropResults.clear();
                Intent intent = new Intent(getActivity(), GallerynewActivity.class);
                intent.putExtra("IMG_COUNT", 2);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                // Request code ClassGlobal.FAQ_IMAGE must match the case in onActivityResult that reads
                // GalleryCategorynewAdapter.finallist.
                startActivityForResult(intent, ClassGlobal.FAQ_IMAGE);
                dialogGallery.dismiss();
            }
        });
        // Camera clears the queue and launches capture with request code 25. The dialog is
        // dismissed only if openCamera does not throw.
        linearCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCropResults.clear();
                tvAttachment.setText("");
                try {
                    openCamera(25);
                    dialogGallery.dismiss();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });

        // The video option has no action.
        linearVideos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        dialogGallery.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialogGallery.show();

    }

    /**
     * The output file is created and remembered in compressedImageFile before launch, so the
     * result handler knows where the camera wrote the photo. The camera writes to that file
     * through EXTRA_OUTPUT, and 0 is passed as the camera-facing extra.
     */
    public void openCamera(int imgCapture) throws IOException {
        mCropResults.clear();
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        compressedImageFile = CameraUtils.getOutputMediaFile(getActivity(), 1);
        intent.putExtra(MediaStore.EXTRA_OUTPUT,
                CameraUtils.getOutputMediaFileUri(getActivity(), compressedImageFile));
        intent.putExtra("android.intent.extras.CAMERA_FACING", 0);
        startActivityForResult(intent, imgCapture);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result other than RESULT_OK is ignored. Because the queue was cleared before the
        // launch, a cancelled pick leaves nothing attached.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 25:
                    if (compressedImageFile != null) {
                        // The camera output path is used first for the preview.
                        imageStoragePath = compressedImageFile.getAbsolutePath();
                        System.out.println("image==1" + imageStoragePath);
                    }
                    mCropResults.clear();

                    // Compression runs through Luban with a listener, so the preview and the queue
                    // are updated only inside onSuccess.
                    Luban.compress(getActivity(), this.compressedImageFile).setMaxSize(500).putGear(4).launch(new OnCompressListener() {
                        public void onStart() {
                        }

                        public void onSuccess(File file) {
                            BitmapFactory.decodeFile(file.getAbsolutePath());
                            tvAttachment.setVisibility(View.GONE);
                            // The preview is loaded from the original camera file before
                            // imageStoragePath is switched to the compressed copy.
                            tvAttachment.setText(imageStoragePath);
                            ivfaqSetImage.setVisibility(View.VISIBLE);
                            ivCancel.setVisibility(View.VISIBLE);
                            ivfaqSetImage.setImageURI(Uri.parse(imageStoragePath));
                            llCamera.setVisibility(View.VISIBLE);
                            isSelfieTaken = true;
                            // The original photo is passed to CameraUtils.refreshGallery. Only the
                            // compressed file's path is queued for upload and used by the
                            // full-image dialog afterwards.
                            if (file != null) {
                                CameraUtils.refreshGallery(getActivity(), imageStoragePath);
                                imageStoragePath = file.getAbsolutePath();
                                mCropResults.add(imageStoragePath);
                                System.out.println("image==2" + imageStoragePath);
                            }
                        }

                        // On failure nothing is queued, so a send would go without an image.
                        public void onError(Throwable e) {
                            Toast.makeText(getActivity(), "Unable to attach the captured image", Toast.LENGTH_SHORT).show();
                        }
                    });

                    break;
                // Reads the selection left in the picker adapter's static finallist. Each
                // non-empty path is compressed synchronously with Compressor, and the resulting
                // file is queued.
                case ClassGlobal.FAQ_IMAGE: {
                    try {
                        if (GalleryCategorynewAdapter.finallist.size() > 0) {
                            mCropResults.clear();
                            for (int i = 0; i < GalleryCategorynewAdapter.finallist.size(); i++) {
                                String image = GalleryCategorynewAdapter.finallist.get(i).getStrImagepath();
                                // Empty paths are skipped, both for display and for upload.
                                if (!image.equals("")) {
                                    // The last "/" segment is the file name: "/sdcard/DCIM/a.jpg"
                                    // adds ",a.jpg" to path_images.
                                    String[] com = image.split("/");
                                    // The last segment, the file name, is shown. Any exception in
                                    // this loop is caught below and shown as the "corrupted" toast.
                                    path_images = path_images + "," + com[com.length - 1];
                                    // Only index 0 sets the preview path, so if that entry is
                                    // empty the preview keeps its earlier value.
                                    if (i == 0) {
                                        imageStoragePath = image;
                                    }
                                    compressedImageFile = new File(String.valueOf(image));
                                    file = null;
                                    try {
                                        // A failed compression is printed and that image is simply
                                        // left out of the queue, while the other images still go
                                        // through.
                                        file = new Compressor(getActivity()).compressToFile(compressedImageFile);
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }
                                    if (file != null) {
                                        strfirstselectImage = "";
                                        strfirstselectImage = String.valueOf(file);
                                        mCropResults.add(strfirstselectImage);
                                    }
                                }
                            }
                            // The preview row is shown with the first image, and the collected
                            // names are stored in the hidden label.
                            tvAttachment.setVisibility(View.GONE);
                            tvAttachment.setText(path_images);
                            ivfaqSetImage.setVisibility(View.VISIBLE);
                            ivCancel.setVisibility(View.VISIBLE);
                            ivfaqSetImage.setImageURI(Uri.parse(imageStoragePath));
                            llCamera.setVisibility(View.VISIBLE);
                            break;
                        } else {
                            // An empty selection only shows a toast.
                            Toast.makeText(getActivity(), "Image is not select", Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        Toast.makeText(getActivity(), "Please select another images...selected images may be corrupted.", Toast.LENGTH_SHORT).show();
                        e.printStackTrace();
                    }
                }
            }
        }
        // The superclass is called for every result, handled or not.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Asks the media scanner to index the file at path; the completion callback does nothing.
     */
    public void refreshGallery(Context context, String path) {
        MediaScannerConnection.scanFile(context, new String[]{path}, null,
                new MediaScannerConnection.OnScanCompletedListener() {
                    @Override
                    public void onScanCompleted(String path, Uri uri) {
                    }
                });
    }

    /**
     * Non-cancelable thank-you dialog that plays its Lottie animation, so only its button closes
     * it. The button dismisses the dialog and starts ActHome with a plain intent.
     */
    public void showDialog() {
        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog);
        Button yesBtn = dialog.findViewById(R.id.btn_dialog);
        ImageView ivThumb = dialog.findViewById(R.id.ivThumb);
        LottieAnimationView lottieAnimation = dialog.findViewById(R.id.lottie_main);
        lottieAnimation.addAnimatorUpdateListener(animation -> {
        });
        lottieAnimation.playAnimation();
        yesBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Intent intent = new Intent(getActivity(), ActHome.class);
                startActivity(intent);

            }
        });
        dialog.show();
    }
}
