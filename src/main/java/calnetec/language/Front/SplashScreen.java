/*
 * Shows a splash screen with an animated loading image and a fading caption, then replaces itself
 * with FrontScreen after 3.5 seconds. Meanwhile it asks the platform whether text-to-speech voice
 * data is installed. onActivityResult then either creates a TextToSpeech engine, whose onInit
 * selects US English, or opens the data installer. If any setup step throws, a toast appears and
 * FrontScreen opens after 3 seconds instead. onDestroy shuts the engine down if one was made.
 */
package calnetec.language.Front;

import calnetec.language.R;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;

import java.util.Locale;

public class SplashScreen extends Activity implements TextToSpeech.OnInitListener {
	private TextView text;
	/**
	 * The request code is matched in onActivityResult. Any value works as long as both places use
	 * this field.
	 */
	private int MY_DATA_CHECK_CODE = 0;
	private TextToSpeech myTTS;

	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splash);

		try {
			text = (TextView) findViewById(R.id.bottom);
			ImageView prog = (ImageView) findViewById(R.id.progress);
			GlideDrawableImageViewTarget imageViewTarget1 = new GlideDrawableImageViewTarget(prog);
			Glide.with(this).load(R.raw.loading).into(imageViewTarget1);

			Animation fadeIn = new AlphaAnimation(0, 1);
			fadeIn.setInterpolator(new DecelerateInterpolator());
			fadeIn.setDuration(1500);

			Animation fadeOut = new AlphaAnimation(1, 0);
			fadeOut.setInterpolator(new AccelerateInterpolator());
			fadeOut.setStartOffset(1500);
			fadeOut.setDuration(3000);

			// false keeps each child's own interpolator. The caption fades in from 0 to 1500 ms,
			// then fades out from 1500 to 4500 ms. Because the screen leaves at 3500 ms, the
			// fade-out is cut off about one third of the way through.
			AnimationSet animation = new AnimationSet(false);
			animation.addAnimation(fadeIn);
			animation.addAnimation(fadeOut);
			text.setAnimation(animation);

			Intent checkTTSIntent = new Intent();
			checkTTSIntent.setAction(TextToSpeech.Engine.ACTION_CHECK_TTS_DATA);
			startActivityForResult(checkTTSIntent, MY_DATA_CHECK_CODE);

			new Handler().postDelayed(new Runnable() {
				public void run() {
					final Intent i = new Intent(SplashScreen.this, FrontScreen.class);
					// Finishing removes the splash from the back stack, so pressing back in
					// FrontScreen does not return here.
					finish();
					startActivity(i);

				}

			}, 3500L);

		} catch (Exception e) {
			Toast.makeText(SplashScreen.this, "Your Device don't Support Voice Functions.", Toast.LENGTH_SHORT).show();
			new Handler().postDelayed(new Runnable() {
				public void run() {
					final Intent i = new Intent(SplashScreen.this, FrontScreen.class);
					finish();
					startActivity(i);

				}

			}, 3000L);

		}
	}

	private void speakWords(String speech) {

		if (myTTS != null) {
			myTTS.speak(speech, TextToSpeech.QUEUE_FLUSH, null);
		}

	}

	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		try {
			if (requestCode == MY_DATA_CHECK_CODE) {
				// A pass means voice data is present. Passing this activity as the listener routes
				// the init status to onInit.
				if (resultCode == TextToSpeech.Engine.CHECK_VOICE_DATA_PASS)

				{

					myTTS = new TextToSpeech(this, this);

				} else // getting the missing data to the device
				{
					Intent installTTSIntent = new Intent();
					installTTSIntent.setAction(TextToSpeech.Engine.ACTION_INSTALL_TTS_DATA);
					startActivity(installTTSIntent);

				}
			}
		} catch (Exception ex) {
			Log.e("Exception Found", "" + ex);

		}
	}

	@Override
	protected void onDestroy() {
		if (myTTS != null) {
			myTTS.shutdown();
		}
		super.onDestroy();
	}

	@Override
	public void onInit(int initStatus) {
		if (initStatus == TextToSpeech.SUCCESS) {
			// US English is set only when it is reported as exactly LANG_AVAILABLE. A country or
			// variant match leaves the engine's default language in place.
			if (myTTS.isLanguageAvailable(Locale.US) == TextToSpeech.LANG_AVAILABLE)
				myTTS.setLanguage(Locale.US);

		} else if (initStatus == TextToSpeech.ERROR) {
			Toast.makeText(this, "Sorry! Text To Speech failed...", Toast.LENGTH_LONG).show();
		}

	}
}
