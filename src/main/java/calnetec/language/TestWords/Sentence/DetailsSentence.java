/*
 * Shows two words and their example sentences from intent extras and reads either pair aloud with
 * TextToSpeech in a language saved in the "My Pref" preferences. A play tap stops any speech,
 * swaps its icon to pause and hides the bottom layout behind a loading GIF. callIntent then
 * rebuilds the speech engine and sets the locale once the engine is ready. ConvertTextToSpeech
 * speaks and restores the screen three seconds later. Eight handlers save the chosen language,
 * banner and interstitial ads reload every 15 seconds through m_handler, and the first back press
 * shows an interstitial.
 */
package calnetec.language.TestWords.Sentence;

import calnetec.language.R;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.Locale;

public class DetailsSentence  extends AppCompatActivity
{
    LinearLayout mainLayout;
    TextView word1;
    TextView word2;
    TextView sentence1;
    TextView sentence2;
    ImageView play1;
    ImageView play2;
    ImageView imageView1;

        /**
         * Both point at the same "My Pref" file: editor writes the language choice and prefs reads
         * it back in takeLanguage.
         */
        SharedPreferences.Editor editor;
        SharedPreferences prefs;
        public TextToSpeech tts;
        /**
         * Which play button started the latest speech, 1 or 2. ConvertTextToSpeech copies it to
         * choose which icon to reset.
         */
        public int clicked = 1;

    private InterstitialAd interstitialAd;


    // Reloads the ads periodically
    private Handler m_handler;
    private int m_interval = 15000;
    /**
     * Each run reloads the ads and reposts itself on m_handler, so it repeats every m_interval
     * milliseconds until stopRepeatingTask removes it. m_handler must be set before the first run.
     */
    Runnable m_statusChecker = new Runnable() {

        @Override
        public void run() {
            Ads();
            m_handler.postDelayed(m_statusChecker, m_interval);
        }
    };


    /**
     * Holds the return code of the last setLanguage call made in callIntent.
     */
    public int result;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sentence_card);
        try
            {
            editor = getSharedPreferences("My Pref", MODE_PRIVATE).edit();
            prefs = getSharedPreferences("My Pref", MODE_PRIVATE);

            // Until a language is saved, American is used.
            Toast.makeText(this, "Your Default Language is: "+prefs.getString("language", "american").toUpperCase(), Toast.LENGTH_SHORT).show();

            word1 =(TextView)findViewById(R.id.word1);
            word2 =(TextView)findViewById(R.id.word2);
            sentence1 =(TextView)findViewById(R.id.sentence1);
            sentence2 =(TextView)findViewById(R.id.sentence2);
            play1 =(ImageView)findViewById(R.id.play1);
            play2 =(ImageView)findViewById(R.id.play2);

            // A missing extra comes back null, and setText shows null as empty text.
            word1.setText(getIntent().getStringExtra("word1"));
            word2.setText(getIntent().getStringExtra("word2"));
            sentence1.setText(getIntent().getStringExtra("sentence1"));
            sentence2.setText(getIntent().getStringExtra("sentence2"));

            Typeface myTypeface = Typeface.createFromAsset(this.getAssets(), "text.ttf");
            sentence1.setTypeface(myTypeface);
            sentence2.setTypeface(myTypeface);

                // This first engine gives usa1, usa2 and callIntent a non-null tts to check and
                // shut down. Its progress listener sets Locale.US and pitch 1.5 when an utterance
                // starts. That listener stays with this engine, since callIntent replaces tts with
                // an engine that has no listener.
                tts = new TextToSpeech(this, new TextToSpeech.OnInitListener() {
                    @Override
                    public void onInit(int status) {

                        if (status == TextToSpeech.SUCCESS) {
                            tts.setOnUtteranceProgressListener(new UtteranceProgressListener() {
                                @Override
                                public void onStart(String s) {
                                    int result = tts.setLanguage(Locale.US);
                                    //Set the Speech Pitch
                                    tts.setPitch(1.5f);
                                    if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {

                                        Log.e("error", "This Language is not supported");
                                    }
                                }

                                @Override
                                public void onDone(String s) {
                                    Log.e("LessonsFront", "TTS finished");
                                }

                                @Override
                                public void onError(String s) {

                                }
                            });
                        } else {
                            Log.e("error", "Initilization Failed!");

                        }

                    }
                });

                //Ads
                Ads();
                m_handler = new Handler();
                // The handler is created just before the first run because m_statusChecker posts
                // on it. That first run calls Ads again at once, then every 15000 ms.
                startRepeatingTask();
                //End Of Ads
        }
            catch (Exception ex){
            // A failure above is only logged, so any field after the failing step stays null.
            Log.e("Speech Error", ""+ex);
        }
    }
    /**
     * Requests an ad into the current interstitialAd, so it must follow Ads, which creates that
     * object.
     */
    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        interstitialAd.loadAd(adRequest);
    }

    /*For Ads.*/
    public void Ads()
    {

        // All four banner views must exist in sentence_card; otherwise findViewById returns null
        // and loadAd throws.
        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);


        AdView mAdView1 = (AdView) findViewById(R.id.adView1);
        AdRequest adRequest1 = new AdRequest.Builder().build();
        mAdView1.loadAd(adRequest1);


        AdView mAdView2 = (AdView) findViewById(R.id.adView2);
        AdRequest adRequest2 = new AdRequest.Builder().build();
        mAdView2.loadAd(adRequest2);


        AdView mAdView3 = (AdView) findViewById(R.id.adView3);
        AdRequest adRequest3 = new AdRequest.Builder().build();
        mAdView3.loadAd(adRequest3);

        //Interstitial Ad
        interstitialAd = new InterstitialAd(this);

        // Each call builds a new interstitial object, so onBackPressed checks the one from the
        // latest cycle.
        interstitialAd.setAdUnitId(getResources().getString(R.string.interstitial_id));
        requestNewInterstitial();
        //Interstitial Ad End here.
    }


    public void usa1(View v)
    {
        try {
            // Speech in progress is stopped and its engine shut down. callIntent shuts down tts
            // again in any case before building a new engine.
            if(tts.isSpeaking())
            {

                tts.stop();
                Log.e("Step", "Stop Run!");
                tts.shutdown();

            }


            // Reads the last saved language before the UI changes; for example, "german" gives 4.
            int code = takeLanguage();

        clicked =1;
        play1.setImageDrawable(getResources().getDrawable(R.drawable.pause));
        // mainLayout and imageView1 are looked up here and not in onCreate. The delayed reset in
        // ConvertTextToSpeech uses both, so speech must start through usa1 or usa2.
        mainLayout = (LinearLayout)findViewById(R.id.bottomLinear);
        mainLayout.setVisibility(LinearLayout.GONE);

            imageView1 = (ImageView)findViewById(R.id.imageView1);
            imageView1.setVisibility(View.VISIBLE);
            GlideDrawableImageViewTarget imageViewTarget1 = new GlideDrawableImageViewTarget(imageView1);
            Glide.with(this).load(R.raw.gif_load).into(imageViewTarget1);


            callIntent(getIntent().getStringExtra("word1")+":,"+getIntent().getStringExtra("sentence1"), v.getContext(),code);
        }
        catch (Exception ex)
        {
            Log.e("Exception Found", ""+ex);
            Toast.makeText(this, "Sorry, Something went Wrong !", Toast.LENGTH_SHORT).show();
        }
    }
    public void usa2(View v)
    {
        try {
            if(tts.isSpeaking())
            {

                tts.stop();
                Log.e("Step", "Stop Run!");
                tts.shutdown();

            }



            int code = takeLanguage();

        clicked =2;
        play2.setImageDrawable(getResources().getDrawable(R.drawable.pause));
        mainLayout = (LinearLayout)findViewById(R.id.bottomLinear);
        mainLayout.setVisibility(LinearLayout.GONE);

            imageView1 = (ImageView)findViewById(R.id.imageView1);
            imageView1.setVisibility(View.VISIBLE);
            GlideDrawableImageViewTarget imageViewTarget1 = new GlideDrawableImageViewTarget(imageView1);
            Glide.with(this).load(R.raw.gif_load).into(imageViewTarget1);


            // Same flow as usa1 for the second pair. clicked is 2, so the reset restores play2.
            callIntent(getIntent().getStringExtra("word2")+":,"+getIntent().getStringExtra("sentence2"), v.getContext(),code);
        }
        catch (Exception ex)
        {

            Toast.makeText(this, "Sorry, Something went Wrong !", Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Maps the saved name to a code: american 1, british 2, canadian 3, german 4, japanese 5,
     * french 6, italian 7, and anything else, chinese included, 8. An unset value counts as
     * american.
     */
    public int takeLanguage()
    {
        // The strings must match the handlers below exactly; a value such as "canada" would fall
        // through to 8.
        return (prefs.getString("language", "american").equals("american")) ? 1 : (prefs.getString("language", "american").equals("british")) ? 2 : (prefs.getString("language", "american").equals("canadian")) ? 3 :
                (prefs.getString("language", "american").equals("german")) ? 4 : (prefs.getString("language", "american").equals("japanese")) ? 5 : (prefs.getString("language", "american").equals("french")) ? 6
                : (prefs.getString("language", "american").equals("italian")) ? 7 : 8 ;

    }
    /**
     * Shuts down the previous engine and builds a new one on every call. The language is set and
     * speech starts only in onInit after SUCCESS. On any other status nothing is spoken and the UI
     * reset is never posted.
     */
    public void callIntent(String msg, Context context, final int countryCode)
    {
        try {
            // tts must already exist from onCreate. If it is null, the exception is only logged
            // and nothing is spoken.
            tts.shutdown();
            tts = new TextToSpeech(context.getApplicationContext(), new TextToSpeech.OnInitListener() {
                @Override
                public void onInit(int status) {

                    if (status == TextToSpeech.SUCCESS)
                    {

                        // Codes follow takeLanguage: 1 US, 2 UK, 3 Canada, 4 German, 5 Japanese, 6
                        // French, 7 Italian, and any other value Chinese.
                        if (countryCode == 1) {
                            result = tts.setLanguage(Locale.US);
                        }
                        else if (countryCode == 2) {
                            result = tts.setLanguage(Locale.UK);
                        }
                        else if (countryCode == 3) {
                            result = tts.setLanguage(Locale.CANADA);
                        }
                        else if (countryCode == 4) {
                            result = tts.setLanguage(Locale.GERMAN);
                        }
                        else if (countryCode == 5) {
                            result = tts.setLanguage(Locale.JAPANESE);
                        }
                        else if (countryCode == 6) {
                            result = tts.setLanguage(Locale.FRENCH);
                        }
                        else if (countryCode == 7) {
                            result = tts.setLanguage(Locale.ITALIAN);
                        }
                        else {
                            result = tts.setLanguage(Locale.CHINESE);
                        }
                        // Called from onInit, so the text is spoken by the engine that has just
                        // finished initializing.
                        ConvertTextToSpeech(msg);
                    }
                }
            });

        }
        catch (Exception ex)
        {
            Log.e("Exception", "Initilization Failed!" + ex);
        }

    }
    public void ConvertTextToSpeech(String text) {
        // The button that was played, as clicked may change before the reset runs.
        final int played = clicked;


        // QUEUE_FLUSH drops anything still queued on this engine before speaking the text.
        tts.speak(text, TextToSpeech.QUEUE_FLUSH, null);

        Handler handler = new Handler();
        Runnable delayedTask = new Runnable() {
            @Override
            public void run() {
                if(played == 1) {
                    play1.setImageDrawable(getResources().getDrawable(R.drawable.play));
                }
                else {
                    play2.setImageDrawable(getResources().getDrawable(R.drawable.play));
                }
                imageView1.setVisibility(View.GONE);
                mainLayout.setVisibility(LinearLayout.VISIBLE);

            }
        };
        // The reset fires after a fixed 3000 ms, whatever the length of the speech, on the thread
        // that created this Handler.
        handler.postDelayed(delayedTask, 3000);
    }



    public void american(View v)
    {
        // commit writes synchronously, so the next takeLanguage call already sees the new value.
        editor.putString("language", "american");
        editor.commit();

        Snackbar snackbar = Snackbar.make(v,"American is Your Default Language", Snackbar.LENGTH_SHORT);
        snackbar.show();

    }
    public void british(View v)
    {
        editor.putString("language", "british");
        editor.commit();
        Snackbar snackbar = Snackbar.make(v,"British is Your Default Language", Snackbar.LENGTH_SHORT);
        snackbar.show();
    }

    public void canadian(View v)
    {
        editor.putString("language", "canadian");
        editor.commit();
        Snackbar snackbar = Snackbar.make(v,"Canadian is Your Default Language", Snackbar.LENGTH_SHORT);
        snackbar.show();
    }
    public void german(View v)
    {
        editor.putString("language", "german");
        editor.commit();
        Snackbar snackbar = Snackbar.make(v,"German is Your Default Language", Snackbar.LENGTH_SHORT);
        snackbar.show();
    }

    public void japanese(View v)
    {
        editor.putString("language", "japanese");
        editor.commit();
        Snackbar snackbar = Snackbar.make(v,"Japanese is Your Default Language", Snackbar.LENGTH_SHORT);
        snackbar.show();
    }
    public void french(View v)
    {
        editor.putString("language", "french");
        editor.commit();
        Snackbar snackbar = Snackbar.make(v,"French is Your Default Language", Snackbar.LENGTH_SHORT);
        snackbar.show();
    }

    public void italian(View v)
    {
        editor.putString("language", "italian");
        editor.commit();
        Snackbar snackbar = Snackbar.make(v,"Italian is Your Default Language", Snackbar.LENGTH_SHORT);
        snackbar.show();
    }

    public void chinese(View v)
    {
        // Saved as "chinese", which takeLanguage maps to 8 only through its final default branch.
        editor.putString("language", "chinese");
        editor.commit();
        Snackbar snackbar = Snackbar.make(v,"Chinese is Your Default Language", Snackbar.LENGTH_SHORT);
        snackbar.show();
    }

    //For Ads
    public void startRepeatingTask() {
        // Runs the task at once on the calling thread; the task then schedules its own next runs.
        m_statusChecker.run();
    }

    public void stopRepeatingTask() {
        // Removes pending posts of m_statusChecker, which ends the reload cycle.
        m_handler.removeCallbacks(m_statusChecker);
    }
    //End Of ads

    @Override
    protected void onDestroy() {
        // m_handler is null if onCreate threw before creating it, so the check keeps this call
        // from throwing.
        if (m_handler != null) {
            stopRepeatingTask();
        }
        if (tts != null) {
            tts.shutdown();
        }
        super.onDestroy();
    }

    /**
     * Counts back presses for this activity instance and is never reset.
     */
    int BackPressed = 0;
    @Override
    public void onBackPressed()
    {

        BackPressed++;
        // The first press (count 1) shows or requests the interstitial and stays on the screen.
        // The second press (count 2) stops the ad cycle and leaves, as would any later press.
        if(BackPressed <2) {
            if (interstitialAd.isLoaded()) {
                interstitialAd.show();
            } else
                requestNewInterstitial();

        }
        else {
            stopRepeatingTask();
            super.onBackPressed();
        }

    }

}
