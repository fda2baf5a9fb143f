/*
 * Stand-in for Amazon GameCircle (com.amazon.ags.api), which Maven Central does not serve.
 */
package com.amazon.ags.api.achievements;

public class UpdateProgressResponse {
	private final boolean mError;

	public UpdateProgressResponse(boolean error) {
		mError = error;
	}

	public boolean isError() {
		return mError;
	}

	@Override
	public String toString() {
		return "UpdateProgressResponse(error=" + mError + ")";
	}
}
