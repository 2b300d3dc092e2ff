package calnetec.language.TestWords.Sentence;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import calnetec.language.R;

import android.content.Intent;
import android.content.SharedPreferences;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowTextToSpeech;

@RunWith(RobolectricTestRunner.class)
public class DetailsSentenceTest {

	@Test
	public void playsTheFirstSentenceInTheStoredAccentAndAFlagStoresItsLanguage() {
		SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("My Pref", 0);
		prefs.edit().putString("language", "german").commit();
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailsSentence.class)
				.putExtra("word1", "see").putExtra("word2", "sea")
				.putExtra("sentence1", "I see.").putExtra("sentence2", "The sea.");
		DetailsSentence screen = Robolectric.buildActivity(DetailsSentence.class, intent).setup().get();
		assertEquals("sea", ((TextView) screen.findViewById(R.id.word2)).getText().toString());
		assertEquals("The sea.", ((TextView) screen.findViewById(R.id.sentence2)).getText().toString());

		screen.findViewById(R.id.play1).performClick();
		View bar = screen.findViewById(R.id.bottomLinear);
		assertEquals(View.GONE, bar.getVisibility());
		TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
		shadowOf(tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
		assertEquals("see:,I see.", shadowOf(tts).getLastSpokenText());
		assertEquals(Locale.GERMAN, shadowOf(tts).getCurrentLanguage());
		ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
		assertEquals(View.VISIBLE, bar.getVisibility());

		((ViewGroup) bar).getChildAt(1).performClick();
		assertEquals("british", prefs.getString("language", null));
	}
}
