/*
 * Checks that a logged-in user's state outlives the object that saved it: a second
 * UserDataRepository, built through its private constructor by reflection, must read back the
 * saved flag, user id, hash and first name.
 */
package com.lorrizo.app.data.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Constructor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UserDataRepositoryTest {

    @Test
    public void loggedInUserIsReadBackFromPrefsByAFreshInstance() throws Exception {
        UserDataRepository saved = UserDataRepository.getInstance();
        saved.saveLoggedIn(true);
        saved.saveUserId("42");
        saved.saveHash("h-42");
        saved.saveFirstName("Ada");

        // Going around getInstance makes the assertions read a separately constructed object, so
        // the values can only come from where the saves stored them.
        Constructor<UserDataRepository> constructor = UserDataRepository.class.getDeclaredConstructor();
        constructor.setAccessible(true);
        UserDataRepository fresh = constructor.newInstance();

        assertTrue(fresh.isLoggedIn());
        assertEquals("42", fresh.getUserId());
        assertEquals("h-42", fresh.getHash());
        assertEquals("Ada", fresh.getFirstName());
    }
}
