package com.lorrizo.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.lorrizo.app.data.repository.AlbumRepository;
import com.lorrizo.app.data.repository.UserDataRepository;
import com.lorrizo.app.presentation.activity.StartActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the program as a user would: the replacement servers, then StartActivity under
 * Robolectric, following it into the activity it opens, and prints the screen reached. Not a test
 * (surefire's default includes skip this name); run it with
 * {@code mvn -q test -Dtest=ProgramStart -Dsurefire.failIfNoSpecifiedTests=false}, adding
 * {@code -Dlorrizo.demo.login=true} to start logged in to a demo account with one album.
 */
@RunWith(RobolectricTestRunner.class)
public class ProgramStart {

    @Test
    public void start() throws Exception {
        TestServers.start();
        if (Boolean.getBoolean("lorrizo.demo.login")) {
            String userId = TestServers.logInNewUser("demo@example.com", "Demo", "User");
            AlbumRepository.getInstance().addAlbum(userId, UserDataRepository.getInstance().getHash(),
                    "Demo album", new byte[0]).blockingGet();
        }
        Activity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        Intent next = shadowOf(start).getNextStartedActivity();
        FragmentActivity screen = Robolectric.buildActivity(Class.forName(next.getComponent()
                .getClassName()).asSubclass(FragmentActivity.class), next).setup().get();
        long settled = System.currentTimeMillis() + 2000;
        TestServers.awaitUntil(() -> System.currentTimeMillis() > settled);

        System.out.println("activity: " + screen.getClass().getSimpleName());
        System.out.println("fragment: " + screen.getSupportFragmentManager()
                .findFragmentById(R.id.fragment_container).getClass().getSimpleName());
        printTexts(screen.getWindow().getDecorView());
    }

    /** Prints the text of each TextView that is shown and lies on the screen. */
    private static void printTexts(View view) {
        if (view instanceof TextView && view.isShown() && view.getGlobalVisibleRect(new Rect())
                && ((TextView) view).getText().length() > 0) {
            System.out.println("text: " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
