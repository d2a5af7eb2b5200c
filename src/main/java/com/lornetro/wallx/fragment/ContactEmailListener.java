/*
 * Click handler for the email contact card: builds an ACTION_SEND intent addressed to the
 * app_email string, with app_name as the subject, and starts it from the fragment.
 */
package com.lornetro.wallx.fragment;

import android.content.Intent;
import android.view.View;

import com.lornetro.wallx.R;

final class ContactEmailListener implements View.OnClickListener {
    final ContactFragment fragment;

    ContactEmailListener(ContactFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        try {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_EMAIL, new String[]{fragment.getString(R.string.app_email)});
            intent.putExtra(Intent.EXTRA_SUBJECT, fragment.getString(R.string.app_name));
            intent.setType("plain/text");
            fragment.startActivity(intent);
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }
}
