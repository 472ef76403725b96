/*
 * Runs one screen on demand instead of asserting. System properties choose ranking, play or popup,
 * and the stub server starts with 60 s media. The test launches that screen, or shows dialog.sD on
 * a bare Activity for popup. It then prints the visible texts and draws the window to
 * target/<screen>.png, which NATIVE graphics mode lets produce real pixels.
 */
package com.dalsator.video_yygs;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;

import com.cyretix.dialog;
import com.dalsator.video_yygs.Activity.PlayActivity;
import com.dalsator.video_yygs.Activity.RankingListActivity;
import com.dalsator.video_yygs.Bean.DetailBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;

/**
 * The start of each screen: -Dscreen=ranking -Dtype=movie, -Dscreen=play -Did=v1, or -Dscreen=popup
 * (dialog.sD on a launched activity). It starts the stub server, launches the screen, and prints
 * what it shows; the window goes to target/&lt;screen&gt;.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        Host.start(60000);
        String screen = System.getProperty("screen", "ranking");
        Activity activity = screen.equals("play")
                ? Host.launch(PlayActivity.class, "detalbean", new DetailBean.ListBean(System.getProperty("id", "v1"), System.getProperty("name", "山海情"))).get()
                : screen.equals("popup") ? Robolectric.buildActivity(Activity.class).setup().get()
                : Host.launch(RankingListActivity.class, "type", System.getProperty("type", "movie")).get();
        if (screen.equals("popup")) {
            dialog.sD(activity);
        }
        // The sleep gives server answers time to arrive on their threads; waitFor(() -> true) then
        // idles the main looper once, so they are handled before the window is read.
        Thread.sleep(1000);
        Host.waitFor(() -> true);
        View window = screen.equals("popup") ? ShadowDialog.getLatestDialog().getWindow().getDecorView()
                : activity.getWindow().getDecorView();
        System.out.print(Host.texts(window));
        // createBitmap throws on a zero width or height, so the window must have been laid out.
        Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new android.graphics.Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/" + screen + ".png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
