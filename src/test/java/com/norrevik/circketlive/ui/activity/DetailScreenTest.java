package com.norrevik.circketlive.ui.activity;

import static com.norrevik.circketlive.ApiServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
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

@RunWith(RobolectricTestRunner.class)
public class DetailScreenTest {
    private static final String SCORE = "{\"score\":\"India 120/4 (18.2 ov, Rao 40*, Das 12*, Lamichhane 1/22)\"}";

    @Rule
    public final ApiServer api = new ApiServer();
    private final Application app = RuntimeEnvironment.getApplication();

    private DetailScreen startAndLoad() {
        Intent intent = new Intent(app, DetailScreen.class).putExtra("uniqueId", "11").putExtra("title", "India v Nepal");
        DetailScreen screen = Robolectric.buildActivity(DetailScreen.class, intent).setup().get();
        waitFor(() -> screen.findViewById(R.id.detail_progress).getVisibility() == View.GONE);
        return screen;
    }

    private static String text(DetailScreen screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheMatchScoreInParts() {
        api.reply(200, SCORE);
        DetailScreen screen = startAndLoad();

        assertEquals("GET /api/cricketScore?unique_id=11 ", api.requests.get(0));
        assertEquals("India v Nepal", text(screen, R.id.detail_country));
        assertEquals("18.2 ", text(screen, R.id.over));
        assertEquals(" Rao 40*", text(screen, R.id.player1_score));
        assertEquals(" Das 12*", text(screen, R.id.player2_score));
        assertEquals(" Lamichhane 1/22)", text(screen, R.id.bolwer_avg));
    }

    @Test
    public void refreshAsksAgainAndReportsErrors() {
        api.reply(200, SCORE).reply(500, "{}");
        DetailScreen screen = startAndLoad();

        screen.findViewById(R.id.detail_refresh).performClick();
        waitFor(() -> "something_wrong".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(2, api.requests.size());
        assertEquals(View.GONE, screen.findViewById(R.id.detail_progress).getVisibility());

        ApiServer.cutNetwork();
        screen.findViewById(R.id.detail_refresh).performClick();
        assertEquals(app.getString(R.string.internet_connection), ShadowToast.getTextOfLatestToast());
        assertEquals(2, api.requests.size());

        assertTrue(shadowOf(screen).clickMenuItem(R.id.action_settings));
    }
}
