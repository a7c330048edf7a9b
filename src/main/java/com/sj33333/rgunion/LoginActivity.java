/*
 * Shows the login screen by placing a LoginFragment in root_view.
 */
package com.sj33333.rgunion;

import android.os.Bundle;

import com.sj33333.rgunion.fragment.LoginFragment;

/**
 * Hosts LoginFragment in root_view; the fragments swap in register and find password themselves.
 */
public class LoginActivity extends MyActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Adds the fragment only on a fresh start; after recreation the FragmentManager restores
        // it, and adding it again would stack a second copy.
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction().add(R.id.root_view, new LoginFragment()).commit();
        }
    }

    @Override
    public int getContentView() {
        return R.layout.activity_login;
    }
}
