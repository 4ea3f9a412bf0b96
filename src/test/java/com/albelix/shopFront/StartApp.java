package com.albelix.shopFront;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.albelix.StandInTestCase;
import com.albelix.myfitapplib.R;

import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as Android would, under Robolectric (README: mvn test -Dtest=StartApp): the backend
 * stand-in, then the launcher activity, bare. Once the loads finish it prints what the screen shows
 * and writes target/shopfront-featured.png; then it opens Discover, taps a tag and does the same
 * (target/shopfront-discover.png). Not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w390dp-h800dp-xhdpi")
public class StartApp extends StandInTestCase {

    @Test
    public void start() throws Exception {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        ShopFrontActivity activity = Robolectric.buildActivity(ShopFrontActivity.class, launcher).setup().get();
        View screen = activity.getWindow().getDecorView();
        // The first section_items is on Featured and the first tag_rows is on Discover, so both
        // pages have loaded.
        waitFor(() -> screen.findViewById(R.id.section_items) != null && screen.findViewById(R.id.tag_rows) != null);
        show(screen, "target/shopfront-featured.png");

        ViewGroup tabs = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.sliding_tabs)).getChildAt(0);
        tabs.getChildAt(0).performClick();
        // Lets the pager's scroll to Discover finish, so the taps below reach the tags it shows.
        frames(screen);
        ViewGroup tagRows = screen.findViewById(R.id.tag_rows);
        ((ViewGroup) tagRows.getChildAt(0)).getChildAt(0).performClick();
        waitFor(() -> screen.findViewById(R.id.goButtonLoader).getVisibility() == View.GONE);
        show(screen, "target/shopfront-discover.png");
    }

    /**
     * Draws the screen for a second of the app's clock, as the device would, so the pager's scroll ends.
     */
    private static void frames(View screen) {
        // Fifty frames of 20 ms give one second of looper clock.
        Canvas canvas = new Canvas(Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 50; i++) {
            screen.draw(canvas);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    private static void show(View screen, String png) throws Exception {
        System.out.println("== The screen (" + png + ")");
        print(screen);
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(png)) {
            // The quality argument is ignored for PNG, which is lossless.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static void print(View view) {
        // False for views not on screen, so hidden or off-page subtrees print nothing.
        if (!view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            // Newlines become spaces, so a tab title such as " \nDiscover" prints on one line,
            // trimmed.
            System.out.println(((TextView) view).getText().toString().replace('\n', ' ').trim());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
