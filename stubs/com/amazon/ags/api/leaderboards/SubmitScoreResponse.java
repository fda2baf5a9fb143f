/*
 * Stand-in for Amazon GameCircle (com.amazon.ags.api), which Maven Central does not serve.
 */
package com.amazon.ags.api.leaderboards;

import com.amazon.ags.api.RequestResponse;

public class SubmitScoreResponse extends RequestResponse {
	public SubmitScoreResponse(boolean error) {
		super(error);
	}
}
