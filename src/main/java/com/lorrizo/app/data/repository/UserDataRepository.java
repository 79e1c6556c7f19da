/*
 * Holds the signed-in user's flags and profile fields in memory, backed by Prefs under fixed keys.
 * Each getter reads its key from Prefs the first time and caches it, and each save method writes
 * both the cache and Prefs so the two stay equal. wipeData resets everything through those same
 * save methods.
 */
package com.lorrizo.app.data.repository;

import com.lorrizo.app.toolchain.Prefs;

public class UserDataRepository {
	private static final String TAG = UserDataRepository.class.getSimpleName();

	private static final UserDataRepository INSTANCE = new UserDataRepository();

	/**
	 * Boxed types let null mean "not read from Prefs yet", so each getter knows when it must load.
	 */
	private Boolean mIsLoggedIn;
	private Boolean mIsPushTokenSent;
	private String mUserId;
	private String mHash;
	private String mFirstName;
	private String mLastName;
	private String mAvatarUrl;
	private Integer mFriendCount;

	private UserDataRepository() {
	}

	public static UserDataRepository getInstance() {
		return INSTANCE;
	}

	/**
	 * The first call loads from Prefs; later calls return the cached value until saveLoggedIn or
	 * wipeData changes it.
	 */
	public boolean isLoggedIn() {
		if (mIsLoggedIn == null) {
			mIsLoggedIn = Prefs.getBoolean("PREFERENCE_IS_LOGGED_IN");
		}
		return mIsLoggedIn;
	}

	public void saveLoggedIn(boolean isLoggedIn) {
		mIsLoggedIn = isLoggedIn;
		Prefs.putBoolean("PREFERENCE_IS_LOGGED_IN", isLoggedIn);
	}

	public boolean isPushTokenSent() {
		if (mIsPushTokenSent == null) {
			mIsPushTokenSent = Prefs.getBoolean("PREFERENCE_IS_PUSH_TOKEN_SENT");
		}
		return mIsPushTokenSent;
	}

	public void savePushTokenSent(boolean isPushTokenSent) {
		mIsPushTokenSent = isPushTokenSent;
		Prefs.putBoolean("PREFERENCE_IS_PUSH_TOKEN_SENT", isPushTokenSent);
	}

	public String getUserId() {
		// A stored null leaves the field null, so after wipeData every call to this getter reads
		// Prefs again rather than caching.
		if (mUserId == null) {
			mUserId = Prefs.getString("PREFERENCE_USER_ID");
		}
		return mUserId;
	}

	public void saveUserId(String userId) {
		mUserId = userId;
		Prefs.putString("PREFERENCE_USER_ID", userId);
	}

	public String getHash() {
		if (mHash == null) {
			mHash = Prefs.getString("PREFERENCE_HASH");
		}
		return mHash;
	}

	public void saveHash(String hash) {
		mHash = hash;
		Prefs.putString("PREFERENCE_HASH", hash);
	}

	public String getFirstName() {
		if (mFirstName == null) {
			mFirstName = Prefs.getString("PREFERENCE_FIRST_NAME");
		}
		return mFirstName;
	}

	public void saveFirstName(String firstName) {
		mFirstName = firstName;
		Prefs.putString("PREFERENCE_FIRST_NAME", firstName);
	}

	public String getLastName() {
		if (mLastName == null) {
			mLastName = Prefs.getString("PREFERENCE_LAST_NAME");
		}
		return mLastName;
	}

	public void saveLastName(String lastName) {
		// The name is stored upper-cased with the default locale, so saveLastName("smith") stores
		// "SMITH" and getLastName returns "SMITH"; null stays null.
		mLastName = lastName != null ? lastName.toUpperCase() : null;
		Prefs.putString("PREFERENCE_LAST_NAME", mLastName);
	}

	public String getAvatarUrl() {
		if (mAvatarUrl == null) {
			mAvatarUrl = Prefs.getString("PREFERENCE_AVATAR_URL");
		}
		return mAvatarUrl;
	}

	public void saveAvatarUrl(String avatarUrl) {
		mAvatarUrl = avatarUrl;
		Prefs.putString("PREFERENCE_AVATAR_URL", avatarUrl);
	}

	public int getFriendCount() {
		if (mFriendCount == null) {
			mFriendCount = Prefs.getInt("PREFERENCE_FRIEND_COUNT");
		}
		return mFriendCount;
	}

	public void saveFriendCount(int friendCount) {
		mFriendCount = friendCount;
		Prefs.putInt("PREFERENCE_FRIEND_COUNT", friendCount);
	}

	/**
	 * Wipe all data regarding user.
	 */
	public void wipeData() {
		// Going through the save methods clears both the cache and Prefs; the flags end false and
		// the friend count 0, not unset.
		saveLoggedIn(false);
		savePushTokenSent(false);
		saveUserId(null);
		saveHash(null);
		saveFirstName(null);
		saveLastName(null);
		saveAvatarUrl(null);
		saveFriendCount(0);
	}
}
