package phone;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.badlogic.gdx.Screen;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.ixtebex.shootbubble.ShootBubbleActivity;
import com.ixtebex.shootbubble.ShootBubbleGame;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.BooleanSupplier;

import javax.microedition.khronos.opengles.GL10;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * Stand-in for the phone (test class path only), run inside Robolectric: it starts
 * ShootBubbleActivity, plays the GL thread one frame at a time on a 480x800 portrait surface,
 * gives touches, drags, BACK and window focus, and notes each screen change and each message
 * posted to the activity's handler.
 */
public class Phone {
	public static final int WIDTH = 480, HEIGHT = 800;

	public final ActivityController<ShootBubbleActivity> controller;
	public final ShootBubbleActivity activity;
	public final List<String> events = new ArrayList<>();
	public boolean echo;
	private final AndroidGraphics graphics;
	private final GL10 gl = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] { GL10.class },
			(proxy, method, args) -> method.getName().equals("glGetString") ? "OpenGL ES 2.0" : null);
	private Screen screen;
	private long downTime;
	private long lastIdle = System.currentTimeMillis();

	public Phone() {
		// The media decoder: every music file plays as a ten-minute track.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(600000, 0));
		controller = Robolectric.buildActivity(ShootBubbleActivity.class).setup();
		controller.windowFocusChanged(true);
		activity = controller.get();
		graphics = (AndroidGraphics) activity.getGraphics();
		graphics.onSurfaceCreated(gl, null);
		graphics.onSurfaceChanged(gl, WIDTH, HEIGHT);
		idle();
	}

	public ShootBubbleGame game() {
		return (ShootBubbleGame) activity.getApplicationListener();
	}

	public Screen screen() {
		return game().getScreen();
	}

	/** One frame of the GL thread, then the activity's pending messages. */
	public void frame() {
		graphics.onDrawFrame(gl);
		idle();
	}

	/** Frames for about ms milliseconds of real time, at about 60 frames a second. */
	public void waitMs(long ms) {
		long end = System.currentTimeMillis() + ms;
		while (System.currentTimeMillis() < end && !activity.isFinishing()) {
			frame();
			sleep(16);
		}
	}

	/** Frames until done holds; false after timeoutMs. */
	public boolean waitUntil(BooleanSupplier done, long timeoutMs) {
		long end = System.currentTimeMillis() + timeoutMs;
		while (!done.getAsBoolean() && System.currentTimeMillis() < end && !activity.isFinishing()) {
			frame();
			sleep(16);
		}
		return done.getAsBoolean();
	}

	/** Frames until the game shows a screen of the given type; false after timeoutMs. */
	public boolean waitFor(Class<? extends Screen> type, long timeoutMs) {
		return waitUntil(() -> type.isInstance(screen()), timeoutMs);
	}

	/** x, y in screen pixels, y down; on this surface world y is 800 - y. */
	public void touch(int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		if (action == MotionEvent.ACTION_DOWN) {
			downTime = now;
		}
		MotionEvent event = MotionEvent.obtain(downTime, now, action, x, y, 0);
		graphics.getView().dispatchTouchEvent(event);
		event.recycle();
		frame();
	}

	public void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		frame();
		touch(MotionEvent.ACTION_UP, x, y);
		frame();
	}

	public void drag(float x1, float y1, float x2, float y2) {
		touch(MotionEvent.ACTION_DOWN, x1, y1);
		for (int i = 1; i <= 10; i++) {
			touch(MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * i / 10, y1 + (y2 - y1) * i / 10);
		}
		touch(MotionEvent.ACTION_UP, x2, y2);
		frame();
	}

	public void back() {
		View view = graphics.getView();
		view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		frame();
	}

	public void focus(boolean hasFocus) {
		controller.windowFocusChanged(hasFocus);
		idle();
	}

	public SharedPreferences prefs(String name) {
		return activity.getSharedPreferences(name, Context.MODE_PRIVATE);
	}

	/** Every preference file of the game, by name, with its values in key order. */
	public Map<String, Map<String, ?>> allPrefs() {
		Map<String, Map<String, ?>> all = new TreeMap<>();
		String[] files = new File(activity.getDataDir(), "shared_prefs").list();
		for (String file : files == null ? new String[0] : files) {
			String name = file.replaceAll("\\.xml$", "");
			all.put(name, new TreeMap<>(prefs(name).getAll()));
		}
		return all;
	}

	/** Runs the pending messages; the phone's clock follows real time. */
	private void idle() {
		noteMessages();
		long now = System.currentTimeMillis();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(now - lastIdle));
		lastIdle = now;
		if (screen() != screen) {
			screen = screen();
			note("screen " + (screen == null ? "none" : screen.getClass().getSimpleName()));
		}
	}

	private void noteMessages() {
		try {
			Field head = MessageQueue.class.getDeclaredField("mMessages");
			Field next = Message.class.getDeclaredField("next");
			head.setAccessible(true);
			next.setAccessible(true);
			for (Message m = (Message) head.get(Looper.getMainLooper().getQueue()); m != null; m = (Message) next.get(m)) {
				if (m.getTarget() == activity.handler) {
					note("message " + m.what);
				}
			}
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}

	private void note(String event) {
		events.add(event);
		if (echo) {
			System.out.println(event);
		}
	}

	private static void sleep(long ms) {
		try {
			Thread.sleep(ms);
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
	}

	/** Runs a script such as "wait 3000; tap 240 300; drag 240 600 100 200; back; focus off". */
	public void play(String script) {
		for (String step : script.split(";")) {
			String[] words = step.trim().split("\\s+");
			float[] numbers = new float[words.length];
			for (int i = 1; i < words.length; i++) {
				numbers[i] = words[i].matches("-?[0-9.]+") ? Float.parseFloat(words[i]) : 0;
			}
			switch (words[0]) {
			case "tap": tap(numbers[1], numbers[2]); break;
			case "drag": drag(numbers[1], numbers[2], numbers[3], numbers[4]); break;
			case "back": back(); break;
			case "wait": waitMs((long) numbers[1]); break;
			case "focus": focus(!"off".equals(words.length > 1 ? words[1] : "on")); break;
			case "": break;
			default: throw new IllegalArgumentException("unknown step: " + Arrays.toString(words));
			}
			if (activity.isFinishing()) {
				note("activity finished");
				return;
			}
		}
	}
}
