/*
 * Shows a ListView of three hard-coded names through PersonsAdapter, with ids kept in a separate
 * list at matching positions.
 */
package com.evvadex.rememberthem;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ListView;

import java.util.ArrayList;

public class MyPersons extends AppCompatActivity {
	
	/**
	 * names and ids are parallel: the entry at index i in one belongs with index i in the other.
	 */
	ArrayList<String> names = new ArrayList<String>();
	ArrayList<String> ids = new ArrayList<String>();
	/**
	 * indexes is handed to the adapter while still empty.
	 */
	ArrayList<Integer> indexes = new ArrayList<Integer>();
	ListView personsList;
	
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_persons);
        names.add("omar");
        names.add("hassan");
        names.add("saleh");
        ids.add("1");
        ids.add("2");
        ids.add("3");
        // The lists are filled before the adapter is built, so the first draw already shows all
        // three rows.
        PersonsAdapter adapter = new PersonsAdapter(this, names, ids, indexes);
        personsList = (ListView) findViewById(R.id.myPersons);
        personsList.setAdapter(adapter);
    }
}
