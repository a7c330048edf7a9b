/*
 * Pops one fragment back-stack entry at once when there is one. It finishes the activity, as
 * Robolectric does, only when the stack is empty.
 */
package com.sj33333.rgunion;

import android.app.Activity;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

/**
 * Robolectric's onBackPressed only finishes; the platform's first pops the fragment back stack,
 * which the register and find-password fragments go back by.
 */
@Implements(Activity.class)
public class BackStackShadowActivity extends ShadowActivity {

    @Implementation
    protected void onBackPressed() {
        if (!realActivity.getFragmentManager().popBackStackImmediate()) {
            super.onBackPressed();
        }
    }
}
