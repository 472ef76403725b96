/*
 * Plays one title's episodes with a danmaku overlay. initView builds the controller, initData
 * reads the "detalbean" extra and requests episodes from PublicPersenter, and onSuccess turns the
 * "list" JSON into episodeBeans, one per source. onSuccess then copies the chosen source's
 * episodes into gatherList, builds both adapters and starts playback. Each play path (episode
 * pick, source switch, player switch, next episode) sets selectIndex, episodeIndex and progress,
 * then calls playSelectedEpisode, which needs controller, detalbean and both adapters in place.
 * ControlListener, ItemSelectListener, StateListener and DanmakuLoadCallback work on this state
 * through public fields.
 */
package com.dalsator.video_yygs.Activity;

import android.Manifest;
import android.app.DownloadManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.dalsator.video_yygs.Adapter.PlayNumAdapter;
import com.dalsator.video_yygs.Adapter.PlayptAdapter;
import com.dalsator.video_yygs.Base.BaseActivity;
import com.dalsator.video_yygs.Bean.DetailBean;
import com.dalsator.video_yygs.Bean.EpisodeBean;
import com.dalsator.video_yygs.Bean.InfoBean;
import com.dalsator.video_yygs.Interface.OnClickDetailItemListener;
import com.dalsator.video_yygs.Interface.OnClickItemListener;
import com.dalsator.video_yygs.MVP.PublicPersenter;
import com.dalsator.video_yygs.MVP.PublicView;
import com.dalsator.video_yygs.R;
import com.dalsator.video_yygs.View.AdItemView;
import com.dalsator.video_yygs.View.MyDanmakuView;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.List;

import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;

import np.dcc.protect.EntryPoint;

import xyz.doikki.videocontroller.StandardVideoController;
import xyz.doikki.videoplayer.ijk.IjkPlayerFactory;
import xyz.doikki.videoplayer.player.AndroidMediaPlayerFactory;
import xyz.doikki.videoplayer.player.VideoView;

public class PlayActivity extends BaseActivity implements PublicView, OnClickDetailItemListener {

    @BindView(R.id.player)
    TextView player;
    @BindView(R.id.text)
    TextView text;
    @BindView(R.id.selectNum)
    TextView selectNum;
    @BindView(R.id.itd)
    TextView itd;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.recyclerNum)
    RecyclerView recyclerNum;

    /**
     * playptAdapter lists episodeBeans, the sources, and playNumAdapter lists gatherList, the
     * current source's episodes; both are created in onSuccess and are null before it.
     */
    public PlayptAdapter playptAdapter;
    public PlayNumAdapter playNumAdapter;
    /**
     * selectIndex indexes episodeBeans and episodeIndex indexes gatherList; both start at 0, and
     * episodeIndex is kept across a source switch.
     */
    public int selectIndex;
    public int episodeIndex;
    /**
     * 0 means the system player and 1 the ijk player, as the player button sets it; it starts at
     * 0.
     */
    public int type;
    public String sourceId;
    public List<EpisodeBean> episodeBeans;
    @BindView(R.id.exo_play)
    VideoView yygPlayer;
    @BindView(R.id.ad)
    AdItemView ad;
    @BindView(R.id.e)
    RelativeLayout e;
    @BindView(R.id.n)
    RelativeLayout n;
    @BindView(R.id.c)
    LinearLayout c;
    @BindView(R.id.d)
    RelativeLayout d;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.share)
    LinearLayout share;
    @BindView(R.id.a)
    View a;
    public boolean isReady = true;
    /**
     * Minimum gap in milliseconds between two accepted source switches. ItemSelectListener locks
     * episode picks for the same time.
     */
    public static final long CLICK_INTERVAL = 3000L;

    public StandardVideoController controller;
    public boolean isFullScreen;

    @BindView(R.id.screen)
    LinearLayout screen;
    @BindView(R.id.download)
    LinearLayout download;
    @BindView(R.id.collect)
    LinearLayout collect;
    @BindView(R.id.route)
    LinearLayout route;
    public DetailBean.ListBean detalbean;
    public PublicPersenter publicPersenter;
    /**
     * Resume point in whole seconds, multiplied by 1000 when passed to the player and the danmaku
     * view.
     */
    public long progress;
    @BindView(R.id.rus)
    LinearLayout rus;
    @BindView(R.id.ru)
    TextView ru;
    @BindView(R.id.danm_No)
    ImageView showDiscuss;
    @BindView(R.id.dm_layout)
    LinearLayout dm_layout;
    @BindView(R.id.danm_txt)
    TextView danm_txt;
    public String sourceName;
    public MyDanmakuView danmakuView;
    /**
     * Filled in place with clear and addAll; the same list object goes to PlayNumAdapter and
     * SelectNumFragment.
     */
    public List<EpisodeBean.GatherListBean> gatherList = new ArrayList<EpisodeBean.GatherListBean>();

    /**
     * Time of the last accepted source switch in ms; the starting 0 lets the first switch through.
     */
    public long lastClickTime = 0L;

    /**
     * Both fragments are created once and shown again on each request.
     */
    public SelectNumFragment selectNumFragment = new SelectNumFragment();
    public SearchFragment searchFragment = new SearchFragment();

    public boolean canSelectEpisode = true;
    public boolean canToggleDanmaku = true;

    public OnClickItemListener sourceClickListener = new OnClickItemListener() {
        @Override
        public void onItemClick(int index, String s) {

            // Example: with the last switch at 10000 ms, a tap at 12000 gives 2000 < 3000 and is
            // rejected, while one at 13000 passes and becomes the new lastClickTime.
            long currentTime = System.currentTimeMillis();
            if (currentTime - lastClickTime < CLICK_INTERVAL) {
                showToast("不可频繁切换,请稍后！");
                return;
            }
            lastClickTime = currentTime;
            selectIndex = index;
            // The outgoing source's position is kept, so the new source resumes at the same
            // second; integer division turns 65432 ms into 65.
            progress = yygPlayer.getCurrentPosition() / 1000;
            // episodeIndex is not reset, so the new source must hold at least episodeIndex + 1
            // episodes or playSelectedEpisode throws.
            gatherList.clear();
            // index must be a valid index into episodeBeans, or this throws IndexOutOfBoundsException.
            gatherList.addAll(episodeBeans.get(index).getGatherList());
            // Called only after gatherList holds the new source's episodes.
            playSelectedEpisode();
            selectNum.setText("全" + gatherList.size() + "集>");
        }
    };

    // share text template, %s is the video name
    public String shareText = "\u6211\u6b63\u5728\u89c2\u770b %s\ud83c\udf7f\ud83d\udcfa \u63d0\u4f9b\u6700\u65b0\u70ed\u95e8\u7535\u5f71\u548c\u7535\u89c6\u5267\uff0c\u753b\u8d28\u6e05\u6670\uff0c\u5185\u5bb9\u4e30\u5bcc\u3002\u65e0\u9700\u4ed8\u8d39\uff0c\u968f\u65f6\u968f\u5730\u7545\u4eab\u5f71\u89c6\u76db\u5bb4\u3002\u5feb\u6765\u4e0b\u8f7d\u4e00\u8d77\u89c2\u770b\u5427\uff01\ud83d\udc49  #\u514d\u8d39\u5f71\u89c6 #\u9ad8\u6e05\u89c2\u5f71";
    public JSONArray jsonArray = null;

    // registers the protected native implementations of this class
    static {
        EntryPoint.stub(24);
    }

    /**
     * Clears the selected flag on a source and on each of its episodes.
     */
    public static void deselectAllGathers(EpisodeBean bean) {
        bean.setIsclick(false);
        bean.getGatherList().forEach(g -> g.setIsclick(false));
    }

    /**
     * Sets a 16:9 height from the system display width: 1080 px wide gives 1080 / 1920 * 1080 =
     * 607.5, truncated to 607. The cast needs the player's parent to be a LinearLayout.
     */
    public final void adjustVideoHeight() {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) yygPlayer.getLayoutParams();
        int screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
        int videoWidth = 1920;
        int videoHeight = 1080;
        params.height = (int) ((float) screenWidth / videoWidth * videoHeight);
        yygPlayer.setLayoutParams(params);
    }

    public final void enablePlayButton() {
        player.setEnabled(true);
    }

    public final void showDanmakuError() {
        showToast("弹幕解析错误！");
    }

    /**
     * Stops and releases the current danmaku before parsing, then re-serializes the "danmuku"
     * array and hands its bytes to the view's parser. Any failure, including a missing array, is
     * reported by a toast posted to the main looper, so the call may come from a worker thread.
     */
    public final void parseDanmaku(String jsonData) {
        try {
            danmakuView.stopDanmaku();
            danmakuView.release();
            JSONObject jsonObject = JSON.parseObject(jsonData);
            JSONArray danmuku = jsonObject.getJSONArray("danmuku");
            String jsonString = danmuku.toJSONString();
            ByteArrayInputStream stream = new ByteArrayInputStream(jsonString.getBytes());
            BaseDanmakuParser parser = danmakuView.createParser(stream);
            danmakuView.prepareDanmaku(parser);
        } catch (Exception e) {
            new Handler(Looper.getMainLooper()).post(() -> showDanmakuError());
        }
    }

    /**
     * Pauses local playback before the ScreenFragment dialog opens.
     */
    public final void showScreenDialog() {
        com.nesp.android.cling.a.b = yygPlayer.getmUrl();
        yygPlayer.pause();
        ScreenFragment screenFragment = new ScreenFragment();
        screenFragment.show(getSupportFragmentManager(), "");
    }

    public final void setReady() {
        isReady = true;
    }

    public native void E();

    public void savePositionAndRelease() {
        // Keeps the resume point in seconds and frees the player, so that playSelectedEpisode()
        // starts anew.
        progress = yygPlayer.getCurrentPosition() / 1000;
        yygPlayer.release();
    }

    public native void G();

    public native void H();

    public native void J(String p0, String p1);

    public native void K();

    public native void L();

    public native void M();

    public final native void P(InfoBean.DataBean.JiexiDataListBean p0);

    /**
     * Does nothing on the last episode: with 10 episodes and episodeIndex 9, 9 + 1 < 10 is false.
     * Otherwise the next episode starts at 0 s.
     */
    public void playNextEpisode() {
        if (episodeIndex + 1 < gatherList.size()) {
            progress = 0;
            episodeIndex++;
            playSelectedEpisode();
        }
    }

    /**
     * Preconditions: episodeIndex < gatherList.size(), selectIndex < episodeBeans.size(), and
     * detalbean, controller and both adapters set.
     */
    public void playSelectedEpisode() {
        EpisodeBean.GatherListBean gather = gatherList.get(episodeIndex);
        // Marks left from the previous choice are cleared on every source before the current
        // source and episode are marked.
        for (EpisodeBean bean : episodeBeans) {
            deselectAllGathers(bean);
        }
        episodeBeans.get(selectIndex).setIsclick(true);
        gather.setIsclick(true);
        playptAdapter.notifyDataSetChanged();
        playNumAdapter.notifyDataSetChanged();
        sourceName = episodeBeans.get(selectIndex).name;
        controller.setTitleView(detalbean.name + " " + gather.title);
        text.setText(detalbean.name + "，" + sourceName + "，" + gather.title);
        // Released first so the new URL and start position apply to a newly prepared player.
        yygPlayer.release();
        yygPlayer.setUrl(gather.url);
        // Seconds to milliseconds: progress 65 skips to 65000 ms, and progress 0 starts from the
        // beginning.
        yygPlayer.skipPositionWhenPlay((int) (1000 * progress));
        yygPlayer.start();
        // The string from PublicPersenter.url goes straight to onResult on this thread; the
        // episode number is 1-based, so episodeIndex 0 is sent as ep "1".
        new DanmakuLoadCallback(this).onResult(PublicPersenter.url(this, "danmaku", "id", detalbean.id,
                "ep", String.valueOf(episodeIndex + 1)), episodeIndex);
    }

    public native void Z();

    @Override
    public native void a(int p0, DetailBean.ListBean p1);

    /**
     * Hands the fragment the shared gatherList and a new ItemSelectListener before each show.
     */
    public void showSelectNum(int columns) {
        selectNumFragment.columns = columns;
        selectNumFragment.gatherList = gatherList;
        selectNumFragment.onClickItemListener = new ItemSelectListener(this);
        selectNumFragment.show(getSupportFragmentManager(), "selectNumFragment");
    }

    public native void c0(int p0);

    @Override
    public native void d(String p0, String p1, int p2);

    @Override
    public void hideLoading() {
        dismiss();
    }

    @Override
    public void initData() {
        // The "detalbean" extra must be present, since its name is read at once.
        detalbean = (DetailBean.ListBean) getIntent().getSerializableExtra("detalbean");
        name.setText(detalbean.name);
        publicPersenter = new PublicPersenter(this, this);
        publicPersenter.loadEpisodes(detalbean.id);
    }

    @Override
    public void initView() {
        // The controller is wired with ControlListener and the danmaku view before being attached
        // to yygPlayer; d() at the end applies the stored danmaku settings once danmakuView
        // exists.
        controller = new StandardVideoController(this);
        ControlListener controlListener = new ControlListener(this);
        controller.setOnNextListener(controlListener);
        danmakuView = new MyDanmakuView(this);
        controller.addControlComponent(danmakuView);
        yygPlayer.setVideoController(controller);
        yygPlayer.addOnStateChangeListener(new StateListener(this));
        adjustVideoHeight();
        recycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recyclerNum.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        controlListener.d();
    }

    @Override
    public int intiLayout() {
        return R.layout.activity_play;
    }

    @Override
    public void onBackPressed() {
        // Leaves full screen first.
        if (!yygPlayer.onBackPressed()) {
            super.onBackPressed();
        }
    }

    @OnClick({2131363300, 2131362440, 2131362279, 2131363536, 2131363296, 2131363249, 2131363336, 2131362285,
            2131363308, 2131362237, 2131363342, 2131362254, 2131361886})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ad:
                ad.setVisibility(View.GONE);
                break;
            case R.id.collect:
                // Only flips the button's selected state and shows a toast.
                collect.setSelected(!collect.isSelected());
                showToast(collect.isSelected() ? "已收藏" : "已取消收藏");
                break;
            case R.id.danm_No:
            case R.id.dm_layout:
                new ControlListener(this).b(showDiscuss, danm_txt);
                break;
            case R.id.download:
                // Request code 1; onRequestPermissionsResult enqueues the current episode's
                // download once storage access is granted.
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                break;
            case R.id.itd:
            case R.id.text:
                // Toggles the description between one line and unlimited lines.
                text.setMaxLines(text.getMaxLines() == 1 ? Integer.MAX_VALUE : 1);
                break;
            case R.id.player:
                // Switches between the system player and the ijk player, keeping the position.
                type = 1 - type;
                yygPlayer.setPlayerFactory(type == 1 ? new IjkPlayerFactory() : AndroidMediaPlayerFactory.create());
                player.setText(type == 1 ? "IJK" : "系统");
                // The position is saved before release, so the episode resumes at the same second
                // under the new player.
                savePositionAndRelease();
                playSelectedEpisode();
                break;
            case R.id.route:
                // The same source list as the controller's 播放源 button.
                new ControlListener(this).c(controller.findViewById(com.github.tvbox.osc.lemon.mobilf2pp.R.id.bfy));
                break;
            case R.id.rus:
                searchFragment.show(getSupportFragmentManager(), "searchFragment");
                break;
            case R.id.screen:
                showScreenDialog();
                break;
            case R.id.selectNum:
                showSelectNum(2);
                break;
            case R.id.share:
                // The %s in shareText takes the title's name.
                Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain")
                        .putExtra(Intent.EXTRA_TEXT, String.format(shareText, detalbean.name));
                startActivity(Intent.createChooser(intent, "分享"));
                break;
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Landscape counts as full screen; the 16:9 height is recomputed from the new width only
        // on return to portrait.
        isFullScreen = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE;
        if (!isFullScreen) {
            adjustVideoHeight();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        yygPlayer.release();
        danmakuView.release();
    }

    @Override
    public void onError(Throwable e) {
        showToast("加载失败");
    }

    @Override
    public void onPause() {
        super.onPause();
        yygPlayer.pause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result array, as from a cancelled request, counts as denied.
        if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            showToast("没有存储权限");
            return;
        }
        // Uses the episode selected when the result arrives, with the title name plus episode
        // title as the download title.
        EpisodeBean.GatherListBean gather = gatherList.get(episodeIndex);
        ((DownloadManager) getSystemService(DOWNLOAD_SERVICE)).enqueue(new DownloadManager.Request(Uri.parse(gather.url))
                .setTitle(detalbean.name + " " + gather.title));
        showToast("已加入下载：" + detalbean.name + " " + gather.title);
    }

    @Override
    public void onResume() {
        super.onResume();
        yygPlayer.resume();
    }

    @Override
    public void onSuccess(String s, int n) {
        // An empty "list" makes episodeBeans.get(selectIndex) throw; selectIndex is 0 on the first
        // load, so the first source plays.
        jsonArray = JSON.parseObject(s).getJSONArray("list");
        episodeBeans = jsonArray.toJavaList(EpisodeBean.class);
        gatherList.clear();
        gatherList.addAll(episodeBeans.get(selectIndex).getGatherList());
        playptAdapter = new PlayptAdapter(episodeBeans, sourceClickListener);
        recycler.setAdapter(playptAdapter);
        playNumAdapter = new PlayNumAdapter(gatherList, new ItemSelectListener(this));
        recyclerNum.setAdapter(playNumAdapter);
        selectNum.setText("全" + gatherList.size() + "集>");
        // episodeIndex is 0 unless set earlier, so the first load plays the first episode from 0
        // s.
        playSelectedEpisode();
    }

    @Override
    public void showLoading() {
        show("加载中...");
    }
}
