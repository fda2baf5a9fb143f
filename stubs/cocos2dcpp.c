/*
 * Stand-in for the game's C++ library libcocos2dcpp.so, which is not part of this project.
 * It implements the natives that AdHelper and IAPManager declare; each one logs its name and
 * arguments to android.util.Log under the tag "cocos2dcpp", as the game logs to logcat.
 */
#include <jni.h>
#include <stdio.h>

static jclass logClass;
static jmethodID logInfo;

static void logLine(JNIEnv *env, const char *line) {
	jstring tag = (*env)->NewStringUTF(env, "cocos2dcpp");
	jstring msg = (*env)->NewStringUTF(env, line);
	(*env)->CallStaticIntMethod(env, logClass, logInfo, tag, msg);
	(*env)->DeleteLocalRef(env, tag);
	(*env)->DeleteLocalRef(env, msg);
}

static void logCall(JNIEnv *env, const char *name, jstring first, jstring second) {
	const char *a = first ? (*env)->GetStringUTFChars(env, first, NULL) : NULL;
	const char *b = second ? (*env)->GetStringUTFChars(env, second, NULL) : NULL;
	char line[512];
	if (b)
		snprintf(line, sizeof line, "%s(%s, %s)", name, a ? a : "null", b);
	else if (a)
		snprintf(line, sizeof line, "%s(%s)", name, a);
	else
		snprintf(line, sizeof line, "%s()", name);
	logLine(env, line);
	if (a)
		(*env)->ReleaseStringUTFChars(env, first, a);
	if (b)
		(*env)->ReleaseStringUTFChars(env, second, b);
}

JNIEXPORT jint JNICALL JNI_OnLoad(JavaVM *vm, void *reserved) {
	JNIEnv *env;
	if ((*vm)->GetEnv(vm, (void **) &env, JNI_VERSION_1_6) != JNI_OK)
		return JNI_ERR;
	logClass = (*env)->NewGlobalRef(env, (*env)->FindClass(env, "android/util/Log"));
	logInfo = (*env)->GetStaticMethodID(env, logClass, "i",
			"(Ljava/lang/String;Ljava/lang/String;)I");
	logLine(env, "cocos2dcpp stand-in loaded");
	return JNI_VERSION_1_6;
}

JNIEXPORT void JNICALL Java_com_lanrivio_ad_AdHelper_nativeOnAdLoaded(JNIEnv *env, jclass cls) {
	logCall(env, "nativeOnAdLoaded", NULL, NULL);
}

JNIEXPORT void JNICALL Java_com_lanrivio_ad_AdHelper_nativeOnAdFailedToLoad(JNIEnv *env, jclass cls) {
	logCall(env, "nativeOnAdFailedToLoad", NULL, NULL);
}

JNIEXPORT void JNICALL Java_com_lanrivio_ad_AdHelper_nativeOnAdExpanded(JNIEnv *env, jclass cls) {
	logCall(env, "nativeOnAdExpanded", NULL, NULL);
}

JNIEXPORT void JNICALL Java_com_lanrivio_ad_AdHelper_nativeOnAdCollapsed(JNIEnv *env, jclass cls) {
	logCall(env, "nativeOnAdCollapsed", NULL, NULL);
}

JNIEXPORT void JNICALL Java_com_lanrivio_iap_IAPManager_nativeOnGetProductData(JNIEnv *env, jclass cls,
		jstring sku, jstring price) {
	logCall(env, "nativeOnGetProductData", sku, price);
}

JNIEXPORT void JNICALL Java_com_lanrivio_iap_IAPManager_nativeOnPurchaseSuccess(JNIEnv *env, jclass cls,
		jstring sku) {
	logCall(env, "nativeOnPurchaseSuccess", sku, NULL);
}

JNIEXPORT void JNICALL Java_com_lanrivio_iap_IAPManager_nativeOnPurchaseAlreadyEntitled(JNIEnv *env, jclass cls) {
	logCall(env, "nativeOnPurchaseAlreadyEntitled", NULL, NULL);
}

JNIEXPORT void JNICALL Java_com_lanrivio_iap_IAPManager_nativeOnPurchaseFailed(JNIEnv *env, jclass cls) {
	logCall(env, "nativeOnPurchaseFailed", NULL, NULL);
}
