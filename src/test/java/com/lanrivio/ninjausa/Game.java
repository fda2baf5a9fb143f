/*
 * Shared test helpers. Store subclasses change only the package name, so NinjaUSA takes the paths
 * of the Amazon, free Amazon and Samsung builds. start builds an activity, runs it to resumed and
 * drains the main looper. The readers return Robolectric's log per tag, which the tests use as
 * their record; native bridge calls appear under cocos2dcpp.
 */
package com.lanrivio.ninjausa;

import static org.robolectric.Shadows.shadowOf;

import android.os.AsyncTask;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.FutureTask;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/** Starts NinjaUSA as the launcher does, plays other stores' builds, and reads the log. */
final class Game {
	static class Amazon extends NinjaUSA {
		@Override
		public String getPackageName() {
			return "com.lanrivio.ninjausa.amazon";
		}
	}

	static class AmazonFree extends NinjaUSA {
		@Override
		public String getPackageName() {
			return "com.lanrivio.ninjausa.amazon.free";
		}
	}

	static class Samsung extends NinjaUSA {
		@Override
		public String getPackageName() {
			return "com.lanrivio.ninjausa.samsung";
		}
	}

	private Game() {
	}

	static <T extends NinjaUSA> ActivityController<T> start(Class<T> store) {
		// setup runs create, start, postCreate, resume and visible; the idle afterwards runs work
		// that the activity posted while starting.
		ActivityController<T> controller = Robolectric.buildActivity(store).setup();
		idle();
		return controller;
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Runs the main looper, then waits for the AsyncTasks that it started. */
	static void awaitTasks() throws Exception {
		idle();
		// A no-op task queued last on the serial executor runs only after every task queued before
		// it, so get blocks until those have finished. The idle before it lets looper work queue
		// its tasks first.
		FutureTask<Void> queued = new FutureTask<Void>(() -> null);
		AsyncTask.SERIAL_EXECUTOR.execute(queued);
		queued.get();
	}

	/** What the given tag logged, in order. */
	static List<String> log(String tag) {
		List<String> lines = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			lines.add(item.msg);
		}
		return lines;
	}

	/** The calls that reached the game's C++ stand-in, after the main looper has run. */
	static List<String> nativeCalls() {
		// Idling first lets callbacks posted to the main looper log their calls; entries not
		// beginning with native are then dropped.
		idle();
		List<String> calls = log("cocos2dcpp");
		calls.removeIf(line -> !line.startsWith("native"));
		return calls;
	}
}
