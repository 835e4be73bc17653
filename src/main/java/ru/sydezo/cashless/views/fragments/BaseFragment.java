/*
 * Base for the app's fragments: it keeps the attaching host as an AppCompatActivity and releases
 * the subclass's ButterKnife bindings when the fragment is destroyed.
 */
package ru.sydezo.cashless.views.fragments;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ComponentActivity;
import androidx.fragment.app.Fragment;

import butterknife.Unbinder;

public class BaseFragment extends Fragment {

    protected Unbinder unbinder;
    protected AppCompatActivity activity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof ComponentActivity) {
            activity = (AppCompatActivity) context;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This needs the subclass to have set unbinder, usually in onCreateView; BaseFragment
        // never assigns it itself.
        unbinder.unbind();
    }
}
