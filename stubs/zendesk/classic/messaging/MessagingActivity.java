// Stand-in for the Zendesk classic messaging screen (not served): a plain activity.
package zendesk.classic.messaging;

import androidx.appcompat.app.AppCompatActivity;

public class MessagingActivity extends AppCompatActivity {
}
