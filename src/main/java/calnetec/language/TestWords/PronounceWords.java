package calnetec.language.TestWords;

import calnetec.language.TestWords.Sentence.DetailsSentence;
import calnetec.language.TestWords.Sentence.RowItem;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Lists the word pairs of the bundled database as cards. A flag on a card speaks the pair, and a
 * tap on the card opens DetailsSentence for that row.
 */
public class PronounceWords extends Activity implements AdapterView.OnItemClickListener {

	/** By country code minus one, as AlbumsAdapter and DetailsSentence.callIntent number them. */
	private static final Locale[] LOCALES = { Locale.US, Locale.UK, Locale.CANADA, Locale.GERMAN, Locale.JAPANESE,
			Locale.FRENCH, Locale.ITALIAN, Locale.CHINESE };
	static TextToSpeech tts;
	List<RowItem> rowItems = new ArrayList<RowItem>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		RecyclerView recyclerView = new RecyclerView(this);
		recyclerView.setLayoutManager(new LinearLayoutManager(this));
		setContentView(recyclerView);

		// DatabaseHelper only opens the file, so the bundled copy is put in place first.
		File database = getDatabasePath(DatabaseHelper.DBNAME);
		if (!database.exists()) {
			copyDatabase(database);
		}
		DatabaseHelper databaseHelper = new DatabaseHelper(this);
		Cursor c = databaseHelper.ShowData();
		if (c != null) {
			while (c.moveToNext()) {
				rowItems.add(new RowItem(c.getString(0), c.getString(1), c.getString(2), c.getString(3)));
			}
			c.close();
		}
		databaseHelper.closeDatabase();
		recyclerView.setAdapter(new AlbumsAdapter(this, this, rowItems));
	}

	private void copyDatabase(File database) {
		try {
			database.getParentFile().mkdirs();
			InputStream in = getAssets().open(DatabaseHelper.DBNAME);
			OutputStream out = new FileOutputStream(database);
			byte[] buffer = new byte[1024];
			int length;
			while ((length = in.read(buffer)) > 0) {
				out.write(buffer, 0, length);
			}
			out.close();
			in.close();
		} catch (Exception ex) {
			Log.e("Exception Found", "" + ex);
		}
	}

	/**
	 * Shuts down the previous engine and speaks msg through a new one, in the accent of countryCode
	 * (1 US to 8 Chinese), once the engine is ready.
	 */
	public static void callIntent(final String msg, Context context, final int countryCode) {
		if (tts != null) {
			tts.shutdown();
		}
		tts = new TextToSpeech(context.getApplicationContext(), new TextToSpeech.OnInitListener() {
			@Override
			public void onInit(int status) {
				if (status == TextToSpeech.SUCCESS) {
					tts.setLanguage(LOCALES[countryCode - 1]);
					tts.speak(msg, TextToSpeech.QUEUE_FLUSH, null);
				}
			}
		});
	}

	@Override
	protected void onDestroy() {
		if (tts != null) {
			tts.shutdown();
		}
		super.onDestroy();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		RowItem row = rowItems.get(position);
		Intent intent = new Intent(this, DetailsSentence.class);
		intent.putExtra("word1", row.getword1());
		intent.putExtra("word2", row.getword2());
		intent.putExtra("sentence1", row.getsentence1());
		intent.putExtra("sentence2", row.getsentence2());
		startActivity(intent);
	}
}
