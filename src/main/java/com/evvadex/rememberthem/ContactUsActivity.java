/*
 * Collects a name, a subject and a message, and hands them to an email app through a chooser. The
 * send button checks that each field has at least two characters after trimming, builds an
 * ACTION_SEND intent and starts the chooser with request code 1. onActivityResult then either
 * clears the form or shows a failure toast, depending on the result code.
 */
package com.evvadex.rememberthem;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

public class ContactUsActivity extends AppCompatActivity {

    EditText nameEdit;
    EditText titleEdit;
    EditText messageEdit;
    Button sendButton;

    Intent emailIntent;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only answers the request code that the send button uses.
        if(requestCode == 1){
            // Any result other than RESULT_CANCELED counts as sent and clears all three
            // fields; a cancelled one shows the failure toast.
            if (resultCode != RESULT_CANCELED) {
                nameEdit.setText("");
                titleEdit.setText("");
                messageEdit.setText("");
                Toast.makeText(this, "تم إرسال الرسالة بنجاح", Toast.LENGTH_LONG).show();
            }else{
                Toast.makeText(this, "تعذر إرسال الرسالة، فضلا اعد المحاولة", Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_us);

        nameEdit = (EditText) findViewById(R.id.name_et);
        titleEdit = (EditText) findViewById(R.id.title_et);
        messageEdit = (EditText) findViewById(R.id.message_et);
        sendButton = (Button) findViewById(R.id.send_btn);

        // Only the name field's background gets the appColor tint.
        nameEdit.getBackground().setColorFilter(getResources().getColor(R.color.appColor), PorterDuff.Mode.SRC_ATOP);

        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each trimmed field needs two or more characters: "ab" passes, while " a " trims
                // to "a" of length 1 and is refused with the required-fields toast.
                if(nameEdit.getText().toString().trim().length() >= 2 && titleEdit.getText().toString().trim().length() >=2 && messageEdit.getText().toString().trim().length() >= 2){
                    emailIntent = new Intent(Intent.ACTION_SEND);
                    // This MIME type steers the chooser toward email apps.
                    emailIntent.setType("message/rfc822");
                    emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@mail.example"});
                    emailIntent.putExtra(Intent.EXTRA_SUBJECT, titleEdit.getText().toString().trim());
                    // The body is the message, followed by a blank line and the sender's name,
                    // because the name has no field of its own in the email.
                    emailIntent.putExtra(Intent.EXTRA_TEXT, messageEdit.getText().toString().trim()+"\n \n  الاسم:"+nameEdit.getText().toString().trim());
                    try {
                        startActivityForResult(Intent.createChooser(emailIntent, "إرسال بريد إلكتروني"),1);
                    } catch (ActivityNotFoundException ex) {
                        Toast.makeText(ContactUsActivity.this, "لا يتوفر تطبيق البريد على جهازك !", Toast.LENGTH_SHORT).show();
                    }
                }else{
                    Toast.makeText(ContactUsActivity.this, "جميع الحقول مطلوبة", Toast.LENGTH_LONG).show();
                }
            }
        });

    }

}
