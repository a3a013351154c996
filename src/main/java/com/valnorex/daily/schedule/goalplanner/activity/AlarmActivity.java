/*
 * Full-screen alarm shown for a stored habit, whose id arrives in the launch intent. The habit is
 * read on the disk executor; if it is found, the main thread shows the current date, time and
 * habit name and starts sound and vibration. Snooze reschedules the same id ten minutes ahead and
 * closes; Stop just closes. onDestroy stops whatever playback and vibration were started.
 */
package com.valnorex.daily.schedule.goalplanner.activity;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.view.WindowManager;

import com.valnorex.daily.schedule.goalplanner.databaes.AppDatabase;
import com.valnorex.daily.schedule.goalplanner.databaes.AppExecutors;
import com.valnorex.daily.schedule.goalplanner.databinding.ActivityAlarmBinding;
import com.valnorex.daily.schedule.goalplanner.model.Habit;
import com.valnorex.daily.schedule.goalplanner.utils.Constant;
import com.valnorex.daily.schedule.goalplanner.utils.DateUtils;
import com.valnorex.daily.schedule.goalplanner.utils.HabitTaskHelper;

import java.io.IOException;
import java.util.Calendar;

public class AlarmActivity extends BaseActivity {

    ActivityAlarmBinding mBinding;
    long id = 0;
    MediaPlayer mMediaPlayer;
    Vibrator vibrator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityAlarmBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        // Lets the layout extend under the system bars; the bottom padding set in init keeps
        // content clear of the navigation bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        id = getIntent().getLongExtra(Constant.HABIT_TASK_ID, 0);
        init();
    }

    public void init() {
        AppExecutors.getInstance().diskIO().execute(() -> {
            Habit habit = AppDatabase.getInstance(AlarmActivity.this).habitDao().getHabitById(id);
            // An unknown id leaves the screen with no name and no sound or vibration.
            if (habit == null) {
                return;
            }
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    mBinding.tvDate.setText(DateUtils.getDate(System.currentTimeMillis()));
                    mBinding.tvTime.setText(DateUtils.getTimeWithout(System.currentTimeMillis()));
                    mBinding.tvName.setText(habit.name);
                    playSystemAlarm();
                }
            });
        });
        mBinding.llSnooze.setOnClickListener(view -> {
            // Snooze time is the current time plus 10 minutes, e.g. 07:00 becomes 07:10, scheduled
            // for the same habit id.
            Calendar c = Calendar.getInstance();
            c.add(Calendar.MINUTE, 10);
            HabitTaskHelper.getInstance(AlarmActivity.this).scheduleHabitTask(c.getTimeInMillis(), id);
            finish();
        });
        mBinding.llStop.setOnClickListener(view -> finish());
        mBinding.getRoot().setPadding(0, 0, 0, getNavigationBarHeight());

    }

    /**
     * Reads the platform's navigation-bar dimension for the current orientation; if the resource
     * id is not found (0), returns 0 and no padding is added.
     */
    private int getNavigationBarHeight() {
        Resources resources = getResources();
        int orientation = getResources().getConfiguration().orientation;
        int resourceId;
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        } else {
            resourceId = resources.getIdentifier("navigation_bar_height_landscape", "dimen", "android");
        }
        if (resourceId > 0) {
            return resources.getDimensionPixelSize(resourceId);
        }
        return 0;
    }

    public void playSystemAlarm() {
        AudioManager am = (AudioManager) this.getSystemService(Context.AUDIO_SERVICE);
        // The sound plays only if alarm-stream focus is granted, but vibration starts in either
        // case. The focus is given up in onDestroy.
        int res = am.requestAudioFocus(null, AudioManager.STREAM_ALARM, AudioManager.AUDIOFOCUS_GAIN);
        if (res == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
            playSound();
        }
        vibrate();
    }

    private void playSound() {
        mMediaPlayer = new MediaPlayer();
        try {
            Uri ringtone = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM);
            mMediaPlayer.setDataSource(this, ringtone);
            final AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
            // With the alarm volume at 0 the player is created but never prepared or started.
            if (audioManager.getStreamVolume(AudioManager.STREAM_ALARM) != 0) {
                mMediaPlayer.setAudioStreamType(AudioManager.STREAM_ALARM);
                mMediaPlayer.prepare();
                mMediaPlayer.start();
            }

        } catch (IOException e) {
            e.getMessage();
        }
    }


    private void vibrate() {
        // Waveform: 0 ms delay, 500 ms on, 500 ms off, 500 ms on. Repeat index 0 loops from the
        // start until cancel() in onDestroy.
        long[] pattern = {0, 500, 500, 500};
        int repeat = 0;
        vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null && vibrator.hasVibrator()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                VibrationEffect vibe = VibrationEffect.createWaveform(pattern, repeat);
                vibrator.vibrate(vibe);
            } else {
                vibrator.vibrate(pattern, repeat);
            }
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mMediaPlayer is set only once playSound has run, so the null check covers the case where
        // focus was refused or no habit was found.
        if (mMediaPlayer != null) {
            mMediaPlayer.stop();
            mMediaPlayer.release();
        }
        ((AudioManager) getSystemService(Context.AUDIO_SERVICE)).abandonAudioFocus(null);
        if (vibrator != null) {
            vibrator.cancel();
        }
    }
}
