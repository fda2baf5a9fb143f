/*
 * Stand-in for the Amazon Mobile Ads SDK (com.amazon.device.ads), which Maven Central does not serve.
 */
package com.amazon.device.ads;

public class AdError {
	public enum ErrorCode {
		REQUEST_ERROR
	}

	private final ErrorCode mCode;
	private final String mMessage;

	AdError(ErrorCode code, String message) {
		mCode = code;
		mMessage = message;
	}

	public ErrorCode getCode() {
		return mCode;
	}

	public String getMessage() {
		return mMessage;
	}
}
