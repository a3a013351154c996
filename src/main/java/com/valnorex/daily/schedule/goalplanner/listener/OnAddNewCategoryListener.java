/*
 * Callback that hands over a PredefineIcon when a new category is added.
 */
package com.valnorex.daily.schedule.goalplanner.listener;

import com.valnorex.daily.schedule.goalplanner.model.PredefineIcon;

public interface OnAddNewCategoryListener {
    void onAddNewCategory(PredefineIcon predefineIcon);
}
