package xyz.doikki.videocontroller;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.tvbox.osc.lemon.mobilf2pp.R;

import xyz.doikki.videocontroller.Interface.OnNextListener;
import xyz.doikki.videoplayer.controller.GestureVideoController;

/**
 * Stand-in for the forked player's controller on the served dkplayer: back and the title on
 * top, and below the buttons that call its OnNextListener (danmaku toggle and settings, 选集,
 * 播放源, 投屏, next).
 */
public class StandardVideoController extends GestureVideoController {

    private final TextView title;
    private OnNextListener listener;

    public StandardVideoController(Context context) {
        super(context);
        LinearLayout top = bar(context, Gravity.TOP);
        button(top, "返回", View.NO_ID).setOnClickListener(v -> listener.e());
        title = button(top, "", View.NO_ID);
        LinearLayout bar = bar(context, Gravity.BOTTOM);
        ImageView danmakuIcon = new ImageView(context);
        danmakuIcon.setImageResource(R.mipmap.dms);
        bar.addView(danmakuIcon, 24, 24);
        TextView danmakuName = button(bar, "弹幕", View.NO_ID);
        OnClickListener toggle = v -> listener.b(danmakuIcon, danmakuName);
        danmakuIcon.setOnClickListener(toggle);
        danmakuName.setOnClickListener(toggle);
        button(bar, "弹幕设置", View.NO_ID).setOnClickListener(v -> listener.d());
        OnClickListener click = v -> listener.c(v);
        button(bar, "选集", R.id.xj).setOnClickListener(click);
        button(bar, "播放源", R.id.bfy).setOnClickListener(click);
        button(bar, "投屏", R.id.screens).setOnClickListener(click);
        button(bar, "下一集", R.id.next).setOnClickListener(v -> listener.a());
    }

    private LinearLayout bar(Context context, int gravity) {
        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setBackgroundColor(0x99000000);
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, gravity));
        return bar;
    }

    private TextView button(LinearLayout bar, String text, int id) {
        TextView view = new TextView(getContext());
        view.setId(id);
        view.setText(text);
        view.setTextColor(Color.WHITE);
        view.setTextSize(12);
        view.setPadding(6, 6, 6, 6);
        bar.addView(view);
        return view;
    }

    @Override
    protected int getLayoutId() {
        // 0 makes dkplayer's base controller inflate no layout, so the bars built in the
        // constructor are the whole controller; dkplayer's own StandardVideoController returns its
        // standard layout here.
        return 0;
    }

    /** Back leaves full screen first. */
    @Override
    public boolean onBackPressed() {
        return mControlWrapper.isFullScreen() && stopFullScreen();
    }

    public void setOnNextListener(OnNextListener listener) {
        this.listener = listener;
    }

    public void setTitleView(String text) {
        title.setText(text);
    }

    public String getTitleView() {
        return title.getText().toString();
    }
}
