/*
 * Volley error listener for MainActivity. For a failed request it prints the trace, hides the
 * spinner, puts a RetryFragment in the container and logs the error to Crashlytics.
 */
package com.lornetro.wallx;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.crashlytics.android.Crashlytics;
import com.lornetro.wallx.fragment.RetryFragment;

final class MainErrorListener implements Response.ErrorListener {
    final MainActivity activity;

    MainErrorListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        error.printStackTrace();
        activity.progressSpinner.setVisibility(View.INVISIBLE);
        // commitAllowingStateLoss lets the swap go through after the activity has saved its state,
        // where commit would throw.
        activity.fragmentManager
                .beginTransaction()
                .replace(R.id.container, new RetryFragment(), "retry")
                .commitAllowingStateLoss();
        Crashlytics.logException(error);
    }
}
