/*
 * Target of the ivEasyMode1 button on the easy page; it inherits all behaviour from Activity.
 */
package flc.ast.activity;

import android.app.Activity;

public class EasyMode1Activity extends Activity {
}
