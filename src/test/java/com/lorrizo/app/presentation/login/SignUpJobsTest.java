/*
 * Drives both sign-up steps under Robolectric from a logged-out login activity: setUp reuses
 * LoginJobsTest.startLoggedOut, grants gallery read access and opens the phone step. The phone
 * step is checked for country search, the terms and number checks, the policy links and the
 * server's refusal of a number in use, and it hands its phone data to the data step. The data-step
 * tests fill the form, take an avatar from the gallery or the camera, run the crop library's
 * activity and feed its result back, then check the user record, the uploaded avatar and the
 * session on the test servers. Dialogs come from LoginJobsTest.dialog, and every click drains the
 * main looper.
 */
package com.lorrizo.app.presentation.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.lorrizo.app.R;
import com.lorrizo.app.TestServers;
import com.lorrizo.app.data.repository.LoginRepository;
import com.lorrizo.app.data.repository.UserDataRepository;
import com.lorrizo.app.presentation.activity.HomeActivity;
import com.lorrizo.app.presentation.activity.LoginActivity;
import com.lorrizo.app.presentation.fragment.login.SignUpEnterDataFragment;
import com.lorrizo.app.presentation.fragment.login.SignUpSelectCountryFragment;
import com.lorrizo.app.presentation.fragment.login.SignUpValidatePhoneNumberFragment;
import com.lorrizo.app.presentation.model.PhoneNumberData;
import com.lorrizo.app.presentation.view.EditTextWithErrorState;
import com.lorrizo.app.toolchain.dialog.CommonDialog;
import com.yalantis.ucrop.UCropActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/** The two sign-up steps and the support mail, from a logged-out start. */
@RunWith(RobolectricTestRunner.class)
public class SignUpJobsTest {

    /**
     * Set by setUp, which leaves the phone step on screen when a test begins.
     */
    private LoginActivity mLogin;

    @Before
    public void setUp() {
        TestServers.start();
        mLogin = LoginJobsTest.startLoggedOut();
        // Granted before any test picks an avatar from the gallery.
        shadowOf(mLogin.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        click(R.id.button_sign_up);
    }

    @Test
    public void phoneStepPicksACountryChecksTermsAndNumberThenOpensTheDataStep() {
        // The country code field opens the country list.
        click(R.id.text_phone_country_code);
        assertTrue(current() instanceof SignUpSelectCountryFragment);
        EditText search = mLogin.findViewById(R.id.edit_search);
        RecyclerView countries = mLogin.findViewById(R.id.recycler_select_country);
        search.setText("zzz");
        ShadowLooper.idleMainLooper();
        // A search matching no country empties the list; SPA narrows it to one row, whose click
        // returns to the phone step with that country's code filled in.
        assertEquals(0, countries.getAdapter().getItemCount());
        search.setText("SPA");
        ShadowLooper.idleMainLooper();
        assertEquals(1, countries.getAdapter().getItemCount());
        countries.findViewHolderForAdapterPosition(0).itemView.performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(current() instanceof SignUpValidatePhoneNumberFragment);
        EditTextWithErrorState code = mLogin.findViewById(R.id.text_phone_country_code);
        EditTextWithErrorState number = mLogin.findViewById(R.id.edit_national_phone_number);
        assertEquals("+34", code.getText().toString());

        number.setText("612 34 56 78");
        // With the terms not yet ticked, the attempt stops at the terms dialog even though the
        // number is valid.
        click(R.id.progress_button_receive_code);
        assertEquals(mLogin.getString(R.string.dialog_not_approved_terms_title), title(dialog()));
        dialog().getButton1().performClick();
        ShadowLooper.idleMainLooper();

        click(R.id.checkbox_terms);
        // With terms ticked, a three-digit number marks both the code and number fields and shows
        // the phone error message.
        number.setText("123");
        click(R.id.progress_button_receive_code);
        assertTrue(code.isError());
        assertTrue(number.isError());
        assertEquals(mLogin.getString(R.string.dialog_error_phone_number_message),
                dialog().getMessageTextView().getText().toString());
        dialog().getButton1().performClick();
        ShadowLooper.idleMainLooper();

        // The privacy-and-terms text opens a dialog whose first button opens the privacy policy
        // URL and whose second opens the terms URL.
        click(R.id.text_privacy_and_terms);
        dialog().getButton1().performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(mLogin.getString(R.string.url_privacy_policy),
                shadowOf(mLogin).getNextStartedActivity().getDataString());
        click(R.id.text_privacy_and_terms);
        dialog().getButton2().performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(mLogin.getString(R.string.url_terms_of_use),
                shadowOf(mLogin).getNextStartedActivity().getDataString());

        // A number another account holds: the server's refusal keeps the screen on this step.
        TestServers.ok(LoginRepository.getInstance().signUpNew(null, null, "Pat", "Held", "held@phone.test",
                "secret1", null, null, "34", "699112233", "34699112233", "ES"));
        // Entered with spaces, this parses to the same 34 and 699112233 the held account was
        // created with.
        number.setText("699 11 22 33");
        click(R.id.progress_button_receive_code);
        assertEquals("This phone number is already used", dialog().getMessageTextView().getText().toString());
        dialog().getButton1().performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(current() instanceof SignUpValidatePhoneNumberFragment);

        number.setText("612 34 56 78");
        click(R.id.progress_button_receive_code);
        TestServers.awaitUntil(() -> current() instanceof SignUpEnterDataFragment);
        // The server records the validation under the international digits.
        assertTrue(TestServers.api.state().getAsJsonObject("phoneValidations").has("34612345678"));
        // The data step receives the phone data as a parcelable argument: calling code, national
        // digits, international digits and region.
        PhoneNumberData phone = current().requireArguments().getParcelable("ARGUMENT_PHONE_DATA");
        assertEquals(new PhoneNumberData("34", "612345678", "34612345678", "ES"), phone);
    }

    @Test
    public void sendQuestionOpensAMailToSupport() {
        // A bad number brings up the phone error dialog, whose second button sends the question.
        click(R.id.checkbox_terms);
        ((EditText) mLogin.findViewById(R.id.edit_national_phone_number)).setText("123");
        click(R.id.progress_button_receive_code);
        dialog().getButton2().performClick();
        ShadowLooper.idleMainLooper();
        Intent mail = shadowOf(mLogin).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        // An ACTION_SENDTO intent whose mailto: data holds the support address from resources.
        assertEquals("mailto:" + mLogin.getString(R.string.support_lorrizo_mail), mail.getDataString());
    }

    @Test
    public void dataStepChecksNamesCropsAGalleryAvatarAndSignsUpWithIt() {
        // Each test uses its own number, since the server refuses a number another account already
        // holds.
        openDataStep("2025550143");
        // Counted before the invalid attempt, to show it creates no account.
        int users = TestServers.api.state().getAsJsonObject("users").size();
        EditTextWithErrorState lastName = mLogin.findViewById(R.id.edit_last_name);
        // A last name of one space is the only bad field.
        fill("Carla", " ", "carla@signup.example", "secret1");
        click(R.id.progress_button_sign_up);
        assertTrue(lastName.isError());
        assertFalse(((EditTextWithErrorState) mLogin.findViewById(R.id.edit_first_name)).isError());
        assertEquals(users, TestServers.api.state().getAsJsonObject("users").size());

        click(R.id.image_add_avatar);
        // The add-avatar sign opens a source dialog whose second button picks from the gallery;
        // the camera test uses the first.
        dialog().getButton2().performClick();
        ShadowLooper.idleMainLooper();
        ShadowActivity.IntentForResult pick = shadowOf(mLogin).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        Uri picture = Uri.parse("content://media/external/images/media/3");
        byte[] jpeg = TestServers.jpeg(800, 600, Color.rgb(30, 140, 90));
        // The content resolver serves the generated 800x600 JPEG for the picked Uri, so these are
        // the bytes the app reads for the picture.
        shadowOf(mLogin.getContentResolver()).registerInputStreamSupplier(picture, () -> new ByteArrayInputStream(jpeg));
        // Delivers the pick as if the gallery had returned this Uri; the app then starts the crop
        // activity that crop() runs.
        shadowOf(mLogin).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picture));
        crop();
        assertAvatarShown();

        lastName.setText("Diaz");
        click(R.id.progress_button_sign_up);
        // Sign-up ends, as login does, by finishing this activity.
        TestServers.awaitUntil(() -> mLogin.isFinishing());
        // The server keeps the phone as entered on the first step, and the avatar as uploaded.
        JsonObject user = userByEmail("carla@signup.example");
        assertEquals("1", user.get("phonePrefix").getAsString());
        assertEquals("2025550143", user.get("phoneLocal").getAsString());
        assertEquals("12025550143", user.get("phoneInt").getAsString());
        assertEquals("US", user.get("phoneCountry").getAsString());
        assertEquals("1", user.get("phoneValidated").getAsString());
        assertEquals("DIAZ", UserDataRepository.getInstance().getLastName());
        String avatarUrl = user.get("avatarUrl").getAsString();
        // The avatar's object key is the URL path without its leading slash.
        byte[] uploaded = TestServers.s3.getObjectBytes("lorrizo-pictures", Uri.parse(avatarUrl).getPath().substring(1));
        Bitmap avatar = BitmapFactory.decodeByteArray(uploaded, 0, uploaded.length);
        // The 800x600 picture reaches the server as a 400x400 square.
        assertEquals(400, avatar.getWidth());
        assertEquals(400, avatar.getHeight());
        assertLoggedInAtHome(user, avatarUrl);
    }

    @Test
    public void dataStepTakesACameraAvatarAndCropsIt() {
        TestServers.forgetFileProviderPaths();
        openDataStep("2025550144");
        // Tapping the avatar image also opens the source dialog, whose first button starts the
        // camera.
        click(R.id.image_avatar);
        dialog().getButton1().performClick();
        ShadowLooper.idleMainLooper();
        ShadowActivity.IntentForResult capture = shadowOf(mLogin).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
        // EXTRA_OUTPUT is the Uri the app wants the photo in; its last segment is the file name
        // inside the cache folder.
        Uri output = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The camera app writes the photo into the file behind the shared Uri (cache-path avatar_cache).
        File photo = new File(new File(mLogin.getCacheDir(), "lorrizo_avatar_cache"), output.getLastPathSegment());
        // A 300x500 JPEG is written as if the camera took it; a failed write becomes an unchecked
        // exception that fails the test.
        try (OutputStream out = new FileOutputStream(photo)) {
            out.write(TestServers.jpeg(300, 500, Color.rgb(30, 140, 90)));
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        // The camera result carries no data intent, so the app must read the file it named itself.
        shadowOf(mLogin).receiveResult(capture.intent, Activity.RESULT_OK, null);
        crop();
        assertAvatarShown();
        // The captured file is gone once the crop has been handled.
        assertFalse(photo.exists());
    }

    @Test
    public void dataStepWithoutAvatarOffersToContinueWithoutOne() {
        // No avatar is chosen in this test.
        openDataStep("2025550145");
        fill("Dan", "Eco", "dan@signup.example", "secret1");
        click(R.id.progress_button_sign_up);
        // A valid form without an avatar brings up the avatar warning; its second button signs up
        // without one.
        assertEquals(mLogin.getString(R.string.dialog_set_avatar_warning_dialog), title(dialog()));
        dialog().getButton2().performClick();
        TestServers.awaitUntil(() -> mLogin.isFinishing());
        JsonObject user = userByEmail("dan@signup.example");
        // The server stores a JSON null avatar URL, and the session's avatar URL is checked as
        // null below.
        assertTrue(user.get("avatarUrl").isJsonNull());
        assertLoggedInAtHome(user, null);
    }

    // ---------------------------------------------------------------- helpers

    /** Goes through the phone step with a US number and waits for the data step. */
    private void openDataStep(String usNumber) {
        // The terms must be ticked first, or the terms dialog would stop the step.
        click(R.id.checkbox_terms);
        ((EditText) mLogin.findViewById(R.id.edit_national_phone_number)).setText(usNumber);
        click(R.id.progress_button_receive_code);
        // Polled because the phone check goes to the server before the data step appears.
        TestServers.awaitUntil(() -> current() instanceof SignUpEnterDataFragment);
    }

    private void fill(String first, String last, String email, String password) {
        ((EditText) mLogin.findViewById(R.id.edit_first_name)).setText(first);
        ((EditText) mLogin.findViewById(R.id.edit_last_name)).setText(last);
        ((EditText) mLogin.findViewById(R.id.edit_email)).setText(email);
        ((EditText) mLogin.findViewById(R.id.edit_password)).setText(password);
    }

    /** The crop stand-in runs as the crop screen would, and its result comes back. */
    private void crop() {
        // The crop intent is the one the app started for a result after receiving the picture.
        Intent crop = shadowOf(mLogin).getNextStartedActivityForResult().intent;
        // setup takes the crop activity through its lifecycle, during which it sets its result.
        Activity cropActivity = Robolectric.buildActivity(UCropActivity.class, crop).setup().get();
        // Passes back whatever result code and intent the crop activity set, as the app's activity
        // result.
        shadowOf(mLogin).receiveResult(crop, shadowOf(cropActivity).getResultCode(), shadowOf(cropActivity).getResultIntent());
        ShadowLooper.idleMainLooper();
    }

    /** The cropped square avatar is on screen in place of the add-picture sign. */
    private void assertAvatarShown() {
        ImageView avatar = mLogin.findViewById(R.id.image_avatar);
        // Polled, since the cropped picture may reach the view after the result has been handled.
        TestServers.awaitUntil(() -> avatar.getDrawable() instanceof BitmapDrawable);
        Bitmap shown = ((BitmapDrawable) avatar.getDrawable()).getBitmap();
        // Equal width and height show the crop produced a square.
        assertEquals(shown.getWidth(), shown.getHeight());
        assertEquals(View.GONE, mLogin.findViewById(R.id.image_add_avatar).getVisibility());
    }

    private void assertLoggedInAtHome(JsonObject user, String avatarUrl) {
        UserDataRepository session = UserDataRepository.getInstance();
        assertTrue(session.isLoggedIn());
        assertEquals(user.get("id").getAsString(), session.getUserId());
        // The server's session for the stored hash must belong to this user.
        assertEquals(session.getUserId(),
                TestServers.api.state().getAsJsonObject("sessions").get(session.getHash()).getAsString());
        assertEquals(avatarUrl, session.getAvatarUrl());
        // The next activity this one started must be the home.
        assertEquals(HomeActivity.class.getName(),
                shadowOf(mLogin).getNextStartedActivity().getComponent().getClassName());
    }

    private JsonObject userByEmail(String email) {
        // Scans every user for the email; null when none matches.
        for (var entry : TestServers.api.state().getAsJsonObject("users").entrySet()) {
            if (email.equals(entry.getValue().getAsJsonObject().get("email").getAsString())) {
                return entry.getValue().getAsJsonObject();
            }
        }
        return null;
    }


    private void click(int viewId) {
        mLogin.findViewById(viewId).performClick();
        // Drains posted work after each click, as the login tests do.
        ShadowLooper.idleMainLooper();
    }

    private Fragment current() {
        return mLogin.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    private String title(CommonDialog dialog) {
        return dialog.getTitleTextView().getText().toString();
    }

    private CommonDialog dialog() {
        // Shares LoginJobsTest's lookup, which waits until a dialog is on screen.
        return LoginJobsTest.dialog(mLogin);
    }
}
