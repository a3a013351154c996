/*
 * Pages through months. Each page binds one MonthModel's days, first day, month and year to a
 * MonthView, together with the habit shared by all pages. The last flag tells the view whether the
 * adapter was built with a HabitReportActivity as its context. A date picked on any page is passed
 * to OnDismissDialogNotifier if one is set.
 */
package com.valnorex.daily.schedule.goalplanner.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.valnorex.daily.schedule.goalplanner.R;
import com.valnorex.daily.schedule.goalplanner.activity.HabitReportActivity;
import com.valnorex.daily.schedule.goalplanner.model.Habit;
import com.valnorex.daily.schedule.goalplanner.model.MonthModel;
import com.valnorex.daily.schedule.goalplanner.view.MonthView;

import java.util.ArrayList;

public class MonthPagerAdapter extends RecyclerView.Adapter<MonthPagerAdapter.MonthViewHolder> {
    public ArrayList<MonthModel> monthModels;
    private LayoutInflater mInflater;
    private Context context;
    /**
     * setHabit does not notify, so pages that are already bound keep the old habit until they are
     * rebound.
     */
    public Habit habit;
    OnDismissDialogNotifier onDismissDialogNotifier;

    public void setOnDismissDialogNotifier(OnDismissDialogNotifier onDismissDialogNotifier) {
        this.onDismissDialogNotifier = onDismissDialogNotifier;
    }

    // data is passed into the constructor
    public MonthPagerAdapter(Context context, ArrayList<MonthModel> data) {
        this.context = context;
        this.mInflater = LayoutInflater.from(context);
        // The caller's list is kept by reference, so later changes to it show up once the adapter
        // is notified.
        this.monthModels = data;
    }

    public void setHabit(Habit habit) {
        this.habit = habit;
    }

    // inflates the page layout from xml when needed
    @Override
    public MonthViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.adapter_month_pager, parent, false);
        return new MonthViewHolder(view);
    }

    // binds the month data to the month view of each page
    @Override
    public void onBindViewHolder(MonthViewHolder holder, int position) {
        MonthModel monthModel = this.monthModels.get(position);
        holder.monthView.initData(monthModel.getDayModelArrayList(), monthModel.getFirstDay(),
                monthModel.getMonth(), monthModel.getYear(), habit, context instanceof HabitReportActivity);
    }

    // total number of months
    @Override
    public int getItemCount() {
        return monthModels.size();
    }


    public class MonthViewHolder extends RecyclerView.ViewHolder {
        public MonthView monthView;

        MonthViewHolder(View itemView) {
            super(itemView);
            monthView = itemView.findViewById(R.id.monthView);
            // The listener is attached once per holder and reads onDismissDialogNotifier at tap
            // time, so a notifier set after the holders are created still gets the event.
            monthView.setOnSelectDateListener(new MonthView.OnSelectDateListener() {
                @Override
                public void onSelectDate() {
                    if (onDismissDialogNotifier != null)
                        onDismissDialogNotifier.OnDismissDialog();
                }
            });
        }

    }

    public interface OnDismissDialogNotifier {
        void OnDismissDialog();
    }
}
