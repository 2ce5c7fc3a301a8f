/*
 * Lets the user pick one of seven languages, stores the pick under key "lan" in the private "app"
 * preferences, and shows it in the bhasa label before moving on behind an interstitial ad.
 * onCreate creates and loads the ad, wires the done button, restores the saved choice, and wires
 * each language row. The done button works in one of two modes, chosen by FilesForVar.lan. In "ok"
 * mode it only closes the screen. Otherwise it copies the label into FilesForVar.lang and opens
 * RingtoneLast. In both modes a loaded ad is shown first, and onAdClosed finishes the step, so
 * that step is deferred until the ad is dismissed.
 */
package com.wellelin.ringtone;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.greedygame.core.adview.modals.AdRequestErrors;
import com.greedygame.core.interstitial.general.GGInterstitialAd;
import com.greedygame.core.interstitial.general.GGInterstitialEventsListener;

public class SelectBhasa extends AppCompatActivity {

    /**
     * bhasa displays the current choice, done runs the next step, and the remaining seven are the
     * tappable language rows.
     */
    TextView bhasa, done, English, Chinese, French, German, Italian, Japanese, Korean;

    /**
     * Assigned by the done button just before the ad is shown and read later by onAdClosed, so it
     * stays null until done is pressed in the non-"ok" mode.
     */
    Intent intent;
    SharedPreferences.Editor editor;
    GGInterstitialAd GG;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_bhasa);

        GG = new GGInterstitialAd(SelectBhasa.this, FilesForVar.aID);

        GGInterstitialEventsListener events = new GGInterstitialEventsListener() {
            @Override
            public void onAdLoaded() {
                Log.d("GGADS", "Ad Loaded");
            }

            @Override
            public void onAdLeftApplication() {
                Log.d("GGADS", "Ad Left Application");
            }

            // Completes the step that the done button deferred while the ad was on screen. It
            // reloads first so that a fresh ad is ready if the user returns to this screen.
            @Override
            public void onAdClosed() {
                GG.loadAd();
                if (FilesForVar.lan.equals("ok")) {
                    finish();
                } else {
                    startActivity(intent);
                }
                Log.d("GGADS", "Ad Closed");
            }

            @Override
            public void onAdOpened() {
                Log.d("GGADS", "Ad Opened");
            }

            @Override
            public void onAdLoadFailed(AdRequestErrors adRequestErrors) {
                Log.d("GGADS", "Ad Load Failed " + adRequestErrors);
            }
        };
        GG.setListener(events);
        GG.loadAd();
        done = findViewById(R.id.done);
        // When FilesForVar.lan is "ok", this screen only saves the choice and closes
        if (FilesForVar.lan.equals("ok")){
            done.setText("SAVE");
        }
        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (FilesForVar.lan.equals("ok")){
                    // With no ad ready the screen closes at once. With one ready, closing waits
                    // for onAdClosed.
                    if (GG.isAdLoaded()){
                        GG.show();
                    } else {
                        finish();
                    }

                } else {
                    // Reads the visible label rather than the stored key. If no row was tapped,
                    // the label holds the stored key such as "ENGLISH". After a tap it holds that
                    // row's own text, so lang can take either form.
                    FilesForVar.lang = bhasa.getText().toString();
                    intent = new Intent(SelectBhasa.this, RingtoneLast.class);
                    if (GG.isAdLoaded()){
                        GG.show();
                    } else {
                        startActivity(intent);
                    }

                }
            }
        });

        // Looked up after the done listener is attached, which is fine because that listener reads
        // bhasa only on a click, after onCreate returns.
        bhasa = findViewById(R.id.bhasa);
        SharedPreferences sp = getSharedPreferences("app",MODE_PRIVATE);
        // Falls back to "ENGLISH" on first run, when no choice has been stored yet.
        String lan = sp.getString("lan","ENGLISH");
        bhasa.setText(lan);

        English = findViewById(R.id.English);
        Chinese = findViewById(R.id.Chinese);
        French = findViewById(R.id.French);
        German = findViewById(R.id.German);
        Italian = findViewById(R.id.Italian);
        Japanese = findViewById(R.id.Japanese);
        Korean = findViewById(R.id.Korean);

        // Every row follows the same pattern: show its text in the label and store a fixed
        // uppercase key. apply() writes in the background, but done reads the label and not the
        // preference, so a quick tap still sees the new choice.
        English.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bhasa.setText(English.getText().toString());
                editor = getSharedPreferences("app",MODE_PRIVATE).edit();
                editor.putString("lan","ENGLISH");
                editor.apply();
            }
        });
        Chinese.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bhasa.setText(Chinese.getText().toString());
                editor = getSharedPreferences("app",MODE_PRIVATE).edit();
                editor.putString("lan","CHINESE");
                editor.apply();
            }
        });
        French.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bhasa.setText(French.getText().toString());
                editor = getSharedPreferences("app",MODE_PRIVATE).edit();
                editor.putString("lan","FRENCH");
                editor.apply();
            }
        });
        German.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bhasa.setText(German.getText().toString());
                editor = getSharedPreferences("app",MODE_PRIVATE).edit();
                editor.putString("lan","GERMAN");
                editor.apply();
            }
        });
        Italian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bhasa.setText(Italian.getText().toString());
                editor = getSharedPreferences("app",MODE_PRIVATE).edit();
                editor.putString("lan","ITALIAN");
                editor.apply();
            }
        });
        Japanese.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bhasa.setText(Japanese.getText().toString());
                editor = getSharedPreferences("app",MODE_PRIVATE).edit();
                editor.putString("lan","JAPANESE");
                editor.apply();
            }
        });
        Korean.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bhasa.setText(Korean.getText().toString());
                editor = getSharedPreferences("app",MODE_PRIVATE).edit();
                editor.putString("lan","KOREAN");
                editor.apply();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the ad object created in onCreate.
        GG.destroy();
    }
}
