/*
 * Stand-in for Amazon GameCircle (com.amazon.ags.api), which Maven Central does not serve.
 */
package com.amazon.ags.api;

public interface AGResponseCallback<T> {
	void onComplete(T result);
}
