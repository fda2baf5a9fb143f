/*
 * Stand-in for Amazon GameCircle (com.amazon.ags.api), which Maven Central does not serve.
 * What a request answers: whether it failed.
 */
package com.amazon.ags.api;

public class RequestResponse {
	private final boolean mError;

	protected RequestResponse(boolean error) {
		mError = error;
	}

	public boolean isError() {
		return mError;
	}

	@Override
	public String toString() {
		return getClass().getSimpleName() + "(error=" + mError + ")";
	}
}
