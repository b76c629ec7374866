/*
 * Shows one image, given as a URL, in a zoomable PhotoView with a progress bar until it loads.
 * newInstance puts the URL in the argument bundle, onCreate reads it back, and onCreateView starts
 * the load through ImageLoader into a target that hides the progress bar and sets the drawable.
 * onDestroy releases the image.
 */
package com.taldetor.carej.ui.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.taldetor.carej.R;
import com.taldetor.carej.common.ImageLoader;

import uk.co.senab.photoview.PhotoView;

public class ImageDetailFragment extends Fragment {
    private String url;
    private PhotoView photoView;
    private ProgressBar progressBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fragment made without newInstance has no arguments, so url stays null and is passed to
        // the loader as it is.
        url = getArguments() != null ? getArguments().getString("url") : null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.image_detail_fragment, container, false);
        photoView = (PhotoView) v.findViewById(R.id.image);

        progressBar = (ProgressBar) v.findViewById(R.id.loading);

        // The load starts on every view creation, and the target writes to the fields of the most
        // recently created view.
        ImageLoader.load(getContext(), url, new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                progressBar.setVisibility(View.GONE);
                photoView.setImageDrawable(resource);
            }
        });

        return v;
    }

    @Override
    public void onDestroy() {
        if (photoView != null) {
            Drawable d = photoView.getDrawable();
            if (d != null) {
                // Detaches the drawable's callback so it keeps no link back to the destroyed view,
                // before the image and background are cleared.
                d.setCallback(null);
            }
            photoView.setImageDrawable(null);
            photoView.setBackgroundDrawable(null);
        }

        super.onDestroy();
    }

    public static ImageDetailFragment newInstance(String url) {
        final ImageDetailFragment f = new ImageDetailFragment();

        final Bundle args = new Bundle();
        // Stored in the arguments so the URL survives when the system recreates the fragment; the
        // key must match the one read in onCreate.
        args.putString("url", url);
        f.setArguments(args);

        return f;
    }
}
