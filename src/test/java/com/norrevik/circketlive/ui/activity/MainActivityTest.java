package com.norrevik.circketlive.ui.activity;

import static com.norrevik.circketlive.ApiServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.norrevik.circketlive.ApiServer;
import com.norrevik.circketlive.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    static final String TWO_MATCHES = "{\"provider\":{\"source\":\"test\"},\"data\":["
            + "{\"unique_id\":\"11\",\"title\":\"India v Nepal\",\"description\":\"India 120/4 v Nepal\"},"
            + "{\"unique_id\":\"12\",\"title\":\"Chile v Peru\",\"description\":\"Chile 80/2 v Peru\"}]}";
    static final String ONE_MATCH = "{\"data\":[{\"unique_id\":\"13\",\"title\":\"Fiji v Oman\","
            + "\"description\":\"Fiji 33/1 v Oman\"}]}";

    @Rule
    public final ApiServer api = new ApiServer();
    private final Application app = RuntimeEnvironment.getApplication();

    private MainActivity startWithCards(int cards) {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> list(activity).getChildCount() == cards);
        return activity;
    }

    private static RecyclerView list(MainActivity activity) {
        return (RecyclerView) activity.findViewById(R.id.detail_list);
    }

    private static String card(MainActivity activity, int position) {
        return ((TextView) list(activity).getChildAt(position).findViewById(R.id.main_card_id)).getText().toString();
    }

    @Test
    public void showsOneCardPerMatch() {
        api.reply(200, TWO_MATCHES);
        MainActivity activity = startWithCards(2);

        assertEquals("GET /api/cricket/ ", api.requests.get(0));
        assertEquals("India 120/4 v Nepal", card(activity, 0));
        assertEquals("Chile 80/2 v Peru", card(activity, 1));
        assertEquals(View.GONE, activity.findViewById(R.id.main_screen_progress).getVisibility());
    }

    @Test
    public void noNetworkToastsWithoutRequest() {
        ApiServer.cutNetwork();
        Robolectric.buildActivity(MainActivity.class).setup();

        assertEquals(app.getString(R.string.internet_connection), ShadowToast.getTextOfLatestToast());
        assertTrue(api.requests.isEmpty());
    }

    @Test
    public void serverErrorToastsLoadingAndAsksAgain() {
        api.reply(500, "{}").reply(200, TWO_MATCHES);
        startWithCards(2);

        assertTrue(ShadowToast.showedToast("Loading..."));
        assertEquals(2, api.requests.size());
    }

    @Test
    public void reloadShowsTheNewAnswerWithTheSameSpacing() {
        api.reply(200, TWO_MATCHES).reply(200, ONE_MATCH);
        MainActivity activity = startWithCards(2);
        View first = list(activity).getChildAt(0);
        int top = first.getTop(), left = first.getLeft();

        assertTrue(shadowOf(activity).clickMenuItem(R.id.next));
        waitFor(() -> list(activity).getChildCount() == 1);

        assertEquals(2, api.requests.size());
        assertEquals("Fiji 33/1 v Oman", card(activity, 0));
        assertEquals(top, list(activity).getChildAt(0).getTop());
        assertEquals(left, list(activity).getChildAt(0).getLeft());
    }

    @Test
    public void toolbarToggleOpensAndClosesTheDrawer() {
        api.reply(200, TWO_MATCHES);
        MainActivity activity = startWithCards(2);
        DrawerLayout drawer = (DrawerLayout) activity.findViewById(R.id.drawer_layout);

        toggle(activity, R.string.drawer_open);
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        toggle(activity, R.string.drawer_close);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
    }

    private static void toggle(MainActivity activity, int description) {
        ArrayList<View> found = new ArrayList<>();
        activity.findViewById(R.id.app_bar).findViewsWithText(found, activity.getString(description),
                View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        found.get(0).performClick();
        // Robolectric draws no frames by itself: draw them, so the drawer's slide runs to its end.
        Canvas canvas = new Canvas(Bitmap.createBitmap(320, 480, Bitmap.Config.ARGB_8888));
        for (int frame = 0; frame < 60; frame++) {
            activity.getWindow().getDecorView().draw(canvas);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
    }

    @Test
    public void tappingACardOpensItsMatchAfter300ms() {
        api.reply(200, TWO_MATCHES);
        MainActivity activity = startWithCards(2);

        list(activity).getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(299));
        assertNull(shadowOf(app).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));

        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(DetailScreen.class.getName(), intent.getComponent().getClassName());
        assertEquals("12", intent.getStringExtra("uniqueId"));
        assertEquals("Chile v Peru", intent.getStringExtra("title"));
    }
}
