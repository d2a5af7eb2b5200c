package com.lornetro.wallx.fragment;

final class ImageProgressListener implements com.e.a.b.f.b {

    final WallpaperFullFragment fragment;

    ImageProgressListener(final WallpaperFullFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(int current, int total) {
        // Progress is forwarded only while a host is attached.
        if (fragment.listener != null)
            fragment.listener.onProgress(current, total);
    }
}
