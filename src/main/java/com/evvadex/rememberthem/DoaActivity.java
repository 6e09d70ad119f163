/*
 * Shows the deadDoa or the sickDoa string resource, chosen by the launching intent's "type" extra,
 * beneath a toolbar installed as the action bar.
 */
package com.evvadex.rememberthem;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

public class DoaActivity extends AppCompatActivity {

    TextView doaText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_doa);

        Toolbar myToolbar = (Toolbar) findViewById(R.id.doaToolbar);
        setSupportActionBar(myToolbar);

        doaText = (TextView) findViewById(R.id.doa_tv);

        // The launching intent must carry a "type" string extra; "dead" selects deadDoa, and any
        // other value selects sickDoa.
        if (getIntent().getExtras().getString("type").equals("dead")) {
            doaText.setText(getResources().getString(R.string.deadDoa));
        } else {
            doaText.setText(getResources().getString(R.string.sickDoa));
        }
    }
}
