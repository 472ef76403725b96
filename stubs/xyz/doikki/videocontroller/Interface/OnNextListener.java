package xyz.doikki.videocontroller.Interface;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Stand-in for the forked player's controller callbacks: next episode, danmaku toggle, a
 * button of the controller, danmaku settings changed, and back.
 */
public interface OnNextListener {
    void a();

    void b(ImageView idPlayMode, TextView modeName);

    void c(View view);

    void d();

    void e();
}
