/*
 * Drives the logged-out screens under Robolectric: setUp starts the test servers and reaches the
 * login activity through the start activity with stored user data wiped, and each test then clicks
 * views and drains the main looper by hand. Onboarding is checked by dragging the pager page by
 * page, login by the form's field errors, the server's refusal dialog and the session the server
 * records, and the forgotten password by the reset code the server stores. Dialogs are found as
 * CommonDialog fragments in the activity's fragment manager, and views without ids by a search for
 * their text. startLoggedOut and dialog are package-visible so the sign-up tests reuse them.
 */
package com.lorrizo.app.presentation.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.lorrizo.app.R;
import com.lorrizo.app.TestServers;
import com.lorrizo.app.data.repository.UserDataRepository;
import com.lorrizo.app.presentation.activity.HomeActivity;
import com.lorrizo.app.presentation.activity.LoginActivity;
import com.lorrizo.app.presentation.activity.StartActivity;
import com.lorrizo.app.presentation.fragment.login.LoginFragment;
import com.lorrizo.app.presentation.fragment.login.SignUpValidatePhoneNumberFragment;
import com.lorrizo.app.presentation.view.EditTextWithErrorState;
import com.lorrizo.app.presentation.view.OnboardingItemView;
import com.lorrizo.app.toolchain.dialog.CommonDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** Onboarding, login and the forgotten password, from a logged-out start. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {

    /**
     * Replaced in setUp for each test; the instance helpers read it.
     */
    private LoginActivity mLogin;

    @Before
    public void setUp() {
        TestServers.start();
        // Every test begins on the onboarding screen of a new login activity.
        mLogin = startLoggedOut();
    }

    @Test
    public void onboardingPagesSwipeAndButtonsOpenSignUpAndLogin() {
        ViewPager pager = mLogin.findViewById(R.id.pager);
        // Three onboarding pages, walked in order from page 0.
        assertEquals(3, pager.getAdapter().getCount());
        for (int page = 1; page <= 3; page++) {
            assertEquals(page - 1, pager.getCurrentItem());
            OnboardingItemView shown = null;
            for (int i = 0; i < pager.getChildCount(); i++) {
                OnboardingItemView child = (OnboardingItemView) pager.getChildAt(i);
                // The child whose left edge equals the pager's scroll offset is the page on
                // screen; e.g. with a 480-pixel pager after one swipe the scroll is 480 and the
                // second page, laid out at 480, matches.
                if (child.getLeft() == pager.getScrollX()) {
                    shown = child;
                }
            }
            assertEquals(mLogin.getString(page == 1 ? R.string.item_onboarding_title_1
                            : page == 2 ? R.string.item_onboarding_title_2 : R.string.item_onboarding_title_3),
                    ((TextView) shown.findViewById(R.id.text_title)).getText().toString());
            swipeLeft(pager);
        }
        // The swipe after the last page has nowhere to go, so the item stays at 2.
        assertEquals(2, pager.getCurrentItem());

        click(R.id.button_sign_up);
        assertTrue(current() instanceof SignUpValidatePhoneNumberFragment);
        // Back returns to the onboarding screen; draining the looper lets the pop finish before
        // its login button is clicked.
        mLogin.onBackPressed();
        ShadowLooper.idleMainLooper();
        click(R.id.button_login);
        assertTrue(current() instanceof LoginFragment);
    }

    @Test
    public void loginChecksTheFormAndLandsOnHomeWithTheUsersData() {
        String userId = TestServers.api.createUser("ann@login.example", "secret1", "Ann", "Lee");
        // Counted before the attempts, to show the invalid forms below create no session.
        int sessions = TestServers.api.state().getAsJsonObject("sessions").size();
        click(R.id.button_login);
        EditTextWithErrorState email = mLogin.findViewById(R.id.edit_email);
        EditTextWithErrorState password = mLogin.findViewById(R.id.edit_password);

        // An email without a dotted domain fails the local check, and only that field is marked.
        email.setText("ann@login");
        password.setText("secret1");
        click(R.id.progress_button_login);
        assertTrue(email.isError());
        assertFalse(password.isError());
        email.setText("ann@login.example");
        // A three-character password fails while the email is now clean.
        password.setText("abc");
        click(R.id.progress_button_login);
        assertFalse(email.isError());
        assertTrue(password.isError());
        assertEquals(sessions, TestServers.api.state().getAsJsonObject("sessions").size());

        // A well-formed but wrong password reaches the server, whose refusal arrives as a dialog.
        password.setText("wrong12");
        click(R.id.progress_button_login);
        CommonDialog error = dialog(mLogin);
        assertEquals("Wrong email or password", error.getMessageTextView().getText().toString());
        error.getButton1().performClick();
        // Draining the looper lets the closed dialog leave, so the next dialog() call does not
        // return it.
        ShadowLooper.idleMainLooper();

        password.setText("secret1");
        click(R.id.progress_button_login);
        // A successful login finishes this activity after starting the home.
        TestServers.awaitUntil(() -> mLogin.isFinishing());
        Intent home = shadowOf(mLogin).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        UserDataRepository user = UserDataRepository.getInstance();
        assertTrue(user.isLoggedIn());
        assertEquals(userId, user.getUserId());
        // The server's sessions map keys the stored hash to the user id, so the app holds the
        // session the server made.
        assertEquals(userId, TestServers.api.state().getAsJsonObject("sessions").get(user.getHash()).getAsString());
        assertEquals("Ann", user.getFirstName());
        // The last name given as Lee is read back as LEE.
        assertEquals("LEE", user.getLastName());
    }

    @Test
    public void forgottenPasswordResetsOnTheServerAndShowsTheNewPasswordDialog() {
        String userId = TestServers.api.createUser("bob@login.example", "secret1", "Bob", "Ray");
        click(R.id.button_login);

        // The forgot-password link has no id, so it is found by its text in the whole window.
        withText(mLogin.getWindow().getDecorView(), "Forgot your password?").performClick();
        ShadowLooper.idleMainLooper();
        CommonDialog forgot = dialog(mLogin);
        forgot.getEditTextView1().setText("bob@login");
        forgot.getButton2().performClick();
        ShadowLooper.idleMainLooper();
        // A malformed address is refused locally with the wrong-format dialog.
        assertEquals(mLogin.getString(R.string.dialog_wrong_email_format_title),
                dialog(mLogin).getTitleTextView().getText().toString());
        dialog(mLogin).getButton1().performClick();
        // The user's reset code is still JSON null after the refused attempt.
        assertTrue(user(userId).get("passwordResetCode").isJsonNull());

        withText(mLogin.getWindow().getDecorView(), "Forgot your password?").performClick();
        ShadowLooper.idleMainLooper();
        forgot = dialog(mLogin);
        forgot.getEditTextView1().setText("bob@login.example");
        forgot.getButton2().performClick();
        // Polls for the new-password title rather than using dialog(), which would return the
        // forgot dialog if it were still shown.
        TestServers.awaitUntil(() -> shownDialog(mLogin) != null && shownDialog(mLogin).getTitleTextView().getText().toString()
                .equals(mLogin.getString(R.string.dialog_new_password_title)));
        // getAsString throws on JSON null, so this line fails unless the server now stores a reset
        // code.
        assertNotNull(user(userId).get("passwordResetCode").getAsString());
    }

    // ---------------------------------------------------------------- helpers

    static LoginActivity startLoggedOut() {
        // Wipes the stored user so the start activity sends the app to login, whose intent is read
        // below.
        UserDataRepository.getInstance().wipeData();
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        // Drains posted work so the start activity has launched its next activity before that
        // intent is read.
        ShadowLooper.idleMainLooper();
        Intent next = shadowOf(start).getNextStartedActivity();
        // The login activity is built from the exact intent the start activity sent, extras
        // included.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        ShadowLooper.idleMainLooper();
        return login;
    }

    private static JsonObject user(String userId) {
        return TestServers.api.state().getAsJsonObject("users").getAsJsonObject(userId);
    }

    private void click(int viewId) {
        mLogin.findViewById(viewId).performClick();
        // Drains the main looper after each click so work the click posted has run before the next
        // check.
        ShadowLooper.idleMainLooper();
    }

    private Fragment current() {
        return mLogin.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    /** The last common dialog that is on screen, or null. */
    private static CommonDialog shownDialog(LoginActivity login) {
        // Keeps the last match in the manager's list that is added and not being removed, so a
        // closing dialog is skipped and the newest of several wins.
        CommonDialog last = null;
        for (Fragment fragment : login.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof CommonDialog && fragment.isAdded() && !fragment.isRemoving()) {
                last = (CommonDialog) fragment;
            }
        }
        return last;
    }

    /** The last common dialog on screen, once there is one. */
    static CommonDialog dialog(LoginActivity login) {
        // Waits for any dialog, then looks again, so the one returned is the latest at that
        // moment.
        TestServers.awaitUntil(() -> shownDialog(login) != null);
        return shownDialog(login);
    }

    /** The view showing this text, for views the layout gives no id. */
    private static View withText(View view, String text) {
        // contentEquals compares with the TextView's CharSequence, which need not be a String.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        // Depth-first, the first match wins; null when no view in the tree shows the text.
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = withText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** A finger drag over the pager from right to left, one page wide. */
    private static void swipeLeft(ViewPager pager) {
        pager.beginFakeDrag();
        for (int step = 0; step < 10; step++) {
            // Drags one page in ten steps, each the difference of two rounded tenths, so the steps
            // add up to exactly the width; e.g. a width of 1005 gives steps of 100 and 101 summing
            // to 1005, negative to move left.
            pager.fakeDragBy(-(pager.getWidth() * (step + 1) / 10 - pager.getWidth() * step / 10));
        }
        pager.endFakeDrag();
        // One second of fake time lets the pager settle on the new page after the drag ends.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
    }
}
