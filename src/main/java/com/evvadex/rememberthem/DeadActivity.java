/*
 * Shows the names stored with type "0" and lets the user add new ones. onCreate opens
 * PersonsDatabase, loadEntries fills parallel key and name lists, and a PersonsAdapter shows them
 * in the ListView. The floating button opens a dialog with a text field. When the insert succeeds,
 * the activity restarts itself so the list reflects the new row.
 */
package com.evvadex.rememberthem;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.AppCompatActivity;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout.LayoutParams;
import android.widget.ListView;
import android.widget.Toast;

import java.util.ArrayList;

public class DeadActivity extends AppCompatActivity {

    ListView listView;
    PersonsDatabase dbHelper = null;

    ArrayList<String> names = new ArrayList<String>();
    /**
     * keys and names are filled together, so the same index refers to one row: column 0 goes to
     * keys and column 1 goes to names.
     */
    ArrayList<String> keys = new ArrayList<String>();
    /**
     * Passed to the adapter as it is; nothing in this activity adds to it.
     */
    ArrayList<Integer> numbers = new ArrayList<Integer>();

    /**
     * Reads the rows of type "0". With no rows, a toast is shown and both lists stay empty.
     * dbHelper must exist before this runs, and the adapter must be built afterwards, as in
     * onCreate.
     */
    public void loadEntries() {

        Cursor cursor = dbHelper.selectByType("0");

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
        setContentView(R.layout.activity_dead);

        dbHelper = new PersonsDatabase(this);

        loadEntries();

        // The lists are read only once in onCreate, so a later insert becomes visible only through
        // the restart in the dialog's positive button.
        PersonsAdapter adapter = new PersonsAdapter(this, names, keys, numbers);

        listView = (ListView) findViewById(R.id.dead_lst);

        listView.setAdapter(adapter);

        FloatingActionButton fab = (FloatingActionButton) this.findViewById(R.id.fab);
        fab.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {

                AlertDialog.Builder alert = new AlertDialog.Builder(DeadActivity.this);

                alert.setTitle("إضافة اسم");
                alert.setMessage("فضلا اكتب اسم الراحل أدناه:");

                final EditText input = new EditText(DeadActivity.this);
                // A plain text keyboard for the name.
                input.setInputType(InputType.TYPE_CLASS_TEXT);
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
                            // Stored with type "0", the same value loadEntries reads back, so the
                            // name lands in this list.
                            if (dbHelper.insertPerson(input.getText().toString().trim(), "0")) {
                                Toast.makeText(DeadActivity.this, "تمت إضافة الإسم إلى القائمة", Toast.LENGTH_LONG).show();
                                // Finish followed by a new DeadActivity re-runs onCreate, which
                                // reloads the lists from the database.
                                DeadActivity.this.finish();
                                Intent intent = new Intent(DeadActivity.this, DeadActivity.class);
                                DeadActivity.this.startActivity(intent);
                            } else {
                                Toast.makeText(DeadActivity.this, "حدث خطآ أثناء الإضافة", Toast.LENGTH_LONG).show();
                            }
                        } else {
                            Toast.makeText(getApplicationContext(), "لايمكن إضافة بيانات فارغة", Toast.LENGTH_LONG).show();
                        }
                    }
                });

                alert.setNegativeButton("إلغاء", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        // Cancelling only dismisses the dialog, and no row is inserted.
                        dialog.cancel();
                    }
                });

                alert.show();

            }
        });
    }
}
