/*
 * Runs MainActivity under Robolectric against a local ResourceServer, then drives it by clicking
 * its views and its settings dialog. Each test gets a fresh server on a free port and a fresh
 * activity from start(). Worker threads that fetch lists and pictures need real time, which pump()
 * and waitFor() give them, while idleFor() runs what they post to the paused main looper. The
 * players list and next() expose the media players and the started activities for the checks.
 */
package flc.ast;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.*;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.recyclerview.widget.*;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.stark.more.MoreUiUtil;
import com.sun.net.httpserver.HttpServer;

import flc.ast.activity.*;
import flc.ast.fragment.*;

import java.io.File;
import java.net.URL;
import java.time.Duration;
import java.util.*;
import java.util.function.BooleanSupplier;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

import saefwe.dser.dre.R;
import server.ResourceServer;
import stark.common.basic.base.BaseWebviewActivity;
import stark.common.basic.utils.SPUtil;

/** Runs the launcher over the stand-in resource server and clicks its real views. */
@RunWith(RobolectricTestRunner.class)
public class AppTest {
    /**
     * Every player in creation order; the first looping one is the music, and the newest one is a
     * click sound.
     */
    private final List<MediaPlayer> players = new ArrayList<>();
    private HttpServer server;
    private MainActivity main;

    @Before
    public void start() throws Exception {
        server = ResourceServer.start(new File("stubs/sample"));
        // This must be set before the activity is built: StkResApi.resolveHost puts it in place of
        // resource.example on each request, so the first list fetch already reaches this server.
        System.setProperty("resource.host", "127.0.0.1:" + server.getAddress().getPort());
        // ShadowMediaPlayer rejects data sources that have no MediaInfo; an empty one for every
        // source lets MediaPlayer.create succeed.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idleFor(2000);
    }

    @After
    public void stop() {
        server.stop(0);
    }

    /**
     * The paused main looper runs posted tasks only when its clock is moved forward.
     */
    private static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * The sleep lets worker threads finish and post their results; the idle then runs those posts.
     */
    private static void pump() throws InterruptedException {
        Thread.sleep(50);
        idleFor(50);
    }

    /**
     * At most 200 rounds, about 10 seconds of sleep, and then the assert fails if done is still
     * false.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            pump();
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Settings views belong to the dialog, so an id missing from main is looked up there;
     * idleFor(0) runs what the click posted.
     */
    private void click(int id) {
        View view = main.findViewById(id);
        (view != null ? view : ShadowDialog.getLatestDialog().findViewById(id)).performClick();
        idleFor(0);
    }

    /**
     * Each call consumes the oldest started intent and checks its target class.
     */
    private Intent next(Class<?> expected) {
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static void assertIcons(int drawable, int... ids) {
        for (int id : ids) {
            ImageView icon = ShadowDialog.getLatestDialog().findViewById(id);
            assertEquals(drawable, shadowOf(icon.getDrawable()).getCreatedFromResId());
        }
    }

    /**
     * Returns the view that the built activity passed to setContentView.
     */
    private static View content(Class<? extends Activity> type, Intent intent) {
        return ((ViewGroup) Robolectric.buildActivity(type, intent).setup().get().findViewById(android.R.id.content)).getChildAt(0);
    }

    private MediaPlayer music() {
        return players.stream().filter(MediaPlayer::isLooping).findFirst().get();
    }

    @Test
    public void launcherShowsPagesAndPlaysMusic() {
        // Music is already playing because isOpenMusic defaults to true.
        FragmentManager pages = main.getFragmentManager();
        click(R.id.tabEasy);
        assertTrue(pages.findFragmentById(R.id.flPage) instanceof EasyFragment);
        click(R.id.tabEmoticon);
        assertTrue(pages.findFragmentById(R.id.flPage) instanceof EmoticonFragment);
        assertTrue(music().isPlaying());
        assertNotEquals(0, main.getWindow().getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    @Test
    public void emojiGridFillsFromServerAndKeepsItWhenReplyFails() throws Exception {
        RecyclerView grid = main.findViewById(R.id.rvEmoji);
        waitFor(() -> grid.getChildCount() == 5 && ((ImageView) grid.getChildAt(4)).getDrawable() != null);
        assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        // With the server stopped, h() starts a refresh whose request fails; after 40 pumps the
        // grid must still hold all five items.
        server.stop(0);
        ((SmartRefreshLayout) main.findViewById(R.id.srlEmoji)).h();
        for (int i = 0; i < 40; i++) {
            pump();
        }
        assertEquals(5, grid.getAdapter().getItemCount());
    }

    @Test
    public void tappingCellOpensItsPicture() throws Exception {
        RecyclerView grid = main.findViewById(R.id.rvEmoji);
        waitFor(() -> grid.getChildCount() == 5);
        // Cell 1 sets the static url and starts the details screen, which then downloads that
        // picture.
        grid.getChildAt(1).performClick();
        Intent intent = next(EmojiDetailsActivity.class);
        assertTrue(EmojiDetailsActivity.url.endsWith("/lfo897wX4jI/emoji2.png"));
        ImageView picture = (ImageView) content(EmojiDetailsActivity.class, intent);
        waitFor(() -> picture.getDrawable() != null);
    }

    @Test
    public void pageButtonsOpenTheirScreens() throws Exception {
        click(R.id.iv_emoticon);
        next(MemecollectionActivity.class);
        click(R.id.tabEasy);
        for (int i = 1; i <= 6; i++) {
            // Buttons ivEasyMode1 to ivEasyMode6 are found by name and must open EasyMode1Activity
            // to EasyMode6Activity in turn.
            click(main.getResources().getIdentifier("ivEasyMode" + i, "id", main.getPackageName()));
            next(Class.forName("flc.ast.activity.EasyMode" + i + "Activity"));
        }
    }

    @Test
    public void musicSwitchPausesAndPlaysMusic() {
        click(R.id.iv_setting);
        assertIcons(R.drawable.akai, R.id.switchOption1);
        // Clicking switchOption2 alone must leave the music playing.
        click(R.id.switchOption2);
        assertTrue(music().isPlaying());
        // switchOption1 turns music and effect off together, and the next click turns both back
        // on, each time with the icons and the player to match.
        click(R.id.switchOption1);
        assertFalse(SPUtil.getBoolean(main, "isOpenMusic", true));
        assertFalse(SPUtil.getBoolean(main, "isOpenEffect", true));
        assertIcons(R.drawable.aguan, R.id.switchOption1, R.id.switchOption2);
        assertFalse(music().isPlaying());
        click(R.id.switchOption1);
        assertTrue(SPUtil.getBoolean(main, "isOpenMusic", false));
        assertTrue(SPUtil.getBoolean(main, "isOpenEffect", false));
        assertIcons(R.drawable.akai, R.id.switchOption1, R.id.switchOption2);
        assertTrue(music().isPlaying());
    }

    @Test
    public void soundSwitchPlaysClickOnlyWhileEffectIsOn() {
        click(R.id.tabEasy);
        click(R.id.iv_setting);
        click(R.id.switchOption2);
        // The newest player is the click sound made by switchOption2.
        MediaPlayer sound = players.get(players.size() - 1);
        assertTrue(sound.isPlaying());
        // Two seconds of looper time let that sound end, so the later checks see only whether a
        // new click restarts it.
        idleFor(2000);
        click(R.id.switchOption1);
        click(R.id.switchOption2);
        assertFalse(sound.isPlaying());
        click(R.id.switchOption1);
        click(R.id.switchOption2);
        assertTrue(sound.isPlaying());
    }

    @Test
    public void settingsDialogIgnoresBackFlipsPersonalRecommendAndCloses() {
        click(R.id.iv_setting);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Back must neither dismiss the dialog nor hide flSetting.
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.flSetting).getVisibility());
        click(R.id.switch2);
        assertFalse(MoreUiUtil.isPersonalRecommendOpened());
        assertIcons(R.drawable.aguan, R.id.switch2);
        click(R.id.ivClose);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void aboutFeedbackPrivacyAndTermsOpenTheirPages() throws Exception {
        click(R.id.iv_setting);
        click(R.id.ivAbout);
        next(com.stark.more.about.DefAboutActivity.class);
        String[] pages = {"http://127.0.0.1:" + server.getAddress().getPort() + "/feedback.html",
                "file:///android_asset/privacy.html", "file:///android_asset/terms.html"};
        // A 404 from ResourceServer or a missing asset throws here, so each target page exists.
        new URL(pages[0]).openStream().close();
        main.getAssets().open("privacy.html").close();
        main.getAssets().open("terms.html").close();
        int[] buttons = {R.id.ivOpinions, R.id.ivPrivacy, R.id.ivUser};
        // Buttons and pages pair up by index; each button must open a web screen that loads
        // pages[i].
        for (int i = 0; i < buttons.length; i++) {
            click(buttons[i]);
            WebView web = (WebView) content(BaseWebviewActivity.class, next(BaseWebviewActivity.class));
            assertEquals(pages[i], shadowOf(web).getLastLoadedUrl());
        }
    }
}
