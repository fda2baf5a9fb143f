/*
 * Stand-in for the Amazon In-App Purchasing SDK (com.amazon.inapp.purchasing), which Maven Central
 * does not serve.
 */
package com.amazon.inapp.purchasing;

public class GetUserIdResponse {
	public enum GetUserIdRequestStatus {
		SUCCESSFUL, FAILED
	}

	private final String mRequestId;
	private final GetUserIdRequestStatus mStatus;
	private final String mUserId;

	GetUserIdResponse(String requestId, GetUserIdRequestStatus status, String userId) {
		mRequestId = requestId;
		mStatus = status;
		mUserId = userId;
	}

	public String getRequestId() {
		return mRequestId;
	}

	public GetUserIdRequestStatus getUserIdRequestStatus() {
		return mStatus;
	}

	public String getUserId() {
		return mUserId;
	}
}
