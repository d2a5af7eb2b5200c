/*
 * Placeholder fragment that inflates fragment_loading and, for as long as its view exists, shows
 * the host activity's base_progressSpinner: visible once the view is created, INVISIBLE again when
 * it is destroyed.
 */
package com.lornetro.wallx.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.lornetro.wallx.R;

public final class LoadingFragment extends Fragment {
    ProgressBar progressBar;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_loading, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        progressBar = (ProgressBar) getActivity().findViewById(R.id.base_progressSpinner);
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onStart() {
        super.onStart();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // INVISIBLE keeps the spinner's layout space, unlike the GONE that RetryFragment sets on
        // the same view.
        progressBar.setVisibility(View.INVISIBLE);
    }
}
