/*
 * Robolectric tests of the ranking screen against the stub server, opened with a "type" extra.
 * Each test starts the server with 1000 ms media and launches the activity. Server answers arrive
 * off the main thread, so the tests poll the main looper with Host.waitFor until the screen is
 * filled. title() and tabs() read the header text and the tab titles.
 */
package com.dalsator.video_yygs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.Context;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.dalsator.video_yygs.Activity.PHClassFragment;
import com.dalsator.video_yygs.Activity.RankingListActivity;
import com.flyco.tablayout.SlidingTabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class RankingTest {

    @Before
    public void server() throws Exception {
        Host.start(1000);
    }

    private static String title(RankingListActivity activity) {
        return ((TextView) activity.findViewById(R.id.title)).getText().toString();
    }

    /**
     * Joins the tab titles with single spaces, and trim drops the trailing one; tabs 热门 and 经典
     * give "热门 经典".
     */
    private static String tabs(RankingListActivity activity) {
        SlidingTabLayout tab = activity.findViewById(R.id.tab);
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < tab.getTabCount(); i++) {
            out.append(tab.getTitleView(i).getText()).append(' ');
        }
        return out.toString().trim();
    }

    @Test
    public void movieShowsLoadingThenOneTabPerTagAndTheTagsRankedTitles() throws Exception {
        RankingListActivity activity = Host.launch(RankingListActivity.class, "type", "movie").get();
        assertEquals("豆瓣电影", title(activity));
        // The loading dialog is read right after launch, before any waitFor has let server answers
        // be handled.
        assertTrue(Host.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("加载中..."));
        Host.waitFor(() -> activity.tabTitle != null);
        assertEquals("热门 经典", tabs(activity));
        PHClassFragment first = (PHClassFragment) activity.fragments.get(0);
        // The first fragment fills from its own request, so the wait is for three rows, not only
        // for the adapter.
        Host.waitFor(() -> first.adapter != null && first.adapter.getCount() == 3);
        // Rows read "rank. title  rate", with two spaces before the rate; the ranks follow the
        // stub server's best-rated-first order.
        assertEquals("1. 霸王别姬  9.6", first.adapter.getItem(0));
        assertEquals("3. 大话西游之大圣娶亲  9.2", first.adapter.getItem(2));
        assertTrue(!ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void otherTypeGetsTheSeriesTitleAndItsOwnTags() throws Exception {
        RankingListActivity activity = Host.launch(RankingListActivity.class, "type", "tv").get();
        assertEquals("豆瓣剧集", title(activity));
        Host.waitFor(() -> activity.tabTitle != null);
        assertEquals("国产剧 美剧", tabs(activity));
    }

    @Test
    public void serverErrorLeavesNoTabs() throws Exception {
        // StubServer answers 404 for a type with no tags in its data, and the test uses "anime"
        // for that error. The wait is for the loading dialog to close.
        RankingListActivity activity = Host.launch(RankingListActivity.class, "type", "anime").get();
        Host.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals("豆瓣剧集", title(activity));
        assertEquals(0, ((SlidingTabLayout) activity.findViewById(R.id.tab)).getTabCount());
    }

    @Test
    public void backClosesTheScreenAndTheTitleDoesNothing() {
        // Nothing here waits on the server, so only the click handling of title and back is
        // tested.
        RankingListActivity activity = Host.launch(RankingListActivity.class, "type", "movie").get();
        Host.click(activity.findViewById(R.id.title));
        assertTrue(!activity.isFinishing());
        Host.click(activity.findViewById(R.id.back));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void headerIconComesFromTheThemeModesSet() {
        RankingListActivity light = Host.launch(RankingListActivity.class, "type", "movie").get();
        int icon = shadowOf(((ImageView) light.findViewById(R.id.icon)).getDrawable()).getCreatedFromResId();
        assertTrue(java.util.Arrays.stream(light.lightIcons).anyMatch(id -> id == icon));
        // commit writes theme_mode 1 at once, so the second launch reads it while the first used
        // the default; Robolectric resets preferences between tests.
        RuntimeEnvironment.getApplication().getSharedPreferences("settings", Context.MODE_PRIVATE).edit()
                .putInt("theme_mode", 1).commit();
        RankingListActivity dark = Host.launch(RankingListActivity.class, "type", "movie").get();
        int darkIcon = shadowOf(((ImageView) dark.findViewById(R.id.icon)).getDrawable()).getCreatedFromResId();
        assertTrue(java.util.Arrays.stream(dark.darkIcons).anyMatch(id -> id == darkIcon));
    }
}
