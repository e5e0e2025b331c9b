package phone;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start command (see README): starts the game on the Robolectric phone, follows the script in
 * the system property "script", printing each screen change and each message the activity gets,
 * then prints the game's preferences.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
	@Test
	public void run() {
		Phone phone = new Phone();
		phone.echo = true;
		phone.events.forEach(System.out::println);
		phone.play(System.getProperty("script", "wait 3000"));
		for (Map.Entry<String, Map<String, ?>> file : phone.allPrefs().entrySet()) {
			System.out.println("preferences " + file.getKey() + ": " + file.getValue());
		}
	}
}
