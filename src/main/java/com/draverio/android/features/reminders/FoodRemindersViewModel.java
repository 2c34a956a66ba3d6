/*
 * Has no state or behavior of its own beyond BaseViewModel.
 */
package com.draverio.android.features.reminders;

import com.draverio.android.base.BaseViewModel;

public class FoodRemindersViewModel extends BaseViewModel {

}
