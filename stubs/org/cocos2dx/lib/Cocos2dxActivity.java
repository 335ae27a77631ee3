/*
 * Stand-in for the Cocos2d-x engine's activity (its Java library is served by no registry).
 * A plain Activity: it starts no engine, no GL view and no native renderer.
 */
package org.cocos2dx.lib;

import android.app.Activity;

public class Cocos2dxActivity extends Activity {
}
