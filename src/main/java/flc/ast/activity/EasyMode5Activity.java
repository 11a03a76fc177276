/*
 * Target of the ivEasyMode5 button on the easy page; it inherits all behaviour from Activity.
 */
package flc.ast.activity;

import android.app.Activity;

public class EasyMode5Activity extends Activity {
}
