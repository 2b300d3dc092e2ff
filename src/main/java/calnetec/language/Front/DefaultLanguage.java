/*
 * Lets the user pick the speech language from eight handlers, each taking the clicked View. Every
 * handler stores a fixed lowercase key under "language" in the shared preference file, confirms
 * the choice with a Snackbar anchored on that view, and then calls showAd. The interstitial is
 * created in onCreate. A freshly created ad is not yet loaded, so the check there falls through to
 * a load request. Later selections can then show the ad.
 */
package calnetec.language.Front;

import calnetec.language.R;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class DefaultLanguage extends AppCompatActivity {

	/**
	 * One editor is shared by all handlers and is created in onCreate, so no handler may run
	 * before onCreate.
	 */
	SharedPreferences.Editor editor;
	private InterstitialAd interstitialAd;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.default_language);

		// Text2Speech opens the same file name with the same mode, so both must change together.
		editor = getSharedPreferences("My Pref", MODE_PRIVATE).edit();

		AdView mAdView = (AdView) findViewById(R.id.adView);
		AdRequest request = new AdRequest.Builder().build();
		mAdView.loadAd(request);

		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(getResources().getString(R.string.interstitial_id));
		if (interstitialAd.isLoaded()) {
			interstitialAd.show();
		} else {
			requestNewInterstitial();
		}
	}

	private void requestNewInterstitial() {
		AdRequest adRequest = new AdRequest.Builder().build();
		interstitialAd.loadAd(adRequest);
	}

	/**
	 * Shows the interstitial only once a load has finished. Otherwise it starts another load, so
	 * this selection shows nothing and a later selection may show the ad.
	 */
	public void showAd() {
		if (interstitialAd.isLoaded()) {
			interstitialAd.show();
		} else {
			requestNewInterstitial();
		}

	}

	public void american(View v) {
		// These strings must match the ones Text2Speech compares. "chinese" has no check of its
		// own there and is reached through its final else branch.
		editor.putString("language", "american");
		// commit writes synchronously, so the key is saved before Text2Speech reads it again on
		// resume.
		editor.commit();
		Snackbar snackbar = Snackbar.make(v, "American is Your Default Language", Snackbar.LENGTH_SHORT);
		snackbar.show();
		showAd();

	}

	public void british(View v) {
		editor.putString("language", "british");
		editor.commit();
		Snackbar snackbar = Snackbar.make(v, "British is Your Default Language", Snackbar.LENGTH_SHORT);
		snackbar.show();
		showAd();

	}

	public void canadian(View v) {

		editor.putString("language", "canadian");
		editor.commit();
		Snackbar snackbar = Snackbar.make(v, "Canadian is Your Default Language", Snackbar.LENGTH_SHORT);
		snackbar.show();
		showAd();

	}

	public void german(View v) {
		editor.putString("language", "german");
		editor.commit();
		Snackbar snackbar = Snackbar.make(v, "German is Your Default Language", Snackbar.LENGTH_SHORT);
		snackbar.show();
		showAd();

	}

	public void japanese(View v) {
		editor.putString("language", "japanese");
		editor.commit();
		Snackbar snackbar = Snackbar.make(v, "Japanese is Your Default Language", Snackbar.LENGTH_SHORT);
		snackbar.show();
		showAd();

	}

	public void french(View v) {
		editor.putString("language", "french");
		editor.commit();
		Snackbar snackbar = Snackbar.make(v, "French is Your Default Language", Snackbar.LENGTH_SHORT);
		snackbar.show();
		showAd();

	}

	public void italian(View v) {
		editor.putString("language", "italian");
		editor.commit();
		Snackbar snackbar = Snackbar.make(v, "Italian is Your Default Language", Snackbar.LENGTH_SHORT);
		snackbar.show();
		showAd();

	}

	public void chinese(View v) {
		editor.putString("language", "chinese");
		editor.commit();
		Snackbar snackbar = Snackbar.make(v, "Chinese is Your Default Language", Snackbar.LENGTH_SHORT);
		snackbar.show();
		showAd();

	}

}
