/*
 * Builds DetailsSentence from intent extras and checks how it shows and plays them. With german
 * stored, play1 hides the bottom bar and speaks word1 and sentence1 in German. The bar shows again
 * three seconds later, and a flag in it then stores british. With nothing stored and only word1
 * and sentence1 given, playback uses US English. A second play shuts down the first engine, and
 * destroy shuts the second, leaving nothing scheduled.
 */
package calnetec.language.TestWords.Sentence;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import calnetec.language.R;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowTextToSpeech;

@RunWith(RobolectricTestRunner.class)
public class DetailsSentenceTest {

	@Test
	public void playsTheFirstSentenceInTheStoredAccentAndAFlagStoresItsLanguage() {
		SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("My Pref", 0);
		// The language is written with commit before the activity is built, so the screen reads
		// german when it plays.
		prefs.edit().putString("language", "german").commit();
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailsSentence.class)
				.putExtra("word1", "see").putExtra("word2", "sea")
				.putExtra("sentence1", "I see.").putExtra("sentence2", "The sea.");
		DetailsSentence screen = Robolectric.buildActivity(DetailsSentence.class, intent).setup().get();
		assertEquals("sea", ((TextView) screen.findViewById(R.id.word2)).getText().toString());
		assertEquals("The sea.", ((TextView) screen.findViewById(R.id.sentence2)).getText().toString());

		screen.findViewById(R.id.play1).performClick();
		View bar = screen.findViewById(R.id.bottomLinear);
		// The bottom bar is hidden as soon as playback starts.
		assertEquals(View.GONE, bar.getVisibility());
		TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
		shadowOf(tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
		assertEquals("see:,I see.", shadowOf(tts).getLastSpokenText());
		assertEquals(Locale.GERMAN, shadowOf(tts).getCurrentLanguage());
		// Advancing the clock three seconds runs the delayed step that makes the bar visible
		// again.
		ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
		assertEquals(View.VISIBLE, bar.getVisibility());

		((ViewGroup) bar).getChildAt(1).performClick();
		// The bar's second child writes british over the stored german.
		assertEquals("british", prefs.getString("language", null));
	}

	@Test
	public void firstLaunchPlaysAmericanAndEachEngineAndTheAdTaskAreReleased() {
		// word2 and sentence2 are left out, so the screen must build with only these two extras.
		ActivityController<DetailsSentence> controller = Robolectric.buildActivity(DetailsSentence.class,
				new Intent().putExtra("word1", "see").putExtra("sentence1", "I see.")).setup();
		DetailsSentence screen = controller.get();
		assertEquals("see", ((TextView) screen.findViewById(R.id.word1)).getText().toString());
		screen.findViewById(R.id.play1).performClick();
		TextToSpeech first = ShadowTextToSpeech.getLastTextToSpeechInstance();
		shadowOf(first).getOnInitListener().onInit(TextToSpeech.SUCCESS);
		// With no language stored, playback falls back to Locale.US.
		assertEquals(Locale.US, shadowOf(first).getCurrentLanguage());

		screen.findViewById(R.id.play1).performClick();
		// Each press builds a new engine and shuts down the one before.
		assertTrue(shadowOf(first).isShutdown());
		TextToSpeech second = ShadowTextToSpeech.getLastTextToSpeechInstance();
		controller.pause().stop().destroy();
		assertTrue(shadowOf(second).isShutdown());
		// The clock is moved 15 seconds so any delayed step posted before destroy has had its
		// time; after that, nothing may be left scheduled.
		ShadowLooper.idleMainLooper(15, TimeUnit.SECONDS);
		assertEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());
	}
}
