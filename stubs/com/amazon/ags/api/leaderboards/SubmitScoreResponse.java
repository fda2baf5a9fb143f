/*
 * Stand-in for Amazon GameCircle (com.amazon.ags.api), which Maven Central does not serve.
 */
package com.amazon.ags.api.leaderboards;

public class SubmitScoreResponse {
	private final boolean mError;

	public SubmitScoreResponse(boolean error) {
		mError = error;
	}

	public boolean isError() {
		return mError;
	}

	@Override
	public String toString() {
		return "SubmitScoreResponse(error=" + mError + ")";
	}
}
