/*
 * Target of the ivEasyMode4 button on the easy page; it inherits all behaviour from Activity.
 */
package flc.ast.activity;

import android.app.Activity;

public class EasyMode4Activity extends Activity {
}
