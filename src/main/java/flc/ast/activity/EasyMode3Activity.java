/*
 * Target of the ivEasyMode3 button on the easy page; it inherits all behaviour from Activity.
 */
package flc.ast.activity;

import android.app.Activity;

public class EasyMode3Activity extends Activity {
}
