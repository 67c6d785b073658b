package com.calrovik.making.fragment;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.calrovik.ClassGlobal;
import com.calrovik.databinding.XmlCanvasBinding;
import com.calrovik.utils.FragmentCalback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Signature pad. The order, distributor-transfer, sales-return and complaint screens add it over
 * themselves with a back-stack entry after setFragmentCalback(this). Reset clears the pad; Save
 * writes the drawing as a PNG into SIGNATURE_FOLDER under getExternalFilesDir(PICTURES), puts the
 * file name in ClassGlobal.SIGNATURE_IMAGE_NAME (the callers send that name as digitalSignature or
 * farmerSignature and decode the file from the same folder), calls sendMessageToParent(true) on the
 * caller and closes the pad.
 */
public class FragmentSignature extends Fragment {

    /**
     * Sub-folder of the external pictures directory that the callers read the signature from. It
     * must stay equal to the folder named in their sendMessageToParent.
     */
    private static final String SIGNATURE_FOLDER = "Fritz Haber Agritech LLP";

    XmlCanvasBinding xmlCanvasBinding;
    FragmentCalback fragmentCalback;

    /**
     * Set by the caller before the pad is shown; it is told through sendMessageToParent(true) once
     * the signature is saved.
     */
    public void setFragmentCalback(FragmentCalback fragmentCalback) {
        this.fragmentCalback = fragmentCalback;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        xmlCanvasBinding = XmlCanvasBinding.inflate(inflater, container, false);
        View rootView = xmlCanvasBinding.getRoot();
        // The pad is added over the caller's screen, so it paints its own background and keeps
        // touches from reaching the screen underneath.
        rootView.setBackgroundColor(Color.WHITE);
        rootView.setClickable(true);
        init();
        return rootView;
    }

    private void init() {
        xmlCanvasBinding.btnReset.setOnClickListener(v -> xmlCanvasBinding.drawingView.clearDrawing());

        xmlCanvasBinding.btnSave.setOnClickListener(v -> {
            String fileName = saveSignature(xmlCanvasBinding.drawingView.getBitmap());
            if (fileName == null) {
                Toast.makeText(getActivity(), "Unable to save signature", Toast.LENGTH_SHORT).show();
                return;
            }
            ClassGlobal.SIGNATURE_IMAGE_NAME = fileName;
            if (fragmentCalback != null) {
                fragmentCalback.sendMessageToParent(true);
            }
            requireActivity().getSupportFragmentManager().popBackStack();
        });
    }

    /**
     * Writes the bitmap as a PNG named "Signature_<millis>.png" into SIGNATURE_FOLDER and returns
     * the file name, or null when there is no drawing yet (the pad not laid out), the folder cannot
     * be made or the file cannot be written.
     */
    private String saveSignature(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        File folder = new File(requireActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES), SIGNATURE_FOLDER);
        if (!folder.exists() && !folder.mkdirs()) {
            return null;
        }
        String fileName = "Signature_" + System.currentTimeMillis() + ".png";
        try (FileOutputStream outputStream = new FileOutputStream(new File(folder, fileName))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
            outputStream.flush();
            return fileName;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public void onDestroyView() {
        xmlCanvasBinding = null;
        super.onDestroyView();
    }
}
