/*
 * Collects a bug report from a form, checks it and sends it as one YandexMetrica event before
 * closing. Title, description and a bug type from the spinner are required. Version, device model
 * and OS are optional, but when filled in they must pass Helper.checkValidation. Live error marks
 * start only after the first submit tap: isSubmitedFirst gates the two text watchers and the
 * spinner listener, which then toggle each widget's selected state as its error mark. A failed
 * check or no internet leaves the activity open; a successful send hides the keyboard, shows a
 * toast and finishes.
 */
package com.valnorex.daily.schedule.goalplanner.activity;

import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.google.android.material.snackbar.Snackbar;
import com.valnorex.daily.schedule.goalplanner.R;
import com.valnorex.daily.schedule.goalplanner.databinding.ActivityBugReportBinding;
import com.valnorex.daily.schedule.goalplanner.utils.DataBinder;
import com.valnorex.daily.schedule.goalplanner.utils.Helper;
import com.yandex.metrica.YandexMetrica;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

public class ReportBugActivity extends BaseActivity implements
        View.OnClickListener, AdapterView.OnItemSelectedListener {
    ActivityBugReportBinding mBinding;
    /**
     * Stays false until the first submit tap and is never reset, so no field is flagged while the
     * form is first being filled in.
     */
    private boolean isSubmitedFirst = false;
    private Pattern pattern = Pattern.compile("[^a-z0-9 ]", Pattern.CASE_INSENSITIVE);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityBugReportBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        init();
    }

    /**
     * The spinner is filled from DataBinder.getBugType, and onItemSelected and submitFormDetails
     * index that same array by position, so its order must stay consistent between calls.
     */
    public void init() {
        ArrayAdapter<String> bugTypeAdapter = new ArrayAdapter<>
                (this, android.R.layout.simple_spinner_item, DataBinder.getBugType(this));
        bugTypeAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
        mBinding.spBugType.setAdapter(bugTypeAdapter);
        mBinding.spBugType.setOnItemSelectedListener(this);
        mBinding.edTitle.addTextChangedListener(titleWatcher);
        mBinding.edExperience.addTextChangedListener(describeWatcher);
        mBinding.icBack.setOnClickListener(this);
        mBinding.llSubmit.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view == mBinding.icBack) {
            onBackPressed();
        } else if (view == mBinding.llSubmit) {
            isSubmitedFirst = true;
            submitFormDetails();
        }
    }

    /**
     * Hides the soft keyboard through the root view's window token before normal back handling,
     * which covers both the system back key and the back icon.
     */
    @Override
    public void onBackPressed() {
        InputMethodManager imm = (InputMethodManager) this.getSystemService(
                INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(mBinding.getRoot().getWindowToken(), 0);
        super.onBackPressed();
    }

    /**
     * A Spinner reports its initial selection when it is laid out, and the early return keeps the
     * bug-type row from being flagged before any submit. After that, choosing the placeholder
     * entry (matched case-insensitively to choose_one) marks the row as an error, and any real
     * type clears the mark.
     */
    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        if (!isSubmitedFirst) {
            return;
        }
        if (DataBinder.getBugType(this)[position].equalsIgnoreCase(getString(R.string.choose_one))) {
            mBinding.llSelectBug.setSelected(true);
        } else {
            mBinding.llSelectBug.setSelected(false);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    TextWatcher titleWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            if (!isSubmitedFirst) {
                return;
            }
            // Because of trim, a title of only spaces counts as empty and stays flagged until it
            // holds a visible character.
            if (!TextUtils.isEmpty(mBinding.edTitle.getText().toString().trim())) {
                mBinding.edTitle.setSelected(false);
            } else {
                mBinding.edTitle.setSelected(true);
            }
        }
    };

    TextWatcher describeWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            if (!isSubmitedFirst) {
                return;
            }
            if (!TextUtils.isEmpty(mBinding.edExperience.getText().toString().trim())) {
                mBinding.edExperience.setSelected(false);
            } else {
                mBinding.edExperience.setSelected(true);
            }
        }
    };

    /**
     * Every check runs even after an earlier one fails, so all empty required fields are flagged
     * in one pass. Accepted values go into hm under localized string-resource keys, so the event
     * keys depend on the device language. An empty optional field is left out of hm, while one
     * that fails Helper.checkValidation sets isError without flagging its widget.
     */
    private void submitFormDetails() {
        String title = mBinding.edTitle.getText().toString().trim();
        String version = mBinding.edVersion.getText().toString().trim();
        String model = mBinding.edDeviceModel.getText().toString().trim();
        String os = mBinding.edOS.getText().toString().trim();
        String decribe = mBinding.edExperience.getText().toString().trim();
        String bugType = DataBinder.getBugType(this)
                [mBinding.spBugType.getSelectedItemPosition()];
        boolean isError = false;
        // Builds the event key from the Settings.Secure ANDROID_ID and the device model joined by
        // a space, e.g. id "abc" on model "Pixel" gives "abc Pixel".
        final String android_id = android.provider.Settings.Secure.getString(getContentResolver(),
                android.provider.Settings.Secure.ANDROID_ID)
                + " " + Build.MODEL;
        Map<String, Object> hm = new HashMap<>();
        if (!TextUtils.isEmpty(title)) {
            if (Helper.checkValidation(title)) {
                hm.put(getString(R.string.title_report), title);
            } else {
                isError = true;
            }
        } else {
            isError = true;
            mBinding.edTitle.setSelected(true);
        }
        if (!TextUtils.isEmpty(version)) {
            if (Helper.checkValidation(version)) {
                hm.put(getString(R.string.version_enter), version);
            } else {
                isError = true;
            }
        }
        if (!TextUtils.isEmpty(model)) {
            if (Helper.checkValidation(model)) {
                hm.put(getString(R.string.device_model), model);
            } else {
                isError = true;
            }
        }
        if (!TextUtils.isEmpty(os)) {
            if (Helper.checkValidation(os)) {
                hm.put(getString(R.string.os_version), os);
            } else {
                isError = true;
            }
        }
        // The entry must be a real type: the placeholder (compared case-sensitively here) or an
        // empty entry fails and flags the row.
        if (!TextUtils.isEmpty(bugType)) {
            if (bugType.equals(getString(R.string.choose_one))) {
                isError = true;
                mBinding.llSelectBug.setSelected(true);
            } else {
                hm.put(getString(R.string.bug_related), bugType);
            }
        } else {
            isError = true;
            mBinding.llSelectBug.setSelected(true);
        }
        if (!TextUtils.isEmpty(decribe)) {
            if (Helper.checkValidation(decribe)) {
                hm.put(getString(R.string.describe_experience), decribe);
            } else {
                isError = true;
            }
        } else {
            isError = true;
            mBinding.edExperience.setSelected(true);
        }

        if (isError) {
            return;
        }

        // The network check runs after validation, so an offline user still sees field errors
        // first, and a failed check keeps the form filled for another try.
        if (!Helper.isInternetAvailable(this)) {
            Snackbar.make(mBinding.getRoot(), getString(R.string.no_internet_connection),
                    Snackbar.LENGTH_SHORT).show();
            return;
        }
        // Nests the report as {deviceKey: {"#id": hm}} and sends it under the event name "Report
        // Bug".
        Map<String, Object> hmf = new HashMap<>();
        hmf.put("#id", hm);
        Map<String, Object> attributes = new HashMap<>();
        attributes.put(android_id, hmf);
        YandexMetrica.reportEvent("Report Bug", attributes);

        // The keyboard is hidden only when it is accepting text and some view has focus, because
        // the token comes from that focused view.
        InputMethodManager manager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (manager.isAcceptingText()) {
            View v = getCurrentFocus();
            if (v != null) {
                manager.hideSoftInputFromWindow(v.getWindowToken(), 0);
            }
        }
        Helper.setToast("Thanks for sharing !");
        finish();
    }
}
