package calnetec.language.Front;

import calnetec.language.Content;
import calnetec.language.R;
import calnetec.language.Speech.Text2Speech;
import calnetec.language.TestWords.PronounceWords;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * The app's menu, opened by SplashScreen. Each click handler is wired from the layout and opens
 * one screen.
 */
public class FrontScreen extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.front_screen);
	}

	public void text2Speech(View v) {
		startActivity(new Intent(this, Text2Speech.class));
	}

	public void pronounceWords(View v) {
		startActivity(new Intent(this, PronounceWords.class));
	}

	public void defaultLanguage(View v) {
		startActivity(new Intent(this, DefaultLanguage.class));
	}

	public void content(View v) {
		startActivity(new Intent(this, Content.class));
	}
}
