/*
 * Shows one crop schedule, received as a parcelable under the "CROP" argument, as a vertical list
 * of its detail entries. init reads the argument, puts the crop name in the header, makes the
 * header icon toggle the home activity's left drawer, and gives the schedule's detail list to the
 * inner adapter. For each row the adapter builds a URL from ClassGlobal.IMAGE_URL,
 * "crop_schedule/" and the entry's file name, then picks a layout by extension. Image names load
 * through Picasso, and tapping one adds a full-screen image fragment. PDF names show a PDF card,
 * and tapping it opens a local copy or starts a download.
 */
package com.calrovik.making.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calrovik.ClassGlobal;
import com.calrovik.R;
import com.calrovik.making.activity.ActHome;
import com.calrovik.model.CropSchedule;
import com.calrovik.model.CropScheduleDetails;
import com.calrovik.utils.DownloadTaskUpdated;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FragmentCropSchedule extends Fragment {
    ImageView ivFragmentHeader;
    private View view;
    CropImagesAdapter cropImagesAdapter;
    RecyclerView rvCropImages;
    List<CropScheduleDetails> cropScheduleDetailsList = new ArrayList<>();
    TextView txtCropName;
    TextView tvHeaderText;
    private CropSchedule cropSchedule;
    /**
     * Holds the URL built for the row being bound and is overwritten on every bind, so the click
     * listeners build their own path from the position instead of reading this field.
     */
    String img_path_new;

    /**
     * Only swaps the field's reference. init later sets the field again from the CROP argument's
     * details, so that list is the one the adapter shows.
     */
    public void getOrderDetails(List<CropScheduleDetails> cropScheduleDetails) {
        cropScheduleDetailsList = cropScheduleDetails;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.xml_crop_schedule, container, false);
        ClassGlobal.getAppInfo(getActivity());
        init();
        return view;
    }

    private void init() {
        // Hides the home activity's shared tr_InoutCount view while this screen is built.
        ActHome.tr_InoutCount.setVisibility(View.GONE);
        ivFragmentHeader = view.findViewById(R.id.ivFragmentHeader);
        txtCropName = view.findViewById(R.id.txtCropName);
        tvHeaderText = view.findViewById(R.id.tvHeaderText);
        tvHeaderText.setText("CROP SCHEDULE DETAILS");
        cropScheduleDetailsList = new ArrayList<>();

        // The fragment needs a CROP argument. Without one, cropSchedule stays null and the name
        // lookup below throws.
        Bundle bundle = getArguments();
        if (bundle != null) {
            if (bundle.containsKey("CROP")) {
                cropSchedule = bundle.getParcelable("CROP");
            }
        }
        txtCropName.setText(cropSchedule.getFldCropName());
        // Overrides the fixed title set above, so the header shows the crop name and the separate
        // name label is hidden.
        tvHeaderText.setText(cropSchedule.getFldCropName());
        txtCropName.setVisibility(View.GONE);

        // Toggles the home activity's static drawer from the left edge: it closes if open and
        // opens otherwise.
        ivFragmentHeader.setOnClickListener(v -> {
            if (ActHome.drawer.isDrawerOpen(Gravity.LEFT)) {
                ActHome.drawer.closeDrawer(Gravity.LEFT);
            } else {
                ActHome.drawer.openDrawer(Gravity.LEFT);
            }
        });

        rvCropImages = view.findViewById(R.id.rvCropImages);
        // The adapter keeps this same list reference, so it lists exactly the schedule's details.
        cropScheduleDetailsList = cropSchedule.getDetails();
        cropImagesAdapter = new CropImagesAdapter(getActivity(), cropScheduleDetailsList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        rvCropImages.setLayoutManager(linearLayoutManager);
        rvCropImages.setAdapter(cropImagesAdapter);
        cropImagesAdapter.notifyDataSetChanged();

    }

    public void openPdf(String pdf_url) {
     startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(pdf_url)));

    }

    private class CropImagesAdapter extends RecyclerView.Adapter<CropImagesAdapter.MyViewHolder> {
        List<CropScheduleDetails> cropScheduleDetailsList;
        Context mContext;

        public CropImagesAdapter(Context mContext, List<CropScheduleDetails> cropScheduleDetailsArrayList) {
            this.mContext = mContext;
            this.cropScheduleDetailsList = cropScheduleDetailsArrayList;
        }

        @Override
        public CropImagesAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater
                    .from(parent.getContext())
                    .inflate(R.layout.list_item_crop_schedule_images, parent, false);

            return new MyViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(final MyViewHolder holder, final int position) {
            // Spaces become %20 so the name can sit in a URL, and a null name becomes empty. For
            // example, "rice plan.jpg" gives IMAGE_URL + "crop_schedule/rice%20plan.jpg".
            String img_path = cropScheduleDetailsList.get(position).getFldCropScheduleDetailImageName();
            String img_path_space = img_path == null ? "" : img_path.replaceAll(" ", "%20");

            img_path_new = ClassGlobal.IMAGE_URL + "crop_schedule/" + img_path_space;

            // The extension test uses contains and is case-sensitive, so ".jpg" anywhere in the
            // URL matches, while ".JPG" falls through to the PDF check.
            if (img_path_new.contains(".jpg") || (img_path_new.contains(".jpeg") || (img_path_new.contains(".png")))) {
                if (img_path_new.trim().length() > 0) {
                    try {
                        // Every visibility is set again because holders are reused, and a row that
                        // last showed a PDF card would otherwise keep it. The spinner stays up
                        // until Picasso reports back.
                        holder.progressView.setVisibility(View.VISIBLE);
                        holder.cvImg.setVisibility(View.VISIBLE);
                        holder.ivCropImage.setVisibility(View.VISIBLE);
                        holder.cView.setVisibility(View.GONE);

                        Picasso.get()
                                .load(img_path_new)
                                .into(holder.ivCropImage, new Callback() {
                                    @Override
                                    public void onSuccess() {
                                        holder.progressView.setVisibility(View.GONE);
                                    }

                                    @Override
                                    public void onError(Exception e) {
                                        // On a failed load, the spinner is hidden and a
                                        // placeholder image is shown in its place.
                                        holder.progressView.setVisibility(View.GONE);
                                        holder.ivCropImage.setImageResource(R.mipmap.noimage);
                                    }

                                });

                    } catch (Exception e) {
                        e.printStackTrace();

                    }

                } else {
                    holder.cvImg.setVisibility(View.VISIBLE);
                    holder.ivCropImage.setVisibility(View.VISIBLE);
                    holder.cView.setVisibility(View.GONE);

                    holder.ivCropImage.setVisibility(View.VISIBLE);
                    holder.progressView.setVisibility(View.GONE);
                    holder.ivCropImage.setImageResource(R.mipmap.noimage);
                }
                // The path is rebuilt from the raw name without the %20 step, and the position is
                // fixed at bind time.
                holder.ivCropImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        Bundle bundle = new Bundle();
                        bundle.putString("imagePath", ClassGlobal.IMAGE_URL + "crop_schedule/" +
                                cropScheduleDetailsList.get(position).getFldCropScheduleDetailImageName());
                        FragmentFullScreenViewImage fTnC = new FragmentFullScreenViewImage();
                        fTnC.setArguments(bundle);
                        // The viewer is added over this screen and put on the back stack, so Back
                        // returns to the list.
                        FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
                        ft.add(R.id.content_frame, fTnC);
                        ft.addToBackStack(null);
                        ft.commit();

                    }
                });

            } else {
                if (img_path_new.trim().contains(".pdf")) {

                    String pdf_url = ClassGlobal.IMAGE_URL;
                    String pdf_path_new = img_path_new;

                    // A PDF row hides the image card and shows only the PDF card.
                    holder.cvImg.setVisibility(View.GONE);
                    holder.ivCropImage.setVisibility(View.GONE);
                    holder.cView.setVisibility(View.VISIBLE);

                    holder.llpdf.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            // The name is read again at tap time, and blank or null names do
                            // nothing.
                            String pdf_name = cropScheduleDetailsList.get(position).getFldCropScheduleDetailImageName();
                            if (pdf_name != null && pdf_name.trim().length() > 0) {
                                String pdf_url = ClassGlobal.IMAGE_URL + "crop_schedule/" + pdf_name;
                                // The substring keeps the leading slash, so
                                // ".../crop_schedule/plan.pdf" gives "/plan.pdf". Any folders
                                // inside the name are dropped.
                                String pdf_name_replace = pdf_url.substring(pdf_url.lastIndexOf('/'));
                                // The local copy is looked up in the app's external Documents
                                // directory under ClassGlobal.DIRECTORY_NAME. java.io.File
                                // collapses the doubled separator.
                                File apkStorage = new File(mContext.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS) + "/" + ClassGlobal.DIRECTORY_NAME + "/" + pdf_name_replace);
                                if (apkStorage.exists()) {
                                    // The cast requires that the adapter's context is an ActHome,
                                    // which holds because init passes getActivity().
                                    ClassGlobal.AllowPermissions(((ActHome) mContext));
                                    ClassGlobal.openPDF(pdf_name_replace, ((ActHome) mContext));
                                } else {
                                    ClassGlobal.AllowPermissions(((ActHome) mContext));

                                    // The task object is created with the activity and the full
                                    // URL and is not kept.
                                    new DownloadTaskUpdated((ActHome) mContext, pdf_url);
                                }
                            }
                        }
                    });
                }
            }
        }

        @Override
        public int getItemCount() {
            // A null list gives zero rows instead of throwing.
            return cropScheduleDetailsList != null ? cropScheduleDetailsList.size() : 0;
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {
            TextView tvRemark, tvPdfName;
            ImageView ivCropImage;
            CardView cView, cvImg;
            LinearLayout llpdf;
            ProgressBar progressBar,progressView;


            public MyViewHolder(View view) {
                super(view);
                ivCropImage = view.findViewById(R.id.ivImgCrop);
                progressView = view.findViewById(R.id.progressView);
                // itemView is the same view passed to super, so these lookups search the same row.
                cView = itemView.findViewById(R.id.cView);
                cvImg = itemView.findViewById(R.id.cvImg);
                llpdf = itemView.findViewById(R.id.llPdf);
            }
        }
    }
}
