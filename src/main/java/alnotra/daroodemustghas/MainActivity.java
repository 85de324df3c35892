/*
 * Acts as the launch menu: one button opens ViewClass with the extra "key" set to 1, and four
 * others hand off to other apps through implicit intents (a feedback email, the app's market page,
 * sharing a link, and a publisher search on the market). Each handler builds a fresh Intent when
 * clicked. The email and both market handlers catch ActivityNotFoundException and show a short
 * toast when no installed app can take the intent.
 */
package alnotra.daroodemustghas;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

public class MainActivity extends AppCompatActivity {
    /**
     * This field is reused for buttons buttont1 to buttont4. Each listener is attached before the
     * field is reassigned, so only the last lookup stays in it.
     */
    Button button;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        Button buttonRead = (Button) findViewById(R.id.view1);
        buttonRead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MainActivity.this, ViewClass.class);
                // ViewClass reads this value, and 1 makes it load the "p_" images and show the
                // page number.
                intent.putExtra("key", 1);

                startActivity(intent);

            }
        });
        button = (Button) findViewById(R.id.buttont1);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(Intent.ACTION_SEND);
                // The message/rfc822 type narrows the matching apps to those that handle email.
                intent.setType("message/rfc822");
                intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"feedback@mail.example"});
                intent.putExtra(Intent.EXTRA_SUBJECT, "Darood E Mustghas");
                intent.putExtra(Intent.EXTRA_TEXT, "");
                try {
                    // The chooser lets the user pick among the matching email apps. If no app
                    // matches, the catch below shows a toast.
                    startActivity(Intent.createChooser(intent, "Feedback"));
                } catch (ActivityNotFoundException ex) {
                    Toast.makeText(MainActivity.this, "Darood E Mustghas", Toast.LENGTH_SHORT).show();
                }

            }
        });
        button = (Button) findViewById(R.id.buttont2);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("market://details?id=com.alnotra.daroodemustghas"));
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException ex) {
                    Toast.makeText(MainActivity.this, "Darood E Mustghas", Toast.LENGTH_SHORT).show();
                }

            }
        });
        button = (Button) findViewById(R.id.buttont3);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_SUBJECT, "Darood E Mustghas");
                intent.putExtra(Intent.EXTRA_TEXT, "Check out http://market.android.com/details?id=com.alnotra.daroodemustghas");
                // The plain-text link is offered through a chooser so the user picks which app
                // shares it.
                startActivity(Intent.createChooser(intent, "Share"));

            }
        });
        button = (Button) findViewById(R.id.buttont4);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // This searches the market by publisher, with the same toast fallback as the
                // details link.
                intent.setData(Uri.parse("market://search?q=pub:examplepublisher"));
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException ex) {
                    Toast.makeText(MainActivity.this, "Darood E Mustghas", Toast.LENGTH_SHORT).show();
                }

            }
        });
    }


}
