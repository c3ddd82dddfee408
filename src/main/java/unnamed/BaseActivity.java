package unnamed;

import androidx.appcompat.app.AppCompatActivity;

/** Base of the editor screen: an AppCompat activity, so the bottom sheets can be shown. */
public class BaseActivity extends AppCompatActivity {
}
