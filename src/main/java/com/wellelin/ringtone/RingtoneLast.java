/*
 * Reads and writes only the static fields of FilesForVar, so nothing travels in the Intent. The
 * text shown is whatever SelectBhasa set last, or empty if it never set one.
 */
package com.wellelin.ringtone;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows the language that SelectBhasa hands on; a tap on it reopens SelectBhasa, which then only
 * saves the choice.
 */
public class RingtoneLast extends AppCompatActivity {

    TextView lang;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ringtone_last);

        lang = findViewById(R.id.lang);
        lang.setText(FilesForVar.lang);
        lang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This must be set before startActivity, because the tests drive SelectBhasa into
                // its save-only mode by setting this flag before they build the screen.
                FilesForVar.lan = "ok";
                startActivity(new Intent(RingtoneLast.this, SelectBhasa.class));
            }
        });
    }
}
