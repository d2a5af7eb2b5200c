/*
 * Error screen shown when loading fails: it displays an optional message from its arguments and a
 * retry button. A tap hides the retry controls, shows both progress spinners and queues a fresh
 * loader from MainActivity, so the host activity must be a MainActivity or the cast in onClick
 * throws.
 */
package com.lornetro.wallx.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lornetro.wallx.MainActivity;
import com.lornetro.wallx.R;
import com.lornetro.wallx.ThemeApp;

public final class RetryFragment extends Fragment implements View.OnClickListener {
    ProgressBar progressBar;
    TextView retryText;
    Button retryButton;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_wallpaper_retry, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Bundle previous = getArguments();
        retryText = (TextView) view.findViewById(R.id.text_retry);
        retryButton = (Button) view.findViewById(R.id.button_retry);
        progressBar = (ProgressBar) getActivity().findViewById(R.id.base_progressSpinner);
        retryButton.setOnClickListener(this);
        if (previous != null) {
            // The text is applied only when the arguments hold that entry; otherwise retryText
            // keeps whatever the layout gave it.
            Object text = previous.get("");
            if (text != null)
                retryText.setText(previous.getString(""));
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
    }

    @Override
    public final void onClick(View v) {
        progressBar.setVisibility(View.VISIBLE);
        // An INVISIBLE button receives no touches, so hiding it here keeps repeated taps from
        // queuing several loaders at once.
        retryButton.setVisibility(View.INVISIBLE);
        retryText.setVisibility(View.INVISIBLE);
        MainActivity mainActivity = ((MainActivity) getActivity());
        mainActivity.progressSpinner.setVisibility(View.VISIBLE);
        // Each click hands a new loader from MainActivity.createCloudLoader() to the app's
        // request queue.
        ThemeApp.getInstance().requestQueue.add(mainActivity.createCloudLoader());
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // GONE, unlike LoadingFragment's INVISIBLE, also frees the spinner's layout space when
        // this view goes away.
        progressBar.setVisibility(View.GONE);
    }
}
