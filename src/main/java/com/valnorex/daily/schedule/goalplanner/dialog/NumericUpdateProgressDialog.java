/*
 * A bottom sheet for viewing and setting one habit's numeric progress on one date, then saving it.
 * getInstance stores the habit, a second Habit built from it, the date and a listener. init finds
 * that date's DailyGoal in the habit's map, or makes a new one, and fills the views. The plus and
 * minus buttons and typing in the field all change the same dailyGoal.numericProgress, and the
 * summary line is rebuilt from that value. Save works out isSuccess from the goal's limit type and
 * passes everything to HabitTaskHelper.updateGoal, whose callback tells the listener and closes
 * the sheet; each dismissal also calls onDialogDismiss when a listener is set.
 */
package com.valnorex.daily.schedule.goalplanner.dialog;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.valnorex.daily.schedule.goalplanner.MyApp;
import com.valnorex.daily.schedule.goalplanner.R;
import com.valnorex.daily.schedule.goalplanner.databinding.DialogUpdateNumericGoalBinding;
import com.valnorex.daily.schedule.goalplanner.listener.OnGoalChangeListener;
import com.valnorex.daily.schedule.goalplanner.listener.OnUpdateGoalListener;
import com.valnorex.daily.schedule.goalplanner.model.DailyGoal;
import com.valnorex.daily.schedule.goalplanner.model.Habit;
import com.valnorex.daily.schedule.goalplanner.utils.DateUtils;
import com.valnorex.daily.schedule.goalplanner.utils.HabitTaskHelper;

import org.joda.time.LocalDate;

public class NumericUpdateProgressDialog extends BottomSheetDialogFragment implements View.OnClickListener, TextWatcher {
    DialogUpdateNumericGoalBinding mBinding;
    Habit habit;
    Habit oldHabit;
    /**
     * The entry being edited for localDate; the buttons, the text watcher and save all act on this
     * one object.
     */
    DailyGoal dailyGoal;
    OnGoalChangeListener mCall;
    LocalDate localDate;

    public static NumericUpdateProgressDialog getInstance(Habit habit, LocalDate localDate, OnGoalChangeListener mCall) {
        NumericUpdateProgressDialog dialog = new NumericUpdateProgressDialog();
        dialog.habit = habit;
        // Built with Habit's copy constructor before anything is edited, and handed to updateGoal
        // as the old habit beside the edited one.
        dialog.oldHabit = new Habit(habit);
        dialog.localDate = localDate;
        dialog.mCall = mCall;
        return dialog;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.TransparentBottomSheetDialogTheme);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DialogUpdateNumericGoalBinding.inflate(getLayoutInflater());
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Recreated by the system (a turn of the device) without what getInstance handed it: close.
        if (habit == null) {
            dismiss();
            return;
        }

        getDialog().getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        // Clearing FLAG_NOT_FOCUSABLE lets the window take input focus, which edGoal needs for
        // typing.
        getDialog().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        init();
    }

    public void init() {

        mBinding.tvName.setText(habit.name);
        mBinding.ivThumb.setBackgroundColor(Color.parseColor(habit.getPreDefineIcon().getColor()));
        mBinding.ivThumb.setImageResource(habit.getPreDefineIcon().getIcon());
        mBinding.tvDate.setText(DateUtils.getDateMonth(DateUtils.getTimestampUsingLocalDate(localDate)));
        mBinding.tvDate.setTextColor(Color.parseColor(habit.getPreDefineIcon().getColor()));
        // Entries are keyed by the date's toString, and a found entry is changed in place as the
        // user edits. A date without an entry gets a fresh DailyGoal, which is not put into the
        // map here.
        dailyGoal = habit.getDateDailyGoalHashMap().get(localDate.toString());
        if (dailyGoal == null) {
            dailyGoal = new DailyGoal();
        }

        // Runs before the watcher is added below, so this first fill does not pass through
        // onTextChanged.
        setNumericGoalText();


        mBinding.ivCancel.setOnClickListener(this);
        mBinding.ivMinus.setOnClickListener(this);
        mBinding.ivPlus.setOnClickListener(this);
        mBinding.llSave.setOnClickListener(this);
        mBinding.edGoal.addTextChangedListener(this);

    }

    public void setNumericGoalText() {
        // Once the watcher is attached, setting edGoal fires it; the watcher parses the text back
        // into numericProgress (the same value) and rebuilds tvGoal a second time.
        mBinding.edGoal.setText(getProgress(String.valueOf(dailyGoal.numericProgress)));
        mBinding.tvGoal.setText(Html.fromHtml(getTotalGoal()));
    }

    @Override
    public void onClick(View v) {
        if (v == mBinding.ivCancel) {
            dismiss();
        } else if (v == mBinding.ivMinus) {
            // Minus stops at 0, so a tap at 0 does nothing.
            if (dailyGoal.getNumericProgress() != 0) {
                dailyGoal.numericProgress--;
                setNumericGoalText();
            }
        } else if (v == mBinding.ivPlus) {
            dailyGoal.numericProgress++;
            setNumericGoalText();
        } else if (v == mBinding.llSave) {
            Bundle bundle = new Bundle();
            bundle.putString("NumericalProgressUpdate", "selected");
            MyApp.mFirebaseAnalytics.logEvent("NumericProgressUpdate_save_button", bundle);
            // 0: at least, 1: at most, 2: exactly, otherwise any progress counts
            if (habit.dailyGoal.numericLimitType == 0) {
                // With a goal of 5, progress 5 passes all three limit types; 6 fails at-most and
                // exactly, and 4 fails at-least and exactly. The last branch needs only progress
                // of 1 or more.
                dailyGoal.isSuccess = !(dailyGoal.numericProgress < habit.dailyGoal.numericGoal);
            } else if (habit.dailyGoal.numericLimitType == 1) {
                dailyGoal.isSuccess = !(dailyGoal.numericProgress > habit.dailyGoal.numericGoal);
            } else if (habit.dailyGoal.numericLimitType == 2) {
                dailyGoal.isSuccess = !(habit.dailyGoal.numericGoal != dailyGoal.numericProgress);
            } else {
                dailyGoal.isSuccess = !(dailyGoal.numericProgress <= 0);
            }

            // The sheet stays open until updateGoal calls back; only then is the listener told and
            // the sheet dismissed.
            HabitTaskHelper.getInstance(getContext()).updateGoal(habit, oldHabit, dailyGoal, localDate, new OnUpdateGoalListener() {
                @Override
                public void onGoalUpdate(Habit habit, boolean isShow) {
                    if (mCall != null) {
                        // The third argument is true only for a non-task habit when updateGoal
                        // reports isShow.
                        mCall.onGoalChange(habit, localDate, !habit.isTask && isShow);
                    }
                    dismiss();
                }
            });


        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // An empty field counts as 0, since "00" parses to 0, while the text itself stays empty.
        // Any other text must parse as an int.
        dailyGoal.numericProgress = Integer.parseInt(s.toString().equals("") ? "00" : s.toString());
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Runs after onTextChanged, so the summary shows the value just parsed.
        mBinding.tvGoal.setText(Html.fromHtml(getTotalGoal()));
    }

    /**
     * Returns HTML: the progress in bold white with its unit, then the goal in grey after a slash.
     * Progress 3, goal 10 and unit km give "03 km " then " / 10 km"; with no unit the goal part is
     * " / 10 " and the progress is just "03".
     */
    public String getTotalGoal() {

        String goalText = "";
        String progressText = "";
        StringBuilder goalBuilder = new StringBuilder();
        goalBuilder.append(habit.dailyGoal.numericGoal);
        goalBuilder.append(" ");
        if (habit.dailyGoal.numericUnit != null) {
            goalBuilder.append(habit.dailyGoal.numericUnit);
        }
        goalText = "<font color=\"#9197A8\"> / " + goalBuilder.toString() + "</font>";

        StringBuilder progressBuilder = new StringBuilder();
        progressBuilder.append(getProgress(String.valueOf(dailyGoal.numericProgress)));
        if (habit.dailyGoal.numericUnit != null) {
            progressBuilder.append(" ");
            progressBuilder.append(habit.dailyGoal.numericUnit);
        }

        progressText = "<b><font color=\"#FFFFFF\">" + progressBuilder.toString() + " </font></b>";

        return progressText + goalText;
    }

    /**
     * Pads a single character to two digits with %02d: "7" becomes "07", while "12" or "-3" come
     * back unchanged.
     */
    public String getProgress(String progress) {
        if (progress.length() < 2) {
            int num = Integer.parseInt(progress);
            return String.format("%02d", num);
        }
        return progress;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        if (mCall != null) {
            // Runs on every dismissal, including the one after save, so after a save the listener
            // gets onGoalChange first and then onDialogDismiss.
            mCall.onDialogDismiss();
        }
        super.onDismiss(dialog);
    }
}
