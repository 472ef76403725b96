/*
 * Builds request URLs from the server_url string resource, runs each GET on its own thread, and
 * posts the outcome to the main looper. There the view gets hideLoading, then onSuccess with the
 * request's code or onError. showLoading runs on the calling thread before the worker starts.
 */
package com.dalsator.video_yygs.MVP;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.dalsator.video_yygs.R;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Asks the server (the server_url setting) off the main thread and reports to its view on the
 * main thread.
 */
public class PublicPersenter {

    /**
     * Passed back with each body, so one view can tell its replies apart.
     */
    public static final int RANKING_TAGS = 1;
    public static final int RANKING_LIST = 2;
    public static final int EPISODES = 3;

    private final Context context;
    private final PublicView view;
    private final Handler main = new Handler(Looper.getMainLooper());

    public PublicPersenter(Context context, PublicView view) {
        this.context = context;
        this.view = view;
    }

    /**
     * Params come in name, value pairs, and only values are encoded. For example, "ranking/list"
     * with type "tv" and tag "hot" gives server_url followed by "ranking/list?type=tv&tag=hot". An
     * odd count throws ArrayIndexOutOfBoundsException.
     */
    public static String url(Context context, String path, String... params) {
        StringBuilder url = new StringBuilder(context.getString(R.string.server_url)).append(path);
        for (int i = 0; i < params.length; i += 2) {
            url.append(i == 0 ? '?' : '&').append(params[i]).append('=')
                    .append(Uri.encode(params[i + 1]));
        }
        return url.toString();
    }

    /** The body of a GET; anything but 200 is an IOException. */
    public static String fetch(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            // The status is checked before the stream is opened, so an error page is never
            // returned as a body.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException(url + ": " + connection.getResponseCode());
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                // read returns -1 at end of stream, which ends the loop.
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
                // The bytes are gathered whole and decoded once, so a UTF-8 character split across
                // two reads stays intact.
                return out.toString("UTF-8");
            }
        } finally {
            // Runs on every path, including when the status check throws.
            connection.disconnect();
        }
    }

    public void loadRankingTags(String type) {
        request(url(context, "ranking/tags", "type", type), RANKING_TAGS);
    }

    public void loadRankingList(String type, String tag) {
        request(url(context, "ranking/list", "type", type, "tag", tag), RANKING_LIST);
    }

    public void loadEpisodes(String id) {
        request(url(context, "video/episodes", "id", id), EPISODES);
    }

    private void request(String url, int code) {
        view.showLoading();
        // Each call gets its own thread, so replies to overlapping requests can arrive in any
        // order.
        new Thread(() -> {
            try {
                String body = fetch(url);
                main.post(() -> {
                    view.hideLoading();
                    view.onSuccess(body, code);
                });
            } catch (IOException e) {
                // An IOException, including the one fetch throws for a non-200 status, reaches the
                // view as onError after hideLoading.
                main.post(() -> {
                    view.hideLoading();
                    view.onError(e);
                });
            }
        }).start();
    }
}
