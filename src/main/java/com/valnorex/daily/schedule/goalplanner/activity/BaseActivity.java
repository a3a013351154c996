/*
 * Empty AppCompatActivity subclass that PrivacyPolicyActivity extends; it adds no behavior of its
 * own.
 */
package com.valnorex.daily.schedule.goalplanner.activity;

import androidx.appcompat.app.AppCompatActivity;

public class BaseActivity extends AppCompatActivity {
}
