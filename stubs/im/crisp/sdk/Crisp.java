// Stand-in for the Crisp chat SDK entry point (im.crisp.sdk.Crisp), which no registry serves. It
// keeps the website id and the messages written in the chat screen in memory for the app's run;
// nothing is sent to a Crisp server. Only the members the app uses are here.
package im.crisp.sdk;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public final class Crisp {

    private static Crisp sInstance;

    private String mWebsiteId;
    private final List<String> mMessages = new ArrayList<>();

    private Crisp() {
    }

    public static void initialize(Context context) {
        sInstance = new Crisp();
    }

    public static Crisp getInstance() {
        if (sInstance == null) {
            throw new IllegalStateException("Crisp.initialize(Context) was not called");
        }
        return sInstance;
    }

    public void setWebsiteId(String websiteId) {
        mWebsiteId = websiteId;
    }

    /** The messages sent in this run, oldest first; the chat screen adds to this list. */
    public List<String> getMessages() {
        return mMessages;
    }
}
