/*
 * Picks the first layout from a boolean in this activity's private preferences. When the flag is
 * unset, it shows activity_login with a LoginFragment in fragment_frame. When the flag is set, or
 * when showTabs is called later, it shows activity_main with a ViewPager of FragmentA and
 * FragmentB bound to a TabLayout. LoginFragment writes the flag through
 * getActivity().getPreferences, so both sides must use this activity's preferences.
 */
package com.library.dmsyudha.mymvc;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;

import com.library.dmsyudha.mymvc.fragment.FragmentA;
import com.library.dmsyudha.mymvc.fragment.FragmentB;
import com.library.dmsyudha.mymvc.fragment.LoginFragment;

/**
 * Opens on the sign-in screen, or on the profile and search tabs once a user is signed in.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getPreferences(MODE_PRIVATE).getBoolean(Constants.IS_LOGGED_IN, false)) {
            showTabs();
        } else {
            setContentView(R.layout.activity_login);
            // After a configuration change the fragment manager restores the LoginFragment itself,
            // so adding one here would stack a second copy.
            if (savedInstanceState == null) {
                getSupportFragmentManager().beginTransaction().replace(R.id.fragment_frame, new LoginFragment()).commit();
            }
        }
    }

    public void showTabs() {
        // The sign-in fragment goes first, so it is not restored into a layout that lacks its frame.
        Fragment login = getSupportFragmentManager().findFragmentById(R.id.fragment_frame);
        if (login != null) {
            // commitNow removes the fragment before the layout swap below, whereas a plain commit
            // would run only later.
            getSupportFragmentManager().beginTransaction().remove(login).commitNow();
        }
        setContentView(R.layout.activity_main);
        ViewPager viewPager = findViewById(R.id.viewpager);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return position == 0 ? new FragmentA() : new FragmentB();
            }

            @Override
            public int getCount() {
                // Must stay at two, because getItem and getPageTitle treat every position other
                // than 0 as the second page.
                return 2;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return position == 0 ? "Profil" : "Cari Pegawai";
            }
        });
        TabLayout tabLayout = findViewById(R.id.tabs);
        tabLayout.setupWithViewPager(viewPager);
    }
}
