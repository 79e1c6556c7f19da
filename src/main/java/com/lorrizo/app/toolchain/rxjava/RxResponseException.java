/*
 * Turns a Retrofit response into a checked exception that keeps the HTTP status code and uses the
 * error body text as its message.
 */
package com.lorrizo.app.toolchain.rxjava;

import retrofit2.Response;

public class RxResponseException extends Exception {

	private int mCode;
	
	public RxResponseException(int code, String message) {
		super(message);
		mCode = code;
	}

	public RxResponseException(Response response) {
		// The message is null if there is no error body or reading it fails.
		this(response.code(), getErrorBodyString(response));
	}

	public int getCode() {
		return mCode;
	}

	public void setCode(int code) {
		this.mCode = code;
	}
	
	private static String getErrorBodyString(Response response) {
		String errorBody = null;
		try {
			if (response.errorBody() != null) {
				errorBody = response.errorBody().string();
			}
		} catch (Throwable ex) {
			// errorBody stays null when it cannot be read
		}
		return errorBody;
	}
}
