/*
 * Builds initials from a first and last name, and for a news request builds them only when it has
 * no avatar URL.
 */
package com.lorrizo.app.toolchain;

import android.text.TextUtils;

import com.lorrizo.app.data.model.remote.GetNewsRequestsResponse;

public class GetAbbrUtil {

    //Get name abbreviation in the form "initialOfFirstName + initialOfLastName"
    public static String setAbbr(String firstName, String lastName) {
        String abbr = "";

        if (firstName != null && !firstName.isEmpty()) {
            abbr =  String.valueOf(firstName.charAt(0));
        }

        if (lastName != null && !lastName.isEmpty()) {
            // For example, ("Ann", "Lee") gives "AL", (null, "Lee") gives "L", and two null or
            // empty names give an empty string.
            abbr = abbr + lastName.charAt(0);
        }

        return abbr;
    }

    //Don't set abbreviation if avatar url is present
    public static String setAbbrIfNeeded(GetNewsRequestsResponse.Data.NewsRequest newsRequest) {
        if (TextUtils.isEmpty(newsRequest.getAvatarUrl())) {
            return setAbbr(newsRequest.getFirstName(), newsRequest.getLastName());
        }

        // Returns null, not an empty string, when an avatar URL is present.
        return null;
    }

}
