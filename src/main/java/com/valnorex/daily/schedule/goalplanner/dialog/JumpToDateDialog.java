package com.valnorex.daily.schedule.goalplanner.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.valnorex.daily.schedule.goalplanner.R;
import com.valnorex.daily.schedule.goalplanner.activity.MainActivity;
import com.valnorex.daily.schedule.goalplanner.adapter.MonthPagerAdapter;
import com.valnorex.daily.schedule.goalplanner.databinding.DialogJumpToDateBinding;
import com.valnorex.daily.schedule.goalplanner.model.MonthModel;
import com.valnorex.daily.schedule.goalplanner.utils.MonthDateLoader;

import org.joda.time.LocalDate;

public class JumpToDateDialog extends BottomSheetDialogFragment implements View.OnClickListener {
    public static OnSelectDateListener mCall;
    DialogJumpToDateBinding mBinding;
    MonthPagerAdapter monthPagerAdapter;

    public JumpToDateDialog() {
    }

    public static void setOnSelectDateListener(OnSelectDateListener onSelectDateListener) {
        mCall = onSelectDateListener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.TransparentBottomSheetDialogTheme);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DialogJumpToDateBinding.inflate(getLayoutInflater());
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getDialog().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        getDialog().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        init();
    }

    public void init() {
        monthPagerAdapter = new MonthPagerAdapter(getContext(), MonthDateLoader.getInstance().getMonthModelArrayList());
        // A tapped day has already set MainActivity.lastDate and told mCall, so the dialog only closes
        monthPagerAdapter.setOnDismissDialogNotifier(() -> dismiss());
        mBinding.viewpager.setAdapter(monthPagerAdapter);
        mBinding.viewpager.setCurrentItem(getMonthPosition(MainActivity.lastDate), false);
        setMonthYear(mBinding.viewpager.getCurrentItem());
        mBinding.viewpager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                setMonthYear(position);
            }
        });

        mBinding.ivPrevious.setOnClickListener(this);
        mBinding.ivNext.setOnClickListener(this);
        mBinding.btnToday.setOnClickListener(this);
        mBinding.btnCancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == mBinding.ivPrevious) {
            mBinding.viewpager.setCurrentItem(mBinding.viewpager.getCurrentItem() - 1);
        } else if (v == mBinding.ivNext) {
            mBinding.viewpager.setCurrentItem(mBinding.viewpager.getCurrentItem() + 1);
        } else if (v == mBinding.btnToday) {
            LocalDate today = LocalDate.now();
            if (!today.equals(MainActivity.lastDate)) {
                MainActivity.lastDate = today;
                if (mCall != null)
                    mCall.onSelectDate(System.currentTimeMillis());
            }
            dismiss();
        } else if (v == mBinding.btnCancel) {
            dismiss();
        }
    }

    public void setMonthYear(int position) {
        MonthModel monthModel = monthPagerAdapter.monthModels.get(position);
        mBinding.tvMonthYear.setText(monthModel.getMonthName() + " " + monthModel.getYear());
        mBinding.ivPrevious.setVisibility(position == 0 ? View.INVISIBLE : View.VISIBLE);
        mBinding.ivNext.setVisibility(position == monthPagerAdapter.monthModels.size() - 1 ? View.INVISIBLE : View.VISIBLE);
    }

    /**
     * Index of the page that shows the month of the given date
     */
    public int getMonthPosition(LocalDate date) {
        for (int i = 0; i < monthPagerAdapter.monthModels.size(); i++) {
            MonthModel monthModel = monthPagerAdapter.monthModels.get(i);
            if (monthModel.getMonth() == date.getMonthOfYear() && monthModel.getYear() == date.getYear()) {
                return i;
            }
        }
        return 0;
    }

    public interface OnSelectDateListener {
        void onSelectDate(long timeInMills);
    }
}
