/*
 * Reads the user's typed text aloud in the language stored by DefaultLanguage, shows that language
 * in a caption, and sets it once the engine finishes initializing. initialize runs from both
 * onCreate and onResume, so on first start it runs twice. Each run rebuilds the preference
 * handles, ad loads, repeating ad timer and TextToSpeech engine, cancelling or shutting down the
 * old timer and engine first. A Handler reruns putAds every 15 seconds until the back key leaves
 * or the activity is destroyed. The first system back press tries the interstitial, and later
 * presses stop the timer and leave.
 */
package calnetec.language.Speech;

import calnetec.language.Front.DefaultLanguage;
import calnetec.language.R;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.Locale;

public class Text2Speech extends Activity {

	TextToSpeech ttobj;
	ImageButton btnClear;
	private EditText write;
	SharedPreferences prefs;
	SharedPreferences.Editor editor;
	TextView bottom;
	private Handler m_handler;
	/**
	 * Both fields start at -1.0 and are passed unchanged to setPitch and setSpeechRate on every
	 * speak. Nothing in this class changes them.
	 */
	float pitch = -1.0f;
	float speechRate = -1.0f;
	private InterstitialAd interstitialAd;
	private int m_interval = 15000;// 15 second

	/**
	 * Runs putAds and then reposts itself, so one call starts an endless 15 s cycle. m_handler
	 * must be assigned before the first run, and only removeCallbacks in stopRepeatingTask ends
	 * the cycle.
	 */
	Runnable m_statusChecker = new Runnable() {

		public void run() {

			putAds();

			m_handler.postDelayed(m_statusChecker, m_interval);
		}
	};
	int BackPressed = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.text_to_speech);
		initialize();

	}

	public void initialize() {

		try {

			editor = getSharedPreferences("My Pref", MODE_PRIVATE).edit();

			prefs = getSharedPreferences("My Pref", MODE_PRIVATE);

			write = (EditText) findViewById(R.id.txtInput);

			bottom = (TextView) findViewById(R.id.bottom);

			// Until a language is stored in DefaultLanguage, American is used.
			bottom.setText("Your Default Language is: " + prefs.getString("language", "american").toUpperCase());

			putAds();

			if (m_handler != null) {
				// onCreate and each onResume run this again, so the previous cycle is ended first.
				stopRepeatingTask();
			}
			m_handler = new Handler();
			startRepeatingTask();

			if (ttobj != null) {
				// The old engine is shut down before it is replaced, so a resume does not leave a
				// second engine bound.
				ttobj.shutdown();
			}
			// The listener reads the stored key when init completes. A language picked in
			// DefaultLanguage therefore applies on return, because onResume rebuilds the engine.
			ttobj = new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {

				@Override
				public void onInit(int status) {
					if (status != TextToSpeech.ERROR) {
						if (prefs.getString("language", "american").equals("american")) {
							ttobj.setLanguage(Locale.US);
						} else if (prefs.getString("language", "american").equals("british")) {
							ttobj.setLanguage(Locale.UK);
						} else if (prefs.getString("language", "american").equals("canadian")) {
							ttobj.setLanguage(Locale.CANADA);
						} else if (prefs.getString("language", "american").equals("french")) {
							ttobj.setLanguage(Locale.FRENCH);
						} else if (prefs.getString("language", "american").equals("italian")) {
							ttobj.setLanguage(Locale.ITALIAN);
						} else if (prefs.getString("language", "american").equals("german")) {
							ttobj.setLanguage(Locale.GERMAN);
						} else if (prefs.getString("language", "american").equals("japanese")) {
							ttobj.setLanguage(Locale.JAPANESE);
						} else {
							ttobj.setLanguage(Locale.CHINESE);
						}
					}
				}
			});

			addButtonListener();

		} catch (Exception ex) {
			Log.e("Exception Found", "" + ex);

		}
	}

	public void startRepeatingTask() {
		// run is called directly rather than posted, so the cycle's first putAds runs at once,
		// right after the call initialize already made. The next run follows 15 s later.
		m_statusChecker.run();
	}

	public void putAds() {

		AdView mAdView1 = (AdView) findViewById(R.id.adView1);
		AdRequest request1 = new AdRequest.Builder().build();
		mAdView1.loadAd(request1);

		AdView mAdView2 = (AdView) findViewById(R.id.adView2);
		AdRequest request2 = new AdRequest.Builder().build();
		mAdView2.loadAd(request2);

		AdView mAdView3 = (AdView) findViewById(R.id.adView3);
		AdRequest request3 = new AdRequest.Builder().build();
		mAdView3.loadAd(request3);

		// Each call builds a new InterstitialAd and drops the previous one. onBackPressed
		// therefore checks only the latest ad, which may not have finished loading.
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(getResources().getString(R.string.interstitial_id));
		requestNewInterstitial();
	}

	private void requestNewInterstitial() {
		AdRequest adRequest = new AdRequest.Builder().build();
		interstitialAd.loadAd(adRequest);
	}

	private void addButtonListener() {
		btnClear = (ImageButton) findViewById(R.id.btnClear);
		btnClear.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				write.setText("");
				// Cuts off any speech in progress along with the cleared text.
				ttobj.stop();

			}

		});

	}

	public void defaultLanguage(View v) {
		startActivity(new Intent(this, DefaultLanguage.class));
	}

	public void onPause() {
		if (ttobj != null) {
			// Speech stops when the screen is left. onResume builds a fresh engine in any case.
			ttobj.stop();
		}
		super.onPause();

	}

	public void speakText(View view) {
		ttobj.setPitch(pitch);

		ttobj.setSpeechRate(speechRate);
		String toSpeak = write.getText().toString();
		// QUEUE_FLUSH drops anything still queued, so pressing speak again starts over with the
		// current text.
		ttobj.speak(toSpeak, TextToSpeech.QUEUE_FLUSH, null);

	}

	public void stopRepeatingTask() {
		m_handler.removeCallbacks(m_statusChecker);
	}

	protected void onResume() {
		initialize();
		super.onResume();

	}

	@Override
	protected void onDestroy() {
		// m_handler is still null if initialize threw before creating the handler.
		if (m_handler != null) {
			stopRepeatingTask();
		}
		if (ttobj != null) {
			ttobj.shutdown();
		}
		super.onDestroy();
	}

	public void onBackPressed() {
		BackPressed = BackPressed + 1;
		// The counter is never reset, so the interstitial gets one chance. Press 1 shows or
		// requests it, and press 2 stops the ad timer before leaving.
		if (BackPressed < 2) {
			if (interstitialAd.isLoaded()) {
				interstitialAd.show();
			} else {

				requestNewInterstitial();
			}

		} else {
			stopRepeatingTask();
			super.onBackPressed();
		}

	}

}
