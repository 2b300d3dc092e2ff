/*
 * Clicks each of the eight language choices on DefaultLanguage in layout order and checks that
 * every click writes that language's name under "language" in the "My Pref" preferences. It then
 * checks that a snackbar announces the last choice.
 */
package calnetec.language.Front;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DefaultLanguageTest {

	@Test
	public void eachChoiceIsStoredForText2SpeechAndAnnounced() {
		DefaultLanguage screen = Robolectric.buildActivity(DefaultLanguage.class).setup().get();
		// The choices are the children of the layout's root view, so their order there must match
		// the languages array below.
		ViewGroup choices = (ViewGroup) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
		String[] languages = { "american", "british", "canadian", "german", "japanese", "french", "italian", "chinese" };
		for (int i = 0; i < languages.length; i++) {
			choices.getChildAt(i).performClick();
			assertEquals(languages[i], screen.getSharedPreferences("My Pref", 0).getString("language", null));
		}
		// Pending main-looper work is run first so the snackbar is in the view tree; the text
		// expected is the one for the last click, Chinese.
		shadowOf(Looper.getMainLooper()).idle();
		TextView snackbar = (TextView) screen.findViewById(android.support.design.R.id.snackbar_text);
		assertEquals("Chinese is Your Default Language", snackbar.getText().toString());
	}
}
