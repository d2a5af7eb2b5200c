package com.lornetro.wallx.fragment;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.lornetro.wallx.R;

final class ContactFacebookListener implements View.OnClickListener {
    final ContactFragment fragment;

    ContactFacebookListener(ContactFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // As in ContactEmailListener, a device with no app for this link only logs the failure.
        try {
            fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(fragment.getString(R.string.app_facebook))));
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }
}
