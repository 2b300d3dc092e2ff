package calnetec.language.Speech;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import calnetec.language.R;

import android.speech.tts.TextToSpeech;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowTextToSpeech;

@RunWith(RobolectricTestRunner.class)
public class Text2SpeechTest {

	@Test
	public void speaksTypedTextInTheStoredLanguageAndClearStopsIt() {
		RuntimeEnvironment.getApplication().getSharedPreferences("My Pref", 0).edit().putString("language", "french").commit();
		Text2Speech screen = Robolectric.buildActivity(Text2Speech.class).setup().get();
		assertEquals("Your Default Language is: FRENCH", ((TextView) screen.findViewById(R.id.bottom)).getText().toString());
		TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
		shadowOf(tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);

		EditText input = (EditText) screen.findViewById(R.id.txtInput);
		input.setText("Bonjour");
		((ViewGroup) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(2).performClick();
		assertEquals("Bonjour", shadowOf(tts).getLastSpokenText());
		assertEquals(Locale.FRENCH, shadowOf(tts).getCurrentLanguage());

		screen.findViewById(R.id.btnClear).performClick();
		assertEquals("", input.getText().toString());
		assertTrue(shadowOf(tts).isStopped());
	}

	@Test
	public void withNoStoredLanguageTheScreenOpensWithoutSetup() {
		Text2Speech screen = Robolectric.buildActivity(Text2Speech.class).setup().get();
		assertEquals("", ((TextView) screen.findViewById(R.id.bottom)).getText().toString());
		assertNull(ShadowTextToSpeech.getLastTextToSpeechInstance());
	}
}
