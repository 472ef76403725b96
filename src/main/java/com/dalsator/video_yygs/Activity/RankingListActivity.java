/*
 * Shows ranking lists as swipeable tabs. initView picks a random header icon for the current theme
 * and styles the system bars. initData reads the "type" extra, sets the heading and asks
 * PublicPersenter for ranking tags, and onSuccess turns the "tags" JSON array into one
 * PHClassFragment tab per tag. addTab fills fragments and titles in step, so tab i shows fragment
 * i.
 */
package com.dalsator.video_yygs.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.flyco.tablayout.SlidingTabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.dalsator.video_yygs.Base.BaseActivity;
import com.dalsator.video_yygs.MVP.PublicPersenter;
import com.dalsator.video_yygs.MVP.PublicView;
import com.dalsator.video_yygs.R;
import com.dalsator.video_yygs.Util.AttrUtil;
import com.dalsator.video_yygs.Util.PrefsHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class RankingListActivity extends BaseActivity implements PublicView {

    @BindView(R.id.icon)
    ImageView iconImg;
    @BindView(R.id.tab)
    SlidingTabLayout tab;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    public PublicPersenter presenter;
    public String type;
    public String[] tabTitle;
    public ArrayList<Fragment> fragments = new ArrayList<>();
    public List<String> titles = new ArrayList<>();
    @BindView(R.id.title)
    TextView tv_title;
    @BindView(R.id.back)
    ImageView back;
    /**
     * lightIcons is used in theme mode 0, the light theme, and darkIcons otherwise. One icon is
     * picked at random on each initView.
     */
    public int[] lightIcons = {R.mipmap.b_1, R.mipmap.b_2, R.mipmap.b_3, R.mipmap.b_4};
    public int[] darkIcons = {R.mipmap.h_1, R.mipmap.h_2, R.mipmap.h_3, R.mipmap.h_4,
            R.mipmap.h_5};

    @Override
    public int intiLayout() {
        return R.layout.activity_ranking_list;
    }

    @Override
    public void initView() {
        if (PrefsHelper.getInstance(mContext).getThemeMode() == 0) {
            // nextInt(length) gives 0 to length - 1, so 0 to 3 for the light set and 0 to 4 for
            // the dark set.
            iconImg.setImageResource(lightIcons[new Random().nextInt(lightIcons.length)]);
        } else {
            iconImg.setImageResource(darkIcons[new Random().nextInt(darkIcons.length)]);
        }
        // Dark status bar text is used only in the light theme; the navigation bar takes the
        // app_background colour.
        ImmersionBar.with(this).reset().statusBarDarkFont(PrefsHelper.getInstance(mContext).getThemeMode() == 0)
                .navigationBarColorInt(AttrUtil.getAttrColor(mContext, R.attr.app_background)).init();
        ImmersionBar.setTitleBarMarginTop(this, back);
    }

    @Override
    public void initData() {
        // getStringExtra returns null when "type" is absent, and the toString call then throws.
        type = getIntent().getStringExtra("type").toString();
        presenter = new PublicPersenter(this, this);
        presenter.loadRankingTags(type);
        // Any type other than "movie" gets the series heading.
        if (type.equals("movie")) {
            tv_title.setText("豆瓣电影");

        } else {
            tv_title.setText("豆瓣剧集");
        }
    }

    @Override
    public void hideLoading() {
        dismiss();
    }

    @Override
    public void onSuccess(String s, int n) {
        List<String> res = JSON.parseObject(s).getJSONArray("tags").toJavaList(String.class);
        // Tags are added in JSON order; an empty array leaves no tabs.
        res.forEach(str -> {
            addTab(str);
        });
        tabTitle = titles.toArray(new String[titles.size()]);
        tab.setViewPager(viewpager, tabTitle, this, fragments);
    }

    public final void addTab(String tag) {
        PHClassFragment fragment = PHClassFragment.newInstance(tag);
        fragments.add(fragment);
        titles.add(tag);
    }

    /**
     * Load failures show nothing.
     */
    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void showLoading() {
        show("加载中...");
    }

    @OnClick({R.id.back, R.id.title})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            // A title tap is accepted but does nothing.
            case R.id.title:
                break;
        }
    }
}
