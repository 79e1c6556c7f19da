/*
 * Accepts a non-null string only when the whole of it matches the AndroidX email address pattern.
 */
package com.lorrizo.app.domain.usecase;

import androidx.core.util.PatternsCompat;

public class IsValidEmailUseCase {

    public boolean execute(String email) {
        return email != null && PatternsCompat.EMAIL_ADDRESS.matcher(email).matches();
    }
}
