/*
 * Runs the sign-up and login use cases against the local API replacement. Signing up logs the
 * device in and stores the account on the server, a wrong password comes back as an error message,
 * and a correct login fills in the session hash and user id again. lastMessage runs each use case
 * on the io scheduler, observes it on the main thread and returns its final message.
 */
package com.lorrizo.app.domain.usecase;

import static com.lorrizo.app.TestServers.lastMessage;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.lorrizo.app.TestServers;
import com.lorrizo.app.data.model.remote.LoginResponse;
import com.lorrizo.app.data.repository.UserDataRepository;
import com.lorrizo.app.toolchain.rxjava.RxMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AccountUseCasesTest {

    @Test
    public void signUpThenLogInAndAWrongPasswordIsRefused() {
        TestServers.start();
        // The sign-up screen hands on the phone as calling code, national, international, ISO2.
        RxMessage<?> signUp = lastMessage(new SignUpUseCase().execute("Ada", "Lovelace", "ada@signup.test",
                "secret1", null, "+44", "7700900123", "+447700900123", "GB"));
        assertNull(signUp.getError());
        UserDataRepository user = UserDataRepository.getInstance();
        assertTrue(user.isLoggedIn());
        // Reads the server's own state to confirm that the international number and the ISO2 code
        // are the phone fields it stored.
        JsonObject stored = TestServers.api.state().getAsJsonObject("users").getAsJsonObject(user.getUserId());
        assertEquals("ada@signup.test", stored.get("email").getAsString());
        assertEquals("+447700900123", stored.get("phoneInt").getAsString());
        assertEquals("GB", stored.get("phoneCountry").getAsString());

        RxMessage<LoginResponse.Data> refused = lastMessage(new LoginUseCase().execute("ada@signup.test", "wrong1"));
        assertEquals("Wrong email or password", refused.getError().getMessage());

        // Clearing the hash first means the later equality can only hold if the login itself wrote
        // the new hash.
        user.saveHash(null);
        RxMessage<LoginResponse.Data> login = lastMessage(new LoginUseCase().execute("ada@signup.test", "secret1"));
        assertEquals("Ada", login.getResult().getFirstName());
        assertEquals(login.getResult().getHash(), user.getHash());
        assertEquals(stored.get("id").getAsString(), user.getUserId());
    }
}
