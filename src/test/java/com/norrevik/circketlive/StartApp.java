package com.norrevik.circketlive;

import static com.norrevik.circketlive.ApiServer.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.norrevik.circketlive.Util.Constants;
import com.norrevik.circketlive.ui.activity.DetailScreen;
import com.norrevik.circketlive.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

/**
 * Starts the app, with Robolectric as its host, against the cricket API stand-in (stubs/): the
 * launcher activity, then a tap on the first card. Run on request only, as README says;
 * -Dcricket.api sets the stand-in's address.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws IOException {
        String api = System.getProperty("cricket.api", "http://127.0.0.1:8321");
        Constants.BASE_URL = api + "/api/cricket/";
        Constants.DETAIL_URL = api + "/api/cricketScore?unique_id=";

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = (RecyclerView) main.findViewById(R.id.detail_list);
        waitFor(() -> list.getChildCount() > 0);
        for (int i = 0; i < list.getChildCount(); i++) {
            System.out.println("card: " + text(list.getChildAt(i), R.id.main_card_id));
        }
        save(main, "target/main.png");

        list.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        DetailScreen detail = Robolectric.buildActivity(DetailScreen.class, intent).setup().get();
        waitFor(() -> detail.findViewById(R.id.detail_progress).getVisibility() == View.GONE);
        View screen = detail.getWindow().getDecorView();
        System.out.println("title: " + text(screen, R.id.detail_country));
        System.out.println("over: " + text(screen, R.id.over));
        System.out.println("score:" + text(screen, R.id.player1_score) + " |" + text(screen, R.id.player2_score)
                + " |" + text(screen, R.id.bolwer_avg));
        save(detail, "target/detail.png");
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static void save(Activity activity, String name) throws IOException {
        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(name)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen saved: " + name);
    }
}
