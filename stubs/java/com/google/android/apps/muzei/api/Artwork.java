/**
 * Stand-in for Muzei's art-source API Artwork: the title, byline and image Uri an art source
 * publishes.
 */
package com.google.android.apps.muzei.api;

import android.net.Uri;

public final class Artwork {
    private final String title;
    private final String byline;
    private final Uri imageUri;

    public Artwork(String title, String byline, Uri imageUri) {
        this.title = title;
        this.byline = byline;
        this.imageUri = imageUri;
    }

    public String getTitle() {
        return title;
    }

    public String getByline() {
        return byline;
    }

    public Uri getImageUri() {
        return imageUri;
    }
}
