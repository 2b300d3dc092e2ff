/*
 * Drives Text2Speech with a stored language and without one. The first test stores french, types
 * text, presses the third child of the root layout, and checks the spoken words and French locale.
 * It then checks that clear empties the field and stops the engine. The second checks that with
 * nothing stored the screen shows AMERICAN, and that the engine built in create is shut down and
 * replaced by resume. The replacement speaks US English, and after destroy it is shut down with no
 * task left on the main looper.
 */
package calnetec.language.Speech;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import calnetec.language.R;

import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.time.Duration;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowTextToSpeech;

@RunWith(RobolectricTestRunner.class)
public class Text2SpeechTest {

	@Test
	public void speaksTypedTextInTheStoredLanguageAndClearStopsIt() {
		// The preference is written with commit before the activity is built, so Text2Speech finds
		// french when it starts.
		RuntimeEnvironment.getApplication().getSharedPreferences("My Pref", 0).edit().putString("language", "french").commit();
		Text2Speech screen = Robolectric.buildActivity(Text2Speech.class).setup().get();
		assertEquals("Your Default Language is: FRENCH", ((TextView) screen.findViewById(R.id.bottom)).getText().toString());
		TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
		// onInit is called by hand with SUCCESS; that call is where the screen's listener sets the
		// locale checked below.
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
	public void firstLaunchSpeaksAmericanAndLeavingReleasesTheEngineAndTheAdTask() {
		ActivityController<Text2Speech> controller = Robolectric.buildActivity(Text2Speech.class).create();
		TextToSpeech first = ShadowTextToSpeech.getLastTextToSpeechInstance();
		Text2Speech screen = controller.start().resume().get();
		assertEquals("Your Default Language is: AMERICAN", ((TextView) screen.findViewById(R.id.bottom)).getText().toString());
		// The engine made during create is shut down by the end of resume, and the newer instance
		// is the one that speaks.
		assertTrue(shadowOf(first).isShutdown());
		TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
		shadowOf(tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
		assertEquals(Locale.US, shadowOf(tts).getCurrentLanguage());
		screen.onBackPressed();

		controller.pause().stop().destroy();
		assertTrue(shadowOf(tts).isShutdown());
		// A next scheduled time of zero means nothing is still posted on the main looper after
		// destroy.
		assertEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());
	}
}
