/*
 * Stand-in for the AltexImageDownloader library, which no registry here serves. It holds only the
 * member that the month pages call, written from those callers: the download itself is handed to
 * Android's DownloadManager.
 */
package com.artjimlop.altex;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;

public class AltexImageDownloader {

    /**
     * Enqueues the download of imageUrl into the public Pictures directory, as
     * folderName/the URL's last path segment.
     */
    public static void writeToDisk(Context context, String imageUrl, String folderName) {
        Uri uri = Uri.parse(imageUrl);
        DownloadManager.Request request = new DownloadManager.Request(uri)
                .setDestinationInExternalPublicDir(Environment.DIRECTORY_PICTURES,
                        folderName + "/" + uri.getLastPathSegment());
        DownloadManager downloadManager =
                (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        downloadManager.enqueue(request);
    }
}
