/*
 * Target of the iv_emoticon button on the emoji page; it inherits all behaviour from Activity.
 */
package flc.ast.activity;

import android.app.Activity;

public class MemecollectionActivity extends Activity {
}
