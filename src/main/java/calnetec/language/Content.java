/*
 * Shows a content screen with a banner ad and an interstitial ad that is requested as soon as the
 * screen is created. The on-screen back button closes the screen at once. The system back key
 * first tries to show the interstitial instead. onCreate must create the interstitial and set its
 * unit id before requestNewInterstitial or onBackPressed use it.
 */
package calnetec.language;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class Content extends Activity {
	ImageButton btnContent;
	private InterstitialAd interstitialAd;
	int BackPressed = 0;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.content);
		addButtonListener();

		AdView mAdView = (AdView) findViewById(R.id.adView);
		AdRequest request = new AdRequest.Builder().build();
		mAdView.loadAd(request);

		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(getResources().getString(R.string.interstitial_id));
		requestNewInterstitial();
	}

	private void requestNewInterstitial() {
		AdRequest adRequest = new AdRequest.Builder().build();
		interstitialAd.loadAd(adRequest);
	}

	private void addButtonListener() {
		btnContent = (ImageButton) findViewById(R.id.contentBack);
		btnContent.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				finish();
			}

		});

	}

	public void onBackPressed() {
		BackPressed = BackPressed + 1;
		// The first press (count 1) shows the interstitial, or starts a new load if it is not
		// ready, and stays on the screen. Press 2 and later presses leave, since the count is
		// never reset.
		if (BackPressed < 2) {
			if (interstitialAd.isLoaded()) {
				interstitialAd.show();
			} else {
				requestNewInterstitial();
			}

		} else {
			super.onBackPressed();
		}
	}

}
