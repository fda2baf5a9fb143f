/*
 * Stand-in for Samsung In-App Purchase (com.sec.android.iap), which Maven Central does not serve.
 * An inbox entry; nothing here reads one.
 */
package com.sec.android.iap.vo;

public class InBoxVO {
}
