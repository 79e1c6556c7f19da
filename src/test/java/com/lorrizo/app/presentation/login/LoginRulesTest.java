/*
 * Checks the form rules used before sign-up and login by calling each use case directly, with no
 * screens or servers: email and password, first and last names, and phone numbers read against
 * their calling code. The phone cases also pass the parsed number to PhoneNumberRepository to get
 * its international and national digit strings.
 */
package com.lorrizo.app.presentation.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.lorrizo.app.data.repository.PhoneNumberRepository;
import com.lorrizo.app.domain.usecase.GetValidPhoneNumberUseCase;
import com.lorrizo.app.domain.usecase.IsValidEmailUseCase;
import com.lorrizo.app.domain.usecase.IsValidFirstNameUseCase;
import com.lorrizo.app.domain.usecase.IsValidLastNameUseCase;
import com.lorrizo.app.domain.usecase.IsValidPasswordUseCase;

import io.michaelrocks.libphonenumber.android.Phonenumber;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rules the login and sign-up forms check before anything is sent. */
@RunWith(RobolectricTestRunner.class)
public class LoginRulesTest {

    @Test
    public void emailNeedsADottedDomainAndPasswordSixCharactersWithoutSpaces() {
        IsValidEmailUseCase email = new IsValidEmailUseCase();
        assertTrue(email.execute("ann.lee@mail.example"));
        // A host without a dot fails even with an at sign present.
        assertFalse(email.execute("ann@host"));
        assertFalse(email.execute("ann lee@mail.example"));
        assertFalse(email.execute(null));

        IsValidPasswordUseCase password = new IsValidPasswordUseCase();
        assertTrue(password.execute("secret"));
        // Five characters is one short of the minimum; the next case is long enough and fails only
        // on its space.
        assertFalse(password.execute("abc12"));
        assertFalse(password.execute("abc 123"));
        assertFalse(password.execute(null));
    }

    @Test
    public void namesNeedOneVisibleCharacter() {
        // Surrounding spaces are accepted while a visible character remains, and an apostrophe is
        // allowed in a last name.
        assertTrue(new IsValidFirstNameUseCase().execute(" Ann "));
        assertFalse(new IsValidFirstNameUseCase().execute("  "));
        assertTrue(new IsValidLastNameUseCase().execute("O'Neil"));
        assertFalse(new IsValidLastNameUseCase().execute(""));
        assertFalse(new IsValidLastNameUseCase().execute(null));
    }

    @Test
    public void phoneNumberIsValidForItsCallingCodeAndFormattedAsDigits() {
        GetValidPhoneNumberUseCase rule = new GetValidPhoneNumberUseCase();
        // The national part may carry spaces; the result is a parsed number, or null when the
        // number is invalid.
        Phonenumber.PhoneNumber spanish = rule.execute("34", "612 34 56 78");
        assertEquals("34612345678", PhoneNumberRepository.getInstance().getInternationalFormattedPhoneNumberDigits(spanish));
        assertEquals("612345678", PhoneNumberRepository.getInstance().getNationalFormattedPhoneNumberDigits(spanish));
        // For calling code 44 the national digits keep their leading zero, while the Spanish ones
        // have none.
        assertEquals("07911123456", PhoneNumberRepository.getInstance()
                .getNationalFormattedPhoneNumberDigits(rule.execute("44", "7911 123456")));
        // Too short for its code, not valid for code 1, or with no code at all, the result is null
        // rather than an exception.
        assertNull(rule.execute("34", "123"));
        assertNull(rule.execute("1", "612345678"));
        assertNull(rule.execute(null, "612345678"));
    }
}
