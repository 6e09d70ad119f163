/*
 * Shows the names stored with type "1" and lets the user add new ones. onCreate creates
 * PersonsDatabase, loadEntries copies each row's key and name into two parallel lists, and those
 * lists are handed to a PersonsAdapter for the ListView. The floating button opens an input
 * dialog. A successful insert restarts the activity, so the list is read again from the database.
 */
package com.evvadex.rememberthem;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout.LayoutParams;
import android.widget.ListView;
import android.widget.Toast;

import java.util.ArrayList;

public class AliveActivity extends AppCompatActivity {

    ListView listView;
    PersonsDatabase dbHelper = null;

    ArrayList<String> names = new ArrayList<String>();
    /**
     * keys and names stay parallel: index i of each comes from the same row, column 0 and column 1
     * respectively.
     */
    ArrayList<String> keys = new ArrayList<String>();
    /**
     * Handed to the adapter as it is; this activity adds no entries to it.
     */
    ArrayList<Integer> numbers = new ArrayList<Integer>();

    /**
     * Reads the rows of type "1". When there are none, it shows a toast and leaves the lists
     * empty, so the list view starts blank. It must run after dbHelper is created and before the
     * adapter is built, which is the order onCreate uses.
     */
    public void loadEntries() {

        Cursor cursor = dbHelper.selectByType("1");

        if (cursor.getCount() == 0) {
            Toast.makeText(this, "لم يتم إضافة بيانات لهذه القائمة", Toast.LENGTH_LONG).show();
        } else {
            while (cursor.moveToNext()) {
                keys.add(cursor.getString(0));
                names.add(cursor.getString(1));
            }
        }
        cursor.close();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alive);

        dbHelper = new PersonsDatabase(this);

        loadEntries();

        // The adapter gets the lists once they are filled. Since they are not reloaded while the
        // activity lives, new names only appear through the restart after an insert.
        PersonsAdapter adapter = new PersonsAdapter(this, names, keys, numbers);

        listView = (ListView) findViewById(R.id.alive_lst);

        listView.setAdapter(adapter);

        FloatingActionButton fab = (FloatingActionButton) this.findViewById(R.id.fab);
        fab.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {

                AlertDialog.Builder alert = new AlertDialog.Builder(AliveActivity.this);

                alert.setTitle("إضافة اسم");
                alert.setMessage("اكتب اسم من تحب أدناه:");

                final EditText input = new EditText(AliveActivity.this);
                input.setGravity(Gravity.CENTER);
                LayoutParams lp = new LayoutParams(
                        LayoutParams.MATCH_PARENT,
                        LayoutParams.MATCH_PARENT);
                input.setLayoutParams(lp);
                alert.setView(input);
                alert.setIcon(R.drawable.add);


                alert.setPositiveButton("تم", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        // The text is trimmed before the empty check, as it is when stored.
                        if (input.getText().toString().trim().length() > 0) {
                            // The type "1" stored here is the value loadEntries filters on, so the
                            // new name belongs to this list.
                            if (dbHelper.insertPerson(input.getText().toString().trim(), "1")) {
                                Toast.makeText(AliveActivity.this, "تمت إضافة الإسم الى القائمة", Toast.LENGTH_LONG).show();
                                // Finishing and then starting a fresh AliveActivity rebuilds the
                                // lists from the database, which is how the new name becomes
                                // visible.
                                AliveActivity.this.finish();
                                Intent intent = new Intent(AliveActivity.this, AliveActivity.class);
                                AliveActivity.this.startActivity(intent);
                            } else {
                                Toast.makeText(AliveActivity.this, "حدث خطآ أثناء الإضافة", Toast.LENGTH_LONG).show();
                            }
                        } else {
                            Toast.makeText(getApplicationContext(), "لايمكن إضافة بيانات فارغة", Toast.LENGTH_LONG).show();
                        }
                    }
                });

                alert.setNegativeButton("إلغاء", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        // Cancelling only closes the dialog; nothing is written to the database.
                        dialog.cancel();
                    }
                });

                alert.show();

            }
        });
    }
}
