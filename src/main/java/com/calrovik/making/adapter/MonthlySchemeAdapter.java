/*
 * Binds monthly scheme entries into RecyclerView rows and picks an image card or a PDF card for
 * each entry from the extension in its image name. Images load through Picasso from the scheme
 * folder under ClassGlobal.IMAGE_URL. A PDF row shows a thumbnail from the thumbnail_images
 * folder. Tapping it either opens a local copy in the app's documents directory or starts a
 * DownloadTask for the remote file. The PDF actions cast the context to ActHome, so the adapter
 * must be built with that activity. Every branch of the bind sets both cards' visibility because
 * holders are reused across rows.
 */
package com.calrovik.making.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.calrovik.ClassGlobal;
import com.calrovik.R;
import com.calrovik.making.activity.ActHome;
import com.calrovik.model.SchemeMonthly;
import com.calrovik.utils.DownloadTask;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

public class MonthlySchemeAdapter extends RecyclerView.Adapter<MonthlySchemeAdapter.SchemeClass> {

    Context context;
    ArrayList<SchemeMonthly> schemeArrayList;
    SchemeListener schemeListener;


    public MonthlySchemeAdapter(ArrayList<SchemeMonthly> schemeArrayList, SchemeListener schemeListener, Context context) {
        this.schemeArrayList = schemeArrayList;
        this.schemeListener = schemeListener;
        this.context = context;
    }

    public interface SchemeListener {
        void imageOnclickShare(Bitmap bmpScheme);
    }

    @NonNull
    @Override
    public SchemeClass onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.list_item_monthly_schemes, parent, false);
        return new SchemeClass(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final SchemeClass holder, int position) {
        final SchemeMonthly schemelists = schemeArrayList.get(position);
        // The name is checked with contains() without a null guard, so each entry needs a non-null
        // fld_image.
        final String scheme_image = schemelists.getFld_image();
        holder.tvRemark.setText(schemelists.getFld_remark());
        // The PDF spinner is shown on every bind and hidden by the thumbnail load callbacks, or
        // at once when there is no thumbnail to load.
        holder.progressViewPdf.setVisibility(View.VISIBLE);

        // This is a substring test and image types are checked first, so a name like "a.png.pdf"
        // is treated as an image.
        if (scheme_image.contains(".jpg") || scheme_image.contains(".jpeg")
                || scheme_image.contains(".png")) {
            holder.cvPdfView.setVisibility(View.GONE);
            holder.cvImage.setVisibility(View.VISIBLE);

            if (scheme_image.trim().length() > 0) {
                // Example: the name "offer.jpg" becomes IMAGE_URL + "scheme/offer.jpg".
                String imagePath = ClassGlobal.IMAGE_URL + "scheme/" + scheme_image;
                try {
                    // The spinner stays up until Picasso reports back, and both outcomes hide it.
                    holder.progressBar.setVisibility(View.VISIBLE);
                    holder.imgScheme.setVisibility(View.VISIBLE);
                    Picasso.get().load(imagePath).into(holder.imgScheme, new Callback() {
                        @Override
                        public void onSuccess() {
                            holder.progressBar.setVisibility(View.GONE);
                        }

                        @Override
                        public void onError(Exception e) {
                            holder.progressBar.setVisibility(View.GONE);
                            // On a failed load the placeholder replaces whatever image the reused
                            // holder last showed.
                            holder.imgScheme.setImageResource(R.mipmap.noimage);
                        }
                    });

                } catch (Exception e) {
                    // Load failures arrive through onError, so this catch only sees exceptions
                    // thrown while the request is being set up, and it just prints them.
                    e.printStackTrace();
                }
            } else {
                holder.imgScheme.setVisibility(View.VISIBLE);
                holder.progressBar.setVisibility(View.GONE);
                holder.imgScheme.setImageResource(R.mipmap.noimage);
            }

        } else {
            // Only names with no image extension reach this test, so a PDF row needs ".pdf"
            // somewhere in the name.
            if (scheme_image.trim().contains(".pdf")) {
                String imagePath;

                // With no thumbnail name, the PDF card is shown without a spinner and no load starts.
                if (schemelists.getFld_thumbnail_image() != null) {
                    // Example: the thumbnail "offer.png" becomes IMAGE_URL +
                    // "thumbnail_images/offer.png", which is separate from the PDF's own scheme
                    // path.
                    imagePath = ClassGlobal.IMAGE_URL + "thumbnail_images/" + schemelists.getFld_thumbnail_image();
                    holder.cvImage.setVisibility(View.GONE);
                    holder.cvPdfView.setVisibility(View.VISIBLE);
                    holder.progressViewPdf.setVisibility(View.VISIBLE);
                    holder.tvPdfName.setText(schemelists.getFld_remark());
                    try {
                        holder.ivpdf.setVisibility(View.VISIBLE);
                        // fit() scales the thumbnail to the ivpdf bounds, and both callbacks hide
                        // the PDF spinner so it is not left showing after a failure.
                        Picasso.get()
                                .load(imagePath)
                                .fit()
                                .into(holder.ivpdf, new Callback() {
                                    @Override
                                    public void onSuccess() {
                                        holder.progressViewPdf.setVisibility(View.GONE);
                                    }

                                    @Override
                                    public void onError(Exception e) {
                                        holder.progressViewPdf.setVisibility(View.GONE);
                                    }
                                });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    holder.cvImage.setVisibility(View.GONE);
                    holder.cvPdfView.setVisibility(View.VISIBLE);
                    holder.progressViewPdf.setVisibility(View.GONE);
                    holder.ivpdf.setVisibility(View.VISIBLE);

                }
                // The listener is set again on each PDF bind, which replaces the one a reused
                // holder had. It reads fld_image at click time and ignores empty names.
                holder.cvPdfView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String filePath = schemelists.getFld_image();
                        if (filePath != null && filePath.trim().length() > 0) {
                            String url = ClassGlobal.IMAGE_URL + "scheme/" + filePath;
                            // The substring keeps the slash: ".../scheme/offer.pdf" gives
                            // "/offer.pdf", and that form is used both in the local path and in
                            // the openPDF call.
                            String fileName = url.substring(url.lastIndexOf('/'));
                            File pdfFile = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)
                                    + "/" + ClassGlobal.DIRECTORY_NAME + "/" + fileName);//File path
                            // Both branches call AllowPermissions first. A file that already
                            // exists locally opens directly; otherwise DownloadTask is given the
                            // remote url.
                            if (pdfFile.exists()) {
                                ClassGlobal.AllowPermissions((ActHome) context);
                                ClassGlobal.openPDF(fileName, (ActHome) context);
                            } else {
                                ClassGlobal.AllowPermissions((ActHome) context);
                                new DownloadTask((ActHome) context, url);
                            }
                        }
                    }
                });
            } else {
                // Entries that are neither an image nor a PDF hide both cards, so only the remark
                // text shows.
                holder.cvImage.setVisibility(View.GONE);
                holder.cvPdfView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Writes the bitmap to a cache file through getmageToShare and sends it with an ACTION_SEND
     * chooser typed image/png, along with fixed text and subject extras.
     */
    private void shareImageandText(Bitmap bitmap) {
        Uri uri = getmageToShare(bitmap);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.putExtra(Intent.EXTRA_TEXT, "Sharing Image");
        intent.putExtra(Intent.EXTRA_SUBJECT, "Subject Here");
        intent.setType("image/png");
        context.startActivity(Intent.createChooser(intent, "Share Via"));
    }

    /**
     * Every call overwrites the same cache/images/shared_image.png. Android ignores the quality
     * value of 90 for PNG, since PNG is lossless. The FileProvider authority has to match one
     * declared in the manifest. If anything fails, the error message is toasted and null is
     * returned.
     */
    private Uri getmageToShare(Bitmap bitmap) {
        File imageFolder = new File(context.getCacheDir(), "images");
        Uri uri = null;
        try {
            imageFolder.mkdirs();
            File file = new File(imageFolder, "shared_image.png");
            FileOutputStream outputStream = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.PNG, 90, outputStream);
            outputStream.flush();
            outputStream.close();
            uri = FileProvider.getUriForFile(context, "com.anni.shareimage.fileprovider", file);
        } catch (Exception e) {
            Toast.makeText(context, "" + e.getMessage(), Toast.LENGTH_LONG).show();

        }
        return uri;
    }

    @Override
    public int getItemCount() {
        // A null list shows zero rows instead of throwing.
        return schemeArrayList != null ? schemeArrayList.size() : 0;
    }

    public class SchemeClass extends RecyclerView.ViewHolder {

        ImageView imgScheme, ivSharePdf, ivShareImage,ivpdf;
        TextView tvRemark, tvPdfName;
        ProgressBar progressBar,progressViewPdf;
        CardView cvPdfView,cvImage;

        /**
         * Looks up the row views once per inflated layout so that later binds only set their
         * content.
         */
        public SchemeClass(@NonNull View itemView) {
            super(itemView);
            imgScheme = itemView.findViewById(R.id.imgSchemes);
            tvRemark = itemView.findViewById(R.id.tvRemark);
            tvPdfName = itemView.findViewById(R.id.tvPdfName);
            progressBar = itemView.findViewById(R.id.progressView);
            progressViewPdf = itemView.findViewById(R.id.progressViewPdf);
            ivpdf = itemView.findViewById(R.id.ivpdf);
            cvPdfView = itemView.findViewById(R.id.cvPdfView);
            cvImage = itemView.findViewById(R.id.cvImage);
        }
    }
}
