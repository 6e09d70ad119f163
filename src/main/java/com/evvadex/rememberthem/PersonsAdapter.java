/*
 * Shows a list of person names, each row holding a name and a delete icon, and lets the user
 * remove a person after confirming in a dialog. The hosting activity passes in the names, ids and
 * numbers lists. For the row being deleted, the id is read at the same position as its name. After
 * a successful delete, the adapter starts a list screen chosen from the activity's string form and
 * finishes the current activity, so the list is rebuilt instead of being edited in place. If the
 * first name is empty, a single empty-state message is shown instead.
 */
package com.evvadex.rememberthem;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

public class PersonsAdapter extends ArrayAdapter<String>
{

    private final Activity activity;
    /**
     * These view fields are reassigned on every getView call, so they only hold the most recently
     * built row; each delete listener relies on its own captured position instead.
     */
    TextView nameView;
    Dialog dialog;
    AlertDialog deleteDialog;
    ImageView deleteIcon;
    Intent intent;
    SharedPreferences preferences;
    PersonsDatabase database = null;
    /**
     * names and ids are parallel lists: the same index gives a person's display name and the id
     * used to delete that person.
     */
    ArrayList<String> names = new ArrayList<String>(), ids = new ArrayList<String>();
    ArrayList<Integer> numbers = new ArrayList<Integer>();

    public PersonsAdapter(Activity activity, ArrayList<String> names, ArrayList<String> ids, ArrayList<Integer> numbers)
    {
        super(activity, R.layout.persons_item, names);
        this.activity = activity;
        this.names = names;
        this.ids = ids;
        this.numbers = numbers;
    }

    /**
     * Does nothing when no dialog has been assigned or it is already hidden, so it can be called
     * more than once.
     */
    public void dismissDialog()
    {
        if (dialog != null && dialog.isShowing())
        {
            dialog.dismiss();
        }
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup)
    {
        // A new row is inflated on every call instead of reusing the view argument, and a new
        // database helper is created with it.
        View rowView = activity.getLayoutInflater().inflate(R.layout.persons_item, null, true);
        database = new PersonsDatabase(activity);
        nameView = (TextView) rowView.findViewById(R.id.dream);
        deleteIcon = (ImageView) rowView.findViewById(R.id.deleteIcon);
        preferences = PreferenceManager.getDefaultSharedPreferences(getContext());
        Log.v("ctx:  ", activity + "");
        // An empty first name marks the empty list, so names must hold at least one element or
        // get(0) throws. In that case the delete icon is hidden and no click listener is attached.
        if (names.get(0).equals(""))
        {
            deleteIcon.setVisibility(View.GONE);
            nameView.setText(activity.getResources().getString(R.string.noPersons));
        }
        else
        {
            nameView.setText(names.get(position));
            deleteIcon.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    deleteDialog = new AlertDialog.Builder(getContext())
                            .setIcon(android.R.drawable.ic_delete)
                            .setTitle("حذف الاسم")
                            .setMessage("تأكيد الحذف ؟")
                            .setPositiveButton(getContext().getResources().getString(R.string.yes), new DialogInterface.OnClickListener()
                            {
                                @Override
                                public void onClick(DialogInterface arg0, int arg1)
                                {

                                    // position is the final value captured when this row was
                                    // built. deletePerson returns the number of rows removed, so a
                                    // result of 0 means no row had this id and the error toast is
                                    // shown.
                                    int result = database.deletePerson(ids.get(position));
                                    if (result > 0)
                                    {
                                        Toast.makeText(activity, "تم حذف الاسم بنجاح", Toast.LENGTH_LONG).show();
                                        // Restart the hosting list screen so it shows the updated list
                                        if (activity.toString().contains("DeadActivity"))
                                        {
                                            // This starts a new instance of the same screen and
                                            // finishes the current one, so the list is rebuilt
                                            // from the database. Any other screen, such as
                                            // MyPersons, opens the living list instead.
                                            intent = new Intent(getContext(), DeadActivity.class);
                                            getContext().startActivity(intent);
                                            activity.finish();
                                        }
                                        else
                                        {
                                            intent = new Intent(getContext(), AliveActivity.class);
                                            getContext().startActivity(intent);
                                            activity.finish();
                                        }
                                    }
                                    else
                                    {
                                        Toast.makeText(activity, "حدث خطآ أثناء الحذف", Toast.LENGTH_LONG).show();
                                    }
                                }

                            })
                            .setNegativeButton(getContext().getResources().getString(R.string.no), new DialogInterface.OnClickListener()
                            {
                                @Override
                                public void onClick(DialogInterface dialog, int which)
                                {
                                    // Cancelling only closes the confirmation; the database and
                                    // list are left unchanged.
                                    dialog.cancel();
                                    dismissDialog();
                                }
                            }).show();
                }
            });
        }
        return rowView;
    }
}
