/*
 * Clicks the four menu buttons of FrontScreen in layout order and checks that each starts the
 * screen at the same index: Text2Speech, PronounceWords, DefaultLanguage, then Content.
 */
package calnetec.language.Front;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import calnetec.language.Content;
import calnetec.language.Speech.Text2Speech;
import calnetec.language.TestWords.PronounceWords;

import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FrontScreenTest {

	@Test
	public void eachMenuButtonOpensItsScreen() {
		FrontScreen front = Robolectric.buildActivity(FrontScreen.class).setup().get();
		ViewGroup menu = (ViewGroup) ((ViewGroup) front.findViewById(android.R.id.content)).getChildAt(0);
		Class<?>[] screens = { Text2Speech.class, PronounceWords.class, DefaultLanguage.class, Content.class };
		for (int i = 0; i < screens.length; i++) {
			menu.getChildAt(i).performClick();
			// getNextStartedActivity takes each started intent off the shadow's queue, so every
			// pass sees only the intent from its own click.
			assertEquals(screens[i].getName(), shadowOf(front).getNextStartedActivity().getComponent().getClassName());
		}
	}
}
