/*
 * Covers the app's start. The launcher intent resolves to SplashScreen, which after its delay
 * finishes and starts FrontScreen without showing a toast. A second test follows the voice-data
 * check that SplashScreen starts for a result: a failing answer starts the installer, and a
 * passing one builds the speech engine with the splash itself as its init listener.
 */
package calnetec.language.Front;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.speech.tts.TextToSpeech;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {

	/** The app's start, as the README runs it: the launcher activity moves on to FrontScreen. */
	@Test
	public void launcherMovesOnToFrontScreen() {
		// The package manager builds the launcher intent from the manifest, so this must name
		// SplashScreen.
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("calnetec.language");
		assertEquals(SplashScreen.class.getName(), launch.getComponent().getClassName());
		SplashScreen splash = Robolectric.buildActivity(SplashScreen.class, launch).setup().get();
		// Moving the main looper's clock ahead 3500 ms runs whatever the splash posted with a
		// delay up to that time.
		ShadowLooper.idleMainLooper(3500, TimeUnit.MILLISECONDS);
		assertTrue(splash.isFinishing());
		Intent next = shadowOf(splash).getNextStartedActivity();
		assertEquals(FrontScreen.class.getName(), next.getComponent().getClassName());
		assertNull(ShadowToast.getLatestToast());
		FrontScreen front = Robolectric.buildActivity(FrontScreen.class, next).setup().get();
		// Prints the short names relative to the package, for example ".Front.SplashScreen, then
		// .Front.FrontScreen".
		System.out.println("Started " + launch.getComponent().getShortClassName() + ", then "
				+ front.getComponentName().getShortClassName());
	}

	@Test
	public void voiceCheckPassCreatesTheEngineAndAnyOtherResultOpensTheInstaller() {
		// Only create is run, and the check intent is already queued for a result by then.
		SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).create().get();
		ShadowActivity shadow = shadowOf(splash);
		Intent check = shadow.getNextStartedActivityForResult().intent;
		assertEquals(TextToSpeech.Engine.ACTION_CHECK_TTS_DATA, check.getAction());

		// After a FAIL answer no engine has been built yet, so the last TextToSpeech instance is
		// still null.
		shadow.receiveResult(check, TextToSpeech.Engine.CHECK_VOICE_DATA_FAIL, null);
		assertEquals(TextToSpeech.Engine.ACTION_INSTALL_TTS_DATA, shadow.getNextStartedActivity().getAction());
		assertNull(ShadowTextToSpeech.getLastTextToSpeechInstance());

		// The same check intent is answered again, now with PASS; the engine built then must have
		// the splash registered as its OnInitListener.
		shadow.receiveResult(check, TextToSpeech.Engine.CHECK_VOICE_DATA_PASS, null);
		assertSame(splash, shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getOnInitListener());
	}
}
