package shuriken.Training.HD;

import static org.robolectric.Shadows.shadowOf;

import java.time.Duration;

import org.andengine.opengl.util.GLState;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import android.os.Looper;

/**
 * The start command, not a test: launches MainActivity as Android would, lets three seconds of
 * game time run and prints the stand-in renderer's listing of the screen.
 */
@RunWith(RobolectricTestRunner.class)
public class StartGame {
	@Test
	public void start() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		System.out.println(main.getEngine().onDrawFrame(new GLState()));
	}
}
