/*
 * Opens PronounceWords on the bundled database and checks that it lists five cards, the first
 * reading "see" and "sea". A british flag speaks "see, sea" in UK English, a french flag then
 * shuts that engine down, and a card tap starts DetailsSentence with both words and both sentences
 * as extras. Destroy must shut down the last engine, and DatabaseHelper.ShowData returns null when
 * no database file exists.
 */
package calnetec.language.TestWords;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import calnetec.language.R;
import calnetec.language.TestWords.Sentence.DetailsSentence;

import android.content.Intent;
import android.speech.tts.TextToSpeech;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowTextToSpeech;

@RunWith(RobolectricTestRunner.class)
public class PronounceWordsTest {

	@Test
	public void listsTheBundledPairsSpeaksAFlagAndOpensDetails() {
		ActivityController<PronounceWords> controller = Robolectric.buildActivity(PronounceWords.class).setup();
		PronounceWords screen = controller.get();
		RecyclerView list = (RecyclerView) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
		// onCreate copies the bundled asset into place on first run, and that copy holds five
		// rows.
		assertEquals(5, list.getAdapter().getItemCount());
		View card = list.getChildAt(0);
		assertEquals("see", ((TextView) card.findViewById(R.id.lesson)).getText().toString());
		assertEquals("sea", ((TextView) card.findViewById(R.id.title)).getText().toString());

		// The british flag passes country code 2, so callIntent picks LOCALES[1], Locale.UK.
		card.findViewById(R.id.british).performClick();
		TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
		shadowOf(tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
		// The flag speaks the two words of the row joined by a comma and a space.
		assertEquals("see, sea", shadowOf(tts).getLastSpokenText());
		assertEquals(Locale.UK, shadowOf(tts).getCurrentLanguage());
		card.findViewById(R.id.french).performClick();
		// callIntent shuts down the static engine before building the next, so the british one is
		// shut down as soon as french is clicked.
		assertTrue(shadowOf(tts).isShutdown());

		// The card tap reaches onItemClick, which copies row 0's four fields into the intent
		// extras.
		card.performClick();
		Intent details = shadowOf(screen).getNextStartedActivity();
		assertEquals(DetailsSentence.class.getName(), details.getComponent().getClassName());
		assertEquals("see", details.getStringExtra("word1"));
		assertEquals("sea", details.getStringExtra("word2"));
		assertEquals("I can see the lighthouse from here.", details.getStringExtra("sentence1"));
		assertEquals("The sea was calm this morning.", details.getStringExtra("sentence2"));
		controller.pause().stop().destroy();
		// onDestroy shuts down the static engine, which by now is the one built for the french
		// flag.
		assertTrue(shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).isShutdown());
	}

	@Test
	public void showDataIsNullWhenTheFileIsNotThere() {
		// With no copy step run, the file is absent and ShowData gives null, the case onCreate
		// guards with its c != null check.
		assertNull(new DatabaseHelper(RuntimeEnvironment.getApplication()).ShowData());
	}
}
